/*
 * Lists one meeting's fields as public members with no methods. The ids are long and the start
 * time is a String.
 */
package com.pojo.meeting;

public class MeetingListBean {

    public long id;
    public int roomNo;
    public String name;
    public int status;
    public String coverImg;
    public String introduction;
    public long lecturerId;
    public String lecturerName;
    public String lecturerPic;
    public String createUser;
    public String startTime;
    public int viewsNumber;
    public int num;
}
