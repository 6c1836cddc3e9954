// Stand-in for TUIChat's OfflineMessageContainerBean (com.tencent.qcloud.tuikit.tuichat.bean): the push payload that
// wraps an OfflineMessageBean.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
