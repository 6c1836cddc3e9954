/*
 * Holds what a camera reports it supports: lists of preview, picture and video sizes, flash and
 * focus mode strings, fps ranges, and whether zoom works. Each list is null until its setter is
 * called, and zoomSupport starts as false. Setters return this so calls can be chained.
 */
package app.camera.config;

import app.camera.config.feature.CameraSize;
import app.camera.config.feature.FpsRange;

import java.util.List;

/**
 * supported features wrapper.
 *
 */
public class SupportedFeatures {
    /**
     * 预览尺寸
     */
    public List<CameraSize> supportPreviewSizes;

    /**
     * 拍摄大小
     */
    public List<CameraSize> supportPictureSizes;

    /**
     * 录制视频大小
     */
    public List<CameraSize> supportVideoSizes;

    /**
     * 闪光灯模式
     */
    public List<String> supportFlashModes;

    /**
     * 帧率范围
     */
    public List<FpsRange> fpsRanges;

    /**
     * 支持缩放
     */
    public boolean zoomSupport;

    /**
     * 聚焦模式
     */
    public List<String> supportFocusModes;

    public SupportedFeatures() {
        // Zoom counts as unsupported until setZoomSupport(true) is called.
        this.zoomSupport = false;
    }

    public List<FpsRange> getFpsRanges() {
        return fpsRanges;
    }

    public SupportedFeatures setFpsRanges(List<FpsRange> fps) {
        // Stores the list reference as given; passing null makes getFpsRanges return null.
        this.fpsRanges = fps;
        return this;
    }

    public SupportedFeatures setPreferredPreviewSize4Video(CameraSize preferredPreviewSize4Video) {
        return this;
    }

    public boolean isZoomSupport() {
        return zoomSupport;
    }

    public SupportedFeatures setZoomSupport(boolean zoomSupport) {
        this.zoomSupport = zoomSupport;
        return this;
    }

    public List<CameraSize> getSupportPreviewSizes() {
        return supportPreviewSizes;
    }

    /**
     * Like the other list setters, keeps the caller's list itself, so later changes to that list
     * show through the getter.
     */
    public SupportedFeatures setSupportPreviewSizes(List<CameraSize> supportPreviewSizes) {
        this.supportPreviewSizes = supportPreviewSizes;
        return this;
    }

    public List<CameraSize> getSupportPictureSizes() {
        return supportPictureSizes;
    }

    public SupportedFeatures setSupportPictureSizes(List<CameraSize> supportPictureSizes) {
        this.supportPictureSizes = supportPictureSizes;
        return this;
    }

    public List<CameraSize> getSupportVideoSizes() {
        return supportVideoSizes;
    }

    public SupportedFeatures setSupportVideoSizes(List<CameraSize> supportVideoSizes) {
        this.supportVideoSizes = supportVideoSizes;
        return this;
    }

    public List<String> getSupportFlashModes() {
        return supportFlashModes;
    }

    public SupportedFeatures setSupportFlashModes(List<String> supportFlashModes) {
        this.supportFlashModes = supportFlashModes;
        return this;
    }

    public List<String> getSupportFocusModes() {
        return supportFocusModes;
    }

    public SupportedFeatures setSupportFocusModes(List<String> supportFocusModes) {
        this.supportFocusModes = supportFocusModes;
        return this;
    }

}
