/*
 * Describes one device by alias, type, model, supplier, parameters, flag, location, window,
 * after-sale unit, extend, software version, warranty start and end, term and file, all as
 * strings, next to a checked flag.
 */
package com.pojo.digitalhall;

public class EquipmentListBean {

    /**
     * Only this flag has accessors. It starts false.
     */
    public boolean checked;
    public String deviceAlias;
    public String deviceTypeName;
    public String model;
    public String supplierName;
    public String productParameter;
    public String deviceFlag;
    public String location;
    public String windowName;
    public String afterSaleUnitName;
    public String extend;
    public String softwareVersion;
    public String warrantyEnd;
    public String warrantyStart;
    public String term;
    public String deviceFile;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
