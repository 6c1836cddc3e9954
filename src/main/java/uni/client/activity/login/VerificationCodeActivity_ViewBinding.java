/*
 * Binds VerificationCodeActivity's phone label, resend label, code field and back button from
 * source by id, throwing if any is missing or of another type. The resend label forwards clicks to
 * onViewClicked(View), which switches on the id. The back button calls the no-argument
 * onViewClicked(), which finishes the screen. Both go through debouncing listeners.
 */
package uni.client.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.live.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    target.activityVerifiicationTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_verifiication_tv_phone, "field 'activityVerifiicationTvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_code_tv_seconds, "field 'activityCodeTvSeconds' and method 'onViewClicked'");
    target.activityCodeTvSeconds = Utils.castView(view, R.id.activity_code_tv_seconds, "field 'activityCodeTvSeconds'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityVerifiicationEtGetCode = Utils.findRequiredViewAsType(source, R.id.activity_verifiication_et_getcode, "field 'activityVerifiicationEtGetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnHeaderLeft, "field 'btnHeaderLeft' and method 'onViewClicked'");
    target.btnHeaderLeft = Utils.castView(view, R.id.btnHeaderLeft, "field 'btnHeaderLeft'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The overload without a View is used here, so the back button never reaches the id
        // switch.
        target.onViewClicked();
      }
    });
  }

  /**
   * Empty, so fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
