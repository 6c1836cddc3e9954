/*
 * Covers the complaint screens against the test server: the list and a detail, refusal of a new
 * complaint with no address, and a full submission whose stored record is read back from the
 * server's state. pickAddress and scroll drive the wheels of the address popup with synthetic
 * touches. The submission test attaches a generated PNG through the photo sheet and a faked album
 * result, then fills the text fields and submits.
 */
package uni.UNIA9C3C07.activity.mine.feedBack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** Complaints: the list of one's complaints, a complaint's detail; a new one without the company's place is refused, one with its place from the area picker is sent. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintFeedbackTest {

    @Test
    public void listDetailAndIncompleteNew() {
        TestApp.start();
        TestApp.logIn("13800000001");
        Activity list = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), ComplaintFeedbackListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is ready when two rows are bound and the company line of a row is on screen.
        TestApp.waitFor(() -> rows.getChildCount() == 2 && TestApp.visibleTexts(list).contains("被投诉公司：某某装饰公司"));

        // Clicking the result view of the first row opens that complaint's detail.
        rows.getChildAt(0).findViewById(R.id.tv_result).performClick();
        Activity detail = TestApp.next(list);
        TestApp.waitFor(() -> TestApp.visibleTexts(detail).contains("展柜交付延期两周"));

        list.findViewById(R.id.btnAddComplain).performClick();
        Activity add = TestApp.next(list);
        // The empty form is submitted, and the toast names the missing address.
        add.findViewById(R.id.btnSubmit).performClick();
        TestApp.idle();
        assertEquals("投诉公司所在地不能为空", TestApp.lastToast());
    }

    @Test
    public void newComplaintWithAddressIsSent() throws Exception {
        TestApp.start();
        TestApp.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity add = (FragmentActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), ComplaintFeedbackAddActivity.class));
        // With no wheel moved, confirming takes the first entry of each wheel, and tvAddress joins
        // province, city and district with no separators.
        assertEquals("北京市北京市东城区", pickAddress(add, 0, 0));
        // 广东省 has two cities; reopened on it, the city wheel to 深圳市 and back keeps 广州市's districts
        assertEquals("广东省广州市越秀区", pickAddress(add, 2, 0));
        assertEquals("广东省广州市越秀区", pickAddress(add, 0, 1));

        // A 40 by 30 px PNG in the cache directory is the file returned as the album's pick.
        File png = new File(add.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((RecyclerView) add.findViewById(R.id.imageRecycler)).getChildAt(0).findViewById(R.id.iv_pic).performClick();
        // The click shows a DialogFragment, and idling lets it be added before it is fetched as
        // the first fragment.
        TestApp.idle();
        ((DialogFragment) add.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.photo_text).performClick();
        TestApp.idle();
        // Answers the album request the sheet started, with RESULT_OK and a file URI pointing to
        // the PNG.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ((EditText) add.findViewById(R.id.etCompany)).setText("某某建材公司");
        ((EditText) add.findViewById(R.id.etSubject)).setText("货款拖欠");
        ((EditText) add.findViewById(R.id.etContent)).setText("三个月未结清货款");
        add.findViewById(R.id.btnSubmit).performClick();
        // The screen finishing signals that the server accepted the complaint.
        TestApp.waitFor(add::isFinishing);
        JsonArray informs = TestApp.server.state().getAsJsonArray("informs");
        // The newest entry of the server's informs array is the complaint just sent.
        JsonObject sent = informs.get(informs.size() - 1).getAsJsonObject();
        // The address is stored in parts: the province is 广东省, and the district 越秀区 goes in the
        // street field.
        assertEquals("广东省", sent.get("province").getAsString());
        assertEquals("越秀区", sent.get("street").getAsString());
        assertEquals("某某建材公司", sent.get("beInformCompany").getAsString());
    }

    /** Opens the address picker, moves the province wheel down that many rows and the city wheel there and back, and confirms. */
    private static String pickAddress(FragmentActivity add, int provinceRows, int cityRows) {
        add.findViewById(R.id.llAddress).performClick();
        TestApp.idle();
        // The picker is a PopupWindow, and the content view of the latest popup holds the province
        // and city wheels.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (provinceRows != 0) scroll(picker.findViewById(R.id.id_province), provinceRows);
        // A count of zero skips the wheel, so no touch reaches it.
        if (cityRows != 0) {
            scroll(picker.findViewById(R.id.id_city), cityRows);
            scroll(picker.findViewById(R.id.id_city), -cityRows);
        }
        picker.findViewById(R.id.btn_confirm).performClick();
        // The chosen place is read from tvAddress after confirming, not from the popup.
        return ((TextView) add.findViewById(R.id.tvAddress)).getText().toString();
    }

    private static void scroll(View wheel, int rows) {
        // Drags from y 500 by rows times 40 dp in pixels, plus one pixel more in the direction of
        // travel. With density 1 and rows 2, to is 500 - 80 - 1 = 419; with rows -1 it is 500 + 40
        // + 1 = 541. A positive count drags upward.
        float y = 500, to = y - rows * 40 * wheel.getResources().getDisplayMetrics().density - Math.signum(rows);
        // A down, move and up sequence at x 0, with every event time set to 0.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, to, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, to, 0));
    }
}
