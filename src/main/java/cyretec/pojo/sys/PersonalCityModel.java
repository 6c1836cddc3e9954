/*
 * Middle level of the province, city and area tree: a named city with its areas in children, which
 * stays null until set.
 */
package cyretec.pojo.sys;

import java.util.List;

public class PersonalCityModel {

    public String name;
    public List<PersonalAreaModel> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PersonalAreaModel> getChildren() {
        return children;
    }

    public void setChildren(List<PersonalAreaModel> children) {
        this.children = children;
    }
}
