/*
 * Renders one clock-in entry per row. convert reads the entry's address, late and early minutes,
 * result label, prompt text, shift start and end, and photo URL, then shows or hides each section
 * depending on whether its value is present. The prompt, time, shift and address sections are set
 * on every bind, so a recycled row does not keep the previous entry's state. getCurrentItem lets
 * the outer adapter's click handler map a position back to its entry.
 */
package uni.UNIA9C3C07.activity.attendance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.attendanc.ClockInRecordBean;

import cyretec.utils.ImageLoader.ImageLoadConfig;
import cyretec.utils.ImageLoader.ImageLoader;

import java.util.List;

import uni.UNIA9C3C07.R;

public class ClockRecordSubAdapter extends BaseQuickAdapter<ClockInRecordBean.RecordsBean.ClockInMessageListBean, BaseViewHolder> {
    public Context mContent;
    public ClockRecordSubAdapter(Context content, int layoutResId, @Nullable List<ClockInRecordBean.RecordsBean.ClockInMessageListBean> data) {
        super(layoutResId, data);
        this.mContent = content;
    }

    /**
     * The Integer is unboxed for the list lookup. A position outside the data range throws
     * IndexOutOfBoundsException.
     */
    public ClockInRecordBean.RecordsBean.ClockInMessageListBean getCurrentItem(Integer position) {
        return getData().get(position);
    }

    @Override
    public void convert(BaseViewHolder helper, ClockInRecordBean.RecordsBean.ClockInMessageListBean item) {
        String clockInDateTime =item.getClockInDateTime();
        TextView tvNoClocking = helper.getView(R.id.tv_no_clocking);
        LinearLayout llNoClocking = helper.getView(R.id.ll_no_clocking);
        LinearLayout llClockTime = helper.getView(R.id.ll_clock_time);
        LinearLayout llClockAddress = helper.getView(R.id.ll_clock_address);
        LinearLayout llClockRecord = helper.getView(R.id.ll_clock_record);
        LinearLayout llWorkShift = helper.getView(R.id.ll_work_shift);
        RelativeLayout rlClockRecord = helper.getView(R.id.rl_clock_record);
        TextView tvClockTime = helper.getView(R.id.tv_clock_time);
        TextView tvColckName = helper.getView(R.id.tv_colck_name);
        TextView tvClockFrom = helper.getView(R.id.tv_clock_from);
        TextView tvWorkShift = helper.getView(R.id.tv_clock_time2);
        TextView tvWork = helper.getView(R.id.tv_work);

        AppCompatTextView tv_clock_location = helper.getView(R.id.tv_clock_location);
        //进行客户端的处理
        String in=item.getClockInAddress();//打卡地址
        int lateTime=item.getLateMinute();//迟到时间
        int leaveEarly=item.getEarlyMinute();//早退分钟数
        String clockstate=item.getClockResult();//迟到 早退 无下班卡
        String content=item.getContent();//提示内容
        String starttime=item.getStartWorkClock();//上班时间
        String endtime=item.getEndWorkClock();//下班时间

        //提示内容
        if (!TextUtils.isEmpty(content)){
            // A non-empty prompt replaces the normal record layout with the prompt layout.
            rlClockRecord.setVisibility(View.GONE);
            llClockRecord.setVisibility(View.VISIBLE);
            tvColckName.setText(content);
        }else {
            llClockRecord.setVisibility(View.GONE);
            rlClockRecord.setVisibility(View.VISIBLE);
        }

        //类型：迟到 早退 无下班卡 无上班卡
        if (!TextUtils.isEmpty(clockstate)){
            // Positive minutes hide the prompt layout even when content was set above. For
            // example, label "迟到" with 12 late minutes shows "迟到12分钟". Any other label with
            // positive minutes only hides the prompt.
            if (lateTime>0||leaveEarly>0){
                llClockRecord.setVisibility(View.GONE);
                if (clockstate.equals("迟到")) {
                    llNoClocking.setVisibility(View.VISIBLE);
                    tvNoClocking.setText(clockstate+lateTime+"分钟");
                } else if (clockstate.equals("早退")) {
                    llNoClocking.setVisibility(View.VISIBLE);
                    tvNoClocking.setText(clockstate+leaveEarly+"分钟");
                }
            }
            // The two missing-punch labels are shown whatever the minute counts are.
            if (clockstate.equals("无上班卡")) {
                llNoClocking.setVisibility(View.VISIBLE);
                tvNoClocking.setText(clockstate);
            }else if (clockstate.equals("无下班卡")){
                llNoClocking.setVisibility(View.VISIBLE);
                tvNoClocking.setText(clockstate);
            }

        }else {
            llNoClocking.setVisibility(View.GONE);
        }

        //打卡时间
        if (!TextUtils.isEmpty(clockInDateTime)){
            llClockTime.setVisibility(View.VISIBLE);
            tvClockTime.setText(item.getClockInDateTime());
        }else {
            llClockTime.setVisibility(View.GONE);
        }

        //上下班
        if (!TextUtils.isEmpty(starttime)){
            // Start time wins: when both times are present, only "上班时间：" with the start time is
            // shown.
            llWorkShift.setVisibility(View.VISIBLE);
            tvWorkShift.setText("上班时间：");
            tvWork.setText(starttime);
        }else if (!TextUtils.isEmpty(endtime)){
            llWorkShift.setVisibility(View.VISIBLE);
            tvWorkShift.setText("下班时间：");
            tvWork.setText(endtime);
        }else {
            llWorkShift.setVisibility(View.GONE);
        }

        //地址
        if (!TextUtils.isEmpty(in)){
            llClockAddress.setVisibility(View.VISIBLE);
            tv_clock_location.setText(in);
        }else {
            llClockAddress.setVisibility(View.GONE);
        }

        // The cast assumes iv_pic is an AppCompatImageView in the row layout.
        AppCompatImageView iv_pic=(AppCompatImageView)helper.getView(R.id.iv_pic);
        //远程图片URL
        clockInImg = item.getClockInImg();

        // No load is started for an empty URL. A non-empty one loads into iv_pic with
        // image_default as the placeholder.
        if (!(TextUtils.isEmpty(clockInImg))) {
            ImageLoadConfig config = ImageLoader.getImageLoadConfig(R.mipmap.image_default, 1);
            ImageLoader.load(iv_pic,clockInImg , 8,config);
        }
        // Registering the child click here routes taps on rl_clock_record to the
        // OnItemChildClickListener that the outer adapter installs.
        helper.addOnClickListener(R.id.rl_clock_record);


    }
    public String clockInImg;
}
