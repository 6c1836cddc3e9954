/*
 * Binds IntegralInfoActivity's four annotated fields to views in its layout; it attaches no click
 * handlers, so unbind only has to clear the fields.
 */
package uni.UNIA9C3C07.activity.mine.integral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class IntegralInfoActivity_ViewBinding implements Unbinder {
  private IntegralInfoActivity target;

  @UiThread
  public IntegralInfoActivity_ViewBinding(IntegralInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integralNumber, "field 'tvIntegralNumber'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntegralInfoActivity target = this.target;
    // A repeated unbind fails here, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.tvIntegralNumber = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
