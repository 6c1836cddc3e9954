/*
 * Serializable contact record with pid, nickname, image and an int tag, plus two nested lists.
 * MemberListBean entries carry an account, user name, avatar and their own tag; CompanyDtoListBean
 * entries carry company, department and position names. Both nested types are static and
 * Serializable, so a ContactsBean can be serialized together with its lists as long as the list
 * classes themselves are serializable.
 */
package com.pojo.organizationalStructure;

import java.io.Serializable;
import java.util.List;

public class ContactsBean implements Serializable {

    public String pid;
    public String nickname;
    public String image;
    /**
     * Default 0; separate from the tag kept in each MemberListBean.
     */
    public int tag;
    public List<MemberListBean> memberList;
    public List<CompanyDtoListBean> companyDtoList;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * No matching setter; image is written only through the public field.
     */
    public String getImage() {
        return image;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Both list getters return the stored reference, which is null until assigned.
     */
    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public List<CompanyDtoListBean> getCompanyDtoList() {
        return companyDtoList;
    }

    /**
     * Static nested, so it needs no outer instance and can be built and serialized on its own.
     */
    public static class CompanyDtoListBean implements Serializable {

        public String companyName;
        public String departmentName;
        public String positionName;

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

    /**
     * Static nested and Serializable, so entries serialize along with memberList.
     */
    public static class MemberListBean implements Serializable {

        public String memberAccount;
        public String memberUserName;
        public String memberAvatar;
        /**
         * Independent of the outer tag; changing one leaves the other as it was.
         */
        public int tag;

        /**
         * Read-only accessors: account, user name and avatar have no setters.
         */
        public String getMemberAccount() {
            return memberAccount;
        }

        public String getMemberUserName() {
            return memberUserName;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
