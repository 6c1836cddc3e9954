/*
 * Holds the details of one meeting: name, cover image, playback address, lecturer name and
 * picture, introduction and a document count.
 */
package com.pojo.meeting;

public class MeetingDetailBean {

    public String name;
    public String coverImg;
    public String playbackUrl;
    public String lecturerName;
    public String lecturerPic;
    public String introduction;
    /**
     * Primitive int, so an absent count reads as 0. Only name has a setter; the other fields are
     * assigned directly.
     */
    public int docsNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getLecturerPic() {
        return lecturerPic;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getDocsNum() {
        return docsNum;
    }
}
