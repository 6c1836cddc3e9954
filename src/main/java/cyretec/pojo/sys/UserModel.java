/*
 * Carries one user's session and profile data as public fields with matching getters and setters,
 * so callers may use either path; nothing is validated or derived on set. Booleans start false,
 * ints 0 and references null until assigned, and toString renders only the first nine fields.
 */
package cyretec.pojo.sys;

import java.math.BigDecimal;
import java.util.List;

public class UserModel {

    /**
     * Kept as BigDecimal, whose equals also compares scale, so 1 and 1.0 are unequal there while
     * compareTo treats them as equal.
     */
    public BigDecimal pid;
    public String userSig;
    public String username;
    public String token;
    //实名认证标识
    public boolean realStatus;
    //头像图片路径
    public String heardUrl;
    //微信号
    public String url;
    //人脸识别成功标识
    public int faceRealStatus;
    //人脸识别次数
    public int authTimes;
    public String ticket;
    public String phone;
    /**
     * Null until set; setPermission stores the caller's list itself, so later changes to that list
     * show through getPermission.
     */
    public List<String> permission;
    public String skey;
    public boolean lead;
    public boolean boss;
    public int tag;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isBoss() {
        return boss;
    }

    public void setBoss(boolean boss) {
        this.boss = boss;
    }

    public boolean isLead() {
        return lead;
    }

    public void setLead(boolean lead) {
        this.lead = lead;
    }

    public String getSkey() {
        return skey;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public List<String> getPermission() {
        return permission;
    }

    public void setPermission(List<String> permission) {
        this.permission = permission;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public BigDecimal getPid() {
        return pid;
    }

    public void setPid(BigDecimal pid) {
        this.pid = pid;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Follows the JavaBean is-prefix for booleans, so bean-based tools see this property as
     * realStatus.
     */
    public boolean isRealStatus() {
        return realStatus;
    }

    public void setRealStatus(boolean realStatus) {
        this.realStatus = realStatus;
    }

    public String getHeardUrl() {
        return heardUrl;
    }

    public void setHeardUrl(String heardUrl) {
        this.heardUrl = heardUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFaceRealStatus() {
        return faceRealStatus;
    }

    public void setFaceRealStatus(int faceRealStatus) {
        this.faceRealStatus = faceRealStatus;
    }

    public int getAuthTimes() {
        return authTimes;
    }

    public void setAuthTimes(int authTimes) {
        this.authTimes = authTimes;
    }

    @Override
    public String toString() {
        // Lists pid through authTimes in declaration order; ticket, phone, permission, skey, lead,
        // boss and tag never appear. String fields are wrapped in quotes even when null, so an
        // unset username prints as username='null'.
        return "UserModel{" +
                "pid=" + pid +
                ", userSig='" + userSig + '\'' +
                ", username='" + username + '\'' +
                ", token='" + token + '\'' +
                ", realStatus=" + realStatus +
                ", heardUrl='" + heardUrl + '\'' +
                ", url='" + url + '\'' +
                ", faceRealStatus=" + faceRealStatus +
                ", authTimes=" + authTimes +
                '}';
    }
}
