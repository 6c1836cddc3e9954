/*
 * Exercises the notices list hosted by SystemNewsActivity. As 13800000001 it waits for three
 * notices and taps read all, then checks every notice's readBy on the server and opens the second
 * row's detail. It then opens a detail for an id the server lacks and expects a toast without the
 * notice's title. As 13800000002 it checks that the new mark shows only on an unread row.
 */
package uni.UNIA9C3C07.activity.homeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.fragment.homepage.HomeMessageFragment;

/** The notices: the list, the badge of the unread ones, read all, a notice's detail; a notice that no longer exists shows the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @Test
    public void listReadAllAndDetail() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        Activity news = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), SystemNewsActivity.class));
        // The list fragment lives in fl_rootview, and its list, tvRead and recyclerView fields are
        // read directly by the test.
        HomeMessageFragment notices = (HomeMessageFragment) ((SystemNewsActivity) news).getSupportFragmentManager().findFragmentById(R.id.fl_rootview);
        TestApp.waitFor(() -> notices.list.size() == 3);
        assertEquals("年终总结会议通知", notices.list.get(0).getTitle());

        notices.tvRead.performClick();
        // The wait passes only once every notice's readBy contains 10001; any notice still lacking
        // it keeps the loop polling.
        TestApp.waitFor(() -> {
            for (JsonElement n : TestApp.server.state().getAsJsonArray("notices")) {
                if (!n.getAsJsonObject().get("readBy").toString().contains("10001")) return false;
            }
            return true;
        });

        // A second of looper time lets the rows lay out before child 1's read button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        notices.recyclerView.getChildAt(1).findViewById(R.id.tv_read_all).performClick();
        Activity detail = TestApp.next(news);
        TestApp.waitFor(() -> TestApp.visibleTexts(detail).contains("系统升级公告"));

        // Id 999 matches no notice, so the detail screen must show a toast and must not show the
        // earlier notice's title.
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), HomeMessageDetailActivity.class).putExtra("id", "999");
        Activity missing = TestApp.open(gone);
        TestApp.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertFalse(TestApp.visibleTexts(missing).contains("系统升级公告"));
    }

    @Test
    public void onlyUnreadNoticesShowTheNewBadge() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000002"), UserModel.class));
        Activity news = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), SystemNewsActivity.class));
        HomeMessageFragment notices = (HomeMessageFragment) ((SystemNewsActivity) news).getSupportFragmentManager().findFragmentById(R.id.fl_rootview);
        TestApp.waitFor(() -> notices.list.size() == 3);
        // Idles a second so that rows 0 and 1 are laid out before their new marks are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, notices.recyclerView.getChildAt(0).findViewById(R.id.iv_message_new).getVisibility());  // 10002 has not read it
        assertEquals(View.GONE, notices.recyclerView.getChildAt(1).findViewById(R.id.iv_message_new).getVisibility());  // read
    }
}
