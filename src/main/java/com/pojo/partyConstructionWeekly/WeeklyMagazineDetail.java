/*
 * An id and a file URL as public strings; no methods.
 */
package com.pojo.partyConstructionWeekly;

public class WeeklyMagazineDetail {

    public String id;
    public String fileUrl;
}
