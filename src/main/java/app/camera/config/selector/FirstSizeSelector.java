/*
 * Returns the first element of the list, or null when the list is null or empty.
 */
package app.camera.config.selector;

import app.camera.config.CandidateSelector;
import app.camera.config.feature.CameraSize;
import app.sdk.camera.core.device.CameraDevice;

import java.util.List;

public class FirstSizeSelector implements CandidateSelector<CameraSize> {
    @Override
    public CameraSize select(List<CameraSize> candidates, CameraDevice cameraDevice) {
        if(candidates != null && candidates.size() > 0){
            // When the list comes from ConfigConverter.toSortedSizes, this is the size with the
            // largest area.
            return candidates.get(0);
        }
        return null;
    }
}
