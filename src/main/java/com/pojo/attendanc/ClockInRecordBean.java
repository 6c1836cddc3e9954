/*
 * A two-level record list. Each RecordsBean carries a clockInTime string and a list of
 * ClockInMessageListBean entries, and each entry describes one clock-in: its time, address, image,
 * type code, date-time, late and early minutes, result, content, and start and end work clock.
 * Lists and strings stay null, and ints stay 0, until they are set.
 */
package com.pojo.attendanc;

import java.util.List;

public class ClockInRecordBean {

    public List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        public String clockInTime;
        public List<ClockInMessageListBean> clockInMessageList;

        public String getClockInTime() {
            return clockInTime;
        }

        public List<ClockInMessageListBean> getClockInMessageList() {
            return clockInMessageList;
        }

        public static class ClockInMessageListBean {

            public String clockInTime;
            public String clockInAddress;
            public String clockInImg;
            /**
             * clockInType is an int code whose values are interpreted by the code that reads it,
             * not here.
             */
            public int clockInType;
            public String clockInDateTime;
            /**
             * lateMinute and earlyMinute are plain ints that default to 0, so a record without
             * them reads as zero minutes.
             */
            public int lateMinute;
            public int earlyMinute;
            public String clockResult;
            public String content;
            public String startWorkClock;
            public String endWorkClock;

            public String getClockInTime() {
                return clockInTime;
            }

            public String getClockInAddress() {
                return clockInAddress;
            }

            public String getClockInImg() {
                return clockInImg;
            }

            public int getClockInType() {
                return clockInType;
            }

            public String getClockInDateTime() {
                return clockInDateTime;
            }

            public int getLateMinute() {
                return lateMinute;
            }

            public int getEarlyMinute() {
                return earlyMinute;
            }

            public String getClockResult() {
                return clockResult;
            }

            public String getContent() {
                return content;
            }

            /**
             * content is the only field of the entry with a setter; every other field is set
             * directly, since all are public.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public String getStartWorkClock() {
                return startWorkClock;
            }

            public String getEndWorkClock() {
                return endWorkClock;
            }
        }
    }
}
