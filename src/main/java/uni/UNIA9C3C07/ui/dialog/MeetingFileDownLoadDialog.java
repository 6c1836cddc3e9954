/*
 * Shows meeting files for a live session in a bottom sheet and lets the user either copy a file's
 * URL or open the file. The constructor picks a layout from screenMark ("0" versus anything else),
 * wires the list to mFileBeans through the adapter, and registers the click handling.
 * getFileDownLoadData later replaces the list with the server result. Images open in an image
 * viewer; any other type first needs storage permission and a ready TbsHelper before a web view
 * opens. screenMark also chooses between the two image viewers and the two web view activities.
 */
package uni.UNIA9C3C07.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.bean.CommonModel;
import cyretec.utils.RecyclerViewUtil;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import app.util2.ToastUtils;

import app.dialog2.PromptDialog2;

import java.util.ArrayList;
import java.util.List;

import uni.UNIA9C3C07.R;
import uni.UNIA9C3C07.activity.ShopWebViewActivity;
import uni.UNIA9C3C07.activity.home.FileWebViewLandActivity;
import uni.UNIA9C3C07.activity.live.ShowImageActivity;
import uni.UNIA9C3C07.activity.live.ShowImageLandActivity;
import uni.UNIA9C3C07.activity.live.adapter.MeetingMoreSettingAdapter;

import ui.picker.TbsHelper;

public class MeetingFileDownLoadDialog extends BottomSheetDialog implements View.OnClickListener {
    public RelativeLayout rl_comment;
    public int mIndex = 0;
    public RecyclerView lv_content;
    public RecyclerViewUtil mRecyclerViewUtil;

    public List<CommonModel> mFileBeans = new ArrayList<>();
    public MeetingMoreSettingAdapter mFileAdapter;

    public MeetingFileDownLoadDialog(Context context, String screenMark) {
        super(context, R.style.BottomSheetEdit);
        // mContext and screenMark must be set before loadLayout(), which reads both to choose the
        // layout and build the adapter.
        this.mContext = context;
        this.screenMark = screenMark;

        Window window = this.getWindow();
        window.setGravity(Gravity.TOP);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
        loadLayout();
    }

    /**
     * Runs after the constructor has set the window to WRAP_CONTENT, and replaces that height with
     * the full display height. A reported height of 0 falls back to MATCH_PARENT.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int height = getScreenHeight(getContext());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initListener already attached a helper during construction, so this only creates and
        // attaches a new one after dismiss() has nulled the field, that is, when the dialog is
        // shown again.
        if (mRecyclerViewUtil == null) {
            mRecyclerViewUtil = new RecyclerViewUtil();
            mRecyclerViewUtil.attach(lv_content);
        }
    }

    /**
     * Reads the height of the default display, in pixels, from the WindowManager service.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    private void loadLayout() {
        if ("0".equals(screenMark)) {
            this.setContentView(R.layout.layout_file_download_meeting);
        } else {
            this.setContentView(R.layout.layout_file_download_meeting2);
        }
        rl_comment = (RelativeLayout) this.findViewById(R.id.rl_comment);
        lv_content = (RecyclerView) this.findViewById(R.id.lv_content);
        rl_comment.setOnClickListener(this);

        lv_content.setHasFixedSize(true);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext));
        closeDefaultAnimator(lv_content);
        // The behavior is taken from rl_comment's parent, so the layout must place rl_comment
        // directly inside the bottom sheet container. The peek height is the full display height,
        // so the sheet opens at its full height.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) rl_comment.getParent());
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging the sheet away hides it. Resetting it to collapsed before dismissing
                // keeps the behavior from staying hidden if this same dialog is shown again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The adapter gets the initial empty mFileBeans list. handleData later hands it a new list
        // through setNewData.
        mFileAdapter = new MeetingMoreSettingAdapter(mContext, R.layout.adapter_meeting_file_download, mFileBeans, 1);
        lv_content.setAdapter(mFileAdapter);
        initListener();
    }

    private void initListener() {
        // The helper is created and attached here during construction. onStart attaches it only
        // when this field is null.
        if (mRecyclerViewUtil == null)
            mRecyclerViewUtil = new RecyclerViewUtil();

        mRecyclerViewUtil.attach(lv_content);

        mFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                List<CommonModel> beans = adapter.getData();
                // The bean is read from the adapter's current data, not from mFileBeans, so a
                // click always matches what is on screen.
                CommonModel bean = beans.get(position);
                String type = bean.getType();
                if (id == R.id.iv_copy) {
                    // The prompt shows the file URL as its title. The bottom sheet is dismissed
                    // right after the prompt appears, and the copy happens only when the prompt is
                    // confirmed.
                    keyCopy = new PromptDialog2.PromptBuilder(mContext)
                            .setTitleText(bean.getMettingFileUrl())
                            .setListener(new PromptDialog2.PromptListener() {
                                @Override
                                public void onConfirmClick(Dialog dialog) {
                                    // Casting to Activity assumes the dialog was built with an
                                    // Activity context.
                                    copyText((Activity) mContext, bean.getMettingFileUrl(), "复制成功");
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }).create(screenMark);
                    keyCopy.show();
                    dismiss();
                } else if (id == R.id.tv_option) {
                    // The type check is exact and case-sensitive. For example, "jpg" opens the
                    // image viewer, while "JPG" or "pdf" goes through requestPermission instead.
                    if ("png".equals(type) || "jpg".equals(type) || "jpeg".equals(type)) {
                        if ("0".equals(screenMark)) {
                            ShowImageActivity.show(mContext, bean.getMettingFileUrl());
                        } else {
                            ShowImageLandActivity.show(mContext, bean.getMettingFileUrl());
                        }
                    } else {
                        requestPermission(bean);
                    }
                }
            }
        });
    }

    /**
     * Holds the most recent copy prompt. Each copy click replaces it.
     */
    public PromptDialog2 keyCopy;

