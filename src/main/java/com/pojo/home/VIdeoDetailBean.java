/*
 * Holds one video's title, video URL, image URL, lecturer name and description as strings. Only
 * title has a setter; the rest are read through getters or the public fields.
 */
package com.pojo.home;

public class VIdeoDetailBean {

    public String title;
    public String videoUrl;
    public String imgUrl;
    public String lecturerName;
    public String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getDescription() {
        return description;
    }
}
