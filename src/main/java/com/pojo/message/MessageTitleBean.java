/*
 * Holds a title name, a count kept as a String, and a selected flag that starts false.
 */
package com.pojo.message;

public class MessageTitleBean {

    public String name;
    public String num;
    public boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
