// Stand-in for TUIKit's PopMenuAdapter (com.tencent.qcloud.tuicore.component.action): rows of icon and name for a
// pop-up menu, built in code.
package com.tencent.qcloud.tuicore.component.action;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PopMenuAdapter extends BaseAdapter {
    private List<PopMenuAction> dataSource = new ArrayList<>();

    public void setDataSource(List<PopMenuAction> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(ScreenUtil.dip2px(40));
            int size = ScreenUtil.dip2px(20);
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(parent.getContext());
            text.setPadding(ScreenUtil.dip2px(8), 0, 0, 0);
            row.addView(text);
        }
        PopMenuAction action = dataSource.get(position);
        ((ImageView) row.getChildAt(0)).setImageResource(action.getIconResId());
        ((TextView) row.getChildAt(1)).setText(action.getActionName());
        return row;
    }
}
