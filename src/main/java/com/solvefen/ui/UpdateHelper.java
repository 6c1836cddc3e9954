/*
 * Holds public, static and mutable style defaults for the update dialog: colors, text sizes in sp,
 * labels and drawable resources. UpdateActivity reads them only while it builds its views in
 * initView and initProgressView. A value assigned before the dialog opens therefore applies to
 * that dialog, and a later change waits for the next one.
 */
package com.solvefen.ui;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.solvefen.R;

public class UpdateHelper {

    @DrawableRes
    public static int background = R.drawable.bg_white_r8;//背景
    @ColorInt
    public static int titleTextColor = Color.parseColor("#000000");//标题栏字体颜色
    public static int titleTextSize = 16;//标题栏字体大小 SP
    /**
     * Used only when the launching Intent has no title or an empty one.
     */
    public static String titleText = "版本更新";//标题栏字体内容
    @ColorInt
    public static int contentTextColor = Color.parseColor("#000000");//内容栏字体颜色
    public static int contentTextSize = 14;//内容栏字体大小 SP
    @ColorInt
    public static int cancelButtonTextColor = Color.parseColor("#999999");//取消按钮字体颜色
    public static int cancelButtonTextSize = 16;//取消按钮字体大小 SP
    public static String cancelButtonText = "暂不更新";//取消按钮字体内容
    /**
     * Shown instead of cancelButtonText when the Intent's force flag is true; pressing the button
     * then ends the app.
     */
    public static String cancelButtonTextForce = "退出";//强制更新时取消按钮字体内容
    @ColorInt
    public static int confirmButtonTextColor = Color.parseColor("#FF6F2D");//确定按钮字体颜色
    public static int confirmButtonTextSize = 16;//确定按钮字体大小 SP
    public static String confirmButtonText = "立即更新";//确定按钮字体内容
    @ColorInt
    public static int progressTitleTextColor = Color.parseColor("#000000");//进度条标题字体颜色
    public static int progressTitleTextSize = 16;//进度条标题字体大小 SP
    public static String progressTitleText = "正在下载";//进度条标题字体内容
    @DrawableRes
    public static int progressBarDrawable = R.drawable.progress_drawable;//进度条样式
    @ColorInt
    public static int progressTextColor = Color.parseColor("#999999");//进度条字体颜色
    public static int progressTextSize = 14;//进度条字体大小 SP
    @ColorInt
    public static int progressRetryButtonTextColor = Color.parseColor("#3D90FF");//重试按钮颜色
    public static int progressRetryButtonTextSize = 14;//重试按钮字体大小 SP
    public static String progressRetryButtonText = "重试";//重试按钮内容
    @ColorInt
    public static int progressCancelButtonTextColor = Color.parseColor("#3D90FF");//取消下载按钮字体颜色
    public static int progressCancelButtonTextSize = 14;//取消下载按钮字体大小 SP
    /**
     * onSuccess replaces this label with a fixed string once the download finishes.
     */
    public static String progressCancelButtonText = "退出";//取消下载按钮字体内容
}
