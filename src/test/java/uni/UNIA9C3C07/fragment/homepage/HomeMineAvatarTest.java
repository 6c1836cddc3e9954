/*
 * Covers the avatar on HomeMineFragment. mineTab logs in, launches, taps the mine tab and picks
 * the fragment out of the activity's fragments. The album test replays the two results that
 * Robolectric captured, the album pick and then the crop. It writes a real PNG before each step
 * that reads a file, and finally compares the session's head URL with the headImg the server
 * stored. The second test checks that, without real-name status, a tap on the avatar opens
 * dialogReal instead of the picture sheet.
 */
package uni.UNIA9C3C07.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.session.UserSession;
import app.util2.ClickThrottle;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;

/** The avatar on the mine tab: a picture from the album, cropped, becomes the user's head image; without real name it asks for it. */
@RunWith(RobolectricTestRunner.class)
public class HomeMineAvatarTest {

    /**
     * Returns null if no HomeMineFragment is attached after the tab tap.
     */
    private static HomeMineFragment mineTab(String phone) {
        TestApp.start();
        UserSession.getInstance().setFirstRun(false);
        TestApp.logIn(phone);
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        ArrayList<View> found = new ArrayList<>();
        home.navigationBar.getChildAt(home.navigationBar.getChildCount() - 1).findViewsWithText(found, "我的", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent().getParent()).performClick();
        TestApp.idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof HomeMineFragment) return (HomeMineFragment) f;
        return null;
    }

    /**
     * Creates missing parent folders and writes an 80×80 ARGB_8888 bitmap as PNG. The quality of
     * 100 has no effect, because PNG is lossless.
     */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void albumPictureBecomesTheAvatar() throws Exception {
        // Storage permissions are granted before the tap, so the album path does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeMineFragment tab = mineTab("13800000001");
        // faceRealStatus is static on HomeMineFragment. A value of 1 is what lets the avatar tap
        // reach the picture sheet, as the second test's != 1 case shows.
        TestApp.waitFor(() -> "张伟".contentEquals(tab.userName.getText()) && HomeMineFragment.faceRealStatus == 1);
        Activity home = tab.getActivity();
        Thread.sleep(ClickThrottle.INTERVAL_MS + 100); // a tap closer than this to the last one is dropped
        (tab.userIcon.isShown() ? tab.userIcon : tab.ivIconNoraml).performClick();
        TestApp.idle();
        ArrayList<View> item = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(item, "从手机相册选择", View.FIND_VIEWS_WITH_TEXT);
        item.get(0).performClick();
        TestApp.idle();

        File picked = new File(home.getCacheDir(), "album.png");
        write(picked);
        // The first queued result request is the album pick. It is answered with a file URI
        // pointing at the PNG that was just written.
        ShadowActivity.IntentForResult album = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // tab.dialog.tempFile is the crop output path, so the image must exist there before the
        // crop result is delivered.
        write(tab.dialog.tempFile); // the crop app writes its result where it was asked to
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The head URL turns into a ".jpg" address only after the upload, and the server's first
        // user entry must then hold the same string.
        TestApp.waitFor(() -> UserSession.getInstance().getUser().getHeardUrl().endsWith(".jpg"));
        String url = UserSession.getInstance().getUser().getHeardUrl();
        assertTrue(url, tab.ucropFrame.getVisibility() == View.VISIBLE);
        assertEquals(url, TestApp.server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("headImg").getAsString());
    }

    @Test
    public void withoutRealNameTheAvatarAsksForIt() throws Exception {
        HomeMineFragment tab = mineTab("13800000002");
        TestApp.waitFor(() -> tab.userName.getText().length() > 0 && HomeMineFragment.faceRealStatus != 1);
        // The tab may already have opened dialogReal while loading. Dismissing it makes the
        // isShowing check below reflect the avatar tap alone.
        if (tab.dialogReal != null) tab.dialogReal.dismiss(); // the one the tab shows by itself
        Thread.sleep(ClickThrottle.INTERVAL_MS + 100);
        (tab.userIcon.isShown() ? tab.userIcon : tab.ivIconNoraml).performClick();
        TestApp.idle();
        // No picture sheet is created for a user without real-name status.
        assertNull(tab.dialog);
        assertTrue(tab.dialogReal.isShowing());
    }
}
