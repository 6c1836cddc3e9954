package app.util2;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config2.AppConfig;
import cyretec.base.ApiEnvelopeTest;
import uni.UNIA9C3C07.TestApp;

/**
 * A release build encrypts with the embedded key, a debug run pointed at the server stand-in with the server's key;
 * what is sent is the cipher, not the text.
 */
@RunWith(RobolectricTestRunner.class)
public class RsaUtilsTest {
    @Test
    public void keyFollowsTheBuild() {
        TestApp.start();
        String embedded = ApiEnvelopeTest.KEY;
        AppConfig.isDebug = false;
        try {
            assertEquals(embedded, Base64.encodeToString(RsaUtils.crypt(embedded).getEncoded(), Base64.NO_WRAP));
        } finally {
            AppConfig.isDebug = true;
        }
        assertEquals(TestApp.server.publicKeyBase64(), Base64.encodeToString(RsaUtils.crypt(embedded).getEncoded(), Base64.NO_WRAP));

        String sent = ApiEnvelopeTest.login("13900000072", null).getPhone();
        assertEquals(128, Base64.decode(sent, Base64.DEFAULT).length);
    }
}
