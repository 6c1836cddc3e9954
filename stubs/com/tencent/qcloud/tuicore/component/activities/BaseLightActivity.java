// Stand-in for TUIKit's BaseLightActivity (com.tencent.qcloud.tuicore.component.activities), as the app changed it:
// the app's BaseActivity (loading dialog, mContext, grey mode) with a light status bar.
package com.tencent.qcloud.tuicore.component.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.za.lib.ui.kit.BaseActivity;

public class BaseLightActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
