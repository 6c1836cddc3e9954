// Stand-in for TUIContact's SuspensionDecoration (com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension):
// draws a letter header above the first entry of each index letter.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<ContactItemBean> datas;
    private final int headerHeight;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuspensionDecoration(Context context, List<ContactItemBean> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (30 * density);
        background.setColor(0xFFF2F2F2);
        text.setColor(0xFF999999);
        text.setTextSize(14 * density);
    }

    public SuspensionDecoration setDatas(List<ContactItemBean> datas) {
        this.datas = datas;
        return this;
    }

    private boolean startsSection(int position) {
        if (position < 0 || position >= datas.size()) return false;
        return position == 0 || !datas.get(position).getSuspensionTag().equals(datas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? headerHeight : 0, 0, 0);
    }

    /**
     * Headers are drawn only here, behind the first row of each section. No onDrawOver is
     * overridden, so no header stays pinned at the top while scrolling. The library's
     * SuspensionDecoration draws that floating header in onDrawOver.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsSection(position)) continue;
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
            c.drawText(datas.get(position).getSuspensionTag(), parent.getPaddingLeft() + headerHeight / 2f,
                    bottom - headerHeight / 2f + text.getTextSize() / 3, text);
        }
    }
}
