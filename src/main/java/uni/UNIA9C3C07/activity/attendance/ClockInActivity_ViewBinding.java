/*
 * Binds ClockInActivity's views for ButterKnife, which finds this class for ButterKnife.bind(this)
 * in onCreate and calls its constructor with the window's view. The constructor looks up each view
 * by id in source, stores it in the activity's field and routes clicks on six views to
 * onViewClicked. Lookups are required, so a layout missing any of these ids fails while binding.
 */
package uni.UNIA9C3C07.activity.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClockInActivity_ViewBinding implements Unbinder {
  @UiThread
  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.findRequiredViewAsType(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    // DebouncingOnClickListener drops a tap that follows another too quickly, so onViewClicked
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.buttonAddress = Utils.findRequiredViewAsType(source, R.id.buttonAddress, "field 'buttonAddress'", Button.class);
    target.rlRotview = Utils.findRequiredViewAsType(source, R.id.rlRotview, "field 'rlRotview'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPhotograph, "field 'ivPhotograph' and method 'onViewClicked'");
    target.ivPhotograph = Utils.findRequiredViewAsType(view, R.id.ivPhotograph, "field 'ivPhotograph'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.findRequiredViewAsType(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    // ivRefresh, ivClose and ivLocation only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLocation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind does nothing here, so the activity's fields keep their views and the click listeners
   * stay attached after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
