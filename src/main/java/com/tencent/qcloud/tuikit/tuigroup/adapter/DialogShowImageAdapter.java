/*
 * Backs a full-screen image pager with one page per URL in mBeans. Each page is inflated fresh,
 * and its zoomable PhotoView is loaded with Glide while a progress bar shows until the load
 * succeeds or fails. Taps and long presses go to an optional listener, and a long press also
 * carries that page's URL. instantiateItem adds the page view to the container and returns that
 * same view as the key. isViewFromObject and destroyItem both depend on this.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.tencent.qcloud.tuikit.tuigroup.R;

import java.util.List;

public class DialogShowImageAdapter extends PagerAdapter {

    /**
     * The list is kept by reference and must not be null, because getCount reads its size.
     */
    public List<String> mBeans;

    public Activity mActivity;
    public DialogShowImageAdapter(Activity activity, List<String> beans) {
        mActivity = activity;
        mBeans = beans;
    }

    @Override
    public int getCount() {
       return mBeans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (container != null) {
            // The cast is valid because every key comes from instantiateItem and is that inflated
            // view.
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without a parent and attached to the container further down.
        View itemView = View.inflate(mActivity, R.layout.listitem_big_image_dialog, null);
        PhotoView iv_content = (PhotoView) itemView.findViewById(R.id.vpItem_iv_contents);
        final ProgressBar pb_loading = itemView.findViewById(R.id.vpItem_pb_progressbar);
        final String img_url = mBeans.get(position);
        pb_loading.setVisibility(View.VISIBLE);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        iv_content.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mActivity)
                .load(img_url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pb_loading.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its normal failure handling.
                        // The listener only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pb_loading.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into iv_content as usual.
                        return false;
                    }
                })
                .into(iv_content);
        container.addView(itemView);
        iv_content.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (null != mOnShowImageAdapterListener) {
                    mOnShowImageAdapterListener.onImagePhotoTap();
                }
            }
        });
        iv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != mOnShowImageAdapterListener) {
                    mOnShowImageAdapterListener.onImageLongClick(img_url);
                }
                // The long press is consumed even when no listener is set, so it never turns into
                // a plain click.
                return true;
            }
        });
        return itemView;
    }



    /**
     * The listener is read when each event fires, so one set after the pages already exist still
     * receives events. While it is null, events are dropped.
     */
    public OnShowImageAdapterListener mOnShowImageAdapterListener;

    public void setOnShowImageAdapterListener(OnShowImageAdapterListener onShowImageAdapterListener) {
        mOnShowImageAdapterListener = onShowImageAdapterListener;
    }

    public interface OnShowImageAdapterListener {
        void onImageLongClick(String img_url);

        void onImagePhotoTap();
    }

    public String clockImage;
    public String clockInType;
}
