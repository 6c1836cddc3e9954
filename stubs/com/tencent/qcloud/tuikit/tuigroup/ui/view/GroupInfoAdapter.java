// Stand-in for TUIGroup's GroupInfoAdapter (com.tencent.qcloud.tuikit.tuigroup.ui.view): grid cells of member avatar
// and name, built in code; showAll false shows at most one row's worth (10).
package com.tencent.qcloud.tuikit.tuigroup.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoAdapter extends BaseAdapter {
    private static final int MAX_SHOWN = 10;
    private final Context context;
    private final boolean showAll;
    private List<GroupMemberInfo> members = new ArrayList<>();

    public GroupInfoAdapter(Context context, boolean showAll) {
        this.context = context;
        this.showAll = showAll;
    }

    public void setDataSource(GroupInfo info) {
        members = info == null ? new ArrayList<>() : info.getMemberDetails();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showAll ? members.size() : Math.min(members.size(), MAX_SHOWN);
    }

    @Override
    public GroupMemberInfo getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int size = ScreenUtil.dip2px(50);
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setSingleLine();
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
        }
        GroupMemberInfo m = members.get(position);
        GlideEngine.loadUserIcon((ImageView) cell.getChildAt(0), m.getIconUrl(), ScreenUtil.dip2px(5));
        ((TextView) cell.getChildAt(1)).setText(TextUtils.isEmpty(m.getNickName()) ? m.getAccount() : m.getNickName());
        return cell;
    }
}
