// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): receives preview frames (no frames are made here).
package app.sdk.camera.core.display;

public interface PreviewCallback {
}
