/*
 * Opens a group's info page through an ActivityController, logged into the app by phone and into
 * the IM by user id. It then waits until the member row and the owner line appear. row finds a
 * labelled view among the direct children of the layout root, and tap clicks it and returns the
 * intent it started. The first test, as owner 10001 of group1, checks each row's intent extras,
 * opens most of the screens and renames the group. The second compares the owner-only rows on
 * group2 for its owner 10002 and for member 10003.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupApplicationActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupForbiddenSpeakActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest;

/** A group's info page: each row opens its screen with what that screen reads; a rename shows; the owner's rows. */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoActivityTest {

    private static ActivityController<GroupInfoActivity> open(String phone, String userID, String groupID) {
        TestApp.start();
        TestApp.logIn(phone);
        V2TIMManager.getInstance().login(userID, "sig", null);
        // A controller is kept instead of TestApp.open, so the rename check can pause and resume
        // the page.
        ActivityController<GroupInfoActivity> page = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupInfoActivity.class).putExtra("group_id", groupID)).setup();
        // The owner expected for group1 is 10001, and for group2 it is 10002. Waiting for both
        // texts ensures the page has loaded before any row is tapped.
        TestApp.waitFor(() -> row(page.get(), "群成员") != null && TestApp.visibleTexts(page.get()).contains("群主：" + ("@TGS#group1".equals(groupID) ? "10001" : "10002")));
        return page;
    }

    private static View row(Activity page, String label) {
        // The root is the first child of the content frame. Only its direct children are searched,
        // so a label nested deeper returns null, and tap then fails.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            // contentEquals compares the label with the row's text character by character.
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    /** Taps the row and returns the intent of the screen that it starts. */
    private static Intent tap(Activity page, String label) {
        row(page, label).performClick();
        return CompanyActivityTest.started(page);
    }

    @Test
    public void eachRowOpensItsScreenAndARenameShows() {
        ActivityController<GroupInfoActivity> controller = open("13800000001", "10001", "@TGS#group1");
        GroupInfoActivity page = controller.get();
        assertEquals("@TGS#group1", tap(page, "群成员").getStringExtra("groupId"));
        Intent add = tap(page, "添加成员");
        assertEquals("add", add.getStringExtra("flag"));
        // Group1's details carry three members.
        assertEquals(3, ((GroupInfo) add.getSerializableExtra("groupinfo")).getMemberDetails().size());
        Intent qr = tap(page, "群二维码");
        assertEquals(3, qr.getIntExtra("groupNumber", 0));
        assertEquals("技术部交流群", qr.getStringExtra("groupName"));
        assertEquals(FindChatRecordsActivity.class.getName(), tap(page, "查找聊天记录").getComponent().getClassName());
        assertEquals(GroupApplicationActivity.class.getName(), tap(page, "进群申请").getComponent().getClassName());
        // These three rows start the same screen. Only the TYPE extra tells them apart.
        assertEquals("FORBIDDEN_SPEAK_TYPE", tap(page, "禁言").getStringExtra(GroupForbiddenSpeakActivity.TYPE));
        assertEquals("SELECT_GROUP_MANAGEMENT_TYPE", tap(page, "设置管理员").getStringExtra(GroupForbiddenSpeakActivity.TYPE));
        assertEquals("SELECT_GROUP_MASTER_TYPE", tap(page, "转让群主").getStringExtra(GroupForbiddenSpeakActivity.TYPE));
        Intent report = tap(page, "投诉");
        // by_report 2 goes with the owner id of the group being reported.
        assertEquals(2, report.getIntExtra("by_report", 0));
        assertEquals("10001", report.getStringExtra("byReportOwnerId"));
        for (String label : new String[]{"群成员", "添加成员", "群二维码", "查找聊天记录", "进群申请", "禁言", "投诉"}) {
            Activity screen = TestApp.open(tap(page, label));
            // A screen that finishes on create fails, with its row label as the message.
            assertEquals(label, false, screen.isFinishing());
        }

        ModifyGroupNameActivity rename = (ModifyGroupNameActivity) TestApp.open(tap(page, "群聊名称"));
        ((TextView) rename.findViewById(R.id.et_group_name)).setText("技术部");
        rename.findViewById(R.id.tv_confirm).performClick();
        TestApp.waitFor(rename::isFinishing);
        // Pausing and resuming makes the page show the new name, still with three members.
        controller.pause().resume();
        TestApp.waitFor(() -> TestApp.visibleTexts(page).contains("技术部（3）"));
    }

    @Test
    public void onlyTheOwnerSeesTheOwnersRows() {
        GroupInfoActivity owner = open("13800000002", "10002", "@TGS#group2").get();
        assertEquals(View.VISIBLE, row(owner, "进群申请").getVisibility());
        assertEquals(View.VISIBLE, row(owner, "转让群主").getVisibility());
        GroupInfoActivity member = open("13800000003", "10003", "@TGS#group2").get();
        assertEquals(View.GONE, row(member, "进群申请").getVisibility());
        assertEquals(View.GONE, row(member, "转让群主").getVisibility());
        assertEquals(View.VISIBLE, row(member, "添加成员").getVisibility());
    }
}
