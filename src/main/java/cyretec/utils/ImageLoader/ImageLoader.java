/*
 * Static helpers that build one RequestOptions per call and start a Glide request tied to the
 * view's lifecycle. The short load overloads pass radius 0 and no config. The full overload adds
 * placeholder and error pictures only when their ids are non-zero, and chooses its transforms from
 * the radius and the crop type.
 */
package cyretec.utils.ImageLoader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture (a URL or path, a File or a resource id) into an ImageView through Glide,
 * optionally with rounded corners (radius in dp) and an ImageLoadConfig.
 */
public class ImageLoader {

    /**
     * One resource serves both while loading and on failure.
     */
    public static ImageLoadConfig getImageLoadConfig(int placeholderResId, int cropType) {
        return new ImageLoadConfig.Builder()
                .setPlaceHolderResId(placeholderResId)
                .setErrorResId(placeholderResId)
                .setCropType(cropType)
                .build();
    }

    public static void load(ImageView view, Object source) {
        load(view, source, 0, null);
    }

    public static void load(ImageView view, Object source, int radiusDp) {
        load(view, source, radiusDp, null);
    }

    public static void load(ImageView view, Object source, int radiusDp, ImageLoadConfig config) {
        RequestOptions options = new RequestOptions();
        boolean crop = false;
        if (config != null) {
            if (config.placeholderResId != 0) {
                options = options.placeholder(config.placeholderResId);
            }
            if (config.errorResId != 0) {
                options = options.error(config.errorResId);
            }
            // Any crop type other than CROP_CENTER means no crop.
            crop = config.cropType == ImageLoadConfig.CROP_CENTER;
        }
        if (radiusDp > 0) {
            // Converts dp to px: a radius of 4 at density 3 gives 12 px.
            int px = Math.round(radiusDp * view.getResources().getDisplayMetrics().density);
            // Cropping runs before rounding, so the corners are cut from the cropped frame rather
            // than from the whole picture.
            options = crop ? options.transform(new CenterCrop(), new RoundedCorners(px))
                    : options.transform(new RoundedCorners(px));
        } else if (crop) {
            options = options.centerCrop();
        }
        Glide.with(view).load(source).apply(options).into(view);
    }
}
