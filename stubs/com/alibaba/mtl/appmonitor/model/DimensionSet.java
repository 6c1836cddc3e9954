// Stand-in for Alibaba AppMonitor (com.alibaba.mtl.appmonitor.model.DimensionSet): the dimension names of a monitor point.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashSet;
import java.util.Set;

public class DimensionSet {
    public final Set<String> dimensions = new LinkedHashSet<>();
}
