/*
 * Holds a link, an id, an image link, a name and a waiting count, all as strings, with public
 * fields and accessors.
 */
package com.pojo.home;

public class OABean {
    public String url;
    public String liId;
    public String imgUrl;
    public String mName;
    public String waitCount;

    /**
     * getmName/setmName and getMName/setMName both read and write the same mName field, so either
     * pair can be used.
     */
    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(String waitCount) {
        this.waitCount = waitCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLiId() {
        return liId;
    }

    public void setLiId(String liId) {
        this.liId = liId;
    }

    public String getMName() {
        return mName;
    }

    public void setMName(String mName) {
        this.mName = mName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
