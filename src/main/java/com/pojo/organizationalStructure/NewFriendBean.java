/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.pojo.organizationalStructure;

public class NewFriendBean {
}
