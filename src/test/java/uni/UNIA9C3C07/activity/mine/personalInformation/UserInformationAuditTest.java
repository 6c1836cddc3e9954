/*
 * Walks one admin session through the audit list. The list activity hosts one page fragment per
 * verifyState: page() finds the one wanted, openRow() fires the adapter's item click for a row,
 * and info() reads the outcome back from the fake server's staffInfos. Rows and details load
 * asynchronously, so each step waits for server-fed text before tapping.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ReviewRejectDialog;
import app.dialog2.TwoButtonDialog;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.fragment.personalInformation.UserInformationAuditListPageFragment;

/** An admin reviews staff information: refuses one with a reason (none is refused), passes another, and reads the result. */
@RunWith(RobolectricTestRunner.class)
public class UserInformationAuditTest {

    /**
     * Returns the page whose verifyState matches, or null if no such fragment has been added; this
     * test uses 0 for pending and 1 for reviewed.
     */
    private static UserInformationAuditListPageFragment page(Activity list, int state) {
        for (Fragment f : ((UserInformationAuditListActivity) list).getSupportFragmentManager().getFragments())
            if (f instanceof UserInformationAuditListPageFragment && ((UserInformationAuditListPageFragment) f).verifyState == state) return (UserInformationAuditListPageFragment) f;
        return null;
    }

    /**
     * Calls the adapter's listener directly for each row whose id matches, bypassing the views,
     * then returns the activity the click started; with no match nothing is clicked.
     */
    private static Activity openRow(Activity list, UserInformationAuditListPageFragment page, String informationId) {
        for (int i = 0; i < page.adapter.getData().size(); i++)
            if (informationId.equals(page.adapter.getData().get(i).informationId)) page.adapter.getOnItemClickListener().onItemClick(page.adapter, null, i);
        return TestApp.next(list);
    }

    /**
     * Linear scan of the server's staffInfos by informationId; returns null when no record
     * matches.
     */
    private static JsonObject info(String informationId) {
        for (JsonElement e : TestApp.server.state().getAsJsonArray("staffInfos"))
            if (informationId.equals(e.getAsJsonObject().get("informationId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void refusePassAndResult() {
        TestApp.start();
        TestApp.logIn("13800000001");
        Activity list = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), UserInformationAuditListActivity.class));
        UserInformationAuditListPageFragment pending = page(list, 0);
        // The seed data starts with two pending rows.
        TestApp.waitFor(() -> pending.adapter.getData().size() == 2);

        Activity verify = openRow(list, pending, "2201");
        TestApp.waitFor(() -> TestApp.visibleTexts(verify).contains("李娜"));
        verify.findViewById(R.id.tv_noPass).performClick();
        ReviewRejectDialog reject = (ReviewRejectDialog) ShadowDialog.getLatestDialog();
        // Confirming with an empty reason is refused with a toast, and the same dialog then takes
        // the typed reason.
        reject.confirmView.performClick();
        assertEquals("请输入审核不通过的原因", TestApp.lastToast());
        reject.inputView.setText("缺少学历证明");
        reject.confirmView.performClick();
        TestApp.waitFor(verify::isFinishing);
        // A refusal stores auditStatusAdmin 1; the pass below stores 2.
        assertEquals(1, info("2201").get("auditStatusAdmin").getAsInt());

        Activity verify2 = openRow(list, pending, "2203");
        TestApp.waitFor(() -> TestApp.visibleTexts(verify2).contains("王强"));
        verify2.findViewById(R.id.tv_pass).performClick();
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).rightView.performClick();
        TestApp.waitFor(verify2::isFinishing);
        assertEquals(2, info("2203").get("auditStatusAdmin").getAsInt());

        // Switches to the reviewed page; at least 4 rows are awaited, so seeded reviewed records
        // may sit beside the two just decided.
        list.findViewById(R.id.ll_verify).performClick();
        UserInformationAuditListPageFragment done = page(list, 1);
        TestApp.waitFor(() -> done.adapter.getData().size() >= 4);
        Activity result = openRow(list, done, "2201");
        TestApp.waitFor(() -> TestApp.visibleTexts(result).contains("缺少学历证明"));
        // The result screen shows the reason typed above together with the admin refusal status.
        assertTrue(TestApp.visibleTexts(result).contains("管理员审核未通过"));
    }
}
