/*
 * Holds a video URL and an image URL as strings, each read through a getter.
 */
package com.pojo.home;

public class VideoModel {

    public String videoUrl;
    public String imgUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
