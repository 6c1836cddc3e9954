/*
 * Holds optional paging and id parameters. The boxed types let each field stay null instead of
 * defaulting to 0.
 */
package com.pojo.feedBack;

public class ComplaintFeedbackRequest {

    public Long id;
    public Long informId;
    public Integer curPage;
    public Integer pageSize;
}
