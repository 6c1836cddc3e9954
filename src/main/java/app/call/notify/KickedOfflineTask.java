/*
 * Runnable that, when run, tells one observer it was kicked offline; a null observer makes it a
 * no-op.
 */
package app.call.notify;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

public class KickedOfflineTask implements Runnable {
    public final TUICallObserver observer;

    public KickedOfflineTask(CallObserverNotifier notifier, TUICallObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        if (this.observer != null) {
            this.observer.onKickedOffline();
        }

    }
}
