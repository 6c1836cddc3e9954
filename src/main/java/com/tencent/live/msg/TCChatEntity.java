/*
 * Holds a sender id and name, content text, a role string and an int type as public fields; the
 * sender id and name have only getters, the other three have getters and setters.
 */
package com.tencent.live.msg;

public class TCChatEntity {

    public String userId;
    public String senderName;
    public String content;
    public String role;
    public int type;

    public String getUserId() {
        return userId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
