/*
 * Opens a department's page by tapping a row of company 1's department list and tests the title
 * bar's adjust mode. The lead switches it to 完成, drags a staff row and saves, which stores a new
 * order on the server; another user sees no button text. department builds the page and waits for
 * two staff members, and order reads a staff member's stored order.
 */
package uni.UNIA9C3C07.activity.homeMessage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest;
import uni.UNIA9C3C07.activity.organizationalStructure.CompanyEmployeeListActivity;

/** A department's page from a company's department list: its lead drags the staff into a new order; others get no "adjust". */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /**
     * Starts the app and logs in with the given phone, then opens company 1's department list with
     * role 1. It waits for four rows, taps the given row and waits for that department's two staff
     * members.
     */
    private static TestActivity department(String phone, int row) {
        TestApp.start();
        TestApp.logIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyEmployeeListActivity.class)
                .putExtra("companyId", "1").putExtra("companyName", "星海科技有限公司").putExtra("role", "1");
        CompanyEmployeeListActivity list = (CompanyEmployeeListActivity) TestApp.open(intent);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestApp.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        CompanyActivityTest.tapRow(rows, row);
        TestActivity page = (TestActivity) TestApp.next(list);
        TestApp.waitFor(() -> page.getDtoList().size() == 2);
        return page;
    }

    /**
     * Returns the order field of the staff entry with this id in the server's state, or -1 if no
     * entry matches.
     */
    private static int order(String staffId) {
        for (JsonElement s : TestApp.server.state().getAsJsonArray("staff")) {
            JsonObject o = s.getAsJsonObject();
            if (o.get("id").getAsString().equals(staffId)) return o.get("order").getAsInt();
        }
        return -1;
    }

    @Test
    public void theLeadReordersTheStaff() {
        TestActivity page = department("13800000001", 1);
        TextView adjust = ((TitleBar2ButtonsView) page.findViewById(R.id.llTitleBar)).rightText;
        assertEquals("调整", adjust.getText().toString());
        adjust.performClick();
        assertEquals("完成", adjust.getText().toString());
        RecyclerView staff = page.findViewById(R.id.mStaffRecyclerView);
        // The staff list is laid out first so that view holders exist at positions 1 and 2 for the
        // drag.
        CompanyActivityTest.layOut(staff);
        page.adapterStaff.onItemDragMoving(staff.findViewHolderForAdapterPosition(1), staff.findViewHolderForAdapterPosition(2));
        adjust.performClick();
        // Pressing 完成 after the drag saves the order: 1003 must end with order 0 and 1001 with
        // order 1, and the button returns to 调整.
        TestApp.waitFor(() -> order("1003") == 0);
        assertEquals(1, order("1001"));
        assertEquals("调整", adjust.getText().toString());
    }

    @Test
    public void someoneNotLeadingGetsNoAdjust() {
        TestActivity page = department("13800000003", 1);
        // Only the text is checked: an empty right text means no adjust label is offered.
        assertEquals("", ((TitleBar2ButtonsView) page.findViewById(R.id.llTitleBar)).rightText.getText().toString());
    }
}
