// Stand-in for TUIKit's GlideEngine (com.tencent.qcloud.tuicore.component.imageEngine.impl), as the app changed it:
// loads avatars and pictures into image views with Glide.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {
    public static void loadUserIcon(ImageView imageView, Object uri) {
        loadUserIcon(imageView, uri, 0);
    }

    /** radius in px; 0 leaves the corners square. */
    public static void loadUserIcon(ImageView imageView, Object uri, int radius) {
        RequestOptions options = radius > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(radius)) : new RequestOptions().centerCrop();
        Glide.with(imageView.getContext()).load(uri).apply(options).into(imageView);
    }

    /** The placeholder shows while loading and when the load fails or url is empty. */
    public static void newLoadUserIcon(ImageView imageView, Object url, int placeholder) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, Object uri) {
        Glide.with(imageView.getContext()).load(uri).into(imageView);
    }

    public static void loadCornerImageWithoutPlaceHolder(ImageView imageView, Object uri, RequestListener<Drawable> listener, float radius) {
        Glide.with(imageView.getContext()).load(uri)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, (int) radius))))
                .listener(listener).into(imageView);
    }

    public static void clear(ImageView imageView) {
        Glide.with(imageView.getContext()).clear(imageView);
    }
}
