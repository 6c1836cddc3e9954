/*
 * Runs an attendance clock-in screen: a map shows the user's position, a clock ticks on from the
 * server's time of day, the user may type a reason of up to 100 characters, and a photo is taken
 * before submitting. Coordinates come from a sticky GetCityInfoEvent or from the map's location
 * layer and are kept in latitude and longitude. The photo arrives as a sticky GetBitmapEvent, its
 * saved path goes into filePaths, and only then does buttonAddress get a click handler. Submitting
 * uploads filePaths and posts the first returned URL with the coordinates, reason, address and
 * user details to the clock-in API, closing the screen on success.
 */
package uni.UNIA9C3C07.activity.attendance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.pojo.NullModel;
import com.pojo.attendanc.GetBitmapEvent;
import com.pojo.attendanc.GetCityInfoEvent;
import com.pojo.attendanc.NumberSecondsBean;
import com.tencent.live.R;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.utils.ImageLoader.ImageLoadConfig;
import cyretec.utils.ImageLoader.ImageLoader;

import lib.settings.core.SettingsNavigator;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import app.config2.AppConfig;
import app.callback.ResultCallback;
import app.util2.ClickThrottle;
import app.util2.DeviceUtils;
import app.util2.ExtraUtils;
import app.util2.ImageFileUtils;
import app.util2.SoftKeyBoardListener;
import app.util2.LocationService;
import app.util2.ToastUtils;
import app.upload.CosUploadManager;
import app.dialog2.SkipDialog;

import java.io.File;
import java.util.ArrayList;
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

