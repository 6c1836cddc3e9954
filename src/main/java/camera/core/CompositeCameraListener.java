/*
 * Fans each lifecycle event out to an ordered list of listeners. Null and equal duplicates are
 * rejected on add. Open, ready and preview events go in insertion order. Close and stop go in
 * reverse, so the last listener added is the first told to tear down. The list is public, so code
 * can change it directly and bypass those checks.
 */
package camera.core;

import com.webank.mbank.wecamera.config.CameraConfig;

import java.util.ArrayList;
import java.util.List;

import app.sdk.camera.core.device.Camera;
import app.sdk.camera.core.device.CameraDevice;
import app.sdk.camera.core.display.DisplayFeature;
import app.sdk.camera.core.view.CameraView;

/**
 * 集合回调，用于批量调用回调，先进后出，回调顺序与添加顺序有关
 */
public class CompositeCameraListener implements CameraListener {

    public List<CameraListener> listeners;

    public CompositeCameraListener() {
        listeners = new ArrayList<>();
    }

    public CompositeCameraListener addListener(CameraListener cameraListener) {
        if (cameraListener != null) {
            if (!listeners.contains(cameraListener)) {
                this.listeners.add(cameraListener);
            }
        }
        return this;
    }

    public CompositeCameraListener removeListener(CameraListener cameraListener) {
        if (cameraListener != null) {
            // remove(Object) drops the first element equal to the argument; add() keeps at most
            // one.
            if (listeners.contains(cameraListener)) {
                this.listeners.remove(cameraListener);
            }
        }
        return this;
    }

    /**
     * 摄像头准备完毕，按添加顺序回调
     */
    @Override
    public void onCameraReady(CameraDevice device, Camera camera, CameraConfig cameraConfig) {
        // The size is re-read on each pass. If a listener removes itself during dispatch, the
        // later ones shift down one index and the next one is passed over.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCameraReady(device, camera, cameraConfig);
        }
    }

    /**
     * 预览已开始的回调
     */
    @Override
    public void onPreviewStarted(CameraView cameraView, CameraConfig cameraConfig, DisplayFeature displayFeature,
            Camera camera) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPreviewStarted(cameraView, cameraConfig, displayFeature, camera);
        }
    }

    /**
     * 摄像头启动完毕
     */
    @Override
    public void onCameraOpened(CameraDevice device) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCameraOpened(device);
        }
    }

    /**
     * 摄像头关闭，按添加的逆序回调
     */
    @Override
    public void onCameraClosed(CameraDevice device) {
        // Walking from the end lets a listener remove itself during dispatch without shifting the
        // ones still to be called. With [A, B, C], the order is C, B, A.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onCameraClosed(device);
        }
    }

    /**
     * 完全释放，按添加的逆序回调
     */
    @Override
    public void onStop() {
        // Same reverse order as onCameraClosed, so the stop sequence mirrors the order used when
        // opening.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onStop();
        }
    }
}
