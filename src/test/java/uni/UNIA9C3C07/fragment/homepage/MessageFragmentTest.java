/*
 * Hosts MessageFragment in a bare BaseActivity, added with commitNow into android.R.id.content,
 * once the session holds a logged-in user. It waits for the unread counts 3 and 1 to appear among
 * the visible texts, checks that the list has three rows, and taps the second row.
 */
package uni.UNIA9C3C07.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.live.R;
import com.za.lib.ui.kit.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.TestApp;

/** The message tab: its rows with the unread counts of notices and group notices; a row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void rowsShowCountsAndOpenScreens() {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MessageFragment tab = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Both counts must be visible before the row count is read, since the list shows the
        // fixture's unread numbers only after loading.
        TestApp.waitFor(() -> TestApp.visibleTexts(host).contains("3") && TestApp.visibleTexts(host).contains("1"));
        assertEquals(3, ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Runs main-looper work scheduled up to one second ahead before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("uni.UNIA9C3C07.activity.homeMessage.SystemMessageActivity", next.getComponent().getClassName());
    }
}
