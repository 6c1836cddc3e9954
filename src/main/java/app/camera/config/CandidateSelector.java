package app.camera.config;

import app.sdk.camera.core.device.CameraDevice;

import java.util.List;

/**
 * Picks one value from a candidate list; null means no match.
 */
public interface CandidateSelector<T> {
    /**
     * select preferred value in <code>candidates</code>
     * @return  null if no value match condition
     */
    T select(List<T> candidates, CameraDevice cameraDevice);
}
