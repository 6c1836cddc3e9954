// Stand-in for Alibaba AppMonitor (com.alibaba.mtl.appmonitor.model.MeasureSet): the measure names of a monitor point.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashSet;
import java.util.Set;

public class MeasureSet {
    public final Set<String> measures = new LinkedHashSet<>();
}
