/*
 * Searches for staff from CompanyActivity's search entry as 13800000001. The screen that rl_seach
 * opens filters as text is set in its field, and the test reads the results from its list. Row
 * taps and started intents go through helpers in CompanyActivityTest. The tests cover a match in
 * each of two companies, a name with no match, and sending a message while IM is logged out.
 */
package uni.UNIA9C3C07.activity.homeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.adressbook.CompanyActivity;
import uni.UNIA9C3C07.activity.organizationalStructure.EmployeeInfoDetailActivity;

/** Searching staff of one's companies from the organisation page; a name nobody has shows "no results"; messaging a found person while IM is logged out goes on after the IM login. */
@RunWith(RobolectricTestRunner.class)
public class SeachStaffActivityTest {

    /**
     * Every test begins here, so each gets a fresh app start and login before the search screen is
     * taken from the company page.
     */
    private SeachStaffActivity open() {
        TestApp.start();
        TestApp.logIn("13800000001");
        CompanyActivity company = (CompanyActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class));
        company.findViewById(R.id.rl_seach).performClick();
        return (SeachStaffActivity) TestApp.next(company);
    }

    @Test
    public void findsAPersonInEachCompanyAndOpensOne() {
        SeachStaffActivity search = open();
        ((EditText) search.findViewById(R.id.etEditText)).setText("张");
        // The query 张 matches two people, one per company; row 1 carries the second company's
        // name.
        TestApp.waitFor(() -> search.getList().size() == 2);
        assertEquals("星海科技（深圳）分公司", search.getList().get(1).companyName);
        uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest.tapRow(search.findViewById(R.id.recyclerView), 1);
        Intent detail = uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest.started(search);
        assertEquals(EmployeeInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened for staff 1007 in sendMessage mode.
        assertEquals("1007", detail.getStringExtra("staffId"));
        assertEquals("sendMessage", detail.getStringExtra("type"));
    }

    @Test
    public void aNameNobodyHasShowsNoResults() {
        SeachStaffActivity search = open();
        ((EditText) search.findViewById(R.id.etEditText)).setText("钱多多");
        TestApp.waitFor(() -> TestApp.visibleTexts(search).contains("暂无搜索结果"));
        assertTrue(search.getList().isEmpty());
    }

    @Test
    public void messagingAFoundPersonWhileImIsLoggedOutGoesOn() {
        SeachStaffActivity search = open();
        // IM is logged out before the search, so the send-message tap has to pass through an IM
        // login first.
        V2TIMManager.getInstance().logout(null);
        ((EditText) search.findViewById(R.id.etEditText)).setText("王强");
        TestApp.waitFor(() -> !search.getList().isEmpty());
        uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest.tapRow(search.findViewById(R.id.recyclerView), 0);
        EmployeeInfoDetailActivity detail = (EmployeeInfoDetailActivity) TestApp.open(uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest.started(search));
        detail.findViewById(R.id.tvSendMessage).performClick();
        // Success means both the detail screen and the search screen are finishing; this is
        // awaited rather than asserted at once.
        TestApp.waitFor(() -> detail.isFinishing() && search.isFinishing());
    }
}
