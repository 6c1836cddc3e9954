/*
 * Logs in, opens the QR screen and waits for its image, then reads the bitmap back with the
 * scanner's own decode. The text is decrypted with the fake server's public key, so the check
 * covers the whole path from the server's payload to the drawn code. Native graphics mode provides
 * real bitmap pixels for decoding.
 */
package uni.UNIA9C3C07.activity.mine.qrcodescan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.util2.RsaUtils;
import uni.UNIA9C3C07.TestApp;

/** My QR code: it carries the user's card (pid, type 2) as the server encrypted it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQRCodeActivityTest {

    @Test
    public void myCode() {
        TestApp.start();
        TestApp.logIn("13800000001");
        MyQRCodeActivity qr = (MyQRCodeActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), MyQRCodeActivity.class));
        TestApp.waitFor(() -> qr.iv_qrCode.getDrawable() != null);

        String text = QRCodeScanActivity.decode(((BitmapDrawable) qr.iv_qrCode.getDrawable()).getBitmap());
        // The decoded text is still encrypted; RsaUtils.decrypt with the server's public key turns
        // it into the JSON card checked below.
        JsonObject card = JsonParser.parseString(RsaUtils.decrypt(text, TestApp.server.publicKeyBase64())).getAsJsonObject();
        assertEquals("10001", card.get("pid").getAsString());
        assertEquals(2, card.get("type").getAsInt());
        assertEquals("张伟", qr.tv_name.getText().toString());
    }
}
