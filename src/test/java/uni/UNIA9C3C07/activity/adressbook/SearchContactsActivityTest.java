/*
 * Exercises the contacts search screen in three tests. open logs in and starts the screen with
 * search_from set to 1. search types a keyword, fires the search action and returns the pid of the
 * single row it waits for. The group test builds its state through the IM SDK and the API wrapper:
 * a user asks to join a group, and the owner approves through the group-application screens. The
 * owner then searches the group's members, opens the new member's page and sends a friend request,
 * and the requester's new-friends screen is checked for it.
 */
package uni.UNIA9C3C07.activity.adressbook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.live.R;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.AddFriendActivity;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.AllGroupPeopleActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.ApplyDetailsActivity;
import com.tencent.qcloud.tuikit.tuigroup.ui.view.GroupApplicationActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pojo.organizationalStructure.ContactsBean;
import cyretec.base.ApiEnvelopeTest;
import cyretec.base.ApiWrapper;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity;

/** Searching contacts from the contacts tab by name; a group's member search, whose outsider its owner asks to be a friend; an empty keyword is refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchContactsActivityTest {

    private SearchContactsActivity open() {
        TestApp.start();
        TestApp.logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContactsActivity.class);
        intent.putExtra("search_from", 1);
        return (SearchContactsActivity) TestApp.open(intent);
    }

    private static String search(SearchContactsActivity activity, String key) {
        EditText input = activity.findViewById(R.id.etSearch);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        // Waits for exactly one row, so a keyword that matches several people or none times out
        // instead of returning. The row is read as a ContactsBean and its pid is turned into a
        // string.
        TestApp.waitFor(() -> adapter.getData().size() == 1);
        return ((ContactsBean) adapter.getData().get(0)).getPid() + "";
    }

    @Test
    public void findsContactsByName() {
        SearchContactsActivity activity = open();
        assertEquals("10002", search(activity, "李娜"));
        // The same screen serves a second search, and its single row must now be the other person.
        assertEquals("10003", search(activity, "王强"));
    }

    @Test
    public void theOwnerAsksAMemberFoundInHerGroupToBeFriends() {
        TestApp.start();
        V2TIMManager im = V2TIMManager.getInstance();
        // The SDK is logged in first as the requester to send the join request, then as the owner.
        // Both are IM ids and are separate from the app's phone login.
        im.login("10005", "sig", null); // 陈晨 asks to join 全员通知群; its owner 李娜 agrees
        im.joinGroup("@TGS#group2", "我是陈晨", null);
        im.login("10002", "sig", null);
        TestApp.logIn("13800000002"); // 李娜 passes the face check, which the member's page asks of her before a request
        // The token call and the result call run in this order for the logged-in user;
        // ApiEnvelopeTest.call executes each wrapper request.
        ApiEnvelopeTest.call(ApiWrapper.getFaceVerifyToken(RuntimeEnvironment.getApplication(), new HashMap<>()));
        ApiEnvelopeTest.call(ApiWrapper.getFaceVerifyResult(RuntimeEnvironment.getApplication(), new HashMap<>()));
        TestApp.logIn("13800000002");
        // Only the id is set on the GroupInfo; the application screen is started with it and
        // polled until exactly one join request shows.
        GroupInfo group = new GroupInfo();
        group.setId("@TGS#group2");
        GroupApplicationActivity requests = (GroupApplicationActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), GroupApplicationActivity.class).putExtra("groupInfo", group));
        TestApp.waitFor(() -> requests.joinAdapter.getData().size() == 1);
        // The item click listener is invoked directly at position 0, the single pending request,
        // instead of tapping a view.
        requests.joinAdapter.getOnItemClickListener().onItemClick(requests.joinAdapter, requests.recycler_join, 0);
        ApplyDetailsActivity detail = (ApplyDetailsActivity) TestApp.next(requests);
        detail.tvAgree.performClick();
        // The detail screen finishes after the approval, and that is the signal the join went
        // through.
        TestApp.waitFor(detail::isFinishing);

        // The member list is opened by group id; its search entry must start
        // SearchContactsActivity.
        AllGroupPeopleActivity members = (AllGroupPeopleActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), AllGroupPeopleActivity.class).putExtra("groupId", "@TGS#group2"));
        members.llSearch.performClick();
        SearchContactsActivity search = (SearchContactsActivity) TestApp.next(members);
        EditText input = search.findViewById(R.id.etSearch);
        input.setText("陈");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_list);
        // Exactly one member matches the single-character keyword.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        CompanyActivityTest.tapRow(list, 0);
        CommonCompanyActivity page = (CommonCompanyActivity) TestApp.next(search);
        // The member page is treated as loaded once its tag reads 外部; the add-friend button must
        // then be visible.
        TestApp.waitFor(() -> "外部".contentEquals(((TextView) page.findViewById(R.id.tv_tag)).getText()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvAddFriend).getVisibility());
        page.findViewById(R.id.tvAddFriend).performClick();
        // The add-friend intent is taken from the member page's starts and opened by hand.
        AddFriendActivity add = (AddFriendActivity) TestApp.open(CompanyActivityTest.started(page));
        add.etRemark.setText("陈晨");
        add.tvSendMes.performClick();
        // The sent tip appears on the member's page, not on the add screen.
        TestApp.waitFor(() -> "已发送好友申请".contentEquals(((TextView) page.findViewById(R.id.apply_tips)).getText()));

        // Switching the SDK login to the requester lets her new-friends screen load the owner's
        // request.
        im.login("10005", "sig", null);
        NewFriendActivity requestsToHer = (NewFriendActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), NewFriendActivity.class));
        TestApp.waitFor(() -> TestApp.visibleTexts(requestsToHer).contains("李娜"));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        // The search action is fired with the field never filled, so the keyword is empty.
        SearchContactsActivity activity = open();
        ((EditText) activity.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", TestApp.lastToast());
    }
}
