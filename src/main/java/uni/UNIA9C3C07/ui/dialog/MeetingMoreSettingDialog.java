/*
 * Builds a top-anchored bottom sheet of live-room settings with three kinds of row: rotate screen,
 * a chat on/off switch, and a file download row that is added only when the supplied file list is
 * non-empty. The constructor stores the caller's flags, sets up the window and calls loadLayout.
 * loadLayout picks a three-column grid when screenMark is "0" and a vertical list otherwise, fills
 * mBean through getMoreData, and attaches the adapter and the row click listener. Row clicks are
 * dispatched by adapter position and reported through OnMoreItemClickListener, which is read at
 * click time and so can be set after construction.
 */
package uni.UNIA9C3C07.ui.dialog;

import android.app.Activity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
 * 直播间更多设置
 */
public class MeetingMoreSettingDialog extends BottomSheetDialog implements View.OnClickListener {
   public TextView tv_title;
   public RelativeLayout rl_comment;
   public RecyclerView lv_content;
   public View v_line;

    /**
     * 直播间更多设置
     */
    public OnMoreItemClickListener itemClickListener;

    /**
     * Callbacks the host implements; each switch method receives the row's new state after the
     * toggle, 1 or 0.
     */
    public interface OnMoreItemClickListener {
        void onRotateScreen();

        void onMicrophoneSwitch(int state);

        void onChatSwitch(int state);

        void onCameraSwitch(int state);
    }


    /**
     * Rows shown by the adapter, which is given this same list, so the order built here decides
     * which position each setting gets.
     */
    public List<CommonModel> mBean = new ArrayList<>();
    public MeetingMoreSettingAdapter mAdapter;
    /**
     * "0" selects the grid layouts with three columns; any other value selects the list layouts,
     * and the value is also passed on to the download dialog.
     */
    public String screenMark = "0";
    public boolean isAnchor = true;
    public boolean isOpenChatView = true;
    public boolean isOpenMute = true;
    public boolean isOpenCamera = true;
    public Context mContext;
    public Activity mActivity;
    public MeetingFileDownLoadDialog downLoadDialog;
    /**
     * Id handed to the download dialog as a string; with course_chapter_id 12 the dialog gets
     * getFileDownLoadData("12").
     */
    public long mFileDownLoadId = 0;
    /**
     * A "1" or "0" copy of isOpenChatView, set once in the constructor.
     */
    public String mIsOpenChatView = "0";
    /**
     * Replaced by the constructor argument, which must be non-null because getMoreData calls
     * size() on it; only whether it is empty is used here.
     */
    public List<CommonModel> mFileList = new ArrayList<>();


    /**
     * loadLayout runs inside the constructor, so every field it reads (screenMark, isOpenChatView,
     * mFileList) is assigned before that call.
     */
    public MeetingMoreSettingDialog(Context context, Activity activity, String curScreenMark, long course_chapter_id, boolean isAnchor,
                                    boolean isOpenChatView, boolean isOpenMute, boolean isOpenCamera, List<CommonModel> mList) {
        super(context, R.style.MeetingBottomSheetDialog);
        this.mContext = context;
        this.mActivity = activity;
        this.screenMark = curScreenMark;
        this.mFileDownLoadId = course_chapter_id;
        this.isAnchor = isAnchor;
        this.isOpenChatView = isOpenChatView;
        this.isOpenMute = isOpenMute;
        this.isOpenCamera = isOpenCamera;
        this.mFileList = mList;

        if (isOpenChatView) {
            mIsOpenChatView = "1";
        } else {
            mIsOpenChatView = "0";
        }

        // Anchors the window at the top at full width, with no decor padding, so the sheet spans
        // edge to edge.
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Plain assignment replaces any flags already on the window, leaving only fullscreen and
        // layout-in-screen.
        lp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // No dimming behind the sheet, so the live view underneath stays fully visible.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        loadLayout();

    }

