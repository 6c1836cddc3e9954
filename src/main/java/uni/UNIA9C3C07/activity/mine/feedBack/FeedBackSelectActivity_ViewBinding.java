/*
 * Binds FeedBackSelectActivity's title bar and its two feedback rows into the target's fields.
 * Both rows get debouncing listeners that call onViewClicked. Binding throws if any required id is
 * missing or is not the expected type. unbind is empty, so nothing is cleared when the screen
 * closes.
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

public class FeedBackSelectActivity_ViewBinding implements Unbinder {
  @UiThread
  public FeedBackSelectActivity_ViewBinding(FeedBackSelectActivity target, View source) {
    // Only a field is set for the title bar here. Its left-button action comes from initView.
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    View view;
    // The first row is looked up once, then used for both the field assignment and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_feedback_rela_tsfk, "field 'activityFeedbackRelaTsfk' and method 'onViewClicked'");
    target.activityFeedbackRelaTsfk = Utils.castView(view, R.id.activity_feedback_rela_tsfk, "field 'activityFeedbackRelaTsfk'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second row gets the same handling, so both rows reach the same onViewClicked, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.activity_feedback_rela_rjgn, "field 'activityFeedbackRelaRjgn' and method 'onViewClicked'");
    target.activityFeedbackRelaRjgn = Utils.castView(view, R.id.activity_feedback_rela_rjgn, "field 'activityFeedbackRelaRjgn'", RelativeLayout.class);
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
