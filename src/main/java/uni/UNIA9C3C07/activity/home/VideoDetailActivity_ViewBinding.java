/*
 * Finds each view the activity needs in the inflated layout, casts it to the type the activity
 * expects and assigns it to the matching public field. The three clickable icons also get a click
 * listener that forwards to the activity's onViewClicked. A layout that lacks any of these ids
 * fails while binding, before the activity's own setup runs.
 */
package uni.UNIA9C3C07.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.live.R;
import com.view.MediumBoldTextView;
import com.za.lib.ui.kit.CircleImageView;

import uni.UNIA9C3C07.ui.view.MyVideoPlayer;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    View view;
    // findRequiredView throws with this description when the id is not in the layout, so a missing
    // view fails immediately instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.ivFinish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.ivFinish, "field 'ivFinish'", ImageView.class);
    // A debouncing listener drops repeat taps that come in quick succession, so a double tap does
    // not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids for ivClose and flHeader are resolved from the tuigroup R class, and every other id
    // from the live R class imported above.
    view = Utils.findRequiredView(source, com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, "field 'ivClose'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; each is still required and cast to the type
    // of its field.
    target.rlApplets = Utils.findRequiredViewAsType(source, R.id.rlApplets, "field 'rlApplets'", RelativeLayout.class);
    target.flHeader = Utils.findRequiredViewAsType(source, com.tencent.qcloud.tuikit.tuigroup.R.id.flHeader, "field 'flHeader'", FrameLayout.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'videoPlay'", MyVideoPlayer.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", MediumBoldTextView.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.llTeacher, "field 'llTeacher'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", MediumBoldTextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tvTeacher, "field 'tvTeacher'", MediumBoldTextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.tvTeacherMeeting = Utils.findRequiredViewAsType(source, R.id.tvTeacherMeeting, "field 'tvTeacherMeeting'", MediumBoldTextView.class);
    target.ivTeacherMeeting = Utils.findRequiredViewAsType(source, R.id.ivTeacherMeeting, "field 'ivTeacherMeeting'", CircleImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MediumBoldTextView.class);
  }

  /**
   * Unbinding does nothing, so the fields and click listeners stay set on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
