/*
 * Binds each CommonModel item into a list row whose form is picked by the type fixed at
 * construction, so the layout id passed in must contain the view ids that type's branch looks up.
 * Type 0 shows an icon and a title, type 1 shows a remote or fallback picture with a name and two
 * clickable children, and type 3 shows a file title. Any other type value leaves the row unbound.
 */
package uni.UNIA9C3C07.activity.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cyretec.pojo.bean.CommonModel;

import com.bumptech.glide.Glide;

import java.util.List;

import uni.UNIA9C3C07.R;

/**
 * 更多设置列表
 */
public class MeetingMoreSettingAdapter extends BaseQuickAdapter<CommonModel, BaseViewHolder> {

    /**
     * Glide uses this context for the type 1 picture loads.
     */
    public Context mContent;
    /**
     * Read on every convert call to choose a branch; nothing changes it after construction.
     */
    public int mType;

    public MeetingMoreSettingAdapter(Context context, int layoutReourceId, @Nullable List<CommonModel> data, int type) {
        super(layoutReourceId, data);
        mContent = context;
        mType = type;
    }

    @Override
    public void convert(BaseViewHolder helper, CommonModel item) {
        if (mType == 0) {
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            iv_icon.setImageResource(item.getImageResourcesId());
            TextView tv_title = helper.getView(R.id.tv_title);
            tv_title.setText(item.getTitle());
            // The icon is selected when state is 0, which is the reverse of the type 3 rule
            // further down.
            if (item.getState() == 0) {
                iv_icon.setSelected(true);
            } else {
                iv_icon.setSelected(false);
            }
        } else if (mType == 1){
            // These two views report their taps through the base adapter's child-click callback
            // rather than through a row click.
            helper.addOnClickListener(R.id.iv_copy);
            helper.addOnClickListener(R.id.tv_option);
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            if (!TextUtils.isEmpty(item.getIconUrl())){
                Glide.with(mContent)
                        .load(item.getIconUrl())
                        .into(iv_pic);
            } else {
                // Clearing first cancels any load still pending from the URL this recycled row
                // showed before, so that load cannot later overwrite the fallback icon.
                Glide.with(mContent).clear(iv_pic);
                // the row's own file icon (the layout's src), not a blank
                iv_pic.setImageResource(R.drawable.file_icon);
            }
            helper.setText(R.id.tv_name,item.getName());
        }else if (mType == 3){
            TextView tv_play = helper.getView(R.id.tv_play);
            helper.addOnClickListener(R.id.tv_play);
            tv_play.setText(item.getFileTitle());
            // State 0 unselects the label and any other state selects it.
            if (item.getState()==0){
                tv_play.setSelected(false);
            }else {
                tv_play.setSelected(true);
            }
        }

    }
}
