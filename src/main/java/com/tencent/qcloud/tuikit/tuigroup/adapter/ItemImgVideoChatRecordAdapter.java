/*
 * Binds one cell of a group's image and video grid: the thumbnail comes from the record's local
 * data path, and the play icon shows only for video records. Records of any other type leave the
 * cell's views as an earlier bind left them.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;

import java.util.List;

public class ItemImgVideoChatRecordAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public ItemImgVideoChatRecordAdapter(int layoutResId, @Nullable List<MessageInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfo item) {
        ImageView ivPlayIcon = helper.getView(R.id.ivVideoIcon);
        ImageView ivImg = helper.getView(R.id.ivChatImg);

        // Both branches load the same data path and differ only in the play icon's visibility,
        // which is set on every bind because cells are recycled.
        if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            GlideEngine.loadImage(ivImg, item.getDataPath());
            ivPlayIcon.setVisibility(View.GONE);
        } else if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            ivPlayIcon.setVisibility(View.VISIBLE);
            GlideEngine.loadImage(ivImg, item.getDataPath());
        }
    }
}
