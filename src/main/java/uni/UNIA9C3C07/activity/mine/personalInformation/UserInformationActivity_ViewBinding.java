/*
 * Finds the title bar and a parent layout under the activity's root view and stores them in the
 * target's fields, throwing if either ID is absent or holds another widget type; no click handlers
 * are attached.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class UserInformationActivity_ViewBinding implements Unbinder {
  @UiThread
  public UserInformationActivity_ViewBinding(UserInformationActivity target, View source) {
    target.llTitleBar =
        Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    // Field name and resource ID differ here: linearLayout is filled from linearlayout_father.
    target.linearLayout =
        Utils.findRequiredViewAsType(source, R.id.linearlayout_father, "field 'linearLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
