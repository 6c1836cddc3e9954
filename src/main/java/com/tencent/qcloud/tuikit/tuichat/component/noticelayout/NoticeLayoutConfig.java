/*
 * Holds an optional custom notice-bar layout, null until set, which callers store and read back
 * through the setter and getter without any other processing.
 */
package com.tencent.qcloud.tuikit.tuichat.component.noticelayout;

import android.view.ViewGroup;

/**
 * 通知栏布局配置类
 */
public class NoticeLayoutConfig {
    public ViewGroup mCustomNoticeLayout = null;

    public ViewGroup getCustomNoticeLayout() {
        return mCustomNoticeLayout;
    }

    /**
     * 设置自定义通知栏
     *
     * @param customNoticeLayout 自定义通知栏的布局
     */
    public void setCustomNoticeLayout(ViewGroup customNoticeLayout) {
        this.mCustomNoticeLayout = customNoticeLayout;
    }
}
