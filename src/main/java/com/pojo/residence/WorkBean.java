/*
 * Holds an id and a name as public fields, with no behaviour.
 */
package com.pojo.residence;

public class WorkBean {

    public int id;
    public String name;
}
