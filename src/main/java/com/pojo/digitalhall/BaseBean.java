/*
 * Holds one record with an id, name, three int flags, a creation time, nested drawing and product
 * lists, and supplier and legal contact strings, and lets Android pass it around as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the fields in the same order, and the two
 * typed lists pass each element to the CREATOR and writeToParcel of DrawingsBean and ProductsBean.
 * Only status has a setter; closeViewStatus has no accessor but still travels through the Parcel.
 */
package com.pojo.digitalhall;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class BaseBean implements Parcelable {

    public String id;
    public String name;
    public int status;
    public int enabled;
    public int closeViewStatus;
    public String createTime;
    public List<DrawingsBean> drawings;
    public List<ProductsBean> products;
    public String supplierName;
    public String supplierPerson;
    public String supplierMobile;
    public String legalPerson;
    public String legalMobile;

    /**
     * Reads thirteen values in the same order writeToParcel writes them: two strings, three ints,
     * a string, two typed lists, then five strings. A mismatch in order or type corrupts every
     * later field.
     */
    protected BaseBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        status = in.readInt();
        enabled = in.readInt();
        closeViewStatus = in.readInt();
        createTime = in.readString();
        // Each list is rebuilt with its element type's CREATOR, so those element types must keep
        // their own read and write order in step. A list written as null is read back as null.
        drawings = in.createTypedArrayList(DrawingsBean.CREATOR);
        products = in.createTypedArrayList(ProductsBean.CREATOR);
        supplierName = in.readString();
        supplierPerson = in.readString();
        supplierMobile = in.readString();
        legalPerson = in.readString();
        legalMobile = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this object; a Parcel that was written earlier keeps the old value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<DrawingsBean> getDrawings() {
        return drawings;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierPerson() {
        return supplierPerson;
    }

    public String getSupplierMobile() {
        return supplierMobile;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getLegalMobile() {
        return legalMobile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(enabled);
        dest.writeInt(closeViewStatus);
        dest.writeString(createTime);
        // writeTypedList writes the element count and then each element's writeToParcel output,
        // which is the layout createTypedArrayList expects on the read side.
        dest.writeTypedList(drawings);
        dest.writeTypedList(products);
        dest.writeString(supplierName);
        dest.writeString(supplierPerson);
        dest.writeString(supplierMobile);
        dest.writeString(legalPerson);
        dest.writeString(legalMobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel with the Parcel positioned at this object's data. newArray
     * only allocates empty slots.
     */
    public static final Creator<BaseBean> CREATOR = new Creator<BaseBean>() {
        @Override
        public BaseBean createFromParcel(Parcel in) {
            return new BaseBean(in);
        }

        @Override
        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };
}
