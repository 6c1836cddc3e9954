/*
 * Each method starts a Glide request bound to the given context, optionally applies options, and
 * loads into the ImageView. All the rounded variants share one options builder, which decides
 * between rounding and a plain crop from the radius. They then layer the no-fade, placeholder or
 * error settings on top of it.
 */
package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide calls of the lists and head pictures: a picture (URL, path, File or resource id) into an
 * ImageView, optionally filling it with rounded corners (radius in pixels) and with the pictures
 * shown while loading and on failure.
 */
public class ImageLoader2 {

    public static void loadImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, Object url, ImageView imageView,
                                                int placeholder, int error) {
        // The placeholder resource shows while loading; the error resource replaces it if the load
        // fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadRoundedResourceImage(Context context, int resId, ImageView imageView, int radiusPx) {
        Glide.with(context).load(resId).apply(rounded(radiusPx)).into(imageView);
    }

    public static void loadRoundedImage(Context context, Object url, ImageView imageView, int radiusPx) {
        Glide.with(context).load(url).apply(rounded(radiusPx)).into(imageView);
    }

    public static void loadRoundedImageNoAnimation(Context context, Object url, ImageView imageView, int radiusPx) {
        // dontAnimate drops Glide's fade-in, so the picture appears at once.
        Glide.with(context).load(url).apply(rounded(radiusPx).dontAnimate()).into(imageView);
    }

    /** On failure a plain grey square takes the picture's place. */
    public static void loadRoundedImageWithErrorIcon(Context context, Object url, ImageView imageView, int radiusPx) {
        Glide.with(context).load(url)
                .apply(rounded(radiusPx).error(new ColorDrawable(Color.parseColor("#E5E5E5"))))
                .into(imageView);
    }

    public static void loadRoundedImageWithPlaceholder(Context context, Object url, ImageView imageView,
                                                       int placeholder, int error, int radiusPx) {
        Glide.with(context).load(url)
                .apply(rounded(radiusPx).placeholder(placeholder).error(error))
                .into(imageView);
    }

    /**
     * For a radius above 0, the picture is cropped to the view first and then rounded, so the
     * corners fall on the visible area. For example, a 200x100 picture in a 100x100 view becomes a
     * 100x100 centre crop with 16-pixel corners at radius 16. A radius of 0 or less gives a plain
     * centre crop with square corners.
     */
    private static RequestOptions rounded(int radiusPx) {
        return radiusPx > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radiusPx))
                : new RequestOptions().centerCrop();
    }
}
