/*
 * Walks from the home page's contacts tab to the join-group page and checks its answers for an
 * empty ID, an unknown ID and a known group. It then switches the IM and the session to user 10002
 * and reads the pending join request there. The home page is launched after logging IM out and
 * clearing the first-run flag, and the test waits for TUILogin to report a login before using the
 * tab. The tab's popup menu is a private field, so it is read by reflection, and the join entry is
 * taken to be the menu's last item.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupApplicationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import ui.popmenu.PopMenu;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.fragment.homepage.AdressBookFragmennt;

/** 加入群聊 in the contacts tab's menu: an empty or unknown group ID is told so; a group's ID shows its name and member count, and the request reaches the owner. */
@RunWith(RobolectricTestRunner.class)
public class AddMoreActivityTest {

    @Test
    public void findsAGroupByItsIdAndAsksToJoin() throws Exception {
        TestApp.start();
        // The first-run flag is cleared before launch so that the page launched next can be cast
        // to HomeActivity.
        UserSession.getInstance().setFirstRun(false);
        // Logging IM out first means isUserLogined below can only turn true through the home
        // page's own login.
        V2TIMManager.getInstance().logout(null);
        TestApp.logIn("13800000005");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        TestApp.waitFor(TUILogin::isUserLogined);
        // A dialog the home page may show on start is dismissed so that it does not cover the tab.
        if (home.mDialog != null) home.mDialog.dismiss();
        // Tab index 1 is the one whose fragment is read as the contacts fragment next.
        home.selectTab(1);
        TestApp.idle();
        AdressBookFragmennt tab = home.getAdressBookFragmennt();
        tab.getTitleBar().getRightIcon().performClick();
        java.lang.reflect.Field f = AdressBookFragmennt.class.getDeclaredField("menu");
        f.setAccessible(true);
        PopMenu menu = (PopMenu) f.get(tab);
        // The join entry is expected last; the assertion checks its label before the entry is
        // clicked by position.
        int join = menu.menuActions.size() - 1;
        assertEquals("加入群聊", menu.menuActions.get(join).getActionName());
        // performItemClick with a null view still calls the list's item listener for that
        // position.
        menu.listView.performItemClick(null, join, 0);
        TestApp.idle();
        AddMoreActivity page = (AddMoreActivity) TestApp.next(home);

        page.searchButton.performClick();
        // An empty ID is answered at once, so its prompt is checked without waiting.
        assertTrue(TestApp.visibleTexts(page).contains("请输入群ID"));
        page.idEdit.setText("@TGS#nothing");
        page.searchButton.performClick();
        TestApp.waitFor(() -> TestApp.visibleTexts(page).contains("该群聊不存在"));
        page.idEdit.setText("@TGS#group2");
        page.searchButton.performClick();
        // The found group shows its name followed by the member count in full-width brackets.
        TestApp.waitFor(() -> TestApp.visibleTexts(page).contains("全员通知群（3）"));
        page.messageEdit.setText("我是陈晨");
        page.joinButton.performClick();
        TestApp.waitFor(() -> "已提交申请,等待审核".equals(TestApp.lastToast()));

        // Both the IM and the app session switch to user 10002, so the request list is read from
        // that side.
        V2TIMManager.getInstance().login("10002", "sig", null);
        TestApp.logIn("13800000002");
        GroupInfo group = new GroupInfo();
        group.setId("@TGS#group2");
        // The request page is given a GroupInfo that holds only the group ID.
        GroupApplicationActivity requests = (GroupApplicationActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), GroupApplicationActivity.class).putExtra("groupInfo", group));
        // Exactly one request is expected: the one sent above by user 10005, carrying the message
        // typed on the join page.
        TestApp.waitFor(() -> requests.joinAdapter.getData().size() == 1);
        assertEquals("10005", requests.joinAdapter.getData().get(0).getFromUser());
        assertEquals("我是陈晨", requests.joinAdapter.getData().get(0).getRequestMsg());
    }
}
