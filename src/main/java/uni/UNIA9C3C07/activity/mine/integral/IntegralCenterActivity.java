/*
 * Shows the user's points page. After ButterKnife binds the views, a logged-in user's page data is
 * fetched by pid, and showSuccessPage fills in the total, the signed-days text, a seven-column
 * sign grid and a list of open tasks. Tapping the sign button posts a sign-in request. On success
 * it fetches the page data again, so the same render path redraws everything. The total kept in
 * partnerSumIntegral is what the detail row hands to IntegralInfoActivity, and clicks from the
 * bound views all arrive in onViewClicked through the generated binding class.
 */
package uni.UNIA9C3C07.activity.mine.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.mine.IntegralCneterModel;
import com.pojo.mine.IntegralSingModel;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.za.lib.ui.kit.BaseActivity;

import app.session.UserSession;

import app.util2.ToastUtils;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uni.UNIA9C3C07.activity.home.RealNameSelectActivity;
import uni.UNIA9C3C07.adapter.mine.integral.IntegralCenterRecycAdapter;
import uni.UNIA9C3C07.adapter.mine.integral.IntegralTaskRecycAdapter;
import uni.UNIA9C3C07.ui.dialog.IntegralBottomShow;
import uni.UNIA9C3C07.ui.view.GridItemDecoration;

public class IntegralCenterActivity extends BaseActivity
{


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_info)
    public ImageView ivInfo;
    @BindView(R.id.tv_integralNumber)
    public TextView tvIntegralNumber;
    @BindView(R.id.tv_tv1)
    public TextView tvTv1;
    @BindView(R.id.activityIntegral_linearMx)
    public LinearLayout activityIntegralLinearMx;
    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.activityIntegral_tvDays)
    public TextView activityIntegralTvDays;
    @BindView(R.id.actvityIntegral_btnSign)
    public TextView actvityIntegralBtnSign;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerViewTask)
    public RecyclerView mRecyclerViewTask;


    /**
     * Total points from the latest page data; it stays 0 until a load succeeds and is passed on as
     * text when the detail row is tapped.
     */
    public int partnerSumIntegral;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_center);

        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout; every later method relies on these fields being set.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {

        // Without a logged-in user nothing is requested, so the page keeps the layout's default
        // content; loadData needs the session user for its pid.
        if(UserSession.getInstance().isLoggedIn()){
            loadData();
        }
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", UserSession.getInstance().getUser().getPid());
        // The request carries only the user's pid; a failure is ignored and leaves whatever is on
        // screen unchanged.
        ApiWrapper.getIntegralCenterData(this, map).subscribe(new BaseSubscriber<IntegralCneterModel>() {
            @Override
            public void onSuccess(BaseModel<IntegralCneterModel> result) {
                showSuccessPage(result.getData());

            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<IntegralCneterModel> result) {
            }
        });
    }

    /**
     * Runs after each successful load, including the reload after signing, so every text and both
     * adapters are rebuilt from the new data.
     */
    private void showSuccessPage(IntegralCneterModel data) {

        int integral = data.getIntegral();
        int authStatus = data.getAuthStatus();
        int signStatus = data.getSignStatus();
        // Only a signStatus of 1 disables and restyles the sign button; any other value leaves the
        // button as it is, and nothing here re-enables it.
        if(1 == signStatus){
            actvityIntegralBtnSign.setEnabled(false);
            actvityIntegralBtnSign.setBackgroundResource(R.drawable.shape_btn_unable);
            actvityIntegralBtnSign.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_ffffff));
            actvityIntegralBtnSign.setText("已签到");
        }
        partnerSumIntegral = data.getPartnerSumIntegral();

        tvIntegralNumber.setText(partnerSumIntegral + "");

        int partnerSumSignDay = data.getPartnerSumSignDay();

        // The days text is a prefix resource, the count and a suffix resource; for 5 days it reads
        // prefix + "5" + suffix.
        activityIntegralTvDays.setText(getString(com.tencent.live.R.string.mine_activity_integral_yqd) + partnerSumSignDay + getString(com.tencent.live.R.string.mine_activity_integral_day));

        List<IntegralCneterModel.IntegralListBean> integralList = data.getIntegralList();

        IntegralCenterRecycAdapter adapter = new IntegralCenterRecycAdapter(R.layout.layout_integral_center_item,integralList);

