/*
 * Collects camera settings through chained setters, then turns them into a WeCamera in build().
 * The constructor fills in defaults: back facing, crop-center scaling, flash and focus preference
 * lists, first-size selectors, an empty operation list, and a zoom sentinel of -1. Most setters
 * ignore null so those defaults survive. build() copies the selectors into a CameraConfigBuilder
 * and applies zoom only when it lies in 0..1. It then passes that config, with the view, provider,
 * listener, callback and flag, to the WeCamera constructor. The logger and error callback are
 * applied at once through static calls rather than carried to build().
 */
package camera.core;

import android.content.Context;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.ScaleType;

import java.util.ArrayList;
import java.util.List;

import app.camera.config.CameraConfigBuilder;
import app.camera.config.CandidateSelector;
import app.camera.config.ConfigOperate;
import app.camera.config.DisplayOrientationOperator;
import app.camera.config.feature.CameraSize;
import app.camera.config.feature.FpsRange;
import app.camera.config.selector.FlashModeSelectors;
import app.camera.config.selector.FocusModeSelectors;
import app.camera.config.selector.SizeSelectors;
import app.sdk.camera.core.device.CameraProvider;
import app.sdk.camera.core.device.CameraProviders;
import app.sdk.camera.core.display.PreviewCallback;
import app.sdk.camera.core.error.ErrorCallback;
import app.sdk.camera.core.error.ErrorCallbacks;
import app.sdk.camera.core.log.CameraLog;
import app.sdk.camera.core.view.CameraView;

/**
 * WeCamera创建
 */
public class CameraBuilder {

    public Context context;
    /**
     * 相机处理器
     */
    public CameraProvider cameraProvider = CameraProviders.defaultProvider();
    /**
     * Passed unchanged to WeCamera in build(); no setter here assigns it, so it stays null unless
     * the public field is written directly.
     */
    public CameraListener listener;
    /**
     * 显示层
     */
    public CameraView cameraView;
    // 正反面前置头
    public CameraFacing facing;
    // 缩放类型
    public ScaleType scaleType;
    // Zoom值
    public float zoom;
    // 预览回调
    public PreviewCallback previewCallback;
    // 闪光灯
    public CandidateSelector<String> flashModes;
    // 聚焦模式
    public CandidateSelector<String> focusModes;
    // 预览尺寸
    public CandidateSelector<CameraSize> previewSizeSelector;
    // 相片尺寸
    public CandidateSelector<CameraSize> pictureSizeSelector;
    // 录像尺寸
    public CandidateSelector<CameraSize> videoSizeSelector;
    // Fps
    public CandidateSelector<FpsRange> fpsSelector;
    // 传给WeCamera的开关
    public boolean enableFlag = false;
    // 相机预览方向选择
    public DisplayOrientationOperator cameraSelector;
    // 相机配置操作
    public List<ConfigOperate> configOperates;

    /**
     * Settings left null here (cameraView, listener, fpsSelector, cameraSelector) reach build() as
     * null unless set later.
     */
    public CameraBuilder(Context context) {
        configOperates = new ArrayList<>();
        this.context = context;
        enableFlag = false;
        scaleType = ScaleType.CROP_CENTER;
        facing = CameraFacing.BACK;
        previewCallback = null;
        // Flash candidates are handed to firstOf in preference order: red-eye, auto, torch, off.
        flashModes =
                FlashModeSelectors.firstOf(FlashModeSelectors.flashRedEye(), FlashModeSelectors.flashAuto(),
                        FlashModeSelectors.flashTorch(), FlashModeSelectors.flashOff());

        // Focus candidates are given in preference order: continuous picture, auto, fixed.
        focusModes =
                FlashModeSelectors.firstOf(FocusModeSelectors.focusContinuousPicture(),
                        FocusModeSelectors.focusAuto(),
                        FocusModeSelectors.focusFixed());

        previewSizeSelector = SizeSelectors.firstSizeSelector();
        pictureSizeSelector = SizeSelectors.firstSizeSelector();
        videoSizeSelector = SizeSelectors.firstSizeSelector();

        // -1 falls outside the 0..1 range that build() checks, so by default no zoom is set on the
        // config.
        zoom = -1;
    }

