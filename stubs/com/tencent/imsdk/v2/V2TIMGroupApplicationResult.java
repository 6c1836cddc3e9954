// Stand-in for Tencent IM SDK's V2TIMGroupApplicationResult (com.tencent.imsdk.v2): the join requests the logged-in user may handle.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupApplicationResult {
    private final int unreadCount;
    private final List<V2TIMGroupApplication> list;

    V2TIMGroupApplicationResult(int unreadCount, List<V2TIMGroupApplication> list) {
        this.unreadCount = unreadCount;
        this.list = list;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<V2TIMGroupApplication> getGroupApplicationList() {
        return list;
    }
}
