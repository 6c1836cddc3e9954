/*
 * Holds a group's member list, where each member carries display fields, a role, a mute time, a
 * forbidden-speak switch and a single sort letter. MemberListBean implements Comparable on that
 * letter alone, so sorting the list with Collections.sort or List.sort groups members by letter.
 */
package com.pojo.im;

import java.util.List;

public class GroupMemberBeam {

    public List<MemberListBean> memberList;

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public static class MemberListBean implements Comparable<MemberListBean> {

        public String memberAccount;
        public String memberUserName;
        public String memberAvatar;
        public String role;
        public int tag;
        public String companyName;
        public String departmentName;
        public String positionName;
        /**
         * Stored as a long with only a getter; this class does not fix its unit or epoch.
         */
        public long muteUntil;
        /**
         * Sort key used by compareTo. A new instance holds the char value 0 until setLetter is
         * called, so unset members sort before any letter.
         */
        public char letter;
        public boolean switchForbiddenSpeak;

        public String getMemberAccount() {
            return memberAccount;
        }

        public String getMemberUserName() {
            return memberUserName;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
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

        public long getMuteUntil() {
            return muteUntil;
        }

        public char getLetter() {
            return letter;
        }

        public void setLetter(char letter) {
            this.letter = letter;
        }

        public boolean isSwitchForbiddenSpeak() {
            return switchForbiddenSpeak;
        }

        public void setSwitchForbiddenSpeak(boolean switchForbiddenSpeak) {
            this.switchForbiddenSpeak = switchForbiddenSpeak;
        }

        /**
         * Orders by the numeric char value of letter: for example, 'A' (65) against 'C' (67) gives
         * a negative result. Members with the same letter compare as 0 whatever their other fields
         * hold, and Collections.sort keeps such members in their existing order because it is
         * stable. A null argument throws NullPointerException when o.letter is read.
         */
        @Override
        public int compareTo(MemberListBean o) {
            return Character.compare(letter, o.letter);
        }
    }
}
