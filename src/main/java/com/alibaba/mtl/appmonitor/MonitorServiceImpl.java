/*
 * Receives AppMonitor calls as a Binder stub of IMonitor and forwards each one, unchanged, to a
 * static delegate: AppMonitorDelegate for lifecycle and global settings, TransactionDelegate for
 * transactions, and the Counter, Alarm, OffLineCounter and Stat nested delegates for their metric
 * kinds. The only state held here is the Application given to the constructor, which initialize
 * later passes to AppMonitorDelegate.init. Every other piece of state lives in the static
 * delegates, so all binder clients of one process share the same settings and registrations. None
 * of the methods checks its arguments or catches exceptions.
 */
package com.alibaba.mtl.appmonitor;

import android.app.Application;
import android.os.RemoteException;

import com.alibaba.mtl.appmonitor.Transaction;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import com.alibaba.mtl.appmonitor.AppMonitorDelegate.Alarm;
import com.alibaba.mtl.appmonitor.AppMonitorDelegate.Counter;
import com.alibaba.mtl.appmonitor.AppMonitorDelegate.Stat;
import com.alibaba.mtl.appmonitor.AppMonitorDelegate.OffLineCounter;

import com.alibaba.mtl.log.e.i;

import java.util.Map;

public class MonitorServiceImpl extends IMonitor.Stub {

    public MonitorServiceImpl(Application mApplication) {
        this.application = mApplication;
    }
    /**
     * Public and mutable, so it can be reassigned after construction; initialize reads whatever it
     * holds at call time, so a null Application set here would reach AppMonitorDelegate.init as
     * null.
     */
    public Application application;

    @Override
    public void initialize() throws RemoteException {
        
       
            // Uses the Application captured by the constructor rather than one sent by the caller,
            // because a context cannot be passed over the Binder interface.
            AppMonitorDelegate.init(application);
    }



    @Override
    public void destroy() throws RemoteException {
        
        AppMonitorDelegate.destroy();
    
            
    }

    @Override
    public void beginTransaction(Transaction transaction, String measureName) throws RemoteException {
        // The transaction and measure name are handed on as received; a matching endTransaction
        // with the same pair is what TransactionDelegate.end is given to close it.
        TransactionDelegate.begin(transaction, measureName);
    }

    @Override
    public void endTransaction(Transaction transaction, String measureName) throws RemoteException {
        TransactionDelegate.end(transaction,measureName);
        
    }

    // 控制支持
    @Override
    public void enable() throws RemoteException {
        // Takes no argument, unlike setOpen below, which carries an explicit on or off flag to the
        // delegate.
        AppMonitorDelegate.enable();
    }

    @Override
    public void setSampling(int sampling) throws RemoteException {
       AppMonitorDelegate.setSampling(sampling) ;
    }

    @Override
    public void setOpen(boolean open) throws RemoteException {
        AppMonitorDelegate.setOpen(open);
    }
    

    @Override
    public void setEventInterval(int event, int statisticsInterval) throws RemoteException {
        // The event arrives as a plain int over IPC, so it is first turned into the SDK's event
        // type by toEventType; only then can it be paired with the interval for that event type.
        AppMonitorDelegate.setStatisticsInterval(toEventType(event),statisticsInterval) ;
  
    }

    // maps the raw event code received over IPC to the SDK's event type
    public final com.alibaba.mtl.appmonitor.a.f toEventType(int event) {
        // Stays public and final so the conversion used by setEventInterval can be called
        // directly. Whatever the static factory returns for an unknown code, null included, goes
        // to the delegate unchanged.
        return com.alibaba.mtl.appmonitor.a.f.a(event);
    }

    // 初始化和参数设置
    @Override
    public void initWithAuth(boolean isSecurity, String appkey, String secret, String authcode) throws RemoteException {
       // The security flag, app key, secret and auth code go through in one call, so a caller that
       // sets them must send all four together.
       AppMonitorDelegate.setAuthInfo(isSecurity, appkey, secret, authcode);
    }

    @Override
    public void setChannel(String channel) throws RemoteException {
        AppMonitorDelegate.setChannel(channel);
    }
  
    @Override
    public void updateParams(Map params) throws RemoteException {

        // Uses a raw Map because Binder interfaces carry untyped maps; any key or value typing is
        // left to AppMonitorDelegate.updateParams.
        AppMonitorDelegate.updateParams(params);
    }

    // 对外的接口
    @Override
    public void reset() throws RemoteException {
        AppMonitorDelegate.reset();
    }

    @Override
    public void setCounterInterval(int statisticsInterval) throws RemoteException {
        // Sets the interval only for counters; setGlobalInterval further down sends its value to
        // AppMonitorDelegate instead of any single metric kind.
        Counter.setStatisticsInterval(statisticsInterval) ;
    }

    @Override
    public void setCounterSampling(int sampling) throws RemoteException {
        Counter.setSampling(sampling);
    }

    @Override
    public boolean isCounterEnabled(String module, String monitorPoint) throws RemoteException {
        return Counter.isEnabled(module , monitorPoint) ;
    }
   
    @Override
    public void commitCounter(String module, String monitorPoint, double value, Map exta) throws RemoteException {
      Counter.commit(module, monitorPoint, value, exta);
    }

    @Override
    public void commitCounterWithArg(String module, String monitorPoint, String arg, double value, Map exta) throws RemoteException {
         // Differs from commitCounter only by the extra arg string, which is passed on just before
         // the value.
         Counter.commitWithArg(module, monitorPoint,arg, value, exta) ;   
    }
    
