/*
 * Holds a push message's type and URL as strings, each with a plain getter and setter.
 */
package com.pojo.home;

public class OAPushMessageBean {

    public String type;
    public String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
