/*
 * Drives the digital-hall screens under Robolectric against the test server, then reads the
 * server's JSON state back to check what each action changed. Each test starts from a fresh
 * logged-in app, opens a screen by intent and taps through the flow. The helpers switch pager
 * tabs, bring rows into existence and wait for texts to appear. Most tests end by asserting a
 * task's typeInfo or a stored message on the server, so the screens and the server state are
 * checked together.
 */
package uni.UNIA9C3C07.activity.digitalhall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pojo.digitalhall.ProjectListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** The hall's product and device lists, the task tabs and search, both task details with their steps and lists, photos and the success page. */
@RunWith(RobolectricTestRunner.class)
public class HallTaskTest {

    /**
     * Runs before every test, so no test inherits screens or a session from another; start comes
     * before logIn.
     */
    @Before
    public void logIn() {
        TestApp.start();
        TestApp.logIn("13800000001");
    }

    /**
     * Searches the server's "tasks" array by id. When nothing matches it throws an AssertionError
     * carrying the id, so a wrong id fails loudly instead of yielding null.
     */
    private static JsonObject task(String id) {
        for (com.google.gson.JsonElement t : TestApp.server.state().getAsJsonArray("tasks")) {
            if (id.equals(t.getAsJsonObject().get("id").getAsString())) return t.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    /**
     * Selects page i, then idles so the page's fragment is created and laid out before its view is
     * read. Only then does getView() on the fragment from getItem(i) hold the list.
     */
    private static RecyclerView tab(Activity mining, int i) {
        ViewPager pages = mining.findViewById(R.id.mViewPager);
        pages.setCurrentItem(i);
        TestApp.idle();
        return ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(i).getView().findViewById(R.id.mRecyclerView);
    }

    /**
     * A RecyclerView has view holders only for laid-out positions, so the row is scrolled to
     * first; findViewHolderForAdapterPosition stays null until that has happened.
     */
    private static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void shows(Activity a, String... texts) {
        // Passes only when every given text is visible at the same moment, not one after another.
        TestApp.waitFor(() -> TestApp.visibleTexts(a).containsAll(java.util.Arrays.asList(texts)));
    }

    /** The success page once the server has answered: started intents come newest first, and older ones (the form, the album picker) stay queued. */
    private static Activity opened(Activity from) {
        // peekNextStartedActivity leaves the intent queued, so TestApp.next can still take it
        // afterwards. The null check skips started intents that name no component.
        TestApp.waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(SuccessPageActivity.class.getName());
        });
        return TestApp.next(from);
    }

