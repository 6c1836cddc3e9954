/*
 * Looks up each required child of the activity's root view by resource ID, casts it to the
 * declared widget type and stores it in the matching field of the target activity. It then
 * attaches click listeners that forward taps back into the activity. All of this runs once, in
 * statement order, inside the constructor, so the target's fields are filled before any listener
 * can fire. unbind releases nothing and leaves the fields set on the target.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class PersonalInformationAuditFirstActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the main thread with source as the inflated root. A missing ID, or a view of
   * another type, makes the lookup throw IllegalStateException naming the field from the
   * description string. Fields assigned before that statement stay set and later ones are left
   * empty.
   */
  @UiThread
  public PersonalInformationAuditFirstActivity_ViewBinding(
      PersonalInformationAuditFirstActivity target, View source) {
    target.llTitleBar =
        Utils.findRequiredViewAsType(
            source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    target.mRecyclerViewBase =
        Utils.findRequiredViewAsType(
            source, R.id.mRecyclerViewBase, "field 'mRecyclerViewBase'", RecyclerView.class);
    target.mRecyclerViewPerson =
        Utils.findRequiredViewAsType(
            source, R.id.mRecyclerViewPerson, "field 'mRecyclerViewPerson'", RecyclerView.class);
    target.mRecyclerViewSocial =
        Utils.findRequiredViewAsType(
            source, R.id.mRecyclerViewSocial, "field 'mRecyclerViewSocial'", RecyclerView.class);
    // Looked up untyped first because the same view both fills tvImport and receives a listener.
    // The description names both uses, so a failed lookup reports each.
    View view =
        Utils.findRequiredView(
            source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // and that flag is shared by every such listener, so a rapid double tap calls onViewClicked
    // once. This handler calls the no-argument form, unlike the attendance views below.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked();
          }
        });
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.linearlayoutEducation =
        Utils.findRequiredViewAsType(
            source,
            R.id.linearlayout_education,
            "field 'linearlayoutEducation'",
            LinearLayout.class);
    target.addEduLinear =
        Utils.findRequiredViewAsType(source, R.id.add_edu_linear, "field 'addEduLinear'", LinearLayout.class);
    target.linearFirst =
        Utils.findRequiredViewAsType(
            source, R.id.linear_first, "field 'linearFirst'", LinearLayout.class);
    target.frameFail =
        Utils.findRequiredViewAsType(source, R.id.frame_fail, "field 'frameFail'", FrameLayout.class);
    target.tvTitleFail =
        Utils.findRequiredViewAsType(source, R.id.tv_title_fail, "field 'tvTitleFail'", TextView.class);
    target.tvContentFail =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_fail, "field 'tvContentFail'", TextView.class);
    // The three attendance controls reuse one local and one handler, onClicked(View). The handler
    // receives the tapped view, so the activity can tell them apart by its ID.
    View view2 =
        Utils.findRequiredView(
            source, R.id.tv_attendance_look, "field 'tvAttendanceLook' and method 'onClicked'");
    target.tvAttendanceLook =
        Utils.castView(
            view2, R.id.tv_attendance_look, "field 'tvAttendanceLook'", TextView.class);
    view2.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    view2 = Utils.findRequiredView(source, R.id.iv_attendance_delete, "field 'ivAttendanceDelete' and method 'onClicked'");
    target.ivAttendanceDelete =
        Utils.castView(view2, R.id.iv_attendance_delete, "field 'ivAttendanceDelete'", ImageView.class);
    view2.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    // Stored only, with no listener, between the delete and add icons that are both clickable.
    target.ivAttendance =
        Utils.findRequiredViewAsType(source, R.id.iv_attendance, "field 'ivAttendance'", ImageView.class);
    view2 =
        Utils.findRequiredView(
            source,
            R.id.iv_add_attendance,
            "field 'ivAddAttendance' and method 'onClicked'");
    target.ivAddAttendance =
        Utils.castView(
            view2, R.id.iv_add_attendance, "field 'ivAddAttendance'", ImageView.class);
    view2.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    target.llAttendance =
        Utils.findRequiredViewAsType(
            source, R.id.ll_attendance, "field 'llAttendance'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
