/*
 * Wires a LoginActivity to its inflated layout: the constructor finds each view by id inside
 * source, casts it to the declared widget type and stores it in the matching field of target.
 * Views that take clicks also get a debouncing listener that forwards to target.onViewClicked(v),
 * so the activity must tell them apart by v.getId(). Lookups run in field order on the UI thread.
 * A missing id or a wrong widget type stops the constructor with an exception whose message uses
 * the quoted description.
 */
package uni.client.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solvefen.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNIA9C3C07.ui.view.MediumBoldEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted text is used
    // only in the error message when the id is absent or the view is not a TextView.
    target.activityLoginTv = Utils.findRequiredViewAsType(source, R.id.activity_login_tv, "field 'activityLoginTv'", TextView.class);
    // One local is reused for every clickable view because each one is needed twice: once to cast
    // into the field and once to attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.activity_login_iv_delete, "field 'activityLoginIvDelete' and method 'onViewClicked'");
    target.activityLoginIvDelete = Utils.castView(view, R.id.activity_login_iv_delete, "field 'activityLoginIvDelete'", ImageView.class);
    // DebouncingOnClickListener shares one enabled flag across all such listeners and drops clicks
    // until the main thread re-enables it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_btn_sendcode, "field 'activityLoginBtnSendCode' and method 'onViewClicked'");
    target.activityLoginBtnSendCode = Utils.castView(view, R.id.activity_login_btn_sendcode, "field 'activityLoginBtnSendCode'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityLoginTvRadio = Utils.findRequiredViewAsType(source, R.id.activity_login_tv_radio, "field 'activityLoginTvRadio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_login_iv_radio, "field 'activityLoginIvRadio' and method 'onViewClicked'");
    target.activityLoginIvRadio = Utils.castView(view, R.id.activity_login_iv_radio, "field 'activityLoginIvRadio'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityLoginEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_login_et_phone, "field 'activityLoginEtPhone'", MediumBoldEditText.class);
    view = Utils.findRequiredView(source, R.id.tvPsw, "field 'tvPsw' and method 'onViewClicked'");
    target.tvPsw = Utils.castView(view, R.id.tvPsw, "field 'tvPsw'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field and id names differ here: selectText comes from R.id.text, and tvCode below comes from
    // activity_code_tv_seconds.
    view = Utils.findRequiredView(source, R.id.text, "field 'selectText' and method 'onViewClicked'");
    target.selectText = Utils.castView(view, R.id.text, "field 'selectText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_error_code = Utils.findRequiredViewAsType(source, R.id.tv_error_code, "field 'tv_error_code'", TextView.class);
    target.tv_error_phone = Utils.findRequiredViewAsType(source, R.id.tv_error_phone, "field 'tv_error_phone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", MediumBoldEditText.class);
    view = Utils.findRequiredView(source, R.id.code_delete, "field 'codeDelete' and method 'onViewClicked'");
    target.codeDelete = Utils.castView(view, R.id.code_delete, "field 'codeDelete'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_code_tv_seconds, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.activity_code_tv_seconds, "field 'tvCode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind has no body, so the fields and click listeners set above stay in place after it is
   * called.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
