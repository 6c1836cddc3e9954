/*
 * Opens the file viewer with a file title as 13800000001, taps rl_reload in its title bar, and
 * checks that the SkipDialog it shows is open with the title 培训.
 */
package uni.UNIA9C3C07.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.SkipDialog;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** The file viewer's title bar: its "more" offers the jump to training. */
@RunWith(RobolectricTestRunner.class)
public class FileDisplayActivityTest {

    @Test
    public void moreOffersTheJumpToTraining() {
        TestApp.start();
        TestApp.logIn("13800000001");
        Activity display = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), FileDisplayActivity.class).putExtra("file_title", "培训资料"));
        display.findViewById(R.id.rl_reload).performClick();
        TestApp.idle();
        // The latest dialog shown must be a SkipDialog; the cast fails otherwise.
        SkipDialog jump = (SkipDialog) ShadowDialog.getLatestDialog();
        assertTrue(jump.isShowing());
        assertEquals("培训", jump.titleView.getText().toString());
    }
}
