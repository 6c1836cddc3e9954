package uni.UNIA9C3C07.activity.organizationalStructure;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** The organisation home: my companies, the head-office tree, and a company's departments. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationListActivityTest {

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

        home.findViewById(R.id.rlHeadOffice).performClick();
        BaseQuickAdapter<?, ?> tree = adapterOf(home, R.id.recyclerView);
        TestApp.waitFor(() -> tree.getData().size() >= 2);

        View name = new View(home);
        name.setId(R.id.tvName);
        tree.getOnItemChildClickListener().onItemChildClick(tree, name, 0);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CompanyEmployeeListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("companyId"));
        CompanyEmployeeListActivity company = (CompanyEmployeeListActivity) TestApp.open(next);
        BaseQuickAdapter<?, ?> departments = adapterOf(company, R.id.recyclerView);
        TestApp.waitFor(() -> departments.getData().size() >= 2);
    }
}
