package uni.UNIA9C3C07.activity.homeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** The OA page as the home tab's applet opens it: an OA token from the server, then the OA site with it, whose pages alone get the user. */
@RunWith(RobolectricTestRunner.class)
public class OaActivityTest {

    private static WebView page(Activity oa) {
        ViewGroup frame = oa.findViewById(R.id.mFrameLayout);
        return (WebView) ((ViewGroup) frame.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void opensTheOaSiteWithTheServersToken() throws Exception {
        TestApp.start();
        TestApp.logIn("13800000001");
        UserSession.getInstance().getUser().skey = null; // no OA key yet: the page asks the server for one
        Activity oa = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), OaActivity.class));
        TestApp.waitFor(() -> shadowOf(page(oa)).getLastLoadedUrl() != null);
        String token = null;
        for (JsonElement t : TestApp.server.state().getAsJsonArray("oaTokens")) {
            if ("13800000001".equals(t.getAsJsonObject().get("phone").getAsString())) token = t.getAsJsonObject().get("token").getAsString();
        }
        assertEquals(token, shadowOf(page(oa)).getLastAdditionalHttpHeaders().get("skey"));
        assertEquals(token, UserSession.getInstance().getUser().getSkey());

        // the OA site's page gets the user through the bridge; a page navigated to elsewhere does not
        Object bridge = shadowOf(page(oa)).getJavascriptInterface("doAction");
        java.lang.reflect.Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.invoke(bridge, "{\"type\":\"web_getUserInfo\",\"callback\":\"onUser\"}");
        TestApp.idle();
        assertTrue(shadowOf(page(oa)).getLastLoadedUrl().startsWith("javascript:onUser({"));
        page(oa).loadUrl("https://elsewhere.example/page");
        post.invoke(bridge, "{\"type\":\"web_getUserInfo\",\"callback\":\"onUser\"}");
        TestApp.idle();
        assertEquals("https://elsewhere.example/page", shadowOf(page(oa)).getLastLoadedUrl());
    }

    @Test
    public void anExpiredSessionOpensNoPage() {
        TestApp.start();
        TestApp.logIn("13800000001");
        UserSession.getInstance().getUser().skey = null;
        UserSession.getInstance().getUser().setToken("expired");
        Activity oa = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), OaActivity.class));
        TestApp.waitFor(() -> !UserSession.getInstance().isLoggedIn());
        assertNull(shadowOf(page(oa)).getLastLoadedUrl());
    }
}
