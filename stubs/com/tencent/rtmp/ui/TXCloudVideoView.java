// Stand-in for Tencent LiteAV (com.tencent.rtmp.ui.TXCloudVideoView): the view that a player renders into; here a
// plain FrameLayout, as no video is decoded.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
