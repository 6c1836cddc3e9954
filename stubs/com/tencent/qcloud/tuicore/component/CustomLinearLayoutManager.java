// Stand-in for TUIKit's CustomLinearLayoutManager (com.tencent.qcloud.tuicore.component): a vertical
// LinearLayoutManager.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
