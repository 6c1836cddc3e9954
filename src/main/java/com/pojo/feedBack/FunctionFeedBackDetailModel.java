/*
 * Holds one feedback entry's text, contact information and a list of image strings.
 */
package com.pojo.feedBack;

import java.util.List;

public class FunctionFeedBackDetailModel {

    public String content;
    public String contactInformation;
    public List<String> image;
}
