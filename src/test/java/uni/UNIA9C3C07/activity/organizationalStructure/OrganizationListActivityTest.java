/*
 * Walks the organisation home screen after logging in. Each list is read through its
 * BaseQuickAdapter's data rather than its views: two of my companies, then at least two rows in
 * the head-office tree. The test expands the first tree row, checks its one child company, taps
 * that row's company name and follows the started intent into the department list, which must hold
 * at least two entries.
 */
package uni.UNIA9C3C07.activity.organizationalStructure;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pojo.organizationalStructure.CompanyBean;
import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.adressbook.CompanyActivityTest;

/** The organisation home: my companies, the head-office tree with a company expanded, and a company's departments. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationListActivityTest {

    /**
     * Casts the RecyclerView's adapter to BaseQuickAdapter so a test can read getData(), the list
     * the screen filled; an id whose view is not a RecyclerView, or whose adapter is another type,
     * fails with ClassCastException.
     */
    private static BaseQuickAdapter<?, ?> adapterOf(android.app.Activity a, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    @Test
    public void showsMyCompaniesTheTreeAndACompanysDepartments() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        OrganizationListActivity home = (OrganizationListActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), OrganizationListActivity.class));
        BaseQuickAdapter<?, ?> mine = adapterOf(home, R.id.myCompanyRecyclerView);
        TestApp.waitFor(() -> mine.getData().size() == 2);

        // The head-office row fills the tree list, which is the same recyclerView used for the
        // expand and the name tap below.
        home.findViewById(R.id.rlHeadOffice).performClick();
        BaseQuickAdapter<?, ?> tree = adapterOf(home, R.id.recyclerView);
        TestApp.waitFor(() -> tree.getData().size() >= 2);

        RecyclerView rows = home.findViewById(R.id.recyclerView);
        // View holders exist only for laid-out rows, so the list is laid out before each lookup by
        // position, and again after the expand changes the data.
        CompanyActivityTest.layOut(rows);
        ((BaseViewHolder) rows.findViewHolderForAdapterPosition(0)).getView(R.id.ll_expand).performClick();
        CompanyBean head = (CompanyBean) tree.getData().get(0);
        // Expanding changes the first CompanyBean in place; the test goes on once it reports
        // expanded with exactly one child.
        TestApp.waitFor(() -> head.isExpand() && head.getChildren().size() == 1);
        assertEquals("星海科技（深圳）分公司", head.getChildren().get(0).getName());

        CompanyActivityTest.layOut(rows);
        ((BaseViewHolder) rows.findViewHolderForAdapterPosition(0)).getView(R.id.tv_companyName).performClick();
        // The name tap starts CompanyEmployeeListActivity carrying the first tree row's companyId,
        // "1"; TestApp.open then launches that intent.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CompanyEmployeeListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("companyId"));
        CompanyEmployeeListActivity company = (CompanyEmployeeListActivity) TestApp.open(next);
        BaseQuickAdapter<?, ?> departments = adapterOf(company, R.id.recyclerView);
        TestApp.waitFor(() -> departments.getData().size() >= 2);
    }
}
