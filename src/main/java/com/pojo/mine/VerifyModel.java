/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.pojo.mine;

public class VerifyModel {
}
