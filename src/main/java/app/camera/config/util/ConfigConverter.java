/*
 * Converts Android Camera API results into this package's FpsRange and CameraSize lists, dropping
 * null or malformed entries.
 */
package app.camera.config.util;

import android.hardware.Camera;

import app.camera.config.feature.CameraSize;
import app.camera.config.feature.FpsRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * helper functions to convert data.
 *
 */
public class ConfigConverter {

    public static List<FpsRange> toFpsRanges(List<int[]> fpsList) {
        if (fpsList == null) {
            // A null input gives an immutable empty list, unlike the mutable list built below.
            return Collections.emptyList();
        }
        List<FpsRange> result = new ArrayList<>();
        for (int[] range : fpsList) {
            // Entries shorter than two ints are skipped, and only indexes 0 and 1 are read, so
            // {15000, 30000} becomes min 15000 and max 30000.
            if (range == null || range.length < 2) {
                continue;
            }
            result.add(new FpsRange(range[0], range[1]));
        }
        return result;
    }

    public static List<CameraSize> toSortedSizes(List<Camera.Size> sizeList) {
        List<CameraSize> sizes = new ArrayList<>();
        // A null or empty input leaves the list empty, and an empty mutable list is returned.
        if (sizeList != null && sizeList.size() > 0) {
            for (Camera.Size supportedPreviewSize : sizeList) {
                if (supportedPreviewSize == null) {
                    continue;
                }
                sizes.add(toCameraSize(supportedPreviewSize));
            }
        }

        // Sorts with the largest area first, so 1920x1080 comes before 1280x720; sizes with equal
        // areas keep their input order because Collections.sort is stable.
        Collections.sort(sizes, new Comparator<CameraSize>() {
            @Override
            public int compare(CameraSize o1, CameraSize o2) {
                return o2.getArea() - o1.getArea(); //descending
            }
        });
        return sizes;
    }


    public static CameraSize toCameraSize(Camera.Size size) {
        if (size == null) {
            return null;
        }
        return new CameraSize(size.width, size.height);
    }
}
