/*
 * Declares a public class with no fields and no methods, so it holds no data at all.
 */
package com.pojo.digitalhall;

public class AllTaskListBean {
}
