/*
 * Carries a pid and a notice id as a request body.
 */
package com.pojo.message;

public class HomeMessageDetailRequestBody {

    public String pid;
    public String noticeId;
}
