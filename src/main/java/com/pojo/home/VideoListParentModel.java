/*
 * Wraps one page of video entries as a total count and a records list, which is null until
 * assigned.
 */
package com.pojo.home;

import java.util.List;

public class VideoListParentModel {

    public int total;
    public List<VideoListModel> records;

    public int getTotal() {
        return total;
    }

    public List<VideoListModel> getRecords() {
        return records;
    }
}
