/*
 * Declares an empty class with no fields, methods or nested types.
 */
package com.pojo.message;

public class ConnonCompanyListBean {
}
