/*
 * Connects a HomeMineFragment to its inflated layout. The constructor looks up each required view
 * under the source root by resource id, casts it to its declared widget type and stores it in the
 * fragment's field. The eleven clickable views also get a debounced click listener that forwards
 * to the fragment's single onViewClicked. unbind reverses this by detaching those listeners and
 * nulling every bound field, and it may run only once per binding. The constructor runs on the UI
 * thread and needs a source that already contains every id listed here.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.live.R;

public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is held only so unbind can reach those fields, and it
   * is set to null there to mark the binding as spent.
   */
  private HomeMineFragment target;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has
   * another class, and the quoted description names the field in the message. A layout change that
   * drops or retypes any of these ids therefore fails here rather than later as a null field.
   */
  @UiThread
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener, because the
    // listener is set on the uncast view after the cast.
    View view;
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon' and method 'onViewClicked'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", ImageView.class);
    // Every listener in this constructor passes the clicked view to the same onViewClicked, so the
    // fragment tells the eleven views apart by their ids. The debouncing base class drops clicks
    // that arrive before its reset, posted to the main thread, has run, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the next listener are display-only and are bound without click
    // handling.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.fragment_mine_tv_id = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_id, "field 'fragment_mine_tv_id'", TextView.class);
    target.fragment_mine_tv_realstatus = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_realstatus, "field 'fragment_mine_tv_realstatus'", TextView.class);
    target.fragment_mine_iv_fail = Utils.findRequiredViewAsType(source, R.id.fragment_mine_iv_fail, "field 'fragment_mine_iv_fail'", ImageView.class);
    target.userStatus = Utils.findRequiredViewAsType(source, R.id.user_status, "field 'userStatus'", ImageView.class);
    // The fragmentMineRelaJifen field takes the view with id fragment_mine_ya_jifen, so a rename
    // on either side must be mirrored here.
    view = Utils.findRequiredView(source, R.id.fragment_mine_ya_jifen, "field 'fragmentMineRelaJifen' and method 'onViewClicked'");
    target.fragmentMineRelaJifen = Utils.castView(view, R.id.fragment_mine_ya_jifen, "field 'fragmentMineRelaJifen'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_rela_smrz, "field 'fragmentMineRelaSmrz' and method 'onViewClicked'");
    target.fragmentMineRelaSmrz = Utils.castView(view, R.id.fragment_mine_rela_smrz, "field 'fragmentMineRelaSmrz'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_rela_xysm, "field 'fragmentMineRelaXysm' and method 'onViewClicked'");
    target.fragmentMineRelaXysm = Utils.castView(view, R.id.fragment_mine_rela_xysm, "field 'fragmentMineRelaXysm'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_rela_lxwm, "field 'fragmentMineRelaLxwm' and method 'onViewClicked'");
    target.fragmentMineRelaLxwm = Utils.castView(view, R.id.fragment_mine_rela_lxwm, "field 'fragmentMineRelaLxwm'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ucropFrame = Utils.findRequiredViewAsType(source, R.id.ucrop_frame, "field 'ucropFrame'", FrameLayout.class);
    // The id iv_icon_normal_grxx feeds the field ivIconNoraml. The field is assigned directly, so
    // its name here must match the fragment's declaration exactly.
    view = Utils.findRequiredView(source, R.id.iv_icon_normal_grxx, "field 'ivIconNoraml' and method 'onViewClicked'");
    target.ivIconNoraml = Utils.castView(view, R.id.iv_icon_normal_grxx, "field 'ivIconNoraml'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentMineIvFailGrxx = Utils.findRequiredViewAsType(source, R.id.fragment_mine_iv_fail_grxx, "field 'fragmentMineIvFailGrxx'", ImageView.class);
    target.fragmentMineTvRealstatusGrxx = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_realstatus_grxx, "field 'fragmentMineTvRealstatusGrxx'", TextView.class);
    target.ivRightGrxx = Utils.findRequiredViewAsType(source, R.id.iv_right_grxx, "field 'ivRightGrxx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_rela_grxx, "field 'fragmentMineRelaGrxx' and method 'onViewClicked'");
    target.fragmentMineRelaGrxx = Utils.castView(view, R.id.fragment_mine_rela_grxx, "field 'fragmentMineRelaGrxx'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onViewClicked'");
    target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrCode, "field 'iv_qrCode' and method 'onViewClicked'");
    target.iv_qrCode = Utils.castView(view, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_state, "field 'fragment_mine_state' and method 'onViewClicked'");
    target.fragment_mine_state = Utils.castView(view, R.id.fragment_mine_state, "field 'fragment_mine_state'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment_mine_tv_state = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tv_state, "field 'fragment_mine_tv_state'", TextView.class);
    target.fragment_mine_image_state = Utils.findRequiredViewAsType(source, R.id.fragment_mine_image_state, "field 'fragment_mine_image_state'", ImageView.class);
    // This row and iv_qrCode above both forward to onViewClicked, so the handler can receive
    // either view.
    view = Utils.findRequiredView(source, R.id.fragment_mine_rela_qrcode, "field 'fragment_mine_rela_qrcode' and method 'onViewClicked'");
    target.fragment_mine_rela_qrcode = Utils.castView(view, R.id.fragment_mine_rela_qrcode, "field 'fragment_mine_rela_qrcode'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reading and nulling this.target first makes a second call throw instead of touching fields
   * that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed while the field references still exist, because doing it after the
    // nulling below would throw NullPointerException. The same eleven views that received
    // listeners in the constructor are detached here.
    target.userIcon.setOnClickListener(null);
    target.fragmentMineRelaJifen.setOnClickListener(null);
    target.fragmentMineRelaSmrz.setOnClickListener(null);
    target.fragmentMineRelaXysm.setOnClickListener(null);
    target.fragmentMineRelaLxwm.setOnClickListener(null);
    target.ivIconNoraml.setOnClickListener(null);
    target.fragmentMineRelaGrxx.setOnClickListener(null);
    target.rl_setting.setOnClickListener(null);
    target.iv_qrCode.setOnClickListener(null);
    target.fragment_mine_state.setOnClickListener(null);
    target.fragment_mine_rela_qrcode.setOnClickListener(null);

    // Every view reference is dropped, so the fragment no longer holds these widgets after its
    // view hierarchy goes away. Any fragment code that reads these fields afterwards sees null.
    target.userIcon = null;
    target.userName = null;
    target.fragment_mine_tv_id = null;
    target.fragment_mine_tv_realstatus = null;
    target.fragment_mine_iv_fail = null;
    target.userStatus = null;
    target.fragmentMineRelaJifen = null;
    target.fragmentMineRelaSmrz = null;
    target.fragmentMineRelaXysm = null;
    target.fragmentMineRelaLxwm = null;
    target.ivRight = null;
    target.ucropFrame = null;
    target.ivIconNoraml = null;
    target.fragmentMineIvFailGrxx = null;
    target.fragmentMineTvRealstatusGrxx = null;
    target.ivRightGrxx = null;
    target.fragmentMineRelaGrxx = null;
    target.rl_setting = null;
    target.iv_qrCode = null;
    target.fragment_mine_state = null;
    target.fragment_mine_tv_state = null;
    target.fragment_mine_image_state = null;
    target.fragment_mine_rela_qrcode = null;
  }
}
