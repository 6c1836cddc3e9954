// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core): the view that shows the preview.
package app.sdk.camera.core.view;

public interface CameraView {
}
