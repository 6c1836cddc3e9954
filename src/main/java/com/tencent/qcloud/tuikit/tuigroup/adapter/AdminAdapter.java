/*
 * Declares an empty adapter type with no fields or methods.
 */
package com.tencent.qcloud.tuikit.tuigroup.adapter;

public class AdminAdapter  {

}
