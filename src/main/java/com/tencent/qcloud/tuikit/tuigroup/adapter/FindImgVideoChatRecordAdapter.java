/*
 * Shows image and video chat records as titled groups, each group a four-column grid of
 * thumbnails, and opens a full-screen viewer when a thumbnail is tapped. setData flattens the
 * image and video records of every group, in group order then item order, into mDataSource as chat
 * message beans, and hands the group list to the base adapter. convert builds a fresh inner grid
 * adapter for each group row and wires its click handler. That handler passes the whole flattened
 * list plus the tapped record to ImageVideoScanActivity. mDataSource stays empty until setData
 * runs, since the constructor does not fill it.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity;
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.ItemOffsetDecoration;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfoMult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindImgVideoChatRecordAdapter extends BaseQuickAdapter<MessageInfoMult, BaseViewHolder> {

    /**
     * Same list the base adapter displays; setData replaces it.
     */
    public List<MessageInfoMult> datas;
    public Context mContext;
    /**
     * One decoration object shared by every group's inner grid, built with an offset of 4.
     */
    public ItemOffsetDecoration mDecoration;
    /**
     * Flattened image and video beans from all groups, rebuilt by setData and sent with each
     * viewer launch, so the viewer can move across every record and not only the tapped group's.
     */
    public List<TUIMessageBean> mDataSource = new ArrayList<>();

    /**
     * Holds only the inner adapter from the most recent bind; each convert call replaces it.
     */
    public ItemImgVideoChatRecordAdapter mAdapter;

    public FindImgVideoChatRecordAdapter(Context context, int layoutResId, @Nullable List<MessageInfoMult> data) {
        super(layoutResId, data);
        datas = data;
        mContext = context;
        mDecoration = new ItemOffsetDecoration(4);
    }

    /**
     * data and each group's record list must be non-null, since both are walked without checks.
     * Records that are neither video nor image are left out of mDataSource but still shown by
     * their group. Example: groups [image, text] and [video] give a two-bean list, image then
     * video.
     */
    public void setData(List<MessageInfoMult> data) {
        this.datas = data;
        // Cleared first so repeated calls do not append copies of earlier records.
        mDataSource.clear();
        for (int i = 0; i < datas.size(); i++) {
            MessageInfoMult infoMult = datas.get(i);
            List<MessageInfo> infos = infoMult.getDatas();
            for (int j = 0; j < infos.size(); j++) {
                MessageInfo messageBean = infos.get(j);
                if (messageBean.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                    VideoMessageBean bean = new VideoMessageBean();
                    bean.setId(messageBean.getUserId());
                    bean.setV2TIMMessage(messageBean.getTimMessage());
                    bean.setDataPath(messageBean.getDataPath());
                    // The record keeps its URI as a string, so it is parsed here; a null one
                    // leaves the bean's URI unset.
                    if (messageBean.getDataUri() != null) {
                        bean.setDataUri(Uri.parse(messageBean.getDataUri()));
                    }
                    mDataSource.add(bean);
                } else if (messageBean.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    ImageMessageBean bean = new ImageMessageBean();
                    bean.setId(messageBean.getUserId());
                    bean.setV2TIMMessage(messageBean.getTimMessage());
                    bean.setDataPath(messageBean.getDataPath());
                    mDataSource.add(bean);
                }
            }
        }

        // The rows shown are the base adapter's list, so it takes the new list too.
        setNewData(datas);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageInfoMult item) {
        String type = item.getType();
        TextView tvTitle = helper.getView(R.id.tvLabel);
        RecyclerView rvList = helper.getView(R.id.rvItemList);
        if (rvList != null) {
            // Rows are recycled, so the count check keeps the shared decoration from being added
            // to the same grid more than once.
            if (rvList.getItemDecorationCount() == 0) {
                rvList.addItemDecoration(mDecoration);
            }
        }

        tvTitle.setText(type);
        // A new inner adapter is made on each bind, so the click listener below reads the records
        // of the group now shown in this row.
        mAdapter = new ItemImgVideoChatRecordAdapter(R.layout.find_chat_record_img_video_adapter_item, item.getDatas());
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the tapped group's own records, while mDataSource spans all
                // groups.
                MessageInfo info = (MessageInfo) adapter.getData().get(position);
                if (info.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {

                    ImageMessageBean bean = new ImageMessageBean();
                    bean.setV2TIMMessage(info.getTimMessage());
                    bean.setDataPath(bean.getPath());

                    Intent intent = new Intent(mContext, ImageVideoScanActivity.class);
                    // The extra keys are plain strings, so they must stay identical to the ones
                    // the viewer reads them by.
                    intent.putExtra("open_messages_scan_forward", (Serializable) mDataSource);
                    intent.putExtra("open_message_scan", bean);
                    intent.putExtra("forward_mode", true);
                    mContext.startActivity(intent);
                } else if (info.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                    VideoMessageBean videoMessageBean = new VideoMessageBean();
                    videoMessageBean.setDataPath(info.getDataPath());
                    // Only the fields the record has are copied; a null URI or message leaves that
                    // field of the bean unset.
                    if (info.getDataUri() != null) {
                        videoMessageBean.setDataUri(Uri.parse(info.getDataUri()));
                    }
                    if (info.getTimMessage() != null) {
                        videoMessageBean.setV2TIMMessage(info.getTimMessage());
                    }
                    Intent intent = new Intent(mContext, ImageVideoScanActivity.class);
                    intent.putExtra("open_messages_scan_forward", (Serializable) mDataSource);
                    intent.putExtra("open_message_scan", videoMessageBean);
                    intent.putExtra("forward_mode", true);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
