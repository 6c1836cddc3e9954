package uni.UNIA9C3C07.activity.organizationalStructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.ui.dialog.DepartmentBottomShow;

/** Adding an employee: company, department and position pickers, then the new staff on the server; a bad phone is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddEmployeeActivityTest {

    /**
     * Sets the session user from the server's login reply and opens the form, returning without
     * waiting for any data.
     */
    private AddEmployeeActivity open() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        return (AddEmployeeActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), AddEmployeeActivity.class));
    }

    /** Taps a view of the first row, as the row's child click reaches the screen. */
    private static void tapRow(AddEmployeeActivity a, int id) {
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); } // taps closer than 500 ms are dropped
        androidx.recyclerview.widget.RecyclerView rv = a.findViewById(R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        // A detached View carrying only the id is passed, which is enough for the listener to know
        // which field of row 0 was tapped.
        View view = new View(a);
        view.setId(id);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, view, 0);
    }

    /**
     * Depth-first search for a TextView whose text equals the given text; clicks the first match
     * and returns its performClick result, or false when nothing matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void pickFirstInPicker(Dialog before) {
        // Waits for a showing dialog other than the one passed in, so a picker left over from an
        // earlier step is not mistaken for the new one; with null, any showing dialog counts.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // Pressing the confirm text without scrolling accepts the picker's first entry.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TestApp.idle();
    }

    @Test
    public void addsAnEmployeeWithCompanyDepartmentAndPosition() {
        AddEmployeeActivity activity = open();
        ((android.widget.EditText) activity.findViewById(R.id.etName)).setText("刘洋");
        ((android.widget.EditText) activity.findViewById(R.id.etPhone)).setText("13900000009");

        tapRow(activity, R.id.tvCompany);
        pickFirstInPicker(null);
        // The company choice is applied through the server, so the wait ends only once row 0 has a
        // non-empty companyId.
        TestApp.waitFor(() -> activity.getList().get(0).companyId != null && !activity.getList().get(0).companyId.isEmpty());

        tapRow(activity, R.id.tvDepartment);
        // The department sheet is a fragment tagged "aaa" whose list fills from the server;
        // tapping its first item sets row 0's department.
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("aaa") != null);
        DepartmentBottomShow sheet = (DepartmentBottomShow) activity.getSupportFragmentManager().findFragmentByTag("aaa");
        androidx.recyclerview.widget.RecyclerView rv = sheet.getView().findViewById(R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> departments = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        TestApp.waitFor(() -> departments.getData().size() >= 2);
        departments.getOnItemClickListener().onItemClick(departments, rv, 0);
        TestApp.idle();
        assertEquals("技术部", activity.getList().get(0).departmentName);

        // Remembering the company picker lets the position wait below ignore it.
        Dialog companyPicker = ShadowDialog.getLatestDialog();
        tapRow(activity, R.id.tvJob);
        pickFirstInPicker(companyPicker);
        assertEquals("技术总监", activity.getList().get(0).positionName);

        activity.findViewById(R.id.btnSubmit).performClick();
        TestApp.waitFor(activity::isFinishing);
        String newUser = null;
        for (JsonElement u : TestApp.server.state().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("phone").getAsString().equals("13900000009")) newUser = u.getAsJsonObject().get("pid").getAsString();
        String staff = "";
        for (JsonElement e : TestApp.server.state().getAsJsonArray("staff")) {
            com.google.gson.JsonObject x = e.getAsJsonObject();
            if (x.get("pid").getAsString().equals(newUser)) staff = x.get("companyId").getAsString() + "/" + x.get("departmentId").getAsString() + "/" + x.get("positionId").getAsString();
        }
        // The first entry of each picker gives company 1, department 11 and position 111, joined
        // here as company/department/position.
        assertEquals("1/11/111", staff);
    }

    @Test
    public void aWrongPhoneIsRefused() {
        AddEmployeeActivity activity = open();
        ((android.widget.EditText) activity.findViewById(R.id.etName)).setText("刘洋");
        ((android.widget.EditText) activity.findViewById(R.id.etPhone)).setText("12345");
        activity.findViewById(R.id.btnSubmit).performClick();
        TestApp.idle();
        // The phone is rejected before any request, so one idle is enough for the toast and the
        // form stays open.
        assertEquals("手机号格式不正确", TestApp.lastToast());
        assertFalse(activity.isFinishing());
    }
}
