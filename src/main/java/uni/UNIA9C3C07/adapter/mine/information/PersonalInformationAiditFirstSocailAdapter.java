/*
 * Binds the social-insurance part of the form as three rows: a first-payment date in a text view,
 * a year/month pair of edit fields, and a horizontal photo strip driven by a nested
 * SocailPhotoAddAdapter. The strip and this adapter share filePaths, where the string "add" at
 * index 0 marks the add button while fewer than five photos are held. Adding a photo goes through
 * a bottom dialog to the activity's requestPermission, and updata writes new paths back. isEdit()
 * reads the bound views and the list, so every row must be bound first.
 */
package uni.UNIA9C3C07.adapter.mine.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.mine.PersonalInformationAuditFirstBaseEntity;
import com.pojo.mine.StaffInfoModel;
import com.tencent.live.R;

import app.util2.EditTextUtils;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.activity.live.ShowImageActivity;
import uni.UNIA9C3C07.activity.mine.personalInformation.PersonalInformationAuditFirstActivity;
import uni.UNIA9C3C07.iface.CallBackListener;
import uni.UNIA9C3C07.ui.dialog.PhotoBottomShow;

public class PersonalInformationAiditFirstSocailAdapter extends BaseMultiItemQuickAdapter<PersonalInformationAuditFirstBaseEntity, BaseViewHolder> {

    public final int item_socail_start = 0;
    public final int item_socail_time = 1;
    public final int item_socail_photo = 2;
    public EditText et_year;
    public EditText et_month;
    public TextView tvSocalStart;
    public boolean isEdit=false;
    /**
     * The same list object is handed to the photo adapter when it is built, so changes here
     * followed by notifyDataSetChanged on that adapter are what refresh the strip. It is created
     * as an ArrayList, which the cast in isEdit relies on.
     */
    public List<String> filePaths = new ArrayList<>();
    public SocailPhotoAddAdapter adapter;
    public FragmentManager fragmentManager;
    public PersonalInformationAuditFirstActivity activity;

