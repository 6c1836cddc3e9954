/*
 * Launches the app signed in and past the guide, then drives HomeActivity. The tests cover IM
 * login with the server's sig, the version check, and the download and installer that 立即更新 starts.
 * They also check tab switching, exit on a second back press, an unread count on the message tab
 * and the chat opened by a tapped notification. The last test checks the capsule route back
 * through HomeActivity. @Before starts the app, clears the first run and logs IM out, so each test
 * sees HomeActivity log in to IM itself. tapTab finds a tab by its title in the navigation bar's
 * last child.
 */
package uni.UNIA9C3C07.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.View;
import java.util.ArrayList;

import com.solvefen.download.DownloadService;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.session.UserSession;
import app.util2.ClickThrottle;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.documents.DocumentsActivity;
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;

/** The main shell: four tabs, the version check and its download, the update check, IM login with the server's sig, exit on a second back; a message's count on the message tab; a tapped notification's chat. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void startApp() {
        TestApp.start();
        UserSession.getInstance().setFirstRun(false);
        // Logged out here so waits on TUILogin.isUserLogined see this test's login, not one left
        // from an earlier test.
        V2TIMManager.getInstance().logout(null);
    }

    /** Taps the tab whose title is the given text. */
    static void tapTab(HomeActivity home, String title) {
        // found.get(0) takes the first view whose text matches. The click goes to the view two
        // levels above that label, which must be the clickable tab.
        ArrayList<View> found = new ArrayList<>();
        View tabs = home.navigationBar.getChildAt(home.navigationBar.getChildCount() - 1);
        tabs.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent().getParent()).performClick();
        TestApp.idle();
    }

    @Test
    public void mainShell() {
        TestApp.logIn("13800000001");
        // Offers a version above the 6.8.7 restored in finally, so the update dialog appears.
        TestApp.server.setAppVersion("6.9.0", false);
        try {
            HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
            // Waits for both the IM login and the update dialog, which arrive from separate
            // requests.
            TestApp.waitFor(() -> TUILogin.isUserLogined() && home.mDialog != null && home.mDialog.isShowing());
            assertEquals("10001", TUILogin.getUserId());
            Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), check.getComponent().getClassName());
            // Whatever follows appName= is cut off before comparing. For example, "…?appName=x"
            // becomes "…?appName=", so only the update URL itself is checked.
            assertEquals(TestApp.server.updateUrl() + "?appName=", check.getStringExtra("url").replaceAll("appName=.*", "appName="));
            // 立即更新 downloads the package into the app's own folder and opens the installer on it
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The download needs mounted external storage and both storage permissions.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            home.mDialog.btnUpdate.performClick();
            // A one-slot array lets the lambda hand the installer intent out.
            Intent[] install = new Intent[1];
            TestApp.waitFor(() -> {
                Intent started = shadowOf(home).getNextStartedActivity();
                // Other started activities are skipped until an ACTION_VIEW one appears.
                if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) install[0] = started;
                return install[0] != null;
            });
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The path doubles as the assertion message, so a failure shows where the package
            // went.
            assertTrue(install[0].getData().getPath(), install[0].getData().getPath().startsWith("/external_files/partner"));
            home.mDialog.dismiss();

            // Titles pair with page indexes by position: 我的 3, 通讯录 1, 消息 2, 首页 0. In this order
            // each tap changes the page.
            String[] titles = {"我的", "通讯录", "消息", "首页"};
            int[] pages = {3, 1, 2, 0};
            for (int i = 0; i < titles.length; i++) {
                tapTab(home, titles[i]);
                assertEquals(pages[i], home.navigationBar.getViewPager().getCurrentItem());
            }

            // The first back press only shows the toast; the second finishes HomeActivity.
            home.onBackPressed();
            assertFalse(home.isFinishing());
            assertTrue(TestApp.lastToast().startsWith(home.getString(R.string.press_again_to_exit)));
            home.onBackPressed();
            assertTrue(home.isFinishing());
        } finally {
            // Restored in finally, so later tests get the regular version even when an assertion
            // fails.
            TestApp.server.setAppVersion("6.8.7", false);
        }
    }

    @Test
    public void aMessageOnAnotherTabCountsOnTheMessageTab() {
        TestApp.logIn("13800000001");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        TestApp.waitFor(TUILogin::isUserLogined);
        V2TIMManager im = V2TIMManager.getInstance();
        // 10002 sends a text to 10001, then IM logs back in as 10001 so HomeActivity counts it as
        // unread.
        im.login("10002", "sig", null);  // 10002 writes from elsewhere
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("在吗"), "10001", null, 0, false, null, null);
        im.login("10001", "sig", null);
        ArrayList<View> found = new ArrayList<>();
        home.navigationBar.getChildAt(home.navigationBar.getChildCount() - 1).findViewsWithText(found, "消息", View.FIND_VIEWS_WITH_TEXT);
        View messageTab = (View) found.get(0).getParent().getParent();
        // Looks for a "1" badge inside the message tab only, so other text in the bar is not
        // counted.
        TestApp.waitFor(() -> {
            ArrayList<View> badge = new ArrayList<>();
            messageTab.findViewsWithText(badge, "1", View.FIND_VIEWS_WITH_TEXT);
            return !badge.isEmpty();
        });
        // The page stays on 0: the message is counted without switching tabs.
        assertEquals(0, home.navigationBar.getViewPager().getCurrentItem());
    }

    @Test
    public void aTappedNotificationOpensItsChatInTheRunningHome() {
        TestApp.logIn("13800000001");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        TestApp.waitFor(TUILogin::isUserLogined);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The started-activity queue was drained above, so the next entry is what onNewIntent
        // starts. The ext entity's sender 10002 becomes the chatId.
        home.onNewIntent(new Intent(home, HomeActivity.class)
                .putExtra("ext", "{\"entity\":{\"version\":1,\"action\":1,\"sender\":\"10002\",\"nickname\":\"李娜\",\"chatType\":1}}"));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("10002", chat.getStringExtra("chatId"));
    }

    @Test
    public void capsuleRoutesThroughTheRunningHome() throws Exception {
        TestApp.logIn("13800000001");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        // Opened over the running home so the capsule's route can go back through it.
        Activity documents = TestApp.open(new Intent(home, DocumentsActivity.class));
        Thread.sleep(ClickThrottle.INTERVAL_MS + 100); // a tap closer than this to the last one is dropped
        documents.findViewById(R.id.ivMore).performClick(); // the capsule's "⋯"
        TestApp.idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // The confirm button's intent, which is routed through HomeActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // as Android does: a new instance for the standard launch mode, else the running one gets the intent
        if (home.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_MULTIPLE) {
            // Standard launch mode starts a fresh HomeActivity for the intent.
            home = (HomeActivity) TestApp.open(intent);
        } else {
            // Any other launch mode delivers the intent to the running home, as Android would.
            home.onNewIntent(intent);
        }
        // HomeActivity forwards the routed intent to WeeklyMagazineLoadingActivity.
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeeklyMagazineLoadingActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(21, routed.getIntExtra("skipType", 0)); // 总部文件
    }
}
