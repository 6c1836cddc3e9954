/*
 * Drives the profile screens through the shared TestApp harness. Each test starts the app, logs
 * in, opens a screen from an Intent and taps views directly, and TestApp.next picks up the
 * activity each tap launches. Results are read from visible texts, the last toast, saved
 * preferences or the fake server's JSON state. Every step that waits on the network polls with
 * waitFor instead of sleeping. profile() is the common entry point, and choice() finds whichever
 * choice dialog is open.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.dialog2.ChoiceDialog;
import app.util2.ClickThrottle;
import app.util2.PrefsUtils;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.live.ShowImageActivity;

/** The profile shows the server's record opened and masked; its three-step edit is sent for review; a refused form sent before is edited from the mine tab; an edit left half done is kept as a draft and offered again. */
@RunWith(RobolectricTestRunner.class)
public class UserInformationActivityTest {

    /**
     * Starts the app fresh, logs in as the first seeded user and blocks until the seeded name
     * appears, so callers get a profile whose server record has already loaded.
     */
    private static UserInformationActivity profile() {
        TestApp.start();
        TestApp.logIn("13800000001");
        UserInformationActivity profile = (UserInformationActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), UserInformationActivity.class));
        TestApp.waitFor(() -> TestApp.visibleTexts(profile).contains("张伟"));
        return profile;
    }

    private static ChoiceDialog choice() {
        ChoiceDialog found = null;
        // Scans every dialog shown so far and keeps the last ChoiceDialog that is still showing,
        // so an earlier dismissed one is skipped; returns null when none is open.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ChoiceDialog && d.isShowing()) found = (ChoiceDialog) d;
        return found;
    }

    @Test
    public void threeStepEditIsSentForReview() throws Exception {
        UserInformationActivity profile = profile();
        // The ID card and phone are shown masked with only leading and trailing digits kept: the
        // 18-digit card sent in full below keeps its first 3 and last 4 around 11 stars, and the
        // 11-digit phone keeps 3 and 4.
        assertTrue(TestApp.visibleTexts(profile).contains("110***********0011"));
        assertTrue(TestApp.visibleTexts(profile).contains("138****0001"));

        // The title bar's right button opens the first of three edit steps: base info, then
        // education, then work.
        profile.llTitleBar.rightButton.performClick();
        UserInformationChangeBaseActivity base = (UserInformationChangeBaseActivity) TestApp.next(profile);
        base.etContentAddress.setText("北京市海淀区中关村大街1号"); // the address field empties when focused: it is typed again
        base.et_content_bankOpen.setText("建设银行");
        base.tvImport.performClick();
        Activity education = TestApp.next(base);
        // The last toast is the assertion message, so when validation blocks a step the failure
        // says why.
        assertNotNull(TestApp.lastToast(), education);
        Thread.sleep(ClickThrottle.INTERVAL_MS + 100); // a tap closer than this to the last one is dropped
        education.findViewById(R.id.tvImport).performClick();
        Activity work = TestApp.next(education);
        assertNotNull(TestApp.lastToast(), work);
        Thread.sleep(ClickThrottle.INTERVAL_MS + 100);
        work.findViewById(R.id.tvImport).performClick();
        // The wait ends once record 2200 reports a commitCount of 2; while the record is absent
        // the loop returns false and polling goes on.
        TestApp.waitFor(() -> {
            for (JsonElement e : TestApp.server.state().getAsJsonArray("staffInfos")) {
                JsonObject i = e.getAsJsonObject();
                if ("2200".equals(i.get("informationId").getAsString())) return i.get("commitCount").getAsInt() == 2;
            }
            return false;
        });
        // Reads the first staffInfos entry, expecting record 2200 there, and checks that the typed
        // address and bank arrived along with the unmasked ID card and the education step's
        // school.
        JsonObject sent = TestApp.server.state().getAsJsonArray("staffInfos").get(0).getAsJsonObject().getAsJsonObject("info");
        assertEquals("北京市海淀区中关村大街1号", sent.getAsJsonObject("staffBaseDto").get("address").getAsString());
        assertEquals("建设银行", sent.getAsJsonObject("staffBaseDto").get("bankOpen").getAsString());
        assertEquals("110101198001010011", sent.getAsJsonObject("staffBaseDto").get("idCard").getAsString());
        assertEquals("清华大学", sent.getAsJsonArray("studyDtoList").get(0).getAsJsonObject().get("schoolName").getAsString());
    }

    @Test
    public void aRefusedFormSentBeforeIsEditedFromTheMineTab() {
        TestApp.start();
        // With the first-run flag cleared, the launcher goes on to the home screen, which
        // TestApp.next picks up.
        app.session.UserSession.getInstance().setFirstRun(false);
        TestApp.logIn("13800000005");
        uni.UNIA9C3C07.activity.HomeActivity home = (uni.UNIA9C3C07.activity.HomeActivity) TestApp.next(TestApp.launch());
        home.selectTab(3);
        // Tab index 3 is the mine tab; the test goes on only after that fragment's static
        // staffVerify reaches 3.
        TestApp.waitFor(() -> uni.UNIA9C3C07.fragment.homepage.HomeMineFragment.staffVerify == 3);
        UserInformationChangeBaseActivity edit;
        synchronized (TestApp.server) { // the record comes once the page is up
            home.getHomeMineFragment().getSaveData(); // what 个人信息 opens for a refused form committed before
            edit = (UserInformationChangeBaseActivity) TestApp.next(home);
        }
        // The refusal reason and its label come from the server's record, so both are checked only
        // after the wait.
        TestApp.waitForSettled(() -> TestApp.visibleTexts(edit).contains("证件有效期与证件不符"));
        assertTrue(TestApp.visibleTexts(edit).contains("公司管理员审核未通过原因："));
        edit.tvImport.performClick();
        // Continuing from the refused form leads to the education step, as a fresh edit does.
        assertTrue(TestApp.next(edit) instanceof UserInformationChangeEducationActivity);
    }

    @Test
    public void halfDoneEditIsKeptAsDraft() {
        UserInformationActivity profile = profile();
        profile.llTitleBar.rightButton.performClick();
        UserInformationChangeBaseActivity edit = (UserInformationChangeBaseActivity) TestApp.next(profile);
        // An empty address is refused by the first step, so the edit stays half done.
        edit.etContentAddress.setText("");
        edit.tvImport.performClick();
        assertEquals("请输入现居住地址", TestApp.lastToast());

        // Backing out of a changed form asks whether to keep the changes; keeping them stores the
        // staff record in preferences under "information" and closes the screen.
        edit.llTitleBar.leftImage.performClick();
        choice().tvRight.performClick(); // keep the changes
        TestApp.idle();
        assertTrue(edit.isFinishing());
        // The draft still holds the name that was never edited, so the whole record was stored,
        // not just the changed fields.
        assertEquals("张伟", PrefsUtils.getStaff(edit, "information").getStaffBaseDto().getInformationName());

        // Reopening the profile finds the draft and asks about it; accepting goes straight back to
        // the first edit step.
        Activity again = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), UserInformationActivity.class));
        ChoiceDialog keep = choice();
        assertEquals("是否修改个人信息？", keep.tvTitle.getText().toString());
        keep.tvRight.performClick();
        TestApp.idle();
        assertTrue(TestApp.next(again) instanceof UserInformationChangeBaseActivity);
    }

    @Test
    public void socialInsurancePhotosAreViewedDeletedAndAdded() {
        UserInformationActivity profile = profile();
        profile.llTitleBar.rightButton.performClick();
        UserInformationChangeBaseActivity edit = (UserInformationChangeBaseActivity) TestApp.next(profile);
        RecyclerView photos = edit.imageRecycler; // the add tile, then the server's one photo
        // Under Robolectric the list is never laid out by a window, so it is measured and laid out
        // by hand at 1080×400 to create the view holders looked up below.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1080, 400);
        // Position 1 is the server's photo; tapping it starts the image viewer, which is read from
        // the shadow's next started activity.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_photo).performClick();
        assertEquals(ShowImageActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Position 0 is the add tile; its picker is a fragment found by the tag "123".
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo).performClick();
        TestApp.idle();
        assertNotNull(edit.getSupportFragmentManager().findFragmentByTag("123")); // camera or album
        // After the photo is deleted, filePaths holds only the add tile's "add" entry.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("add"), edit.filePaths);
    }
}
