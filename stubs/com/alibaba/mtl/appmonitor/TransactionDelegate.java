// Stand-in for Alibaba AppMonitor's transaction timing (com.alibaba.mtl.appmonitor.TransactionDelegate):
// begin notes the time, end commits the elapsed milliseconds as the transaction's measure.
package com.alibaba.mtl.appmonitor;

import com.alibaba.mtl.appmonitor.Transaction;

import java.util.HashMap;
import java.util.Map;

public class TransactionDelegate {
    private static final Map<String, Long> STARTS = new HashMap<>();

    private static String key(Transaction transaction, String measureName) {
        return System.identityHashCode(transaction) + "/" + measureName;
    }

    public static void begin(Transaction transaction, String measureName) {
        synchronized (STARTS) {
            STARTS.put(key(transaction, measureName), System.currentTimeMillis());
        }
    }

    public static void end(Transaction transaction, String measureName) {
        Long start;
        synchronized (STARTS) {
            start = STARTS.remove(key(transaction, measureName));
        }
        if (start != null && transaction != null) {
            AppMonitorDelegate.record("transaction", transaction.module, transaction.monitorPoint, measureName,
                    System.currentTimeMillis() - start);
        }
    }
}
