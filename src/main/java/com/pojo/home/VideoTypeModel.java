/*
 * Holds a video type's int id and its name. Only id has a setter, and id defaults to 0.
 */
package com.pojo.home;

public class VideoTypeModel {

    public int id;
    public String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }
}
