package uni.UNIA9C3C07.fragment.homepage;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import i.f.a.c_2;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Loads with the application context rather than the one passed in.
        c_2.e(context.getApplicationContext()).load_10(path).into(imageView);
    }


}
