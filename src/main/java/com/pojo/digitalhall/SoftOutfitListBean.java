/*
 * Describes one item by name, code, number, supplier and parameter, all strings, plus a checked
 * flag that starts false and has accessors.
 */
package com.pojo.digitalhall;

public class SoftOutfitListBean {

    public boolean checked;
    public String name;
    public String code;
    public String number;
    public String supplierName;
    public String parameter;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
