/*
 * Carries the settings for opening a member-choosing screen: the mode (one of the three type
 * constants), title, hint text, right-hand text with a click color and a default color, the group
 * info and a chat background thumbnail URL. It is a plain mutable holder with public fields plus
 * getters and setters.
 */
package com.tencent.qcloud.tuikit.tuigroup.bean;

public class StartChooseForbiddenSpeakActivityBean {
    //禁言
    public static final String FORBIDDEN_SPEAK_TYPE = "FORBIDDEN_SPEAK_TYPE";
    //群管理员
    public static final String SELECT_GROUP_MANAGEMENT_TYPE = "SELECT_GROUP_MANAGEMENT_TYPE";
    //设置群主
    public static final String SELECT_GROUP_MASTER_TYPE = "SELECT_GROUP_MASTER_TYPE";

    //界面类型
    public String type;
    //标题
    public String title;
    //提醒文字
    public String hintText;
    //右面文字
    public String rightText;
    //右面文字颜色 点击
    public int rightTextClickColor  =  -1;
    //右面文字颜色 默认
    public int rightTextDefaultColor  =  -1;
    //群信息
    public GroupInfo groupInfo;
    //聊天背景图缩略图
    public String mChatBackgroundThumbnailUrl;

    /**
     * Leaves both colors at -1 and every reference field null until set.
     */
    public StartChooseForbiddenSpeakActivityBean() {
    }

    /**
     * The single color argument goes only into rightTextClickColor; rightTextDefaultColor stays at
     * its initial -1.
     */
    public StartChooseForbiddenSpeakActivityBean(String type, String title, String hintText, String rightText, int rightTextColor,GroupInfo groupInfo) {
        this.type = type;
        this.title = title;
        this.hintText = hintText;
        this.rightText = rightText;
        this.rightTextClickColor = rightTextColor;
        this.groupInfo = groupInfo;
    }

    /**
     * Neither color is set here, so both keep the initial -1.
     */
    public StartChooseForbiddenSpeakActivityBean(String type, String title, String hintText, String rightText,GroupInfo groupInfo) {
        this.type = type;
        this.title = title;
        this.hintText = hintText;
        this.rightText = rightText;
        this.groupInfo = groupInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Returns the click color field, not the default one; setRightTextColor writes that same
     * field.
     */
    public int getRightTextColor() {
        return rightTextClickColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextClickColor = rightTextColor;
    }
    /**
     * These accessors are the only way through methods to read or write rightTextDefaultColor.
     */
    public int getRightDefaultTextColor() {
        return rightTextDefaultColor;
    }

    public void setRightDefaultTextColor(int rightTextColor) {
        this.rightTextDefaultColor = rightTextColor;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setChatBackgroundThumbnailUrl(String mChatBackgroundThumbnailUrl) {
        this.mChatBackgroundThumbnailUrl = mChatBackgroundThumbnailUrl;
    }

    /**
     * The getter keeps the m prefix from the field name, unlike its setter.
     */
    public String getmChatBackgroundThumbnailUrl() {
        return mChatBackgroundThumbnailUrl;
    }
}
