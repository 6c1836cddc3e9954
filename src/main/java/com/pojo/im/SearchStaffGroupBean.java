/*
 * Declares an empty class with no members beyond those inherited from Object.
 */
package com.pojo.im;

public class SearchStaffGroupBean {
}
