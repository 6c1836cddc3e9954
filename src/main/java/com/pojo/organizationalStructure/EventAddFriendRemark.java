/*
 * Holds one string, set through its setter or the public field.
 */
package com.pojo.organizationalStructure;

public class EventAddFriendRemark {

    public String addFriendReMark;

    public void setAddFriendReMark(String addFriendReMark) {
        this.addFriendReMark = addFriendReMark;
    }
}
