/*
 * Binds state options to grid cells and marks the cell whose id equals selectedId. The activity
 * changes that id through setSelectedItem.
 */
package uni.UNIA9C3C07.adapter.mine.stateandversion;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.mine.StateBean;

import java.util.List;

import uni.UNIA9C3C07.R;

/** The online states in a grid; the one whose id is selected is marked. Taps on tv_choose go to the activity. */
public class MyStateAdapter extends BaseQuickAdapter<StateBean, BaseViewHolder> {

    public String selectedId;

    /**
     * selectedId may be null, in which case no cell is marked.
     */
    public MyStateAdapter(int layoutResId, @Nullable List<StateBean> data, String selectedId) {
        super(layoutResId, data);
        this.selectedId = selectedId;
    }

    public StateBean getCurrentItem(int position) {
        return getData().get(position);
    }

    /**
     * Only the id is stored and position is unused. Redrawing the whole grid clears the old mark.
     */
    public void setSelectedItem(int position, String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StateBean item) {
        helper.setText(R.id.tv_choose, item.name);
        // The null check keeps items without an id from matching, even when selectedId is also
        // null.
        helper.getView(R.id.tv_choose).setSelected(item.getId() != null && item.getId().equals(selectedId));
        // Registers tv_choose for the adapter's child click callback, which is where the activity
        // receives taps.
        helper.addOnClickListener(R.id.tv_choose);
        // Glide loads the icon from imgUrl into the cell, replacing a recycled cell's previous
        // image.
        Glide.with(mContext).load(item.imgUrl).into((ImageView) helper.getView(R.id.iv_state));
    }
}
