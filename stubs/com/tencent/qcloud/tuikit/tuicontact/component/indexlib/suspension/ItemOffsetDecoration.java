// Stand-in for the app's TUIContact ItemOffsetDecoration (com.tencent.qcloud.tuikit.tuicontact.component.indexlib
// .suspension): the same gap in px on every side of each item.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public ItemOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset, offset, offset, offset);
    }
}
