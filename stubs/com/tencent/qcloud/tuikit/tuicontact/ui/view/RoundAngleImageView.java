// Stand-in for the app's TUIContact RoundAngleImageView (com.tencent.qcloud.tuikit.tuicontact.ui.view): an image with
// rounded corners.
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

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
