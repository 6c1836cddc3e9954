/*
 * Runs the home tab: its list, banner, dialogs and the routing for banner and applet taps.
 * initView wires a scroll listener that shows the title past a threshold and sets up
 * pull-to-refresh, and for logged-in users fetches a pending message that may open an audit status
 * dialog. Pull-to-refresh and onResume (when visible) call loadData, which requests the home
 * payload and an OA pending count; showSuccessPage turns the payload into a banner plus typed
 * HomeEntity rows bound to a fresh HomeAdapter. loadRealData checks password and real-name state
 * to pop a GreyscaleDialog or RealNameStatusDialog. Banner and applet taps reach toSmallprogress,
 * which picks a target screen by applet type and id, gated by static staff counters read from
 * HomeMineFragment.
 */
package uni.UNIA9C3C07.fragment.homepage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pojo.NullModel;
import com.pojo.home.HomeModel;
import com.pojo.home.HomeRequstBodyModel;
import com.pojo.home.MessageBean;
import com.pojo.home.OAWaitcountBean;
import com.pojo.home.PushMessageBean;
import com.pojo.home.VideoModel;
import com.pojo.mine.MineModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.youth.banner.Banner;
import com.za.lib.ui.kit.BaseFragment;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.utils.ImageLoader.ImageLoader;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.youth.banner.listener.OnBannerListener;

import internal.analytics.common.PageCodeProvider;

import platform.analytics.core.Analytics;

import app.util2.ClickThrottle;
import app.util2.DateUtils;
import app.util2.ToastUtils;
import app.util2.UnreadCountManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uni.UNIA9C3C07.HomeEntity;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.ShopWebViewActivity;
import uni.UNIA9C3C07.activity.digitalhall.DigitalHallHomeActivity;
import uni.UNIA9C3C07.activity.home.RealNameSelectActivity;
import uni.UNIA9C3C07.activity.homeMessage.OaActivity;
import uni.UNIA9C3C07.activity.homeMessage.SystemMessageActivity;
import uni.client.activity.login.RegisterActivity;
import uni.UNIA9C3C07.activity.mine.personalInformation.PersonalInformationAuditFirstActivity;
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;
import uni.UNIA9C3C07.activity.serviceprovider.ServiceProviderWebActivity;
import uni.UNIA9C3C07.adapter.homepage.HomeAdapter;

import app.session.UserSession;
import app.dialog2.GreyscaleDialog;
import app.dialog2.RealNameStatusDialog;
import app.dialog2.AuditStatusDialog;

/**
 * Implements PageCodeProvider so analytics can tag this page with the fixed code that getPageCode
 * returns.
 */
public class HomeFragment extends BaseFragment implements PageCodeProvider {


    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Row type tags that showSuccessPage sets on each HomeEntity; rows are appended in the order
     * show, live, news, week, so list position does not follow these numbers.
     */
    public final int item_show = 0;
    public final int item_news = 2;
    public final int item_week = 3;
    public final int item_live = 1;


    @BindView(R.id.videoPlay)
    public StandardGSYVideoPlayer videoPlay;

    @BindView(R.id.banner)
    public Banner mBanner;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * Scroll threshold in pixels for the title: scrollY 199 hides it, 200 or more shows it.
     */
    public int mScrollY = 200;
    @BindView(com.tencent.live.R.id.tv_title)
    public TextView tvTitle;

    /**
     * Replaced on every successful home load; the previous adapter's notice roll is stopped first
     * so two rolls never run at once.
     */
    public HomeAdapter homeAdapter;

    /**
     * Rebuilt from scratch in showSuccessPage; setData reads index 1, which holds the live row
     * only when the payload carried live items.
     */
    public List<HomeEntity> mList;

    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Cached so repeated calls reuse one dialog; each of its buttons sets this back to null, so
     * the next call builds a fresh one.
     */
    public RealNameStatusDialog realNameDialog;

    /**
     * Mirrors setUserVisibleHint and gates the reloads in onResume, so a hidden tab does not fire
     * requests when its activity resumes.
     */
    public boolean isUserVisible = false;

