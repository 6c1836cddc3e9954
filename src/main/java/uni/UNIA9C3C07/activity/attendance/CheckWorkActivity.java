/*
 * Shows the attendance screen: a clock that ticks once per second from a seconds-of-day counter,
 * the user's name, company and department, the current address, and the latest clock-in record.
 * onCreate binds the views, registers for location events, fetches company info and requests the
 * location permission. The permission result sets locationFlag and switches the layout between the
 * clock-in state and the cannot-locate state. Each onResume fetches a seconds count and date,
 * which resets the counter and then loads the latest record, whose display depends on
 * locationFlag. Tapping the clock-in tile opens ClockInActivity for a result, and a matching
 * result closes this screen.
 */
package uni.UNIA9C3C07.activity.attendance;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pojo.attendanc.AllCompanyByStaffBean;
import com.pojo.attendanc.ClockInRecordBean;
import com.pojo.attendanc.GetCityInfoEvent;
import com.pojo.attendanc.NumberSecondsBean;
import com.solvefen.R;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.utils.ImageLoader.ImageLoadConfig;
import cyretec.utils.ImageLoader.ImageLoader;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import lib.settings.core.SettingsNavigator;

import app.util2.LocationService;
import app.util2.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTimeFieldType;
import org.joda.time.LocalDateTime;

import uni.UNIA9C3C07.activity.live.ShowImageActivity;

import app.session.UserSession;
import app.dialog2.SkipDialog;

/**
 * 考勤
 */
public class CheckWorkActivity extends BaseActivity implements View.OnClickListener {
    @BindView(com.tencent.live.R.id.ivFinish)
    public ImageView ivFinish;
    @BindView(com.tencent.live.R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvPositioning)
    public TextView tvPositioning;
    @BindView(R.id.tvToSet)
    public TextView tvToSet;
    @BindView(R.id.rlLocationAddress)
    public RelativeLayout rlLocationAddress;
    /**
     * Read from the user session in initView and passed to ClockInActivity as an extra.
     */
    public String username;
    @BindView(R.id.llRecord)
    public RelativeLayout llRecord;
    @BindView(R.id.rlClock)
    public RelativeLayout rlClock;
    public LocationService locationUtil;
    @BindView(com.tencent.qcloud.tuikit.tuisearch.R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvDesign)
    public TextView tvDesign;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    public String departmentName;//部门名称
    public String companyName;//单位名称
    /**
     * Stays null until allCompanyByStaff succeeds with a non-empty list, so a clock-in opened
     * before then receives null company extras.
     */
    public String companyId;//单位ID
    public String clockInDateTime;//打卡日期+时间
    public String clockInImg;//打卡图片地址
    @BindView(R.id.rlClockType)
    public RelativeLayout rlClockType;
    @BindView(R.id.rlClockTime)
    public RelativeLayout rlClockTime;
    @BindView(R.id.tvClock)
    public TextView tvClock;
    @BindView(R.id.tvClockTimeValue)
    public TextView tvClockTimeValue;
    @BindView(R.id.tvPunchLocationValue)
    public TextView tvPunchLocationValue;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(com.tencent.live.R.id.viewPager)
    public View viewPager;
    /**
     * String form of the latest record's clock-in type, passed to ShowImageActivity together with
     * the image URL.
     */
    public String clockInType;
    //1：已授权且GPS已开启；2：无法定位
    public int locationFlag = 0;
    public int year;
    public int month;
    public int day;
    /**
     * Holds a seconds-of-day count (0 to 86399). initView seeds it, requestData replaces it, and
     * each run of the runnable advances it by one.
     */
    public int millisecond;
    /**
     * Reused by onClick for whichever screen is being opened.
     */
    public Intent intent;
    /**
     * Bound to the thread that creates the activity, so the runnable's text updates run on that
     * thread.
     */
    public Handler handler = new Handler();
    public Runnable runnable = new Runnable() {
        // 每隔1秒刷新时间
        @Override
        public void run() {
            // 获取当前时间
            LocalDateTime now = LocalDateTime.now();
            // Replaces the time of day with the counter value, so the display follows the counter
            // rather than the device clock; a counter of 3600 gives 01:00:00 before the increment.
            LocalDateTime secondOfDay = now.withField(DateTimeFieldType.secondOfDay(), millisecond);
            // Adding one second and reading secondOfDay back wraps at midnight: 86399 becomes 0
            // and shows 00:00:00.
            LocalDateTime plusSeconds = secondOfDay.plusSeconds(1);
            millisecond = plusSeconds.get(DateTimeFieldType.secondOfDay());
            String time = plusSeconds.toString("HH:mm:ss");
            tvTime.setText(time);
            // Reschedules itself every second until onDestroy removes it from the handler.
            handler.postDelayed(this, 1000);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_work);
        // Must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // Registering before initView starts the location request means a sticky GetCityInfoEvent
        // that was already posted is delivered at once.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        // Starts the tick; its first run adds one second to the value initView set.
        handler.post(runnable);
    }

