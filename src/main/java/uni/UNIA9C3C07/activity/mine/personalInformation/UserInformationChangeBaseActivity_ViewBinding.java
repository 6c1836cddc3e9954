/*
 * Fills the fields of an activity with views looked up by ID in its root view and routes taps to
 * two handlers on the target. Text inputs, text labels, the title bar, a failure notice frame and
 * an image list are stored in fields. Clickable rows forward to onViewClicked(View) and the
 * attendance controls forward to onClicked(View). Both handlers receive the tapped view, so the
 * activity must branch on its ID. All work happens once, in the constructor on the main thread.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import uni.UNIA9C3C07.ui.view.EditTextWithScrollView;

public class UserInformationChangeBaseActivity_ViewBinding implements Unbinder {
  /**
   * Lookups run strictly top to bottom. A missing ID or a wrong widget type throws
   * IllegalStateException at that statement, so fields and listeners after it stay unset while
   * earlier ones remain. Each description string only feeds that error message.
   */
  @UiThread
  public UserInformationChangeBaseActivity_ViewBinding(
      UserInformationChangeBaseActivity target, View source) {
    target.llTitleBar =
        Utils.findRequiredViewAsType(
            source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    // Fetched untyped so the same instance can be cast into tvImport and then given a listener.
    // The local view is reused for every later view that is both stored and clickable.
    View view =
        Utils.findRequiredView(
            source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    // Unlike PersonalInformationAuditFirstActivity_ViewBinding, this handler passes the clicked
    // view. tvImport therefore shares onViewClicked(View) with the row taps and must be told apart
    // by its ID.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.linearFirst =
        Utils.findRequiredViewAsType(
            source, R.id.linear_first, "field 'linearFirst'", LinearLayout.class);
    target.tvTitleFail =
        Utils.findRequiredViewAsType(source, R.id.tv_title_fail, "field 'tvTitleFail'", TextView.class);
    target.tvContentFail =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_fail, "field 'tvContentFail'", TextView.class);
    target.frameFail =
        Utils.findRequiredViewAsType(source, R.id.frame_fail, "field 'frameFail'", FrameLayout.class);
    // The form inputs from here through etContentResponsibility are only stored; this binding
    // attaches no listener to them.
    target.etContentName =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_name, "field 'etContentName'", EditText.class);
    target.tvContentSex =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_sex, "field 'tvContentSex'", TextView.class);
    target.tvTitleDateBirth =
        Utils.findRequiredViewAsType(
            source, R.id.tv_title_dateBirth, "field 'tvTitleDateBirth'", TextView.class);
    target.tvContentDateBirth =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_dateBirth, "field 'tvContentDateBirth'", TextView.class);
    target.tvContentPoliticsStatus =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_politicsStatus, "field 'tvContentPoliticsStatus'", TextView.class);
    // Field name and ID are spelled differently, and both must stay in step with the activity and
    // the layout for the lookup and assignment to succeed.
    target.tvtContentMerriage =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_merriage, "field 'tvtContentMerriage'", TextView.class);
    target.etContentNationality =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_nationality, "field 'etContentNationality'", EditText.class);
    target.etContentIdCard =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_idCard, "field 'etContentIdCard'", EditText.class);
    target.etContentCardType =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_cardType, "field 'etContentCardType'", EditText.class);
    target.etContentPhone =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_phone, "field 'etContentPhone'", EditText.class);
    target.etContentAddress =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_address, "field 'etContentAddress'", EditText.class);
    target.etContentNativePlace =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_nativePlace, "field 'etContentNativePlace'", EditText.class);
    target.etContentResidenceAddress =
        Utils.findRequiredViewAsType(
            source,
            R.id.et_content_residenceAddress,
            "field 'etContentResidenceAddress'",
            EditText.class);
    target.etContentCompany =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_company, "field 'etContentCompany'", EditText.class);
    target.tvContentEntryTime =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_entryTime, "field 'tvContentEntryTime'", TextView.class);
    target.etContentPositionPost =
        Utils.findRequiredViewAsType(
            source,
            R.id.et_content_positionPost,
            "field 'etContentPositionPost'",
            EditText.class);
    target.etContentPositionPay =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_positionPay, "field 'etContentPositionPay'", EditText.class);
    // The cast target is EditTextWithScrollView, so the layout must inflate that class or a
    // subclass of it. A plain EditText at this ID makes the cast throw.
    target.etContentResponsibility =
        Utils.findRequiredViewAsType(
            source,
            R.id.et_content_responsibility,
            "field 'etContentResponsibility'",
            EditTextWithScrollView.class);
    // relaSex, realDateBirth, relaEntryTime and real_idCardEnd are both stored and clickable. Each
    // description lists the field and the method, so an error names both.
    view =
        Utils.findRequiredView(
            source, R.id.relaSex, "field 'relaSex' and method 'onViewClicked'");
    target.relaSex = Utils.castView(view, R.id.relaSex, "field 'relaSex'", RelativeLayout.class);
    // The debouncing listener ignores a click that comes before clicks are re-enabled on the main
    // thread. That flag is shared by all such listeners, so quick taps on two different rows still
    // produce only one handler call.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.realDateBirth, "field 'realDateBirth' and method 'onViewClicked'");
    target.realDateBirth =
        Utils.castView(view, R.id.realDateBirth, "field 'realDateBirth'", RelativeLayout.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.relaEntryTime, "field 'relaEntryTime' and method 'onViewClicked'");
    target.relaEntryTime =
        Utils.castView(view, R.id.relaEntryTime, "field 'relaEntryTime'", RelativeLayout.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    // A second block of plain fields, again without listeners. Each snake_case field name matches
    // its ID exactly.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_content_socail =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_socail, "field 'tv_content_socail'", TextView.class);
    target.et_month =
        Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", EditText.class);
    target.et_year =
        Utils.findRequiredViewAsType(source, R.id.et_year, "field 'et_year'", EditText.class);
    // imageRecycler is only stored; no adapter or layout manager is set on it here.
    target.imageRecycler =
        Utils.findRequiredViewAsType(
            source, R.id.imageRecycler, "field 'imageRecycler'", RecyclerView.class);
    target.tv_content_endTime =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_endTime, "field 'tv_content_endTime'", TextView.class);
    target.et_content_time =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_time, "field 'et_content_time'", EditText.class);
    target.et_content_age =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_age, "field 'et_content_age'", EditText.class);
    target.tv_content_idflag =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_idflag, "field 'tv_content_idflag'", TextView.class);
    target.tv_content_idCardStart =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_idCardStart, "field 'tv_content_idCardStart'", TextView.class);
    target.tv_content_idCardEnd =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_idCardEnd, "field 'tv_content_idCardEnd'", TextView.class);
    target.tv_content_contractStartTime =
        Utils.findRequiredViewAsType(
            source,
            R.id.tv_content_contractStartTime,
            "field 'tv_content_contractStartTime'",
            TextView.class);
    target.tv_content_contractEndTime =
        Utils.findRequiredViewAsType(
            source,
            R.id.tv_content_contractEndTime,
            "field 'tv_content_contractEndTime'",
            TextView.class);
    target.tv_content_householdCategory =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_householdCategory, "field 'tv_content_householdCategory'", TextView.class);
    target.tv_content_payFormalTime =
        Utils.findRequiredViewAsType(
            source, R.id.tv_content_payFormalTime, "field 'tv_content_payFormalTime'", TextView.class);
    target.et_content_email =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_email, "field 'et_content_email'", EditText.class);
    target.et_content_bankOpen =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_bankOpen, "field 'et_content_bankOpen'", EditText.class);
    target.et_content_salaryCard =
        Utils.findRequiredViewAsType(
            source, R.id.et_content_salaryCard, "field 'et_content_salaryCard'", EditText.class);
    // real_idCardEnd is stored and clickable, while real_idCardStart further down is clickable
    // only and has no field.
    view =
        Utils.findRequiredView(
            source, R.id.real_idCardEnd, "field 'real_idCardEnd' and method 'onViewClicked'");
    target.real_idCardEnd =
        Utils.castView(view, R.id.real_idCardEnd, "field 'real_idCardEnd'", RelativeLayout.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    // The look text, delete icon and add icon each forward to onClicked(View) with the tapped
    // view. The same IDs are bound the same way in
    // PersonalInformationAuditFirstActivity_ViewBinding.
    view =
        Utils.findRequiredView(
            source, R.id.tv_attendance_look, "field 'tvAttendanceLook' and method 'onClicked'");
    target.tvAttendanceLook =
        Utils.castView(
            view, R.id.tv_attendance_look, "field 'tvAttendanceLook'", TextView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.iv_attendance_delete, "field 'ivAttendanceDelete' and method 'onClicked'");
    target.ivAttendanceDelete =
        Utils.castView(view, R.id.iv_attendance_delete, "field 'ivAttendanceDelete'", ImageView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    // ivAttendance and llAttendance are stored without a listener.
    target.ivAttendance =
        Utils.findRequiredViewAsType(source, R.id.iv_attendance, "field 'ivAttendance'", ImageView.class);
    view =
        Utils.findRequiredView(
            source,
            R.id.iv_add_attendance,
            "field 'ivAddAttendance' and method 'onClicked'");
    target.ivAddAttendance =
        Utils.castView(
            view, R.id.iv_add_attendance, "field 'ivAddAttendance'", ImageView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    target.llAttendance =
        Utils.findRequiredViewAsType(
            source, R.id.ll_attendance, "field 'llAttendance'", LinearLayout.class);
    // From here on, the rows are bound for clicks only. No field keeps them and the description
    // names just the method. Each tap reaches onViewClicked(View), where the passed view's ID is
    // the only way to tell these rows apart from each other and from the stored ones above.
    view =
        Utils.findRequiredView(source, R.id.relaPayFormalTime, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    // The contract start and end rows are separate views but reach the same handler, so the ID
    // decides which one was tapped.
    view =
        Utils.findRequiredView(source, R.id.relaContractStartTime, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.relaContractEndTime, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.relaHousehold, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.real_idCardStart, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.relaIdflag, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.relaMarriage, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.relaPoliticsStatus, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, R.id.relaSocail, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    // This is the last row bound. Once the constructor returns, every stored field is non-null,
    // because any failed lookup would have thrown instead.
    view =
        Utils.findRequiredView(source, R.id.relaEndTime, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  @CallSuper
  @Override
  public void unbind() {
    // No references are kept, so there is nothing to release.
  }
}
