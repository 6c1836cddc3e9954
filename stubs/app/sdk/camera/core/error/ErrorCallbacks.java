// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): the one error callback of the engine.
package app.sdk.camera.core.error;

public class ErrorCallbacks {
    private static ErrorCallback callback;

    public static void setCallback(ErrorCallback errorCallback) {
        callback = errorCallback;
    }

    public static void report(Exception e) {
        if (callback != null) {
            callback.onException(e);
        }
    }
}
