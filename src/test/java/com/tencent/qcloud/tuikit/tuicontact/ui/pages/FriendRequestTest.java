/*
 * Covers the friend request round trip between users 10001 and 10005, and a request sent to
 * oneself. signIn restarts TestApp, stores the server's login answer as the session user and logs
 * IM in under the given ID. openAddFriend opens the add page for a target ID with a fixed
 * greeting. The side that agrees reads its pending applications directly from the IM friendship
 * manager, wraps the first one in a FriendApplicationBean and opens the request page with it.
 * Finally, both contact lists are checked on the server.
 */
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/**
 * Adding a friend, then the request's page on the other side: agree, and each has the other in the contacts list, and
 * the greeting sent on agreeing is in their chat. And a request to oneself.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    private static void signIn(String phone, String pid) {
        TestApp.start();
        // The server's JSON login answer is parsed into a UserModel and stored as the session
        // user, without going through a login page.
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs(phone), UserModel.class));
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, pid, "sig", null);
        TestApp.idle();
    }

    private static AddFriendActivity openAddFriend(String pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class);
        intent.putExtra("pid", pid);
        // "addWording" carries the greeting that the other side later sees on the request page.
        intent.putExtra("addWording", "我是张伟");
        return (AddFriendActivity) TestApp.open(intent);
    }

    @Test
    public void sendsTheRequestAndTheOtherSideAgreesSoBothHaveTheOtherAsContactAndTheGreetingIsInTheirChat() {
        signIn("13800000001", "10001");
        AddFriendActivity add = openAddFriend("10005");
        add.tvSendMes.performClick();
        // The add page closes itself after a successful send, so isFinishing marks that the
        // request went out.
        TestApp.waitFor(add::isFinishing);
        assertEquals("已发送好友申请", TestApp.lastToast());

        signIn("13800000005", "10005");
        List<V2TIMFriendApplication> got = new ArrayList<>();
        // Only onSuccess fills the list; onError leaves it empty, so the wait below never sees an
        // entry after a failure.
        V2TIMManager.getFriendshipManager().getFriendApplicationList(new V2TIMValueCallback<V2TIMFriendApplicationResult>() {
            public void onSuccess(V2TIMFriendApplicationResult r) { got.addAll(r.getFriendApplicationList()); }
            public void onError(int code, String desc) { }
        });
        TestApp.waitFor(() -> !got.isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFriendPersonalActivity.class);
        android.os.Bundle item = new android.os.Bundle();
        // The bean goes into a Bundle under "content", and the Bundle goes into the intent under
        // "friendItem".
        item.putSerializable("content", new FriendApplicationBean(got.get(0)));
        intent.putExtra("friendItem", item);
        NewFriendPersonalActivity page = (NewFriendPersonalActivity) TestApp.open(intent);
        assertTrue(TestApp.visibleTexts(page).contains("我是张伟"));
        page.findViewById(R.id.tv_agree).performClick();
        TextView tips = page.findViewById(R.id.tv_apply_tips);
        // The tips text changes once agreeing has completed.
        TestApp.waitFor(() -> "已同意好友申请".contentEquals(tips.getText()));

        // the greeting sent on agreeing (im/sendMsgCommon) is in their chat, which 发消息 opens
        okhttp3.Dispatcher calls = cyretec.base.OKHttpFactory.getInstance().getOkHttpClient().dispatcher();
        // The test waits until the shared OkHttp client's dispatcher has no running or queued
        // calls, so that request has finished before the chat is opened and read.
        TestApp.waitFor(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        page.findViewById(R.id.tv_send_mes).performClick();
        android.app.Activity chat = TestApp.next(page);
        // The greeting appears under the agreeing user's name, with a full-width colon.
        assertTrue(TestApp.visibleTexts(chat).contains("陈晨：我通过了你的朋友验证请求，现在我们可以开始聊天了"));

        // Each side's server contact list must hold the other user's ID.
        assertTrue(TestApp.contacts("13800000005").contains("10001"));
        assertTrue(TestApp.contacts("13800000001").contains("10005"));
    }

    @Test
    public void aRequestToOneselfIsNotSent() {
        signIn("13800000001", "10001");
        AddFriendActivity add = openAddFriend("10001");
        add.tvSendMes.performClick();
        // Two idle passes let work posted by the click, and anything that work posts in turn, run
        // before the checks.
        TestApp.idle();
        TestApp.idle();
        assertFalse(add.isFinishing());
        // Some other toast may have been shown; only the success text is ruled out.
        assertFalse(TestApp.lastToast().equals("已发送好友申请"));
    }
}
