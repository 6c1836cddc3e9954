/*
 * Swaps the active WeCamera for a new one, and separately flips a remembered facing value.
 * switchCamera adds a one-shot listener to the new camera that removes itself on open and posts
 * the finish callback to the main thread. It then adds a one-shot listener to the old camera that,
 * on stop, records the new camera, removes itself and starts the new one. Finally it releases the
 * old camera. The new camera is started only from that onStop, so with no old camera this method
 * never starts it.
 */
package camera.core;

import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

import app.sdk.camera.core.device.CameraDevice;

/**
 * 切换前后置摄像头类
 */
public class CameraSwitcher {

    /**
     * 主摄像头
     */
    private WeCamera camera;
    /**
     * 更改facing
     */
    private CameraFacing facing;
    /**
     * 回到主线程
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 设置参数
     */
    public CameraSwitcher(CameraFacing facing, WeCamera camera) {
        this.facing = facing;
        this.camera = camera;
    }

    /**
     * 切换摄像头调用
     */
    public void switchCamera(WeCamera camera, OnFinishCallback callback) {
        // A null camera makes the call a no-op, and the callback is never run. Callback must be
        // non-null, because it is invoked without a check once the new camera opens.
        if (camera != null) {

            final WeCamera oldCamera = this.camera;
            final WeCamera newCamera = camera;

            newCamera.addCameraListener(new CompositeCameraListener() {
                @Override
                public void onCameraOpened(CameraDevice device) {
                    // Dispatches to this composite's own list, which is empty here; the work is
                    // the self-removal and posting below.
                    super.onCameraOpened(device);
                    newCamera.removeCameraListener(this);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish();
                        }
                    });
                }
            });
            if (oldCamera != null) {
                // Added before release() is called, so it is in place for the stop event the
                // release produces.
                oldCamera.addCameraListener(new AbstractCameraListener() {
                    @Override
                    public void onStop() {
                        CameraSwitcher.this.camera = newCamera;
                        oldCamera.removeCameraListener(this);
                        // 当旧摄像头释放完毕，启动新摄像头
                        newCamera.start();
                    }
                });
                oldCamera.release();
            }
        }
    }

    /**
     * 切换正反面时调用
     */
    public CameraFacing toggleFacing() {
        // Only the stored value changes; the current camera is untouched. Facing must be non-null.
        // BACK or any non-front value becomes FRONT, and FRONT becomes BACK.
        if (facing.isFront()) {
            facing = CameraFacing.BACK;
        } else {
            facing = CameraFacing.FRONT;
        }
        return facing;
    }

    public interface OnFinishCallback {

        void onFinish();
    }
}
