// Stand-in for TUIKit's TUIConfig (com.tencent.qcloud.tuicore): where TUIKit keeps downloaded files.
package com.tencent.qcloud.tuicore;

import java.io.File;

public class TUIConfig {
    /** A folder in the app's files, ending in a separator. */
    public static String getImageDownloadDir() {
        File dir = new File(ServiceInitializer.getAppContext().getFilesDir(), "tuikit/image/download");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
