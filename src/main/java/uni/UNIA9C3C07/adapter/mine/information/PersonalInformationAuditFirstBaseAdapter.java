/*
 * Binds a multi-type list of personal, identity, residence and employment rows and reads their
 * current values back into a Bundle. The constructor maps each of 29 view-type numbers to one of
 * three row layouts, and convert fills a row by its type: title, then content or hint, colour,
 * bold and input limits. As each row is bound, convert also keeps a reference to that row's value
 * view in a public field. isEdit later reads those fields, so every row type must have been bound
 * by convert before isEdit is called.
 */
package uni.UNIA9C3C07.adapter.mine.information;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.mine.PersonalInformationAuditFirstBaseEntity;
import com.tencent.live.R;

import app.util2.EditTextUtils;

import java.util.List;

import uni.UNIA9C3C07.ui.view.EditTextWithScrollView;

/**
 * Each entity's view type picks both its layout (set in the constructor) and its branch in
 * convert; the item_* numbers are that shared key.
 */
public class PersonalInformationAuditFirstBaseAdapter extends BaseMultiItemQuickAdapter<PersonalInformationAuditFirstBaseEntity, BaseViewHolder> {
    /**
     * These constants serve as case labels in convert's switch, which Java allows only for
     * constant values, so each must stay final with a literal initializer. The numbers 0 to 28 are
     * unique and must match the item type each entity reports.
     */
    public final int item_name = 0;

    public final int item_sex = 1;

    public final int item_birth = 2;

    public final int item_age = 3;
    public final int item_politicsStatus = 4;
    public final int item_marital = 5;
    public final int item_nation = 6;
    public final int item_idType = 7;

    public final int item_idflag = 8;
    public final int item_idCard = 9;
    public final int item_idCardStarttime = 10;
    public final int item_idCardEndTime = 11;

    public final int item_contactWay = 12;
    public final int item_address = 13;
    public final int item_native_place = 14;
    public final int item_location = 15;

    public final int item_nature = 16;
    public final int item_company = 17;
    public final int item_entryTime = 18;
    public final int item_contractStartTime = 19;
    public final int item_contractEndTime = 20;
    public final int item_salaryPositiveTime = 21;
    public final int item_endOfProbation = 22;
    public final int item_positiveTime = 23;
    public final int item_positionPost = 24;
    public final int item_positionPay = 25;
    public final int item_bankOfDeposit = 26;
    public final int item_salaryCardNo = 27;
    public final int item_responsibility = 28;
    /**
     * View of the name row, assigned in convert's item_name branch; isEdit reads its text under
     * the key "name".
     */
    public EditText editText;

    public TextView tv_politicsStatus;
    public boolean isName;
    public TextView sexTv;
    public TextView birthTv;
    public TextView maritalTv;
    /**
     * et_age is read in isEdit, but its text is not put into the Bundle; et_nation supplies the
     * "nationality" key.
     */
    public EditText et_age, et_nation;
    public boolean isIdCard;
    public EditText et_idCard;

    public TextView idflagTv;
    public TextView idCardStarTv;
    public TextView idCardEndTv;
    public EditText et_contactWay;
    public EditText et_address;
    public EditText et_nativePlace;
    public EditText et_location;

    public TextView natureTv;
    public EditText et_company;
    public EditText et_positionPost;
    public EditText et_positionPay;
    public EditTextWithScrollView et_responsibility;
    /**
     * Entry-date view (item_entryTime); its text goes into the Bundle under the plain key "time".
     */
    public TextView timeTv;
    public TextView contractStartTimeTv;
    public TextView contractEndTimeTv;
    public TextView salaryPositiveTimeTv;
    /**
     * Probation-end view, exported by isEdit as "probationEndTime".
     */
    public TextView tvContent_endOfProbation;
    public EditText et_idType;
    public EditText et_bankOfDeposit;
    public EditText et_salaryCardNo;
    /**
     * Positive-time row view; isEdit exports its text as "formalTime".
     */
    public EditText editText_positiveTime;

