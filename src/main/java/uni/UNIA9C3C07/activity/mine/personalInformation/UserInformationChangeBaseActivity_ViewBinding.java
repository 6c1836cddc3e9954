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

/**
 * Binds the edit form of UserInformationChangeBaseActivity. Every click on this screen goes to
 * onViewClicked or onClicked together with the clicked view, so those handlers must tell the
 * sources apart by that view.
 */
public class UserInformationChangeBaseActivity_ViewBinding implements Unbinder {
  @UiThread
  public UserInformationChangeBaseActivity_ViewBinding(
      UserInformationChangeBaseActivity target, View source) {
    target.llTitleBar =
        Utils.findRequiredViewAsType(
            source, R.id.llTitleBar, "field 'llTitleBar'", TitleBar2ButtonsView.class);
    // tvImport, linearFirst, the fail views, iv_bg and the attendance views use the same ids and
    // field names as PersonalInformationAuditFirstActivity_ViewBinding, so renaming one of them
    // touches both bindings.
    View view =
        Utils.findRequiredView(
            source, 2131298927, "field 'tvImport' and method 'onViewClicked'");
    // Lookup, cast and listener all use one object, so the field and the click source are always
    // the same view. The quoted text names both, so it has to follow a rename of either.
    target.tvImport = Utils.castView(view, 2131298927, "field 'tvImport'", TextView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // Here onViewClicked receives the clicked view, while the audit screen's onViewClicked
            // takes none; the two targets declare different signatures.
            target.onViewClicked(p0);
          }
        });
    target.linearFirst =
        Utils.findRequiredViewAsType(
            source, 2131297523, "field 'linearFirst'", LinearLayout.class);
    target.tvTitleFail =
        Utils.findRequiredViewAsType(source, 2131299053, "field 'tvTitleFail'", TextView.class);
    target.tvContentFail =
        Utils.findRequiredViewAsType(
            source, 2131298815, "field 'tvContentFail'", TextView.class);
    target.frameFail =
        Utils.findRequiredViewAsType(source, 2131296996, "field 'frameFail'", FrameLayout.class);
    target.etContentName =
        Utils.findRequiredViewAsType(
            source, 2131296830, "field 'etContentName'", EditText.class);
    target.tvContentSex =
        Utils.findRequiredViewAsType(
            source, 2131298851, "field 'tvContentSex'", TextView.class);
    target.tvTitleDateBirth =
        Utils.findRequiredViewAsType(
            source, 2131299043, "field 'tvTitleDateBirth'", TextView.class);
    target.tvContentDateBirth =
        Utils.findRequiredViewAsType(
            source, 2131298809, "field 'tvContentDateBirth'", TextView.class);
    target.tvContentPoliticsStatus =
        Utils.findRequiredViewAsType(
            source, 2131298839, "field 'tvContentPoliticsStatus'", TextView.class);
    target.tvtContentMerriage =
        Utils.findRequiredViewAsType(
            source, 2131298831, "field 'tvtContentMerriage'", TextView.class);
    target.etContentNationality =
        Utils.findRequiredViewAsType(
            source, 2131296831, "field 'etContentNationality'", EditText.class);
    target.etContentIdCard =
        Utils.findRequiredViewAsType(
            source, 2131296826, "field 'etContentIdCard'", EditText.class);
    target.etContentCardType =
        Utils.findRequiredViewAsType(
            source, 2131296813, "field 'etContentCardType'", EditText.class);
    target.etContentPhone =
        Utils.findRequiredViewAsType(
            source, 2131296833, "field 'etContentPhone'", EditText.class);
    target.etContentAddress =
        Utils.findRequiredViewAsType(
            source, 2131296810, "field 'etContentAddress'", EditText.class);
    target.etContentNativePlace =
        Utils.findRequiredViewAsType(
            source, 2131296832, "field 'etContentNativePlace'", EditText.class);
    target.etContentResidenceAddress =
        Utils.findRequiredViewAsType(
            source,
            2131296838,
            "field 'etContentResidenceAddress'",
            EditText.class);
    target.etContentCompany =
        Utils.findRequiredViewAsType(
            source, 2131296814, "field 'etContentCompany'", EditText.class);
    target.tvContentEntryTime =
        Utils.findRequiredViewAsType(
            source, 2131298814, "field 'tvContentEntryTime'", TextView.class);
    target.etContentPositionPost =
        Utils.findRequiredViewAsType(
            source,
            2131296835,
            "field 'etContentPositionPost'",
            EditText.class);
    target.etContentPositionPay =
        Utils.findRequiredViewAsType(
            source, 2131296834, "field 'etContentPositionPay'", EditText.class);
    // The view at this id has to be an EditTextWithScrollView or a subclass of it, not a plain
    // EditText, for this typed lookup to match.
    target.etContentResponsibility =
        Utils.findRequiredViewAsType(
            source,
            2131296839,
            "field 'etContentResponsibility'",
            EditTextWithScrollView.class);
    // The local view is reused for each clickable row. Each listener is set on the object just
    // found, so reassigning view afterwards does not move the listener.
    view =
        Utils.findRequiredView(
            source, 2131298055, "field 'relaSex' and method 'onViewClicked'");
    target.relaSex = Utils.castView(view, 2131298055, "field 'relaSex'", RelativeLayout.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(
            source, 2131298015, "field 'realDateBirth' and method 'onViewClicked'");
    target.realDateBirth =
        Utils.castView(view, 2131298015, "field 'realDateBirth'", RelativeLayout.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(
            source, 2131298048, "field 'relaEntryTime' and method 'onViewClicked'");
    target.relaEntryTime =
        Utils.castView(view, 2131298048, "field 'relaEntryTime'", RelativeLayout.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.iv_bg = Utils.findRequiredViewAsType(source, 2131297317, "field 'iv_bg'", ImageView.class);
    target.tv_content_socail =
        Utils.findRequiredViewAsType(
            source, 2131298852, "field 'tv_content_socail'", TextView.class);
    // et_month and et_year are bound as plain fields with no listener, so any reaction to their
    // input has to be set up by the activity itself.
    target.et_month =
        Utils.findRequiredViewAsType(source, 2131296848, "field 'et_month'", EditText.class);
    target.et_year =
        Utils.findRequiredViewAsType(source, 2131296854, "field 'et_year'", EditText.class);
    target.imageRecycler =
        Utils.findRequiredViewAsType(
            source, 2131297123, "field 'imageRecycler'", RecyclerView.class);
    target.tv_content_endTime =
        Utils.findRequiredViewAsType(
            source, 2131298813, "field 'tv_content_endTime'", TextView.class);
    target.et_content_time =
        Utils.findRequiredViewAsType(
            source, 2131296842, "field 'et_content_time'", EditText.class);
    target.et_content_age =
        Utils.findRequiredViewAsType(
            source, 2131296811, "field 'et_content_age'", EditText.class);
    target.tv_content_idflag =
        Utils.findRequiredViewAsType(
            source, 2131298824, "field 'tv_content_idflag'", TextView.class);
    target.tv_content_idCardStart =
        Utils.findRequiredViewAsType(
            source, 2131298821, "field 'tv_content_idCardStart'", TextView.class);
    target.tv_content_idCardEnd =
        Utils.findRequiredViewAsType(
            source, 2131298820, "field 'tv_content_idCardEnd'", TextView.class);
    target.tv_content_contractStartTime =
        Utils.findRequiredViewAsType(
            source,
            2131298808,
            "field 'tv_content_contractStartTime'",
            TextView.class);
    target.tv_content_contractEndTime =
        Utils.findRequiredViewAsType(
            source,
            2131298807,
            "field 'tv_content_contractEndTime'",
            TextView.class);
    target.tv_content_householdCategory =
        Utils.findRequiredViewAsType(
            source, 2131298818, "field 'tv_content_householdCategory'", TextView.class);
    target.tv_content_payFormalTime =
        Utils.findRequiredViewAsType(
            source, 2131298835, "field 'tv_content_payFormalTime'", TextView.class);
    target.et_content_email =
        Utils.findRequiredViewAsType(
            source, 2131296817, "field 'et_content_email'", EditText.class);
    target.et_content_bankOpen =
        Utils.findRequiredViewAsType(
            source, 2131296812, "field 'et_content_bankOpen'", EditText.class);
    target.et_content_salaryCard =
        Utils.findRequiredViewAsType(
            source, 2131296840, "field 'et_content_salaryCard'", EditText.class);
    view =
        Utils.findRequiredView(
            source, 2131298016, "field 'real_idCardEnd' and method 'onViewClicked'");
    target.real_idCardEnd =
        Utils.castView(view, 2131298016, "field 'real_idCardEnd'", RelativeLayout.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    // The attendance views go to onClicked rather than onViewClicked, so the attendance actions
    // and the form rows are handled in separate methods.
    view =
        Utils.findRequiredView(
            source, 2131298766, "field 'tvAttendanceLook' and method 'onClicked'");
    target.tvAttendanceLook =
        Utils.castView(
            view, 2131298766, "field 'tvAttendanceLook'", TextView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, 2131297224, "field 'ivAttendanceDelete' and method 'onClicked'");
    target.ivAttendanceDelete =
        Utils.castView(view, 2131297224, "field 'ivAttendanceDelete'", ImageView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    target.ivAttendance =
        Utils.findRequiredViewAsType(source, 2131297223, "field 'ivAttendance'", ImageView.class);
    view =
        Utils.findRequiredView(
            source,
            2131297220,
            "field 'ivAddAttendance' and method 'onClicked'");
    target.ivAddAttendance =
        Utils.castView(
            view, 2131297220, "field 'ivAddAttendance'", ImageView.class);
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
    target.llAttendance =
        Utils.findRequiredViewAsType(
            source, 2131297547, "field 'llAttendance'", LinearLayout.class);
    // From here on, views are bound only for their click and are kept in no field. onViewClicked
    // reaches them only through the view it receives.
    view =
        Utils.findRequiredView(source, 2131298053, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298046, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298045, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298050, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298017, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298051, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298052, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298054, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298056, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view =
        Utils.findRequiredView(source, 2131298047, "method 'onViewClicked'");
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
