/*
 * Landscape version of the image viewer: it parses an image URL list from the Intent, fills a
 * ViewPager and keeps indicator dots in step with the selected page. Unlike ShowImageActivity, it
 * reads no clock-in or save options, and it always uses the plain adapter constructor. Taps close
 * the viewer, long presses do nothing, and onPageSelected recolours the dots through updatePoints.
 */
package uni.UNIA9C3C07.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.tencent.live.R;
import com.za.lib.ui.kit.BaseActivity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import uni.UNIA9C3C07.activity.live.adapter.ShowImageAdapter;

/**
 * CancelAdapt makes AndroidAutoSize leave this activity's density unadapted.
 */
public class ShowImageLandActivity extends BaseActivity implements ShowImageAdapter.ShowImageListener, ViewPager.OnPageChangeListener, CancelAdapt {

    public LinearLayout mLlPoints;
    public ViewPager mVpContent;
    public ArrayList<ImageView> sMIvSlideViews = new ArrayList<>();

    public int mPosition;
    public List<String> mImageList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate and before the shared activity_show_image
        // layout is inflated.
        setScreenOrientationLANDSCAPE();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("position", 0);
        String images = intent.getStringExtra("images");

        if (!TextUtils.isEmpty(images)) {
            try {
                // A string that is not a JSON array is kept as a single URL; a parsed array with
                // no elements closes the viewer below.
                mImageList = JSON.parseArray(images, String.class);
            } catch (Exception e) {
                mImageList.add(images);
            }
            if (mImageList.size() == 0) {
                finish();
                return;
            }


            mVpContent = (ViewPager) findViewById(R.id.vpContent);
            mLlPoints = (LinearLayout) findViewById(R.id.llPoints);
            mVpContent.addOnPageChangeListener(this);
            try {
                // Dots are created only for two or more images, one per image with 10 px side
                // margins.
                if (mImageList.size() > 1) {
                    for (int i = 0; i < mImageList.size(); i++) {
                        // 向下面的线性布局中添加点
                        // 向线性布局中添加点
                        ImageView pointView = new ImageView(this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(10, 0, 10, 0);
                        pointView.setLayoutParams(layoutParams);
                        mLlPoints.addView(pointView);
                        sMIvSlideViews.add(pointView);
                    }
                    // 点的状态变化
                    updatePoints(mPosition);
                }


                // Kept in a local variable, since nothing else in this activity refers to the
                // adapter after setup.
                ShowImageAdapter showImageAdapter = new ShowImageAdapter(this, mImageList);


                showImageAdapter.setOnShowImageAdapterListener(this);
                mVpContent.setAdapter(showImageAdapter);
                // Out-of-range start positions are clamped by ViewPager to the first or last page.
                mVpContent.setCurrentItem(mPosition);

            } catch (Exception e) {
                // Any exception while building dots or the adapter closes the viewer.
                finish();
            }

        } else {
            finish();
            return;
        }
    }

    // 点的变化
    private void updatePoints(int position) {
        // Marks only the dot at position as selected; a position outside the list leaves all dots
        // normal.
        for (int i = 0; i < sMIvSlideViews.size(); i++) {
            if (i == position) {
                sMIvSlideViews.get(i).setBackgroundResource(R.drawable.point_selected);
            } else {
                sMIvSlideViews.get(i).setBackgroundResource(R.drawable.point_normal);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.image_close_enter, R.anim.image_close_exit);
    }


    @Override
    public void onImagePhotoTap() {
        finish();
        overridePendingTransition(R.anim.image_close_enter, R.anim.image_close_exit);
    }

    /**
     * Left empty, so a long press never offers a save in landscape.
     */
    @Override
    public void onImageLongClick(String imgUrl) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updatePoints(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Launches with only the "images" extra, so the viewer opens at position 0.
     */
    public static void show(Context mContext, String images) {
        Intent intent = new Intent(mContext, ShowImageLandActivity.class);
        intent.putExtra("images", images);
        mContext.startActivity(intent);
    }

}
