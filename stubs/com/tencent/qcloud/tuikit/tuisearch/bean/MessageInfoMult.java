// Stand-in for the app's TUISearch MessageInfoMult (com.tencent.qcloud.tuikit.tuisearch.bean): found messages under one
// heading (a week or a month).
package com.tencent.qcloud.tuikit.tuisearch.bean;

import java.util.List;

public class MessageInfoMult {
    private final String type;
    private final List<MessageInfo> datas;

    public MessageInfoMult(String type, List<MessageInfo> datas) {
        this.type = type;
        this.datas = datas;
    }

    public String getType() {
        return type;
    }

    public List<MessageInfo> getDatas() {
        return datas;
    }
}
