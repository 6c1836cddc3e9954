/*
 * Tests the OA web page. With no stored skey, it must fetch a token for the user's phone from the
 * server, load the page with that token as the skey header and store it in the session. It must
 * also answer the doAction bridge's user request only while the OA page is loaded. Further tests
 * check that a file chooser accepting .xls starts the file picker with the xls type, and that an
 * expired session ends logged out with no page loaded.
 */
package uni.UNIA9C3C07.activity.homeMessage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ess.filepicker.activity.SelectFileByBrowserActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.UserSession;
import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;

/** The OA page as the home tab's applet opens it: an OA token from the server, then the OA site with it, whose pages alone get the user; a spreadsheet file input opens the picker for spreadsheets. */
@RunWith(RobolectricTestRunner.class)
public class OaActivityTest {

    /**
     * The WebView is the first child of the first child of mFrameLayout; any other nesting would
     * make the cast fail.
     */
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
        // Picks the token the server recorded for this phone; if several match, the last one wins,
        // and if none match, token stays null.
        for (JsonElement t : TestApp.server.state().getAsJsonArray("oaTokens")) {
            if ("13800000001".equals(t.getAsJsonObject().get("phone").getAsString())) token = t.getAsJsonObject().get("token").getAsString();
        }
        // The same token must arrive both as the skey request header and in the session's user.
        assertEquals(token, shadowOf(page(oa)).getLastAdditionalHttpHeaders().get("skey"));
        assertEquals(token, UserSession.getInstance().getUser().getSkey());

        // the OA site's page gets the user through the bridge; a page navigated to elsewhere does not
        Object bridge = shadowOf(page(oa)).getJavascriptInterface("doAction");
        // The bridge's class is not named in the test, so postMessage is found by reflection and
        // called with a JSON request that names a callback.
        java.lang.reflect.Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.invoke(bridge, "{\"type\":\"web_getUserInfo\",\"callback\":\"onUser\"}");
        TestApp.idle();
        // The reply comes as a loaded javascript: URL that calls the named callback with a JSON
        // object.
        assertTrue(shadowOf(page(oa)).getLastLoadedUrl().startsWith("javascript:onUser({"));
        // After navigating to a foreign address, the same request must load nothing, so the last
        // loaded URL stays the foreign one.
        page(oa).loadUrl("https://elsewhere.example/page");
        post.invoke(bridge, "{\"type\":\"web_getUserInfo\",\"callback\":\"onUser\"}");
        TestApp.idle();
        assertEquals("https://elsewhere.example/page", shadowOf(page(oa)).getLastLoadedUrl());
    }

    @Test
    public void aSpreadsheetInputOpensThePickerForSpreadsheets() {
        TestApp.start();
        TestApp.logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity oa = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), OaActivity.class));
        // Calls the page's chrome client directly with a MODE_OPEN request whose only accept type
        // is .xls; the callback ignores its result, and createIntent returns null.
        shadowOf(page(oa)).getWebChromeClient().onShowFileChooser(page(oa), uris -> { }, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{".xls"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        TestApp.idle();
        Intent picker = shadowOf(oa).getNextStartedActivity();
        assertEquals(SelectFileByBrowserActivity.class.getName(), picker.getComponent().getClassName());
        // The leading dot is dropped: .xls becomes the single picker type xls.
        assertArrayEquals(new String[]{"xls"}, picker.getStringArrayExtra(SelectFileByBrowserActivity.EXTRA_FILE_TYPES));
    }

    @Test
    public void anExpiredSessionOpensNoPage() {
        TestApp.start();
        TestApp.logIn("13800000001");
        // With no skey and an expired login token, the token request must end the session instead
        // of loading a page.
        UserSession.getInstance().getUser().skey = null;
        UserSession.getInstance().getUser().setToken("expired");
        Activity oa = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), OaActivity.class));
        TestApp.waitFor(() -> !UserSession.getInstance().isLoggedIn());
        // Null here means no URL was ever loaded into the WebView.
        assertNull(shadowOf(page(oa)).getLastLoadedUrl());
    }
}
