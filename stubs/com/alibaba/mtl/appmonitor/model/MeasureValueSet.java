// Stand-in for Alibaba AppMonitor (com.alibaba.mtl.appmonitor.model.MeasureValueSet): measure values of one commit.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeasureValueSet {
    public final Map<String, Double> values = new LinkedHashMap<>();
}
