/*
 * Binds three contact rows (name, relation, contact way) that share one edit layout, and keeps
 * each row's EditText in a field as it is bound. The row's view type decides which field is filled
 * and which length limit applies. isEdit() later reads those three fields back, so it can only run
 * after all three rows have been bound; until then the fields are null.
 */
package uni.UNIA9C3C07.adapter.mine.information;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.mine.PersonalInformationAuditFirstBaseEntity;
import com.tencent.live.R;

import app.util2.EditTextUtils;

import java.util.List;

public class PersonalInformationAiditFirstContactAdapter extends BaseMultiItemQuickAdapter<PersonalInformationAuditFirstBaseEntity, BaseViewHolder> {


    /**
     * These values must match the item type each entity reports, because convert switches on the
     * view type they register.
     */
    public final int item_name_contact = 0;
    public final int item_relation_contact = 1;
    public final int item_contactWay_contact = 2;
    public EditText et_name;
    public EditText et_relation;
    public EditText et_contactWay;
    public EditText editText;

    public boolean isEdit=false;
    public PersonalInformationAiditFirstContactAdapter(List<PersonalInformationAuditFirstBaseEntity> data){
        super(data);
        addItemType(item_name_contact, R.layout.item_personalinformationauditfirstedit);
        addItemType(item_relation_contact, R.layout.item_personalinformationauditfirstedit);
        addItemType(item_contactWay_contact, R.layout.item_personalinformationauditfirstedit);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalInformationAuditFirstBaseEntity item) {
        switch (helper.getItemViewType()){
            case item_name_contact:
                helper.setText(R.id.tv_title,item.getTitleText());
                et_name = helper.getView(R.id.et_content);
                // Text and bold are applied only when the entity has content; with none, the hint
                // set below is what shows.
                if (!TextUtils.isEmpty(item.getContentText())){
                    et_name.setText(item.getContentText());
                    et_name.getPaint().setFakeBoldText(true);
                }
                et_name.setHint(item.getHintText());
                // Caps the name at 10 characters; the relation row uses the same limit and the
                // contact-way row allows 11.
                et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                // Comes after setText so the cursor lands after any prefilled text.
                EditTextUtils.setCursorToEnd(et_name);

                break;
            case item_relation_contact:
                helper.setText(R.id.tv_title,item.getTitleText());
                et_relation = helper.getView(R.id.et_content);
                if (!TextUtils.isEmpty(item.getContentText())){
                    et_relation.setText(item.getContentText());
                    et_relation.getPaint().setFakeBoldText(true);
                }
                et_relation.setHint(item.getHintText());
                et_relation.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                EditTextUtils.setCursorToEnd(et_relation);
                break;
            case item_contactWay_contact:
                helper.setText(R.id.tv_title,item.getTitleText());
                et_contactWay = helper.getView(R.id.et_content);
                if (!TextUtils.isEmpty(item.getContentText())){
                    et_contactWay.setText(item.getContentText());
                    et_contactWay.getPaint().setFakeBoldText(true);
                }
                et_contactWay.setHint(item.getHintText());
                et_contactWay.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                EditTextUtils.setCursorToEnd(et_contactWay);
                // Limits the keyboard to digits, alongside the 11-character limit.
                et_contactWay.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    /**
     * Collects the trimmed values under the keys the caller reads and flags whether all three are
     * filled. For example, name "A", relation "  " and phone "138" give isEdit false, because the
     * relation trims to empty.
     */
    public Bundle  isEdit(){
        Bundle bundle = new Bundle();
        String name = et_name.getText().toString().trim();
        String relation = et_relation.getText().toString().trim();
        String contactWay = et_contactWay.getText().toString().trim();
        bundle.putString("emergencyName",name);
        bundle.putString("relation",relation);
        bundle.putString("emergencyPhone",contactWay);
        if (TextUtils.isEmpty(name)||TextUtils.isEmpty(relation)||TextUtils.isEmpty(contactWay)){
            isEdit = false;
        }else {
            isEdit = true;
        }
        bundle.putBoolean("isEdit",isEdit);
        return bundle;
    }

}
