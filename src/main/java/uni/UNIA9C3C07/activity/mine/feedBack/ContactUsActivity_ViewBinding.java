/*
 * Binds ContactUsActivity's title bar and its two rows into the target's fields. It routes clicks
 * on both rows to onViewClicked through debouncing listeners. A missing id or wrong view type
 * throws during binding. unbind is empty, so the fields and listeners stay in place.
 */
package uni.UNIA9C3C07.activity.mine.feedBack;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactUsActivity_ViewBinding implements Unbinder {
  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
    // The title bar gets a field only and no listener. Its back action is set in initView.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    View view;
    // The description text is used in the error message if the row cannot be found.
    view = Utils.findRequiredView(source, R.id.activity_agreement_rela_yhxy, "field 'activityAgreementRelaYhxy' and method 'onViewClicked'");
    target.activityAgreementRelaYhxy = Utils.castView(view, R.id.activity_agreement_rela_yhxy, "field 'activityAgreementRelaYhxy'", RelativeLayout.class);
    // A fast second tap is dropped until the debouncing listener resets on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as the first row: look up, cast to RelativeLayout, store, then attach a listener.
    view = Utils.findRequiredView(source, R.id.activity_contactus_rela_feedback, "field 'activityContactusRelaFeedback' and method 'onViewClicked'");
    target.activityContactusRelaFeedback = Utils.castView(view, R.id.activity_contactus_rela_feedback, "field 'activityContactusRelaFeedback'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
