package com.za.lib.ui.kit;

import android.content.pm.ActivityInfo;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import lib.common.ui.core.layout.LoadingDialogHelper;

/**
 * Base of the app's screens: mContext is the screen itself, _uiObject its loading dialog, and the
 * grey mode (national mourning days, decided by the server's isGrey) draws the whole window in
 * greyscale. The grey mode set on one screen holds for the screens opened after it. Screens are
 * shown upright unless one asks for landscape (setScreenOrientationLANDSCAPE before onCreate).
 */
public class BaseActivity extends AppCompatActivity {

    /** The grey mode last set by any screen. */
    public static boolean greyMode = false;

    public BaseActivity mContext;
    public LoadingDialogHelper _uiObject = new LoadingDialogHelper();
    public Boolean isGrey = false;
    public int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(screenOrientation);
        super.onCreate(savedInstanceState);
        mContext = this;
        _uiObject.init(this);
        isGrey = greyMode;
        if (greyMode) {
            changeUI(true);
        }
    }

    public void setScreenOrientationLANDSCAPE() {
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /** Draws the window in greyscale, or in colour again. */
    public void changeUI(Boolean grey) {
        View decor = getWindow().getDecorView();
        if (grey != null && grey) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            decor.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            decor.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /** Remembers the grey mode; dialogs opened from this screen ask isGrey. */
    public void setGrey(Boolean grey) {
        isGrey = grey != null && grey;
        greyMode = isGrey;
    }

    public Boolean isGrey() {
        return isGrey;
    }

    /**
     * Whether a touch should close the keyboard: the focused view is a text field and the touch
     * falls outside it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }

    /** Closes this screen and every screen of the app's task under it (the exit of the maintenance notice). */
    public void exitApp() {
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        _uiObject.hideLoading();
        super.onDestroy();
    }
}