    public SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the API requirement on this
     * method.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        super.initView();
        // Toggles the floating title against mScrollY on every scroll step; only the vertical
        // offset matters.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= mScrollY) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
            }
        });
        // Pull-to-refresh must be wired here, after the bound views exist, because
        // initSwipeRefresh touches swipeRefreshLayout directly.
        initSwipeRefresh();

        // loadDialog reads the session user's pid, so it only runs for a logged-in session.
        if (UserSession.getInstance().isLoggedIn()) {
            loadDialog();
        }
    }

    /**
     * Asks msgObtin for the user's pending message and, only when its realStatus is "1", maps
     * messageType to a dialog: 2 to style 3, 3 to style 2, 4 to style 1, 5 to style 4 and 6 to
     * style 5. Any other type shows nothing. The dialog text is always the message description.
     */
    public void loadDialog() {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", UserSession.getInstance().getUser().getPid());
        ApiWrapper.msgObtin(getContext(), map).subscribe(new BaseSubscriber<MessageBean>() {
            @Override
            public void onSuccess(BaseModel<MessageBean> data) {
                String realStatus = data.getData().getRealStatus();

                MessageBean datas = data.getData();
                if ("1".equals(realStatus)) {
                    int message_type = datas.getMessageType();
                    // Stored in the static id so the dialog callbacks below can pass it to
                    // loadNation; every response overwrites it for all instances.
                    id = datas.getId();
                    // 按消息类型弹出对应的审核提示框
                    switch (message_type) {
                        case 2:
                            // Showing a Dialog on a finishing activity can throw, so each branch
                            // returns before building one in that case.
                            if (getActivity().isFinishing()) return;
                            AuditStatusDialog setlback = new AuditStatusDialog(
                                    getBaseActivity().isGrey
                                    , mContext, 3, datas.getMessageDesc());
                            setlback.setListener(new AuditStatusDialog.StatusListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Type 2's confirm opens the first audit page with argument 1;
                                    // cancel only closes the dialog.
                                    PersonalInformationAuditFirstActivity.start(getActivity(), 1);
                                    setlback.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    setlback.dismiss();
                                }
                            });
                            setlback.show();
                            break;
                        case 3:
                            if (getActivity().isFinishing()) return;
                            AuditStatusDialog initDialog = new AuditStatusDialog(
                                    getBaseActivity().isGrey
                                    , mContext, 2, datas.getMessageDesc());
                            initDialog.setListener(new AuditStatusDialog.StatusListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Type 3's confirm switches the host activity to tab index 3
                                    // and does not call loadNation.
                                    UserSession.getInstance().getHomeActivity().selectTab(3);
                                    initDialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    initDialog.dismiss();
                                }
                            });
                            initDialog.show();
                            break;
                        case 4:
                            if (getActivity().isFinishing()) return;
                            AuditStatusDialog successDialog = new AuditStatusDialog(
                                    getBaseActivity().isGrey
                                    , mContext, 1, datas.getMessageDesc());
                            successDialog.setListener(new AuditStatusDialog.StatusListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    UserSession.getInstance().getHomeActivity().selectTab(3);
                                    // Types 4, 5 and 6 call loadNation with the stored id from
                                    // both buttons, so closing the dialog either way reports the
                                    // message; only type 4 also switches to tab 3 on confirm.
                                    loadNation(id);
                                    successDialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    loadNation(id);
                                    successDialog.dismiss();
                                }
                            });
                            successDialog.show();
                            break;
                        case 5:
                            if (getActivity().isFinishing()) return;
                            AuditStatusDialog OutDialog = new AuditStatusDialog(
                                    getBaseActivity().isGrey
                                    , mContext, 4, datas.getMessageDesc());
                            OutDialog.setListener(new AuditStatusDialog.StatusListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    loadNation(id);
                                    OutDialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    loadNation(id);
                                    OutDialog.dismiss();
                                }
                            });
                            OutDialog.show();
                            break;
                        case 6:
                            if (getActivity().isFinishing()) return;
                            AuditStatusDialog changeDialog = new AuditStatusDialog(
                                    getBaseActivity().isGrey
                                    , mContext, 5, datas.getMessageDesc());
                            changeDialog.setListener(new AuditStatusDialog.StatusListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    loadNation(id);
                                    changeDialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    loadNation(id);
                                    changeDialog.dismiss();
                                }
                            });
                            changeDialog.show();
                            break;
                    }
                }

            }

            // The server message is toasted and no dialog appears.
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<MessageBean> errorResponseBaseModel) {
                ToastUtils.show(msg);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Nullable
    @Override
    public View getView() {
        return super.getView();
    }


    @Override
    public int getLayoutResID() {
        // Layout inflated by BaseFragment; every @BindView id above must exist in it.
        return R.layout.fragment_home;
    }

    /**
     * Installs the banner's click routing, then feeds it image URLs and starts autoplay. Called on
     * each successful load, so the listener and images are replaced every time.
     */
    private void initBanner(final List<HomeModel.BannerListBean> bannerList) {
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerList directly, which holds because bannerImages is built
                // below in the same order. Type 1 does nothing; any type other than 1 to 3 is
                // ignored.
                switch (bannerList.get(position).getType()) {
                    case 1:
                        break;

                    case 2:
                        // Only face status 1 may open an applet; any other value goes to
                        // showDialog, which opens the real-name dialog.
                        int faceRealStatu = UserSession.getInstance().getUser().getFaceRealStatus();
                        /**
                         * 判断该小程序是否能打开
                         */
                        if (1 == faceRealStatu) {
                            // An applet with openStatus other than 1 gets the plain "not open"
                            // dialog instead of navigation.
                            if (1 == bannerList.get(position).getOpenStatus()) {
                                int appletType = bannerList.get(position).getAppletType();
                                toSmallprogress(appletType
                                        , bannerList.get(position).getBannerUrl(),
                                        bannerList.get(position).getAppletId()
                                        , bannerList.get(position).getName());
                            } else {
                                initDialogshow();
                            }
                        } else {
                            showDialog(faceRealStatu);
                        }
                        break;
                    case 3:
                        // Type 3 opens the in-app web page with the banner URL and uses the banner
                        // name as title.
                        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
                        intent.putExtra("url", bannerList.get(position).getBannerUrl());
                        intent.putExtra("title", bannerList.get(position).getName());
                        startActivity(intent);
                        break;
                }
            }

        });

        // One image per banner, in banner order, so a click at index n maps back to bannerList
        // entry n.
        List<String> bannerImages = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            bannerImages.add(bannerList.get(i).getImgUrl());
        }
        mBanner.setImages(bannerImages);
        mBanner.setImageLoader(new BannerImageLoader());
        // Slides advance every 4000 ms; start() must come after all settings so the banner uses
        // them.
        mBanner.setDelayTime(4000);
        mBanner.isAutoPlay(true);
        mBanner.start();
    }


    /**
     * Overload used by showOrganizationDialog: refetches the pending message and always shows a
     * style 3 dialog with its text, whatever the message type. Confirm opens the first audit page
     * with the given staffStatus, so status 1 passes 1.
     */
    public void loadDialog(int staffStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", UserSession.getInstance().getUser().getPid());
        // Unlike loadDialog(), the realStatus and the activity's finishing state are not checked
        // here.
        ApiWrapper.msgObtin(mContext, map).subscribe(new BaseSubscriber<MessageBean>() {
            @Override
            public void onSuccess(BaseModel<MessageBean> baseMode) {
                MessageBean data = baseMode.getData();
                String content = data.getMessageDesc();
                AuditStatusDialog verityResult = new AuditStatusDialog(
                        getBaseActivity().isGrey
                        , mContext, 3, content);
                verityResult.setListener(new AuditStatusDialog.StatusListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        PersonalInformationAuditFirstActivity.start(mContext, staffStatus);
                        verityResult.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        verityResult.dismiss();
                    }
                });
                verityResult.show();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<MessageBean> errorResponseBaseModel) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 刷新的动画
     */
    private void initSwipeRefresh() {

        //设置刷新时动画的颜色
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Spinner color, with the white background set just above.
        swipeRefreshLayout.setColorSchemeResources(com.tencent.live.R.color.color_0279FF);
        // Kept in a field as well as installed; it only calls loadData, which stops the spinner
        // when a response arrives.
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadData();

            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * 加载首页的数据
     */
    public void loadData() {
        if (UserSession.getInstance().isLoggedIn()) {
            HomeRequstBodyModel homeRequstBodyModel = new HomeRequstBodyModel();
            homeRequstBodyModel.setPid(UserSession.getInstance().getUser().getPid());
            ApiWrapper.homeData(getContext(), homeRequstBodyModel).subscribe(new BaseSubscriber<HomeModel>() {
                @Override
                public void onSuccess(BaseModel<HomeModel> baseMode) {
                    // Rebuilds the banner, rows and adapter before the spinner is cleared.
                    showSuccessPage(baseMode);
                    //停止刷新动画
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }

                @Override
                public void onFailure(Throwable e, int code, String msg, BaseModel<HomeModel> errorResponseBaseModel) {
                    // A failed load toasts the server message and keeps whatever rows are already
                    // shown.
                    ToastUtils.show(msg);
                    //停止刷新动画
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }
            });
        }

        // Fetches the OA pending count that feeds the shared unread counter in UnreadCountManager.
        Map<String,Object> map=new HashMap<>();
        map.put("pid",UserSession.getInstance().getUser().getPid());
        ApiWrapper.getOACount(getContext(), map).subscribe(new BaseSubscriber<OAWaitcountBean>() {
            @Override
            public void onSuccess(BaseModel<OAWaitcountBean> baseModel) {
                // An empty or null waitCount leaves the counter untouched; otherwise the text is
                // parsed, so "7" sets it to 7.
                if(!TextUtils.isEmpty(baseModel.getData().getWaitCount())){
                    UnreadCountManager.setOaUnreadCount(Integer.parseInt(baseModel.getData().getWaitCount()));
                }
            }

            // Failures are ignored and the previous unread count stays.
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<OAWaitcountBean> errorResponseBaseModel) {

            }
        });
    }

    /**
     * Last message id from loadDialog, shared by all instances and read by the dialog callbacks
     * that call loadNation.
     */
    public static String id;
    /**
     * Id of the first live item in the latest payload; an empty or null live list leaves the
     * earlier value in place.
     */
    public static String liveId;

    /**
     * Turns one home payload into the banner and an ordered row list: an applet grid row always, a
     * live row and a news row only when their lists are non-empty, and a weekly row always. It
     * then installs a new adapter and click handler.
     */
    private void showSuccessPage(BaseModel<HomeModel> baseModel) {

        initBanner(baseModel.getData().getBannerList());
        if (baseModel.getData().getAppPlayDtoList() != null && baseModel.getData().getAppPlayDtoList().size() > 0) {
            liveId = baseModel.getData().getAppPlayDtoList().get(0).getId();
        }
        mList = new ArrayList<>();

        // The local is named after its class, so from here on HomeEntity refers to this variable,
        // not the type.
        HomeEntity HomeEntity = new HomeEntity();

        HomeEntity.setItemType(item_show);

        // Starts the outer list with room for two pages; it grows as pages are added.
        HomeEntity.setAppletPages(new ArrayList<List<HomeModel.AppletListBean>>(2));

        List<HomeModel.AppletListBean> appletList = baseModel.getData().getAppletList();
        // A null applet list becomes empty so paging and setApplets never see null.
        if (appletList == null) appletList = new ArrayList<>();


        // 小程序按每页15个分页
        if (appletList.size() / 15 == 0) {
            HomeEntity.getAppletPages().add(appletList);

        } else {
            for (int i = 0; i < appletList.size(); i++) {
                if (i % 15 == 0) {
                    HomeEntity.getAppletPages().add(new ArrayList<HomeModel.AppletListBean>(15));
                }
                // Each applet goes onto the last page opened so far.
                HomeEntity.getAppletPages().get(HomeEntity.getAppletPages().size() - 1).add(appletList.get(i));

            }
        }

        // The unpaged list is kept alongside the pages.
        HomeEntity.setApplets(appletList);
        // Staff counters are copied from HomeMineFragment's statics at build time; later changes
        // show only after the next load.
        HomeEntity.setStaffCommitCount(HomeMineFragment.staffInfoCommitCount);
        HomeEntity.setStaffStatus(HomeMineFragment.staffVerify);
        mList.add(HomeEntity);

        List<HomeModel.AppPlayDtoList> appPlayDtoList = baseModel.getData().getAppPlayDtoList();
        // The live row is added only when the payload has live items, which shifts the news and
        // weekly rows down by one.
        if (appPlayDtoList != null && appPlayDtoList.size() > 0) {
            HomeEntity LiveHomeEntity = new HomeEntity();
            LiveHomeEntity.setItemType(item_live);
            LiveHomeEntity.setAppPlayDtoList(appPlayDtoList);
            mList.add(LiveHomeEntity);
        }
        // News row only when the file list is non-empty.
        if (baseModel.getData().getFileListDtoLists() != null && baseModel.getData().getFileListDtoLists().size() > 0) {
            HomeEntity homeEntityNews = new HomeEntity();
            homeEntityNews.setItemType(item_news);
            homeEntityNews.setFileList(baseModel.getData().getFileListDtoLists());
            mList.add(homeEntityNews);
        }
        // The weekly row is always appended, even when the journal list is null.
        HomeEntity homeEntityWeeks = new HomeEntity();
        homeEntityWeeks.setItemType(item_week);
        homeEntityWeeks.setJournalDtoList(baseModel.getData().getJournalDtoList());
        mList.add(homeEntityWeeks);


        // A new layout manager is set on every rebuild along with the new adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Stops the old adapter's notice roll before it is dropped; onDestroy does the same for
        // the last one.
        if (homeAdapter != null) homeAdapter.stopNoticeRoll();
        // The adapter takes the host as a HomeActivity, so the cast needs the fragment to sit in
        // that activity.
        homeAdapter = new HomeAdapter(mList, (HomeActivity) getActivity());
        mRecyclerView.setAdapter(homeAdapter);

        // Handles child taps on rows: the live image and the "more" link.
        homeAdapter.setOnItemChildClickListener((adapter, viewItem, position) -> {


            int viewId = viewItem.getId();
            if (viewId == R.id.iv_live) {
                // Throttled so a double tap cannot open two screens or fire two reloads.
                if (ClickThrottle.isFastClick()) return;

                //刷新数据
                loadData();

                // Live entry needs face status 1; any other status opens the real-name dialog with
                // that status.
                int faceRealStatu = UserSession.getInstance().getUser().getFaceRealStatus();
                if (1 == faceRealStatu) {
                    // A row without a live list, such as the news or weekly row, ignores the tap.
                    if (mList.get(position).getAppPlayDtoList() == null) {
                        return;
                    }
                    HomeModel.AppPlayDtoList liveAppPlayDto = mList.get(position).getAppPlayDtoList().get(0);
                    int status = liveAppPlayDto.getStatus();
                    String id = liveAppPlayDto.getId();
                    // Only the first live item counts. Status 0 or 1 opens the live screen with
                    // its id, RTMP URL and skipType -1; 2 toasts that the meeting ended; 3
                    // compares the start time with now; any other status does nothing.
                    switch (status) {
                        case 0:
                        case 1:
                            Intent intent = new Intent(mContext, WeeklyMagazineLoadingActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("pushUrl", mList.get(position).getAppPlayDtoList().get(0).getPlayUrlRtmp());
                            intent.putExtra("skipType", -1);
                            mContext.startActivity(intent);
                            break;
                        case 2:
                            ToastUtils.show("会议已结束...");
                            break;
                        case 3:
                            // Rebinds all rows before the status 3 toast.
                            homeAdapter.notifyDataSetChanged();
                            String startTime = liveAppPlayDto.getStartTime();
                            long timeStamp = DateUtils.dateTimeToMillis(startTime);
                            Date date = new Date();
                            long curren_time = date.getTime();
                            // A start time already past means the host is late, so the "host
                            // entering soon" toast shows; a future start gives "not started yet".
                            // For a 10:00 start tapped at 10:05, the first applies.
                            if (timeStamp < curren_time) {
                                ToastUtils.show("请稍后，主播即将进入...");
                            } else {
                                ToastUtils.show("会议还未开始...");
                            }
                            break;
                    }
                } else {
                    showRelaNameDialog(faceRealStatu);
                }
            } else if (viewId == R.id.tv_more) {
                // The "more" link opens the system message list, with the same tap throttle.
                if (ClickThrottle.isFastClick()) return;
                startActivity(new Intent(mContext, SystemMessageActivity.class));
            }
        });
    }


    /**
     * 加载入口播放的数据
     */
    private void loadEntryPlayData(String id) {
        // Sends only the id to entryPlay; both callbacks are empty, so neither success nor failure
        // is acted on.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", id);
        ApiWrapper.entryPlay(getContext(), parmas).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> baseModel) {

            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NullModel> errorResponseBaseModel) {

            }
        });
    }


    /**
     * 初始化播放
     */
    private void videoInit(final StandardGSYVideoPlayer detailPlayer, String videoUrl, String title, String url, Context context) {
        //增加封面
        ImageView imageView = new ImageView(context);
        // The cover image fills the player area, cropped, and is loaded from the given thumbnail
        // URL.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(imageView, url);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The builder turns on touch gestures, thumbnail tap-to-play and start-after-prepare, and
        // turns off auto-rotate and caching. build() applies these to the player, so the calls
        // after it override them.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(videoUrl) //设置播放url
                .setCacheWithPlay(false)
                .setVideoTitle(title)
                .setThumbImageView(imageView)
                .setThumbPlay(true)
                .setStartAfterPrepared(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Logs the first two callback arguments when full screen closes.
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                    }

                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                    }
                })
                .build(detailPlayer);
        // Runs after build(), so touch gestures end up off even though the builder set them on.
        detailPlayer.setNeedLockFull(false);
        detailPlayer.setIsTouchWiget(false);
        // Back, title and fullscreen controls are hidden, leaving the thumbnail, playback and the
        // bottom progress bar.
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Both bottom bars use the same progress drawable; the visible bar also gets a thumb
        // drawable.
        detailPlayer.setBottomProgressBarDrawable(context.getResources().getDrawable(R.drawable.progresss_drawable));
        detailPlayer.setBottomShowProgressBarDrawable(context.getResources().getDrawable(R.drawable.progresss_drawable), context.getResources().getDrawable(R.drawable.progress_thumb_drawable));
    }


    /**
     * Reuses the cached dialog if present, so its constructor status is the one from when it was
     * built. The listener is set on every call and captures the new status. Nonzero status
     * switches to tab 3 and 0 opens real-name selection; both buttons dismiss and clear the cache.
     */
    public void showRelaNameDialog(int status) {
        if (realNameDialog == null) {
            realNameDialog = new RealNameStatusDialog(getBaseActivity().isGrey, getActivity(), status);
        }
        realNameDialog.setClickListener(new RealNameStatusDialog.RealNameClickListener() {
            @Override
            public void onRealNameClick(@NonNull Dialog dialog) {
                if (status != 0) {
                    UserSession.getInstance().getHomeActivity().selectTab(3);
                } else {
                    RealNameSelectActivity.start(getContext());
                }
                dialog.dismiss();
                realNameDialog = null;
            }

            @Override
            public void onCancelClick(@NonNull Dialog dialog) {
                dialog.dismiss();
                realNameDialog = null;
            }
        });
        realNameDialog.show();
    }


    /**
     * 加载首页视频的数据
     */
    public void loadVideoData() {
        // Null data hides the player; otherwise it is shown and configured with an empty title and
        // the returned video and cover URLs.
        ApiWrapper.getVideoData(getContext()).subscribe(new BaseSubscriber<VideoModel>() {
            @Override
            public void onSuccess(BaseModel<VideoModel> baseModel) {

                VideoModel Data = baseModel.getData();
                if (Data == null) {
                    videoPlay.setVisibility(View.GONE);
                } else {
                    videoPlay.setVisibility(View.VISIBLE);
                    videoInit(videoPlay, Data.getVideoUrl(), "", Data.getImgUrl(), getContext());
                }

            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<VideoModel> errorResponseBaseModel) {
                ToastUtils.show(msg);
            }
        });
    }

    public void closeVideo() {
        if (videoPlay != null) {
            // Pauses rather than releases, so playback can resume from the same point.
            videoPlay.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the tab is visible to the user; loadRealData may then show the
        // password or real-name dialog again.
        if (isUserVisible) {
            loadData();
            loadRealData();
        }
    }

    /**
     * Cached password prompt. loadRealData clears it once a password exists, and onDestroy clears
     * it too.
     */
    public GreyscaleDialog dialog;

    /**
     * Builds the prompt once and reattaches the listener each time. The button opens
     * RegisterActivity with flag "4" and dismisses the passed dialog; the field still refers to it
     * until loadRealData or onDestroy resets it.
     */
    public void showDialog() {
        if (dialog == null) {
            dialog = new GreyscaleDialog(getBaseActivity().isGrey, getContext());
        }
        dialog.setOnClickListener(new GreyscaleDialog.DialogClickListener() {
            @Override
            public void onSettingClick(Dialog dialog) {
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                intent.putExtra("flag", "4");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // Not cancelable, so back and outside taps cannot close it; only its button can.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Fetches user info to sync the shared face status and decide on prompts. The missing password
     * prompt wins: with realStatus "0" and no password, only the greyscale dialog shows. The
     * real-name dialog appears only with a password set and realStatus other than "1".
     */
    public void loadRealData() {
        if (UserSession.getInstance().isLoggedIn()) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", UserSession.getInstance().getUser().getPid());
            ApiWrapper.getUserInfo(getContext(), map).subscribe(new BaseSubscriber<MineModel>() {
                @Override
                public void onSuccess(BaseModel<MineModel> baseModel) {
                    String faceRealStatus = baseModel.getData().getRealStatus();
                    boolean isSetPassword = baseModel.getData().isPassword();
                    // Published into HomeMineFragment's static for other screens; "2" becomes 2.
                    HomeMineFragment.faceRealStatus = Integer.parseInt(faceRealStatus);
                    // Once a password exists, any leftover prompt from an earlier check is closed
                    // and dropped.
                    if (isSetPassword && dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    if (!isSetPassword) {
                        showDialog();
                    } else if (!"1".equals(faceRealStatus)) {
                        // Skips the real-name dialog when the activity is finishing, since showing
                        // one then can throw.
                        if (getActivity().isFinishing()) return;
                        showRelaNameDialog(Integer.parseInt(faceRealStatus));
                    }
                }

                @Override
                public void onFailure(Throwable e, int code, String msg, BaseModel<MineModel> errorResponseBaseModel) {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recorded for onResume, which only reloads while this is true.
        isUserVisible = isVisibleToUser;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the home video whenever the fragment pauses, so it does not keep playing in the
        // background.
        if (videoPlay != null) {
            videoPlay.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's notice roll and closes both cached dialogs so none outlive the
        // fragment.
        if (homeAdapter != null) homeAdapter.stopNoticeRoll();
        if (realNameDialog != null) {
            realNameDialog.dismiss();
            realNameDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Reports the message id with the user's pid to msgNation. The empty callbacks mean failures
     * are silent and nothing is retried.
     */
    public void loadNation(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", UserSession.getInstance().getUser().getPid());
        map.put("id", id);
        ApiWrapper.msgNation(getContext(), map).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> baseModel) {

            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NullModel> errorResponseBaseModel) {

            }
        });


    }

    /**
     * Builds a new plain dialog on every call from layout_open_dialog; only its close text
     * dismisses it. Banners call it when an applet's openStatus is not 1.
     */
    public void initDialogshow() {
        final Dialog dialog = new Dialog(mContext, R.style.onlyWindow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_open_dialog, null);
        dialog.setContentView(inflate);
        TextView tvClose = inflate.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }

    private void showDialog(int facestatus) {
        // Status 1 needs no prompt; any other value opens the real-name dialog with that status.
        if (!(1 == facestatus)) {
            showRelaNameDialog(facestatus);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the only one handled; any other code is passed to super and ignored
        // here.
        if (requestCode == 1) {
            // An empty result array, as Android delivers for a cancelled request, counts as not
            // granted.
            boolean isAllGranted = grantResults.length > 0;
            // The first permission not granted ends the scan and marks the whole request as
            // refused.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                //说明是去数字周刊
                if (homeAdapter != null) {
                    // With every permission granted, the weekly magazine is opened through the
                    // adapter, if one exists.
                    homeAdapter.goWeek();
                }
            } else {
                // A refusal only toasts a hint to enable storage permission in settings.
                ToastUtils.show("此功能需要存储权限，请在设置-应用-数字众智中开启!");
            }
        }
    }

    /**
     * Applies a pushed status change to the live row. The pushed Long id is compared as text with
     * the first live item's id, so 42 matches "42". On a match the status is updated in place and
     * all rows rebind.
     */
    public void setData(PushMessageBean pushMessageBean) {
        Integer status = pushMessageBean.getStatus();
        Long id = pushMessageBean.getId();
        // Index 1 is the live row only when the payload had live items; otherwise it is the news
        // or weekly row, whose live list is never set in showSuccessPage, so the check skips.
        if (mList.get(1).getAppPlayDtoList() != null) {
            if (id.toString().equals(mList.get(1).getAppPlayDtoList().get(0).getId())) {
                mList.get(1).getAppPlayDtoList().get(0).setStatus(status);
                homeAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Routes an applet tap by type. Type 1 opens the service-provider web page, type 2 the in-app
     * web page, and type 3 a native screen chosen by appletId. Any other type, or an unlisted id
     * under type 3, does nothing.
     */
    public void toSmallprogress(int appletype, String url, int appletId, String title) {
        switch (appletype) {
            case 1:
                Intent intentS = new Intent(mContext, ServiceProviderWebActivity.class);
                intentS.putExtra("url", url);
                // Applet 14 adds flag "oa"; applet 27 only logs an analytics event before opening.
                if (appletId == 14) {
                    intentS.putExtra("flag", "oa");
                }
                if (appletId == 27) {
                    Analytics.onEvent("szzz_study");
                }
                mContext.startActivity(intentS);
                break;
            case 2:
                Intent intent1 = new Intent(mContext, ShopWebViewActivity.class);
                intent1.putExtra("url", url);
                intent1.putExtra("title", title);
                if (appletId == 13) {
                    // Applet 13 replaces the URL extra: a URL U becomes U followed by "?pid=" and
                    // the user's token.
                    intent1.putExtra("url", url + "?pid=" + UserSession.getInstance().getUser().getToken());
                }

                if (appletId == 11) {
                    Analytics.onEvent("szzz_news");

                }

                mContext.startActivity(intent1);
                break;
            case 3:
                // Native targets by appletId; most open WeeklyMagazineLoadingActivity with
                // skipType set to the id, while 7 passes no extras.
                switch (appletId) {
                    case 7: {
                        Intent intent = new Intent(mContext, WeeklyMagazineLoadingActivity.class);
                        mContext.startActivity(intent);
                        break;
                    }
                    case 8:
                    case 16:
                    case 22:
                        // Applets 8, 16 and 22 open only if info was committed at least once or
                        // staffVerify is 6. With count 0 and verify 2, the in-progress dialog
                        // shows instead; with count 0 and verify 6, the screen opens.
                        if (HomeMineFragment.staffInfoCommitCount <= 0 && HomeMineFragment.staffVerify != 6) {
                            if (!getActivity().isFinishing())
                                showOrganizationDialog(HomeMineFragment.staffVerify);
                        } else {
                            Intent intent = new Intent(mContext, WeeklyMagazineLoadingActivity.class);
                            intent.putExtra("skipType", appletId);
                            mContext.startActivity(intent);
                        }
                        break;
                    case 10: {
                        Intent intent = new Intent(mContext, WeeklyMagazineLoadingActivity.class);
                        intent.putExtra("skipType", appletId);
                        mContext.startActivity(intent);
                        break;
                    }
                    case 12:
                        // Applet 12 is stricter: only a positive commit count opens it, so
                        // staffVerify 6 alone is not enough.
                        if (HomeMineFragment.staffInfoCommitCount > 0) {
                            Intent intent = new Intent(mContext, WeeklyMagazineLoadingActivity.class);
                            intent.putExtra("skipType", appletId);
                            mContext.startActivity(intent);
                        } else if (!getActivity().isFinishing()) {
                            showOrganizationDialog(HomeMineFragment.staffVerify);
                        }
                        break;
                    case 18:
                        // The loading indicator is hidden in both callbacks, so it clears whatever
                        // the outcome; only success opens the digital hall.
                        getBaseActivity()._uiObject.showLoading();
                        ApiWrapper.getIndex(getContext(), UserSession.getInstance().getUser().getPid()).subscribe(new BaseSubscriber<NullModel>() {
                            @Override
                            public void onSuccess(BaseModel<NullModel> baseModel) {
                                getBaseActivity()._uiObject.hideLoading();
                                Intent intent2 = new Intent(mContext, DigitalHallHomeActivity.class);
                                mContext.startActivity(intent2);
                            }

                            @Override
                            public void onFailure(Throwable e, int code, String msg, BaseModel<NullModel> errorResponseBaseModel) {
                                getBaseActivity()._uiObject.hideLoading();
                                ToastUtils.show(msg);

                            }
                        });
                        break;
                    case 34: {
                        // Logs an analytics event and opens the OA screen.
                        Analytics.onEvent("szzz_collaborative");
                        Intent intent = new Intent(getContext(), OaActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case 21: {
                        Intent intent = new Intent(mContext, WeeklyMagazineLoadingActivity.class);
                        intent.putExtra("skipType", appletId);
                        mContext.startActivity(intent);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Picks the organization prompt from staffStatus. 0 shows nothing; 1 fetches the server
     * message through loadDialog(int); 3 and 5 show the failure text with confirm going to tab 3;
     * 2 and 4 show the in-progress text and both buttons only close it. Any other value, 6
     * included, shows nothing.
     */
    public void showOrganizationDialog(int staffStatus) {
        switch (staffStatus) {
            case 0:
                break;
            case 1:
                loadDialog(staffStatus);

                break;
            case 3:
            case 5:
                AuditStatusDialog verifyFailDialog = new AuditStatusDialog(
                        getBaseActivity().isGrey
                        , mContext, 2, mContext.getString(com.tencent.live.R.string.dialog_home_content_fail));
                verifyFailDialog.setListener(new AuditStatusDialog.StatusListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        UserSession.getInstance().getHomeActivity().selectTab(3);
                        verifyFailDialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        verifyFailDialog.dismiss();

                    }
                });
                verifyFailDialog.show();
                break;
            case 2:
            case 4:
                AuditStatusDialog verifyDialog = new AuditStatusDialog(
                        getBaseActivity().isGrey
                        , mContext, 0, mContext.getString(com.tencent.live.R.string.dialog_home_content_ing));
                verifyDialog.setListener(new AuditStatusDialog.StatusListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        verifyDialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        verifyDialog.dismiss();
                    }

                });
                verifyDialog.show();
                break;
        }
    }

    @Override
    public String getPageCode() {
        // Fixed code used by analytics to identify this page; it must stay as it is for existing
        // reports to keep matching.
        return "frist_page";
    }
}