    /**
     * Both sub-screens come from the same deliver screen. Each first waits for its first row's
     * text, then taps row 1 and expects that row's details.
     */
    @Test
    public void productAndDeviceLists() {
        // Builds the bean from the first project in the server state, so the screen gets exactly
        // the data the server holds.
        ProjectListBean project = new Gson().fromJson(TestApp.server.state().getAsJsonArray("projects").get(0), ProjectListBean.class);
        Activity deliver = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), DigitalHallDeliver.class).putExtra("data", project));
        DigitalHallTest.tap(deliver.findViewById(R.id.rlSoftProduceList));
        Activity soft = TestApp.next(deliver);
        RecyclerView products = soft.findViewById(R.id.leftRecyclerView);
        // Waits for both the count and the first row's text before tapping, so row 1 is bound when
        // clicked.
        TestApp.waitFor(() -> products.getAdapter().getItemCount() == 2 && TestApp.visibleTexts(soft).contains("2.4m 实木"));
        row(products, 1).performClick();
        TestApp.idle();
        shows(soft, "钢化玻璃");

        DigitalHallTest.tap(deliver.findViewById(R.id.rlSystemBuildingList));
        Activity devices = TestApp.next(deliver);
        TestApp.waitFor(() -> TestApp.visibleTexts(devices).contains("4K 200 寸"));
        RecyclerView rows = devices.findViewById(R.id.leftRecyclerView);
        row(rows, 1).performClick();
        TestApp.idle();
        shows(devices, "8 路");
    }

    @Test
    public void companyTaskInstallConfirmPeopleAndAccept() {
        // flag "2" opens the company side of project 1501; the task is the second of the two in
        // tab 0.
        Activity mining = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), CentrauzedMiningActivity.class).putExtra("flag", "2").putExtra("projectId", "1501"));
        RecyclerView tasks = tab(mining, 0);
        TestApp.waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        // Same scroll-then-wait as in row, so the holder for position 1 exists before it is
        // tapped.
        tasks.scrollToPosition(1);
        TestApp.waitFor(() -> tasks.findViewHolderForAdapterPosition(1) != null);

        DigitalHallTest.tap(tasks.findViewHolderForAdapterPosition(1).itemView);
        Activity detail = TestApp.next(mining);
        TestApp.waitFor(() -> TestApp.visibleTexts(detail).contains("安装信息确认"));
        // the install team: three people, all of them on their own page
        DigitalHallTest.tap(detail.findViewById(R.id.btnHallStateInfo));
        DigitalHallTest.tap(detail.findViewById(R.id.tvMorePeople));
        Activity people = TestApp.next(detail);
        RecyclerView persons = people.findViewById(R.id.mRecyclerView);
        TestApp.waitFor(() -> persons.getAdapter().getItemCount() == 3 && TestApp.visibleTexts(people).containsAll(java.util.Arrays.asList("刘工", "赵工")));

        // Confirming asks first: tv_right is the dialog's accepting button, and only after it does
        // the request go out.
        DigitalHallTest.tap(detail.findViewById(R.id.tvConfirm));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Activity success = opened(detail);
        shows(success, "安装信息确认成功");
        // The install confirmation moves task 1602 on to typeInfo 6; acceptance below moves it to
        // 7.
        assertEquals(6, task("1602").get("typeInfo").getAsInt());

        DigitalHallTest.tap(success.findViewById(R.id.tv_viewTask));
        Activity again = TestApp.next(success);
        TestApp.waitFor(() -> TestApp.visibleTexts(again).contains("安装信息"));
        // The acceptance screen is opened directly by task id rather than through the list.
        Activity accept = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), CompanyBuyingTaskDetail.class).putExtra("id", "1602"));
        TestApp.waitFor(() -> TestApp.visibleTexts(accept).contains("设备验收"));
        DigitalHallTest.tap(accept.findViewById(R.id.tvConfirm));
        Dialog comment = ShadowDialog.getLatestDialog();
        comment.findViewById(R.id.btn_confirm).performClick(); // no comment: nothing is sent
        TestApp.idle();
        assertTrue(comment.isShowing());
        ((EditText) comment.findViewById(R.id.et_input)).setText("展柜完好");
        comment.findViewById(R.id.btn_confirm).performClick();
        Activity done = opened(accept);
        shows(done, "验收成功");
        assertEquals(7, task("1602").get("typeInfo").getAsInt());
        assertEquals("展柜完好", task("1602").getAsJsonObject("acceptedInfo").get("msg").getAsString());
    }

    @Test
    public void ownerTabsSearchListsPhotosAndSubmit() throws Exception {
        // Grants the camera and storage permissions up front, so the photo steps below don't stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity mining = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), CentrauzedMiningActivity.class).putExtra("flag", "1").putExtra("projectId", "1501"));
        // Tab names by index. null marks tab 2, whose list holds only the empty view.
        String[] tabs = {"空调自采", "灯具自采", null, "绿植自采"};
        // Counts down so the loop finishes on tab 0, leaving the first tab selected for the search
        // that follows.
        for (int i = 3; i >= 0; i--) {
            RecyclerView list = tab(mining, i);
            String name = tabs[i];
            // For tab 2 the single item is the empty view: one adapter item and one child. Named
            // tabs need one item whose name is visible.
            TestApp.waitFor(() -> name == null ? list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 // the empty view
                    : list.getAdapter().getItemCount() == 1 && TestApp.visibleTexts(mining).contains(name));
        }

        DigitalHallTest.tap(mining.findViewById(R.id.tv_seach));
        Activity search = TestApp.next(mining);
        ((EditText) search.findViewById(R.id.et_seach)).setText("空调");
        DigitalHallTest.tap(search.findViewById(R.id.tv_seach));
        RecyclerView found = tab(search, 0);
        TestApp.waitFor(() -> found.getAdapter().getItemCount() == 1 && TestApp.visibleTexts(search).contains("空调自采"));
        DigitalHallTest.tap(found.getChildAt(0));
        Activity detail = TestApp.next(search);
        TestApp.waitFor(() -> TestApp.visibleTexts(detail).contains("进场信息录入"));

        // The task info and all-files screens both open from the detail; each is checked by its
        // visible texts.
        DigitalHallTest.tap(detail.findViewById(R.id.rlTaskInfo));
        shows(TestApp.next(detail), "柜式空调", "挂式空调");
        DigitalHallTest.tap(detail.findViewById(R.id.tvAllTaskFile));
        shows(TestApp.next(detail), "安装位置图", "空调参数表.pdf");

        DigitalHallTest.tap(detail.findViewById(R.id.tvConfirm));
        // Kept, because the same intent is used later to deliver the form's result back to the
        // detail.
        ShadowActivity.IntentForResult toAdd = shadowOf(detail).getNextStartedActivityForResult();
        FragmentActivity add = (FragmentActivity) TestApp.open(toAdd.intent);
        // Saving is disabled while no photo has been added.
        assertFalse(add.findViewById(R.id.tv_import).isEnabled());
        RecyclerView images = add.findViewById(R.id.imageRecycler);
        // The first cell of the image grid opens the photo sheet.
        images.getChildAt(0).findViewById(R.id.iv_video).performClick();
        TestApp.idle();
        // The sheet is looked up by the empty tag it was shown with.
        DialogFragment sheet = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("");
        sheet.getView().findViewById(R.id.photo_text).performClick();
        TestApp.idle();
        // Writes a real 40×30 PNG to the cache dir, so the album result points at a file that can
        // be read.
        File png = new File(add.getCacheDir(), "entry.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album request is the newest for-result intent; answering it with RESULT_OK and the
        // file's uri stands in for picking a photo.
        ShadowActivity.IntentForResult album = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Two cells once the returned photo has been added.
        assertEquals(2, images.getAdapter().getItemCount());
        add.findViewById(R.id.tv_import).performClick();
        // A successful save finishes the form, shows the toast and leaves a non-empty images value
        // in the task's marchInput.
        TestApp.waitFor(add::isFinishing);
        assertEquals("保存成功", TestApp.lastToast());
        assertTrue(task("1604").getAsJsonObject("marchInput").get("images").getAsString().length() > 0);

        // Result code 1002 for the form's intent makes the detail start a fresh detail, taken as
        // reloaded below.
        shadowOf(detail).receiveResult(toAdd.intent, 1002, null);
        Activity reloaded = TestApp.next(detail);
        TestApp.waitFor(() -> TestApp.visibleTexts(reloaded).contains("提交"));
        DigitalHallTest.tap(reloaded.findViewById(R.id.tvConfirm));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Activity success = opened(reloaded);
        shows(success, "进场信息录入成功");
        // Submitting the entry moves task 1605's sibling 1604 to typeInfo 2.
        assertEquals(2, task("1604").get("typeInfo").getAsInt());
    }

    @Test
    public void ownerAccept() {
        // Task 1605 is opened by id on the owner's detail screen.
        Activity detail = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), OwnerBuyingTaskDetail.class).putExtra("id", "1605"));
        TestApp.waitFor(() -> TestApp.visibleTexts(detail).contains("验收"));
        DigitalHallTest.tap(detail.findViewById(R.id.tvConfirm));
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.et_input)).setText("灯具安装到位");
        // The comment dialog's confirm leads to a second dialog; its tv_right sends the request,
        // and the text lands in acceptRequest.msg.
        comment.findViewById(R.id.btn_confirm).performClick();
        TestApp.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Activity success = opened(detail);
        shows(success, "验收成功");
        assertEquals("灯具安装到位", task("1605").getAsJsonObject("acceptRequest").get("msg").getAsString());
        // View task goes back to a screen listing the task's category text.
        DigitalHallTest.tap(success.findViewById(R.id.tv_viewTask));
        Activity again = TestApp.next(success);
        TestApp.waitFor(() -> TestApp.visibleTexts(again).contains("灯具自采"));
    }
}
