package uni.UNIA9C3C07.activity.serviceprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.session.UserSession;
import cyretec.pojo.sys.UserModel;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** The service-provider page's JS bridge: events answer through the page's callback; the user goes to the opened site's pages only; an unknown event is ignored. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProviderWebActivityTest {

    @Test
    public void bridgeEvents() throws Exception {
        TestApp.start();
        UserSession.getInstance().setUser(new Gson().fromJson(TestApp.server.loginAs("13800000001"), UserModel.class));
        ActivityController<ServiceProviderWebActivity> screen = Robolectric.buildActivity(ServiceProviderWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceProviderWebActivity.class)
                        .putExtra("url", TestApp.server.baseUrl()).putExtra("flag", "oa")).setup();
        Activity page = screen.get();
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.mWebView)).getChildAt(0);
        Object bridge = shadowOf(web).getJavascriptInterface("doAction");
        java.lang.reflect.Method post = bridge.getClass().getMethod("postMessage", String.class);

        // first, while the page is the one opened (Robolectric counts each answer's javascript: URL as the page)
        post.invoke(bridge, "{\"event\":\"web_getUserInfo\",\"callback\":\"onUser\"}");
        TestApp.idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:onUser({"));
        web.loadUrl("https://elsewhere.example/page"); // a page of another site gets no user
        post.invoke(bridge, "{\"event\":\"web_getUserInfo\",\"callback\":\"onUser\"}");
        TestApp.idle();
        assertEquals("https://elsewhere.example/page", shadowOf(web).getLastLoadedUrl());
        post.invoke(bridge, "{\"event\":\"web_network_type\",\"callback\":\"onNet\"}");
        TestApp.idle();
        assertEquals("javascript:onNet('mobile')", shadowOf(web).getLastLoadedUrl());
        post.invoke(bridge, "{\"event\":\"no_such_event\",\"callback\":\"onX\"}");
        TestApp.idle();
        assertEquals("javascript:onNet('mobile')", shadowOf(web).getLastLoadedUrl());
        post.invoke(bridge, "{\"event\":\"web_close\"}");
        TestApp.idle();
        assertTrue(page.isFinishing());
        screen.destroy(); // releases the web view without a crash
    }
}
