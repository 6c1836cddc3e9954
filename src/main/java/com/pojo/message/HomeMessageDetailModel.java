/*
 * Holds a message's title, content and push time as strings. Push time has a getter but no setter,
 * so it is assigned through the public field.
 */
package com.pojo.message;

public class HomeMessageDetailModel {

    public String title;
    public String content;
    public String pushTime;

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
}
