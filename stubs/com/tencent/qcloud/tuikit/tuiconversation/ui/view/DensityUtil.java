// Stand-in for the app's TUIConversation DensityUtil (com.tencent.qcloud.tuikit.tuiconversation.ui.view): dp to px.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
