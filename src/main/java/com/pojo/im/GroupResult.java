/*
 * Declares a class whose only member is an empty nested static class.
 */
package com.pojo.im;

public class GroupResult {


    public static class RecordsBean {
    }
}
