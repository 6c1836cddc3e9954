package com.dravovex.mpmetrics;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the tracked events of the page-timing callbacks ("$ae_appview_screen" with the page
 * code and the time on the page). While tracking is enabled each event is kept with its
 * properties and written to the log; no server is contacted.
 */
public class AnalyticsAPI {

    public static final String TAG = "AnalyticsAPI";

    public boolean trackingEnabled = true;
    public final List<JSONObject> trackedEvents = new ArrayList<>();

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    /** automatic marks events the SDK sends by itself rather than the app. */
    public void track(String eventName, JSONObject properties, boolean automatic) {
        if (!trackingEnabled) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("properties", properties == null ? new JSONObject() : properties);
            event.put("automatic", automatic);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        synchronized (trackedEvents) {
            trackedEvents.add(event);
        }
        Log.d(TAG, event.toString());
    }
}
