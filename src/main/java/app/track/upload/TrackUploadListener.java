/*
 * Callback that receives each batch of buffered track logs; TrackManager calls it from its single
 * worker thread.
 */
package app.track.upload;

import com.alibaba.security.common.track.model.TrackLog;

import java.util.List;

public interface TrackUploadListener {
    void upload(List<TrackLog> logs);
}
