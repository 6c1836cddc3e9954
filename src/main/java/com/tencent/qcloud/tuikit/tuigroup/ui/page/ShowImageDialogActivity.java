/*
 * Shows a full-window pager of images passed as a string list in the "images" extra, opening on
 * the index in the "position" extra (0 when absent). onCreate stretches the window to the screen
 * and builds one indicator view per image when there are two or more. It then hands the list to
 * DialogShowImageAdapter, which reports taps back here, and a tap closes the screen. The static
 * show method starts it with a one-item list.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.DialogShowImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens both to its adapter (tap and long press) and to its own ViewPager, but only the tap
 * callback does anything.
 */
public class ShowImageDialogActivity extends BaseLightActivity implements DialogShowImageAdapter.OnShowImageAdapterListener,  ViewPager.OnPageChangeListener {
    /**
     * Index of the page shown first; it is read from the intent and not updated as the user pages.
     */
    public int mPosition;
    public ViewPager mVpContent;
    public LinearLayout mLlPoints;

    public DialogShowImageAdapter showImageAdapter;

    /**
     * One view per image, filled only when there are two or more images; the same views are
     * children of mLlPoints.
     */
    public  ArrayList<ImageView> sMIvSlideViews = new ArrayList<ImageView>();

    public  List<String> mImageList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_dialog);


        final Window window = getWindow();
        // Clearing the decor background and setting both dimensions to MATCH_PARENT makes the
        // dialog-style window cover the whole screen.
        window.getDecorView().setBackground(null);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        Intent intent = getIntent();
        mPosition=intent.getIntExtra("position",0);
        // If the extra is missing, mImageList becomes null, so the size check below throws and the
        // catch turns that into finish().
        mImageList=intent.getStringArrayListExtra("images");
        mVpContent = (ViewPager) findViewById(R.id.bigImage_vp_content);
        mLlPoints = (LinearLayout) findViewById(R.id.bigImage_ll_points);
        mVpContent.addOnPageChangeListener(this);
        try {
            if (mImageList.size() > 1) {
                for (int i = 0; i < mImageList.size(); i++) {
                    ImageView view = new ImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    view.setLayoutParams(params);
                    mLlPoints.addView(view);
                    sMIvSlideViews.add(view);
                }
            }
            showImageAdapter=new DialogShowImageAdapter(this,mImageList);

            showImageAdapter.setOnShowImageAdapterListener(this);
            mVpContent.setAdapter(showImageAdapter);
            // Runs after setAdapter because the ViewPager has no pages to move to until an adapter
            // is attached.
            mVpContent.setCurrentItem(mPosition);
        }catch (Exception e){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * A single tap on any image closes the viewer.
     */
    @Override
    public void onImagePhotoTap() {
        finish();
    }
    /**
     * 长按
     * @param imgUrl
     */
    @Override
    public void onImageLongClick(String imgUrl) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }
    /**
     * 显示链接全屏
     *
     */
    public static void show(Context context, String imgUrl) {
        // No "position" extra is added, so onCreate opens on page 0.
        Intent intent=new Intent(context, ShowImageDialogActivity.class);
        // onCreate reads "images" as a string list
        ArrayList<String> images = new ArrayList<>();
        images.add(imgUrl);
        intent.putStringArrayListExtra("images",images);
        context.startActivity(intent);
    }

    /**平滑效果状态栏*/
    private void smoothScreen(){
        // Pads the content view by the system status_bar_height dimension so content starts below
        // the status bar, while the two layout flags let the window itself extend under it.
        if (Build.VERSION.SDK_INT > 21) {
            ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = getResources().getDimensionPixelSize(identifier);
            viewGroup.setPadding(0, height, 0, 0);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
