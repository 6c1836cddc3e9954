/*
 * An int total with a list of entries, each holding id, title, short title, date and file URL
 * strings and an int pageView count.
 */
package com.pojo.partyConstructionWeekly;

import java.util.List;

public class WeeklyMagazine {

    public int total;
    public List<JournalDtoListBean> journalDtoList;

    public static class JournalDtoListBean {

        public String id;
        public String title;
        public String titleShort;
        public String titleDate;
        public String fileUrl;
        public int pageView;
    }
}
