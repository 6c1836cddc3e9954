// Stand-in for TUIConversation's ConversationIconView (com.tencent.qcloud.tuikit.tuiconversation.ui.view), as the app
// changed it: a rounded icon for a conversation, given an image URL or a group ID (then the group's face, else its
// owner's avatar, from the IM).
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;

import java.util.Collections;
import java.util.List;

public class ConversationIconView extends ShadeImageView {
    public ConversationIconView(Context context) {
        super(context);
    }

    public ConversationIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConversation(String idOrUrl) {
        if (idOrUrl == null) return;
        if (idOrUrl.startsWith("http") || idOrUrl.startsWith("/") || idOrUrl.startsWith("file:")) {
            GlideEngine.loadImage(this, idOrUrl);
            return;
        }
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(idOrUrl), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                V2TIMGroupInfo info = results.isEmpty() ? null : results.get(0).getGroupInfo();
                if (info == null) return;
                if (!TextUtils.isEmpty(info.getFaceUrl())) {
                    GlideEngine.loadImage(ConversationIconView.this, info.getFaceUrl());
                    return;
                }
                V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(info.getOwner()), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> users) {
                        if (!users.isEmpty() && !TextUtils.isEmpty(users.get(0).getFaceUrl())) {
                            GlideEngine.loadImage(ConversationIconView.this, users.get(0).getFaceUrl());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
