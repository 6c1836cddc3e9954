// Stand-in for Tencent LiteAV live player (com.tencent.live2.impl.V2TXLivePlayerImpl). No stream is pulled or decoded
// here: startPlay checks the URL (0, or -2 for an invalid one), keeps it and reports loading; stopPlay reports
// stopped. Status goes to the observer on the main thread.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef.V2TXLivePlayStatus;
import com.tencent.live2.V2TXLiveDef.V2TXLiveStatusChangeReason;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TXCloudVideoView renderView;
    private V2TXLivePlayerObserver observer;
    private String url;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        // The view is kept, but nothing is ever rendered into it, unlike the real player, which
        // draws the stream there.
        renderView = view;
        return V2TXLIVE_OK;
    }

    @Override
    public int setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
        return V2TXLIVE_OK;
    }

    @Override
    public int startPlay(String playUrl) {
        if (playUrl == null || !playUrl.matches("(?i)(rtmp|https?|webrtc|trtc)://.+")) {
            return V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        url = playUrl;
        // Loading is the only status ever reported for a started URL; no Playing status follows,
        // since nothing is pulled, unlike the real player once the stream arrives.
        report(V2TXLivePlayStatus.V2TXLivePlayStatusLoading, V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStarted);
        return V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        if (url != null) {
            url = null;
            report(V2TXLivePlayStatus.V2TXLivePlayStatusStopped, V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStopped);
        }
        return V2TXLIVE_OK;
    }

    private void report(V2TXLivePlayStatus status, V2TXLiveStatusChangeReason reason) {
        final V2TXLivePlayerObserver target = observer;
        if (target == null) {
            return;
        }
        main.post(() -> {
            target.onVideoPlayStatusUpdate(this, status, reason, new Bundle());
            target.onAudioPlayStatusUpdate(this, status, reason, new Bundle());
        });
    }
}
