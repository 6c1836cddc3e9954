/*
 * Binds a grid of picked files. The literal item "add" shows an add-file tile with its delete icon
 * hidden, and every other item is treated as a file path and loaded through Glide with 4-unit
 * rounded corners. Both the image and the delete icon are registered as child click views, so the
 * host's child click listener tells add, open and delete apart by view id.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuigroup.R;

import cyretec.utils.ImageLoader.GlideRoundTransform;
import cyretec.utils.ImageLoader.ImageLoadConfig;

import java.io.File;
import java.util.List;

public class AddFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddFileAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.ivFeedBack);
        new ImageLoadConfig.Builder().setCropType(1).build();
        RequestOptions myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 4));
        if (item== "add") {
            iv.setImageResource(R.drawable.icon_add_file);
            // setGone(id, false) hides the delete icon and setGone(id, true) shows it.
            helper.setGone(R.id.ivFeedBackDelete,false);
        } else {
            helper.setGone(R.id.ivFeedBackDelete,true);
            Glide.with(mContext)
                    .load(new File(item))
                    .apply(myOptions)
                    .into(iv);
        }
        helper.addOnClickListener(R.id.ivFeedBackDelete);
        helper.addOnClickListener(R.id.ivFeedBack);
    }
}
