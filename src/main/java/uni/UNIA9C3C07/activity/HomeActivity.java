/*
 * Hosts the app's four-tab main screen and routes tab changes, push events and shared files to the
 * home, contacts, messages and mine fragments. onCreate registers with EventBus and the session,
 * checks the app version when a user is logged in, builds the navigation bar from parallel title
 * and icon arrays plus the fragment list, and starts listening for unread-count broadcasts. IM
 * login runs through getUserSign and then imLogin, and is triggered from onResume, tab taps and
 * the "IM_LOGIN_IN" event; isLoggingIn keeps a single attempt in flight. A file shared into the
 * app is resolved to a path by receiveActionSend and forwarded either at once or after IM login
 * succeeds. onDestroy undoes the registrations made at creation.
 */
package uni.UNIA9C3C07.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.next.easynavigation.view.EasyNavigationBar;
import com.pojo.home.OAPushMessageBean;
import com.pojo.home.PushMessageBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live.R;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIForwardSelectActivity;
import com.solvefen.UpdateManager;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.sys.AppVersionModel;

import app.config2.AppConfig;
import app.util2.ToastUtils;
import app.util2.UnreadCountManager;
import app.util2.AppUtils;
import app.log2.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import platform.analytics.core.Analytics;

import uni.client.activity.login.LoginActivity;
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;
import uni.UNIA9C3C07.application.SystemApplication;
import uni.UNIA9C3C07.fragment.homepage.AdressBookFragmennt;
import uni.UNIA9C3C07.fragment.homepage.HomeFragment;
import uni.UNIA9C3C07.fragment.homepage.HomeMineFragment;
import uni.UNIA9C3C07.fragment.homepage.MessageFragment;

import app.session.UserSession;
import app.dialog2.UpdateDialog;
import app.imagepicker.ImagePicker;

public class HomeActivity extends BaseActivity {

    public static final String TAG = "HomeActivity";
    public UpdateDialog mDialog;
    /**
     * realNameStatus is only stored and returned by its accessors here; fileUrl keeps the last
     * shared file path so a later successful IM login can still forward it.
     */
    public String realNameStatus, fileUrl;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means no press yet.
     */
    public long firstTime = 0;
    /**
     * lastPosition is the last tab the tab listener treated as current, and the messages tab (2)
     * is never stored in it; appletsType holds the skipType extra of the latest new intent, 0 when
     * absent.
     */
    public int lastPosition = 0, appletsType;

