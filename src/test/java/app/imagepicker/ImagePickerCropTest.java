/*
 * Runs the image picker's crop path end to end. A 3000x1000 PNG goes into startUCrop, the crop
 * intent it starts is fed to UCropActivity, and the result goes back through the picker's
 * onActivityResult. NATIVE graphics mode gives real bitmaps, so the encoded and decoded sizes are
 * real.
 */
package app.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import uni.app.activity.CommonActivity.UCropActivity;

/** A picked picture goes through the crop screen in the 1500:1418 frame and comes back at 1500x1418. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerCropTest {

    @Test
    public void pickedPictureIsCroppedToTheFrameAndHandedBack() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(3000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap[] got = new Bitmap[1];
        ImagePicker picker = new ImagePicker(activity, bitmap -> got[0] = bitmap);
        // The crop screen writes to this file, and the test decodes it below.
        picker.cropOutputUri = Uri.fromFile(new File(activity.getCacheDir(), "SampleCropImage.jpeg"));
        picker.startUCrop(Uri.fromFile(picked));

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Called directly, in place of a tap on the Confirm button.
        screen.crop();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap cropped = BitmapFactory.decodeStream(new FileInputStream(new File(activity.getCacheDir(), "SampleCropImage.jpeg")));
        // Cutting 3000x1000 to 1500:1418 keeps the height and narrows the width to
        // round(1000*1500/1418) = 1058.
        assertEquals(1058, cropped.getWidth());
        assertEquals(1000, cropped.getHeight());

        picker.onActivityResult(69, Activity.RESULT_OK, shadowOf(screen).getResultIntent(), 0, 0);
        // The picker hands on the picture at 1500x1418, larger than the 1058x1000 file it read.
        assertEquals(1500, got[0].getWidth());
        assertEquals(1418, got[0].getHeight());
    }
}
