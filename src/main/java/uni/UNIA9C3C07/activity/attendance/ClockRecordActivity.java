/*
 * Shows a month of clock-in records under two tabs, each hosting a fragment in
 * R.id.fragment_clock, and steers which month those fragments show by posting ClockEvent objects
 * on EventBus. The shown month, mShowDate, moves one month back through tv_check, one month
 * forward through pull-to-refresh, or jumps to a day picked in a popup calendar; each path updates
 * the header texts and posts a new event. The popup keeps its own browsing month,
 * mCurrentOperateDate, fetches per-day clock status for it from the server and rebuilds its grid
 * through CalendarAdapter. Month steps are bounded by month differences from mCurrentDate. A
 * String event "1" on EventBus stops the refresh spinner.
 */
package uni.UNIA9C3C07.activity.attendance;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pojo.attendanc.ClockEvent;
import com.pojo.attendanc.CustCalendarDate;
import com.pojo.clock.ClockCalendarBean;
import com.tencent.live.R;
import com.view.MediumBoldTextView;
import com.za.lib.ui.kit.BaseActivity;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;

import app.util2.DateUtils;
import app.util2.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.fragment.clock.FieldPersonnelFragment;
import uni.UNIA9C3C07.fragment.clock.InternalServiceFragment;

import app.session.UserSession;
import app.base.session.calendar.adapter.CalendarAdapter;
import app.dialog2.SkipDialog;

/**
 * 考勤打卡
 */
