/*
 * Holds a project's id, name, start time and delivery status as strings, plus a select flag that
 * starts false. Implementing Serializable lets it be written out with Java serialization.
 */
package com.pojo.digitalhall;

import java.io.Serializable;

public class ProjectListBean implements Serializable {

    public String projectId;
    public String projectName;
    public String timeStart;
    public String deliverStatus;
    public boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
