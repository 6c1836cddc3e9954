/*
 * Fills in and submits the staff information form against the test server, once as a first
 * submission and once as a resubmission of a refused record. pick clicks an opener, sets the first
 * wheel of the dialog it shows and presses 确定. album answers the album request with a generated
 * PNG. row fetches a laid-out row, layOut makes every row of the three lists exist, and info finds
 * a stored record in the server's staffInfos by pid. Each submit waits for the form to finish and
 * then reads what the server stored.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.util2.ClickThrottle;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.ui.dialog.PhotoBottomShow;

/** The staff form the first time: it starts from what the organization knows, a missing field stops the submit, filled in with its pickers and photos it reaches the server; refused, it shows the reason and the saved record and sends it again. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationAuditFirstActivityTest {

    /**
     * Adds the view and then, depth first, each of its descendants, so out lists the whole tree in
     * pre-order.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Opens the picker that the view opens, turns its first wheel to the item (-1 leaves it) and confirms. */
    private static void pick(View opener, int item) {
        // The opener shows the picker as the latest dialog, which is how the helper finds it
        // through ShadowDialog.
        opener.performClick();
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        // Only the first WheelView in tree order is set. item becomes -1 after it, so later wheels
        // keep their current value, as every wheel does when item starts at -1.
        for (View v : views) if (item >= 0 && v instanceof WheelView) { ((WheelView) v).setCurrentItem(item); item = -1; }
        // Every TextView whose text is 确定 is clicked, which confirms the picker.
        for (View v : views) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        // Idling lets the form apply the picked value before the caller reads it.
        TestApp.idle();
    }

    /** Chooses the album in the photo sheet that the view opens and picks the file there. */
    private static void album(PersonalInformationAuditFirstActivity form, View opener, File file) {
        opener.performClick();
        TestApp.idle();
        List<Fragment> fragments = form.getSupportFragmentManager().getFragments();
        // Only PhotoBottomShow fragments are touched, and their photo_text item is the album
        // choice.
        for (Fragment f : fragments) if (f instanceof PhotoBottomShow) f.getView().findViewById(R.id.photo_text).performClick();
        TestApp.idle();
        // The album choice started an activity for result, which is answered with RESULT_OK and
        // the file's URI.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static View row(RecyclerView list, int position) {
        // Returns null for a position that has no laid-out view, which is why the tests call
        // layOut first.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Scans staffInfos in order for a matching pid and returns null if there is none.
     */
    private static JsonObject info(String pid) {
        for (JsonElement e : TestApp.server.state().getAsJsonArray("staffInfos"))
            if (pid.equals(e.getAsJsonObject().get("pid").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private static void layOut(PersonalInformationAuditFirstActivity form) {
        // all rows of the form's lists laid out at once and kept so, as scrolling the form would bring each into view
        for (View list : new View[]{form.mRecyclerViewBase, form.mRecyclerViewPerson, form.mRecyclerViewSocial}) {
            // The 30000 px height is set in the layout params as well, since a later layout pass
            // measures from them.
            list.getLayoutParams().height = 30000;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 30000);
        }
    }

    @Test
    public void firstTimeFormMissingFieldThenSubmit() throws Exception {
        TestApp.start();
        // The record read back at the end is the one under pid 10004.
        TestApp.logIn("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalInformationAuditFirstActivity form = (PersonalInformationAuditFirstActivity) TestApp.open(
                new Intent(RuntimeEnvironment.getApplication(), PersonalInformationAuditFirstActivity.class).putExtra("staffStatus", 1));
        // baseAdapter exists only once the server's data has arrived, so layout waits for it.
        TestApp.waitFor(() -> form.baseAdapter != null);
        layOut(form);
        // Prefilled from the server: row 0 holds the name and row 17 the company.
        assertEquals("赵敏", form.baseAdapter.getData().get(0).getContentText());
        assertEquals("星海科技有限公司", form.baseAdapter.getData().get(17).getContentText());

        RecyclerView base = form.mRecyclerViewBase;
        // Row 1 is sex, and wheel item 1 is 女.
        pick(row(base, 1), 1);
        assertEquals("女", ((TextView) row(base, 1).findViewById(R.id.tv_content)).getText().toString());
        // Sleeps past ClickThrottle.INTERVAL_MS so that the submit click is not dropped as a
        // repeat of the picker's clicks.
        Thread.sleep(ClickThrottle.INTERVAL_MS + 100);
        form.findViewById(R.id.tv_import).performClick();
        // Birth date is the first required field still empty, so its toast is shown and nothing is
        // sent.
        assertEquals("请选择出生年月", TestApp.lastToast());

        pick(row(base, 2), -1); // birth, today
        pick(row(base, 4), 2); // 党员
        pick(row(base, 5), 1); // 未婚
        pick(row(base, 8), 0); // the ID is valid for good
        assertEquals("长期有效", form.baseAdapter.idCardEndTv.getText().toString());
        pick(row(base, 16), 2); // 外阜城镇
        for (int position : new int[]{10, 18, 20, 21, 22}) pick(row(base, position), -1); // dates, today
        // The first row of the social list is a date picker, left on today.
        pick(row(form.mRecyclerViewSocial, 0), -1);
        // Free-text fields are set through the adapters' EditTexts, which the submit reads.
        form.baseAdapter.et_nation.setText("汉族");
        form.baseAdapter.et_address.setText("北京市丰台区丽泽路1号");
        form.baseAdapter.et_nativePlace.setText("河北");
        form.baseAdapter.et_location.setText("河北省保定市");
        form.baseAdapter.et_positionPost.setText("出纳");
        form.baseAdapter.et_positionPay.setText("7000");
        form.baseAdapter.et_bankOfDeposit.setText("农业银行");
        form.baseAdapter.et_salaryCardNo.setText("6228480000000004");
        form.baseAdapter.et_responsibility.setText("负责现金收付");
        form.adapter.et_year.setText("1");
        form.adapter.et_month.setText("6");
        // viewHolders holds one education entry, and its start and end dates use the same picker
        // helper.
        PersonalInformationAuditFirstActivity.EducationViewHolder school = form.viewHolders.get(0);
        school.schoolNameInput.setText("河北大学");
        school.majorInput.setText("财务管理");
        school.educationInput.setText("本科");
        pick(school.startTimeLayout, 100); // 2000
        pick(school.endTimeLayout, -1);
        form.contactAdapter.et_name.setText("赵刚");
        form.contactAdapter.et_relation.setText("哥哥");
        form.contactAdapter.et_contactWay.setText("13900000004");

        File png = new File(form.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Row 2 of the social list holds a nested RecyclerView of vouchers, whose first tile opens
        // the photo sheet.
        RecyclerView vouchers = row(form.mRecyclerViewSocial, 2).findViewById(R.id.recycler);
        album(form, vouchers.getChildAt(0).findViewById(R.id.iv_photo), png);
        assertEquals(2, vouchers.getAdapter().getItemCount()); // the voucher and the add tile
        // The attendance photo goes through the same sheet, and its URL appears only after the
        // upload answers.
        album(form, form.ivAddAttendance, png);
        TestApp.waitFor(() -> form.attendancePhotoUrl != null);

        // A throttle interval passes again before the second submit.
        Thread.sleep(ClickThrottle.INTERVAL_MS + 100);
        form.findViewById(R.id.tv_import).performClick();
        TestApp.waitFor(form::isFinishing);
        // The stored record keeps what was sent under info, with the staff fields in staffBaseDto.
        JsonObject sent = info("10004").getAsJsonObject("info");
        JsonObject staff = sent.getAsJsonObject("staffBaseDto");
        // Picked values are sent as codes, not labels: 女 as 2, 党员 as 2 and 外阜城镇 as 3. The ID end
        // date is sent as the text 长期有效.
        assertEquals("2", staff.get("sex").getAsString());
        assertEquals("2", staff.get("politicsStatus").getAsString());
        assertEquals("3", staff.get("householdCategory").getAsString());
        assertEquals("长期有效", staff.get("idEndTime").getAsString());
        assertEquals("北京市丰台区丽泽路1号", staff.get("address").getAsString());
        // contactWay is the logged-in phone, not a value typed into the form.
        assertEquals("13800000004", staff.get("contactWay").getAsString());
        assertEquals(form.attendancePhotoUrl, staff.get("workImgUrl").getAsString()); // the uploaded photos' keys
        // The education entries go in studyDtoList and the contact in contactDto.
        assertEquals("河北大学", sent.getAsJsonArray("studyDtoList").get(0).getAsJsonObject().get("schoolName").getAsString());
        assertEquals("赵刚", sent.getAsJsonObject("contactDto").get("name").getAsString());
        // files is a comma-terminated list, and its last entry ends in .jpg.
        assertTrue(info("10004").get("files").getAsString().endsWith(".jpg,"));
    }

    @Test
    public void refusedFormShowsReasonAndIsSentAgain() throws Exception {
        TestApp.start();
        // This phone's record, pid 10005, was refused with a reason.
        TestApp.logIn("13800000005");
        // opened as the mine tab opens a refused form never committed; the server answers once the screen is up
        PersonalInformationAuditFirstActivity form;
        // open returns before the lock on TestApp.server is released.
        synchronized (TestApp.server) {
            form = (PersonalInformationAuditFirstActivity) TestApp.open(
                    new Intent(RuntimeEnvironment.getApplication(), PersonalInformationAuditFirstActivity.class).putExtra("staffStatus", 3));
        }
        TestApp.waitForSettled(() -> form.baseAdapter != null);
        layOut(form);
        // The refusal title, its reason and the button text 重新提交 are shown, and saved values fill
        // the pickers.
        assertEquals("公司管理员审核未通过原因：", form.tvTitleFail.getText().toString());
        assertEquals("证件有效期与证件不符", form.tvContentFail.getText().toString());
        assertEquals("重新提交", form.tvImport.getText().toString());
        assertEquals("外阜城镇", form.baseAdapter.natureTv.getText().toString());
        assertEquals("长期有效", form.baseAdapter.idCardEndTv.getText().toString());
        // The address is shown masked with * characters.
        assertTrue(form.baseAdapter.et_address.getText().toString().contains("*"));

        Thread.sleep(ClickThrottle.INTERVAL_MS + 100);
        // Resubmits without any edits.
        form.tvImport.performClick();
        TestApp.waitFor(form::isFinishing);
        JsonObject again = info("10005");
        // A resubmission raises commitCount to 1 and resets the admin audit status to 0.
        assertEquals(1, again.get("commitCount").getAsInt());
        assertEquals(0, again.get("auditStatusAdmin").getAsInt());
        JsonObject staff = again.getAsJsonObject("info").getAsJsonObject("staffBaseDto");
        assertEquals("3", staff.get("householdCategory").getAsString());
        // The full address is sent even though it was shown masked, and the ID number is sent in
        // full.
        assertEquals("北京市朝阳区建国路8号", staff.get("address").getAsString());
        assertEquals("110101199512120025", staff.get("idCard").getAsString());
        // The saved record's photo URL comes back at the end of files.
        assertTrue(again.get("files").getAsString().endsWith("/files/cover2.png,"));
    }
}