    private void requestPermission(CommonModel bean) {
        // PermissionX needs a FragmentActivity, so mContext must be one or this cast throws. Both
        // storage permissions must be granted before the file is opened.
        PermissionX.init((FragmentActivity) mContext).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {

                    // The file opens only once TbsHelper reports that it is ready. Otherwise a
                    // toast asks the user to retry later.
                    if (TbsHelper.initTbs()) {
                        Intent intent;
                        if ("0".equals(screenMark)) {
                            intent = new Intent(mContext, ShopWebViewActivity.class);
                        } else {
                            intent = new Intent(mContext, FileWebViewLandActivity.class);
                        }
                        intent.putExtra("title", bean.getName());
                        intent.putExtra("url", bean.getMettingFileUrl());
                        mContext.startActivity(intent);

                    } else {
//                    文件预览初始化未完成，请稍后重试
                        ToastUtils.show("文件预览初始化未完成，请稍后重试!!!");
                    }
                } else {
                    ToastUtils.show("此功能需要存储权限，请在设置-应用-示例应用中开启!");
                }
            }
        });
    }

    /**
     * Loads the file list for the given live ID asynchronously. Both success and failure go
     * through handleData, and failure is passed as null so that it shows the error toast.
     */
    public void getFileDownLoadData(String liveId) {
        ApiWrapper.getFileDownLoadList(mContext, liveId)
                .subscribe(new BaseSubscriber<List<CommonModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<CommonModel>> baseModel) {
                        handleData(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, int errCode, String errMsg, BaseModel<List<CommonModel>> baseModel) {
                        handleData(null);
                    }
                });
    }

    /**
     * On success, mFileBeans is replaced by the server's list, not merged into it. On failure, the
     * previous list stays as it was.
     */
    private void handleData(BaseModel<List<CommonModel>> baseModel) {
        if (baseModel != null) {
            mFileBeans = baseModel.getData();
            if (mFileAdapter != null) {
                mFileAdapter.setNewData(mFileBeans);
            }
        } else {
            ToastUtils.show("系统出错了！！");
        }
    }

    /**
     * Uses the display metrics from resources. This value is the sheet's peek height.
     */
    private int getWindowHeight() {
        Resources res = mContext.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * Sets every item animation duration to zero and turns off change animations, so refreshed
     * rows update in place without fading. The cast assumes the default SimpleItemAnimator is
     * still installed.
     */
    public void closeDefaultAnimator(final RecyclerView mRvCustomer) {
        if (mRvCustomer == null) {
            return;
        }
        mRvCustomer.getItemAnimator().setAddDuration(0);
        mRvCustomer.getItemAnimator().setChangeDuration(0);
        mRvCustomer.getItemAnimator().setMoveDuration(0);
        mRvCustomer.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRvCustomer.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Does nothing when content is null or empty; no clip is set and no toast is shown. The toast
     * appears only if toast_content is also non-empty.
     */
    public static void copyText(Activity activity, String content, String toast_content) {
        if (!TextUtils.isEmpty(content)) {
            // API levels above 11 use ClipData with the label "copy". Older levels fall back to
            // the plain-text clipboard service.
            if (Build.VERSION.SDK_INT > 11) {
                ClipboardManager c = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                c.setPrimaryClip(ClipData.newPlainText("copy", content));
            } else {
                @SuppressWarnings("deprecation")
                android.text.ClipboardManager c = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                c.setText(content);
            }
            if (!TextUtils.isEmpty(toast_content)) {
                ToastUtils.show(toast_content);
            }
        }
    }

    /**
     * Registered only on rl_comment, so tapping that view closes the sheet.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * Detaching and nulling the helper here is what lets onStart attach a fresh one if the dialog
     * is shown again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.detach();
            mRecyclerViewUtil = null;
        }
    }

    public Context mContext;
    public String screenMark = "0";   //横纵屏 0   竖屏      1  横屏

}
