// Stand-in for Alibaba Sophix hot fix (com.taobao.sophix.SophixManager). There is no patch server and no class
// patching here: patches handed in are kept, and the status listener is told what happened.
package com.taobao.sophix;

import com.taobao.sophix.a.e_2;

public abstract class SophixManager {
    /** Status code as Sophix reports a loaded patch. */
    public static final int CODE_LOAD_SUCCESS = 1;

    private static final e_2 INSTANCE = new e_2();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Asks the patch server for a new patch; there is no patch server here, so there is none. */
    public void queryAndLoadNewPatch() {
    }

    public abstract void cleanPatches();
}