//考勤打卡
public class ClockInActivity extends BaseActivity implements AMap.OnMyLocationChangeListener, AMapLocationListener, View.OnClickListener {
    @BindView(R.id.etReason)
    public EditText etReason;
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    @BindView(R.id.buttonAddress)
    public Button buttonAddress;
    @BindView(R.id.rlRotview)
    public LinearLayout rlRotview;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvCurrentTime)
    public TextView tvCurrentTime;
    @BindView(R.id.ivPhotograph)
    public ImageView ivPhotograph;
    @BindView(R.id.imgDelete)
    public ImageView imgDelete;
    @BindView(R.id.textAddress)
    public TextView textAddress;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivFinish)
    public ImageView ivFinish;

    public MapView map;
    public AMap aMap;
    /**
     * Written by getLocationInfo and by every onMyLocationChange fix, and read for camera moves
     * and for the submitted clockInLat; until one of those runs it is the default 0.0.
     */
    public double latitude;//纬度
    public double longitude;//经度
    /**
     * Created on the first startLocation call only, so repeated submits reuse one instance;
     * onDestroy stops it if it exists.
     */
    public LocationService locationUtil;
    /**
     * Despite its name this holds seconds of the day, 0 to 86399. initView seeds it from the
     * device clock, requestData replaces it with the server's value, and runnable advances it by
     * one each tick.
     */
    public int millisecond;//秒
    /**
     * year, month and day are filled only from the server response in requestData and are used
     * just to build the tvDate text.
     */
    public int year;
    public int month;
    public int day;
    public String username;//用户名
    public String companyName;//公司名
    public String departmentName;//部门名
    public String companyId;//公司id

    /**
     * Created while the activity is constructed on the main thread, so runnable and its redraws of
     * tvCurrentTime run on the UI thread.
     */
    public Handler handler = new Handler();
    /**
     * Starts as the intent extra and is replaced by any sticky event with code 1;
     * requestLocationPermission starts a fresh location request only when this is still null.
     */
    public GetCityInfoEvent mGetCityInfoEvent;

    /**
     * Only index 0 is ever shown, opened or deleted, and only the first URL returned by the upload
     * is submitted.
     */
    public List<String> filePaths = new ArrayList<>();//照片


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in);
        // The post only queues runnable; it runs after onCreate returns, by which time ButterKnife
        // has bound tvCurrentTime.
        handler.post(runnable);

        ButterKnife.bind(this);  //绑定初始化注解框架
        mGetCityInfoEvent = (GetCityInfoEvent) ExtraUtils.getExtra(this, "mGetCityInfoEvent");
        //获取地图控件引用
        map = findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState) ，实现地图生命周期管理
        map.onCreate(savedInstanceState);
        // 初始化地图控制器对象
        if (map != null) {
            aMap = map.getMap();
            // Caps zoom at 20; the camera moves in this class use 15 and 17, below that cap.
            aMap.setMaxZoomLevel(20);
        }
        // Registering delivers any sticky GetCityInfoEvent at once, which then replaces the extra
        // read above and moves the map, so it comes after the map controller is set.
        EventBus.getDefault().register(this);//注册EventBus
        username = getIntent().getStringExtra("username");
        companyName = getIntent().getStringExtra("companyName");
        departmentName = getIntent().getStringExtra("departmentName");
        companyId = getIntent().getStringExtra("companyId");
        // initView and initListener both touch views bound above, and initListener also uses aMap,
        // which is set only when the map view was found.
        initView();
        initListener();
        // Asked once here; a return from settings asks again in onActivityResult only when location
        // is then on, so leaving it off does not reopen settings.
        requestLocationPermission();//获取权限
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the server time and date are fetched again after returning
        // from settings or the camera.
        requestData();
        // Reapplies the location style and turns the location layer on at each resume, which is
        // what makes onMyLocationChange receive fixes.
        setUpMap();
    }

    private void initListener() {
        // Each fix from the map's location layer overwrites latitude and longitude, so the
        // submitted position is the latest one reported.
        aMap.setOnMyLocationChangeListener(this);
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = 100;
                // The counter shows the length before trimming, so it can read 101/100 for a
                // moment before the text is cut back and the watcher runs again.
                int number = s.length();
                tvNumber.setText(number + "/100");
                int selectionStart = etReason.getSelectionStart();
                int selectionEnd = etReason.getSelectionEnd();
                // Example: with 100 characters and the cursor at the end, typing one more gives
                // number 101 and selectionStart 101, so delete(100, 101) removes the character
                // just typed and the cursor is put back at 100.
                if (number > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    etReason.setText(s);
                    etReason.setSelection(tempSelection);
                }
            }
        });
    }

    //接收Eventbus传值
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLocationInfo(GetCityInfoEvent event) {
        // Events whose code is not 1 are ignored and leave the current address, coordinates and
        // camera unchanged.
        if (event.getCode() == 1) {
            mGetCityInfoEvent = event;
            latitude = event.getLatitude();
            longitude = event.getLongitude();
            String address = event.getAddress();
            textAddress.setText(address);
            // Zoom 15 here, a wider view than the 17 used by the location button and the
            // permission callback.
            changeCamera(
                    CameraUpdateFactory.newCameraPosition(new CameraPosition(
                            new LatLng(latitude, longitude), 15f, 0, 0)), null, false);
        }
    }

    //初始化数据
    private void initView() {
        tvTitle.setText("打卡");
        LocalDateTime mLocalDateTime = LocalDateTime.now();
        String currentTime = mLocalDateTime.toString("HH:mm:ss");
        tvCurrentTime.setText(currentTime);
        // The first tick of runnable continues from this device time until requestData replaces it
        // with the server's seconds.
        millisecond = mLocalDateTime.get(DateTimeFieldType.secondOfDay());
        filePaths.clear();
        // Hides the submit button while the keyboard is up so it does not sit over the input, and
        // brings it back after it closes.
        SoftKeyBoardListener.register(this, new SoftKeyBoardListener.KeyBoardListener() {
            @Override
            public void keyBoardShow(int height) {
                if (buttonAddress.getVisibility() == View.VISIBLE) {//处于可见状态时改变为不可见状态
                    buttonAddress.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                Handler hander = new Handler();
                // The 50 ms delay lets the keyboard finish hiding before the button is shown
                // again; the GONE check avoids touching it when nothing was hidden.
                hander.postDelayed(() -> {
                    if (buttonAddress.getVisibility() == View.GONE) {
                        buttonAddress.setVisibility(View.VISIBLE);
                    }
                }, 50);

            }
        });

        //输入框内滑动时禁止父布局拦截触摸事件
        etReason.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent from taking the gesture so the text box scrolls itself;
                // returning false still lets the EditText handle the touch.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }


    @OnClick({R.id.ivRefresh, R.id.ivClose, R.id.ivLocation, R.id.ivPhotograph, R.id.imgDelete, R.id.ivFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.ivRefresh:
                reload();
                break;
            case R.id.ivClose:
                // Only the close icon sets result code 1002 before finishing; ivFinish and a
                // successful clock-in finish without setting one.
                setResult(1002);
                finish();
                break;
            //返回自己位置
            case R.id.ivLocation:
                // Recentres at zoom 17 on the stored coordinates; if no fix or event has arrived
                // yet both are 0.0.
                changeCamera(
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                new LatLng(latitude, longitude), 17, 0, 0)), null, false);
                break;
            //打开照片
            case R.id.ivPhotograph:
                // With a photo present, tapping opens it full size; without one it asks for camera
                // and storage permissions and then opens the camera.
                if (filePaths.size() >= 1) {
                    ShowImageActivity.LoadedShow(this, filePaths.get(0),"clockInImg","2");
                } else {
                    requestPermission();//获取权限
                }
                break;
            //清除打卡照片
            case R.id.imgDelete:
                // Removes the only photo, so filePaths is empty again and the camera icon returns.
                // setClickable(false) disables the button; the next photo event calls
                // setOnClickListener, which makes it clickable again.
                filePaths.remove(filePaths.get(0));
                imgDelete.setVisibility(View.GONE);
                buttonAddress.setBackgroundResource(R.drawable.circle_rect_white);
                buttonAddress.setClickable(false);
                ivPhotograph.setImageResource(R.mipmap.ic_camera);
                break;
            default:
                break;
        }
    }

    //点击事件实现
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAddress:
                // A second tap within the throttle window is dropped so the upload and clock-in
                // are not started twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The location request is not awaited; requestDetermineClock later sends whatever
                // latitude and longitude hold when the upload finishes.
                startLocation();
                requestCos();
                break;
            default:
                break;
        }
    }

    // 调用Amap对camera的更新接口
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback, boolean isAnim) {
        // Every caller in this class passes false, so the camera jumps without the 1000 ms
        // animation.
        if (isAnim) {//true 时启用地图自定义动画
            aMap.animateCamera(update, 1000, callback);
        } else {
            aMap.moveCamera(update);
        }
    }

    private void startLocation() {
        if (locationUtil == null) {
            locationUtil = new LocationService(this);
        }
        locationUtil.startLocation();
    }

    // 弹出考勤打卡对话框
    private void reload() {
        SkipDialog dialog = new SkipDialog(mContext, R.style.MyDialogStyleBottom);
        dialog.setDialogData("考勤打卡", R.mipmap.icon_chonggouweizhi, 22);
        dialog.show();
    }

    /**
     * Called from onResume, so the date label and the ticking clock are reset to server time each
     * time the screen comes back.
     */
    private void requestData() {
        //显示
        _uiObject.showLoading();
        ApiWrapper.getSeconds( this).subscribe(new BaseSubscriber<NumberSecondsBean>() {
            @Override
            public void onSuccess(BaseModel<NumberSecondsBean> baseBean) {
                //隐藏
                _uiObject.hideLoading();
                NumberSecondsBean mNumberSecondsBean = baseBean.getData();
                millisecond = mNumberSecondsBean.getSeconds();
                year = mNumberSecondsBean.getYear();
                month = mNumberSecondsBean.getMonth();
                day = mNumberSecondsBean.getDay();
                tvDate.setText(year + "年" + month + "月" + day + "日");
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<NumberSecondsBean> baseModel) {
                //隐藏
                _uiObject.hideLoading();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * The loading indicator shown in requestCos stays up through the upload and this call, and is
     * hidden in both callbacks here.
     */
    private void requestDetermineClock(String picture) {
        Map<String, Object> params = new HashMap<>();
        params.put("clockInLat", latitude);
        params.put("clockInLon", longitude);
        params.put("clockInRemark", etReason.getText().toString());//备注
        params.put("name", username);//用户名称
        params.put("clockInType", 2);//打卡类型
        params.put("clockInImg", picture);//照片路径
        // The address sent is whatever textAddress currently shows, set from the event or the
        // permission callback.
        params.put("clockInAddress", textAddress.getText().toString());//地址
        params.put("equipmentId", DeviceUtils.getDeviceId(this));//设备唯一性标识
        params.put("pid", UserSession.getInstance().getUser().getPid());
        params.put("phone", UserSession.getInstance().getUser().getPhone());
        params.put("company", companyName);//公司名称
        params.put("department", departmentName);//部门名称
        params.put("companyId", companyId);//公司id
        ApiWrapper.getDetermineClock(this, params).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> baseBean) {
                //隐藏
                _uiObject.hideLoading();
                ToastUtils.showToast("打卡成功");
                // Closing on success ends the clock ticks and the location request through
                // onDestroy.
                finish();
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<NullModel> baseModel) {
                //隐藏
                _uiObject.hideLoading();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    // 请求定位权限
    private void requestLocationPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // Four outcomes: granted with GPS on and no event starts locating; granted
                        // with GPS on and an event shows its address; granted with GPS off opens
                        // location settings; denied opens settings through SettingsNavigator. Both
                        // settings screens use request code 1001, which onActivityResult checks.
                        if (allGranted) {
                            if (LocationService.isGpsEnabled(ClockInActivity.this)) {
                                if (mGetCityInfoEvent == null) {
                                    startLocation();
                                } else if (mGetCityInfoEvent!=null){
                                    textAddress.setText(mGetCityInfoEvent.getAddress());
                                    // The camera uses the latitude and longitude fields rather
                                    // than the event's own coordinates; those fields are filled
                                    // only by the sticky event or by map fixes, not by the intent
                                    // extra.
                                    changeCamera(
                                            CameraUpdateFactory.newCameraPosition(new CameraPosition(
                                                    new LatLng(latitude, longitude), 17, 0, 0)), null, false);
                                }
                            } else {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 1001);
                            }
                        } else {
                            SettingsNavigator.with(ClockInActivity.this)
                                    .startForResult(1001);
                        }
                    }
                });
    }

    //获取权限请求
    private void requestPermission() {
        // All three permissions must be granted before CustomCameraActivity opens; the photo comes
        // back later through getBitmapnInfo, not through an activity result.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) { // 回调结果为全部允许
                            Intent intent = new Intent(ClockInActivity.this, CustomCameraActivity.class);
                            startActivity(intent);
                        } else { // 回调结果为存在未允许的权限
                            ToastUtils.showToast("此功能需要相机存储权限，请在设置-应用-示例应用中开启!");
                        }
                    }
                });
    }

    private void setUpMap() {
        // 隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.interval(1000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.weizhi));//设置定位蓝点的Icon图标方法
        // Both colours have alpha 0, so the accuracy circle around the location icon is invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色、填充颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 144, 253));//设置定位蓝点精度圆圈的边框颜色、填充颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Turning the layer on is what starts the fixes delivered to onMyLocationChange.
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Asks again only if the user actually granted location and turned GPS on while in
        // settings; otherwise nothing more happens.
        if (requestCode == 1001 && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && LocationService.isGpsEnabled(this)) {
            // 定位权限通过
            requestLocationPermission();
        }
    }

    // 地图定位成功后的回调
    @Override
    public void onMyLocationChange(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    //定位回调监听
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 moves the camera, to zoom 17; this callback does not update latitude
        // or longitude.
        if (amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                LatLng curLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(curLatlng, 17f));
            } else {
                //ErrCode是错误码，errInfo是错误信息
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
            }
        }
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String format = "HH:mm:ss";
            LocalDateTime mLocalDateTime = LocalDateTime.now();
            // Takes today's date with the stored second of day and adds one second. Example: 3600
            // gives 01:00:01 and stores 3601; 86399 rolls into the next day, shows 00:00:00 and
            // stores 0.
            mLocalDateTime = mLocalDateTime.withField(DateTimeFieldType.secondOfDay(), millisecond).plusSeconds(1);
            millisecond = mLocalDateTime.get(DateTimeFieldType.secondOfDay());
            String currentTime = mLocalDateTime.toString(format);
            tvCurrentTime.setText(currentTime);
            // Schedules itself again, so the clock keeps ticking about once a second until
            // onDestroy removes it.
            handler.postDelayed(runnable, 1000);
        }
    };

    //图片上传请求
    private void requestCos() {
        //显示
        _uiObject.showLoading();
        // Uploads every path in filePaths; both callbacks move to the UI thread before touching
        // views or the loading indicator.
        CosUploadManager.getInstance().uploadFilesWithType(this, filePaths, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                ClockInActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result list is treated as a failed upload, so no clock-in
                        // request is sent.
                        if (data.size() > 0) {
                            String picture = data.get(0);
                            requestDetermineClock(picture);
                        } else {
                            ToastUtils.showToast("上传失败");
                            _uiObject.hideLoading();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String failMsg) {
                ClockInActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("上传失败");
                        _uiObject.hideLoading();
                    }
                });
            }
        }, 1);
    }

    // 接收照片
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBitmapnInfo(GetBitmapEvent mGetBitmapEvent) {
        // Sticky, so a photo posted while this screen was not registered is delivered on
        // registration. The bitmap is rotated by the angle read for the generated file name, saved
        // at quality 100 under the cache directory and its path appended.
        Bitmap bitmap = mGetBitmapEvent.getBitmap();
        String imgname = "temp_image" + System.currentTimeMillis() + ".jpg";
        int angle = ImageFileUtils.getImageDegree(imgname);
        Bitmap bmpImg = ImageFileUtils.rotateBitmap(angle, bitmap);//旋转角度
        File filePhoto = ImageFileUtils.saveBitmap(bmpImg, AppConfig.cacheDir, imgname, 100);
        filePaths.add(filePhoto.getAbsolutePath());
        ImageLoadConfig config = ImageLoader.getImageLoadConfig(R.mipmap.icon_tuxiangjiazaizhong, 1);
        // Loads the first stored path, so a later photo would be added to the list without
        // changing the image shown.
        ImageLoader.load(ivPhotograph, filePaths.get(0), 8, config);
        // A saved file enables the submit button and gives it this activity as click handler;
        // otherwise the button stays white and unclickable.
        if (filePhoto != null) {
            imgDelete.setVisibility(View.VISIBLE);
            buttonAddress.setBackgroundResource(R.drawable.circle_rect_blue_);
            buttonAddress.setOnClickListener(this);
        } else {
            imgDelete.setVisibility(View.GONE);
            buttonAddress.setBackgroundResource(R.drawable.circle_rect_white);
            buttonAddress.setClickable(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down it hides the keyboard when isShouldHideInput says the touch calls for
        // it, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and count as handled if it consumes them; otherwise
        // the activity's own dispatch runs.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map has to be destroyed with the activity; EventBus is unregistered, the clock
        // stopped and the wait for a location fix ended afterwards.
        if(map!=null){
            //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            map.onDestroy();
        }
        EventBus.getDefault().unregister(this);//反注册EventBus
        handler.removeCallbacks(runnable);
        if (locationUtil != null) {
            locationUtil.stopLocation();
        }
    }
}
