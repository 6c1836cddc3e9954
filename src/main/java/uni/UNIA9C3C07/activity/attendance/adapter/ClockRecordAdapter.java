/*
 * Lists clock-in records grouped by day. Each outer row shows a date heading and a nested vertical
 * RecyclerView, which a new ClockRecordSubAdapter fills with that day's clock-in messages. The
 * inner adapter is rebuilt on every bind. Tapping a record's rl_clock_record child opens
 * ShowImageActivity with the record's photo URL and clock-in type, but only when the URL is
 * non-empty.
 */
package uni.UNIA9C3C07.activity.attendance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.attendanc.ClockInRecordBean;
import com.view.MediumBoldTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.activity.live.ShowImageActivity;

public class ClockRecordAdapter extends BaseQuickAdapter<ClockInRecordBean.RecordsBean, BaseViewHolder> {
    /**
     * Replaced on each convert call, so it holds the list of the row that was bound most recently.
     */
    public List <ClockInRecordBean.RecordsBean.ClockInMessageListBean> itemBeans =new ArrayList<>();
    /**
     * The caller's context, kept apart from the base adapter's own mContext and passed on to the
     * inner adapter and the image screen.
     */
    public Context mContent;
    public LinearLayoutManager manager;
    public ClockRecordSubAdapter mAdapter;
    public ClockRecordAdapter(Context content, int layoutResId, @Nullable List<ClockInRecordBean.RecordsBean> data) {
        super(layoutResId, data);
        this.mContent = content;
    }

    @Override
    public void convert(BaseViewHolder helper, ClockInRecordBean.RecordsBean item) {
        MediumBoldTextView tv_date=helper.getView(R.id.tv_date);
        helper.getView(R.id.ll_clock_date);
        RecyclerView rl_list=helper.getView(R.id.rv_data);

        // Requiring more than 8 characters keeps both substrings in range. For "xxxx-05-17",
        // characters 5 to 7 give "05" and characters 8 to the end give "17", which shows as
        // "05月17日". Any trailing text after the day stays in the day part.
        if (item.getClockInTime() !=null && item.getClockInTime().length()>8) {
            String date1 = item.getClockInTime().substring(5, 7);
            String date2= item.getClockInTime().substring(8,item.getClockInTime().length());
            tv_date.setText(date1+"月"+date2+"日");
        }

        rl_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With no item animator, rebinding a recycled row does not play change animations on the
        // nested list.
        rl_list.setItemAnimator(null);
        itemBeans =item.getClockInMessageList();
        ClockRecordSubAdapter mAdapter = new ClockRecordSubAdapter(mContent, R.layout.clock_record_item, itemBeans);
        // Stable ids must be set before setAdapter, because RecyclerView rejects the change once
        // observers are registered.
        mAdapter.setHasStableIds(true);
        rl_list.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                switch (view.getId()){
                    case R.id.rl_clock_record:
                        // The lookup goes through the inner adapter captured for this row, so the
                        // position indexes that day's list and not the outer records.
                        ClockInRecordBean.RecordsBean.ClockInMessageListBean ite=mAdapter.getCurrentItem(position);
                        String imageurl=ite.getClockInImg();
                        if (!TextUtils.isEmpty(imageurl)) {
                            int type =ite.getClockInType();
                            // The int type reaches the image screen as its decimal string.
                            String ty=String.valueOf(type);
                            ShowImageActivity.LoadedShow(mContent, imageurl, "clockInImg",ty);
                        }

                        break;
                    default:
                        break;
                }
            }
        });


    }
}
