/*
 * Seeds group "@TGS#group1" through the IM with three texts and opens that group's chat-history
 * search with a GroupInfo extra. The app user is set from the server's login reply for the given
 * phone. One test searches "周报" and expects the matching texts, with the sender's company on the
 * first row and the list paging to its end. The other submits without a keyword.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** Chat history of a group by keyword, with each sender's company; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
public class FindChatRecordsActivityTest {

    private FindChatRecordsActivity open() {
        TestApp.start();
        // The session user is parsed from the JSON the test server returns for this phone.
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        V2TIMManager im = V2TIMManager.getInstance();
        im.login("10001", "sig", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("本周周报已交"), null, "@TGS#group1", 0, false, null, null);
        // Each login switches the sender of the sends that follow. The final login leaves 10001 as
        // the viewer.
        im.login("10003", "sig", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("周报收到"), null, "@TGS#group1", 0, false, null, null);
        // This text lacks the keyword that the search test uses.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("午饭吃什么"), null, "@TGS#group1", 0, false, null, null);
        im.login("10001", "sig", null);
        TestApp.idle();
        GroupInfo group = new GroupInfo();
        group.setId("@TGS#group1");
        group.setGroupName("技术部交流群");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindChatRecordsActivity.class);
        intent.putExtra("groupInfo", group);
        return (FindChatRecordsActivity) TestApp.open(intent);
    }

    @Test
    public void findsTheMessagesWithTheKeyword() {
        FindChatRecordsActivity activity = open();
        // The test waits for the member list before it searches.
        TestApp.waitFor(() -> !activity.mGroupMembers.isEmpty());
        activity.etSearchContent.setText("周报");
        // Setting the text alone does not search. The IME search action submits the keyword.
        activity.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> activity.adapter.getData().size() >= 2);
        // Row 0 is expected to be the first message sent, from 10001.
        MessageInfo first = (MessageInfo) activity.adapter.getData().get(0);
        assertEquals("本周周报已交", first.getTimMessage().getTextElem().getText());
        assertEquals("星海科技有限公司", first.getCompanyName());
        TestApp.waitFor(() -> TestApp.visibleTexts(activity).contains("星海科技有限公司")); // the row shows it
        // at the end of the list the next page is asked for; an empty one ends the paging
        activity.rvChatRecord.scrollToPosition(activity.adapter.getItemCount() - 1);
        // Paging must end with the no-more-data footer.
        TestApp.waitFor(() -> TestApp.visibleTexts(activity).contains("没有更多数据"));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        FindChatRecordsActivity activity = open();
        // No text was set, so the submitted keyword is empty.
        activity.etSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idle();
        assertEquals("请输入搜索内容", TestApp.lastToast());
    }
}
