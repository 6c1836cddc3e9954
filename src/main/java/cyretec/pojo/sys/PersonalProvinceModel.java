/*
 * Top level of the tree: a named province whose cityList has a getter but no setter and stays null
 * until the public field is assigned.
 */
package cyretec.pojo.sys;

import java.util.List;

public class PersonalProvinceModel {

    public String name;
    public List<PersonalCityModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PersonalCityModel> getCityList() {
        return cityList;
    }
}
