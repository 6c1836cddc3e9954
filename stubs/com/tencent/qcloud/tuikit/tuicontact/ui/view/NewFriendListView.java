// Stand-in for TUIContact's NewFriendListView (com.tencent.qcloud.tuikit.tuicontact.ui.view): the friend requests sent
// to the logged-in user (name, add wording), read from the IM when the view is shown and when its window comes back into
// view; a tap opens the request's NewFriendPersonalActivity.
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.NewFriendPersonalActivity;

public class NewFriendListView extends LinearLayout {
    private boolean hidden;

    public NewFriendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        load();
    }

    /** Loads again when the window comes back into view, as after the user answered a request on its page. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE && hidden) load();
        hidden = visibility != VISIBLE;
    }

    private void load() {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            @Override
            public void onSuccess(V2TIMFriendApplicationResult result) {
                removeAllViews();
                for (V2TIMFriendApplication a : result.getFriendApplicationList()) {
                    if (a.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) addRow(a);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }
        });
    }

    /**
     * Each row shows only the name and the add wording, so answering a request happens on the
     * opened page. The library's request rows also carry an accept button.
     */
    private void addRow(V2TIMFriendApplication application) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(VERTICAL);
        row.setBackgroundColor(0xFFFFFFFF);
        int pad = ScreenUtil.dip2px(16);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView name = new TextView(getContext());
        name.setText(TextUtils.isEmpty(application.getNickname()) ? application.getUserID() : application.getNickname());
        TextView wording = new TextView(getContext());
        wording.setText(application.getAddWording());
        row.addView(name);
        row.addView(wording);
        row.setOnClickListener(v -> {
            Bundle item = new Bundle();
            item.putSerializable("content", new FriendApplicationBean(application));
            getContext().startActivity(new Intent(getContext(), NewFriendPersonalActivity.class).putExtra("friendItem", item));
        });
        addView(row);
    }
}
