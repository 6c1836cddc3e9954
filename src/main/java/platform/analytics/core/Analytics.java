package platform.analytics.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's usage statistics: the signed-in user and the named events of the main tabs
 * ("szzz_..."). Events are kept in order with the user they belong to and written to the log;
 * no statistics server is contacted.
 */
public class Analytics {

    public static final String TAG = "Analytics";

    public static String userId = null;
    public static final List<String> events = new ArrayList<>();

    public static void signIn(String pid) {
        userId = pid;
        Log.d(TAG, "signIn " + pid);
    }

    public static void onEvent(String eventId) {
        synchronized (events) {
            events.add(userId + ":" + eventId);
        }
        Log.d(TAG, "event " + eventId + " user " + userId);
    }
}
