/*
 * Runnable that hands a raw map of voice volumes to one observer's onUserVoiceVolumeChanged. The
 * map is held by reference, not copied. A null observer makes it a no-op.
 */
package app.call.notify;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

import java.util.Map;

public class VoiceVolumeTask implements Runnable {
    public final TUICallObserver observer;
    public final Map volumeMap;

    public VoiceVolumeTask(CallObserverNotifier notifier, TUICallObserver observer, Map volumeMap) {
        this.observer = observer;
        this.volumeMap = volumeMap;
    }

    @Override
    public void run() {
        if (this.observer != null) {
            this.observer.onUserVoiceVolumeChanged(this.volumeMap);
        }

    }
}
