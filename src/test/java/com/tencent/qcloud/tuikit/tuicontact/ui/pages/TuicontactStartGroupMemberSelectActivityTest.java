/*
 * Opens the @-member picker for group @TGS#group1 as a given session user and drives it directly
 * through its adapter and its "everyone" row. open sets the session from the server's login answer
 * and waits until the page has built chooseAdapter. The result intent carries parallel lists of
 * the picked IDs and display names.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** The @-member picker of a group chat: a member is handed back; "everyone" is for the owner and admins only. */
@RunWith(RobolectricTestRunner.class)
public class TuicontactStartGroupMemberSelectActivityTest {

    private TuicontactStartGroupMemberSelectActivity open(String phone) {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs(phone), UserModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuicontactStartGroupMemberSelectActivity.class);
        intent.putExtra("group_id", "@TGS#group1");
        TuicontactStartGroupMemberSelectActivity activity = (TuicontactStartGroupMemberSelectActivity) TestApp.open(intent);
        // chooseAdapter stays null until the page builds it, and every test reads it, so open does
        // not return before that.
        TestApp.waitFor(() -> activity.chooseAdapter != null);
        return activity;
    }

    @Test
    public void handsBackThePickedMember() {
        TuicontactStartGroupMemberSelectActivity activity = open("13800000001");
        assertEquals(true, activity.chooseAdapter.getData().size() >= 2);
        // The adapter's own item-click listener is called for position 0, which skips layout and
        // touch handling.
        activity.chooseAdapter.getOnItemClickListener().onItemClick(activity.chooseAdapter, activity.recycler, 0);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // The picker finishes with result code 3, and the ID list and name list each hold one
        // entry for the same member.
        assertEquals(3, shadow.getResultCode());
        assertEquals(List.of("10003"), shadow.getResultIntent().getStringArrayListExtra("user_id_select"));
        assertEquals(List.of("王强"), shadow.getResultIntent().getStringArrayListExtra("user_namecard_select"));
    }

    @Test
    public void aPlainMemberCannotMentionEveryone() {
        TuicontactStartGroupMemberSelectActivity activity = open("13800000003");
        activity.relative_all.performClick();
        // The test waits for any toast and then compares its text, so a wrong message fails on the
        // comparison rather than by timing out.
        TestApp.waitFor(() -> !TestApp.lastToast().isEmpty());
        assertEquals("没有相关权限", TestApp.lastToast());
    }
}
