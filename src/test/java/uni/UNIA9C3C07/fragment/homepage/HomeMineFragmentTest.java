/*
 * Logs in, launches to HomeActivity and switches to the mine tab, then waits until the server's
 * name and real-name status have reached HomeMineFragment. It then checks that the points row
 * opens IntegralCenterActivity.
 */
package uni.UNIA9C3C07.fragment.homepage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.session.UserSession;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.mine.integral.IntegralCenterActivity;

/** The mine tab: the user's name from the server, and its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeMineFragmentTest {

    @Test
    public void mineTab() {
        TestApp.start();
        UserSession.getInstance().setFirstRun(false);
        TestApp.logIn("13800000001");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        ArrayList<View> found = new ArrayList<>();
        home.navigationBar.getChildAt(home.navigationBar.getChildCount() - 1).findViewsWithText(found, "我的", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent().getParent()).performClick();
        TestApp.idle();
        HomeMineFragment mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof HomeMineFragment) mine = (HomeMineFragment) f;
        // An effectively final copy of the fragment, because the lambda below cannot capture mine,
        // which is reassigned.
        HomeMineFragment tab = mine;
        TestApp.waitFor(() -> "张伟".contentEquals(tab.userName.getText()) && HomeMineFragment.faceRealStatus == 1);

        while (shadowOf(home).getNextStartedActivity() != null) ;
        tab.fragmentMineRelaJifen.performClick();
        Activity next = TestApp.next(home);
        assertTrue(next instanceof IntegralCenterActivity);
    }
}
