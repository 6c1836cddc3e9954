/*
 * Plain holder of three public strings; only id has a getter and setter.
 */
package com.pojo.mine;

public class StateBean {

    public String id;
    public String name;
    public String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
