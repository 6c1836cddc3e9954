/*
 * Runs the update check that follows launch. DownloadService is built by hand, because its start
 * intent is only recorded, and bound so the update dialog can reach it. runCheck returns the
 * activity the check opened, or null when the service stops itself without opening one, which is
 * the patch case. Each test sets the server's version before runCheck. Teardown sets it back to
 * 6.8.7, not forced, the version for which no dialog appears.
 */
package com.solvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solvefen.download.DownloadService;
import com.solvefen.ui.UpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.session.UserSession;
import uni.UNIA9C3C07.TestApp;

/** The update check that the home screen starts: the update dialog, download with progress and resume, install, patch. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    Application app;
    /**
     * Set by runCheck; the patch test reads its stopped state.
     */
    DownloadService service;

    @Before
    public void startApp() {
        TestApp.start();
        app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().setFirstRun(false);
        TestApp.logIn("13800000001");
    }

    @After
    public void oldVersion() {
        TestApp.server.setAppVersion("6.8.7", false);
    }

    /** Starts the app to its home screen and runs the update check that it asked for; returns what the check opened. */
    Intent runCheck() {
        TestApp.next(TestApp.launch());
        Intent check = shadowOf(app).getNextStartedService();
        // Robolectric only records started services, so the service is created and given the start
        // command here.
        service = Robolectric.buildService(DownloadService.class, check).create().get();
        service.onStartCommand(check, 0, 1);
        // From now on, binding to DownloadService hands back this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(check));
        // Waits until either the dialog was opened or the service stopped without opening one.
        TestApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || shadowOf(service).isStoppedBySelf());
        return shadowOf(app).getNextStartedActivity();
    }

    String saved(String name) throws Exception {
        // The download keeps its files under files/update in the app's external files directory.
        return new String(Files.readAllBytes(new File(app.getExternalFilesDir(null), "files/update/" + name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void forcedUpdateResumesDownloadAndInstalls() throws Exception {
        TestApp.server.setAppVersion("6.9.0", true);
        Intent dialog = runCheck();
        assertTrue(dialog.getBooleanExtra("force", false));
        // A partial file for version 6.9.0 is placed before the download, so the download has to
        // resume from it.
        File part = new File(app.getExternalFilesDir(null), "files/update/app-6.9.0.apk");
        part.getParentFile().mkdirs();
        Files.write(part.toPath(), "stand-in".getBytes(StandardCharsets.UTF_8));

        UpdateActivity update = (UpdateActivity) TestApp.open(dialog);
        assertTrue(TestApp.visibleTexts(update).containsAll(java.util.List.of("新版本 6.9.0", "退出", "立即更新")));
        update.tvBtnConfirm.performClick();
        // A second tap on 立即更新 where the window shows it, as an impatient user gives it: the prompt is hidden while it downloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        update.tvBtnConfirm.getLocationInWindow(at);
        // The center of the button in window coordinates. Sending the touch to the decor view
        // makes it go through hit-testing, so it reaches the button only if the button can still
        // be hit there.
        float x = at[0] + update.tvBtnConfirm.getWidth() / 2f, y = at[1] + update.tvBtnConfirm.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        update.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        update.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.waitFor(() -> update.downloadStatus == 1);
        assertEquals("100/100", update.progressBarText.getText().toString());
        assertEquals("立即安装", update.tvBtnCancelDownload.getText().toString());
        // The saved file begins with the bytes written beforehand and goes on with the rest, so
        // the download continued from their length instead of starting over.
        assertEquals("stand-in apk 6.9.0", saved("app-6.9.0.apk"));

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent opens the APK through a content uri of the app's file provider.
        assertEquals("com.example.partner.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void failedDownloadOffersRetry() {
        TestApp.server.setAppVersion("6.9.0", true);
        // Points the download at a file the server does not have, so the download fails.
        Intent dialog = runCheck().putExtra("url", TestApp.server.fileUrl("missing.apk"));
        UpdateActivity update = (UpdateActivity) TestApp.open(dialog);
        update.tvBtnConfirm.performClick();
        TestApp.waitFor(() -> update.downloadStatus == -1);
        assertEquals(View.VISIBLE, update.tvBtnRetry.getVisibility());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Reset so that the next wait sees a new failure after the retry, not the old -1.
        update.downloadStatus = 0;
        update.tvBtnRetry.performClick();
        TestApp.waitFor(() -> update.downloadStatus == -1);
    }

    @Test
    public void patchIsDownloadedAndLoaded() {
        // No dialog opens for the current version; the check goes to the patch instead.
        assertEquals(null, runCheck());
        TestApp.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(ShadowLog.getLogsForTag("SophixManagerImpl").stream().anyMatch(l -> l.msg.contains("patch kept")));
        // The downloaded patch file no longer exists after it was kept.
        assertFalse(new File(app.getExternalFilesDir(null), "files/update/patch-6.8.7.1.jar").exists());
    }
}
