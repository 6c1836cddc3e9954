/*
 * Factory for size selectors; firstSizeSelector returns a new FirstSizeSelector on each call.
 */
package app.camera.config.selector;

import app.camera.config.CandidateSelector;
import app.camera.config.feature.CameraSize;

public class SizeSelectors {
    public static CandidateSelector<CameraSize> firstSizeSelector() {
        return new FirstSizeSelector();
    }
}
