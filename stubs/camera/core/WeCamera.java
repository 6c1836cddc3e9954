// Stand-in for WeBank WeCamera (the camera engine inside the WeBank face SDK; its package here is app.sdk.camera.core), class WeCamera: with no camera hardware here it opens a virtual device of the chosen facing.
// start() reports opened, ready and preview started; release() reports closed and stop, to the listeners.
package camera.core;

import android.content.Context;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.ScaleType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.camera.config.CameraConfigBuilder;
import app.sdk.camera.core.device.Camera;
import app.sdk.camera.core.device.CameraDevice;
import app.sdk.camera.core.device.CameraProvider;
import app.sdk.camera.core.display.DisplayFeature;
import app.sdk.camera.core.display.PreviewCallback;
import app.sdk.camera.core.view.CameraView;

public class WeCamera {
    private final CameraProvider provider;
    private final CameraView cameraView;
    private final CameraFacing facing;
    private final CameraConfigBuilder configBuilder;
    private final ScaleType scaleType;
    private final PreviewCallback previewCallback;
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private CameraDevice device;

    /**
     * Context, configBuilder and enableFlag are never read and previewCallback is only stored, so
     * no preview frames reach that callback, unlike WeCamera, which delivers camera frames to it.
     */
    public WeCamera(Context context, CameraProvider provider, CameraView cameraView, CameraFacing facing,
                    CameraConfigBuilder configBuilder, ScaleType scaleType, CameraListener listener,
                    PreviewCallback previewCallback, boolean enableFlag) {
        this.provider = provider;
        this.cameraView = cameraView;
        this.facing = facing;
        this.configBuilder = configBuilder;
        this.scaleType = scaleType;
        this.previewCallback = previewCallback;
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeCameraListener(CameraListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (device != null) {
            return;
        }
        device = provider.get(facing);
        Camera camera = new Camera(device);
        CameraConfig config = new CameraConfig();
        for (CameraListener l : listeners) {
            l.onCameraOpened(device);
        }
        for (CameraListener l : listeners) {
            l.onCameraReady(device, camera, config);
        }
        for (CameraListener l : listeners) {
            l.onPreviewStarted(cameraView, config, new DisplayFeature(scaleType), camera);
        }
    }

    public void release() {
        CameraDevice closed = device;
        device = null;
        if (closed != null) {
            for (CameraListener l : listeners) {
                l.onCameraClosed(closed);
            }
        }
        for (CameraListener l : listeners) {
            l.onStop();
        }
    }
}
