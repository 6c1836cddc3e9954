/*
 * Drives the organisation screen under Robolectric with two tests. One logs in through the home
 * screen, opens the contacts tab's organisation row, waits for the first company's three
 * departments, follows a department row and the detail link, switches company through the wheel
 * picker, and opens search. The other opens the screen directly for a user in no company and
 * expects the empty state. The static helpers started, tapRow and layOut are also called by the
 * other contacts tests, so changing them affects those tests too.
 */
package uni.UNIA9C3C07.activity.adressbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.homeMessage.SeachStaffActivity;
import uni.UNIA9C3C07.activity.homeMessage.TestActivity;
import uni.UNIA9C3C07.fragment.homepage.ComPanyFragment;

/** The organisation row of the contacts tab: a company's departments and details, switching company, search; no company shows no data. */
@RunWith(RobolectricTestRunner.class)
public class CompanyActivityTest {

    /**
     * Idles pending main work, then returns the next intent started from the given activity.
     * Starts made through the application context sit in a separate queue, so that queue is the
     * fallback. It returns null when neither queue holds an intent, which is why callers poll it
     * inside waitFor. Each returned intent is popped from its queue, so a second call will not see
     * it again.
     */
    public static Intent started(Activity from) {
        TestApp.idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the row at this adapter position, laying the list out first. */
    public static void tapRow(RecyclerView list, int position) {
        // Until a measure and layout pass has run, the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null for every position.
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static void layOut(RecyclerView list) {
        // EXACTLY specs give the list a fixed 1080 by 1920 box, so the same rows bind on every
        // run; rows below that height stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void showsTheDepartmentsAndSwitchesCompany() {
        TestApp.start();
        // The first-run flag is cleared before launch so that TestApp.next yields the screen that
        // is cast to HomeActivity.
        UserSession.getInstance().setFirstRun(false);
        TestApp.logIn("13800000001");
        HomeActivity home = (HomeActivity) TestApp.next(TestApp.launch());
        TestApp.waitFor(TUILogin::isUserLogined);
        // The home dialog may be absent; when present it is dismissed so the tab switch and the
        // row click below reach their views.
        if (home.mDialog != null) home.mDialog.dismiss();
        home.selectTab(1);
        home.getAdressBookFragmennt().getView().findViewById(R.id.rl_organization).performClick();
        // The lambda must store the intent in a one-element array because captured locals must be
        // effectively final. Since started pops each intent, the one found by the poll has to be
        // kept.
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = started(home)) != null);
        CompanyActivity page = (CompanyActivity) TestApp.open(next[0]);
        ComPanyFragment companies = (ComPanyFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_nav_view);
        // Both conditions are polled together. The company arrow checked here is the view the
        // no-company test expects to be GONE.
        TestApp.waitFor(() -> companies.listDepartment.size() == 3 && page.findViewById(R.id.iv_company).getVisibility() == View.VISIBLE);
        assertEquals("星海科技有限公司", companies.tvCompany.getText().toString());

        // Position 1 is the second department row; its start intent carries that department's
        // name.
        tapRow(companies.mRecyclerView, 1);
        Intent department = started(page);
        assertEquals(TestActivity.class.getName(), department.getComponent().getClassName());
        assertEquals("技术部", department.getStringExtra("departmentName"));
        // The detail link starts a page keyed by companyId "1", the first company's id.
        companies.ll_detail.performClick();
        assertEquals("1", started(page).getStringExtra("companyId"));

        page.findViewById(R.id.ll_company).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is reached by index. The content frame's first child holds a bar at index 0
        // and the wheel's container at index 1. The wheel is moved to the second company, and the
        // bar's third child is clicked to accept the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((WheelView) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setCurrentItem(1);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // The second company has a single department, so the list shrinks from three to one.
        TestApp.waitFor(() -> companies.listDepartment.size() == 1);
        assertEquals("销售部", companies.listDepartment.get(0).getName());
        // The company name is split over two text views, so they are joined before the comparison.
        assertEquals("星海科技（深圳）分公司", companies.tvCompany.getText().toString() + companies.tvCompany1.getText());

        page.findViewById(R.id.rl_seach).performClick();
        assertEquals(SeachStaffActivity.class.getName(), started(page).getComponent().getClassName());
    }

    @Test
    public void someoneInNoCompanySeesNoData() {
        TestApp.start();
        TestApp.logIn("13800000005");
        // This user is in no company, so the screen is started directly rather than through the
        // home tab.
        CompanyActivity page = (CompanyActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class));
        ComPanyFragment companies = (ComPanyFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_nav_view);
        // The list going GONE marks the end of loading; the empty view and the hidden arrow are
        // then checked.
        TestApp.waitFor(() -> companies.mRecyclerView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, companies.ll_nodata.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_company).getVisibility());
    }
}
