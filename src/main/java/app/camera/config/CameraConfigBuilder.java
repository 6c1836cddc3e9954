/*
 * Collects the choices for configuring a camera: a selector for each feature (preview, picture and
 * video size, flash mode, focus mode, fps range), a zoom value, a display orientation operator and
 * a list of extra operations. Every selector field starts as the shared NullSelector, which
 * returns null for any candidates. The selector setters ignore null, so a selector field never
 * becomes null. Each setter returns the builder so calls can be chained, and a CameraConfigFactory
 * turns the filled builder into a config.
 */
package app.camera.config;

import app.camera.config.feature.CameraSize;
import app.camera.config.feature.FpsRange;
import app.camera.config.selector.NullSelector;

import java.util.List;

public class CameraConfigBuilder {
    /**
     * Has no default and stays null until setDisplayOrientationOperator is called; that setter
     * also accepts null.
     */
    public DisplayOrientationOperator displayOrientationOperator;
    public CandidateSelector<CameraSize> previewSizeSelector;
    public CandidateSelector<CameraSize> pictureSizeSelector;
    public CandidateSelector<CameraSize> videoSizeSelector;

    public CandidateSelector<String> flashModeSelector;
    public CandidateSelector<String> focusModeSelector;
    public CandidateSelector<FpsRange> fpsSelector;
    public float zoom;

    /**
     * Null until setConfigOperates is called; the list reference is stored as given, so later
     * changes to the caller's list show through the getter.
     */
    public List<ConfigOperate> configOperates;

    public CameraConfigBuilder() {
        previewSizeSelector = NullSelector.instance;
        pictureSizeSelector = NullSelector.instance;
        videoSizeSelector = NullSelector.instance;
        flashModeSelector = NullSelector.instance;
        focusModeSelector = NullSelector.instance;
        fpsSelector = NullSelector.instance;

        // A value below zero is one setZoom never stores, so -1 here means setZoom has not yet
        // received an accepted value.
        zoom = -1;

    }

    public List<ConfigOperate> getConfigOperates() {
        return configOperates;
    }

    public CameraConfigBuilder setConfigOperates(List<ConfigOperate> configOperate) {
        this.configOperates = configOperate;
        return this;
    }

    public CameraConfigBuilder setDisplayOrientationOperator(DisplayOrientationOperator displayOrientationOperator) {
        this.displayOrientationOperator = displayOrientationOperator;
        return this;
    }

    public DisplayOrientationOperator getDisplayOrientationOperator() {
        return displayOrientationOperator;
    }

    public CameraConfigBuilder setPreviewSizeSelector(CandidateSelector<CameraSize> previewSize) {
        // Null leaves the current selector in place; for example, setPreviewSizeSelector(null) on
        // a new builder keeps NullSelector.
        if (previewSize != null) {
            this.previewSizeSelector = previewSize;
        }
        return this;
    }

    public CameraConfigBuilder setPictureSizeSelector(CandidateSelector<CameraSize> pictureSize) {
        if (pictureSize != null) {
            this.pictureSizeSelector = pictureSize;
        }
        return this;
    }


    public CameraConfigBuilder setVideoSizeSelector(CandidateSelector<CameraSize> videoSize) {
        if (videoSize != null) {
            this.videoSizeSelector = videoSize;
        }
        return this;
    }

    public CameraConfigBuilder setFlashModeSelector(CandidateSelector<String> flashMode) {
        if (flashMode != null) {
            this.flashModeSelector = flashMode;
        }
        return this;
    }

    public CameraConfigBuilder setFocusModeSelector(CandidateSelector<String> focusMode) {
        if (focusMode != null) {
            this.focusModeSelector = focusMode;
        }
        return this;
    }

    public CameraConfigBuilder setZoom(float zoom) {
        // Values outside 0 to 1 are dropped without error: setZoom(1.5f) leaves zoom unchanged,
        // while setZoom(0.5f) stores 0.5.
        if (zoom >= 0 && zoom <= 1) {
            this.zoom = zoom;
        }
        return this;
    }


    public CandidateSelector<FpsRange> getFpsSelector() {
        return fpsSelector;
    }

    public CameraConfigBuilder setFpsSelector(CandidateSelector<FpsRange> fpsFeatureSelector) {
        if (fpsFeatureSelector != null) {
            this.fpsSelector = fpsFeatureSelector;
        }
        return this;
    }

    public CandidateSelector<CameraSize> getPreviewSizeSelector() {
        return previewSizeSelector;
    }

    public CandidateSelector<CameraSize> getPictureSizeSelector() {
        return pictureSizeSelector;
    }

    public CandidateSelector<CameraSize> getVideoSizeSelector() {
        return videoSizeSelector;
    }

    public CandidateSelector<String> getFlashModeSelector() {
        return flashModeSelector;
    }

    public CandidateSelector<String> getFocusModeSelector() {
        return focusModeSelector;
    }

    public float getZoom() {
        return zoom;
    }
}
