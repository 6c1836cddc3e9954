/*
 * Picks a fixed value, but only when the candidate list holds an equal element.
 */
package app.camera.config.selector;

import app.camera.config.CandidateSelector;
import app.sdk.camera.core.device.CameraDevice;

import java.util.List;

public class ExactValueSelector<T> implements CandidateSelector<T> {

    public T target;

    public ExactValueSelector(T target) {
        this.target = target;
        if (this.target == null) {
            throw new IllegalArgumentException("target cannot be null");
        }
    }

    @Override
    public T select(List<T> candidates, CameraDevice cameraDevice) {
        // Null or empty candidates give null, so a CompositeSelector moves on to its next
        // selector.
        if (candidates == null || candidates.size() == 0) {
            return null;
        }

        for (T candidate : candidates) {
            if (target.equals(candidate)) {
                // Returns the stored target, not the matching list element; the two are equal
                // under equals.
                return target;
            }
        }
        return null;
    }
}
