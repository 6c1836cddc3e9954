// Stand-in for TUIContact's FriendProfileLayout (com.tencent.qcloud.tuikit.tuicontact.ui.view): only its button
// listener type.
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

public class FriendProfileLayout extends LinearLayout {
    public FriendProfileLayout(Context context) {
        super(context);
    }

    public interface OnButtonClickListener {
        default void onSetChatBackground() {
        }
    }
}
