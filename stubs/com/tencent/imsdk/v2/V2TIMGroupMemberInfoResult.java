// Stand-in for Tencent IM SDK's V2TIMGroupMemberInfoResult (com.tencent.imsdk.v2): one page of a group's members.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupMemberInfoResult {
    private final List<V2TIMGroupMemberFullInfo> list;

    V2TIMGroupMemberInfoResult(List<V2TIMGroupMemberFullInfo> list) {
        this.list = list;
    }

    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return list;
    }

    /** All members come in one page. */
    public long getNextSeq() {
        return 0;
    }
}
