/*
 * Drives the group and one-to-one chat pages under Robolectric, against the server and IM that
 * TestApp starts. groupChat signs in as user 10001 in both the app session and TUILogin. It then
 * opens the group list and taps the row whose ID is @TGS#group1, and most tests start from the
 * chat page that tap opens. withText and find locate a view by its exact text by walking the
 * window's view tree, so buttons are clicked by the label a user sees. sendToGroup posts directly
 * through the IM message manager, which lets a test speak as another member without opening a
 * page.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.TuicontactStartGroupMemberSelectActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.FindChatRecordsActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.GroupInfoActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.MyGroupListActivity;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest;
import uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity;

/** The chat pages that the contacts open: a group's chat (send, the record search, its info page, @ a member, a member's page from their message) and a colleague's. */
@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {

    /**
     * 张伟's 群聊, then a tap on 技术部交流群. IM is logged in here, with this test's application (an earlier test's home
     * page, still registered for the app's events, could log in again with its own).
     */
    private static TUIGroupChatActivity groupChat() {
        TestApp.start();
        TestApp.logIn("13800000001");
        // TUILogin is given RuntimeEnvironment's application object for user ID 10001, not an
        // application held by an earlier page.
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "10001", "sig", null);
        TestApp.idle();
        MyGroupListActivity groups = (MyGroupListActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), MyGroupListActivity.class));
        // The list must hold exactly two groups; the loop below picks the row by ID rather than by
        // position, so the order the server returns does not matter.
        TestApp.waitFor(() -> groups.mList.size() == 2);
        for (int i = 0; i < groups.mList.size(); i++) {
            // Only the row with ID @TGS#group1 is tapped, so the page returned below depends on
            // the server listing that ID.
            if ("@TGS#group1".equals(groups.mList.get(i).getId())) CompanyActivityTest.tapRow(groups.mRecyclerView, i);
        }
        return (TUIGroupChatActivity) TestApp.next(groups);
    }

    /**
     * The search starts at the decor view, so the whole window is covered, title bar and input
     * panel included; it returns null when no TextView has exactly that text.
     */
    private static View withText(Activity page, String text) {
        return find(page.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text still matches,
        // but a partial match such as "发" for "发送" does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The search is depth-first over children in index order, and the first match wins, so
        // with duplicate labels the earliest in the tree is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aGroupMessageShowsAndTheRecordSearchFindsIt() {
        TUIGroupChatActivity chat = groupChat();
        assertTrue(TestApp.visibleTexts(chat).contains("技术部交流群"));
        chat.input.setText("下午三点开会");
        withText(chat, "发送").performClick();
        // Each message line shows the sender's name and a full-width colon before the text, so the
        // sent text appears with that prefix once sending completes.
        TestApp.waitFor(() -> TestApp.visibleTexts(chat).contains("张伟：下午三点开会"));
        // An empty input box shows that the page cleared it after sending.
        assertEquals("", chat.input.getText().toString());

        // The title bar's right group opens the group's info page; the "（3）" waited on below is
        // the member count shown after the group name.
        chat.titleBar.getRightGroup().performClick();
        GroupInfoActivity info = (GroupInfoActivity) TestApp.next(chat);
        TestApp.waitFor(() -> TestApp.visibleTexts(info).contains("技术部交流群（3）"));
        withText(info, "查找聊天记录").performClick();
        FindChatRecordsActivity records = (FindChatRecordsActivity) TestApp.next(info);
        // The record search starts only after the page has filled its member list.
        TestApp.waitFor(() -> !records.mGroupMembers.isEmpty());
        records.etSearchContent.setText("三点");
        // Calling onEditorAction with IME_ACTION_SEARCH simulates pressing the keyboard's search
        // key.
        records.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "三点" is part of the text sent above, so exactly one record is expected: that message.
        TestApp.waitFor(() -> records.adapter.getData().size() == 1);
        assertEquals("下午三点开会", ((MessageInfo) records.adapter.getData().get(0)).getTimMessage().getTextElem().getText());
    }

    @Test
    public void typingAtPutsTheChosenMemberIntoTheInput() {
        TUIGroupChatActivity chat = groupChat();
        // A lone "@" makes the chat page start the member picker for a result; idle lets that
        // start happen before the intent is read.
        chat.input.setText("@");
        TestApp.idle();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals("@TGS#group1", pick.getStringExtra("group_id"));
        // Robolectric records the started activity but does not run it, so the test opens the
        // intent itself and later hands the picker's result back with receiveResult.
        TuicontactStartGroupMemberSelectActivity picker = (TuicontactStartGroupMemberSelectActivity) TestApp.open(pick);
        TestApp.waitFor(() -> picker.recycler.getAdapter() != null && picker.recycler.getAdapter().getItemCount() > 0);
        CompanyActivityTest.tapRow(picker.recycler, 0);
        // The display name of the chosen member is read from the picker's result extras.
        String name = shadowOf(picker).getResultIntent().getStringArrayListExtra("user_namecard_select").get(0);
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The input ends as "@", the name and a single space, so the "@" that was typed is not
        // left doubled.
        assertEquals("@" + name + " ", chat.input.getText().toString());
    }

    /** Sends text to 技术部交流群 as the IM's logged-in user; the result's error code, 0 when sent. */
    private static int[] sendToGroup(String text) {
        // The value -1 means no answer yet. The callback overwrites it with 0 on success or with
        // the error code on failure, and the array lets the anonymous callback write a value that
        // the caller can poll.
        int[] code = {-1};
        // The arguments are: no receiver, group @TGS#group1, priority 0, onlineUserOnly false and
        // no offline push info.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), null, "@TGS#group1",
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    public void onProgress(int progress) { }
                    public void onSuccess(V2TIMMessage message) { code[0] = 0; }
                    public void onError(int error, String desc) { code[0] = error; }
                });
        // The array is returned at once, possibly before the send finishes, so callers wait for a
        // value other than -1.
        return code;
    }

    @Test
    public void theOwnerMutesAMemberFromThePageThatTheirMessageOpens() {
        TestApp.start();
        V2TIMManager.getInstance().login("10003", "sig", null);
        // The message is sent as user 10003 before groupChat logs in 10001, so it is already in
        // the group's history when the chat loads.
        sendToGroup("收到");
        TUIGroupChatActivity chat = groupChat();
        TestApp.waitFor(() -> TestApp.visibleTexts(chat).contains("王强：收到"));
        // Tapping the member's message opens that member's page, with their ID in "pidC" and the
        // group's name in "groupName".
        withText(chat, "王强：收到").performClick();
        CommonCompanyActivity page = (CommonCompanyActivity) TestApp.next(chat);
        assertEquals("10003", page.getIntent().getStringExtra("pidC"));
        assertEquals("技术部交流群", page.getIntent().getStringExtra("groupName"));
        LineControllerView row = page.findViewById(R.id.llTabooView);
        // The mute row becomes visible asynchronously, and the switch is used only after that.
        TestApp.waitFor(() -> row.getVisibility() == View.VISIBLE);
        // The switch is the row's second child.
        Switch mute = (Switch) row.getChildAt(1);
        // The switch is marked pressed before the click, as a touch would leave it, so a handler
        // that checks isPressed sees a user change.
        mute.setPressed(true);
        mute.performClick();
        TestApp.idle();
        // Logging in again as 10003 makes the next send come from the muted member.
        V2TIMManager.getInstance().login("10003", "sig", null);
        int[] sent = sendToGroup("我还能说话吗");
        TestApp.waitFor(() -> sent[0] != -1);
        // The send must fail; a value of 0 here would mean the mute did not take effect.
        assertEquals(10017, sent[0]); // muted
    }

    @Test
    public void sendMessageOnAColleaguesPageOpensTheirChat() {
        TestApp.start();
        TestApp.logIn("13800000001");
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "10001", "sig", null);
        // The colleague's page gets ID 10003 in "pidC", the same extra that the group chat passes.
        CommonCompanyActivity page = (CommonCompanyActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), CommonCompanyActivity.class).putExtra("pidC", "10003"));
        // The test waits for the loaded name, so the page has its data before the send-message
        // view is clicked.
        TestApp.waitFor(() -> "王强".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText()));
        page.findViewById(R.id.tvSendMessage).performClick();
        // The chat starts asynchronously, so the application's started-activity queue is polled;
        // peek leaves the intent in the queue.
        TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TUIC2CChatActivity chat = (TUIC2CChatActivity) TestApp.next(page);
        // The one-to-one chat shows the colleague's name.
        assertTrue(TestApp.visibleTexts(chat).contains("王强"));
        chat.input.setText("你好");
        withText(chat, "发送").performClick();
        TestApp.waitFor(() -> TestApp.visibleTexts(chat).contains("张伟：你好"));
    }
}
