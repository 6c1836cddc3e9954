package uni.UNIA9C3C07.activity.home;

import android.os.Bundle;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * FileWebView in landscape, for files opened from a meeting played in landscape.
 */
public class FileWebViewLandActivity extends FileWebView implements CancelAdapt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setScreenOrientationLANDSCAPE();
        super.onCreate(savedInstanceState);
    }
}