    private void initListener() {
        tvToSet.setOnClickListener(this);
        rlClock.setOnClickListener(this);
        image.setOnClickListener(this);
    }

    /**
     * 初始化View
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initView() {
        tvTitle.setText("考勤");
        //获取用户名
        username = UserSession.getInstance().getUser().getUsername();
        if (!TextUtils.isEmpty(username)) {
            tvName.setText(username);
        }
        //获取当前时间
        LocalDateTime now = LocalDateTime.now();
        String time = now.toString("HH:mm:ss");
        tvTime.setText(time);
        // Seeds the counter from the device clock until requestData replaces it; 08:30:15 gives
        // 8*3600 + 30*60 + 15 = 30615.
        millisecond = now.get(DateTimeFieldType.secondOfDay());
        Log.d("TAG", "millisecond: " + millisecond);
        allCompanyByStaff();
        //申请动态定位权限
        requestLocationPermission();
    }


    /**
     * Opened from tvRecord; shows a SkipDialog with a fixed title, background image and size
     * argument.
     */
    private void reload() {
        SkipDialog dialog = new SkipDialog(mContext, R.style.DialogTheme);
        dialog.setDialogData("考勤打卡", R.mipmap.bg_h5, 22);
        dialog.show();
    }

    @OnClick({com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, R.id.tvRecord, com.tencent.live.R.id.ivFinish, R.id.tvPositioning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ivClose and ivFinish fall through to the same finish().
            case com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose:
            case com.tencent.live.R.id.ivFinish:
                finish();
                break;
            case R.id.tvRecord:
                reload();
                break;
            case R.id.tvPositioning:
                //重新定位
                tvLocation.setText("定位中...");
                // Asks again, which re-runs the GPS check and the layout switch in the permission
                // callback.
                requestLocationPermission();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from ClockInActivity or a settings screen refreshes
        // the counter and the latest record.
        requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is both the request code used for ClockInActivity and the result code it must
        // return for this screen to close.
        if (requestCode == 1002 && resultCode == 1002) {
            finish();
        }
        // Checked after every result, including the 1001 settings requests from tvToSet, so a
        // permission granted there re-applies the location layout.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //同意了权限
            requestLocationPermission();
        }
    }

