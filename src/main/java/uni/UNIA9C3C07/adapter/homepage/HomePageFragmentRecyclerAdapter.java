package uni.UNIA9C3C07.adapter.homepage;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.home.HomeModel;

import cyretec.utils.ImageLoader.ImageLoader;

import java.util.List;

import uni.UNIA9C3C07.R;

public class HomePageFragmentRecyclerAdapter extends BaseQuickAdapter<HomeModel.AppletListBean,BaseViewHolder> {


    public HomePageFragmentRecyclerAdapter(int layoutResId, @Nullable List<HomeModel.AppletListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeModel.AppletListBean item) {
        helper.setText(R.id.tv_small_name, item.getAppletName());
        // The icon is loaded only for a non-empty URL.
        if (!TextUtils.isEmpty(item.getUrlImage())) {
            ImageLoader.load((ImageView) helper.getView(R.id.iv_small), item.getUrlImage());
        }
        // The unread dot shows only for the applet with id 14 when readFlag is 1.
        if(item.getReadFlag() == 1 && item.getId() == 14){//未读标记
            helper.setGone(R.id.iv_point,true);
        }else{
            helper.setGone(R.id.iv_point,false);
        }
        // The count badge shows only for the applet with id 34 with a positive count. Counts above
        // 99 read "99+", so 120 shows "99+".
        if(item.getId() == 34 && item.getBpmCount() > 0){//待办数量角标
            helper.setGone(R.id.mtv_tip,true);
            if(item.getBpmCount()>99){
                helper.setText(R.id.mtv_tip,"99+");
            }else{
                helper.setText(R.id.mtv_tip,""+item.getBpmCount());
            }
        }else{
            helper.setGone(R.id.mtv_tip,false);
        }

    }
}
