// Stand-in for Tencent LiteAV live player (com.tencent.live2.V2TXLivePlayer).
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    int setRenderView(TXCloudVideoView view);

    int setObserver(V2TXLivePlayerObserver observer);

    int startPlay(String url);

    int stopPlay();
}
