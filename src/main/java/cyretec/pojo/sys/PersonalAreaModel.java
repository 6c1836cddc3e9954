/*
 * Leaf of the province, city and area tree, holding only a name.
 */
package cyretec.pojo.sys;

public class PersonalAreaModel {

    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