    /**
     * Runs when the dialog is first shown, after the constructor has already set the content; it
     * stretches the window to the display height and falls back to MATCH_PARENT if that height
     * reads as 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mDialogWindowHeight = getScreenHeight(getContext());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mDialogWindowHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : mDialogWindowHeight);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Reads the default display's height in pixels; onCreate uses it as the window height.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    /**
     * 加载布局文件
     */
    private void loadLayout() {
        // "0" picks the grid dialog layout; both layouts must contain rl_comment and lv_content,
        // or the lookups below return null and the next calls fail.
        if ("0".equals(screenMark)) {
            setContentView(R.layout.dialog_meeting_more_setting_grid);
        } else {
            setContentView(R.layout.dialog_meeting_more_setting);
        }
        rl_comment = findViewById(R.id.rl_comment);
        lv_content = findViewById(R.id.lv_content);

        // Tapping rl_comment goes to onClick, which dismisses the sheet.
        rl_comment.setOnClickListener(this);

        lv_content.setHasFixedSize(true);
        if ("0".equals(screenMark)) {
            lv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAdapter = new MeetingMoreSettingAdapter(mContext, R.layout.item_meeting_more_setting_grid, mBean, 0);
        } else {
            lv_content.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new MeetingMoreSettingAdapter(mContext, R.layout.item_meeting_more_setting, mBean, 0);
        }
        // Animations are turned off so that notifyItemChanged after a toggle swaps the row's title
        // without a fade.
        closeDefaultAnimator(lv_content);
        // The sheet behavior belongs to rl_comment's parent; BottomSheetBehavior.from throws if
        // that parent is not a CoordinatorLayout child with a bottom-sheet behavior.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) rl_comment.getParent());
        // A peek height equal to the display height makes the collapsed state show the whole
        // sheet.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet away resets it to collapsed before dismissing, so the behavior
                // is not left hidden if this same instance is shown again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Rows are built before setAdapter, so the adapter has them from its first layout pass.
        getMoreData();
        lv_content.setAdapter(mAdapter);
        initListener();
    }

    /**
     * 构建直播间设置数据
     */
    private void getMoreData() {
        // The select_id values 1, 2 and 4 are distinct, so the click loop matches only the tapped
        // row.
        CommonModel bean = new CommonModel();
        bean.setSelect_id(1);
        bean.setTitle(R.string.meeting_rotate_screen);
        bean.setImageResourcesId(R.mipmap.ic_meeting_rotate);
        bean.setState(0);
        CommonModel bean2 = new CommonModel();
        bean2.setSelect_id(2);
        bean2.setImageResourcesId(R.drawable.ic_meeting_chat);
        // The chat row mirrors the incoming flag: open chat gives state 1 with the close-chat
        // title, and closed chat gives state 0 with the open-chat title.
        if (isOpenChatView) {
            bean2.setState(1);
            bean2.setTitle(R.string.meeting_close_chat);
        } else {
            bean2.setState(0);
            bean2.setTitle(R.string.meeting_open_chat);
        }
        mBean.add(bean);
        mBean.add(bean2);

        // 有文件时才显示文件下载项
        if (mFileList.size() > 0) {
            // Added third, this row sits at position 2, which the click handler treats as
            // download; with no files there is no position 2.
            CommonModel bean4 = new CommonModel();
            bean4.setSelect_id(4);
            bean4.setTitle(R.string.meeting_file_down_load);
            bean4.setImageResourcesId(R.mipmap.ic_meeting_down_load);
            bean4.setState(0);
            mBean.add(bean4);
        }
    }

