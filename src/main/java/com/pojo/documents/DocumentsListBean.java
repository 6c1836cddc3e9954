/*
 * Describes a titled list whose entries are nested file records; the list field is not
 * initialized, so it stays null until assigned.
 */
package com.pojo.documents;

import java.util.ArrayList;

public class DocumentsListBean {

    public String id;
    public String title;
    public ArrayList<ContentsFileDtoBean> contentsFileDto;

    public static class ContentsFileDtoBean {

        public String createTime;
        public int releaseStatus;
        public String bigFileTitle;
        public int readType;
        public String id;
        public String updatePerson;

    }

}
