/*
 * Extends Glide's BitmapTransformation and works on bitmaps from Glide's pool. The radius is fixed
 * in pixels once, at construction. The disk-cache key, equals and hashCode all depend on that
 * radius, so two instances with equal radii share cached results.
 */
package cyretec.utils.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that fills the target (centre crop) and rounds the corners by the given
 * radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "cyretec.utils.ImageLoader.GlideRoundTransform";

    public final int radiusPx;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Converts dp to px with the screen density, then rounds: 8 dp at density 2.75 gives 22
        // px.
        this.radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key joins ID with the pixel radius, so a different radius or density produces
        // separate disk-cache entries.
        messageDigest.update((ID + radiusPx).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }
}
