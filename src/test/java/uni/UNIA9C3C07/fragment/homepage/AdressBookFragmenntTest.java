/*
 * Starts the app from launch into HomeActivity on the contacts tab for a given account, then taps
 * its rows and menu. home clears first run, logs IM out, logs in, waits for the TUI login, closes
 * the home dialog if one shows and selects tab 1. tap clicks a fragment row and returns the intent
 * it started, which started reads from the activity first and then the application. The tests
 * check the screen each row opens, that an account without real-name gets a dialog and no start,
 * and that the menu's first action opens group-chat creation.
 */
package uni.UNIA9C3C07.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.live.R;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.ContactUsCompanyListActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.CreateGroupChatCompanyActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.MyGroupListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import ui.popmenu.PopMenu;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;

/** The contacts tab from the start: its rows open group chats and customer service; without real-name checks they ask for it; its menu starts a group chat. */
@RunWith(RobolectricTestRunner.class)
public class AdressBookFragmenntTest {

    private HomeActivity home(String phone) {
        TestApp.start();
        // Clearing first run lets the launch go to HomeActivity rather than a first-run screen.
        UserSession.getInstance().setFirstRun(false);
        // Logging IM out before the login lets the test wait for a fresh TUI login.
        V2TIMManager.getInstance().logout(null);
        TestApp.logIn(phone);
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        // The tab's rows are used only after the TUI login holds.
        TestApp.waitFor(TUILogin::isUserLogined);
        // A dialog may be showing on the home screen; it is dismissed so the taps reach the tab.
        if (home.mDialog != null) home.mDialog.dismiss();
        home.selectTab(1);
        TestApp.idle();
        return home;
    }

    private static Intent tap(HomeActivity home, int row) {
        home.getAdressBookFragmennt().getView().findViewById(row).performClick();
        TestApp.idle();
        return started(home);
    }

    /**
     * The activity's queue is checked first, then the application's, so a start through either
     * context is found; null when neither started anything.
     */
    private static Intent started(HomeActivity home) {
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rowsOpenGroupChatsAndCustomerService() {
        HomeActivity home = home("13800000001");
        assertEquals(MyGroupListActivity.class.getName(), tap(home, R.id.rl_groupChat).getComponent().getClassName());
        // A real 1.1 s wait separates the two row taps, so the second is not dropped as too close
        // to the first.
        try { Thread.sleep(1100); } catch (InterruptedException e) { throw new AssertionError(e); }
        assertEquals(ContactUsCompanyListActivity.class.getName(), tap(home, R.id.rl_contact).getComponent().getClassName());
    }

    @Test
    public void withoutRealNameTheRowAsksForIt() {
        HomeActivity home = home("13800000002");
        // For this account the contact row starts nothing and shows a dialog instead.
        assertNull(tap(home, R.id.rl_contact));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theMenuStartsAGroupChat() throws Exception {
        HomeActivity home = home("13800000001");
        AdressBookFragmennt tab = home.getAdressBookFragmennt();
        tab.getTitleBar().getRightIcon().performClick();
        // menu is a private field, so reflection reads it after the title-bar tap.
        java.lang.reflect.Field f = AdressBookFragmennt.class.getDeclaredField("menu");
        f.setAccessible(true);
        PopMenu menu = (PopMenu) f.get(tab);
        assertEquals("发起群聊", menu.menuActions.get(0).getActionName());
        // performItemClick with a null view runs the list's item listener for position 0, the
        // action named 发起群聊.
        menu.listView.performItemClick(null, 0, 0);
        Intent[] next = new Intent[1];
        // The start may come later and through either context, so the test waits until started
        // returns an intent.
        TestApp.waitFor(() -> (next[0] = started(home)) != null);
        assertEquals(CreateGroupChatCompanyActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
