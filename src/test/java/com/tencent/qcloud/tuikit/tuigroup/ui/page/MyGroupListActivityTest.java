/*
 * Robolectric tests for the screen that lists the signed-in user's groups. Each test logs a
 * session user in through the test server. Where needed, it also drives the IM directly to create
 * groups or log out before the screen opens. The tests then wait on the screen's mList or its
 * visible texts, because the list fills in after an asynchronous load. They cover two created
 * groups, the seeded groups after a full app start, a reload that fails on return to the screen,
 * and an IM that is not logged in.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** My groups (the contacts tab's "group chats" row): the joined groups, or the IM's refusal, which leaves no stale row. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupListActivityTest {

    /**
     * Order matters to the callers: the app is started and the session user is set from the
     * server's login reply before the screen is created and begins loading.
     */
    private Activity openAsFirstUser() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        return TestApp.open(new Intent(RuntimeEnvironment.getApplication(), MyGroupListActivity.class));
    }

    @Test
    public void listsTheJoinedGroups() {
        V2TIMManager.getInstance().login("10001", "sig", null);
        V2TIMManager.getInstance().createGroup("Public", null, "项目一群", null);
        V2TIMManager.getInstance().createGroup("Public", null, "项目二群", null);
        TestApp.idle();
        MyGroupListActivity activity = (MyGroupListActivity) openAsFirstUser();
        // Waits for at least two rows rather than exactly two, then checks by name, so rows beyond
        // the two created groups do not fail the test.
        TestApp.waitFor(() -> activity.mList.size() >= 2);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean bean : activity.mList) names.add(bean.getRemark());
        assertTrue(names.containsAll(java.util.List.of("项目一群", "项目二群")));
        // Checks that the row data is also drawn: the first row's remark must be among the visible
        // texts.
        assertTrue(TestApp.visibleTexts(activity).contains(activity.mList.get(0).getRemark()));
    }

    @Test
    public void aFreshStartListsTheSeedGroupsWithTheirMembers() {
        TestApp.start();
        UserSession.getInstance().setFirstRun(false);
        TestApp.logIn("13800000001");
        uni.UNIA9C3C07.activity.HomeActivity home = (uni.UNIA9C3C07.activity.HomeActivity) TestApp.next(TestApp.launch());
        TestApp.waitFor(com.tencent.qcloud.tuicore.TUILogin::isUserLogined); // the start logs 张伟 into IM
        MyGroupListActivity groups = (MyGroupListActivity) TestApp.open(new Intent(home, MyGroupListActivity.class));
        // Exactly two rows are expected here, the seeded groups, whose names are then checked on
        // screen.
        TestApp.waitFor(() -> groups.mList.size() == 2);
        assertTrue(TestApp.visibleTexts(groups).containsAll(java.util.List.of("技术部交流群", "全员通知群")));

        // The member screen takes the group ID as the groupId extra, and its title shows the
        // member count in brackets, three here.
        AllGroupPeopleActivity members = (AllGroupPeopleActivity) TestApp.open(new Intent(home, AllGroupPeopleActivity.class).putExtra("groupId", "@TGS#group2"));
        TestApp.waitFor(() -> TestApp.visibleTexts(members).contains("群聊（3）"));
        assertTrue(TestApp.visibleTexts(members).containsAll(java.util.List.of("张伟", "李娜", "王强")));
    }

    @Test
    public void aFailedReloadOnReturnLeavesNoStaleRow() {
        V2TIMManager.getInstance().login("10001", "sig", null);
        V2TIMManager.getInstance().createGroup("Public", null, "项目一群", null);
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        // Built with a kept ActivityController instead of TestApp.open so the test can pause and
        // resume the same screen later.
        ActivityController<MyGroupListActivity> screen = Robolectric.buildActivity(MyGroupListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGroupListActivity.class)).setup();
        TestApp.waitFor(() -> TestApp.visibleTexts(screen.get()).contains("项目一群"));
        // Logging out of IM before the resume makes the reload fail, and the assertion then
        // requires the old row to be gone rather than kept from the first load.
        V2TIMManager.getInstance().logout(null);
        screen.pause().resume(); // back on the screen: the reload fails
        TestApp.idle();
        assertFalse(TestApp.visibleTexts(screen.get()).contains("项目一群"));
    }

    @Test
    public void showsTheErrorWhenImIsNotLoggedIn() {
        V2TIMManager.getInstance().logout(null);
        MyGroupListActivity activity = (MyGroupListActivity) openAsFirstUser();
        // The toast appears after the failed load, so the test waits for any toast before checking
        // its text and that the list stayed empty.
        TestApp.waitFor(() -> !TestApp.lastToast().isEmpty());
        assertEquals("not logged in", TestApp.lastToast());
        assertEquals(0, activity.mList.size());
    }
}
