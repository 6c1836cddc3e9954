/*
 * Sends a friend request through the IM SDK as one user, then logs the recipient into the app. It
 * opens the new-friends screen from the contacts tab, waits for the request's sender and message,
 * opens the request and agrees. Finally it checks that the recipient's contacts on the test server
 * hold the sender's id.
 */
package uni.UNIA9C3C07.activity.adressbook;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.NewFriendPersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;

/** 新朋友 on the contacts tab lists the friend requests sent to the user (name, message); a tap opens the request, whose 同意 makes the two friends. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendActivityTest {

    @Test
    public void listsARequestThatOpensAndIsAgreed() {
        TestApp.start();
        UserSession.getInstance().setFirstRun(false);
        // The SDK login uses the sender's IM id directly, not the app's phone login. It is logged
        // out again before the app logs in the recipient.
        V2TIMManager.getInstance().login("10001", "sig", null); // 张伟 asks 陈晨
        // The request targets the recipient's IM id, and its add wording is the text the list is
        // later polled for.
        V2TIMFriendAddApplication ask = new V2TIMFriendAddApplication("10005");
        ask.setAddWording("我是张伟");
        V2TIMManager.getFriendshipManager().addFriend(ask, null);
        V2TIMManager.getInstance().logout(null);
        TestApp.logIn("13800000005");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        TestApp.waitFor(TUILogin::isUserLogined);
        if (home.mDialog != null) home.mDialog.dismiss();
        home.selectTab(1);
        // Lets the contacts tab finish loading before its row is tapped.
        TestApp.idle();

        home.getAdressBookFragmennt().getView().findViewById(R.id.rl_newFriend).performClick();
        NewFriendActivity page = (NewFriendActivity) TestApp.next(home);
        TestApp.waitFor(() -> TestApp.visibleTexts(page).contains("我是张伟"));
        assertTrue(TestApp.visibleTexts(page).contains("张伟"));
        // The list is found by position as the second child of the content root; its first child
        // is the request row that is clicked.
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.getChildAt(0).performClick();
        NewFriendPersonalActivity request = (NewFriendPersonalActivity) TestApp.next(page);
        request.tvAgree.performClick();
        // Agreeing is asynchronous; the tip text changes only once the request has been accepted.
        TestApp.waitFor(() -> "已同意好友申请".contentEquals(request.tvApplyTips.getText()));
        assertTrue(TestApp.contacts("13800000005").contains("10001"));
    }
}
