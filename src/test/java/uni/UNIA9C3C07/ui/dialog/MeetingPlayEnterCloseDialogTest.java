/*
 * Opens the channel sheet over FileDisplayActivity for a logged-in user and taps the first
 * channel. It then checks that the choice is saved under a preference key prefixed with the user's
 * pid, and that the sheet has closed.
 */
package uni.UNIA9C3C07.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import app.util2.PrefsUtils;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.live.FileDisplayActivity;

/** The broadcast channel sheet: tapping a channel saves it and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class MeetingPlayEnterCloseDialogTest {

    @Test
    public void tappingAChannelSavesItAndCloses() {
        TestApp.start();
        TestApp.logIn("13800000001");
        Activity host = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), FileDisplayActivity.class));
        String pid = String.valueOf(UserSession.getInstance().getUser().getPid());
        // The flag is stored under the pid plus "default_play_enter_close". Setting it to false
        // means the sheet starts with no channel chosen.
        PrefsUtils.saveBoolean(host, pid + "default_play_enter_close", false); // not the first opening: no channel saved yet
        MeetingPlayEnterCloseDialog sheet = new MeetingPlayEnterCloseDialog(host, "1");
        sheet.show();
        // The RecyclerView is measured and laid out by hand at 1080×1000. Without that,
        // findViewHolderForAdapterPosition(0) would return null.
        sheet.lv_content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        sheet.lv_content.layout(0, 0, 1080, 1000);
        sheet.lv_content.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_play).performClick();
        TestApp.idle();
        // Tapping position 0 stores 1 under the pid plus "play_enter_close". The default of 0
        // makes a missing write fail.
        assertEquals(1, PrefsUtils.getInt(host, pid + "play_enter_close", 0));
        assertFalse(sheet.isShowing());
    }
}
