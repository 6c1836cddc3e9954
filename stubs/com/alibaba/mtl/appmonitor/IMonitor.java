// Stand-in for Alibaba AppMonitor's monitor service interface (com.alibaba.mtl.appmonitor.IMonitor),
// the binder interface that MonitorServiceImpl implements through IMonitor.Stub.
package com.alibaba.mtl.appmonitor;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.alibaba.mtl.appmonitor.Transaction;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;

public interface IMonitor extends IInterface {
    void initialize() throws RemoteException;
    void destroy() throws RemoteException;
    void beginTransaction(Transaction transaction, String measureName) throws RemoteException;
    void endTransaction(Transaction transaction, String measureName) throws RemoteException;
    void enable() throws RemoteException;
    void setSampling(int sampling) throws RemoteException;
    void setOpen(boolean open) throws RemoteException;
    void setEventInterval(int event, int statisticsInterval) throws RemoteException;
    void initWithAuth(boolean isSecurity, String appkey, String secret, String authcode) throws RemoteException;
    void setChannel(String channel) throws RemoteException;
    void updateParams(Map params) throws RemoteException;
    void reset() throws RemoteException;
    void setCounterInterval(int statisticsInterval) throws RemoteException;
    void setCounterSampling(int sampling) throws RemoteException;
    boolean isCounterEnabled(String module, String monitorPoint) throws RemoteException;
    void commitCounter(String module, String monitorPoint, double value, Map exta) throws RemoteException;
    void commitCounterWithArg(String module, String monitorPoint, String arg, double value, Map exta) throws RemoteException;
    void setAlarmInterval(int statisticsInterval) throws RemoteException;
    void setAlarmSampling(int sampling) throws RemoteException;
    boolean isAlarmEnabled(String module, String monitorPoint) throws RemoteException;
    void commitAlarm(String module, String monitorPoint, Map exta) throws RemoteException;
    void commitAlarmWithArg(String module, String monitorPoint, String arg, Map exta) throws RemoteException;
    void commitAlarmError(String module, String monitorPoint, String errorCode, String errorMsg, Map exta) throws RemoteException;
    void commitAlarmErrorWithArg(String module, String monitorPoint, String arg, String errorCode, String errorMsg, Map exta) throws RemoteException;
    void setStatInterval(int statisticsInterval) throws RemoteException;
    void setStatSampling(int sampling) throws RemoteException;
    boolean isStatEnabled(String module, String monitorPoint) throws RemoteException;
    void commitStat(String module, String monitorPoint, double value) throws RemoteException;
    void setGlobalInterval(int statisticsInterval) throws RemoteException;
    void registerMeasures(String module, String monitorPoint, MeasureSet measures) throws RemoteException;
    void registerMeasuresWithDetail(String module, String monitorPoint, MeasureSet measures, boolean isCommitDetail) throws RemoteException;
    void registerMeasuresAndDimensions(String module, String monitorPoint, MeasureSet measures, DimensionSet dimensions) throws RemoteException;
    void registerMeasuresAndDimensionsWithDetail(String module, String monitorPoint, MeasureSet measures, DimensionSet dimensions, boolean isCommitDetail) throws RemoteException;
    void addMeasure(String module, String monitorPoint, String measureName) throws RemoteException;
    void removeMeasure(String module, String monitorPoint, String measureName) throws RemoteException;
    void setMeasureInterval(int statisticsInterval) throws RemoteException;
    void setMeasureSampling(int sampling) throws RemoteException;
    boolean isMeasureEnabled(String module, String monitorPoint) throws RemoteException;
    void commitMeasure(String module, String monitorPoint, double value, Map exta) throws RemoteException;
    void commitDimensionValue(String module, String monitorPoint, DimensionValueSet dimensionValues, double value, Map exta) throws RemoteException;
    void commitDimensionAndMeasure(String module, String monitorPoint, DimensionValueSet dimensionValues, MeasureValueSet measureValues, Map exta) throws RemoteException;

    /** The in-process binder side; calls made on it run directly. */
    abstract class Stub extends Binder implements IMonitor {
        @Override
        public IBinder asBinder() {
            // Returning this matches generated AIDL stubs. But no constructor here attaches an
            // interface descriptor, so Binder.queryLocalInterface on this object gives null,
            // unlike a generated stub.
            return this;
        }
    }
}
