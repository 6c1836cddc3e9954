/*
 * Binds one magazine issue per row, loading the cover image and setting the stage title and
 * creation time, with the play-count label shown only on the first row.
 */
package uni.UNIA9C3C07.adapter.homepage;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.home.HomeModel;
import com.tencent.live.R;

import app.util2.ImageLoader2;

import java.util.List;

public class HomeWeekRecyclerAdapter extends BaseQuickAdapter<HomeModel.JournalDtoListBean,BaseViewHolder> {

    public HomeWeekRecyclerAdapter(int layoutResId, @Nullable List<HomeModel.JournalDtoListBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, HomeModel.JournalDtoListBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        // The image loads from the issue's cover url into the row's ImageView through
        // ImageLoader2.
        ImageLoader2.loadImage(mContext, item.getImgUrl(), imageView);
        helper.setText(R.id.tvTitle,item.getJournalStage());
        helper.setText(R.id.tvTime,item.getCreateTime());
        // Every row but the first hides tv_play_num. Row 0 shows it again, since the recycled view
        // may have been hidden.
        if(helper.getAdapterPosition()!=0) {
            helper.setGone(R.id.tv_play_num, false);
        } else {
            helper.setGone(R.id.tv_play_num, true);
        }
    }
}
