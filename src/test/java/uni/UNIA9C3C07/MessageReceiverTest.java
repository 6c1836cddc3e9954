/*
 * Sends XG push broadcasts to the running app and records where they go. While this test is
 * registered on EventBus, a feedback broadcast marked showed and a pass-through push message each
 * post a PushMessageBean, and onPush collects their types in order. Clicked feedback is then
 * checked for starting pages: a c1 click and an O1 click whose action_type is delete start
 * nothing. A plain O1 click starts ServiceProviderWebActivity with its url and flag "oa".
 */
package uni.UNIA9C3C07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pojo.home.PushMessageBean;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import uni.UNIA9C3C07.activity.serviceprovider.ServiceProviderWebActivity;

/** Push messages that reach the running app: shown and pass-through ones go to the home screen, a tap opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {
    public final List<String> types = new ArrayList<>();

    @Subscribe
    public void onPush(PushMessageBean bean) {
        types.add(bean.getType());
    }

    /**
     * custom_content carries the JSON whose type selects the handling. Pass-through messages get a
     * null feedback.
     */
    static Intent push(String action, String feedback, String custom) {
        return new Intent(action).putExtra("feedback", feedback).putExtra("custom_content", custom);
    }

    @Test
    public void messagesReachHomeAndATapOpensThePage() {
        TestApp.start();
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the first run and signing in lets launch reach the home screen rather than the
        // guide or login.
        UserSession.getInstance().setFirstRun(false);
        TestApp.logIn("13800000001");
        TestApp.next(TestApp.launch());
        // Registered only after launch, so types holds just the two broadcasts below.
        EventBus.getDefault().register(this);
        try {
            app.sendBroadcast(push(XGPushBaseReceiver.ACTION_FEEDBACK, "showed", "{\"type\":\"c2\"}"));
            app.sendBroadcast(push(XGPushBaseReceiver.ACTION_PUSH_MESSAGE, null, "{\"type\":\"O5\"}"));
            // Runs the main looper so both broadcasts are delivered before types is read.
            TestApp.idle();
            assertEquals(List.of("c2", "O5"), types);
        } finally {
            // Unregistered in finally, so a failed assertion doesn't leave this instance receiving
            // events in later tests.
            EventBus.getDefault().unregister(this);
        }

        app.sendBroadcast(push(XGPushBaseReceiver.ACTION_FEEDBACK, "clicked", "{\"type\":\"c1\"}"));
        app.sendBroadcast(push(XGPushBaseReceiver.ACTION_FEEDBACK, "clicked", "{\"type\":\"O1\",\"url\":\"https://oa.example/task/1\"}")
                .putExtra("action_type", (long) NotificationAction.delete.getType()));
        TestApp.idle();
        // Neither click above may have started a page.
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(push(XGPushBaseReceiver.ACTION_FEEDBACK, "clicked", "{\"type\":\"O1\",\"url\":\"https://oa.example/task/1\"}"));
        TestApp.idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ServiceProviderWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://oa.example/task/1", page.getStringExtra("url"));
        // O1 pages open with the flag "oa" alongside the pushed url.
        assertEquals("oa", page.getStringExtra("flag"));
    }
}