    /**
     * 获取当前时间
     */
    private void requestData() {
        ApiWrapper.getSeconds(this).subscribe(new BaseSubscriber<NumberSecondsBean>() {
            @Override
            public void onSuccess(BaseModel<NumberSecondsBean> response) {
                NumberSecondsBean data = response.getData();
                // The runnable reads the fetched count on its next tick, so the display jumps to
                // it within a second.
                millisecond = data.getSeconds();
                Log.d("TAG", "requst Data : millisecond: " + millisecond);
                year = data.getYear();
                month = data.getMonth();
                day = data.getDay();
                // The latest record is fetched only after this call succeeds; on failure a toast
                // is shown and the record view is left as it was.
                clockInRecord();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NumberSecondsBean> baseModel) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 获取城市
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLocationInfo(GetCityInfoEvent getCityInfoEvent) {
        // Only code 1 updates the address; other codes leave the current text, such as 定位中...
        // after a retry.
        if (getCityInfoEvent.getCode() == 1) {
            String data = getCityInfoEvent.getAddress();
            tvLocation.setText(data);
        }

    }

    /**
     * 申请动态定位权限
     */
    private void requestLocationPermission() {
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            // Permission alone is not enough: GPS must also be on for state 1.
                            if (LocationService.isGpsEnabled(CheckWorkActivity.this)) {
                                locationFlag = 1;
                                rlLocationAddress.setVisibility(View.VISIBLE);
                                tvPositioning.setVisibility(View.VISIBLE);
                                rlClockType.setVisibility(View.GONE);
                                rlClockTime.setBackground(getResources().getDrawable(R.mipmap.clock_in));
                                // The clock-in tile gets its click listener only in this branch.
                                rlClockTime.setOnClickListener(CheckWorkActivity.this);
                                startLocation();
                            } else {
                                // GPS is off: state 2 hides the address and record areas and shows
                                // the cannot-clock-in background.
                                locationFlag = 2;
                                rlLocationAddress.setVisibility(View.GONE);
                                tvPositioning.setVisibility(View.GONE);
                                rlClockType.setVisibility(View.VISIBLE);
                                llRecord.setVisibility(View.GONE);
                                viewPager.setVisibility(View.GONE);
                                rlClockTime.setBackground(getResources().getDrawable(R.mipmap.no_clock_in));
                            }
                        } else {
                            // Permission denied gets the same state 2 layout as GPS being off.
                            locationFlag = 2;
                            rlLocationAddress.setVisibility(View.GONE);
                            tvPositioning.setVisibility(View.GONE);
                            rlClockType.setVisibility(View.VISIBLE);
                            llRecord.setVisibility(View.GONE);
                            viewPager.setVisibility(View.GONE);
                            rlClockTime.setBackground(getResources().getDrawable(R.mipmap.no_clock_in));
                        }
                    }
                });
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Created on first use and reused by later retries, so onDestroy has a single instance to
        // stop.
        if (locationUtil == null) {
            locationUtil = new LocationService(this);
        }
        locationUtil.startLocation();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlClockTime:
                intent = new Intent(this, ClockInActivity.class);
                intent.putExtra("username", username);
                intent.putExtra("departmentName", departmentName);
                intent.putExtra("companyName", companyName);
                intent.putExtra("companyId", companyId);
                startActivityForResult(intent, 1002);
                break;
            case R.id.rlClock:
                intent = new Intent(this, ClockRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tvToSet:
                // Location settings come first: while GPS is off, the permission check is skipped;
                // both paths return through onActivityResult with 1001.
                if (!LocationService.isGpsEnabled(CheckWorkActivity.this)) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1001);
                    break;
                }
                if (!PermissionX.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    SettingsNavigator.with(this).startForResult(1001);
                }
                break;
            case R.id.image:
                // The image opens full screen only after a record with an image URL has been
                // loaded.
                if (!TextUtils.isEmpty(clockInImg)) {
                    ShowImageActivity.LoadedShow(this, clockInImg, "clockInImg", clockInType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询员工所处公司基本信息
     */
    private void allCompanyByStaff() {
        // Both callbacks hide the loading indicator, so it stays up until the request finishes.
        _uiObject.showLoading();
        Map<String, Object> param = new HashMap<>();
        BigDecimal pid = UserSession.getInstance().getUser().getPid();
        // pid is sent as the string form of the BigDecimal.
        param.put("pid", pid.toString());
        ApiWrapper.getCompanyByStaff(this, param).subscribe(new BaseSubscriber<AllCompanyByStaffBean>() {
            @Override
            public void onSuccess(BaseModel<AllCompanyByStaffBean> response) {
                _uiObject.hideLoading();
                AllCompanyByStaffBean data = response.getData();
                if (data == null || data.getCompanyDtoList() == null || data.getCompanyDtoList().isEmpty()) {
                    return;
                }
                // Only the first company in the list is used. A missing or empty list leaves
                // the company fields unset.
                companyName = data.getCompanyDtoList().get(0).getCompanyName();
                departmentName = data.getCompanyDtoList().get(0).getDepartmentName();
                companyId = data.getCompanyDtoList().get(0).getCompanyId();
                if (!TextUtils.isEmpty(companyName)) {
                    tvAddress.setText(companyName);
                }
                if (!TextUtils.isEmpty(departmentName)) {
                    tvDesign.setText(departmentName);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<AllCompanyByStaffBean> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 就近原则查询打卡记录
     */
    private void clockInRecord() {
        Map<String, Object> param = new HashMap<>();
        BigDecimal pid = UserSession.getInstance().getUser().getPid();
        param.put("pid", pid.toString());
        // The subscriber's fields hold the latest response for the duration of this request only.
        ApiWrapper.getLatestClockIn(this, param).subscribe(new BaseSubscriber<ClockInRecordBean.RecordsBean.ClockInMessageListBean>() {
            public ClockInRecordBean.RecordsBean.ClockInMessageListBean record;
            public String clockInAddress;

            @Override
            public void onSuccess(BaseModel<ClockInRecordBean.RecordsBean.ClockInMessageListBean> response) {
                record = response.getData();
                // The record is shown only in state 1; if the permission callback has not run yet,
                // locationFlag is still 0 and the last branch applies.
                if (record != null && locationFlag == 1) {
                    clockInDateTime = record.getClockInTime();//打卡日期+时间
                    clockInAddress = record.getClockInAddress();//打卡地址
                    clockInImg = record.getClockInImg();
                    int clockInTypes = record.getClockInType();
                    clockInType = String.valueOf(clockInTypes);
                    llRecord.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(clockInDateTime)) {
                        tvClockTimeValue.setText(clockInDateTime);
                    }
                    if (!TextUtils.isEmpty(clockInAddress)) {
                        tvPunchLocationValue.setText(clockInAddress);
                    }
                    if (!TextUtils.isEmpty(clockInImg)) {
                        ImageLoadConfig config = ImageLoader.getImageLoadConfig(R.mipmap.ic_location_above_in, 1);
                        ImageLoader.load(image, clockInImg, 8, config);
                    }
                } else if (locationFlag == 2) {
                    viewPager.setVisibility(View.GONE);
                } else {
                    // Reached in state 1 with no record, or before any location state is set: the
                    // placeholder takes the record's place.
                    llRecord.setVisibility(View.GONE);
                    viewPager.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<ClockInRecordBean.RecordsBean.ClockInMessageListBean> baseModel) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick so it does not keep writing to the views of a destroyed activity.
        handler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
        // locationUtil is null if location was never started, because GPS or permission was
        // unavailable.
        if (locationUtil != null) {
            locationUtil.stopLocation();
        }
    }
}
