/*
 * Drives real-name verification from the select screen to the server's records. write makes a
 * small PNG, and pickFromAlbum opens a frame's picker sheet, taps its album choice and answers the
 * started request with that file. The permit test picks the manual path and the permit type, fills
 * in and fixes the details, fakes a camera result for the face photo and then finds its manual
 * verification in the server state. The face-SDK test fills in a mainland ID card and expects the
 * user marked verified and a face order holding that number.
 */
package uni.UNIA9C3C07.activity.realNameAuthentication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.TestApp;
import uni.UNIA9C3C07.activity.home.RealNameSelectActivity;

/** Real-name verification: by hand with a Hong Kong/Macau permit (method, document type, details and photos, face photo), and by the face SDK. */
@RunWith(RobolectricTestRunner.class)
public class RealNameVerificationTest {

    /**
     * Writes a 60×40 ARGB_8888 bitmap as PNG, so the file decodes as an image; PNG ignores the
     * quality of 100, and try-with-resources closes the stream even if compress throws.
     */
    private static void write(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The frame tap shows the picker sheet, and photo_text on it starts the album request; idling
     * after each step lets that work run before the next lookup.
     */
    private static void pickFromAlbum(FragmentActivity screen, int frame, File picture) {
        screen.findViewById(frame).performClick();
        TestApp.idle();
        // The picker sheet is taken as the newest fragment in the support fragment manager; if
        // another fragment were added after it, the cast or the view lookup would fail.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1);
        sheet.getView().findViewById(R.id.photo_text).performClick();
        TestApp.idle();
        // Delivers RESULT_OK and the picture's file Uri to the intent that photo_text started for
        // a result, as a gallery pick would.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestApp.idle();
    }

    @Test
    public void permitHolderVerifiesByHand() throws Exception {
        TestApp.start();
        TestApp.logIn("13800000002");
        // Camera and storage are granted before any screen opens, so no permission prompt
        // interrupts the picks or the photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers an activity for ACTION_IMAGE_CAPTURE in the package manager, so a capture
        // intent from the photo screen resolves to an app.
        ResolveInfo camera = new ResolveInfo(); // a camera app on the device
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Shoot";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        Activity select = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), RealNameSelectActivity.class));
        // This choice opens the document-type screen; there rlSAR picks the permit type that the
        // details screen's heading then names.
        select.findViewById(R.id.activity_realname_rgsm).performClick();
        Activity type = TestApp.next(select);
        type.findViewById(R.id.rlSAR).performClick();
        type.findViewById(R.id.btnNext).performClick();
        FragmentActivity details = (FragmentActivity) TestApp.next(type);
        // Only the heading starting with 上传港澳 is compared; orElse("") makes a missing heading fail
        // the assertion instead of throwing.
        assertEquals("上传港澳居民来往内地通行证照片", TestApp.visibleTexts(details).stream().filter(t -> t.startsWith("上传港澳")).findFirst().orElse(""));

        File front = new File(details.getCacheDir(), "front.png"), back = new File(details.getCacheDir(), "back.png");
        write(front);
        write(back);
        // Front and back are picked before the details are typed; both images reach the server,
        // which the check on two images relies on.
        pickFromAlbum(details, R.id.flIdentificationFront, front);
        pickFromAlbum(details, R.id.flIdentificationBack, back);
        ((EditText) details.findViewById(R.id.etRealNameTips)).setText("李娜");
        ((EditText) details.findViewById(R.id.etIdentificationNumber)).setText("110101199305010022"); // an ID card number, not a permit
        details.findViewById(R.id.btnNext).performClick();
        // An 18-character mainland ID number is refused for the permit type with this toast, and
        // the screen stays; H12345678 is then accepted and opens the photo screen.
        assertEquals("请输入正确证件号", TestApp.lastToast());
        ((EditText) details.findViewById(R.id.etIdentificationNumber)).setText("H12345678");
        details.findViewById(R.id.btnNext).performClick();

        // The loop after this drains any start-for-result already queued on the photo screen, so
        // the next read is the capture intent from btnTakePhoto.
        PersonalPhotoActivity photo = (PersonalPhotoActivity) TestApp.next(details);
        while (shadowOf(photo).getNextStartedActivityForResult() != null) ;
        photo.findViewById(R.id.btnTakePhoto).performClick();
        TestApp.idle();
        Intent shoot = shadowOf(photo).getNextStartedActivityForResult().intent;
        write(photo.getImageFile()); // the camera app writes the face photo where it was asked to
        // RESULT_OK with an empty intent matches a camera that wrote to the requested file and
        // returned no data.
        shadowOf(photo).receiveResult(shoot, Activity.RESULT_OK, new Intent());
        // A one-slot array lets the lambda keep the match, since a lambda can capture only
        // effectively final locals.
        JsonObject[] sent = new JsonObject[1];
        // Looks for a manual verification from pid 10002, the account logged in here; the checks
        // then want identifyType 1, the corrected number, the typed name and the two picked
        // images.
        TestApp.waitFor(() -> {
            for (JsonElement v : TestApp.server.state().getAsJsonArray("verifications"))
                if ("10002".equals(v.getAsJsonObject().get("pid").getAsString()) && "manual".equals(v.getAsJsonObject().get("kind").getAsString())) sent[0] = v.getAsJsonObject();
            return sent[0] != null;
        });
        assertEquals("1", sent[0].get("identifyType").getAsString());
        assertEquals("H12345678", sent[0].get("idNumber").getAsString());
        assertEquals("李娜", sent[0].get("userName").getAsString());
        assertEquals(2, sent[0].getAsJsonArray("images").size());
    }

    @Test
    public void mainlandIdCardThroughTheFaceSdk() throws Exception {
        TestApp.start();
        TestApp.logIn("13800000004");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity select = TestApp.open(new Intent(RuntimeEnvironment.getApplication(), RealNameSelectActivity.class));
        // The screen for this choice starts later, so the test waits for its intent before opening
        // it.
        select.findViewById(R.id.activity_realname_xtsm).performClick();
        TestApp.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        FragmentActivity details = (FragmentActivity) TestApp.next(select);
        File front = new File(details.getCacheDir(), "front.png"), back = new File(details.getCacheDir(), "back.png");
        write(front);
        write(back);
        pickFromAlbum(details, R.id.flIdentificationFront, front);
        pickFromAlbum(details, R.id.flIdentificationBack, back);
        ((EditText) details.findViewById(R.id.etRealNameTips)).setText("赵敏");
        ((EditText) details.findViewById(R.id.etIdentificationNumber)).setText("11010119900307002X");
        details.findViewById(R.id.btnNext).performClick();

        TestApp.waitFor(details::isFinishing); // the face check passed and the server took its result
        // Reads user 10004, the account logged in for this test, from the server state to check
        // its realStatus.
        JsonObject user = null;
        for (JsonElement u : TestApp.server.state().getAsJsonArray("users"))
            if ("10004".equals(u.getAsJsonObject().get("pid").getAsString())) user = u.getAsJsonObject();
        assertEquals(true, user.get("realStatus").getAsBoolean());
        JsonObject order = null;
        // The loop keeps the last face order in the list; its idCard must be the number typed
        // above.
        for (JsonElement o : TestApp.server.state().getAsJsonArray("faceOrders")) order = o.getAsJsonObject();
        assertEquals("11010119900307002X", order.get("idCard").getAsString());
    }
}
