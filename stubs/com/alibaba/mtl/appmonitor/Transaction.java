// Stand-in for Alibaba AppMonitor (com.alibaba.mtl.appmonitor.Transaction): a timed operation of one monitor point.
package com.alibaba.mtl.appmonitor;

public class Transaction {
    public final String module;
    public final String monitorPoint;

    public Transaction(String module, String monitorPoint) {
        this.module = module;
        this.monitorPoint = monitorPoint;
    }
}
