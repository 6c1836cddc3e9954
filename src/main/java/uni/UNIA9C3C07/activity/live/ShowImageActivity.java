/*
 * Full-screen image viewer: it takes a list of image URLs from the Intent, shows them in a
 * ViewPager and keeps a row of indicator dots in step with the current page. onCreate parses the
 * list, builds one dot per image when there are several, picks the adapter constructor depending
 * on the clock-in extras and jumps to the starting position. The adapter calls back on tap, which
 * closes the viewer, and on long press, which offers a save dialog only when the launcher allowed
 * it. Page changes drive updatePoints, which recolours the dots.
 */
package uni.UNIA9C3C07.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.tencent.live.R;
import com.za.lib.ui.kit.BaseActivity;

import com.alibaba.fastjson.JSON;
import image.download.ImageDownloader;

import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.activity.live.adapter.ShowImageAdapter;
import uni.UNIA9C3C07.iface.CallBackListener;

import app.dialog2.BottomDialog;

/**
 * 图片浏览
 */
public class ShowImageActivity extends BaseActivity implements ShowImageAdapter.ShowImageListener, ViewPager.OnPageChangeListener {

    public LinearLayout mLlPoints;
    public ShowImageAdapter showImageAdapter;
    public ViewPager mVpContent;
    /**
     * One dot per image, in image order, so the index of a dot matches the ViewPager page.
     */
    public ArrayList<ImageView> sMIvSlideViews = new ArrayList<>();

    public int mPosition;
    public List<String> mImageList = new ArrayList<>();

    /**
     * Only the "longClickSaveImg" extra turns this on; neither static launcher sets it, so images
     * opened through them cannot be saved by long press.
     */
    public boolean isLongClickSaveImg=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        Intent intent = getIntent();
        mPosition = intent.getIntExtra("position", 0);
        String images = intent.getStringExtra("images");
        // getExtras() is used directly here, which assumes the Intent carries at least one extra,
        // such as "images" from the launchers.
        String clock = intent.getExtras().getString("clock", "");
        String clockInType = intent.getExtras().getString("clockInType", "");
        if (intent.getExtras().containsKey("longClickSaveImg")){
            isLongClickSaveImg=intent.getExtras().getBoolean("longClickSaveImg", false);
        }

        if (!TextUtils.isEmpty(images)) {
            try {
                mImageList = JSON.parseArray(images, String.class);
            } catch (Exception e) {
                mImageList.add(images);
            }
            // A JSON array with no elements leaves nothing to show, so the screen closes.
            if (mImageList.size() == 0) {
                finish();
                return;
            }


            mVpContent = (ViewPager) findViewById(R.id.vpContent);
            mLlPoints = (LinearLayout) findViewById(R.id.llPoints);
            mVpContent.addOnPageChangeListener(this);
            try {
                // A single image gets no dots, and updatePoints then has nothing to colour.
                if (mImageList.size() > 1) {
                    for (int i = 0; i < mImageList.size(); i++) {
                        // 向下面的线性布局中添加点
                        // 向线性布局中添加点
                        ImageView pointView = new ImageView(this);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Margins are in pixels: 10 left and 10 right, so adjacent dots are 20 px
                        // apart.
                        layoutParams.setMargins(10, 0, 10, 0);
                        pointView.setLayoutParams(layoutParams);
                        mLlPoints.addView(pointView);
                        sMIvSlideViews.add(pointView);
                    }
                    // 点的状态变化
                    updatePoints(mPosition);
                }
                // A non-empty "clock" extra selects the clock-in adapter constructor, which also
                // receives clockInType.
                if (!TextUtils.isEmpty(clock)) {
                    showImageAdapter = new ShowImageAdapter(this, mImageList, clock,clockInType);
                } else {
                    showImageAdapter = new ShowImageAdapter(this, mImageList);
                }

                showImageAdapter.setOnShowImageAdapterListener(this);
                mVpContent.setAdapter(showImageAdapter);
                // ViewPager limits the item to the adapter range, so a position past the last
                // image opens on the last one.
                mVpContent.setCurrentItem(mPosition);

            } catch (Exception e) {
                // Any failure while building dots or the adapter closes the viewer.
                finish();
            }

        } else {
            finish();
            return;
        }
    }

    // 点的变化
    private void updatePoints(int position) {
        // Exactly the dot whose index equals position gets point_selected; an out-of-range
        // position leaves every dot at point_normal.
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


    /**
     * A tap on an image closes the viewer with the same closing animation as the back key.
     */
    @Override
    public void onImagePhotoTap() {
        finish();
        overridePendingTransition(R.anim.image_close_enter, R.anim.image_close_exit);
    }

    @Override
    public void onImageLongClick(String imgUrl) {
        // The long-press URL is passed through to the dialog only when saving was enabled by the
        // launching Intent.
        if (isLongClickSaveImg){
            showSaveImageDialog(imgUrl);
        }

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
     * Starts the viewer at the first image with no clock-in data and with saving turned off.
     */
    public static void show(Context mContext, String images) {
        Intent intent = new Intent(mContext, ShowImageActivity.class);
        intent.putExtra("images", images);
        mContext.startActivity(intent);
    }

    /**
     * 打卡图片显示
     *
     * @param mContext
     * @param images
     * @param clockInImg
     * @param clockInType
     */
    public static void LoadedShow(Context mContext, String images, String clockInImg,String clockInType) {
        Intent intent = new Intent(mContext, ShowImageActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("clock", clockInImg);
        intent.putExtra("clockInType", clockInType);
        mContext.startActivity(intent);
    }

    /**
     * Builds a bottom sheet with one action; its success callback starts the download.
     */
    private void showSaveImageDialog(String imgUrl){
        final BottomDialog photoBottom = new BottomDialog(ShowImageActivity.this, R.style.ActionSheetDialogStyle);
        photoBottom.setTitleVisibility(View.GONE);
        photoBottom.setMessageText("保存图片");
        photoBottom.setMessageColor(getResources().getColor(R.color.color_0279FF));
        photoBottom.setCallback(new CallBackListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (!TextUtils.isEmpty(imgUrl)){
                    // The toast is shown as soon as the download call returns, not from any
                    // download result.
                    ImageDownloader.download(imgUrl, ShowImageActivity.this,1002, imgUrl);//开始下载
                    ToastUtils.showToast("保存成功");
                }
            }
        });
        photoBottom.show();
    }
}
