/*
 * Holds one list entry for a video: an int id, a title, an image URL, a duration kept as a string,
 * and an int page view count. id, title and pageView have setters. Both ints default to 0.
 */
package com.pojo.home;

public class VideoListModel {

    public int id;
    public String title;
    public String imgUrl;
    public String videoDuration;
    public int pageView;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public int getPageView() {
        return pageView;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }
}