    /**
     * Registers a layout for all 29 types. Rows whose value is typed or fixed use
     * item_private_name_new, read through R.id.editText. Rows shown as a picked value use
     * item_update_my_info_first, read through R.id.tv_content. The responsibility row uses
     * item_private_text_new, whose R.id.editText is cast to EditTextWithScrollView.
     */
    public PersonalInformationAuditFirstBaseAdapter(List<PersonalInformationAuditFirstBaseEntity> data) {
        super(data);
        /**添加子项 */
        addItemType(item_name, R.layout.item_private_name_new);
        addItemType(item_sex, R.layout.item_update_my_info_first);
        addItemType(item_birth, R.layout.item_update_my_info_first);
        addItemType(item_age, R.layout.item_private_name_new);
        addItemType(item_politicsStatus, R.layout.item_update_my_info_first);
        addItemType(item_marital, R.layout.item_update_my_info_first);
        addItemType(item_nation, R.layout.item_private_name_new);
        addItemType(item_idType, R.layout.item_private_name_new);
        addItemType(item_idflag, R.layout.item_update_my_info_first);
        addItemType(item_idCard, R.layout.item_private_name_new);
        addItemType(item_idCardStarttime, R.layout.item_update_my_info_first);
        addItemType(item_idCardEndTime, R.layout.item_update_my_info_first);
        addItemType(item_contactWay, R.layout.item_private_name_new);
        addItemType(item_address, R.layout.item_private_name_new);
        addItemType(item_native_place, R.layout.item_private_name_new);
        addItemType(item_location, R.layout.item_private_name_new);
        addItemType(item_nature, R.layout.item_update_my_info_first);
        addItemType(item_company, R.layout.item_private_name_new);
        addItemType(item_entryTime, R.layout.item_update_my_info_first);
        addItemType(item_contractStartTime, R.layout.item_update_my_info_first);
        addItemType(item_contractEndTime, R.layout.item_update_my_info_first);
        addItemType(item_salaryPositiveTime, R.layout.item_update_my_info_first);
        addItemType(item_endOfProbation, R.layout.item_update_my_info_first);
        addItemType(item_positiveTime, R.layout.item_private_name_new);
        addItemType(item_positionPost, R.layout.item_private_name_new);
        addItemType(item_positionPay, R.layout.item_private_name_new);
        addItemType(item_bankOfDeposit, R.layout.item_private_name_new);
        addItemType(item_salaryCardNo, R.layout.item_private_name_new);
        addItemType(item_responsibility, R.layout.item_private_text_new);

    }


    //修改个人信息

    public boolean idEdit = false;

