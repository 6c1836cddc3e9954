/*
 * Tests the cross-company department screen reached from the contacts tab's company row, together
 * with its search page. open logs in a user who belongs to two companies, goes through the home
 * screen and returns the opened screen. search taps the search field and returns the activity it
 * starts. find types a keyword and fires the keyboard search action. rows reads results from the
 * adapter's data, and shows reads them from laid-out views.
 */
package uni.UNIA9C3C07.activity.adressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.organizationalStructure.CompanyDepartmentBean;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.session.UserSession;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.homeMessage.CommonCompanyActivity;

/** The same department across companies, from the contacts tab, and a search in it; an empty or unknown name finds nothing. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDepartmentActivityTest {

    private CompanyDepartmentActivity open() {
        TestApp.start();
        UserSession.getInstance().setFirstRun(false);
        TestApp.logIn("13800000003");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        TestApp.waitFor(TUILogin::isUserLogined);
        if (home.mDialog != null) home.mDialog.dismiss();
        home.selectTab(1);
        // The company row, unlike the organisation row used in CompanyActivityTest, leads to this
        // screen.
        home.getAdressBookFragmennt().getView().findViewById(R.id.rl_company).performClick();
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = CompanyActivityTest.started(home)) != null);
        return (CompanyDepartmentActivity) TestApp.open(next[0]);
    }

    private static SearchCompanyDepartmentActivity search(CompanyDepartmentActivity page) {
        page.findViewById(R.id.tv_search_contacts).performClick();
        // The activity started from the page is cast to the search screen, so the tap must open
        // it.
        return (SearchCompanyDepartmentActivity) TestApp.next(page);
    }

    private static void find(SearchCompanyDepartmentActivity search, String key) {
        EditText input = search.findViewById(R.id.etSearch);
        input.setText(key);
        // Firing IME_ACTION_SEARCH on the field acts as the keyboard's search key; the idle then
        // lets the request and the list update run.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idle();
    }

    @SuppressWarnings("unchecked")
    private static List<CompanyDepartmentBean> rows(SearchCompanyDepartmentActivity search) {
        // Returns the adapter's data as loaded, which needs no layout. The unchecked cast holds
        // only while the list's adapter is a BaseQuickAdapter over department beans.
        return ((BaseQuickAdapter<CompanyDepartmentBean, ?>) ((RecyclerView) search.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    /**
     * Checks rendered text rather than data, so the list is laid out first. findViewsWithText
     * matches any view whose text contains the given text, ignoring case.
     */
    private static boolean shows(RecyclerView list, String text) {
        CompanyActivityTest.layOut(list);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void showsCompaniesDepartmentsAndPeople() {
        CompanyDepartmentActivity page = open();
        // The user belongs to exactly two companies, and they are listed in this order.
        TestApp.waitFor(() -> page.getMBeans().size() == 2);
        assertEquals("星海科技有限公司", page.getMBeans().get(0).name);
        assertEquals("云帆物业服务有限公司", page.getMBeans().get(1).name);
        RecyclerView list = page.findViewById(R.id.rv_list);
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Layout and the text search are repeated on each poll because the people rows may bind
        // only after later data arrives. The found list keeps growing, and the poll stops at the
        // first match.
        TestApp.waitFor(() -> {
            CompanyActivityTest.layOut(list);
            list.findViewsWithText(found, "张伟", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // The match is a text view inside a row. Climbing parents until the direct parent is the
        // list gives the row view, whose click the adapter handles.
        View zhang = found.get(0);
        while (!(zhang.getParent() instanceof RecyclerView)) zhang = (View) zhang.getParent();
        zhang.performClick();
        Intent contact = CompanyActivityTest.started(page);
        assertEquals(CommonCompanyActivity.class.getName(), contact.getComponent().getClassName());
        // The contact page receives the person's id in the pidC extra.
        assertEquals("10001", contact.getStringExtra("pidC"));
    }

    @Test
    public void searchesByNameInBothCompanies() {
        SearchCompanyDepartmentActivity search = search(open());
        find(search, "王强");
        // Exactly two result rows are expected. The rendered list must show the second company and
        // its department-position label.
        TestApp.waitFor(() -> rows(search).size() == 2);
        assertTrue(shows(search.findViewById(R.id.rv_list), "云帆物业服务有限公司"));
        assertTrue(shows(search.findViewById(R.id.rv_list), "客服部-客服经理"));
    }

    @Test
    public void anEmptyOrUnknownNameFindsNothing() {
        SearchCompanyDepartmentActivity search = search(open());
        find(search, "");
        // An empty keyword is refused with this toast.
        assertEquals("请输入搜索内容", TestApp.lastToast());
        find(search, "钱多多");
        // An unknown name produces a no-results line that quotes the keyword, so the check looks
        // for the full quoted text.
        TestApp.waitFor(() -> shows(search.findViewById(R.id.rv_list), "没有找到\"钱多多\"相关结果"));
    }
}
