/*
 * Binds RealNameSelectActivity's title bar, its two choice rows, the failure icon, the status text
 * and the right icon to the activity's fields, taking the ids from the tuisearch module's R class.
 * Both rows are stored in fields and also wired to onViewClicked, which branches on the clicked
 * id. The debounced listener collapses rapid repeat taps into one call.
 */
package uni.UNIA9C3C07.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RealNameSelectActivity_ViewBinding implements Unbinder {
  @UiThread
  public RealNameSelectActivity_ViewBinding(final RealNameSelectActivity target, View source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from source, so the
    // layout passed in must contain every one of these views.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    view = Utils.findRequiredView(source, R.id.activity_realname_xtsm, "field 'activityRealnameXtsm' and method 'onViewClicked'");
    target.activityRealnameXtsm = Utils.castView(view, R.id.activity_realname_xtsm, "field 'activityRealnameXtsm'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_realname_rgsm, "field 'activityRealnameRgsm' and method 'onViewClicked'");
    target.activityRealnameRgsm = Utils.castView(view, R.id.activity_realname_rgsm, "field 'activityRealnameRgsm'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.activityRealnameSelectIvFail = Utils.findRequiredViewAsType(source, R.id.activity_realname_select_iv_fail, "field 'activityRealnameSelectIvFail'", ImageView.class);
    target.activityRealnameSelectTvRealstatus = Utils.findRequiredViewAsType(source, R.id.activity_realname_select_tv_realstatus, "field 'activityRealnameSelectTvRealstatus'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
