/*
 * Describes one file record with a text body and a list of attachments; each attachment carries a
 * name, link, type and three boolean flags for preview and download.
 */
package com.pojo.documents;

import java.util.List;

public class FileDetailBean {

    public String updatePerson;
    public String bigFileTitle;
    public String id;
    public String createTime;
    public String bigFileSubstance;
    public List<FileBranchDtoListBean> fileBranchDtoList;

    public static class FileBranchDtoListBean {

        public String orgUserFileId;
        public String id;
        public boolean previewStatus;
        public String fileType;
        public String annexName;
        public String annexUrl;
        /**
         * 下载状态
         */
        public boolean downloadStatus;
        /**
         * 下载按钮是否可用
         */
        public boolean downloadEnableStatus;

    }
}
