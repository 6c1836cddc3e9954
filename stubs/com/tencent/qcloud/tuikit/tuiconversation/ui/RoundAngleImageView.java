// Stand-in for the app's TUIConversation RoundAngleImageView (com.tencent.qcloud.tuikit.tuiconversation.ui): an image
// with rounded corners.
package com.tencent.qcloud.tuikit.tuiconversation.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

public class RoundAngleImageView extends ShadeImageView {
    public RoundAngleImageView(Context context) {
        super(context);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
