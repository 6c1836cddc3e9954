/*
 * Holds a picker option with an id, name, description and others. Implementing IPickerViewData
 * lets a picker call getPickerViewText, which returns name as the row label.
 */
package com.pojo.mine;

import com.contrarywind.interfaces.IPickerViewData;

public class ProvinceBean implements IPickerViewData {

    public long id;
    public String name;
    public String description;
    /**
     * Set only by the constructor and has no getter; read the public field.
     */
    public String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
