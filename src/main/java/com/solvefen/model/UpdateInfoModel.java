/*
 * Holds an update reply as nested public fields: data carries base, with a download url, a title,
 * the content text and a force flag, and patch, with a second url. Each field can be read directly
 * or through a getter. Setters exist for data, the three base strings and the patch url, while
 * DataBean's two members and force have getters only.
 */
package com.solvefen.model;

public class UpdateInfoModel {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public BaseBean base;
        public PatchBean patch;

        public BaseBean getBase() {
            return base;
        }

        public PatchBean getPatch() {
            return patch;
        }

        public static class BaseBean {

            public String url;
            public String title;
            public String content;
            /**
             * Read through getForce; no method of these classes sets it, so only direct field
             * access can change it.
             */
            public boolean force;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean getForce() {
                return force;
            }
        }

        public static class PatchBean {

            public String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
