// Stand-in for Alibaba Sophix hot fix: the SDK's implementation class (obfuscated as com.taobao.sophix.a.e), whose
// a(path, listener) loads a patch from a local file. The patch is copied and kept; nothing is patched.
package com.taobao.sophix.a;

import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class e_2 extends SophixManager {
    private final List<byte[]> patches = new ArrayList<>();

    @Override
    public void cleanPatches() {
        synchronized (patches) {
            patches.clear();
        }
    }

    public void a(String patchPath, PatchLoadStatusListener listener) {
        int code;
        String info;
        int version;
        try {
            byte[] patch = Files.readAllBytes(new File(patchPath).toPath());
            synchronized (patches) {
                patches.add(patch);
                version = patches.size();
            }
            code = CODE_LOAD_SUCCESS;
            info = "patch kept: " + patchPath;
        } catch (IOException e) {
            code = 0;
            version = 0;
            info = "patch not read: " + e;
        }
        if (listener != null) {
            listener.onLoad(0, code, info, version);
        }
    }
}
