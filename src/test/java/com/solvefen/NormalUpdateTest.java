package com.solvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solvefen.ui.UpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uni.UNIA9C3C07.TestApp;

/**
 * The normal update, in a test JVM of its own: its download installs, also when it starts while the dialog still
 * listens (the dialog's listener then meets views that only a forced update has).
 */
@RunWith(RobolectricTestRunner.class)
public class NormalUpdateTest {
    private final UpdateManagerTest check = new UpdateManagerTest();

    @Before
    public void startApp() {
        check.startApp();
    }

    @After
    public void oldVersion() {
        check.oldVersion();
    }

    @Test
    public void normalUpdateDownloadsBehindTheDialog() {
        TestApp.server.setAppVersion("6.9.0", false);
        Intent dialog = check.runCheck();
        UpdateActivity update = (UpdateActivity) TestApp.open(dialog);
        assertTrue(TestApp.visibleTexts(update).contains("暂不更新"));
        update.tvBtnConfirm.performClick();
        assertTrue(update.isFinishing());
        TestApp.waitFor(() -> shadowOf(check.app).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(check.app).getNextStartedActivity().getAction());
    }

    @Test
    public void aDownloadThatStartsWhileTheDialogStillListensInstalls() {
        TestApp.server.setAppVersion("6.9.0", false);
        UpdateActivity update = (UpdateActivity) TestApp.open(check.runCheck());
        update.binder.startDownloadApk(update.url); // the tap's first step, before the dialog lets go of the download
        TestApp.waitFor(() -> shadowOf(check.app).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(check.app).getNextStartedActivity().getAction());
    }
}
