/*
 * Declares an empty class; it adds no fields or behavior beyond Object.
 */
package com.pojo.im;

public class SearchBean {
}
