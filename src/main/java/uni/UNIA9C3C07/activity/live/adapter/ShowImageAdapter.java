/*
 * Shows each URL in mBeans as one zoomable page of a ViewPager. Each page is inflated when the
 * pager asks for it, shows a progress bar until Glide either loads or fails, and is itself the key
 * object the pager tracks. Taps and long presses on a page go to an optional ShowImageListener,
 * and the clock fields only change the scale type.
 */
package uni.UNIA9C3C07.activity.live.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import uk.co.senab.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import uni.UNIA9C3C07.R;

/**
 * 多图展示
 */
public class ShowImageAdapter extends PagerAdapter {
    /**
     * Together with clockInType, this only decides whether pages stretch with FIT_XY: that happens
     * when this is non-empty and the type is "2".
     */
    public String clockImage;
    public String clockInType;
    public List<String> mBeans;
    public Activity mActivity;
    /**
     * This may be null, and each event checks it when it fires, so setting it after pages exist
     * still takes effect.
     */
    public ShowImageListener mOnShowImageAdapterListener;

    public interface ShowImageListener {
        void onImagePhotoTap();

        void onImageLongClick(String url);
    }

    public ShowImageAdapter(Activity activity, List<String> beans) {
        this.mActivity = activity;
        this.mBeans = beans;
    }

    public ShowImageAdapter(Activity activity, List<String> beans, String clockImage, String clockInType) {
        this.mActivity = activity;
        this.mBeans = beans;
        this.clockImage = clockImage;
        this.clockInType = clockInType;
    }

    @Override
    public int getCount() {
        // mBeans must not be null; it is read directly, so changing it needs notifyDataSetChanged
        // on the pager.
        return mBeans.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself, so matching by identity is enough.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null) {
            // The cast holds because the key object is the inflated view.
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = View.inflate(mActivity, R.layout.layout_testorder_show_image, null);
        PhotoView iv_content = (PhotoView) view.findViewById(R.id.iv_content);
        ProgressBar pb_loading = (ProgressBar) view.findViewById(R.id.pb_loading);
        // This is final so the long-press listener can capture it and report the URL of the page
        // that was pressed.
        final String img_url = mBeans.get(position);
        pb_loading.setVisibility(View.VISIBLE);
        // The scale type is set before the Glide request is started.
        if (!TextUtils.isEmpty(clockImage)) {
            if (clockInType != null && clockInType.equals("2")) {
                iv_content.setScaleType(ImageView.ScaleType.FIT_XY);

            }
        }
        Glide.with(mActivity)
                .load(img_url)
                .apply(new RequestOptions()
                        .priority(Priority.HIGH)
                        .fitCenter())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        pb_loading.setVisibility(View.GONE);
                        // Returning false still lets Glide pass the failure on to the target; this
                        // callback only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        pb_loading.setVisibility(View.GONE);
                        // Returning false lets Glide set the drawable into the PhotoView as usual.
                        return false;
                    }
                })
                .into(iv_content);
        // The page must be added to the container before it is returned, as PagerAdapter expects.
        container.addView(view);
        iv_content.setOnPhotoTapListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (mOnShowImageAdapterListener != null) {
                    mOnShowImageAdapterListener.onImagePhotoTap();
                }
            }
        });
        iv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnShowImageAdapterListener != null) {
                    mOnShowImageAdapterListener.onImageLongClick(img_url);
                }
                // Returning true consumes the long press, so no other long-click handling follows
                // it.
                return true;
            }
        });
        return view;
    }

    public void setOnShowImageAdapterListener(ShowImageListener listener) {
        this.mOnShowImageAdapterListener = listener;
    }

}
