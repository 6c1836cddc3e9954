/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.pojo.organizationalStructure;

public class AddFriendAgreeBean {
}
