/*
 * Binds each video entry to its row: it loads the cover with rounded corners, sets the title,
 * shows a formatted duration only when one is present, and prints the view count capped at a
 * display ceiling.
 */
package uni.UNIA9C3C07.adapter.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.home.VideoListModel;
import com.tencent.live.R;

import cyretec.utils.ImageLoader.GlideRoundTransform;

import com.bumptech.glide.Glide;

import app.util2.DateUtils;

import java.util.List;

/**
 * 视频列表适配器
 */
public class VideoListRecyclerAdapter  extends BaseQuickAdapter<VideoListModel, BaseViewHolder> {

    public Context mContent;
    public GlideRoundTransform mCorners;
    public VideoListRecyclerAdapter(Context context, int layoutResId, @Nullable List<VideoListModel> data) {
        super(layoutResId, data);
        this.mContent = context;
        // Built once with a radius of 4 and reused for every cover load instead of a new transform
        // per row.
        mCorners = new GlideRoundTransform(context,4);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoListModel item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        //封面
        Glide.with(mContext)
                .load(item.getImgUrl())
                .placeholder(R.drawable.picture_load)
                .error(R.drawable.picture_load)
                .transform(mCorners)
                .into(iv_cover);
        //标题
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_duration = helper.getView(R.id.tv_duration);
        // Rows are recycled, so visibility is set on both branches. An empty duration hides the
        // label, and a non-empty one must parse as a long or Long.parseLong throws.
        if (TextUtils.isEmpty(item.getVideoDuration())) {
            tv_duration.setVisibility(View.GONE);
        } else {
            tv_duration.setVisibility(View.VISIBLE);
            String time = DateUtils.formatDuration(Long.parseLong(item.getVideoDuration()));
            tv_duration.setText(time);
        }

        //观看数
        if (item.getPageView() > 99999) {
            helper.setText(R.id.tv_hot_num, "99999+");
        } else {
            helper.setText(R.id.tv_hot_num, item.getPageView() + "");
        }
    }
}
