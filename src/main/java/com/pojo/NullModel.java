/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pojo;

public class NullModel {
}
