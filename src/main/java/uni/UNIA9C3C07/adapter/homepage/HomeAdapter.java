/*
 * Renders the home screen as one multi-type list with four row kinds: quick applets in paged
 * grids, a live-stream card, rolling notices and weekly magazine issues. convert switches on the
 * row's view type and binds each row from its HomeEntity. Some state outlives a single bind: the
 * applet page views and their pager adapter are built once and reused, the last tapped magazine's
 * url, id and title wait in fields for goWeek, and currentPos plus one scheduler drive
 * NoticeRoller. Applet and magazine taps pass ClickThrottle and a face-verification status check,
 * where 1 lets the action through and any other value goes to showDialog.
 */
package uni.UNIA9C3C07.adapter.homepage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pojo.home.HomeModel;
import com.tencent.qcloud.tuikit.tuisearch.R;
import com.view.MediumBoldTextView;

import app.util2.DateUtils;
import app.util2.AppUtils;
import app.util2.ClickThrottle;
import app.util2.ImageLoader2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import uni.UNIA9C3C07.HomeEntity;
import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.activity.ShopWebViewActivity;
import uni.UNIA9C3C07.activity.documents.DocumentsDetailActivity;
import uni.UNIA9C3C07.activity.homeMessage.HomeMessageDetailActivity;
import uni.UNIA9C3C07.activity.partyConstructionWeekly.WeeklyMagazineLoadingActivity;
import uni.UNIA9C3C07.fragment.homepage.HomeMineFragment;

import app.session.UserSession;

