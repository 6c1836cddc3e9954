/*
 * Finds each view ClockRecordActivity needs under the given root, stores it in the activity's
 * fields, then sends five clickable ids to the activity's single onViewClicked handler. All the
 * binding happens in the constructor, so the activity's fields can be used only after it has run
 * on the UI thread.
 */
package uni.UNIA9C3C07.activity.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.view.MediumBoldTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.live.R;

/**
 * Binds ClockRecordActivity's @BindView fields and routes its @OnClick ids to onViewClicked.
 */
public class ClockRecordActivity_ViewBinding implements Unbinder {
  @UiThread
  public ClockRecordActivity_ViewBinding(final ClockRecordActivity target, View source) {
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a mismatched layout fails at bind time.
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    target.tvShowDate = Utils.findRequiredViewAsType(source, R.id.tv_show_date, "field 'tvShowDate'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", MediumBoldTextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.ll_select_date = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'll_select_date'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ll_select_date is both a bound field and a click target. All five ids share one handler,
    // which must tell them apart by the View it receives.
    int[] clicks = {R.id.ivMore, R.id.ll_select_date, com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, R.id.ivFinish, R.id.tv_check};
    for (int id : clicks) {
      // Each id gets its own DebouncingOnClickListener. It ignores further clicks until the main
      // thread has run its queued re-enable, so a fast double tap reaches onViewClicked once.
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
  }
}
