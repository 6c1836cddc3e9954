/*
 * Selector that always returns null; the builder uses it as the default for every selector field.
 */
package app.camera.config.selector;

import app.camera.config.CandidateSelector;
import app.sdk.camera.core.device.CameraDevice;

import java.util.List;

public class NullSelector<T> implements CandidateSelector<T> {
    /**
     * One shared instance serves all of the builder's selector fields, whatever their element
     * type.
     */
    public static NullSelector instance = new NullSelector();
    @Override
    public T select(List<T> candidates, CameraDevice cameraDevice) {
        return null;
    }
}