    /**
     * Builds a Bundle of 28 string values from the views that convert stored, one key per row
     * except age, whose text is read and then dropped. Each field is assigned only in convert, so
     * a row type that has not yet been bound leaves its field null at this point. TextView rows
     * that were empty show the hint as real text, so they return the hint string. Empty EditText
     * rows show the hint only as a hint, so they return "".
     */
    public Bundle isEdit() {
        Bundle bundle = new Bundle();
        String name = editText.getText().toString().trim();
        String idCard = et_idCard.getText().toString().trim();
        String politicsStatus = tv_politicsStatus.getText().toString().trim();
        String contactWay = et_contactWay.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String company = et_company.getText().toString().trim();
        String positionPost = et_positionPost.getText().toString().trim();
        String positionPay = et_positionPay.getText().toString().trim();
        String responsibility = et_responsibility.getText().toString().trim();
        // The entry-date text becomes "time", and the positive-time row becomes "formalTime"
        // below; callers must use these keys rather than the row names.
        String time = timeTv.getText().toString().trim();
        String probationEndTime = tvContent_endOfProbation.getText().toString().trim();
        String formalTime = editText_positiveTime.getText().toString().trim();
        String sex = sexTv.getText().toString().trim();
        // Unlike the other values, the id type is not trimmed, so any leading or trailing spaces
        // stay in the Bundle.
        String idType = et_idType.getText().toString();
        String dateBirth = birthTv.getText().toString().trim();
        String marriage = maritalTv.getText().toString().trim();
        et_age.getText().toString().trim();
        String idflag = idflagTv.getText().toString().trim();
        String idStartTime = idCardStarTv.getText().toString().trim();
        String idEndTime = idCardEndTv.getText().toString().trim();
        String residenceAddress = et_location.getText().toString().trim();
        // This reads the label convert displayed, not the stored code: stored "1" comes back as
        // "本市城镇", an unknown code comes back as "", and an empty code comes back as the hint text.
        String householdCategory = natureTv.getText().toString().trim();
        String contractEndTime = contractEndTimeTv.getText().toString().trim();
        String payFormalTime = salaryPositiveTimeTv.getText().toString().trim();
        String bankOpen = et_bankOfDeposit.getText().toString().trim();
        String salaryCard = et_salaryCardNo.getText().toString().trim();
        String contractStartTime = contractStartTimeTv.getText().toString().trim();
        String nativePlace = et_nativePlace.getText().toString().trim();
        String nationality = et_nation.getText().toString().trim();
        // The order of the puts does not matter; each key is written once, so none overwrites
        // another.
        bundle.putString("idflag", idflag);
        bundle.putString("dateBirth", dateBirth);
        bundle.putString("marriage", marriage);
        bundle.putString("nationality", nationality);
        bundle.putString("idStartTime", idStartTime);
        bundle.putString("idEndTime", idEndTime);
        bundle.putString("contractStartTime", contractStartTime);
        bundle.putString("contractEndTime", contractEndTime);
        bundle.putString("bankOpen", bankOpen);
        bundle.putString("salaryCard", salaryCard);
        bundle.putString("householdCategory", householdCategory);
        bundle.putString("nativePlace", nativePlace);
        bundle.putString("residenceAddress", residenceAddress);
        bundle.putString("payFormalTime", payFormalTime);
        bundle.putString("name", name);
        bundle.putString("idType", idType);
        bundle.putString("idCard", idCard);
        bundle.putString("politicsStatus", politicsStatus);
        bundle.putString("contactWay", contactWay);
        bundle.putString("address", address);
        bundle.putString("company", company);
        bundle.putString("positionPost", positionPost);
        bundle.putString("positionPay", positionPay);
        bundle.putString("responsibility", responsibility);
        bundle.putString("time", time);
        bundle.putString("probationEndTime", probationEndTime);
        bundle.putString("formalTime", formalTime);
        bundle.putString("sex", sex);
        return bundle;
    }


