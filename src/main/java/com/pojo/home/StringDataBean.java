/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.pojo.home;

public class StringDataBean {
}