public class ClockRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.ivFinish)
    public ImageView ivFinish;
    //考勤月份
    @BindView(R.id.tv_show_date)
    public TextView tvShowDate;
    /**
     * Step-back button; its text names the month before the shown month, or reads "没有更多数据" once
     * the oldest reachable month is shown.
     */
    @BindView(R.id.tv_check)
    public MediumBoldTextView tvCheck;

    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    //日期筛选
    @BindView(R.id.ll_select_date)
    public LinearLayout ll_select_date;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * Refreshed by tag lookup on each tab selection so the outgoing tab's fragment can be removed
     * from the transaction.
     */
    public InternalServiceFragment localLifeFragment;
    public FieldPersonnelFragment personalBusinessFragment;
    /**
     * Recreated by initView each time the date popup opens, and stays null until the popup is
     * first opened.
     */
    public CalendarAdapter dateAdapter;
    /**
     * The popup and the views below are rebuilt on every open of the date selector and are null
     * until then; nextMonth and prevMonth null-check the arrows because onRefresh calls nextMonth
     * before any popup exists.
     */
    public PopupWindow mPopWindow;

    public ImageView leftMonth;
    public ImageView rightMonth;
    public TextView recordYear, recordMonth, tvConfirm;
    public GridView recordGridView;
    public RelativeLayout closePop;

    /**
     * Set once in initData; every range check measures against it, so it keeps the day the
     * activity was created even if it stays open longer.
     */
    public Date mCurrentDate; //今天
    /**
     * Month the popup calendar is browsing, kept at the start of a day and kept between popup
     * openings, so the popup reopens on the last browsed month.
     */
    public Date mCurrentOperateDate;//当前操作时间

    /**
     * Day last tapped in the popup grid, null until the first tap; viewStatusDisplay skips its
     * work while it is null.
     */
    public Date mSelectDate;//选中日期
    /**
     * Copy of the grid days of the page on which the last tap happened, checked on confirm.
     */
    public List<Date> selectDates = new ArrayList<>();//选中页码对应的日期
    /**
     * Date handed to the fragments in every ClockEvent; the header shows its year and month.
     */
    public Date mShowDate;//签到时间
    /**
     * Set in onTabSelected; setHeadBgColor picks its fragment from it and does nothing while it is
     * still 0.
     */
    public int type;//1内勤，2外勤
    /**
     * setContentView must precede ButterKnife.bind, and initViews must run before initTab because
     * selecting the first tab hands mShowDate and srlRefresh to the new fragment. The EventBus
     * registration here pairs with the unregister in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // 初始化视图
        initViews();
        initTab();
    }

    private void initViews() {
        ivFinish.setVisibility(View.VISIBLE);
        tvTitle.setText("打卡记录");
        // 初始化SwipeRefreshLayout
        srlRefresh.setColorSchemeResources(R.color.color_0279FF);
        srlRefresh.setProgressBackgroundColorSchemeResource(R.color.white);
        // The activity is its own refresh listener, so each pull runs onRefresh and steps the
        // shown month forward.
        srlRefresh.setOnRefreshListener(this);
        // 初始化数据
        initData();
    }

    private void initTab() {
        // The first tab is added unselected, and the second is not auto-selected either because
        // the list is no longer empty, so the explicit select of tab 0 below is what fires
        // onTabSelected once the listener is attached.
        tabLayout.addTab(tabLayout.newTab().setText("内勤打卡"), false);
        tabLayout.addTab(tabLayout.newTab().setText("外勤打卡"));
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_333333), getResources().getColor(R.color.color_0279FF));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab p1) {
                // Tabs without text are left alone, since the label is re-set as a styled span.
                if (p1 == null || p1.getText() == null) return;
                String title = p1.getText().toString().trim();
                // Replaces the label with a bold span; onTabUnselected swaps it back to a
                // normal-weight span.
                SpannableString spStr = new SpannableString(title);
                StyleSpan styleSpan_B = new StyleSpan(Typeface.BOLD);
                spStr.setSpan(styleSpan_B, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                p1.setText(spStr);
                // An empty text clears the tooltip that a long press on the tab would otherwise
                // show.
                TooltipCompat.setTooltipText(p1.view, "");
                lastCheckedPosition = p1.getPosition();
                // Lookups by tag, because a fresh fragment instance is created on every selection
                // and only the tag identifies the one currently attached.
                localLifeFragment = findInternalServiceFragment();
                personalBusinessFragment = findFieldPersonnelFragment();
                FragmentManager f1 = getSupportFragmentManager();
                FragmentTransaction ft = f1.beginTransaction();
                // Position 0 sets type 1 and position 1 sets type 2; either way the other tab's
                // fragment is removed and a new one is added with the current mShowDate,
                // isCheckFixed, mIsRefresh and the shared srlRefresh, so a switch rebuilds the
                // fragment instead of reusing it.
                switch (p1.getPosition()) {
                    case 0://内勤服务
                        type=1;
                        if (null != personalBusinessFragment) {
                            ft.remove(personalBusinessFragment);
                        }
                        InternalServiceFragment newFragment1 = new InternalServiceFragment();
                        newFragment1.setDate(mShowDate,isCheckFixed,mIsRefresh,srlRefresh);
                        ft.add(R.id.fragment_clock, newFragment1, "InternalServiceFragment");
                        break;
                    case 1://外勤业务
                        type=2;
                        if (null != localLifeFragment) {
                            ft.remove(localLifeFragment);
                        }
                        FieldPersonnelFragment personalBusinessFragment = new FieldPersonnelFragment();
                        personalBusinessFragment.setDate(mShowDate,isCheckFixed,mIsRefresh,srlRefresh);
                        ft.add(R.id.fragment_clock, personalBusinessFragment, "FieldPersonnelFragment");

                        break;
                    default:
                        break;
                }
                // commit schedules the transaction, so a tag lookup finds the new fragment only
                // after the main thread has run it.
                ft.commit();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab p1) {
                if (p1 == null || p1.getText() == null) return;
                String title = p1.getText().toString().trim();
                //将文本粗体改为细体
                SpannableString spStr = new SpannableString(title);
                StyleSpan styleSpan_B = new StyleSpan(Typeface.NORMAL);
                spStr.setSpan(styleSpan_B, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                p1.setText(spStr);
                TooltipCompat.setTooltipText(p1.view, "");
            }

            @Override
            public void onTabReselected(TabLayout.Tab p1) {
                int position = lastCheckedPosition;
            }
        });
        // Selecting tab 0 here triggers the listener above and builds the first fragment for
        // today's month.
        tabAt = tabLayout.getTabAt(0);
        tabAt.select();
        // Clears the long-press tooltip on every tab, including the one not yet selected.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TooltipCompat.setTooltipText(tab.view, "");
            }
        }

    }
    public int lastCheckedPosition = 0;
    public TabLayout.Tab tabAt;

    /**
     * The cast result is null when no fragment with that tag is attached.
     */
    public FieldPersonnelFragment findFieldPersonnelFragment() {

        return (FieldPersonnelFragment) getSupportFragmentManager().findFragmentByTag("FieldPersonnelFragment");
    }

    @Nullable
    public InternalServiceFragment findInternalServiceFragment() {

        return (InternalServiceFragment) getSupportFragmentManager().findFragmentByTag("InternalServiceFragment");
    }

    /**
     * Receives every String posted on EventBus, on the main thread; only "1" is acted on, ending
     * the pull-to-refresh spinner and clearing mIsRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ClockEvent(String event) {
        if(event.equals("1")){
            srlRefresh.setRefreshing(false);
            mIsRefresh = false;

        }
    }

    /**
     * Both derived dates are truncated to the start of the day, which the day comparisons and the
     * containsDate check on confirm rely on.
     */
    private void initData() {
        mCurrentDate = new Date();
        mCurrentOperateDate = DateUtils.getStartOfDay(mCurrentDate);
        mShowDate = DateUtils.getStartOfDay(mCurrentDate);
        setShowDateTitleAndTvCheckText(mShowDate);
    }

    /**
     * 设置考勤月份和查看数据文本
     *
     * @param date
     */
    public void setShowDateTitleAndTvCheckText(Date date) {
        // Keeps the month header and the step-back button label in step with the same date.
        String coContent = getTvShowDateText(date);
        String seContent = getTvCheckText(date);
        tvShowDate.setText(coContent);
        tvCheck.setText(seContent);
    }

    private String getTvShowDateText(Date date) {
        // Year and zero-padded month with Chinese unit characters, e.g. a March date gives
        // "…年03月".
        return DateUtils.formatDate(date, "yyyy年MM月");
    }

    private String getTvCheckText(Date date) {
        // Names the month before the given date, which is the month a tv_check press will move to.
        Date lastMonthDate = DateUtils.previousMonth(date);
        int lastMonth = DateUtils.getMonth(lastMonthDate);
        return "点击查看" + lastMonth + "月数据";
    }

    /**
     * Builds grid days for the browsing month, starts the status request and creates the adapter
     * with an empty day list; resetData fills it once the request returns.
     */
    private void initView() {
        List<CustCalendarDate> dates = new ArrayList<>();
        List<Date> currentDates = getCalenderDataTable(mCurrentOperateDate);
        getClocKCalender(mCurrentOperateDate, currentDates);
        dateAdapter = new CalendarAdapter(this, mCurrentOperateDate, dates, currentDates);
        dateAdapter.setDateClickListener(new CalendarAdapter.DateClickListener() {
            @Override
            public void onDateClick(Date clickDate, Date mDate, List<CustCalendarDate> adapterDates, List<Date> currentDates, int selectIndex) {
                mSelectDate = DateUtils.getStartOfDay(clickDate);
                selectDates = DateUtils.copyDates(currentDates);
                // Confirm is enabled only when monthsBetween(clickDate, today) lies in 0..5 and
                // compareDays(today, clickDate) is not negative; any other tap greys it out and
                // disables it.
                int monthDiff = DateUtils.monthsBetween(clickDate, mCurrentDate);
                boolean enableFlag = monthDiff < 6 && monthDiff >= 0 && DateUtils.compareDays(mCurrentDate, clickDate) >= 0;
                if (enableFlag) {
                    tvConfirm.setEnabled(true);
                    tvConfirm.setTextColor(getResources().getColor(R.color.color_0279FF));
                } else {
                    tvConfirm.setEnabled(false);
                    tvConfirm.setTextColor(getResources().getColor(R.color.color_999999));
                }

            }
        });
        recordGridView.setAdapter(dateAdapter);
        recordGridView.setEnabled(false);
    }

    /**
     * Single click handler bound by ButterKnife to five views; ivClose comes from another module's
     * R class.
     */
    @OnClick({R.id.ivMore, R.id.ll_select_date, com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose, R.id.ivFinish, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFinish:
                finish();
                break;
            case R.id.ll_select_date://选择日期
                // The popup is inflated anew on each open, so the fields below point at the new
                // views and the listeners set here capture them.
                View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_calendar, null);
                mPopWindow = new PopupWindow(contentView,
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                leftMonth = contentView.findViewById(R.id.record_previous_month);
                rightMonth = contentView.findViewById(R.id.record_next_month);
                recordYear = contentView.findViewById(R.id.popup_calendar_year);
                recordMonth = contentView.findViewById(R.id.popup_calendar_month);
                recordGridView = contentView.findViewById(R.id.popup_calendar_gridview);
                closePop = contentView.findViewById(R.id.popup_close_area);
                tvConfirm = contentView.findViewById(R.id.tv_confirm);
                // Confirm starts disabled until a valid day is tapped or viewStatusDisplay finds
                // an earlier pick still in range.
                tvConfirm.setTextColor(getResources().getColor(R.color.color_999999));
                tvConfirm.setEnabled(false);
                initView();
                setTitle();

                leftMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        // Moving back re-enables the forward arrow; prevMonth disables the back
                        // arrow itself when it refuses to move.
                        rightMonth.setEnabled(true);
                        // Rebuilds the grid days and refetches status; the adapter only changes
                        // when that response comes back.
                        mCurrentOperateDate = prevMonth(mCurrentOperateDate);
                        List<Date> currentDates = getCalenderDataTable(mCurrentOperateDate);
                        getClocKCalender(mCurrentOperateDate, currentDates);
                        setTitle();
                    }
                });
                rightMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        // Mirror of the back arrow: re-enables it and lets nextMonth decide
                        // whether the forward arrow stays enabled.
                        leftMonth.setEnabled(true);
                        mCurrentOperateDate = nextMonth(mCurrentOperateDate);
                        List<Date> currentDates = getCalenderDataTable(mCurrentOperateDate);
                        getClocKCalender(mCurrentOperateDate, currentDates);
                        setTitle();
                    }
                });

                // Tapping the area outside the calendar panel dismisses the popup, which also
                // restores the window alpha.
                closePop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        if (mPopWindow != null && mPopWindow.isShowing()) {
                            mPopWindow.dismiss();
                        }
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View p1) {
                        // A confirmed pick resets the header to white, ends refresh mode, re-arms
                        // pull-to-refresh through notRequest and re-enables the step-back button.
                        setHeadBgColor(true);
                        mIsRefresh = false;
                        notRequest = true;
                        tvCheck.setEnabled(true);
                        // The browsing month only moves to the picked day when that day is among
                        // the dates of the page on which it was tapped.
                        if (DateUtils.containsDate(selectDates, mSelectDate)) {
                            mCurrentOperateDate = DateUtils.getStartOfDay(mSelectDate);
                        }

                        // mShowDate jumps to the picked day and the event carries isCheckFixed
                        // true so receivers can tell a picked date from a step.
                        mShowDate = DateUtils.getStartOfDay(mSelectDate);
                        setShowDateTitleAndTvCheckText(mShowDate);
                        isCheckFixed = true;
                        EventBus.getDefault().post(new ClockEvent(mSelectDate, isCheckFixed, mIsRefresh));
                        if (mPopWindow != null && mPopWindow.isShowing()) {
                            mPopWindow.dismiss();
                        }
                    }
                });

                // Dims the activity window to half alpha while the popup is up; onDismiss puts
                // alpha back to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;

                        getWindow().setAttributes(lp);
                    }
                });
                // The later setFocusable(true) overrides the earlier false, leaving the popup
                // focusable and touchable.
                mPopWindow.setOutsideTouchable(false);
                mPopWindow.setFocusable(false);
                mPopWindow.setTouchable(true);
                mPopWindow.setFocusable(true);
                // A transparent background drawable lets the popup's own layout supply all the
                // visible background.
                ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transparent));
                mPopWindow.setBackgroundDrawable(dw);
                // Anchored to the bottom of the window, full width and as tall as its content.
                mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_check:
                // A step back is not a fixed pick and ends any refresh in progress, so both flags
                // and the spinner are reset before the event is posted.
                isCheckFixed = false;
                mIsRefresh = false;
                notRequest = true;
                srlRefresh.setRefreshing(false);
                setHeadBgColor(true);
                // Taking monthsBetween(x, today) as months from x up to today: from four months
                // back, prevDate is five back, the step happens and the label names six back; on
                // the next press prevDate is six back, so the button is disabled with "没有更多数据" and
                // prevMonth refuses to move further.
                Date prevDate = DateUtils.previousMonth(mShowDate);
                int monthDiff = DateUtils.monthsBetween(prevDate, mCurrentDate);
                boolean enableFlag = monthDiff >= 6;
                if (enableFlag) {
                    if (tvCheck != null) {
                        tvCheck.setEnabled(false);
                        tvCheck.setText("没有更多数据");
                    }

                }


                // prevMonth also re-enables tvCheck when it does move, and leaves the date
                // unchanged at its limit, so the event may carry the same month again.
                mShowDate = prevMonth(mShowDate);
                EventBus.getDefault().post(new ClockEvent(mShowDate, isCheckFixed,mIsRefresh));
                String coContent = getTvShowDateText(mShowDate);
                tvShowDate.setText(coContent);
                // The label is only rewritten while below the limit, so the "没有更多数据" text set
                // above stays visible.
                if (monthDiff < 6 && tvCheck != null) {
                    String seContent = getTvCheckText(mShowDate);
                    tvCheck.setText(seContent);
                }

                break;
            case com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose:
                // Leaves for the home screen.
                HomeActivity.start(this);
                break;
            case R.id.ivMore:
                // The more button opens the attendance dialog.
                reload();
                break;
        }
    }

    /**
     * Popup year and month labels come from the browsing month, not from mShowDate.
     */
    private void setTitle() {
        int month = DateUtils.getMonth(mCurrentOperateDate);
        int year = DateUtils.getYear(mCurrentOperateDate);
        recordYear.setText(year + "年");
        recordMonth.setText(month + "月");
    }

    /**
     * 下个月
     */
    private Date nextMonth(Date mDate) {
        // Refuses to step when the date is in today's month or later (diff at most 0) or six or
        // more months back, disabling the forward arrow and returning the date unchanged;
        // otherwise it advances one month. Serves both the popup arrow and onRefresh, so a pull
        // can also toggle the arrow of an open popup.
        int diffMonth = DateUtils.monthsBetween(mDate, mCurrentDate);
        if (getRightRange(diffMonth >= 6, diffMonth <= 0)) {
            if (rightMonth != null) {
                rightMonth.setEnabled(false);
            }
            return mDate;
        } else {
            if (rightMonth != null) {
                rightMonth.setEnabled(true);
            }
            return DateUtils.nextMonth(mDate);
        }
    }

    /**
     * 计算范围
     *
     * @param firstCondition
     * @param secondCondition
     * @return
     */
    private boolean getRightRange(boolean firstCondition, boolean secondCondition) {
        // Plain OR of the two limit checks; both month steppers pass their bounds through it.
        return firstCondition || secondCondition;
    }

    /**
     * 上个月
     */
    private Date prevMonth(Date mDate) {
        // Refuses to step when the date is five or more months back or in the future, so five
        // months before today is the oldest month reachable by stepping; a successful step also
        // re-enables the back arrow and tvCheck.
        int diffMonth = DateUtils.monthsBetween(mDate, mCurrentDate);
        if (getRightRange(diffMonth >= 5, diffMonth < 0)) {
            if (leftMonth != null) {
                leftMonth.setEnabled(false);
            }
            return mDate;
        } else {
            if (leftMonth != null) {
                leftMonth.setEnabled(true);
            }
            if (tvCheck != null) {
                tvCheck.setEnabled(true);
            }
            return DateUtils.previousMonth(mDate);
        }
    }

    /**
     * 下一年
     */
    private Date nextyear(Date mDate) {
        return DateUtils.nextYear(mDate);
    }

    /**
     * 上一年
     */
    private Date prevyear(Date mDate) {
        return DateUtils.previousYear(mDate);
    }



    /**
     * Requests per-day clock status for one year and month of the logged-in user, whose pid must
     * be non-null since toString is called on it.
     */
    private void getClocKCalender(Date date, List<Date> currentDates) {
        Map<String, Object> map = new HashMap<>();
        BigDecimal pid = UserSession.getInstance().getUser().getPid();
        map.put("pid", pid.toString());
        map.put("clockInYear", DateUtils.getYear(date));
        map.put("clockInMonth", DateUtils.getMonth(date));

        ApiWrapper.getOptionDateReport(this, map)
                .subscribe(new BaseSubscriber<List<ClockCalendarBean>>() {
                    @Override
                    public void onSuccess(BaseModel<List<ClockCalendarBean>> model) {
                        // A reply is applied only if its month still matches the browsing month,
                        // so a late answer for a month already left does not overwrite the grid.
                        if (model != null && DateUtils.monthsBetween(date, mCurrentOperateDate) == 0) {
                            List<ClockCalendarBean> list = model.getData();
                            Map<String, ClockCalendarBean> dataMap = new HashMap<>();
                            // Keys are the beans' time strings; resetData looks them up as
                            // "yyyy-MM-dd", so only entries in that format match, and a repeated
                            // key keeps the last bean.
                            for (ClockCalendarBean clockCalendarBean : list) {
                                dataMap.put(clockCalendarBean.getTime(), clockCalendarBean);
                            }

                            resetData(currentDates, dataMap, date);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<List<ClockCalendarBean>> data) {
                        // Failures only show the server message; the grid keeps its previous
                        // content.
                        ToastUtils.show(msg);
                    }
                });
    }

    private List<Date> getCalenderDataTable(Date date) {
        int year = DateUtils.getYear(date);
        int month = DateUtils.getMonth(date);
        // The grid can include days of neighbouring months, which resetData treats separately.
        List<Date> currentDates = DateUtils.buildCalendarDays(year, month);
        return currentDates;
    }
    /**
     * True while a pull-to-refresh step is under way; passed in every ClockEvent and to new tab
     * fragments.
     */
    public boolean mIsRefresh = false;

    @Override
    public void onRefresh() {
        isCheckFixed = false;//是否选日期
        mIsRefresh = true;//开始加载数据
        tvCheck.setEnabled(true);
        if (!notRequest) {
            srlRefresh.setRefreshing(false);
            return;
        }
        // nextMonth leaves the date unchanged in today's month, so repeated pulls there keep
        // showing the same month.
        mShowDate = nextMonth(mShowDate);//每次进来+1

        // Past today: stop the spinner, use the non-white header and block further pulls without
        // posting. Equal to today: non-white header but still post. Earlier: white header and
        // post.
        if (DateUtils.compareDays(mShowDate, mCurrentDate) > 0) {
            setHeadBgColor(false);
            srlRefresh.setRefreshing(false);
            notRequest = false;
        } else {
            if (DateUtils.compareDays(mShowDate, mCurrentDate) == 0) {
                setHeadBgColor(false);
            } else {
                setHeadBgColor(true);
            }
            EventBus.getDefault().post(new ClockEvent(mShowDate, isCheckFixed,mIsRefresh));
        }
        // Header texts are refreshed in all three cases.
        setShowDateTitleAndTvCheckText(mShowDate);

    }

    /**
     * 设置数据
     *
     * @param dateList
     * @param dataMap
     * @param mSelectDate
     */
    private void resetData(List<Date> dateList, Map<String, ClockCalendarBean> dataMap, Date mSelectDate) {
        List<CustCalendarDate> adapterDateList = new ArrayList<>();
        int count = dateList.size();
        for (int i = 0; i < count; i++) {
            Date date = dateList.get(i);
            CustCalendarDate tmpAdapterDate = new CustCalendarDate();
            tmpAdapterDate.setCalendarId(i);
            tmpAdapterDate.setIsSelect(0);
            tmpAdapterDate.setDate(date);
            //设置打卡日历数据

            if (DateUtils.monthsBetween(date, mSelectDate) == 0) {
                if (dataMap != null && dataMap.size() > 0) {
                    String key = DateUtils.formatDate(date, "yyyy-MM-dd");
                    if (dataMap.containsKey(key)) {
                        ClockCalendarBean clockCalendarBean = dataMap.get(key);
                        tmpAdapterDate.setCalendarStatus(clockCalendarBean.getStatus());
                    }
                }
            } else {
                tmpAdapterDate.setCalendarStatus("");
            }
            adapterDateList.add(tmpAdapterDate);
        }
        // The adapter must hold the new days before the earlier selection is restored on them.
        handlerViewData(adapterDateList, dateList);
        viewStatusDisplay(dateList);
    }

    /**
     * 设置adapter数据
     *
     * @param dateList
     * @param currentDates
     */
    private void handlerViewData(List<CustCalendarDate> dateList, List<Date> currentDates) {
        if (dateAdapter != null) {
            dateAdapter.updateData(mCurrentOperateDate, dateList, currentDates);
        }
    }

    /**
     * 视图状态展示
     *
     * @param currentDates 每页对应的数据
     */
    private void viewStatusDisplay(List<Date> currentDates) {
        if (mSelectDate != null) {
            int index = DateUtils.indexOfDate(currentDates, mSelectDate);
            dateAdapter.setSelectedPosition(index);
            int monthDiff = DateUtils.monthsBetween(mSelectDate, mCurrentDate);
            boolean enableFlag = monthDiff < 6 && monthDiff >= 0 && DateUtils.compareDays(mCurrentDate, mSelectDate) >= 0;
            if (enableFlag) {
                tvConfirm.setEnabled(true);
                tvConfirm.setTextColor(getResources().getColor(R.color.color_0279FF));
            }
        }
    }
    /**
     * 设置头部背景颜色
     *
     * @param isWhite 是否白色背景
     */
    private void setHeadBgColor(boolean isWhite) {
        if(type==1){
            InternalServiceFragment localLifeFragment=findInternalServiceFragment();
            localLifeFragment.setHeadBgColor(isWhite);
        }else if(type==2){
            FieldPersonnelFragment personalBusinessFragment=findFieldPersonnelFragment();
            personalBusinessFragment.setHeadBgColor(isWhite);
        }
    }
    /**
     * True after a confirmed popup pick, false after a step back or a pull; sent with every
     * ClockEvent.
     */
    public boolean isCheckFixed = false;//是否选日期
    /**
     * Gate for onRefresh: false once a pull has moved past today, set true again by tv_check or a
     * confirmed pick.
     */
    public boolean notRequest = true;

    /**
     * Shows a SkipDialog titled "考勤打卡" with the check icon.
     */
    private void reload(){
        SkipDialog skipDialog = new SkipDialog(mContext, R.style.skilldialog);
        skipDialog.setDialogData("考勤打卡", R.drawable.check_icon, 22);
        skipDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
