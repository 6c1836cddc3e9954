/*
 * Binds the layout's navigation bar view into HomeActivity's field for ButterKnife.
 */
package uni.UNIA9C3C07.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.next.easynavigation.view.EasyNavigationBar;

import butterknife.internal.Utils;
import uni.UNIA9C3C07.R;

public class HomeActivity_ViewBinding implements Unbinder {
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // The required lookup throws, naming the field, if the layout has no view with this id.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
  }
}
