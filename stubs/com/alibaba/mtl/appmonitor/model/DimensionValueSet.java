// Stand-in for Alibaba AppMonitor (com.alibaba.mtl.appmonitor.model.DimensionValueSet): dimension values of one commit.
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class DimensionValueSet {
    public final Map<String, String> values = new LinkedHashMap<>();
}
