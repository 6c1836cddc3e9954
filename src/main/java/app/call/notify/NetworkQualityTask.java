/*
 * Runnable that hands a network quality list to one observer through onUserNetworkQualityChanged.
 * The raw list is kept by reference, so changes made to it before the task runs are what the
 * observer sees.
 */
package app.call.notify;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

import java.util.List;

public class NetworkQualityTask implements Runnable {
    public final TUICallObserver observer;
    public final List qualityList;

    public NetworkQualityTask(CallObserverNotifier notifier, TUICallObserver observer, List qualityList) {
        this.observer = observer;
        this.qualityList = qualityList;
    }

    @Override
    public void run() {
        this.observer.onUserNetworkQualityChanged(this.qualityList);
    }
}
