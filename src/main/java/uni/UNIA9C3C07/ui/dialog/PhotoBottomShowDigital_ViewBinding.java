/*
 * Binds three TextViews of a PhotoBottomShowDigital to its fields and routes their clicks to its
 * onViewClicked methods. Each view is looked up by id in source, cast to TextView and given a
 * ButterKnife debouncing click listener. The constructor is meant for the UI thread, once source
 * holds those ids.
 */
package uni.UNIA9C3C07.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.live.R;

public class PhotoBottomShowDigital_ViewBinding implements Unbinder {
  @UiThread
  public PhotoBottomShowDigital_ViewBinding(final PhotoBottomShowDigital target, View source) {
    View view;
    // findRequiredView throws an exception naming the field if camera_text is missing from source.
    view = Utils.findRequiredView(source, R.id.camera_text, "field 'cameraText' and method 'onViewClicked'");
    target.cameraText = Utils.castView(view, R.id.camera_text, "field 'cameraText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_text, "field 'photoText' and method 'onViewClicked'");
    target.photoText = Utils.castView(view, R.id.photo_text, "field 'photoText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view calls the no-argument onViewClicked first and then the one taking the
    // clicked view, so both handlers run on each tap.
    view = Utils.findRequiredView(source, R.id.cancle_text, "field 'cancleText', method 'onViewClicked', and method 'onViewClicked'");
    target.cancleText = Utils.castView(view, R.id.cancle_text, "field 'cancleText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The body is empty, so the fields and click listeners set in the constructor stay in place
   * after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