    @Override
    public void setAlarmInterval(int statisticsInterval) throws RemoteException {
        Alarm.setStatisticsInterval(statisticsInterval);
        
    }

    @Override
    public void setAlarmSampling(int sampling) throws RemoteException {
        Alarm.setSampling(sampling);
    }

    @Override
    public boolean isAlarmEnabled(String module, String monitorPoint) throws RemoteException {
       return Alarm.isEnabled(module ,monitorPoint) ;
    }

    @Override
    public void commitAlarm(String module, String monitorPoint, Map exta) throws RemoteException {
       Alarm.commit(module, monitorPoint, exta);
    }

    @Override
    public void commitAlarmWithArg(String module, String monitorPoint, String arg, Map exta) throws RemoteException {
        Alarm.commitWithArg(module, monitorPoint,arg, exta) ; 
    }

    @Override
    public void commitAlarmError(String module, String monitorPoint, String errorCode, String errorMsg, Map exta) throws RemoteException {
        // Error alarms carry an error code and message as well as the extras map; the WithArg form
        // below adds the arg string after the monitor point.
        Alarm.commitError(module, monitorPoint,errorCode,errorMsg, exta) ; 
    }

    @Override
    public void commitAlarmErrorWithArg(String module, String monitorPoint, String arg, String errorCode, String errorMsg, Map exta) throws RemoteException {
        Alarm.commitErrorWithArg(module, monitorPoint,arg,errorCode,errorMsg, exta) ; 
    }

    @Override
    public void setStatInterval(int statisticsInterval) throws RemoteException {
        // Methods named Stat in this interface go to OffLineCounter, while the Measure-named
        // methods further down go to Stat, so keep this mapping in mind when editing either group.
        OffLineCounter.setStatisticsInterval(statisticsInterval);
    }

    @Override
    public void setStatSampling(int sampling) throws RemoteException {
        OffLineCounter.setSampling(sampling);
    }

    @Override
    public boolean isStatEnabled(String module, String monitorPoint) throws RemoteException {
        return OffLineCounter.isEnabled(module ,monitorPoint) ;
    }

    @Override
    public void commitStat(String module, String monitorPoint, double value) throws RemoteException {
        // Unlike counter and measure commits, this stat commit takes no extras map, so only
        // module, monitor point and value reach OffLineCounter.
        OffLineCounter.commit(module, monitorPoint, value);
        
    }
    @Override
    public void setGlobalInterval(int statisticsInterval) throws RemoteException {
        AppMonitorDelegate.setGlobalInterval(statisticsInterval) ;
        
    }

    @Override
    public void registerMeasures(String module, String monitorPoint, MeasureSet measures) throws RemoteException {
        
        // Each of the four register variants maps to one delegate method, and the variants differ
        // only in whether a DimensionSet and an isCommitDetail flag are included.
        AppMonitorDelegate.register(module, monitorPoint,measures) ;
    }

    @Override
    public void registerMeasuresWithDetail(String module, String monitorPoint, MeasureSet measures, boolean isCommitDetail) throws RemoteException {
        
        AppMonitorDelegate.registerWithDetail(module, monitorPoint,measures,isCommitDetail) ;
    }

    @Override
    public void registerMeasuresAndDimensions(String module, String monitorPoint, MeasureSet measures, DimensionSet dimensions) throws RemoteException {
        AppMonitorDelegate.registerWithDimensions(module, monitorPoint,measures,dimensions) ;
    }

    @Override
    public void registerMeasuresAndDimensionsWithDetail(String module, String monitorPoint, MeasureSet measures, DimensionSet dimensions, boolean isCommitDetail) throws RemoteException {
        AppMonitorDelegate.registerWithDimensionsAndDetail(module, monitorPoint,measures,dimensions,isCommitDetail) ; 
        
    }

    @Override
    public void addMeasure(String module, String monitorPoint, String measureName) throws RemoteException {
        // Adds a measure name to an already named module and monitor point through Stat;
        // removeMeasure below takes the same three strings.
        Stat.addMeasure(module, monitorPoint,measureName) ;
    }

    @Override
    public void removeMeasure(String module, String monitorPoint, String measureName) throws RemoteException {
        Stat.removeMeasure(module, monitorPoint,measureName) ;
    }

    @Override
    public void setMeasureInterval(int statisticsInterval) throws RemoteException {
        Stat.setStatisticsInterval(statisticsInterval) ;
    }

    @Override
    public void setMeasureSampling(int sampling) throws RemoteException {
        Stat.setSampling(sampling) ;  
    }

    @Override
    public boolean isMeasureEnabled(String module, String monitorPoint) throws RemoteException {
       return Stat.isEnabled(module , monitorPoint) ;
    }

    @Override
    public void commitMeasure(String module, String monitorPoint, double value, Map exta) throws RemoteException {
        Stat.commit(module, monitorPoint,value, exta) ;
        
    }

    @Override
    public void commitDimensionValue(String module, String monitorPoint, DimensionValueSet dimensionValues, double value, Map exta) throws RemoteException {
        Stat.commitDimensionValue(module, monitorPoint,dimensionValues, value,exta) ; 
       
    }

    @Override
    public void commitDimensionAndMeasure(String module, String monitorPoint, DimensionValueSet dimensionValues, MeasureValueSet measureValues, Map exta) throws RemoteException {
        // Writes the tag stat_commit3 through the SDK's log helper before forwarding, which makes
        // this commit path the only one in the class that logs.
        i.a("Monitor", new Object[]{"[stat_commit3]"});
        Stat.commitDimensionAndMeasure(module, monitorPoint,dimensionValues, measureValues,exta) ;
    }

   
}
