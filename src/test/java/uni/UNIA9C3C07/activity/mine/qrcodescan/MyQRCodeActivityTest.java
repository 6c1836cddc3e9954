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

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import uni.UNIA9C3C07.TestApp;

/** My QR code: it carries what the server made of the user's card (pid, type 2). */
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
        String value = JsonParser.parseString(new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8)).getAsJsonObject().get("value").getAsString();
        JsonObject card = JsonParser.parseString(value).getAsJsonObject();
        assertEquals("10001", card.get("pid").getAsString());
        assertEquals(2, card.get("type").getAsInt());
        assertEquals("张伟", qr.tv_name.getText().toString());
    }
}
