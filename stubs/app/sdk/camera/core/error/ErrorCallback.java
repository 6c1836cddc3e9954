// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): told of camera errors.
package app.sdk.camera.core.error;

public interface ErrorCallback {
    void onException(Exception e);
}
