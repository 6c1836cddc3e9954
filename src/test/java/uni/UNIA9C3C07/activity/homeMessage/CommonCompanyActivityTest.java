/*
 * Exercises a contact's page, opened either from the home screen's contacts tab or directly with
 * the pidC extra. The tests delete a friend, message a colleague, file a complaint, dial and
 * befriend an outsider, and meet the real-name check. Server effects are read back from the
 * "friends" state and from TestApp.contacts, so each action is checked on both sides. Started
 * screens are taken through CompanyActivityTest.started, which yields null when nothing was
 * started.
 */
package uni.UNIA9C3C07.activity.homeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.pojo.organizationalStructure.ContactsBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.AddFriendActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import ui.popmenu.PopMenu;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest;
import uni.UNIA9C3C07.fragment.homepage.AdressBookFragmennt;

/** A contact's page: delete (from the contacts tab; gone from both contacts lists), message a colleague, complaint; an outsider's page: dial, add friend with a remark (no contact before acceptance); without real name no chat. */
@RunWith(RobolectricTestRunner.class)
public class CommonCompanyActivityTest {

    /** Logs in as 13800000001 from the start, taps the contact with this pid on the contacts tab. */
    private CommonCompanyActivity fromContactsTab(String pid) {
        TestApp.start();
        // Clears the first-run flag before launching, so launch is treated as a later run.
        UserSession.getInstance().setFirstRun(false);
        TestApp.logIn("13800000001");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        // Waits for the chat login to finish before touching the contacts tab.
        TestApp.waitFor(TUILogin::isUserLogined);
        // A dialog shown over home would take the taps, so it is dismissed when present.
        if (home.mDialog != null) home.mDialog.dismiss();
        home.selectTab(1);
        AdressBookFragmennt tab = home.getAdressBookFragmennt();
        TestApp.waitFor(() -> tab.getRvList().getAdapter().getItemCount() >= 2);
        RecyclerView list = tab.getRvList();
        // Taps every row whose pid matches. When none matches, nothing is started, and the
        // outsider test relies on the result then being null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (((ContactsBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i)).getPid().equals(pid)) CompanyActivityTest.tapRow(list, i);
        return (CommonCompanyActivity) TestApp.next(home);
    }

    private static CommonCompanyActivity open(String pid) {
        TestApp.start();
        TestApp.logIn("13800000001");
        // Logs the chat manager in as 10001 directly, since this path skips the home screen that
        // would do so.
        V2TIMManager.getInstance().login("10001", "sig", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonCompanyActivity.class).putExtra("pidC", pid);
        return (CommonCompanyActivity) TestApp.open(intent);
    }

    /**
     * Opens the title bar's menu, then reads the private menu field by reflection to click its
     * item at that index.
     */
    private static void menu(CommonCompanyActivity page, int item) throws Exception {
        ((TitleBarLayout) page.findViewById(R.id.titleBar)).getRightIcon().performClick();
        java.lang.reflect.Field f = CommonCompanyActivity.class.getDeclaredField("menu");
        f.setAccessible(true);
        PopMenu menu = (PopMenu) f.get(page);
        menu.listView.performItemClick(null, item, item);
        TestApp.idle();
    }

    /** The remark that the server keeps for a's contact b, or null when they are no friends. */
    private static String remark(String a, String b) {
        // The first matching entry wins. After a delete the remark reads as an empty string, so
        // null means no entry at all.
        for (JsonElement f : TestApp.server.state().getAsJsonArray("friends"))
            if (f.getAsJsonObject().get("pid").getAsString().equals(a) && f.getAsJsonObject().get("friendPid").getAsString().equals(b)) return f.getAsJsonObject().get("remark").getAsString();
        return null;
    }

    @Test
    public void messagingAColleagueMakesThemFriends() {
        CommonCompanyActivity page = open("10004");
        TestApp.waitFor(() -> "赵敏".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvSendMessage).getVisibility());
        page.findViewById(R.id.tvSendMessage).performClick();
        // Messaging makes the friendship on both sides, so entries for both directions must exist.
        TestApp.waitFor(() -> remark("10001", "10004") != null && remark("10004", "10001") != null);
    }

    @Test
    public void deletesAFriendAndTheRemark() throws Exception {
        CommonCompanyActivity page = fromContactsTab("10002");
        TestApp.waitFor(() -> "李娜(行政)".contentEquals(((TextView) page.findViewById(R.id.et_remark)).getText()));
        menu(page, 0);
        // The confirm dialog's tv_select_picture_or_photo confirms the delete; the page then
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_picture_or_photo).performClick();
        TestApp.waitFor(page::isFinishing);
        TestApp.waitFor(() -> "".equals(remark("10001", "10002")));
        // Each side drops the other from its contacts.
        assertFalse(TestApp.contacts("13800000001").contains("10002"));
        assertFalse(TestApp.contacts("13800000002").contains("10001"));
    }

    @Test
    public void complainsAboutAContact() throws Exception {
        CommonCompanyActivity page = open("10003");
        // Waits for the page's list to hold two entries, so the report intent carries the loaded
        // data.
        TestApp.waitFor(() -> page.getMList().size() == 2);
        // Item 1 is the complaint, which starts the report screen with the contact's id and
        // company.
        menu(page, 1);
        Intent report = CompanyActivityTest.started(page);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("10003", report.getStringExtra("by_repord_id"));
        assertEquals("星海科技有限公司", report.getStringExtra("by_report_company"));
    }

    @Test
    public void addsAnOutsiderAndDialsThem() {
        CommonCompanyActivity page = open("10005");
        TestApp.waitFor(() -> "13800000005".contentEquals(((TextView) page.findViewById(R.id.tv_phone)).getText()));
        assertEquals("外部", ((TextView) page.findViewById(R.id.tv_tag)).getText().toString());
        page.findViewById(R.id.ll_phone).performClick();
        // Dialing first asks: confirming starts ACTION_DIAL with the number as a tel: uri.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_picture_or_photo).performClick();
        Intent dial = CompanyActivityTest.started(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000005", dial.getDataString());

        assertEquals(View.VISIBLE, page.findViewById(R.id.tvAddFriend).getVisibility());
        page.findViewById(R.id.tvAddFriend).performClick();
        // The add-friend screen is opened from the intent the page started, so it gets the
        // outsider's pid.
        AddFriendActivity add = (AddFriendActivity) TestApp.open(CompanyActivityTest.started(page));
        assertEquals("10005", add.pid);
        add.etRemark.setText("合作方陈晨");
        add.tvSendMes.performClick();
        // After the request is sent the page shows the sent notice and hides the add button.
        TestApp.waitFor(() -> "已发送好友申请".contentEquals(((TextView) page.findViewById(R.id.apply_tips)).getText()));
        assertEquals(View.GONE, page.findViewById(R.id.tvAddFriend).getVisibility());
        // the remark can't be saved before 10005 accepts: the field goes back to the saved one
        TestApp.waitFor(() -> "".contentEquals(((TextView) page.findViewById(R.id.et_remark)).getText()));
        assertNull("not a contact before 10005 accepts", fromContactsTab("10005"));
    }

    @Test
    public void withoutRealNameTheChatAsksForIt() {
        TestApp.start();
        TestApp.logIn("13800000002");
        CommonCompanyActivity page = (CommonCompanyActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), CommonCompanyActivity.class).putExtra("pidC", "10001"));
        TestApp.waitFor(() -> "张伟".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText()));
        page.findViewById(R.id.tvSendMessage).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Without a real name the page shows the dialog and starts no chat screen.
        assertEquals(null, CompanyActivityTest.started(page));
    }
}
