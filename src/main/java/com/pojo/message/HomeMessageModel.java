/*
 * Holds a message summary: a total, an unread count, a read flag and a list of notice entries.
 * Each entry carries its text, id, two time strings, two flags and an image link. The outer and
 * nested classes each have their own noticeReadFlag, and setting one does not touch the other.
 */
package com.pojo.message;

import java.util.List;

public class HomeMessageModel {

    /**
     * total and noticeUnreadSum are separate values; nothing here derives either one from the list
     * size or from the entries' flags.
     */
    public int total;
    public int noticeUnreadSum;
    public boolean noticeReadFlag;
    /**
     * This stays null until set, and the getter returns the same list object rather than a copy.
     */
    public List<NoticeDtoListBean> noticeDtoList;

    public boolean isNoticeReadFlag() {
        return noticeReadFlag;
    }

    public void setNoticeReadFlag(boolean noticeReadFlag) {
        this.noticeReadFlag = noticeReadFlag;
    }


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNoticeUnreadSum() {
        return noticeUnreadSum;
    }

    public void setNoticeUnreadSum(int noticeUnreadSum) {
        this.noticeUnreadSum = noticeUnreadSum;
    }


    public List<NoticeDtoListBean> getNoticeDtoList() {
        return noticeDtoList;
    }

    public void setNoticeDtoList(List<NoticeDtoListBean> noticeDtoList) {
        this.noticeDtoList = noticeDtoList;
    }

    /**
     * This is a static nested class, so entries can be created without an outer HomeMessageModel
     * instance.
     */
    public static class NoticeDtoListBean {

        public String content;
        public String id;
        public boolean noticeReadFlag;
        /**
         * Two time strings are kept, pushTime and pushTimeAll, and each is set independently.
         */
        public String pushTime;
        public String pushTimeAll;
        public boolean status;
        public String title;
        public String imgUrl;

        public String getPushTimeAll() {
            return pushTimeAll;
        }

        public void setPushTimeAll(String pushTimeAll) {
            this.pushTimeAll = pushTimeAll;
        }

        /**
         * The accessor pair is named getImageUrl/setImageUrl but the field is imgUrl, so code
         * using either name reaches the same value.
         */
        public String getImageUrl() {
            return imgUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imgUrl = imageUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isNoticeReadFlag() {
            return noticeReadFlag;
        }

        public void setNoticeReadFlag(boolean noticeReadFlag) {
            this.noticeReadFlag = noticeReadFlag;
        }


    }
}
