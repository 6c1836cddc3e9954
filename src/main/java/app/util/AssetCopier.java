/*
 * Copies an asset to a file path by reading it fully into memory and writing the bytes out;
 * returns false when reading yields null, otherwise writeBytes's result.
 */
package app.util;

import android.content.Context;

/**
 * 副本工具
 */
public final class AssetCopier {

    public static boolean copyAsset(Context context, String srcName, String dstPath) {
        byte[] array = FileUtils.readAsset(context, srcName);
        if (array == null) {
            return false;
        }
        return FileUtils.writeBytes(dstPath, array);
    }
}