    public PersonalInformationAiditFirstSocailAdapter(List<PersonalInformationAuditFirstBaseEntity> data, FragmentManager fragmentManager, PersonalInformationAuditFirstActivity activity){
        super(data);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        addItemType(item_socail_start, R.layout.item_socail_start);
        addItemType(item_socail_time, R.layout.item_selectbirthday);
        addItemType(item_socail_photo, R.layout.item_socail_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalInformationAuditFirstBaseEntity item) {
        switch (helper.getItemViewType()){
            case item_socail_start://第一次社保缴纳时间
                helper.setText(R.id.tv_title,item.getTitleText());
                tvSocalStart = helper.getView(R.id.tv_content);
                if (!TextUtils.isEmpty(item.getContentText())){
                    helper.setText(R.id.tv_content,item.getContentText());
                    // With content the text turns black and bold; without it the hint is written
                    // into the same view, and isEdit later reads that view.
                    helper.setTextColor(R.id.tv_content,ContextCompat.getColor(mContext,R.color.color_000000));
                    tvSocalStart.getPaint().setFakeBoldText(true);
                }else {
                    helper.setText(R.id.tv_content,item.getHintText());
                }
                break;
            case item_socail_time://承认缴纳时间
                helper.setText(R.id.tv_title,item.getTitleText());
                et_year = helper.getView(R.id.et_year);
                et_month = helper.getView(R.id.et_month);
                // Content is expected as "year-month": for example "3-6" fills year 3 and month 6.
                // It must contain a '-' for split[1] to exist, and any value containing "null" is
                // skipped.
                if (!TextUtils.isEmpty(item.getContentText()) && !item.getContentText().contains("null")){
                    String[] split = item.getContentText().split("-");
                    helper.setText(R.id.et_year,split[0]);
                    helper.setText(R.id.et_month,split[1]);
                    helper.setTextColor(R.id.et_year,ContextCompat.getColor(mContext,R.color.color_000000));
                    helper.setTextColor(R.id.et_month,ContextCompat.getColor(mContext,R.color.color_000000));
                    et_year.getPaint().setFakeBoldText(true);
                    et_month.getPaint().setFakeBoldText(true);
                }
                EditTextUtils.setCursorToEnd(et_year);
                EditTextUtils.setCursorToEnd(et_month);
                break;
            case item_socail_photo://承认服务时长
                helper.setText(R.id.tv_title,item.getTitleText());
                RecyclerView recycler = helper.getView(R.id.recycler);
                // Each bind rebuilds filePaths and a new photo adapter from the entity's paths, so
                // earlier list changes are cleared.
                initData(recycler,item.getPahts());
                break;
        }
    }

    public Bundle  isEdit(){
        Bundle bundle = new Bundle();
        String socialPayStartTimeText = tvSocalStart.getText().toString().trim();
        String yearText = et_year.getText().toString().trim();
        String monthText = et_month.getText().toString().trim();
        bundle.putString("socialPayStartTime",socialPayStartTimeText);
        bundle.putString("socialPayYear",yearText);
        bundle.putString("socialPayMonth",monthText);
        bundle.putStringArrayList("files", (ArrayList<String>) filePaths);

        // A start time is required, then at least one of year or month, then at least one real
        // photo. So ["add","p1"] passes, ["add"] alone fails, and five paths with no marker pass.
        if (!TextUtils.isEmpty(socialPayStartTimeText)){
            if (TextUtils.isEmpty(yearText)&& TextUtils.isEmpty(monthText)){
                isEdit = false;
            }else if (filePaths.contains("add")){
                if (filePaths.size()>1){
                    isEdit = true;
                }else {
                    isEdit = false;
                }
            }else if(filePaths.size()>0){
                isEdit = true;
            }else{
                isEdit = false;
            }
        }else {
            isEdit = false;
        }

        bundle.putBoolean("isEdit",isEdit);
        return bundle;
    }

    private void initData(RecyclerView mRecyclerView, List<StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto> pahts) {
        // Refills from the DTO paths and puts the "add" marker first only below five photos. Three
        // paths give ["add",p1,p2,p3], while five give no marker, which caps the strip at five.
        filePaths.clear();
        for (StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto p : pahts){
            filePaths.add(p.getPath());
        }
        if (filePaths.size()<5){
            filePaths.add(0,"add");
        }
        adapter = new SocailPhotoAddAdapter(R.layout.item_socail, filePaths);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        //监听
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_delete://删除照片
                        // A strip lacks the marker only when it is full, so after a delete the
                        // marker goes back at index 0: five photos minus one becomes "add" plus
                        // four.
                        filePaths.remove(position);
                        if (!filePaths.contains("add")){
                            filePaths.add(0,"add");
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.addView://添加照片
                        // The condition is false only for a full strip of five with no marker.
                        // Only position 0, where the marker sits, opens the chooser.
                        if (filePaths.contains("add")||(!filePaths.contains("add") && filePaths.size()!=5)){
                            if (position==0){//加号
                                showChooseDialog(fragmentManager);
                            }
                        }
                        break;
                    case R.id.iv_photo://查看照片
                        // Tapping the marker's image also opens the chooser; any other entry opens
                        // a preview of its path.
                        if ("add".equals(filePaths.get(position))) showChooseDialog(fragmentManager); else
                        ShowImageActivity.show(mContext,filePaths.get(position));
                        break;
                }
            }
        });
    }

    private void showChooseDialog(FragmentManager fragmentManager) {
        PhotoBottomShow photoBottomShow = new PhotoBottomShow();
        photoBottomShow.setCallBackListener(new CallBackListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // Hands the chosen option, 0 and the shared list to the activity's
                // requestPermission.
                activity.requestPermission(data,0,filePaths);
            }
        });
        photoBottomShow.show(fragmentManager,"123");
    }

    /**
     * Replaces the list contents in place, so the object stays shared with the photo adapter, then
     * refreshes it. The photo row must already be bound so that adapter is not null.
     */
    public void updata(List<String> paths){
        filePaths.clear();
        filePaths.addAll(paths);
        adapter.notifyDataSetChanged();
    }

}
