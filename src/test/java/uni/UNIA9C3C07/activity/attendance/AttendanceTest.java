/*
 * Covers the attendance screens under Robolectric with a fixed position. Before each test, logIn
 * logs in, grants location, camera and storage permissions, enables the GPS provider and sets a
 * last known fix. checkWorkAndFieldPunch reads the check-work screen, opens clock-in for a result,
 * checks the remark limit, posts the photo event, and confirms the saved punch in the test
 * server's state. Two lifecycle tests drive ClockInActivity through an ActivityController. The
 * records test walks through months and the calendar popup. The text, marked and label helpers
 * read values for the checks.
 */
package uni.UNIA9C3C07.activity.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pojo.attendanc.GetBitmapEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** Attendance: the check-work page with company, time and last punch; a field punch with photo and remark; a closed clock-in stops its clock and its wait for a fix; GPS left off does not reopen settings; the records by month. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    @Before
    public void logIn() {
        TestApp.start();
        TestApp.logIn("13800000001");
        // All four permissions are granted up front so that no permission request interrupts the
        // screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled for every test; the GPS-off test turns it off again for itself.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.98);
        here.setLongitude(116.3);
        // The last known fix lets screens show a position without waiting. The shown text
        // 39.980000,116.300000 is this pair printed to six decimals.
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static String text(Activity a, int id) {
        // The view is cast to TextView, so the id must name a text view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The calendar cells that carry a punch mark. */
    private static java.util.List<Integer> marked(GridView days) {
        java.util.List<Integer> l = new java.util.ArrayList<>();
        // Each cell is built fresh through getView with no recycled view, so this reads the
        // adapter's text rather than the screen. A cell counts as marked when its text ends with
        // the dot.
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            if (((TextView) days.getAdapter().getView(i, null, days)).getText().toString().endsWith("•")) l.add(i);
        }
        return l;
    }

    @Test
    public void checkWorkAndFieldPunch() {
        Activity check = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), CheckWorkActivity.class));
        // The company and the field punch location both load from the server, so they are polled
        // together.
        TestApp.waitFor(() -> text(check, R.id.tvAddress).equals("星海科技有限公司") && text(check, R.id.tvPunchLocationValue).equals("客户现场 世纪大道100号"));
        assertEquals("39.980000,116.300000", text(check, R.id.tvLocation));

        check.findViewById(R.id.rlClockTime).performClick();
        // The clock-in screen is started for a result, so it is taken from the for-result queue,
        // not the plain one.
        ShadowActivity.IntentForResult toClockIn = shadowOf(check).getNextStartedActivityForResult();
        Activity clockIn = TestApp.open(toClockIn.intent);
        TestApp.waitFor(() -> text(clockIn, R.id.textAddress).equals("39.980000,116.300000") && text(clockIn, R.id.tvDate).endsWith("日"));
        EditText remark = clockIn.findViewById(R.id.etReason);
        // Fills the remark to exactly 100 characters, puts the cursor at the end and inserts one
        // more. The field must keep 100 characters, and the counter must read 100/100.
        char[] full = new char[100];
        Arrays.fill(full, '备');
        remark.setText(new String(full));
        remark.setSelection(100);
        remark.getText().insert(100, "注"); // a 101st character typed is dropped
        assertEquals(100, remark.getText().length());
        assertEquals("100/100", text(clockIn, R.id.tvNumber));
        // Replaces the full text with the remark that the saved punch is checked for below.
        remark.setText("拜访客户二次");

        clockIn.findViewById(R.id.ivPhotograph).performClick();
        TestApp.idle();
        Intent camera;
        // Skips intents that restart ClockInActivity itself until the camera's appears; a null
        // queue also ends the loop.
        do {
            camera = shadowOf(clockIn).getNextStartedActivity();
        } while (camera != null && camera.getComponent().getClassName().equals(ClockInActivity.class.getName()));
        assertEquals(CustomCameraActivity.class.getName(), camera.getComponent().getClassName());
        // the watermark camera needs a device: its confirm posts the photo as below
        EventBus.getDefault().postSticky(new GetBitmapEvent(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)));
        // Idling delivers the sticky event to the clock-in screen before the punch button is
        // pressed.
        TestApp.idle();
        clockIn.findViewById(R.id.buttonAddress).performClick();
        // The screen finishes once the punch is accepted, and only then is the success toast read.
        TestApp.waitFor(clockIn::isFinishing);
        assertEquals("打卡成功", TestApp.lastToast());
        // Reads the server's stored punches and checks the newest: its remark, the type value 2
        // this flow saves, and a non-empty image.
        JsonArray punches = TestApp.server.state().getAsJsonArray("clockIns");
        JsonObject last = punches.get(punches.size() - 1).getAsJsonObject();
        assertEquals("拜访客户二次", last.get("content").getAsString());
        assertEquals(2, last.get("clockInType").getAsInt());
        assertTrue(last.get("clockInImg").getAsString().length() > 0);
    }

    /**
     * Supplies the name, company and department extras that the clock-in screen shows.
     */
    private static Intent clockIn() {
        return new Intent(RuntimeEnvironment.getApplication(), ClockInActivity.class).putExtra("username", "张伟")
                .putExtra("companyName", "星海科技有限公司").putExtra("departmentName", "技术部");
    }

    @Test
    public void aClosedClockInStopsItsClock() {
        // setup runs create through resume; the test then waits for the fix and the date before
        // closing the screen.
        ActivityController<ClockInActivity> first = Robolectric.buildActivity(ClockInActivity.class, clockIn()).setup();
        TestApp.waitFor(() -> text(first.get(), R.id.textAddress).equals("39.980000,116.300000") && text(first.get(), R.id.tvDate).endsWith("日"));
        first.pause().stop().destroy();
        int stoppedAt = first.get().millisecond;
        // Three seconds of main-looper time pass, so a clock still ticking would have changed the
        // field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(stoppedAt, first.get().millisecond); // the clock no longer ticks
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // After destroy, no location update listener may remain registered.
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty()); // nor waits for a fix
    }

    @Test
    public void gpsLeftOffInSettingsDoesNotReopenThem() {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the screen opens the location settings for a result when it starts.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<ClockInActivity> screen = Robolectric.buildActivity(ClockInActivity.class, clockIn()).setup();
        TestApp.idle();
        ShadowActivity.IntentForResult settings = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The screen is paused and stopped as settings would cover it, then receives
        // RESULT_CANCELED with GPS still off.
        screen.pause().stop();
        shadowOf(screen.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null); // back with GPS still off
        // Back in front, the screen must not ask for settings again; a second request would show
        // up as a non-null for-result intent.
        screen.restart().start().resume();
        TestApp.idle();
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());
        screen.pause().stop().destroy();
    }

    @Test
    public void recordsByMonthWithCalendar() {
        // The month is formatted as yyyy-MM, so substring(5) drops the year and hyphen and leaves
        // the two-digit month used in the day header.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date()); // the seed's punches: the 1st and 2nd of this month
        Activity check = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), CheckWorkActivity.class));
        check.findViewById(R.id.rlClock).performClick();
        Activity records = TestApp.next(check);
        // Waits for the day header of the 1st and its two punch times.
        TestApp.waitFor(() -> TestApp.visibleTexts(records).containsAll(Arrays.asList(month.substring(5) + "月01日", month + "-01 08:55:10", month + "-01 18:05:44")));
        RecyclerView inside = records.findViewById(R.id.rv_list);
        assertEquals(2, inside.getAdapter().getItemCount()); // the header and the 1st: office punches only
        ((TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab holds the field punches, where the client-site location is expected.
        TestApp.waitFor(() -> TestApp.visibleTexts(records).contains("客户现场 世纪大道100号"));

        records.findViewById(R.id.tv_check).performClick(); // the month before: no punches
        // The title must change to the previous month's label from label(-1), and the field punch
        // must disappear.
        TestApp.waitFor(() -> text(records, R.id.tv_show_date).equals(label(-1)) && !TestApp.visibleTexts(records).contains("客户现场 世纪大道100号"));

        records.findViewById(R.id.ll_select_date).performClick();
        // The date picker is a PopupWindow, fetched as the latest one the application has shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView days = popup.getContentView().findViewById(R.id.popup_calendar_gridview);
        TestApp.waitFor(() -> marked(days).size() >= 2); // every day of the month with punches, not only one
        days.getAdapter().getView(marked(days).get(0), null, days).performClick(); // the 1st
        // Confirming the picked day returns to the current month: the title must equal label(0),
        // and the field punch must be back.
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        TestApp.waitFor(() -> text(records, R.id.tv_show_date).equals(label(0)) && TestApp.visibleTexts(records).contains("客户现场 世纪大道100号"));
    }

    /** The records screen's title of this month plus the given months. */
    private static String label(int months) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the year over, so -1 applied in January gives December of the year
        // before; the result is formatted as yyyy年MM月.
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy年MM月").format(c.getTime());
    }
}
