/*
 * Buffers TrackLog entries and hands snapshot copies to a TrackUploadListener in batches, from one
 * process-wide instance. All list work that goes through the executor runs on a single worker
 * thread. A main-looper handler drives a 5-second timer: message 1 flushes and reposts itself, and
 * message 2 clears every pending message. A batch goes out when the buffer reaches the strategy's
 * cache size or when the timer fires. release performs a last upload without rescheduling and
 * stops the timer 5 seconds later.
 */
package app.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log2.LogUtil;
import app.track.upload.TrackUploadListener;

import com.alibaba.security.common.track.RPTrack;
import com.alibaba.security.common.track.model.LastExitTrackMsg;
import com.alibaba.security.common.track.model.TrackLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TrackManager {

    /**
     * 延迟上传 handler
     */
    private TrackHandler handler;
    /**
     * 上传监听
     */
    private TrackUploadListener uploadListener;
    /**
     * 待上传的 trackLog
     */
    private List<TrackLog> trackLogs;
    /**
     * 上传策略
     */
    private RPTrack.TrackStrategy strategy;

    /**
     * Single worker with an unbounded queue, so tasks that add to or upload trackLogs run one at a
     * time in submission order.
     */
    private ExecutorService executor;

    private LastExitTrackMsg lastExitTrackMsg;

    /**
     * Static and initialised to false, so debug logging is off unless this value is changed in
     * code.
     */
    private static boolean debug = false;

    private TrackManager() {
        handler = new TrackHandler(this);
        trackLogs = new ArrayList<TrackLog>();
        strategy = createDefaultStrategy();
        executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Bound to the main looper, so flush and removeTimer run on the main thread; the message code
     * 1 means flush and the code 2 means stop all timers.
     */
    static class TrackHandler extends Handler {

        private final TrackManager manager;

        TrackHandler(final TrackManager manager) {
            super(Looper.getMainLooper());
            this.manager = manager;
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    manager.flush();
                    break;
                case 2:
                    manager.removeTimer();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holder idiom: the singleton is built on the first getInstance call, and class initialisation
     * guarantees it is built once.
     */
    private static final class SingletonHolder {
        private static final TrackManager instance = new TrackManager();

        static TrackManager getInstance() {
            return instance;
        }
    }

    public static TrackManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public void configure(Context context, final RPTrack.TrackStrategy strategy) {
        // A null strategy falls back to the default, whose cache size is 10.
        this.strategy = strategy != null ? strategy : createDefaultStrategy();
        // Removing before posting leaves exactly one pending flush, due 5 seconds after this call.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    public void setUploadListener(TrackUploadListener listener) {
        uploadListener = listener;
    }

    public void addTrackLog(final TrackLog log) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                trackLogs.add(log);
                // Posts only when no flush is pending, so a steady stream of adds does not keep
                // pushing the flush back.
                if (!handler.hasMessages(1)) {
                    handler.sendEmptyMessageDelayed(1, 5000);
                }

                // With the default cache size of 10, the tenth buffered log triggers an upload
                // inside this same task, without waiting for the timer.
                if (trackLogs.size() >= strategy.getTrackCacheSize()) {
                    uploadPending();
                }
            }
        });
    }

    public void flush() {
        uploadNow(false);
    }

    private void uploadNow(final boolean release) {
        if (debug) {
            LogUtil.logDebug("RPTrackManager", "uploadNow: " + release + " size: " + trackLogs.size());
        }
        // An empty buffer still reschedules, so the periodic timer keeps running, or stops when
        // releasing.
        if (trackLogs.isEmpty()) {
            rescheduleTimer(release);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (debug) {
                    LogUtil.logDebug("RPTrackManager", "uploadNow: " + trackLogs.size() + " release： " + release);
                }
                uploadPending();
                rescheduleTimer(release);
            }
        });
    }

    /**
     * Drops any pending flush and, unless releasing, posts the next one, which keeps a 5-second
     * cycle; on release no flush is left pending.
     */
    private void rescheduleTimer(boolean release) {
        handler.removeMessages(1);
        if (!release) {
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    private void uploadPending() {
        if (trackLogs.isEmpty()) {
            return;
        }
        if (debug) {
            for (TrackLog log : trackLogs) {
                LogUtil.logDebug("RPTrackManager", "uploadNow: " + log.getMethod());
            }
        }

        // Collections.copy needs a destination at least as long as the source, so a list of that
        // many nulls is built first; the listener then gets a separate list that is unaffected by
        // clearing trackLogs.
        List<TrackLog> uploadData = new ArrayList<TrackLog>(Arrays.asList(new TrackLog[trackLogs.size()]));
        Collections.copy(uploadData, trackLogs);

        // The buffer is cleared only when a listener exists; without one, logs keep accumulating
        // and are offered again on the next flush or add.
        if (uploadListener != null) {
            uploadListener.upload(uploadData);
            trackLogs.clear();
        }
    }


    public void release() {
        if (debug) {
            LogUtil.logError("RPTrackManager", "release");
        }
        uploadNow(true);
        // Five seconds later, message 2 removes every callback and message, including flushes that
        // adds made after release had posted.
        handler.sendEmptyMessageDelayed(2, 5000);
    }

    private RPTrack.TrackStrategy createDefaultStrategy() {
        return new RPTrack.TrackStrategy.Builder().setTrackCacheSize(10).build();
    }

    /**
     * Stored and returned as-is; no other member here reads it.
     */
    public void setLastExitTrackMsg(LastExitTrackMsg lastExitTrackMsg) {
        this.lastExitTrackMsg = lastExitTrackMsg;
    }

    public LastExitTrackMsg getLastExitTrackMsg() {
        return lastExitTrackMsg;
    }

    private void removeTimer() {
        if (debug) {
            LogUtil.logError("RPTrackManager", "remove time handler");
        }
        handler.removeCallbacksAndMessages(null);
    }

}