    /**
     * Called per row by the adapter library; branches on the view type that the constructor
     * registered. Every branch sets the title from getTitleText and stores the row's value view in
     * its field, and so replaces the reference from any earlier bind of that type. Rows with
     * content get black (or grey) bold text. TextView rows without content show the hint as text,
     * and EditText rows without content show it as a hint.
     */
    @Override
    public void convert(BaseViewHolder helper, PersonalInformationAuditFirstBaseEntity item) {
        switch (helper.getItemViewType()) {
            // The name row shows getHintText, not getContentText, as its value. It is disabled and
            // grey, so the name cannot be edited here.
            case item_name:
                helper.setText(R.id.tv_title, item.getTitleText());
                editText = helper.getView(R.id.editText);
                editText.setText(item.getHintText());
                editText.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                editText.setEnabled(false);
                editText.getPaint().setFakeBoldText(true);

                break;
            // The sex row, like the other tv_content rows, is a display-only TextView; only the
            // text that convert sets reaches isEdit.
            case item_sex://性别
                helper.setText(R.id.tv_title, item.getTitleText());
                sexTv = helper.getView(R.id.tv_content);
                // Only non-empty content gets black, bold text. An empty value keeps the layout's
                // default colour and shows the hint as the text itself.
                if (!TextUtils.isEmpty(item.getContentText())) {
                    helper.setText(R.id.tv_content, item.getContentText());
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));
                    sexTv.getPaint().setFakeBoldText(true);
                } else {
                    // Because this uses setText, not setHint, isEdit later returns this hint
                    // string as the "sex" value.
                    helper.setText(R.id.tv_content, item.getHintText());
                }
                break;
            case item_birth://出生
                helper.setText(R.id.tv_title, item.getTitleText());
                birthTv = helper.getView(R.id.tv_content);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    helper.setText(R.id.tv_content, item.getContentText());
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));
                    birthTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }
                break;
            case item_age://年龄
                helper.setText(R.id.tv_title, item.getTitleText());
                et_age = helper.getView(R.id.editText);
                // Age is disabled, so although a 50-character filter and EditTextUtils setup are
                // applied below, the user never types into it.
                et_age.setEnabled(false);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_age.setText(item.getContentText());
                    et_age.getPaint().setFakeBoldText(true);
                }
                // Age is always grey, whether or not content is present, unlike editable rows that
                // keep the default colour.
                et_age.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                et_age.setHint(item.getHintText());
                et_age.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                EditTextUtils.setupInput(et_age);

                break;
            case item_politicsStatus:
                helper.setText(R.id.tv_title, item.getTitleText());
                tv_politicsStatus = helper.getView(R.id.tv_content);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    tv_politicsStatus.setText(item.getContentText());
                    tv_politicsStatus.getPaint().setFakeBoldText(true);
                    tv_politicsStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                } else {
                    tv_politicsStatus.setText(item.getHintText());
                }
                break;
            case item_marital://婚否
                helper.setText(R.id.tv_title, item.getTitleText());
                maritalTv = helper.getView(R.id.tv_content);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    maritalTv.setText(item.getContentText());
                    maritalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                    maritalTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }
                break;
            case item_nation://民族
                helper.setText(R.id.tv_title, item.getTitleText());
                // Nation is editable; its text, capped at 50 characters by the filter below, is
                // exported as "nationality".
                et_nation = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_nation.setText(item.getContentText());
                    et_nation.getPaint().setFakeBoldText(true);
                }
                et_nation.setHint(item.getHintText());
                // setFilters replaces any filters the layout defined, leaving only this
                // 50-character limit.
                et_nation.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                EditTextUtils.setupInput(et_nation);


                break;
            case item_idType://证件类型
                helper.setText(R.id.tv_title, item.getTitleText());
                et_idType = helper.getView(R.id.editText);
                // The id type shows content directly, even when empty, and is disabled and grey,
                // so the stored value is read back unchanged.
                et_idType.setText(item.getContentText());
                et_idType.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                et_idType.setEnabled(false);
                et_idType.getPaint().setFakeBoldText(true);
                break;
            case item_idflag:
                helper.setText(R.id.tv_title, item.getTitleText());
                // idflag follows the same content-or-hint rule as the other tv_content rows; its
                // displayed text is exported as "idflag".
                idflagTv = helper.getView(R.id.tv_content);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    helper.setText(R.id.tv_content, item.getContentText());
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));
                    idflagTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }
                break;
            case item_idCard://证件号码
                helper.setText(R.id.tv_title, item.getTitleText());
                // The id number is fixed and read-only: it is set even when empty, then disabled
                // and greyed like the id type.
                et_idCard = helper.getView(R.id.editText);
                et_idCard.setText(item.getContentText());
                et_idCard.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                et_idCard.setEnabled(false);
                et_idCard.getPaint().setFakeBoldText(true);
                break;
            case item_idCardStarttime://证件有效期
                helper.setText(R.id.tv_title, item.getTitleText());
                idCardStarTv = helper.getView(R.id.tv_content);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    helper.setText(R.id.tv_content, item.getContentText());
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));
                    idCardStarTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }
                break;
            case item_idCardEndTime:
                helper.setText(R.id.tv_title, item.getTitleText());
                // The end date gets the same bold content-or-hint treatment as the start date,
                // with one colour exception below.
                idCardEndTv = helper.getView(R.id.tv_content);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    helper.setText(R.id.tv_content, item.getContentText());
                    // Content equal to the literal 长期有效 is shown grey instead of black; any other
                    // non-empty end date is black. Both stay bold.
                    if(item.getContentText().equals("长期有效")){
                        helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_999999));
                    }else{
                        helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));
                    }
                    idCardEndTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }
                break;
            case item_contactWay://联系方式
                helper.setText(R.id.tv_title, item.getTitleText());
                et_contactWay = helper.getView(R.id.editText);
                // Like the name row, contact info shows getHintText as its value and is disabled
                // and grey, so isEdit returns that hint-based text as "contactWay".
                et_contactWay.setText(item.getHintText());
                et_contactWay.setEnabled(false);
                et_contactWay.getPaint().setFakeBoldText(true);
                et_contactWay.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

                break;
            case item_address://现居住地
                helper.setText(R.id.tv_title, item.getTitleText());
                et_address = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_address.setText(item.getContentText());
                    et_address.getPaint().setFakeBoldText(true);
                }
                et_address.setHint(item.getHintText());
                // Address text, current residence, native place and location are each limited to
                // 50 characters.
                et_address.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                EditTextUtils.setupInput(et_address);
                // Each time the address field gains focus, its whole text is cleared, so the
                // prefilled address is lost as soon as the user taps the field.
                et_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // Only the gain of focus clears; losing focus keeps whatever the user
                            // typed.
                            et_address.getText().clear();
                        }
                    }
                });
                break;
            case item_native_place://籍贯
                helper.setText(R.id.tv_title, item.getTitleText());
                et_nativePlace = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_nativePlace.setText(item.getContentText());
                    et_nativePlace.getPaint().setFakeBoldText(true);
                }
                et_nativePlace.setHint(item.getHintText());
                et_nativePlace.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                EditTextUtils.setupInput(et_nativePlace);
                break;
            case item_location://户口所在地
                helper.setText(R.id.tv_title, item.getTitleText());
                et_location = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_location.setText(item.getContentText());
                    et_location.getPaint().setFakeBoldText(true);
                }
                et_location.setHint(item.getHintText());
                et_location.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                EditTextUtils.setupInput(et_location);
                break;

            case item_nature://户口性质
                helper.setText(R.id.tv_title, item.getTitleText());
                // Household nature stores a numeric code but shows a label, so natureTv never
                // holds the raw code.
                natureTv = helper.getView(R.id.tv_content);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    String householdCategory = "";
                    // Turns the stored code into a display label. For example, "3" shows "外阜城镇".
                    // Any non-empty code other than "1" to "4" leaves householdCategory as "" and
                    // the row shows blank text.
                    switch (item.getContentText()) {
                        case "1":
                            householdCategory = "本市城镇";
                            break;
                        case "2":
                            householdCategory = "本市农业";
                            break;
                        case "3":
                            householdCategory = "外阜城镇";
                            break;
                        case "4":
                            householdCategory = "外阜农业";
                            break;
                    }


                    // The translated label, not getContentText, becomes the row text. For example,
                    // stored "2" shows and later exports "本市农业".
                    helper.setText(R.id.tv_content, householdCategory);
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));
                    natureTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }

                break;
            case item_company://工作单位
                helper.setText(R.id.tv_title, item.getTitleText());
                et_company = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_company.setText(item.getContentText());
                    et_company.getPaint().setFakeBoldText(true);
                }
                et_company.setHint(item.getHintText());
                // Company, position post, bank of deposit and salary card are limited to 20
                // characters; responsibility allows 200.
                et_company.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                EditTextUtils.setupInput(et_company);
                break;
            case item_entryTime://入职日期
                // The entry-date row fills its content before its title; the order has no effect,
                // since they are different views.
                timeTv = helper.getView(R.id.tv_content);

                if (!TextUtils.isEmpty(item.getContentText())) {
                    timeTv.setText(item.getContentText());
                    timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                    timeTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }

                helper.setText(R.id.tv_title, item.getTitleText());


                break;
            case item_contractStartTime://合同开始日期
                // Contract start date, like the end date, payroll positive time and probation end,
                // keeps the content-or-hint text that isEdit returns.
                contractStartTimeTv = helper.getView(R.id.tv_content);

                if (!TextUtils.isEmpty(item.getContentText())) {
                    contractStartTimeTv.setText(item.getContentText());
                    contractStartTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                    contractStartTimeTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }

                helper.setText(R.id.tv_title, item.getTitleText());

                break;
            case item_contractEndTime://合同截止日期
                contractEndTimeTv = helper.getView(R.id.tv_content);

                if (!TextUtils.isEmpty(item.getContentText())) {
                    contractEndTimeTv.setText(item.getContentText());
                    contractEndTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                    contractEndTimeTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }
                helper.setText(R.id.tv_title, item.getTitleText());

                break;
            case item_salaryPositiveTime://发薪转正时间
                salaryPositiveTimeTv = helper.getView(R.id.tv_content);

                if (!TextUtils.isEmpty(item.getContentText())) {
                    salaryPositiveTimeTv.setText(item.getContentText());
                    salaryPositiveTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                    salaryPositiveTimeTv.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }
                helper.setText(R.id.tv_title, item.getTitleText());

                break;
            case item_endOfProbation://试用期截止
                helper.setText(R.id.tv_title, item.getTitleText());
                // The probation end TextView follows the same rule: if empty, the hint string
                // itself is exported as "probationEndTime".
                tvContent_endOfProbation = helper.getView(R.id.tv_content);

                if (!TextUtils.isEmpty(item.getContentText())) {
                    tvContent_endOfProbation.setText(item.getContentText());
                    tvContent_endOfProbation.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                    tvContent_endOfProbation.getPaint().setFakeBoldText(true);
                } else {
                    helper.setText(R.id.tv_content, item.getHintText());
                }

                break;
            case item_positiveTime://正式日期下面的
                helper.setText(R.id.tv_title, item.getTitleText());
                // The positive-time row sets text only when content exists. It is always disabled,
                // grey and bold, so the user cannot change it.
                editText_positiveTime = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    editText_positiveTime.setText(item.getContentText());
                }
                editText_positiveTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                editText_positiveTime.setEnabled(false);
                editText_positiveTime.getPaint().setFakeBoldText(true);
                break;
            case item_positionPost://岗位
                helper.setText(R.id.tv_title, item.getTitleText());
                et_positionPost = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_positionPost.setText(item.getContentText());
                    et_positionPost.getPaint().setFakeBoldText(true);
                }
                et_positionPost.setHint(item.getHintText());
                et_positionPost.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                EditTextUtils.setupInput(et_positionPost);
                break;
            case item_positionPay:
                helper.setText(R.id.tv_title, item.getTitleText());
                // Position pay shows content in bold when present and falls back to the hint only
                // as a hint.
                et_positionPay = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_positionPay.setText(item.getContentText());
                    et_positionPay.getPaint().setFakeBoldText(true);
                }
                et_positionPay.setHint(item.getHintText());
                // Pay accepts digits only through the number input type, and no length filter is
                // set here. The value is still read as a string under "positionPay".
                et_positionPay.setInputType(InputType.TYPE_CLASS_NUMBER);
                EditTextUtils.setupInput(et_positionPay);
                break;
            case item_bankOfDeposit://开户行
                helper.setText(R.id.tv_title, item.getTitleText());
                et_bankOfDeposit = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_bankOfDeposit.setText(item.getContentText());
                    et_bankOfDeposit.getPaint().setFakeBoldText(true);
                }
                et_bankOfDeposit.setHint(item.getHintText());
                et_bankOfDeposit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                EditTextUtils.setupInput(et_bankOfDeposit);
                break;
            case item_salaryCardNo:
                helper.setText(R.id.tv_title, item.getTitleText());
                // The salary card row shows stored content in bold when present; otherwise its
                // hint shows as a real hint, so isEdit returns "".
                et_salaryCardNo = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_salaryCardNo.setText(item.getContentText());
                    et_salaryCardNo.getPaint().setFakeBoldText(true);
                }
                et_salaryCardNo.setHint(item.getHintText());
                et_salaryCardNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                // The card number is limited to 20 characters and uses the number input type, so
                // only digits can be typed.
                et_salaryCardNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                EditTextUtils.setupInput(et_salaryCardNo);
                break;

            case item_responsibility://岗位职责
                helper.setText(R.id.tv_title, item.getTitleText());
                // This row's layout is the only one whose R.id.editText is held as
                // EditTextWithScrollView, the type the et_responsibility field requires.
                et_responsibility = helper.getView(R.id.editText);
                if (!TextUtils.isEmpty(item.getContentText())) {
                    et_responsibility.setText(item.getContentText());
                    et_responsibility.getPaint().setFakeBoldText(true);
                }
                et_responsibility.setHint(item.getHintText());


                // A 200-character cap on the responsibility text, the largest limit in this
                // adapter, replaces any filters from the layout.
                et_responsibility.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                EditTextUtils.setupInput(et_responsibility);
                break;


        }
    }


}
