// Stand-in for TUIChat's VideoMessageBean (com.tencent.qcloud.tuikit.tuichat.bean.message): a video message; the data
// path is its snapshot and the data URI the video.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.net.Uri;

import java.io.File;

public class VideoMessageBean extends TUIMessageBean {
    /** The video to play: the data URI, else the message's video file. */
    public Uri getVideoUri() {
        if (getDataUri() != null) return getDataUri();
        if (getV2TIMMessage() != null && getV2TIMMessage().getVideoElem() != null && getV2TIMMessage().getVideoElem().getVideoPath() != null) {
            return Uri.fromFile(new File(getV2TIMMessage().getVideoElem().getVideoPath()));
        }
        return null;
    }
}
