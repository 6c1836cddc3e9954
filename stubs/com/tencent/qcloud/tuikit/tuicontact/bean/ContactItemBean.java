// Stand-in for TUIContact's ContactItemBean (com.tencent.qcloud.tuikit.tuicontact.bean), as the app changed it: a
// contact or group in a list, with the member's company, department, position and tag (1 internal, 2 external).
package com.tencent.qcloud.tuikit.tuicontact.bean;

import android.icu.text.Transliterator;

import com.tencent.imsdk.v2.V2TIMGroupInfo;

public class ContactItemBean {
    private static Transliterator toLatin;

    private String id;
    private String remark;
    private String nickName;
    private String avatarUrl;
    private String signature;
    private boolean isGroup;
    private String groupType;
    private int groupCount;
    private int tag;
    private String companyName;
    private String departmentName;
    private String positionName;

    public ContactItemBean covertTIMGroupBaseInfo(V2TIMGroupInfo group) {
        id = group.getGroupID();
        remark = group.getGroupName();
        avatarUrl = group.getFaceUrl();
        groupType = group.getGroupType();
        groupCount = group.getMemberCount();
        isGroup = true;
        return this;
    }

    /** The index letter of the shown name: A-Z from its first letter (Chinese read as pinyin), else "#". */
    public String getSuspensionTag() {
        String name = remark != null && !remark.isEmpty() ? remark : nickName != null && !nickName.isEmpty() ? nickName : id;
        if (name == null || name.isEmpty()) return "#";
        String first = name.substring(0, 1);
        try {
            if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            first = toLatin.transliterate(first);
        } catch (RuntimeException ignored) {
        }
        char c = first.isEmpty() ? '#' : Character.toUpperCase(first.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public String getGroupType() {
        return groupType;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
