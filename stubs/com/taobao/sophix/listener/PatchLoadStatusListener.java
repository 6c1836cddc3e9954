// Stand-in for Alibaba Sophix hot fix (com.taobao.sophix.listener.PatchLoadStatusListener): the outcome of loading a patch.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
