/*
 * Robolectric tests for the report detail screen, reached from the report reasons screen by
 * picking a reason. The main path taps the add-picture tile and returns two small PNG files from
 * the picker as ClipData. It then types text, sends, and reads the newest entry of the test
 * server's reports state. The other test sends with nothing picked and expects a refusal toast
 * with the screen left open.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tuikit.tuigroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Reporting a person: a reason, text and two pictures reach the server; sending with no picture is refused. */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailActivityTest {

    /** The reasons page as a contact's page opens it ("投诉"), then the reason "谣言" (rumours). */
    private ReportDetailActivity open() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        // These extras identify the reported contact; the key by_repord_id is used as it stands,
        // and its value 10003 is what the first test later finds as byReportId on the server.
        intent.putExtra("by_report", 1);
        intent.putExtra("by_report_name", "王强");
        intent.putExtra("by_repord_id", "10003");
        intent.putExtra("by_report_company", "星海科技有限公司");
        ReportActivity reasons = (ReportActivity) TestApp.open(intent);
        reasons.findViewById(R.id.tv_rumors).performClick();
        // TestApp.next returns the activity started by the reason tap, which is the detail screen.
        return (ReportDetailActivity) TestApp.next(reasons);
    }

    /**
     * Writes a blank 40 by 30 ARGB PNG at full quality into the screen's cache directory and
     * returns a file Uri to it.
     */
    private Uri png(Activity activity, String name) throws Exception {
        File f = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void aReportWithTwoPicturesReachesTheServer() throws Exception {
        ReportDetailActivity detail = open();
        // Camera and storage permissions are granted first so that permission checks pass when the
        // tile is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        View tile = new View(detail);
        tile.setId(R.id.ivFeedBack);
        // A plain View carrying the ivFeedBack id is passed to the adapter's child-click listener
        // at position 0, as a tap on the add tile would be.
        detail.addFileAdapter.getOnItemChildClickListener().onItemChildClick(detail.addFileAdapter, tile, 0);
        TestApp.idle();
        // The picker was started for a result; its intent is kept so the reply can be delivered
        // against the same request.
        ShadowActivity.IntentForResult album = shadowOf(detail).getNextStartedActivityForResult();
        // The two picked images travel as ClipData items, the first given to newRawUri and the
        // second added, so the label reads 2 of 10.
        ClipData picked = ClipData.newRawUri("", png(detail, "a.png"));
        picked.addItem(new ClipData.Item(png(detail, "b.png")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(detail).receiveResult(album.intent, Activity.RESULT_OK, result);
        assertEquals("2张/10张", detail.tv_numberPicture.getText().toString());
        detail.et_content.setText("冒充领导发布通知");
        detail.tv_import.performClick();
        // Sending works in the background, so the screen finishing marks the end.
        TestApp.waitFor(detail::isFinishing);
        assertEquals("投诉信息已提交成功", TestApp.lastToast());
        JsonArray reports = TestApp.server.state().getAsJsonArray("reports");
        // The newest report is the last array element.
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("10003", report.get("byReportId").getAsString());
        assertEquals("冒充领导发布通知", report.get("byReportContent").getAsString());
        // byReportImg is one comma-separated string, so splitting gives one part per picture: two
        // here.
        assertEquals(2, report.get("byReportImg").getAsString().split(",").length);
        assertEquals("谣言", report.get("reportType").getAsString());
    }

    @Test
    public void sendingWithoutAPictureIsRefused() {
        ReportDetailActivity detail = open();
        // No picture has been added, so the send tap only shows the no_upload_file string as a
        // toast.
        detail.tv_import.performClick();
        TestApp.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(uni.UNIA9C3C07.R.string.no_upload_file), TestApp.lastToast());
        assertFalse(detail.isFinishing());
    }
}
