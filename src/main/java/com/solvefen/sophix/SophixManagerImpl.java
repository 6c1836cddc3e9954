/*
 * Wraps the Sophix hot-patch SDK: it triggers the SDK's remote patch query, reports a fixed base
 * version string and a patch version of 0, and loads a patch from a local file. Loading first
 * clears the patches already applied, then passes the file's absolute path and a status listener
 * to the SDK instance cast to e_2.
 */
package com.solvefen.sophix;

import android.util.Log;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.a.e_2;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.io.File;

public class SophixManagerImpl {

    public static final String TAG = "SophixManagerImpl";

    public static void queryAndLoadNewPatch() {
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    public static String getBaseVersion(){
        return "6.8.7";
    }

    public static int getPatchVersion() {
        return 0;
    }

    public static void loadLocalPatch(String filePath){
        File patchFile = new File(filePath);
        Log.d(TAG, "补丁文件目录: " + patchFile.getAbsolutePath());

        // A missing file is only logged, and the patches already applied stay in place.
        if (patchFile.exists()) {
            // 加载新的补丁包之前，先清除旧的补丁包；加载完成后删除本地补丁文件
            Log.d(TAG, "补丁文件存在，开始加载补丁");
            SophixManager.getInstance().cleanPatches();
            ((e_2) SophixManager.getInstance()).a(patchFile.getAbsolutePath(), new PatchLoadStatusListener() {

                @Override
                public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                    Log.d(TAG, "补丁加载完成 mode = " + mode + "   code = " + code + "   info = " + info + "   handlePatchVersion = " + handlePatchVersion);
                    // The file is deleted for every reported code, whether the load succeeded or
                    // not.
                    patchFile.delete();
                }
            });
        } else {
            Log.d(TAG, "补丁文件不存在");
        }
    }
}