/**
 * Each HomeEntity's item type must equal one of the four keys registered in the constructor, or
 * convert binds nothing for it.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder>{

    /**
     * Used to request permissions, reach the home page fragment for dialogs and applet launches,
     * and by NoticeRoller to post list updates to the UI thread.
     */
    public HomeActivity activity;

    /**
     * View-type keys passed to addItemType and matched by the switch in convert.
     */
    public final int item_show = 0;
    public final int item_live = 1;
    public final int item_news = 2;
    public final int item_week = 3;

    /**
     * One view per applet page, built on the first bind of the show row and reused afterwards, so
     * the pages and dots are not rebuilt; SmallProgramPagerAdapter serves its entries.
     */
    public List<View> smallProgramPageItemViews;
    public SmallProgramPagerAdapter mSmallProgramPagerAdapter;
    /**
     * goWeek reads these three fields, so they hold the last tapped issue; they stay empty strings
     * until a magazine tap sets them.
     */
    public String weekUrl = "";
    public String titleShort = "";
    public String weekId = "";

    // 公告滚动，当前的位置参数
    public int currentPos = 0;
    /**
     * Non-null only while a notice roll is scheduled, so at most one roll runs at a time.
     */
    private ScheduledExecutorService noticeExecutor;

    public HomeAdapter(List<HomeEntity> data, HomeActivity activity){
        super(data);
        this.activity = activity;
        addItemType(item_show, R.layout.item_home_show);
        addItemType(item_live, R.layout.item_home_live);
        addItemType(item_news,R.layout.item_home_news);
        addItemType(item_week,R.layout.item_home_week);
    }

    /** Stops the notice roll; the screen calls it before it drops this adapter and when it is destroyed. */
    public void stopNoticeRoll() {
        if (noticeExecutor != null) {
            // shutdownNow cancels the fixed-rate task; clearing the field makes repeated calls
            // no-ops and lets the next notice bind start a new scheduler.
            noticeExecutor.shutdownNow();
            noticeExecutor = null;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, HomeEntity item){
        switch (helper.getItemViewType()){
            case item_show://快捷应用
                // The local copy only serves the check below for whether pages were already built;
                // the writes go to the field.
                List<View> smallProgramPageItemViews = this.smallProgramPageItemViews;
                LinearLayout llCircle = helper.getView(R.id.ll_circle);
                // Pages are built only when none exist. Each inner list from getAppletPages
                // becomes one grid view, and when there is more than one page each gets a 6dp dot
                // with a 5dp right margin; for example two pages give two dots. A single page adds
                // no dots and leaves llCircle's visibility unchanged.
                if (smallProgramPageItemViews == null || smallProgramPageItemViews.size() <= 0) {
                    this.smallProgramPageItemViews = new ArrayList<>(2);
                    for (List<HomeModel.AppletListBean> list : item.getAppletPages()) {
                        this.smallProgramPageItemViews.add(getSmallProgramView(activity,list,item.getStaffCommitCount(),item.getStaffStatus()));
                        if (item.getAppletPages().size() > 1) {
                            //代表有多页
                            ImageView imageView = new ImageView(mContext);
                            imageView.setImageResource(R.drawable.radio_btn_cicle_8);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dp2px(mContext, 6), AppUtils.dp2px(mContext, 6));
                            layoutParams.setMargins(0, 0, AppUtils.dp2px(mContext, 5), 0);
                            imageView.setLayoutParams(layoutParams);
                            llCircle.addView(imageView);
                            llCircle.setVisibility(View.VISIBLE);
                        }
                    }
                    // Marks the first dot selected to match the pager, which starts on page 0.
                    if (item.getAppletPages().size() > 1) {
                        ((ImageView) llCircle.getChildAt(0)).setImageResource(R.drawable.radio_btn_cicle_selected_8);
                    }
                }
                if (mSmallProgramPagerAdapter == null) {
                    mSmallProgramPagerAdapter = new SmallProgramPagerAdapter();
                }
                // Hides the "no applets" placeholder by default; the empty case and the pid check
                // below show it again.
                helper.setGone(R.id.ll_no_app, false);
                ViewPager mViewPager = helper.getView(R.id.small_program_view_pager);
                mViewPager.setAdapter(mSmallProgramPagerAdapter);
                List<HomeModel.AppletListBean> appletListBean = item.getApplets();
                // Height follows the total applet count at five per grid row and 75dp per row: 1
                // to 5 gives 75dp, 6 to 10 gives 150dp, and more than 10 is capped at 225dp. Zero
                // hides the pager and shows the placeholder instead.
                if(appletListBean.size() <= 5){
                    if(appletListBean.size() > 0){
                        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = AppUtils.dp2px(mContext, 75);
                        mViewPager.setLayoutParams(layoutParams);
                    }else if(appletListBean.size() == 0){
                        mViewPager.setVisibility(View.GONE);
                        helper.setGone(R.id.ll_no_app, true);
                    }
                }else if(appletListBean.size() <= 10){
                    ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = AppUtils.dp2px(mContext, 150);
                    mViewPager.setLayoutParams(layoutParams);
                }else{
                    ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = AppUtils.dp2px(mContext, 225);
                    mViewPager.setLayoutParams(layoutParams);
                }
                // For one fixed pid value the pager and dots are hidden and the placeholder shown,
                // overriding the sizing above; the null check skips this when no user is logged
                // in.
                if (UserSession.getInstance().getUser()!=null) {
                    if ("847320365137920".equals(UserSession.getInstance().getUser().getPid().toString())) {
                        mViewPager.setVisibility(View.GONE);
                        llCircle.setVisibility(View.GONE);
                        helper.setGone(R.id.ll_no_app, true);
                    }
                }

                // The row can be bound again, so earlier listeners are removed first instead of
                // stacking.
                mViewPager.clearOnPageChangeListeners();
                mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Highlights the dot whose index equals the selected page, which relies on
                        // there being one dot per page in page order.
                        for (int j = 0; j < llCircle.getChildCount(); j++) {
                            if (j == position) {
                                ImageView img = (ImageView) llCircle.getChildAt(j);
                                img.setImageResource(R.drawable.radio_btn_cicle_selected_8); }
                            else { ImageView img = (ImageView) llCircle.getChildAt(j);
                                img.setImageResource(R.drawable.radio_btn_cicle_8); } }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                break;
            case item_week://党建周刊
                RelativeLayout rl_week = helper.getView(R.id.rl_week);
                TextView tv_more = helper.getView(R.id.tv_more);
                RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
                List<HomeModel.JournalDtoListBean> journalDtoListBeans = item.getJournalDtoList();
                // An empty issue list hides the whole magazine row and sets no listeners.
                if(journalDtoListBeans.size()>0){
                    rl_week.setVisibility(View.VISIBLE);
                    // "More" needs a logged-in user; status 1 opens the magazine list screen, any
                    // other status goes to showDialog.
                    tv_more.setOnClickListener(view -> {
                        if (ClickThrottle.isFastClick()) {
                            return;
                        }
                        if (UserSession.getInstance().getUser() == null) {
                            return;
                        }
                        int facestatus = UserSession.getInstance().getUser().getFaceRealStatus();
                        if(facestatus==1){
                            Intent intent = new Intent(mContext, WeeklyMagazineLoadingActivity.class);
                            mContext.startActivity(intent);
                        }else{
                            showDialog(facestatus);
                        }

                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    // A new inner adapter is created on every bind of this row.
                    HomeWeekRecyclerAdapter adapter = new HomeWeekRecyclerAdapter(R.layout.item_week, item.getJournalDtoList());
                    mRecyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        if (ClickThrottle.isFastClick()) {
                            return;
                        }
                        // The issue fields are stored before the login check, so they change even
                        // when the tap returns early.
                        weekUrl = item.getJournalDtoList().get(position).getFileUrl();
                        weekId = item.getJournalDtoList().get(position).getId();
                        titleShort = item.getJournalDtoList().get(position).getTitle();
                        if (UserSession.getInstance().getUser() == null) {
                            return;
                        }
                        int facestatus = UserSession.getInstance().getUser().getFaceRealStatus();
                        // With status 1, both storage permissions are needed; if either is missing
                        // the activity is asked for them with request code 1 and goWeek is not
                        // called from here.
                        if(facestatus==1){
                            //开启了人脸识别才有权限
                            int hasWritePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int hasReadPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                            if (hasWritePermission == PackageManager.PERMISSION_GRANTED && hasReadPermission == PackageManager.PERMISSION_GRANTED) {
                                //有读写权限
                                goWeek();
                            } else {//没有读写权限
                                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(activity, permissions, 1);
                            }
                        }else{
                            showDialog(facestatus);
                        }
                    });
                }else{
                    rl_week.setVisibility(View.GONE);
                }
                break;
            case item_live://直播
                List<HomeModel.AppPlayDtoList> appPlayDtoLists = item.getAppPlayDtoList();
                // Only the first entry of the live list is shown; an empty list hides the card.
                if(appPlayDtoLists.size() > 0){
                    helper.setGone(R.id.iv_live, true);
                    ImageView imageView = helper.getView(R.id.imageView);
                    ImageLoader2.loadRoundedImage(mContext, appPlayDtoLists.get(0).getPicture(), imageView, 8);
                    // Taps on iv_live go to this adapter's child click listener, not a handler
                    // here.
                    helper.addOnClickListener(R.id.iv_live);
                    int status = appPlayDtoLists.get(0).getStatus();
                    MediumBoldTextView tv_status = helper.getView(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status);
                    // Status 0 and 1 show the live label, 2 the ended label, 3 and 4 depend on the
                    // start time; any other value sets nothing, so a recycled row keeps its
                    // previous text.
                    if (status == 0 || status == 1) { //status 1：直播中
                        Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.live);
                        tv_status.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null); //添加到textview
                        tv_status.setText("直播中");
                        tv_status.setCompoundDrawablePadding(4);
                    }else if (status == 2) {
                        Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.endlive);
                        tv_status.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null); //添加到textview
                        tv_status.setText("已结束");
                        tv_status.setCompoundDrawablePadding(4);
                    }else if(status == 3 || status == 4){
                        String startTime = appPlayDtoLists.get(0).getStartTime();
                        // 将时间字符串转换为时间戳
                        long timeStamp = DateUtils.dateTimeToMillis(startTime);
                        //获取当前时间
                        long currenTime = new Date().getTime();
                        // A start time before now gets the starting-soon label; otherwise the text
                        // is characters 5 to 15 of the start string, so for a "yyyy-MM-dd
                        // HH:mm:ss" string it shows "MM-dd HH:mm". The string needs at least 16
                        // characters.
                        if(timeStamp < currenTime){
                            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.start);
                            tv_status.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null); //添加到textview
                            tv_status.setText("即将开始");
                            tv_status.setCompoundDrawablePadding(4);
                        }else{
                            tv_status.setText(startTime.substring(5,16));
                        }
                    }
                }else{
                    helper.setGone(R.id.iv_live, false);
                }
                break;
            case item_news://公告
                LinearLayout view = helper.getView(R.id.ll_notice);
                RecyclerView mRecycler = helper.getView(R.id.mRecyclerView);
                // With no notices the row is hidden and the method returns before the roll or
                // listeners are set up.
                if(item.getFileList().size()==0){
                    view.setVisibility(View.GONE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
                mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                HomeNoticeAdapter homeNoticeAdapter = new HomeNoticeAdapter(R.layout.item_home, item.getFileList());
                mRecycler.setAdapter(homeNoticeAdapter);

                List<HomeModel.FileListDtoList> fileListDtoList = item.getFileList();
                // Cancels any roll from an earlier bind before deciding whether to start one.
                stopNoticeRoll();
                // Five or fewer notices show as a fixed list. With more, the adapter first holds
                // the whole list; after 5 seconds and then every 5 seconds NoticeRoller swaps in
                // the next five. currentPos starts at 5, so the first tick shows items 5 to 9.
                if (fileListDtoList.size() > 5) {
                    // 后台定时任务
                    int showSize = 5;
                    currentPos = showSize;
                    // A single list reused by NoticeRoller on every tick, cleared and refilled
                    // each time.
                    List<HomeModel.FileListDtoList> showList = new ArrayList<>();
                    ScheduledExecutorService ses = Executors.newSingleThreadScheduledExecutor();
                    noticeExecutor = ses;
                    ses.scheduleAtFixedRate(new NoticeRoller(this,showList, fileListDtoList, showSize, homeNoticeAdapter), 5, 5, TimeUnit.SECONDS);
                }

                homeNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position){
                        // showType 1 to 3 open the document detail with sourcetype 3, 4 opens the
                        // message detail, and any other type does nothing; the id is sent as a
                        // string.
                        List<HomeModel.FileListDtoList> fileListDtoList = item.getFileList();
                        int i = fileListDtoList.get(position).getShowType();
                        switch (i) {
                            case 1:
                            case 2:
                            case 3:
                                Intent intent = new Intent(mContext, DocumentsDetailActivity.class);
                                intent.putExtra("id",""+fileListDtoList.get(position).getId());
                                intent.putExtra("sourcetype",3);
                                mContext.startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(activity, HomeMessageDetailActivity.class);
                                intent.putExtra("id",""+fileListDtoList.get(position).getId());
                                mContext.startActivity(intent);
                                break;
                        }
                    }
                });
                // tv_more taps are handled by this adapter's child click listener.
                helper.addOnClickListener(R.id.tv_more);
                break;
        }
    }

    /**
     * Only statuses other than 1 reach the home page fragment's verification dialog; 1 does
     * nothing.
     */
    private void showDialog(int facestatus){
        if(1!=facestatus){
            activity.getHomePageFragment().showRelaNameDialog(facestatus);
        }
    }

    /**
     * 快捷应用
     */
    private View getSmallProgramView(Context context,List<HomeModel.AppletListBean> appletList,int staffCommitCount,int staffStatus){
        // Inflated without a parent, because SmallProgramPagerAdapter attaches the view to the
        // pager later.
        View mRootView = LayoutInflater.from(context).inflate(R.layout.item_small_program, null);
        RecyclerView mRecyclerView = mRootView.findViewById(R.id.mRecyclerView);
        // An empty page list hides the grid and sets no click listener.
        if(appletList.size()>0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            //每行5个
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            HomePageFragmentRecyclerAdapter homePageFragmentRecyclerAdapter = new HomePageFragmentRecyclerAdapter(R.layout.item_home_page_fragment, appletList);
            mRecyclerView.setAdapter(homePageFragmentRecyclerAdapter);

            homePageFragmentRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Reads the status from HomeMineFragment's static field, unlike the magazine taps,
                // which read it from UserSession.
                int facestatus = HomeMineFragment.faceRealStatus;
                if(1==facestatus){
                    // An applet with openStatus 1 is launched through the fragment with its type,
                    // url, id and name; any other openStatus shows the fragment's dialog.
                    if(1==appletList.get(position).getOpenStatus()){
                        int appletType = appletList.get(position).getAppletType();
                        activity.getHomePageFragment().toSmallprogress(appletType,appletList.get(position).getUrl(),appletList.get(position).getId(),appletList.get(position).getAppletName());
                    }else{
                        activity.getHomePageFragment().initDialogshow();
                    }
                }else{
                    showDialog(facestatus);
                }

            });
        }else{
            mRecyclerView.setVisibility(View.GONE);
        }

        return mRootView;
    }

    /**
     * Opens the preview page for the last tapped issue by appending fixed preview parameters to
     * weekUrl; with no prior tap the url is just those parameters.
     */
    public void goWeek(){
        Intent intent = new Intent(mContext, ShopWebViewActivity.class);
        intent.putExtra("url", weekUrl+"?ci-process=doc-preview&dstType=html");
        intent.putExtra("title", "党建周刊");
        intent.putExtra("id", weekId);
        intent.putExtra("titleShort", titleShort);
        mContext.startActivity(intent);
    }

    /**
     * Serves the prebuilt page views: instantiateItem attaches the stored view and returns it as
     * the page key, isViewFromObject compares by identity, and destroyItem only detaches it, so
     * the same view can be attached again later.
     */
    public class SmallProgramPagerAdapter extends PagerAdapter{
        @Override
        public int getCount(){
            // Needs smallProgramPageItemViews to be set; convert builds the list before it
            // attaches this adapter.
            return smallProgramPageItemViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object){
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position){
            container.addView(smallProgramPageItemViews.get(position));
            return smallProgramPageItemViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object){
            container.removeView((View) object);
        }
    }
}
