/*
 * Decodes the picture named by EXTRA_INPUT_URI, shows it above a Cancel and a Confirm button, and
 * on Confirm writes a centered crop to the file path of EXTRA_OUTPUT_URI. onCreate fills the
 * source field that crop() reads, so crop() may only run after onCreate has decoded a picture.
 * Every failure in reading or writing goes through fail(), which sets the error result and closes
 * the screen. Cancel closes the screen without setting a result.
 */
package uni.app.activity.CommonActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kevin.crop.UCrop;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen that UCrop starts: it shows the picture, and Confirm cuts the largest middle part
 * of the requested aspect ratio, scales it down to the requested maximum size and writes it to the
 * output file (a file uri) in the requested format and quality. It answers RESULT_OK with EXTRA_OUTPUT_URI, or
 * UCrop.RESULT_ERROR (96) with EXTRA_ERROR when the picture can't be read or written.
 */
public class UCropActivity extends Activity {

    /**
     * The decoded picture. It stays null until onCreate succeeds, and the screen finishes before
     * showing anything when it stays null.
     */
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from opening or decoding ends in fail(). BitmapFactory.decodeStream
        // returns null instead of throwing for data it can't decode, which is why the null check
        // below is separate.
        try (InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            fail(e);
            return;
        }
        if (source == null) {
            fail(new IOException("The picture can't be read"));
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(source);
        // Width MATCH_PARENT, height 0 with weight 1, so the preview takes all the height the
        // button row leaves.
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> crop());
        // Width 0 and weight 1 for each button, so the two buttons split the row in halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public void crop() {
        Intent in = getIntent();
        int w = source.getWidth(), h = source.getHeight();
        if (in.getBooleanExtra(UCrop.EXTRA_ASPECT_RATIO_SET, false)) {
            float rx = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1), ry = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
            // Compares w/h with rx/ry without dividing. For 3000x1000 and 1500:1418, 3000*1418 >
            // 1000*1500, so the picture is too wide: the width becomes round(1000*1500/1418) =
            // 1058 and the height stays 1000.
            if (w * ry > h * rx) {
                w = Math.max(1, Math.round(h * rx / ry));
            } else {
                h = Math.max(1, Math.round(w * ry / rx));
            }
        }
        // Centers the cut. In the example the left edge is (3000-1058)/2 = 971 and the top is 0.
        Bitmap out = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        if (in.getBooleanExtra(UCrop.EXTRA_MAX_SIZE_SET, false)) {
            // A missing max extra defaults to the current size, which gives a factor of 1 on that
            // side. Only a factor below 1 rescales, so a picture is never enlarged here; with a
            // 1500x1418 limit the 1058x1000 crop keeps its size.
            float scale = Math.min(in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, w) / (float) w, in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, h) / (float) h);
            if (scale < 1) {
                out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            }
        }
        // A format name must match a Bitmap.CompressFormat constant. An unknown name throws inside
        // the try below and is reported through fail().
        String format = in.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        Uri outputUri = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writes by path, so the output uri must be a file uri.
        try (OutputStream os = new FileOutputStream(outputUri.getPath())) {
            out.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    in.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), os);
        } catch (Exception e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri));
        finish();
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
