/*
 * Exercises the home tab of HomeActivity against the TestApp server: each test logs one fixture
 * phone in through home(), then drives the fragment's list, video player and dialogs and checks
 * the screens they start or the server state they change. home() puts the server's login reply
 * into UserSession before HomeActivity opens and waits for homeAdapter, so later steps can read
 * the fragment's data directly. Each tap is a performClick followed by TestApp.idle, so posted
 * main-thread work runs before the asserts. Two pieces of static state outlive a test: the last
 * tap time used by ClickThrottle and UnreadCountManager.oaUnreadCount. home() sleeps for the
 * first, and the OA test resets the second.
 */
package uni.UNIA9C3C07.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.dialog2.AuditStatusDialog;
import app.session.UserSession;
import app.util2.ClickThrottle;
import app.util2.UnreadCountManager;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.HomeEntity;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.home.RealNameSelectActivity;
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;

/** The home tab: applets, live card, notices, weekly strip, video strip, OA badge, audit and real-name dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Returns the home tab's fragment for the given fixture phone, with the session user and the
     * adapter both ready.
     */
    private static HomeFragment home(String phone) {
        TestApp.start();
        try {
            Thread.sleep(ClickThrottle.INTERVAL_MS); // an earlier test's tap is no double tap of this one's
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The user goes into the session before the activity is opened, so the home screen starts
        // with this phone's account already in the session.
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs(phone), UserModel.class));
        HomeActivity activity = (HomeActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeFragment fragment = activity.getHomePageFragment();
        // homeAdapter stays null until the fragment has built its list, and every caller indexes
        // getData(), so reading it earlier would throw a NullPointerException.
        TestApp.waitFor(() -> fragment.homeAdapter != null);
        return fragment;
    }

    private static void tapLiveCard(HomeFragment fragment) {
        // Scans for the first item whose type is item_live; if the list has none, get() throws
        // IndexOutOfBoundsException. For example, with applets at 0 and notices at 1, live ends at
        // 2.
        int live = 0;
        while (fragment.homeAdapter.getData().get(live).getItemType() != fragment.item_live) live++;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this works only while the live card is on screen.
        fragment.mRecyclerView.findViewHolderForAdapterPosition(live).itemView.findViewById(R.id.iv_live).performClick();
        TestApp.idle();
    }

    @Test
    public void showsTheHomeDataAndOpensTheLiveRoom() {
        HomeFragment fragment = home("13800000001");
        HomeEntity first = fragment.homeAdapter.getData().get(0);
        // The first item carries the applet grid and the last one the weekly strip; the fixture
        // data gives that strip two journals.
        assertTrue(first.getApplets().size() > 1);
        HomeEntity last = fragment.homeAdapter.getData().get(fragment.homeAdapter.getData().size() - 1);
        assertEquals(2, last.getJournalDtoList().size());
        tapLiveCard(fragment);
        // getNextStartedActivity removes the intent from the queue, so a second call sees only
        // later starts.
        Intent router = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(WeeklyMagazineLoadingActivity.class.getName(), router.getComponent().getClassName());
        // The live card sends the loading screen skipType -1 and the room id "1401". The default
        // of 0 makes a missing extra fail the check.
        assertEquals(-1, router.getIntExtra("skipType", 0));
        assertEquals("1401", router.getStringExtra("id"));
    }

    @Test
    public void aDoubleTapOpensTheLiveRoomOnce() {
        HomeFragment fragment = home("13800000001");
        tapLiveCard(fragment);
        tapLiveCard(fragment);
        assertEquals(WeeklyMagazineLoadingActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }

    private static void tapTab(HomeFragment fragment, String title) {
        // Looks for the title text in the navigation bar's last child. The clickable tab is the
        // title's grandparent view, and found.get(0) throws if no tab has that title.
        HomeActivity home = (HomeActivity) fragment.getActivity();
        ArrayList<View> found = new ArrayList<>();
        home.navigationBar.getChildAt(home.navigationBar.getChildCount() - 1).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent().getParent()).performClick();
        TestApp.idle();
    }

    /** The count badge of the OA applet, once the applets are laid out. */
    private static TextView oaBadge(HomeFragment fragment) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame
        ArrayList<View> oa = new ArrayList<>();
        // Returns null while the OA applet is not yet shown, and callers treat null as "not
        // ready". The badge is the mtv_tip view beside the label in the same parent.
        fragment.mRecyclerView.findViewsWithText(oa, "OA待办", View.FIND_VIEWS_WITH_TEXT);
        return oa.isEmpty() ? null : ((View) oa.get(0).getParent()).findViewById(R.id.mtv_tip);
    }

    @Test
    public void showsTheOaBadgeAndPlaysTheVideoStrip() {
        // The count is static, so a 3 left by an earlier test would end the first wait before this
        // test's own fetch.
        UnreadCountManager.oaUnreadCount = 0;
        HomeFragment fragment = home("13800000001");
        TestApp.waitFor(() -> UnreadCountManager.oaUnreadCount == 3); // the pending items of the two OA apps
        TestApp.waitFor(() -> oaBadge(fragment) != null && "3".equals(oaBadge(fragment).getText().toString()));
        tapTab(fragment, "通讯录");
        tapTab(fragment, "首页");
        // A GONE back button is the sign that the strip's player has been configured. The play tap
        // below is made only after that.
        TestApp.waitFor(() -> fragment.videoPlay.getBackButton().getVisibility() == View.GONE); // the strip is set up
        fragment.videoPlay.getChildAt(0).performClick(); // the cover starts playback
        TestApp.idle();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, fragment.videoPlay.getCurrentState());
        tapTab(fragment, "通讯录");
        // Leaving the home tab pauses playback, without a further idle.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, fragment.videoPlay.getCurrentState());
    }

    @Test
    public void anAuditMessageShowsItsDialogAndIsReportedRead() {
        HomeFragment fragment = home("13800000003");
        // This phone's account has a pending audit message, so the dialog appears without any tap.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AuditStatusDialog);
        AuditStatusDialog dialog = (AuditStatusDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的资料已审核通过", dialog.contentView.getText().toString());
        dialog.buttonView.performClick();
        // Polls the server state for home message 2402 and returns its done flag. It returns false
        // while the message is absent, so the wait goes on.
        TestApp.waitFor(() -> {
            for (JsonElement m : TestApp.server.state().getAsJsonArray("homeMessages")) {
                if ("2402".equals(m.getAsJsonObject().get("id").getAsString())) return m.getAsJsonObject().get("done").getAsBoolean();
            }
            return false;
        });
        assertFalse(dialog.isShowing());
        // Besides marking the message read, the dialog button switches the navigation pager to
        // page 3.
        assertEquals(3, ((HomeActivity) fragment.getActivity()).navigationBar.getViewPager().getCurrentItem());
    }

    @Test
    public void aUserWithoutRealNameIsSentToTheRealNameScreen() {
        HomeFragment fragment = home("13800000002");
        TestApp.waitFor(() -> fragment.realNameDialog != null && fragment.realNameDialog.isShowing());
        fragment.realNameDialog.findViewById(R.id.btnRealName).performClick();
        assertEquals(RealNameSelectActivity.class.getName(), shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // After sending the user on, the fragment drops its reference to the real-name dialog.
        assertNull(fragment.realNameDialog);
    }
}
