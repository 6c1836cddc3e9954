// Stand-in for Alibaba Cloud real-person verification's tracking (com.alibaba.security.common.track.model.LastExitTrackMsg):
// what was tracked when the verification screen was last left.
package com.alibaba.security.common.track.model;

public class LastExitTrackMsg {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
