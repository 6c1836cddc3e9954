/*
 * Holds a title string and two int fields, imageUrl and number.
 */
package com.pojo.message;

public class TitleListBean {

    public String title;
    public int imageUrl;
    public int number;
}