    /**
     * 创建WeCamera
     *
     * @return WeCamera
     */
    public WeCamera build() {
        CameraLog.log("WeCamera", "wecamera version:v1.0.46");
        CameraConfigBuilder cameraConfigBuilder = new CameraConfigBuilder();
        cameraConfigBuilder.setPreviewSizeSelector(previewSizeSelector);
        cameraConfigBuilder.setPictureSizeSelector(pictureSizeSelector);
        cameraConfigBuilder.setVideoSizeSelector(videoSizeSelector);
        cameraConfigBuilder.setFlashModeSelector(flashModes);
        cameraConfigBuilder.setFocusModeSelector(focusModes);
        cameraConfigBuilder.setFpsSelector(fpsSelector);
        cameraConfigBuilder.setConfigOperates(configOperates);
        // The builder returned here is the one that receives zoom and is handed to WeCamera.
        CameraConfigBuilder cameraConfigSelectors = cameraConfigBuilder.setDisplayOrientationOperator(cameraSelector);

        float zoom = this.zoom;
        // Only a value in 0..1 inclusive is applied. For example, 0.5 is set, while the default -1
        // or 1.5 leaves zoom unset.
        if (0 <= zoom && zoom <= 1) {
            cameraConfigSelectors.setZoom(zoom);
        }

        return new WeCamera(context, cameraProvider, cameraView, facing, cameraConfigSelectors, scaleType, listener,
                previewCallback, enableFlag);
    }

    /**
     * Null is ignored and an operation already present by equals() is not added twice. Insertion
     * order is kept in the list given to the config builder.
     */
    public CameraBuilder addConfigOperate(ConfigOperate configOperate) {
        if (configOperate != null) {
            if (!configOperates.contains(configOperate)) {
                this.configOperates.add(configOperate);
            }
        }
        return this;
    }

    /**
     * Unlike the other setters, this one accepts null, which clears a previously set callback.
     */
    public CameraBuilder setPreviewCallback(PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
        return this;
    }

    /**
     * A null view is ignored, so an earlier view is kept; if none was ever set, build() passes
     * null.
     */
    public CameraBuilder setCameraView(CameraView view) {
        if (view != null) {
            this.cameraView = view;
        }
        return this;
    }

    public CameraBuilder setScaleType(ScaleType scaleType) {
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        return this;
    }

    /**
     * 设置聚焦模式
     *
     * @param mode 聚焦模式Selector
     * @return CameraBuilder
     */
    public CameraBuilder setFocusMode(CandidateSelector<String> mode) {
        if (mode != null) {
            this.focusModes = mode;
        }
        return this;
    }

    /**
     * 设置预览大小
     *
     * @param size 大小Selector
     * @return CameraBuilder
     */
    public CameraBuilder setPreviewSize(CandidateSelector<CameraSize> size) {
        if (size != null) {
            this.previewSizeSelector = size;
        }
        return this;
    }

    /**
     * 设置帧率
     *
     * @param fps 范围值
     * @return CameraBuilder
     */
    public CameraBuilder setFps(CandidateSelector<FpsRange> fps) {
        if (fps != null) {
            this.fpsSelector = fps;
        }
        return this;
    }

    /**
     * 设置摄像头朝向，为空时使用前置摄像头
     *
     * @return CameraBuilder
     */
    public CameraBuilder setFacing(CameraFacing facing) {
        // Null selects FRONT here, even though the constructor's default is BACK.
        this.facing = facing == null ? CameraFacing.FRONT : facing;
        return this;
    }

    /**
     * 设置摄像头处理器
     *
     * @param provider 处理器
     * @return CameraBuilder
     */
    public CameraBuilder setCameraProvider(CameraProvider provider) {
        if (provider != null) {
            this.cameraProvider = provider;
        }
        return this;
    }

    /**
     * 设置日志
     *
     * @param logger 日志
     */
    public CameraBuilder setLog(CameraLog.Logger logger) {
        // The logger is installed immediately through a static call, before and regardless of
        // build().
        if (logger != null) {
            CameraLog.setLogger(logger);
        }
        return this;
    }

    /**
     * 设置错误回调
     */
    public CameraBuilder setErrorCallback(ErrorCallback callback) {
        // Registered immediately through a static call, not stored on this builder.
        if (callback != null) {
            ErrorCallbacks.setCallback(callback);
        }
        return this;
    }
}
