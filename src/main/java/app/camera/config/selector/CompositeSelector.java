/*
 * Tries several selectors in order and returns the first non-null answer, which forms a fallback
 * chain.
 */
package app.camera.config.selector;

import app.camera.config.CandidateSelector;
import app.sdk.camera.core.device.CameraDevice;

import java.util.List;

public class CompositeSelector<T> implements CandidateSelector<T> {

    public CandidateSelector<T>[] priorities;

    public CompositeSelector(CandidateSelector<T>[] priorities) {
        this.priorities = priorities;
        if (this.priorities == null || this.priorities.length == 0) {
            // Rejects a null or empty array; null entries inside the array are allowed and skipped
            // in select.
            throw new IllegalArgumentException("priorities must 1 element at least");
        }
    }

    @Override
    public T select(List<T> candidates, CameraDevice cameraDevice) {
        T result;
        for (CandidateSelector<T> priority : priorities) {
            if (priority == null) {
                continue;
            }
            // Each selector sees the same full candidate list, and later selectors run only if
            // earlier ones return null.
            if ((result = priority.select(candidates, cameraDevice)) != null) {
                return result;
            }
        }
        return null;
    }
}
