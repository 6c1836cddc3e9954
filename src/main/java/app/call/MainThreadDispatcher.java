package app.call;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the call observers' notifications on the main thread.
 */
public class MainThreadDispatcher {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }
}
