/*
 * Binds the views of DocumentsFileDisplayActivity's layout into the activity's fields with
 * ButterKnife. It routes four clickable views to the activity's single onViewClicked handler,
 * which has to tell them apart by view id. The constructor must run after the layout is inflated,
 * because every lookup is a required one that fails if the id is missing from source.
 */
package uni.UNIA9C3C07.activity.documents;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import uk.co.senab.photoview.PhotoView;
import com.tencent.live.R;
import com.view.MediumBoldTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DocumentsFileDisplayActivity_ViewBinding implements Unbinder {
  @UiThread
  public DocumentsFileDisplayActivity_ViewBinding(final DocumentsFileDisplayActivity target, View source) {
    // Holds each view that needs both a field and a click listener, so the same instance is cast
    // and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlApplets = Utils.findRequiredViewAsType(source, R.id.rlApplets, "field 'rlApplets'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", RelativeLayout.class);
    target.ivFileType = Utils.findRequiredViewAsType(source, R.id.ivFileType, "field 'ivFileType'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", MediumBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.mTvJumpMore, "field 'mTvJumpMore' and method 'onViewClicked'");
    target.mTvJumpMore = Utils.castView(view, R.id.mTvJumpMore, "field 'mTvJumpMore'", MediumBoldTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvWaterBg = Utils.findRequiredViewAsType(source, R.id.tvWaterBg, "field 'tvWaterBg'", TextView.class);
    // Unlike most ids here, this one comes from the tuigroup module's R class; ivClose below takes
    // its id from the same class.
    target.bottomLayout = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuigroup.R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // ivMore and ivClose get click listeners only. No field holds them, so the activity reaches
    // them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
