/*
 * Runnable that reports to one observer whether a user's video became available, passing the
 * userId and flag captured at construction to onUserVideoAvailable; a null observer makes it a
 * no-op.
 */
package app.call.notify;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

public class UserVideoAvailableTask implements Runnable {
    public final TUICallObserver observer;
    public final String userId;
    public final boolean available;

    public UserVideoAvailableTask(CallObserverNotifier notifier, TUICallObserver observer, String userId, boolean available) {
        this.observer = observer;
        this.userId = userId;
        this.available = available;
    }

    @Override
    public void run() {
        if (this.observer != null) {
            this.observer.onUserVideoAvailable(this.userId, this.available);
        }
    }
}