    /**
     * 设置项点击监听
     */
    private void initListener() {
        lv_content.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The model is looked up by position in the adapter's data, which is the mBean
                // list.
                List<CommonModel> beans = adapter.getData();
                CommonModel model = beans.get(position);
                // The position checks run once for each row that shares the tapped row's
                // select_id; with the ids built here, that happens exactly once.
                for (int i = 0; i < beans.size(); i++) {
                    CommonModel bean = beans.get(i);
                    if (model.getSelect_id() == bean.getSelect_id()) {
                        // Branches are chosen by position, not by select_id, so reordering the
                        // rows in getMoreData would change what each row does.
                        if (position == 0) {
                            dismiss();
                            if (itemClickListener != null) {
                                itemClickListener.onRotateScreen();
                            }
                        } else if (position == 2) {
                            dismiss();
                            downLoadDialog = new MeetingFileDownLoadDialog(mContext, screenMark);
                            downLoadDialog.getFileDownLoadData(mFileDownLoadId + "");
                            downLoadDialog.show();
                        } else {
                            // Every other row toggles: state 0 becomes 1 and 1 becomes 0, the
                            // title is swapped and the new state is reported. Example: with chat
                            // open (state 1), tapping position 1 sets state 0, sets the title to
                            // meeting_open_chat and calls onChatSwitch(0).
                            if (model.getState() == 0) {
                                model.setState(1);//未开启->已开启
                                //设置标题
                                if (position == 1) {
                                    model.setTitle(R.string.meeting_close_chat);
                                    if (itemClickListener != null) {
                                        itemClickListener.onChatSwitch(model.getState());
                                    }
                                } else if (position == 4) {
                                    model.setTitle(R.string.meeting_open_micro_phone);
                                    //保存静音状态
                                    PrefsUtils.saveInt(mContext, UserSession.getInstance().getUser().getPid() + "switch_microphone", 1);
                                    if (itemClickListener != null) {
                                        itemClickListener.onMicrophoneSwitch(model.getState());
                                    }
                                } else if (position == 5) {
                                    model.setTitle(R.string.meeting_open_camera);
                                    //保存摄像头状态
                                    PrefsUtils.saveInt(mContext, UserSession.getInstance().getUser().getPid() + "switch_camera", 1);
                                    if (itemClickListener != null) {
                                        itemClickListener.onCameraSwitch(model.getState());
                                    }
                                }
                            } else {
                                model.setState(0);//已开启->未开启
                                if (position == 1) {
                                    model.setTitle(R.string.meeting_open_chat);
                                    if (itemClickListener != null) {
                                        itemClickListener.onChatSwitch(model.getState());
                                    }
                                } else if (position == 4) {
                                    model.setTitle(R.string.meeting_close_micro_phone);
                                    //保存静音状态
                                    PrefsUtils.saveInt(mContext, UserSession.getInstance().getUser().getPid() + "switch_microphone", 0);
                                    if (itemClickListener != null) {
                                        itemClickListener.onMicrophoneSwitch(model.getState());
                                    }
                                } else if (position == 5) {
                                    model.setTitle(R.string.meeting_close_camera);
                                    //保存摄像头状态
                                    PrefsUtils.saveInt(mContext, UserSession.getInstance().getUser().getPid() + "switch_camera", 0);
                                    if (itemClickListener != null) {
                                        itemClickListener.onCameraSwitch(model.getState());
                                    }
                                }
                            }
                        }
                    }
                }
                // Redraws only the tapped row; this line also runs after the rotate and download
                // branches, which have already dismissed the sheet.
                mAdapter.notifyItemChanged(position);

            }
        });
    }

    /**
     * 设置监听
     */
    public MeetingMoreSettingDialog setOnMoreItemClickListener(OnMoreItemClickListener onMoreItemClickListener) {
        // Returns this so the call can be chained right after the constructor.
        this.itemClickListener = onMoreItemClickListener;
        return this;
    }

    /**
     * 获取屏幕的高度
     */
    private int getWindowHeight() {
        // Height taken from the resources' display metrics, used as the sheet's peek height.
        Resources res = mContext.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();

        return displayMetrics.heightPixels;

    }

    /**
     * 关闭recyclerView 默认动画效果
     */
    public void closeDefaultAnimator(RecyclerView mRvCustomer) {
        // A null view is ignored; otherwise the cast below assumes the RecyclerView still has a
        // SimpleItemAnimator, which the default animator is.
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
        // Only rl_comment registers this listener, so every call here closes the sheet.
        dismiss();
    }


}
