// Stand-in for Alibaba Cloud real-person verification's tracking (com.alibaba.security.common.track.model.TrackLog): one tracked call.
package com.alibaba.security.common.track.model;

public class TrackLog {
    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
