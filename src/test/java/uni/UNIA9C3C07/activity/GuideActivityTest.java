/*
 * guide() resets the session to signed out and first run, starts the app and follows the launcher
 * to the GuideActivity it opens. firstRunShowsGuideOnce checks that only the last page's bottom
 * button finishes the guide. That click clears the stored firstRun and starts LoginActivity, so a
 * second launch skips the guide. startButtonLeadsToLogin checks that btGuideStart does the same
 * from the first page.
 */
package uni.UNIA9C3C07.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import app.util2.PrefsUtils;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.client.activity.login.LoginActivity;

/** The first run: the launcher shows the three guide pages; the last one leads to the login, once. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private static GuideActivity guide() {
        TestApp.start();
        UserSession.getInstance().setUser(null);
        UserSession.getInstance().setFirstRun(true);  // the session outlives the test before, which may have ended the first run
        // The cast fails if the launcher leads anywhere but the guide.
        return (GuideActivity) TestApp.next(TestApp.launch());
    }

    @Test
    public void firstRunShowsGuideOnce() {
        GuideActivity guide = guide();
        assertEquals(3, guide.vpGuideBg.getAdapter().getCount());

        // The bottom button of page 0 must not end the guide.
        guide.mList.get(0).findViewById(R.id.iv_guide_bottom).performClick();
        assertFalse(guide.isFinishing());
        // Page 2 is the last of three; its bottom button finishes the guide and stores firstRun as
        // false.
        guide.mList.get(2).findViewById(R.id.iv_guide_bottom).performClick();
        assertTrue(guide.isFinishing());
        assertFalse(PrefsUtils.getBoolean(guide, "firstRun", true));
        assertTrue(TestApp.next(guide) instanceof LoginActivity);

        // A fresh launch now goes straight to LoginActivity, so the guide shows once.
        assertTrue(TestApp.next(TestApp.launch()) instanceof LoginActivity);
    }

    @Test
    public void startButtonLeadsToLogin() {
        GuideActivity guide = guide();

        guide.btGuideStart.performClick();
        assertTrue(guide.isFinishing());
        assertTrue(TestApp.next(guide) instanceof LoginActivity);
    }
}
