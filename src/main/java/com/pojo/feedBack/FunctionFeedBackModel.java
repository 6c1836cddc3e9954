/*
 * Wraps the feedback totals, overall and for today, with a list of entries, each holding an id,
 * creation time and content. Only total has a getter.
 */
package com.pojo.feedBack;

import java.util.List;

public class FunctionFeedBackModel {

    public int total;
    public int totalToday;
    public List<MessageBoardDtoListBean> messageBoardDtoList;

    public int getTotal() {
        return total;
    }

    public static class MessageBoardDtoListBean {

        public String id;
        public String createTime;
        public String content;
    }
}
