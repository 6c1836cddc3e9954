/*
 * Binds CheckWorkActivity's fields by looking up each view id in the source view and casting it to
 * the field's type. Clicks on ivFinish, tvPositioning, tvRecord and ivClose are routed to
 * onViewClicked. The constructor must run before any bound field is used.
 */
package uni.UNIA9C3C07.activity.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvefen.R;

public class CheckWorkActivity_ViewBinding implements Unbinder {
  @UiThread
  public CheckWorkActivity_ViewBinding(final CheckWorkActivity target, View source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, com.tencent.live.R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, com.tencent.live.R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    // A debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.tencent.live.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPositioning, "field 'tvPositioning' and method 'onViewClicked'");
    target.tvPositioning = Utils.castView(view, R.id.tvPositioning, "field 'tvPositioning'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToSet = Utils.findRequiredViewAsType(source, R.id.tvToSet, "field 'tvToSet'", TextView.class);
    target.rlLocationAddress = Utils.findRequiredViewAsType(source, R.id.rlLocationAddress, "field 'rlLocationAddress'", RelativeLayout.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.llRecord, "field 'llRecord'", RelativeLayout.class);
    target.rlClock = Utils.findRequiredViewAsType(source, R.id.rlClock, "field 'rlClock'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuisearch.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesign = Utils.findRequiredViewAsType(source, R.id.tvDesign, "field 'tvDesign'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.rlClockType = Utils.findRequiredViewAsType(source, R.id.rlClockType, "field 'rlClockType'", RelativeLayout.class);
    target.rlClockTime = Utils.findRequiredViewAsType(source, R.id.rlClockTime, "field 'rlClockTime'", RelativeLayout.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tvClock, "field 'tvClock'", TextView.class);
    target.tvClockTimeValue = Utils.findRequiredViewAsType(source, R.id.tvClockTimeValue, "field 'tvClockTimeValue'", TextView.class);
    target.tvPunchLocationValue = Utils.findRequiredViewAsType(source, R.id.tvPunchLocationValue, "field 'tvPunchLocationValue'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // Bound as a plain View, so only visibility calls are made on it.
    target.viewPager = Utils.findRequiredView(source, com.tencent.live.R.id.viewPager, "field 'viewPager'");
    // tvRecord and ivClose have no field; only their click handlers are wired.
    view = Utils.findRequiredView(source, R.id.tvRecord, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Leaves the fields and listeners in place, so the bound views stay referenced after unbind.
   */
  @Override
  public void unbind() {
  }
}
