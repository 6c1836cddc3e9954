/*
 * Binds KeFuActivity's back icon into its field and attaches debouncing click listeners to the
 * back icon and the hidden tap view, both calling onViewClicked. Binding throws if either id is
 * missing. unbind is empty.
 */
package uni.UNIA9C3C07.activity.mine.feedBack;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KeFuActivity_ViewBinding implements Unbinder {
  @UiThread
  public KeFuActivity_ViewBinding(KeFuActivity target, View source) {
    View view;
    // The back icon is stored in a field and also gets a listener, so it needs both the lookup and
    // the cast.
    view = Utils.findRequiredView(source, R.id.activitu_kefu_back, "field 'activituKefuBack' and method 'onViewClicked'");
    target.activituKefuBack = Utils.castView(view, R.id.activitu_kefu_back, "field 'activituKefuBack'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tap view has no field and is looked up only for its listener. Debouncing can drop taps
    // that come faster than the main thread resets it, so not every fast tap is counted toward the
    // six.
    view = Utils.findRequiredView(source, R.id.activitu_kefu_miao, "method 'onViewClicked'");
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
