/*
 * Groups five lists for one screen of data (banners, plays, applets, files and journals), each
 * held in a public field and typed by one of the nested static classes below. The nested classes
 * are plain holders with public fields and a selection of getters and setters. None of them is
 * Parcelable or Serializable, and HomeModel does no conversion between them. Getters return the
 * stored lists directly, so a caller that edits a returned list edits this model.
 */
package com.pojo.home;

import java.util.List;

public class HomeModel {

    /**
     * Each list is null until it is assigned, and no getter replaces null with an empty list.
     */
    public List<BannerListBean> bannerList;
    public List<AppPlayDtoList> appPlayDtoList;
    public List<AppletListBean> appletList;
    public List<FileListDtoList> fileListDtoLists;
    public List<JournalDtoListBean> journalDtoList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<AppPlayDtoList> getAppPlayDtoList() {
        return appPlayDtoList;
    }

    /**
     * Replaces the reference only; the previous list is neither cleared nor copied.
     */
    public void setAppPlayDtoList(List<AppPlayDtoList> appPlayDtoList) {
        this.appPlayDtoList = appPlayDtoList;
    }

    public List<AppletListBean> getAppletList() {
        return appletList;
    }

    public List<FileListDtoList> getFileListDtoLists() {
        return fileListDtoLists;
    }

    public List<JournalDtoListBean> getJournalDtoList() {
        return journalDtoList;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show up here.
     */
    public void setJournalDtoList(List<JournalDtoListBean> journalDtoList) {
        this.journalDtoList = journalDtoList;
    }

    /**
     * One play entry with an id, an int status, a start time, a picture and an RTMP play URL.
     * picture and playUrlRtmp have getters but no setters, though the fields stay public.
     */
    public static class AppPlayDtoList {

        public String id;
        public int status;
        public String startTime;
        public String picture;
        public String playUrlRtmp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getPicture() {
            return picture;
        }

        public String getPlayUrlRtmp() {
            return playUrlRtmp;
        }
    }

    /**
     * One applet entry. id, appletType, openStatus, readFlag and bpmCount are ints that default to
     * 0 when never set, and only id and url have setters.
     */
    public static class AppletListBean {

        public int id;
        public String appletName;
        public int appletType;
        public int openStatus;
        public String url;
        public String urlImage;
        public int readFlag;
        public int bpmCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAppletName() {
            return appletName;
        }

        public int getAppletType() {
            return appletType;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrlImage() {
            return urlImage;
        }

        public int getReadFlag() {
            return readFlag;
        }

        public int getBpmCount() {
            return bpmCount;
        }
    }

    /**
     * One banner entry. Besides its own type, name and image it carries openStatus and appletType,
     * which AppletListBean also holds, plus an appletId. Only type and name have setters.
     */
    public static class BannerListBean {

        public int type;
        public String name;
        public String imgUrl;
        public String bannerUrl;
        public int openStatus;
        public int appletType;
        public int appletId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public int getAppletType() {
            return appletType;
        }

        public int getAppletId() {
            return appletId;
        }
    }

    /**
     * One file entry. readType has no accessor, showType has a getter but no setter, and id and
     * title have both.
     */
    public static class FileListDtoList {

        public String id;
        public String title;
        public int showType;
        public int readType;
        public String createTime;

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

        public int getShowType() {
            return showType;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * One journal entry with a title, file URL, image URL, stage and creation time, all strings.
     * Only id and title have setters.
     */
    public static class JournalDtoListBean {

        public String id;
        public String title;
        public String fileUrl;
        public String imgUrl;
        public String journalStage;
        public String createTime;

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

        public String getFileUrl() {
            return fileUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJournalStage() {
            return journalStage;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
