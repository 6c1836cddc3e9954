/*
 * Binds AgreementActivity's views from the source view into the target's public fields. It routes
 * clicks on the two agreement rows and the privacy text to onViewClicked through debouncing
 * listeners. unbind is empty, so fields and listeners stay set after it is called.
 */
package uni.UNIA9C3C07.activity.mine.agreement;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgreementActivity_ViewBinding implements Unbinder {
  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view is not a
    // TitleBar2ButtonsView. The quoted text names the member in that error message.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    View view;
    // The view is fetched once, then cast for the field and reused to attach the click listener.
    view = Utils.findRequiredView(source, R.id.activity_agreement_rela_yhxy, "field 'activityAgreementRelaYhxy' and method 'onViewClicked'");
    target.activityAgreementRelaYhxy = Utils.castView(view, R.id.activity_agreement_rela_yhxy, "field 'activityAgreementRelaYhxy'", RelativeLayout.class);
    // ButterKnife's debouncing listener ignores further clicks until its reset is posted to the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_agreement_rela_zcxy, "field 'activityAgreementRelaZcxy' and method 'onViewClicked'");
    target.activityAgreementRelaZcxy = Utils.castView(view, R.id.activity_agreement_rela_zcxy, "field 'activityAgreementRelaZcxy'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The privacy text is looked up only to attach a listener and is never stored in a field.
    view = Utils.findRequiredView(source, R.id.activity_agreement_tv_privacy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nothing is cleared here, so the target keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
