// Stand-in for Alibaba AppMonitor's monitor core (com.alibaba.mtl.appmonitor.AppMonitorDelegate), which
// MonitorServiceImpl forwards to. It keeps the settings, the registered points and the committed events in memory
// (there is no upload here); a commit is kept while the monitor is open and the type's sampling is above 0.
package com.alibaba.mtl.appmonitor;

import android.app.Application;

import com.alibaba.mtl.appmonitor.a.f;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMonitorDelegate {
    static final int FULL_SAMPLING = 10000;

    public static Application application;
    static boolean initialized;
    static boolean open = true;
    static int sampling = FULL_SAMPLING;
    static int globalInterval;
    static final Map<f, Integer> intervals = new HashMap<>();
    static boolean isSecurity;
    static String appKey, secret, authCode, channel;
    static final Map<Object, Object> params = new HashMap<>();
    /** Registered points by "module/point": {MeasureSet, DimensionSet, Boolean commitDetail}. */
    static final Map<String, Object[]> points = new HashMap<>();
    /** Committed events, each "type module point values...". */
    static final List<String> events = new ArrayList<>();

    public static synchronized void init(Application app) {
        application = app;
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void destroy() {
        reset();
        initialized = false;
        application = null;
    }

    public static synchronized void enable() {
        open = true;
    }

    public static synchronized void setOpen(boolean isOpen) {
        open = isOpen;
    }

    public static synchronized void setSampling(int value) {
        sampling = value;
    }

    public static synchronized void setStatisticsInterval(f type, int interval) {
        if (type != null) {
            intervals.put(type, interval);
        }
    }

    public static synchronized void setGlobalInterval(int interval) {
        globalInterval = interval;
    }

    public static synchronized void setAuthInfo(boolean security, String key, String secretValue, String code) {
        isSecurity = security;
        appKey = key;
        secret = secretValue;
        authCode = code;
    }

    public static synchronized void setChannel(String value) {
        channel = value;
    }

    public static synchronized void updateParams(Map values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    public static synchronized void reset() {
        open = true;
        sampling = FULL_SAMPLING;
        globalInterval = 0;
        intervals.clear();
        points.clear();
        events.clear();
        Alarm.sampling = Counter.sampling = OffLineCounter.sampling = Stat.sampling = FULL_SAMPLING;
    }

    public static void register(String module, String point, MeasureSet measures) {
        registerWithDimensionsAndDetail(module, point, measures, null, false);
    }

    public static void registerWithDetail(String module, String point, MeasureSet measures, boolean detail) {
        registerWithDimensionsAndDetail(module, point, measures, null, detail);
    }

    public static void registerWithDimensions(String module, String point, MeasureSet measures, DimensionSet dimensions) {
        registerWithDimensionsAndDetail(module, point, measures, dimensions, false);
    }

    public static synchronized void registerWithDimensionsAndDetail(String module, String point, MeasureSet measures,
                                                                    DimensionSet dimensions, boolean detail) {
        points.put(module + "/" + point, new Object[]{measures, dimensions, detail});
    }

    /**
     * Any sampling value above 0 keeps every commit here, unlike AppMonitor, where the rate out of
     * 10000 keeps only a random share of commits.
     */
    static synchronized boolean isOn(int typeSampling) {
        return open && sampling > 0 && typeSampling > 0;
    }

    static synchronized void record(String type, String module, String point, Object... values) {
        if (open && sampling > 0) {
            events.add(type + " " + module + " " + point + " " + Arrays.toString(values));
        }
    }

    public static class Alarm {
        static int sampling = FULL_SAMPLING;

        public static void setStatisticsInterval(int interval) {
            AppMonitorDelegate.setStatisticsInterval(f.ALARM, interval);
        }

        public static void setSampling(int value) {
            sampling = value;
        }

        public static boolean isEnabled(String module, String point) {
            return isOn(sampling);
        }

        public static void commit(String module, String point, Map extra) {
            if (isEnabled(module, point)) record("alarm", module, point, "success", extra);
        }

        public static void commitWithArg(String module, String point, String arg, Map extra) {
            if (isEnabled(module, point)) record("alarm", module, point, "success", arg, extra);
        }

        public static void commitError(String module, String point, String errorCode, String errorMsg, Map extra) {
            if (isEnabled(module, point)) record("alarm", module, point, "fail", errorCode, errorMsg, extra);
        }

        public static void commitErrorWithArg(String module, String point, String arg, String errorCode, String errorMsg, Map extra) {
            if (isEnabled(module, point)) record("alarm", module, point, "fail", arg, errorCode, errorMsg, extra);
        }
    }

    public static class Counter {
        static int sampling = FULL_SAMPLING;

        public static void setStatisticsInterval(int interval) {
            AppMonitorDelegate.setStatisticsInterval(f.COUNTER, interval);
        }

        public static void setSampling(int value) {
            sampling = value;
        }

        public static boolean isEnabled(String module, String point) {
            return isOn(sampling);
        }

        public static void commit(String module, String point, double value, Map extra) {
            if (isEnabled(module, point)) record("counter", module, point, value, extra);
        }

        public static void commitWithArg(String module, String point, String arg, double value, Map extra) {
            if (isEnabled(module, point)) record("counter", module, point, arg, value, extra);
        }
    }

    public static class OffLineCounter {
        static int sampling = FULL_SAMPLING;

        public static void setStatisticsInterval(int interval) {
            AppMonitorDelegate.setStatisticsInterval(f.STAT, interval);
        }

        public static void setSampling(int value) {
            sampling = value;
        }

        public static boolean isEnabled(String module, String point) {
            return isOn(sampling);
        }

        public static void commit(String module, String point, double value) {
            if (isEnabled(module, point)) record("stat", module, point, value);
        }
    }

    public static class Stat {
        static int sampling = FULL_SAMPLING;

        public static void addMeasure(String module, String point, String measureName) {
            synchronized (AppMonitorDelegate.class) {
                Object[] entry = points.get(module + "/" + point);
                if (entry == null) {
                    entry = new Object[]{new MeasureSet(), null, false};
                    points.put(module + "/" + point, entry);
                }
                ((MeasureSet) entry[0]).measures.add(measureName);
            }
        }

        public static void removeMeasure(String module, String point, String measureName) {
            synchronized (AppMonitorDelegate.class) {
                Object[] entry = points.get(module + "/" + point);
                if (entry != null && entry[0] != null) {
                    ((MeasureSet) entry[0]).measures.remove(measureName);
                }
            }
        }

        public static void setStatisticsInterval(int interval) {
            AppMonitorDelegate.setStatisticsInterval(f.MEASURE, interval);
        }

        public static void setSampling(int value) {
            sampling = value;
        }

        public static boolean isEnabled(String module, String point) {
            return isOn(sampling);
        }

        public static void commit(String module, String point, double value, Map extra) {
            if (isEnabled(module, point)) record("measure", module, point, value, extra);
        }

        public static void commitDimensionValue(String module, String point, DimensionValueSet dimensions, double value, Map extra) {
            if (isEnabled(module, point)) {
                record("measure", module, point, dimensions == null ? null : dimensions.values, value, extra);
            }
        }

        public static void commitDimensionAndMeasure(String module, String point, DimensionValueSet dimensions,
                                                     MeasureValueSet measures, Map extra) {
            if (isEnabled(module, point)) {
                record("measure", module, point, dimensions == null ? null : dimensions.values,
                        measures == null ? null : measures.values, extra);
            }
        }
    }
}
