/*
 * Holds one live entry's id, name, RTMP play URL and two int counters that default to 0.
 */
package com.pojo.home;

public class SmallLiveModel {

    public String id;
    public String name;
    public int status;
    public int watchCounts;
    public String playUrlRtmp;
}
