/*
 * Shows a top-anchored bottom sheet listing streaming start/stop channels and remembers the chosen
 * channel for each user. The constructor sets up the window and calls loadLayout. loadLayout picks
 * a grid or list layout by screenMark ("0" means grid), builds mPlayBeans with
 * getPlayEnterCloseData, and wires an adapter whose tv_play child clicks choose a channel. The
 * choice is stored in PrefsUtils under the user pid plus "play_enter_close". A second flag, the
 * pid plus "default_play_enter_close", records whether the first channel should still be picked by
 * default.
 */
package uni.UNIA9C3C07.ui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.live.R;

import cyretec.pojo.bean.CommonModel;

import app.util2.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.activity.live.adapter.MeetingMoreSettingAdapter;

import app.session.UserSession;

/**
 * 放/下播通道设置
 */
public class MeetingPlayEnterCloseDialog extends BottomSheetDialog implements View.OnClickListener {
   public TextView tv_title;
   public RelativeLayout rl_comment;
   public RecyclerView lv_content;

    /**
     * Channel rows; the selected row has state 1 and the others have state 0.
     */
    public List<CommonModel> mPlayBeans = new ArrayList<>();
    public MeetingMoreSettingAdapter mAdapter;
    public String screenMark = "0";
    /**
     * Item layout resource, chosen in loadLayout from screenMark before the adapter is created.
     */
    public int layout;
    public Context mContext;

    /**
     * loadLayout runs at the end of the constructor, so screenMark must be assigned before that
     * call.
     */
    public MeetingPlayEnterCloseDialog(Context context, String curScreenMark) {
        super(context, R.style.MeetingBottomSheetDialog);
        this.mContext = context;
        this.screenMark = curScreenMark;
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Unlike the settings dialog, FLAG_NOT_FOCUSABLE is also set, so this window does not take
        // input focus.
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.dimAmount = 0f;

        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);
        loadLayout();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window height is set to the display height, or to MATCH_PARENT when that height
        // reads as 0.
        int mDialogWindowHeight = getScreenHeight(getContext());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mDialogWindowHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : mDialogWindowHeight);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    /**
     * 加载布局文件
     */
    private void loadLayout() {
        // Both layouts must provide tv_title, rl_comment and lv_content for the lookups below.
        if ("0".equals(screenMark)) {
            setContentView(R.layout.dialog_meeting_play_enter_close_grid);
        } else {
            setContentView(R.layout.dialog_meeting_play_enter_close_list);
        }
        tv_title = findViewById(R.id.tv_title);
        rl_comment = findViewById(R.id.rl_comment);
        lv_content = findViewById(R.id.lv_content);

        rl_comment.setOnClickListener(this);

        lv_content.setHasFixedSize(true);
        if ("0".equals(screenMark)) {
            lv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        } else {
            lv_content.setLayoutManager(new LinearLayoutManager(mContext));
        }

        closeDefaultAnimator(lv_content);
        // A peek height equal to the display height shows the whole sheet when collapsed; hiding
        // it resets it to collapsed and then dismisses.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) rl_comment.getParent());
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Rows must exist before the adapter is built from mPlayBeans.
        getPlayEnterCloseData();
        if ("0".equals(screenMark)) {
           layout = R.layout.item_play_enter_close_grid;
        } else {
           layout = R.layout.item_play_enter_close_list;
        }
        mAdapter = new MeetingMoreSettingAdapter(mContext, layout, mPlayBeans, 3);
        lv_content.setAdapter(mAdapter);
        initListener();
    }

    /**
     * 放/下播通道设置监听
     */
    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the tv_play child count. Taps elsewhere in a row do nothing.
                if (view.getId() == R.id.tv_play) {
                    List<CommonModel> beans = adapter.getData();
                    CommonModel model = beans.get(position);
                    // Any explicit pick clears the default flag, so later openings read the saved
                    // id instead of auto-selecting channel 1.
                    PrefsUtils.saveBoolean(mContext, UserSession.getInstance().getUser().getPid() + "default_play_enter_close", false);
                    // The loop sets the matching row to state 1 and saves its select_id, and sets
                    // every other row to 0, leaving exactly one row selected.
                    for (int i = 0; i < mPlayBeans.size(); i++) {
                        CommonModel bean = mPlayBeans.get(i);
                        if (model.getSelect_id() == bean.getSelect_id()) {
                            model.setState(1);
                            PrefsUtils.saveInt(mContext, UserSession.getInstance().getUser().getPid() + "play_enter_close", model.getSelect_id());
                        } else {
                            bean.setState(0);
                        }
                    }
                    // The sheet closes first; notifyDataSetChanged still refreshes the rows held
                    // by this instance.
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 模拟放/下播通道数据
     */
    private void getPlayEnterCloseData() {
        // The bounds 1 and 2 produce a single channel, with select_id 1 and the title "通道1".
        for (int i = 1; i < 2; i++) {
            CommonModel model = new CommonModel();
            model.setSelect_id(i);
            model.setFileTitle("通道" + i);
            // On first use the flag is missing and defaults to true, so channel 1 is selected, its
            // id is saved and the flag is cleared. Later openings select the row whose id equals
            // the saved value; with nothing saved the value is 0, which matches no row.
            if (PrefsUtils.getBoolean(mContext, UserSession.getInstance().getUser().getPid() + "default_play_enter_close", true)) {
                model.setState(1);
                PrefsUtils.saveInt(mContext, UserSession.getInstance().getUser().getPid() + "play_enter_close", model.getSelect_id());
                PrefsUtils.saveBoolean(mContext, UserSession.getInstance().getUser().getPid() + "default_play_enter_close", false);
            } else {
                if (model.getSelect_id() == (PrefsUtils.getInt(mContext, UserSession.getInstance().getUser().getPid() + "play_enter_close", 0))) {
                    model.setState(1);
                } else {
                    model.setState(0);
                }
            }
            mPlayBeans.add(model);
        }
    }


    /**
     * 获取屏幕的高度
     */
    private int getWindowHeight() {
        // Display height from the resources, used as the sheet's peek height.
        Resources res = mContext.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();

        return displayMetrics.heightPixels;

    }

    /**
     * 关闭recyclerView 默认动画效果
     */
    public void closeDefaultAnimator(RecyclerView mRvCustomer) {
        // A null view is ignored; zero durations and no change animations keep rows from fading
        // when notifyDataSetChanged runs.
        if (mRvCustomer == null) {
            return;
        }
        mRvCustomer.getItemAnimator().setAddDuration(0);
        mRvCustomer.getItemAnimator().setChangeDuration(0);
        mRvCustomer.getItemAnimator().setMoveDuration(0);
        mRvCustomer.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRvCustomer.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onClick(View v) {
        // Tapping rl_comment dismisses the sheet.
        dismiss();
    }


}
