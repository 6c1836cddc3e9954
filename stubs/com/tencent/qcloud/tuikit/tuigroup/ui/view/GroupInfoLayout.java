// Stand-in for TUIGroup's GroupInfoLayout (com.tencent.qcloud.tuikit.tuigroup.ui.view): only its button listener type.
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

public class GroupInfoLayout extends LinearLayout {
    public GroupInfoLayout(Context context) {
        super(context);
    }

    public interface OnButtonClickListener {
        default void onSetChatBackground() {
        }
    }
}
