/*
 * Looks up the WebView, title bar and progress bar in the source view and assigns them to the
 * target's fields. Each lookup throws if the id is missing or the view has the wrong type. No
 * click handlers are attached, and unbind clears nothing.
 */
package uni.UNIA9C3C07.activity.mine.agreement;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import butterknife.internal.Utils;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    // These assignments must finish before initView and initData run, because both use the fields
    // right away.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
