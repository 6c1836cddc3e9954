package uni.UNIA9C3C07.activity.mine.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.qrcode.QrCodeEncoder;
import uni.UNIA9C3C07.TestApp;

/** The scanner: a PC login code from the camera is reported to the server, and confirming logs the PC in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeScanActivityTest {

    @Test
    public void pcLogin() {
        TestApp.start();
        TestApp.logIn("13800000001");
        QRCodeScanActivity scan = (QRCodeScanActivity) TestApp.open(new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class));
        Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
        Intent photo = new Intent().putExtra("data", QrCodeEncoder.encode("pc-login-42", 300, Color.BLACK, null));
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, photo);
        TestApp.waitFor(() -> TestApp.server.state().getAsJsonArray("users").get(0).getAsJsonObject().has("pcScan"));
        assertEquals("pc-login-42", scan.code);

        TestApp.waitFor(() -> scan.tvLogin.isShown());
        scan.tvLogin.performClick();
        TestApp.waitFor(scan::isFinishing);
        assertNotNull(TestApp.server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("pcLogin"));
    }

    /** This code's data fools the finder; it is read as a picture of the code alone. */
    @Test
    public void readsACodeTheFinderMisses() {
        assertEquals("pc-login-652", QRCodeScanActivity.decode(QrCodeEncoder.encode("pc-login-652", 300, Color.BLACK, null)));
    }
}
