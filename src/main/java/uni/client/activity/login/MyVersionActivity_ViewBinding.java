package uni.client.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.za.lib.ui.kit.TitleBar2ButtonsView;

import butterknife.internal.Utils;

public class MyVersionActivity_ViewBinding implements Unbinder {
  @UiThread
  public MyVersionActivity_ViewBinding(MyVersionActivity target, View source) {
    // Ids are literals rather than R constants and must match the @BindView values in
    // MyVersionActivity.
    target.versionTitleBar = Utils.findRequiredViewAsType(source, 2131299161, "field 'versionTitleBar'", TitleBar2ButtonsView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, 2131299117, "field 'tv_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
