// Stand-in for TUIKit's ITitleBarLayout (com.tencent.qcloud.tuicore.component.interfaces): what a title bar offers.
package com.tencent.qcloud.tuicore.component.interfaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ITitleBarLayout {
    enum Position {
        LEFT, MIDDLE, RIGHT
    }

    void setTitle(String title, Position position);

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    ImageView getLeftIcon();

    ImageView getRightIcon();

    TextView getRightTitle();

    LinearLayout getRightGroup();
}