    /**
     * Titles and both icon arrays are parallel by index and must match the order of the fragments
     * list built in onCreate: home, contacts, messages, mine.
     */
    public String[] tabText = {"首页", "通讯录", "    消息    ", "我的"};
    public int[] normalIcon = {R.mipmap.homepages, R.mipmap.addresslistpage,
            R.mipmap.homefreightquotation, R.mipmap.mine};
    public int[] selectIcon = {R.mipmap.homepagethree, R.mipmap.addresslisttwo,
            R.mipmap.homefreightquotes, R.mipmap.minethree};
    public List<Fragment> fragments = null;
    public HomeMineFragment homeMineFragment = null;
    public HomeFragment homePageFragment = null;
    public AdressBookFragmennt adressBookFragment = null;
    public MessageFragment homeMessageFragment = null;
    public Intent skipIntent = null;
    public ImagePicker dialog;
    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.navigationBar)
    public EasyNavigationBar navigationBar;

    /**
     * Order matters here: the layout is set before binding, EventBus and the session hold this
     * activity before any event can arrive, and the fragments exist before the navigation bar is
     * built from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        UpdateManager.startDownloadService(this);
        // This must follow setContentView, because binding looks up navigationBar in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registered before the IM_LOGIN_IN post at the end of onCreate, so that post reaches
        // Event on this same activity.
        EventBus.getDefault().register(this);
        // Exposes this instance through the session; onDestroy clears it only if it still points
        // here.
        UserSession.getInstance().setHomeActivity(this);
        // The version check and analytics sign-in need a logged-in user; otherwise the login
        // screen opens as the root of a new task, clearing this one.
        if (UserSession.getInstance().isLoggedIn()) {
            requestVersionInfo(mContext);
            Analytics.signIn(UserSession.getInstance().getUser().getPid().toString());
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        homeMineFragment = new HomeMineFragment();
        adressBookFragment = new AdressBookFragmennt();
        homePageFragment = new HomeFragment();
        homeMessageFragment = getMessageFragment();
        // List order fixes each fragment's tab position (0 home, 1 contacts, 2 messages, 3 mine),
        // which changeRed, setMessagePoint and onRestoreInstanceState depend on.
        fragments = new ArrayList<>();
        fragments.add(homePageFragment);
        fragments.add(adressBookFragment);
        fragments.add(homeMessageFragment);
        fragments.add(homeMineFragment);

       // The title array, both icon arrays and the fragment list are consumed together, so their
       // lengths and order must agree.
       navigationBar
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .normalTextColor(ContextCompat.getColor(this, R.color.color_666666))//文字正常颜色
                .selectTextColor(ContextCompat.getColor(this, R.color.color_0279FF))//文字选中颜色
                .tabTextTop(10)
                .msgPointLeft(-15)
                .msgPointTop(-12)
                .msgPointTextSize(11)
                .msgPointSize(18)
                .tabTextSize(8)
                .iconSize(18f)
                .navigationHeight(26f)
                .canScroll(false)
                .lineHeight(3)
                .lineColor(Color.parseColor("#e5e5e5"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    // Every tap first requests IM login if IM is not logged in, and the rest runs
                    // only when the tapped tab differs from lastPosition. Example: from home (0),
                    // tapping messages (2) calls changeUI, keeps lastPosition 0, closes the video
                    // and calls getUserSign; tapping home next matches 0, so nothing reloads,
                    // while tapping messages again repeats the work.
                    @Override
                    public boolean onTabSelectEvent(View v, int position) {
                        if (!TUILogin.isUserLogined()){
                            EventBus.getDefault().post("IM_LOGIN_IN");
                        }
                        if (lastPosition != position) {
                            changeUI();
                            if (position != 2) lastPosition = position;
                            // The home video is closed on every real tab change, including a
                            // switch back to home, where case 0 reloads it.
                            getHomePageFragment().closeVideo();
                            if (UserSession.getInstance().isLoggedIn()) {
                                // On the home tab, a face status of 1 skips the extra real-name
                                // load, and any other value triggers it.
                                int key_is_real_filter = UserSession.getInstance().getUser().getFaceRealStatus();
                                switch (position) {
                                    case 0: // 首页
                                        Analytics.onEvent("szzz_frist_page");
                                        getHomePageFragment().loadVideoData();
                                        getHomePageFragment().loadData();
                                        if (1 != key_is_real_filter) {
                                            getHomePageFragment().loadRealData();
                                        }
                                        break;
                                    case 1: // 通讯录
                                        Analytics.onEvent("szzz_address_book");
                                        getAdressBookFragmennt().initView();
                                        break;
                                    case 2: // 消息
                                        Analytics.onEvent("szzz_message");
                                        getUserSign();
                                        break;
                                    case 3: // 我的
                                        Analytics.onEvent("szzz_my");
                                        getHomeMineFragment().initView();
                                        break;
                                }
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View v, int position) {
                        return false;
                    }
                })
                .setOnTabLoadListener(new EasyNavigationBar.OnTabLoadListener() {
                    @Override
                    public void onTabLoadCompleteEvent() {

                    }
                })
                .build();
        // The receiver writes badges to navigationBar, so it is registered only after the bar is
        // built.
        initUnreadCountReceiver();
        imNoticePush();
        // A file shared at launch is forwarded at once when IM is logged in; otherwise IM login is
        // requested, and the success path in imLogin forwards fileUrl.
        fileUrl = receiveActionSend(getIntent());
        if (TUILogin.isUserLogined()) {
            if (!TextUtils.isEmpty(fileUrl)){
                Intent intent = new Intent(this, TUIForwardSelectActivity.class);
                intent.putExtra("fileUrl",fileUrl);
                startActivity(intent);
            }
        }else {
            EventBus.getDefault().post("IM_LOGIN_IN");
        }
    }

    /**
     * Asks the server for the grey flag on each real tab change and passes it to changeUI(boolean)
     * and setGrey; on failure nothing changes.
     */
    public void changeUI() {
        ApiWrapper.isGrey(HomeActivity.this).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onSuccess(BaseModel<Boolean> data) {
                changeUI(data.getData());
                setGrey(data.getData());
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<Boolean> errorData) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState,
                                    PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * setIntent comes first so that imNoticePush and any later getIntent call act on this new
     * intent rather than the launch one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            imNoticePush();
            // A missing skipType gives 0, which matches no case; the listed codes open the loading
            // activity with that same code, and 8888 opens login and finishes this screen.
            appletsType = intent.getIntExtra("skipType", 0);
            switch (appletsType) {
                case 7:
                case 8:
                case 10:
                case 12:
                case 16:
                case 21:
                case 22:
                    skipIntent = new Intent(this, WeeklyMagazineLoadingActivity.class);
                    skipIntent.putExtra("skipType", appletsType);
                    startActivity(skipIntent);
                    break;
                case 8888:
                    skipIntent = new Intent(this, LoginActivity.class);
                    startActivity(skipIntent);
                    finish();
                    break;
            }

            // Applies the same share handling as onCreate to the new intent.
            fileUrl = receiveActionSend(intent);
            if (TUILogin.isUserLogined()) {
                if (!TextUtils.isEmpty(fileUrl)){
                    Intent FIntent = new Intent(this, TUIForwardSelectActivity.class);
                    FIntent.putExtra("fileUrl",fileUrl);
                    startActivity(FIntent);
                }
            }else {
                EventBus.getDefault().post("IM_LOGIN_IN");
            }
        }
    }

    /**
     * These lazy getters return the current field and construct a fragment only when it is null;
     * onRestoreInstanceState can repoint the fields to restored fragments.
     */
    public HomeFragment getHomePageFragment() {
        if (homePageFragment == null) {
            homePageFragment = new HomeFragment();
        }
        return homePageFragment;
    }

    public HomeMineFragment getHomeMineFragment() {
        if (homeMineFragment == null) {
            homeMineFragment = new HomeMineFragment();
        }
        return homeMineFragment;
    }

    public AdressBookFragmennt getAdressBookFragmennt() {
        if (adressBookFragment == null) {
            adressBookFragment = new AdressBookFragmennt();
        }
        return adressBookFragment;
    }

    public MessageFragment getMessageFragment() {
        if (homeMessageFragment == null) {
            homeMessageFragment = new MessageFragment();
        }
        return homeMessageFragment;
    }

    /**
     * Index 2 is the messages tab in the list built in onCreate.
     */
    public void setMessagePoint(boolean show) {
        navigationBar.setHintPoint(2, show);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        context.startActivity(starter);
    }

    /**
     * NEW_TASK together with CLEAR_TASK discards the current task, so this screen becomes its
     * root.
     */
    public static void startIndex(Context context) {
        Intent starter = new Intent(context, HomeActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    /**
     * Stores position as an int extra under the caller's key; onNewIntent reads only the skipType
     * key.
     */
    public static void start(Context context, String key, int position) {
        Intent starter = new Intent(context, HomeActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(key, position);
        context.startActivity(starter);
    }

    /**
     * Results are forwarded only to the mine fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getHomeMineFragment().onActivityResult(requestCode, resultCode, data);
    }

    public BroadcastReceiver unreadCountReceiver;

    /**
     * The receiver is kept in a field so onDestroy can unregister it. A broadcast carrying the
     * count extra updates the messages badge: a count of 3 sets 3 on tab 2, and 0 passes false
     * with 0. A broadcast with only the type extra refreshes the message list instead.
     */
    private void initUnreadCountReceiver() {
        // 用LocalBroadcastManager注册接收器，收到消息总未读数广播后改变页签上的label
        unreadCountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("unread_count_extra")){
                    int unReadCount = intent.getIntExtra("unread_count_extra", 0);
                    if (unReadCount > 0) {
                        changeRed(true, unReadCount);
                    } else {
                        changeRed(false, unReadCount);
                    }
                }else if (intent.hasExtra("unread_count_type")){
                    getMessageFragment().updateMessage();
                }
            }
        };
        IntentFilter unreadCountFilter = new IntentFilter();
        unreadCountFilter.addAction("conversation_unread_count_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(unreadCountReceiver, unreadCountFilter);
    }

    /**
     * Writes the count to the messages badge at index 2, then sets the badge color.
     */
    public void changeRed(boolean show, int count) {
        navigationBar.setMsgPointCount(2, count);
        navigationBar.msgPointColor(Color.parseColor("#ff3e33"));
    }

    /**
     * Like changeRed, but for a tab index chosen by the caller.
     */
    public void changeRedOA(int index, int count) {
        navigationBar.setMsgPointCount(index, count);
        navigationBar.msgPointColor(Color.parseColor("#ff3e33"));
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    /**
     * Stores the server's version record in the session before checkVersionUpdate compares it; a
     * failed request or an exception while subscribing leads to no update prompt.
     */
    private void requestVersionInfo(Context context) {
        try {
            ApiWrapper.getVersionData(HomeActivity.this).subscribe(new BaseSubscriber<AppVersionModel>() {
                @Override
                public void onSuccess(BaseModel<AppVersionModel> data) {
                    UserSession.getInstance().setAppVersion(data.getData());
                    checkVersionUpdate();
                }
                @Override
                public void onFailure(Throwable e, int code, String msg, BaseModel<AppVersionModel> errorData) {

                }
            });
        } catch (Exception e) { }
    }

    /**
     * Compares the server version with the installed versionName, and a positive compareVersion
     * result counts as the server being newer. In that case setForeUpdata("1") marks the record
     * before the dialog shows, and a null server record skips the check.
     */
    private void checkVersionUpdate() {
        try {
            String currentVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            if (UserSession.getInstance().getAppVersion() != null && AppUtils.compareVersion(UserSession.getInstance().getAppVersion().getVersion(), currentVersion) > 0) {
                UserSession.getInstance().getAppVersion().setForeUpdata("1");
                showVersionUpdateDialog();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built once, with the version record present at that time, and reused on later
     * calls.
     */
    private void showVersionUpdateDialog() {
        if (mDialog == null) {
            mDialog = new UpdateDialog(mContext, UserSession.getInstance().getAppVersion(), R.style.CustomDialog2, null);
        }
        mDialog.showDialog();
    }

    /**
     * Selects a tab from code, records it as lastPosition and refreshes the mine fragment whatever
     * the position.
     */
    public void selectTab(int position) {
        navigationBar.selectTab(position, false);
        lastPosition = position;
        homeMineFragment.initView();
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - firstTime > 2000) {
            ToastUtils.show(getString(R.string.press_again_to_exit) + getString(com.umeng.umzid.R.string.app_name));
            firstTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * After recreation, the fragment manager restores the tab fragments under pager tags, so the
     * fields are repointed to those instances. Positions 0, 2, 3 and 1 map to home, messages, mine
     * and contacts, as in the list built in onCreate.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Fragment fragmentFirst = getSupportFragmentManager().findFragmentByTag(makeFragmentName(navigationBar.getViewPager().getId(), 0));
        if (fragmentFirst != null) {
            homePageFragment = (HomeFragment) fragmentFirst;
        }

        Fragment fragmentSecond = getSupportFragmentManager().findFragmentByTag(makeFragmentName(navigationBar.getViewPager().getId(), 2));
        if (fragmentSecond != null) {
            homeMessageFragment = (MessageFragment) fragmentSecond;
        }
        Fragment fragmentThree = getSupportFragmentManager().findFragmentByTag(makeFragmentName(navigationBar.getViewPager().getId(), 3));
        if (fragmentThree != null) {
            homeMineFragment = (HomeMineFragment) fragmentThree;
        }
        Fragment fragmentFour = getSupportFragmentManager().findFragmentByTag(makeFragmentName(navigationBar.getViewPager().getId(), 1));
        if (fragmentFour != null) {
            adressBookFragment = (AdressBookFragmennt) fragmentFour;
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Builds the tag format FragmentPagerAdapter uses for pager fragments: viewId 100 and id 2
     * give "android:switcher:100:2".
     */
    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Forwarded only to the home fragment held in the field.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        homePageFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Dispatches push messages on the main thread by type: c1 hands the message to the home
     * fragment, c2 and O1 reload home data, O5 refreshes messages, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(PushMessageBean messageBean) {
        String type = messageBean.getType();
        if ("c1".equals(type)) {
            getHomePageFragment().setData(messageBean);
        }else if ("c2".equals(type)){
            getHomePageFragment().loadData();
        }else if ("O1".equals(type)){
            getHomePageFragment().loadData();
        }else if ("O5".equals(type)){
            getMessageFragment().updateMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(OAPushMessageBean messageBean) {
    }

    public static String oaToken ;

    /**
     * Undoes the receiver, EventBus and session registrations from onCreate; the identity check
     * keeps an older instance's destroy from clearing a newer instance in the session.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unreadCountReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(unreadCountReceiver);
        }
        EventBus.getDefault().unregister(this);
        if (UserSession.getInstance().getHomeActivity() == this) {
            UserSession.getInstance().setHomeActivity(null);
        }
    }

    /**
     * Handles string events on the main thread: IM_LOGIN_IN starts IM login,
     * PERSONAL_CERTIFICATION_SELECT_TABLE switches to the mine tab and records 3 so the tab
     * listener treats it as current, and UPDATEMINE only refreshes mine. IM_LOGIN_SUCC and
     * IM_LOGIN_FAIL, which imLogin posts, match no case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        switch (msg) {
            case "IM_LOGIN_IN":// IM登录
                getUserSign();
                break;
            case "PERSONAL_CERTIFICATION_SELECT_TABLE":
                if (navigationBar != null){
                    navigationBar.selectTab(3, false);
                }
                lastPosition = 3;
                getHomeMineFragment().initView();
                break;
            case "UPDATEMINE":
                getHomeMineFragment().initView();
                break;
        }
    }

    /**
     * Each resume retries IM login, and getUserSign returns early when it is not needed.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserSign();
    }

    /**
     * Set when a signature request starts and cleared on request failure, an empty signature, or
     * either IM login callback, so overlapping triggers from onResume, tab taps and events start
     * one attempt.
     */
    public boolean isLoggingIn = false;    //是否正在登录中

    /**
     * IM登录
     */
    private void getUserSign() {
        // The guards run in order, and no app session, an IM session already logged in, or a login
        // in progress each return before any request.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (TUILogin.isUserLogined()) {
            return;
        }
        if (isLoggingIn) {
            //若正在登录中，则不进行登录操作
            return;
        }

        isLoggingIn = true;
        Map<String, Object> params = new HashMap<>();
        params.put("appId", 1);
        // The pid is both the key for the signature request and the IM user id that imLogin passes
        // to TUILogin.
        params.put("pid", UserSession.getInstance().getUser().getPid().toString());
        ApiWrapper.getUserSign(mContext, params).subscribe(new BaseSubscriber<String>() {

            @Override
            public void onSuccess(BaseModel<String> data) {
                // A non-empty signature is stored on the user before imLogin, which reads it back
                // from there.
                if (!TextUtils.isEmpty(data.getData())) {
                    UserSession.getInstance().getUser().setUserSig(data.getData());
                    imLogin();
                } else {
                    isLoggingIn = false;
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> errorData) {
                isLoggingIn = false;
                ToastUtils.show(msg);
            }
        });
    }

    private void imLogin() {
        if (UserSession.getInstance().getUser() == null) {
            return;
        }

        //更新IM自己的资料
        TUIChatConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(UserSession.getInstance().getUser().getHeardUrl());
        TUIChatConfigs.getConfigs().getGeneralConfig().setUserNickname(UserSession.getInstance().getUser().getUsername());


        // Logs into IM with the config code, the pid and the signature stored by getUserSign.
        TUILogin.login(getApplication(), AppConfig.configCode,
                UserSession.getInstance().getUser().getPid().toString(),
                UserSession.getInstance().getUser().getUserSig(), new TUICallback() {
                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        LogUtil.logInfo(TAG, "imLogin errorCode = " + errorCode + ", errorInfo = " + errorInfo);
                        EventBus.getDefault().post("IM_LOGIN_FAIL");
                        isLoggingIn = false;
                        // UI work is posted to the main thread; for code 6206 the app session is
                        // logged out, and any other code is shown in the toast with its message.
                        runOnUiThread(() -> {
                            if (errorCode == 6206) {
                                ToastUtils.show("IM签名过期，请重新登录");
                                UserSession.getInstance().logout();
                            } else {
                                ToastUtils.show("IM登录失败:" + errorCode + ":" + errorInfo);
                            }
                        });
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.logInfo(TAG, "IM登录成功");
                        isLoggingIn = false;
                        // After success this order follows: push registration, any pending
                        // notification tap, the IM_LOGIN_SUCC event, the unread total, then the
                        // profile update.
                        SystemApplication.getInstance().registerPushManually();
                        //点击通知栏消息处理事件
                        imNoticePush();
                        // IM登录成功，发送通知
                        EventBus.getDefault().post("IM_LOGIN_SUCC");

                        getIMTotalUnreadMessageCount();

                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        v2TIMUserFullInfo.setFaceUrl(UserSession.getInstance().getUser().getHeardUrl());
                        v2TIMUserFullInfo.setNickname(UserSession.getInstance().getUser().getUsername());
                        // Sends the app profile's avatar and name to IM; the null callback means
                        // the result is not checked.
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, null);

                        // Completes a share that arrived while IM was logged out.
                        if (!TextUtils.isEmpty(fileUrl)){
                            Intent FIntent = new Intent(HomeActivity.this, TUIForwardSelectActivity.class);
                            FIntent.putExtra("fileUrl",fileUrl);
                            startActivity(FIntent);
                        }
                    }

                });
    }

    private void imNoticePush() {
        // Acts on the activity's latest intent, and only while IM is logged in.
        if (getIntent() != null && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            //点击通知栏消息处理事件
            TUIOfflinePushManager.getInstance().clickNotification(getIntent());
        }
    }

    //获取当前的未读消息总数
    private void getIMTotalUnreadMessageCount() {
        // The total is narrowed to int before UnreadCountManager stores it; on error the stored
        // count stays as it was.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                // 设置未读消息总数
                UnreadCountManager.setImUnreadCount(aLong.intValue());
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    /**
     * Returns a file path only for ACTION_VIEW or ACTION_SEND intents that carry a MIME type. The
     * data URI is preferred, with EXTRA_STREAM as the fallback; an empty resolved path gives null,
     * so callers test the result with TextUtils.isEmpty.
     */
    public String receiveActionSend(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        if (type == null || (!Intent.ACTION_VIEW.equals(action) && !Intent.ACTION_SEND.equals(action))) {
            return null;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        }
        String realPath = TUIForwardSelectActivity.getFileFromUri(HomeActivity.this, uri);
        if (TextUtils.isEmpty(realPath)) {
            return null;
        }
        Log.d(TAG, "receiveActionSend: " + realPath);
        return realPath;
    }

}