//将原点的数值传入进去
        adapter.setListData(partnerSumSignDay,signStatus);

        //set layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        // Seven cells per row; the grid adapter has already been given the day count and sign
        // status through setListData.
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);

        List<IntegralCneterModel.IntegralTaskDtosBean> integralTaskDtos = data.getIntegralTaskDtos();

        //使用新集合存放仅剩的item，其他中间过程丢弃
        List<IntegralCneterModel.IntegralTaskDtosBean> rawList = new ArrayList<>();

        // Keeps only tasks whose status is 1; for statuses [1, 0, 1] the first and third tasks are
        // kept, and the child-click positions below index into this filtered list.
        for (int i = 0; i < integralTaskDtos.size(); i++) {
            int status = integralTaskDtos.get(i).getStatus();
            if(1 == status){
                rawList.add(integralTaskDtos.get(i));
            }
        }

        for (int i = 0; i < rawList.size(); i++) {
            int id = rawList.get(i).getId();
            // Ids 1, 2 and 5 get a fixed icon; ids 3 and 4, and any other id, keep the image path
            // they arrived with.
            switch (id){
                case 1:
                    rawList.get(i).setImagePath(R.mipmap.activity_integral_smrz);
                    break;
                case 2:
                    rawList.get(i).setImagePath(R.mipmap.activity_integral_bdfr);
                    break;
                case 3:
                    break;
                case 4:

                    break;
                case 5:
                    rawList.get(i).setImagePath(R.mipmap.activity_integral_kxdtl);
                    break;
            }

        }

        //set layout manager
        mRecyclerViewTask.setLayoutManager(new LinearLayoutManager(this));
        IntegralTaskRecycAdapter adapterTask = new IntegralTaskRecycAdapter(R.layout.layout_integral_task_item,rawList);
        // This method runs again after a sign-in reload, so the decoration is added only when none
        // is present, which keeps spacing from stacking.
        if (mRecyclerViewTask.getItemDecorationCount() == 0) {
            mRecyclerViewTask.addItemDecoration(new GridItemDecoration(this, 1));
        }
        mRecyclerViewTask.setAdapter(adapterTask);

        adapterTask.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapterTask.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position refers to the rawList of this render, which is the adapter's list; only
                // task id 1 reacts, by opening the real-name selection page.
                int id = rawList.get(position).getId();

                if(1 == id){
                    //实名认证
                    RealNameSelectActivity.start(IntegralCenterActivity.this);

                }

            }
        });


    }

    private void initView() {

    }




    /**
     * Opens the page with no extras; all content comes from the network load.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, IntegralCenterActivity.class);
        context.startActivity(intent);
    }




    /**
     * The generated binding routes each listed view here; tv_integralNumber and
     * activityIntegral_tvDays are wired but their cases do nothing.
     */
    @OnClick({R.id.frame_back, R.id.frame_tips, R.id.tv_integralNumber, R.id.activityIntegral_linearMx, R.id.activityIntegral_tvDays, R.id.actvityIntegral_btnSign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame_back:
                finish();
                break;
            case R.id.frame_tips:
                //提示框
                IntegralBottomShow integralBottomShow = new IntegralBottomShow();
                integralBottomShow.show(getSupportFragmentManager(),"");

                break;
            case R.id.tv_integralNumber:

                break;
            case R.id.activityIntegral_linearMx:
                // Passes the stored total as a string, so 120 becomes "120", which
                // IntegralInfoActivity shows as is.
                IntegralInfoActivity.start(this,partnerSumIntegral + "");
                //积分明细
                break;
            case R.id.activityIntegral_tvDays:

                break;
            case R.id.actvityIntegral_btnSign:

                loadSignData();

                break;
        }
    }

    /**
     * 签到
     */
    private void loadSignData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", UserSession.getInstance().getUser().getPid());
        // Sign-in request keyed by pid; on failure the server message is shown as a toast and the
        // button stays enabled.
        ApiWrapper.getIntegral(this, map).subscribe(new BaseSubscriber<IntegralSingModel>() {
            @Override
            public void onSuccess(BaseModel<IntegralSingModel> result) {
                //签到成功

                loadData();

                // loadData is asynchronous, so these lines run before the reload returns; if it
                // reports signStatus 1, showSuccessPage then applies its own disabled styling over
                // this one.
                actvityIntegralBtnSign.setEnabled(false);
                actvityIntegralBtnSign.setBackgroundResource(R.drawable.shape_btn_signed);
                actvityIntegralBtnSign.setTextColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_888888));
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<IntegralSingModel> result) {
                ToastUtils.show(msg);
            }
        });
    }


}
