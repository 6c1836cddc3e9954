// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): the engine's log, to the Android log or to the logger that was set.
package app.sdk.camera.core.log;

import android.util.Log;

public class CameraLog {
    public interface Logger {
        void log(String tag, String msg);
    }

    private static Logger logger;

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void log(String tag, String msg) {
        if (logger != null) {
            logger.log(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }
}
