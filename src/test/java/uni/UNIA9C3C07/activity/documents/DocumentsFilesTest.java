/*
 * Covers document folders, the files in a folder and a file's detail, including the web page built
 * from it and the read mark on the server. It also checks the preview with its watermark, the
 * download into the cache dir and the viewer's jump dialog. row forces a layout pass on each poll,
 * since no frames are drawn for these lists otherwise. trainingFolder reaches a folder screen
 * through the router and the meeting screen, and is shared by three tests.
 */
package uni.UNIA9C3C07.activity.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.pojo.documents.DocumentsListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.config2.AppConfig;
import app.dialog2.SkipDialog;
import core.base.ui.popmenu.WatermarkDrawable;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;

/** Folders, their files, a file's detail (its text under the page's head), its preview with the watermark, and its download. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsFilesTest {

    /**
     * Measures and lays out the list at a fixed 1080×5000 on every poll, because view holders
     * exist only after layout. The tall height lets several rows exist at once.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        TestApp.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The training folder of the meeting screen's third tab, its "more": the folder's own screen. */
    private static SubDocumentsActivity trainingFolder() {
        TestApp.start();
        TestApp.logIn("13800000001");
        // skipType 12 sends the router on to the meeting screen.
        Activity router = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), WeeklyMagazineLoadingActivity.class).putExtra("skipType", 12));
        // Advances the main looper 600 ms, so work the router posted for that time has run before
        // its next screen is taken.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Activity meetings = TestApp.next(router);
        TestApp.waitFor(() -> ((RecyclerView) meetings.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() >= 2);
        // Switches to the documents part of the meeting screen; the wait above ensures its list
        // has loaded.
        meetings.findViewById(R.id.rl_documents).performClick();
        TestApp.idle();
        row(meetings.findViewById(R.id.mRecyclerView), 0).itemView.findViewById(R.id.rlMore).performClick();
        SubDocumentsActivity folder = (SubDocumentsActivity) TestApp.next(meetings);
        // The folder screen is returned only once its three files are in the adapter.
        TestApp.waitFor(() -> folder.getAdapter().getData().size() == 3);
        return folder;
    }

    @Test
    public void aFolderListsItsFilesAndOneOpensWithItsText() {
        SubDocumentsActivity folder = trainingFolder();
        assertEquals("培训资料", ((TextView) folder.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("账号安全提醒", folder.getAdapter().getData().get(0).bigFileTitle);
        assertEquals("考勤规则调整", folder.getAdapter().getData().get(1).bigFileTitle);

        // Adapter row 2 is data index 1, the second file, whose title the detail must then show.
        row(folder.mRecyclerView, 2).itemView.performClick(); // the header is row 0
        DocumentsDetailActivity detail = (DocumentsDetailActivity) TestApp.next(folder);
        TestApp.waitFor(() -> "考勤规则调整".contentEquals(((TextView) detail.findViewById(R.id.tvContentTitle)).getText()));
        assertEquals("系统", ((TextView) detail.findViewById(R.id.tvClass)).getText().toString());
        WebView page = row(detail.findViewById(R.id.mRecyclerView), 0).itemView.findViewById(R.id.mWebView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith("<html><head>")); // the asset's head
        // Opening the file records user 10001 in doc 914's readBy on the server.
        for (JsonElement d : TestApp.server.state().getAsJsonArray("docs")) {
            if ("914".equals(d.getAsJsonObject().get("id").getAsString())) assertTrue(d.getAsJsonObject().get("readBy").toString().contains("10001"));
        }
    }

    @Test
    public void theFolderListTakesTheScreenBelowItsTitleBar() {
        SubDocumentsActivity folder = trainingFolder();
        // One frame, so the list has been measured inside the screen; a zero height would mean the
        // title bar took all the space.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(folder.mRecyclerView.getHeight() > 0);
        assertTrue(folder.mRecyclerView.getChildCount() > 1); // the header and the files
    }

    @Test
    public void anExpiredFileDoesNotOpen() {
        SubDocumentsActivity folder = trainingFolder();
        // Data index 2 has release status 4; with the header at row 0, it is adapter row 3.
        assertEquals(4, folder.getAdapter().getData().get(2).releaseStatus);
        row(folder.mRecyclerView, 3).itemView.performClick();
        // Clicking it only toasts and starts no screen.
        assertEquals("该文件失效，无法查看", TestApp.lastToast());
        assertNull(shadowOf(folder).getNextStartedActivity());
    }

    @Test
    public void aFileIsPreviewedWithTheWatermarkAndDownloaded() {
        TestApp.start();
        TestApp.logIn("13800000001");
        // Storage permissions are granted so the download can write to the cache dir.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DocumentsActivity documents = (DocumentsActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), DocumentsActivity.class));
        TestApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) documents.mRecyclerView.getAdapter()).getData().size() == 2);
        row(documents.mRecyclerView, 0).itemView.findViewById(R.id.layout1).performClick(); // 员工守则（2026版）
        DocumentsDetailActivity detail = (DocumentsDetailActivity) TestApp.next(documents);
        RecyclerView annexes = detail.findViewById(R.id.mRecyclerView);
        // Waits for both annexes and the company name, so both are loaded before the preview
        // opens.
        TestApp.waitFor(() -> annexes.getAdapter().getItemCount() == 2 && !detail.getCompanyName().isEmpty());
        row(annexes, 1).itemView.findViewById(R.id.cslay).performClick(); // downloaded before: asks for the file again
        TestApp.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        DocumentsFileDisplayActivity display = (DocumentsFileDisplayActivity) TestApp.next(detail);
        assertEquals("员工守则.pdf", display.tvFileName.getText().toString());

        // Lets 600 ms of posted work run before the watermark layer is checked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, display.tvWaterBg.getVisibility());
        assertTrue(display.tvWaterBg.getBackground() instanceof WatermarkDrawable);

        // The download is done when exactly one non-empty file with that name prefix is in the
        // cache dir.
        TestApp.waitFor(() -> {
            File[] got = new File(AppConfig.cacheDir).listFiles((dir, name) -> name.startsWith("9111"));
            return got != null && got.length == 1 && got[0].length() > 0;
        });
        for (JsonElement d : TestApp.server.state().getAsJsonArray("docs")) {
            if ("911".equals(d.getAsJsonObject().get("id").getAsString())) {
                // The server counts one download for the first annex of doc 911.
                assertEquals(1, d.getAsJsonObject().getAsJsonArray("annex").get(0).getAsJsonObject().get("downloads").getAsInt());
            }
        }
    }

    @Test
    public void theViewersMoreOffersTheJumpToHeadquartersFiles() {
        TestApp.start();
        TestApp.logIn("13800000001");
        // Opened directly with only a file name, since the more button needs no loaded file.
        DocumentsFileDisplayActivity display = (DocumentsFileDisplayActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), DocumentsFileDisplayActivity.class).putExtra("file_name", "员工守则.pdf"));
        display.findViewById(R.id.ivMore).performClick();
        TestApp.idle();
        SkipDialog jump = (SkipDialog) ShadowDialog.getLatestDialog();
        assertTrue(jump.isShowing());
        assertEquals("总部文件", jump.titleView.getText().toString());
    }
}
