/*
 * Fills MyVersionActivity's title bar and version label fields from source by id. Either id being
 * missing or of another type throws, and no click listeners are attached.
 */
package uni.client.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.za.lib.ui.kit.TitleBar2ButtonsView;

import butterknife.internal.Utils;
import uni.UNIA9C3C07.R;

public class MyVersionActivity_ViewBinding implements Unbinder {
  @UiThread
  public MyVersionActivity_ViewBinding(MyVersionActivity target, View source) {
    target.versionTitleBar = Utils.findRequiredViewAsType(source, R.id.versionTitleBar, "field 'versionTitleBar'", TitleBar2ButtonsView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  /**
   * Empty, so the two fields keep their views.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
