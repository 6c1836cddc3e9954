/*
 * Sends software feedback with a picture attached until the list reports three for today, checking
 * each record the server stores. After that, the add button opens nothing and a dialog shows the
 * daily limit. Each round goes from the list to the add screen, the photo sheet, a faked album
 * result and submit. It then returns to the list through onResume, so the list's count for today
 * drives the loop.
 */
package uni.UNIA9C3C07.activity.mine.feedBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.dialog2.MessageDialog;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** Software feedback with a picture from the album reaches the server; after three a day the add button shows the limit. */
@RunWith(RobolectricTestRunner.class)
public class FunctionFeedbackImagesTest {

    @Test
    public void feedbackWithImageThenDailyLimit() throws Exception {
        TestApp.start();
        TestApp.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FunctionFeedbackListActivity list = (FunctionFeedbackListActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), FunctionFeedbackListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list's first load must finish before the loop reads getTotalToday.
        TestApp.waitFor(() -> rows.getChildCount() >= 2);
        File png = new File(list.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // n numbers the feedback texts. The loop stops once today's count reaches 3, so it runs
        // fewer rounds if the user already has feedback today.
        for (int n = 1; list.getTotalToday() < 3; n++) {
            list.findViewById(R.id.btnAddComplain).performClick();
            FragmentActivity add = (FragmentActivity) TestApp.next(list);
            RecyclerView images = add.findViewById(R.id.imageRecycler);
            // The first image tile is the add tile, and tapping it opens the photo sheet.
            images.getChildAt(0).findViewById(R.id.iv_pic).performClick();
            TestApp.idle();
            // The sheet is taken as the first fragment in the add screen's manager.
            DialogFragment sheet = (DialogFragment) add.getSupportFragmentManager().getFragments().get(0);
            sheet.getView().findViewById(R.id.photo_text).performClick();
            TestApp.idle();
            // The album choice started an activity for result, and answering it with the PNG's URI
            // adds the picture.
            ShadowActivity.IntentForResult album = shadowOf(add).getNextStartedActivityForResult();
            shadowOf(add).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            assertEquals(2, images.getAdapter().getItemCount()); // the picture and the add tile
            ((EditText) add.findViewById(R.id.etContent)).setText("第" + n + "条：希望支持图片");
            ((EditText) add.findViewById(R.id.etPhone)).setText("13800000001");
            add.findViewById(R.id.btnSubmit).performClick();
            TestApp.waitFor(add::isFinishing);
            JsonArray boards = TestApp.server.state().getAsJsonArray("messageBoards");
            // The newest messageBoards entry must hold this round's content and exactly one image.
            JsonObject last = boards.get(boards.size() - 1).getAsJsonObject();
            assertEquals("第" + n + "条：希望支持图片", last.get("content").getAsString());
            assertEquals(1, last.getAsJsonArray("image").size());
            // The count is recorded before resuming, so the wait can tell when the refresh has
            // landed.
            int before = list.getTotalToday();
            // onResume is called directly to run the list's refresh, as if returning from the add
            // screen.
            list.onResume(); // back on the list
            TestApp.waitFor(() -> list.getTotalToday() > before);
        }

        while (shadowOf(list).getNextStartedActivity() != null) ; // the album requests
        // The drain above empties the queue of started activities, so a null after this click
        // means the click started nothing.
        list.findViewById(R.id.btnAddComplain).performClick();
        TestApp.idle();
        assertTrue(shadowOf(list).getNextStartedActivity() == null);
        // The limit text is read from the MessageDialog's contentView.
        assertEquals("抱歉，今日反馈次数已经用完，请明日再来！", ((MessageDialog) ShadowDialog.getLatestDialog()).contentView.getText().toString());
    }
}
