/*
 * Carries a single id string and nothing else.
 */
package com.pojo.residence;

public class ResidenceBean {

    public String id;
}
