// Stand-in for TUIGroup's GroupApplyInfo (com.tencent.qcloud.tuikit.tuigroup.bean), as the app changed it: a join
// request with the group's name, the applicant's company, department and position, and where it was listed from (flag).
package com.tencent.qcloud.tuikit.tuigroup.bean;

import com.tencent.imsdk.v2.V2TIMGroupApplication;
import java.io.Serializable;

public class GroupApplyInfo implements Serializable {
    private String groupName;
    private String flag;
    private String companyName;
    private String companyId;
    private String departmentName;
    private String departmentId;
    private String positionName;
    private String positionId;

    private final V2TIMGroupApplication groupApplication;

    public GroupApplyInfo(V2TIMGroupApplication groupApplication) {
        this.groupApplication = groupApplication;
    }

    public V2TIMGroupApplication getGroupApplication() {
        return groupApplication;
    }

    public String getFromUser() {
        return groupApplication.getFromUser();
    }

    public String getFromUserNickName() {
        return groupApplication.getFromUserNickName();
    }

    public String getRequestMsg() {
        return groupApplication.getRequestMsg();
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
