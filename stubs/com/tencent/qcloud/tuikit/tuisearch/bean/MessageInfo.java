// Stand-in for TUISearch's MessageInfo (com.tencent.qcloud.tuikit.tuisearch.bean), as the app changed it: one found
// message with what a list shows of it, plus the sender's company, department and position.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.io.Serializable;

public class MessageInfo implements Serializable {
    private V2TIMMessage timMessage;
    private String id;
    private String dataPath;
    private String dataUri;
    private Object extra;
    private int imgWidth;
    private int imgHeight;
    private String companyName;
    private String departmentName;
    private String positionName;

    /** The fields of a list row, read from msg. */
    public static MessageInfo of(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.timMessage = msg;
        info.id = msg.getMsgID();
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.extra = msg.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.extra = "[图片]";
                info.dataPath = msg.getImageElem().getPath();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.extra = "[视频]";
                info.dataPath = msg.getVideoElem().getSnapshotPath();
                if (msg.getVideoElem().getVideoPath() != null) {
                    info.dataUri = Uri.fromFile(new File(msg.getVideoElem().getVideoPath())).toString();
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                info.extra = "[文件]";
                info.dataPath = msg.getFileElem().getPath();
                break;
            default:
                info.extra = msg.getCustomElem() == null ? "" : new String(msg.getCustomElem().getData());
        }
        if (info.dataPath != null && msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_FILE) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(info.dataPath, o);
            info.imgWidth = Math.max(o.outWidth, 0);
            info.imgHeight = Math.max(o.outHeight, 0);
        }
        return info;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getElemType() {
        return timMessage.getElemType();
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public String getUserId() {
        return timMessage.getUserID();
    }

    public String getGroupId() {
        return timMessage.getGroupID();
    }

    public String getFaceUrl() {
        return timMessage.getFaceUrl();
    }

    public String getNickName() {
        return timMessage.getNickName();
    }

    public String getNameCard() {
        return timMessage.getNameCard();
    }

    public String getFriendRemark() {
        return timMessage.getFriendRemark();
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getDataUri() {
        return dataUri;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public Object getExtra() {
        return extra;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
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
