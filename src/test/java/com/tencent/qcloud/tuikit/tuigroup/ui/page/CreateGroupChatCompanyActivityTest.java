/*
 * Reaches the new-group-chat company picker the way a user does: home screen, contacts tab, then
 * the first entry of that tab's pop-up menu. The user logged in here belongs to two companies, so
 * the picker lists two rows. A picked company, or one found through search, must start
 * SelectPoepleActivity with its companyId and the flag "create". The search path narrows with two
 * keywords before picking. A name that matches nothing must show "暂无搜索结果" and start no screen.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pojo.organizationalStructure.MyCompanyListBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import ui.popmenu.PopMenu;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.fragment.homepage.AdressBookFragmennt;

/** "Start a group chat" for a user of two companies: pick a company, or find it by name; a name that matches none shows "no results". */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupChatCompanyActivityTest {

    /**
     * Checks the activity's own queue of started intents first, then the application's, because a
     * start is recorded on whichever context issued it. Returns null when neither queue has an
     * intent.
     */
    private static Intent started(android.app.Activity from) {
        TestApp.idle();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The contacts tab's menu entry "发起群聊", as the tab offers it when createGroup is set. */
    private CreateGroupChatCompanyActivity fromContactsTab() throws Exception {
        TestApp.start();
        // Clears the first-run state and any IM session before the app login, so the home screen
        // opens for this user alone.
        UserSession.getInstance().setFirstRun(false);
        V2TIMManager.getInstance().logout(null);
        TestApp.logIn("13800000001");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        TestApp.waitFor(TUILogin::isUserLogined);
        // Dismisses any dialog the home screen showed on launch, so that the tab switch and menu
        // click reach the tab.
        if (home.mDialog != null) home.mDialog.dismiss();
        home.selectTab(1);
        TestApp.idle();
        AdressBookFragmennt tab = home.getAdressBookFragmennt();
        // The flag is set before setContactMenu, so the menu is built with the group-chat entry
        // that item 0 below refers to.
        tab.setCreateGroup(true);
        tab.setContactMenu();
        // The menu field is private, so it is read through reflection.
        Field menu = AdressBookFragmennt.class.getDeclaredField("menu");
        menu.setAccessible(true);
        ((PopMenu) menu.get(tab)).listView.performItemClick(null, 0, 0);
        // A one-element array lets the lambda store the intent it found, because a lambda may
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = started(home)) != null);
        assertEquals(CreateGroupChatCompanyActivity.class.getName(), next[0].getComponent().getClassName());
        return (CreateGroupChatCompanyActivity) TestApp.open(next[0]);
    }

    @Test
    public void aPickedCompanyOpensItsStaff() throws Exception {
        CreateGroupChatCompanyActivity activity = fromContactsTab();
        BaseQuickAdapter adapter = (BaseQuickAdapter) activity.mRecyclerView.getAdapter();
        assertEquals(2, adapter.getData().size());
        // Position 1 is the second of the two companies. Its id and name are checked below.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 1);
        Intent staff = started(activity);
        assertEquals(SelectPoepleActivity.class.getName(), staff.getComponent().getClassName());
        assertEquals("3", staff.getStringExtra("companyId"));
        assertEquals("星海科技（深圳）分公司", staff.getStringExtra("companyName"));
        assertEquals("create", staff.getStringExtra("flag"));
    }

    @Test
    public void aCompanyFoundByNameOpensItsStaff() throws Exception {
        CreateGroupChatCompanyActivity picker = fromContactsTab();
        picker.llSearch.performClick();
        SearchCompanyActivity search = (SearchCompanyActivity) TestApp.open(started(picker));
        search.seachEt.setText("星海");
        TestApp.waitFor(() -> search.list.size() == 2);
        search.seachEt.setText("深圳");
        // The second keyword replaces the first, and only one company matches it.
        TestApp.waitFor(() -> search.list.size() == 1);
        search.adapter.getOnItemClickListener().onItemClick(search.adapter, null, 0);
        Intent staff = started(search);
        assertEquals(SelectPoepleActivity.class.getName(), staff.getComponent().getClassName());
        assertEquals("3", staff.getStringExtra("companyId"));

        // This second search page is built directly with searchType 1 and flag "create", not
        // reached through the picker.
        SearchCompanyActivity none = (SearchCompanyActivity) TestApp.open(new Intent(picker, SearchCompanyActivity.class).putExtra("searchType", 1).putExtra("flag", "create"));
        none.seachEt.setText("不存在的公司");
        TestApp.waitFor(() -> TestApp.visibleTexts(none).contains("暂无搜索结果"));
        // null means the empty result started no screen.
        assertNull(started(none));
    }
}
