// Stand-in for the AMap map SDK's offline map manager screen (com.amap.api.maps.offlinemap.OfflineMapActivity).
// There are no offline map packages here, so the manager has no page of its own to show.
package com.amap.api.maps.offlinemap;

import android.app.Activity;

public class OfflineMapActivity extends Activity {
    /** Shows the manager's current page; there is none here. */
    public void showScr() {
    }
}
