/*
 * Describes one row of a multi-type list. Implementing MultiItemEntity from
 * BaseRecyclerViewAdapterHelper lets a multi-item adapter read getItemType to choose each row's
 * view type. Besides the type, the row carries title, content and hint texts and a list of
 * StaffInfoModel social pay entries, stored in the field pahts.
 */
package com.pojo.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PersonalInformationAuditFirstBaseEntity implements MultiItemEntity {

    /**
     * Defaults to 0 until setItemType is called, so a row built without it gets type 0.
     */
    public int itemType;
    public String titleText;
    public String contentText;
    public String hintText;
    public List<StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto> pahts;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public List<StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto> getPahts() {
        return pahts;
    }

    public void setPahts(List<StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto> pahts) {
        this.pahts = pahts;
    }
}
