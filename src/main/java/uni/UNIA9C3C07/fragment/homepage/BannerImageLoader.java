/*
 * Feeds banner images through Glide: each path is loaded into the given view using the application
 * context rather than the caller's.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.Glide;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }


}
