// Stand-in for TUIChat's FaceManager (com.tencent.qcloud.tuikit.tuichat.component.face): puts chat text into a view;
// there are no emoji pictures here, so emoji codes stay as text.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.widget.TextView;

public class FaceManager {
    public static void handlerEmojiText(TextView view, CharSequence content, boolean typing) {
        view.setText(content);
    }
}
