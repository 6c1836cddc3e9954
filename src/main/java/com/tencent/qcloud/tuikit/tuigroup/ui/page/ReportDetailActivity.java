/*
 * Complaint form screen: the user writes up to 200 characters, attaches up to ten JPEG or PNG
 * images, and submits a report against a person or a group. The adapter and the click handlers
 * share one list, filePaths. It holds the chosen image paths plus an "add" entry at the end that
 * shows as the pick-more tile. Submitting takes these steps: remove the "add" entry, upload the
 * remaining files through CosUploadManager, join the returned URLs into one string, then post them
 * with the report fields through ApiWrapper.imReport. On success the screen closes; if either step
 * fails, the "add" entry is put back so the user can edit and retry.
 */
package com.tencent.qcloud.tuikit.tuigroup.ui.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pojo.NullModel;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.adapter.AddFileAdapter;
import uni.UNIA9C3C07.ui.view.MediumBoldEditText;
import com.za.lib.ui.kit.BaseActivity;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.utils.ImageLoader.GlideLoadEngine;

import com.zhihu.matisse.Matisse;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import app.util2.AppSession;
import app.util2.DensityUtil2;
import app.util2.ToastUtils;
import app.util2.UriPathResolver;

import app.callback.ResultCallback;
import app.upload.CosUploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import app.session.UserSession;

/**
 * 填写投诉信息
 */
public class ReportDetailActivity extends BaseActivity {
    public TextView tv_import, tv_numberPicture, tv_number;
    public MediumBoldEditText et_content;
    public TitleBarLayout title_bar;
    public RecyclerView mRecyc;
    public AddFileAdapter addFileAdapter;
    /**
     * Image paths shared with addFileAdapter, plus the "add" entry while fewer than ten images are
     * chosen. The adapter reads this same list, so changes here must be followed by a notify call.
     */
    public List<String> filePaths = new ArrayList<>();
    //上传文件的返回
    public int REQUEST_CODE_CHOOSE = 998;
    public Uri mImageUri;
    public File imageFile;
    /**
     * maxSize is worked out again before each picker launch as the number of free image slots.
     */
    public int REQUEST_TAKE_PHOTO_CODE = 105, maxSize = 10;

    public String by_report_name, by_repord_id, by_report_company, by_report_department, by_report_position, by_report_group_id, by_report_group_name, byReportOwnerId;
    /**
     * by_report decides which set of target fields is read from the intent and sent: 1 reads the
     * person fields, 2 reads the group fields, and any other value sends neither set.
     */
    public int by_report;//1人、2群

    public String report_type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        // initView must run first, because initData and initListener use the views and the adapter
        // it creates.
        initView();
        initData();
        initListener();


    }


    private void initData() {
        // The list is still empty here, so the submit button starts disabled.
        isImport(filePaths);
        setAdapter();

        Intent intent = getIntent();
        by_report = intent.getIntExtra("by_report", 0);
        report_type = intent.getStringExtra("report_type");

        if (by_report == 1) {
            by_report_name = intent.getStringExtra("by_report_name");
            by_repord_id = intent.getStringExtra("by_repord_id");
            by_report_company = intent.getStringExtra("by_report_company");
            by_report_department = intent.getStringExtra("by_report_department");
            by_report_position = intent.getStringExtra("by_report_position");
        } else if (by_report == 2) {
            by_report_group_name = intent.getStringExtra("by_report_group_name");
            by_report_group_id = intent.getStringExtra("by_report_group_id");
            byReportOwnerId = intent.getStringExtra("byReportOwnerId");
        }
    }

    private void initListener() {
        et_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The touch handler only blocks parent interception when the text box can actually
                // scroll. That way dragging inside a long complaint scrolls the text rather than
                // the enclosing page. It lets the parent intercept again on ACTION_UP. Returning
                // false still lets the text box handle the event itself.
                if (et_content.canScrollVertically(1) || et_content.canScrollVertically(-1)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    et_content.setEditTextWidth(1F);
                } else {
                    et_content.setEditTextWidth(0F);
                }
                // Past 200 characters the counter is no longer updated, so it stays at the last
                // value it showed.
                if (editable.length() <= 200) {
                    tv_number.setText(editable.length() + "/200");
                }
            }
        });
        title_bar.getRightGroup().setVisibility(View.GONE);
        title_bar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_import.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                _uiObject.showLoading();
                // Removes the "add" entry so it is not uploaded as a file; both failure paths add
                // it back.
                filePaths.remove("add");
                loadCos();

            }
        });
    }

    private void initView() {
        tv_import = findViewById(R.id.tv_import);
        tv_numberPicture = findViewById(R.id.tv_numberPicture);
        tv_number = findViewById(R.id.tv_number);
        et_content = findViewById(R.id.et_content);

        title_bar = findViewById(R.id.title_bar);
        title_bar.setTitle("填写投诉信息", ITitleBarLayout.Position.MIDDLE);
        mRecyc = findViewById(R.id.mRecyclerView);
        mRecyc.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets filePaths itself rather than a copy, so edits to the list show up once
        // a notify call is made.
        addFileAdapter = new AddFileAdapter(R.layout.layout_add_file_item_chat, filePaths);
        mRecyc.setAdapter(addFileAdapter);
    }

    private void setAdapter() {
        // Appends the pick-more tile when the list has room; at this point the list is empty, so
        // it always becomes ["add"].
        if (filePaths.size() < 10) {
            filePaths.add("add");
        }

        addFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ivFeedBackDelete) {
                    // After a delete the list is below ten images, so the "add" tile is put back
                    // if it was missing. The counter subtracts one for that tile; for example,
                    // ["a","b","add"] shows "2张/10张".
                    filePaths.remove(position);
                    if (!filePaths.contains("add")) {
                        filePaths.add("add");
                    }
                    isImport(filePaths);
                    tv_numberPicture.setText((filePaths.size() - 1) + "张/10张");
                    adapter.notifyDataSetChanged();
                } else if (id == R.id.ivFeedBack) {
                    // A tap on the last cell while it is the "add" tile opens the picker; a tap on
                    // any other cell previews that image.
                    if (filePaths.size() - 1 == position && filePaths.contains("add")) {
                        requestPermission();
                    } else {
                        ShowImageDialogActivity.show(ReportDetailActivity.this, filePaths.get(position));
                    }

                }
            }
        });
    }

    //动态权限获取
    private void requestPermission() {
        // The camera and storage permissions must all be granted; if any is refused, the picker is
        // not opened.
        PermissionX.init(this).permissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    photoPicker();
                } else {
                    ToastUtils.showToast("此功能需要相册访问权限，请在设置-应用-示例应用中开启!");
                }
            }
        });
    }

    private void photoPicker() {
        // The free slots count the "add" tile as one of the list's entries and give it back. For
        // example, three images plus "add" gives size 4, so 10 - 4 + 1 = 7 more images may be
        // picked.
        if (filePaths.size() > 0 && filePaths.get(filePaths.size() - 1) == "add") {
            maxSize = 10 - filePaths.size() + 1;
        } else {
            maxSize = 10 - filePaths.size();
        }
        SelectionCreator creator = Matisse.from(this)
                .choose(MimeType.ofImageOnlyJPEGAndPNG(), false);
        // The picker result comes back to onActivityResult with REQUEST_CODE_CHOOSE; countable
        // shows a selection number on each picked image.
        creator.countable(true).theme(R.style.Matisse_Cyretec).maxSelectable(maxSize).gridExpectedSize(DensityUtil2.getScreenWidth(this)/4).restrictOrientation(1).thumbnailScale(0.85F)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    //获取返回上传的图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (mSelected.isEmpty()) {
                return;
            }
            // The "add" tile is removed first so the new paths go in before it, and it is then
            // appended again only if there is still room. For example, 8 images plus 2 new ones
            // gives 10 entries and no tile, and the counter shows "10张/10张".
            filePaths.remove("add");
            for (int i = 0; i < mSelected.size(); i++) {
                String imagePath = UriPathResolver.getPath(mContext, mSelected.get(i));
                filePaths.add(imagePath);
            }
            if (filePaths.size() < 10) {
                filePaths.add("add");
                tv_numberPicture.setText((filePaths.size() - 1) + "张/10张");
            } else {
                tv_numberPicture.setText(filePaths.size() + "张/10张");
            }
            addFileAdapter.notifyDataSetChanged();
        }
        // This runs even when the result is for another request or was cancelled, so the button
        // state always matches the list.
        isImport(filePaths);
    }

    private void isImport(List<String> filePaths) {
        // The button is enabled only when the list has more than one entry. That means at least
        // one real image when the "add" tile is present.
        if (filePaths.size() > 1) {
            tv_import.setBackgroundResource(R.drawable.bg_rectangle_0279ff_conner_22dp);
            tv_import.setEnabled(true);
        } else {
            tv_import.setBackgroundResource(R.drawable.bg_rectangle_7ab8ff_conner_23dp);
            tv_import.setEnabled(false);
        }
    }

    private void loadCos() {
        if (filePaths.size() < 0) {
            ToastUtils.showToast("请重试！");
            _uiObject.dismissLoading();
            if (!filePaths.contains("add") && filePaths.size() < 10) {
                filePaths.add("add");
                addFileAdapter.notifyDataSetChanged();
            }
            return;
        }
        //多张上传
        CosUploadManager.getInstance().uploadFilesWithType(this, filePaths, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // Each returned URL is followed by a comma, so two files give "u1,u2," with a
                // trailing comma. This string is sent as byReportImg.
                StringBuffer images = new StringBuffer();
                for (int i = 0; i < data.size(); i++) {
                    images.append(data.get(i) + ",");
                }
                uploadImageData(images);
            }

            @Override
            public void onFailure(int code, String failMsg) {
                // The failure path switches to the UI thread before it touches the loading state,
                // the toast or the adapter.
                ReportDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        _uiObject.dismissLoading();
                        ToastUtils.showToast(failMsg);
                        if (!filePaths.contains("add") && filePaths.size() < 10) {
                            filePaths.add("add");
                        }
                        addFileAdapter.notifyDataSetChanged();
                    }
                });

            }
        }, 4);

    }

    private void uploadImageData(StringBuffer images) {

        Map<String, Object> param = new HashMap<>();
        // The reporter's id, phone and name come from the signed-in user in UserSession; the
        // complaint type and body come from this screen.
        param.put("reportId", UserSession.getInstance().getUser().getPid().toString());
        param.put("reportPhone", UserSession.getInstance().getUser().getPhone());
        param.put("reportName", UserSession.getInstance().getUser().getUsername());
        param.put("reportType", report_type);
        param.put("byReport", by_report);
        param.put("byReportImg", images.toString());
        param.put("byReportContent", et_content.getText().toString());
        //1人 2群
        if (by_report == 1) {
            param.put("byReportName", by_report_name);
            param.put("byReportId", by_repord_id);
            param.put("byReportCompany", by_report_company);
            param.put("byReportDepartment", by_report_department);
            param.put("byReportPosition", by_report_position);


        } else if (by_report == 2) {
            param.put("byReportGroupId", by_report_group_id);
            param.put("byReportGroupName", by_report_group_name);
            param.put("byReportOwnerId", byReportOwnerId);
        }

        ApiWrapper.imReport(this, param).subscribe(new BaseSubscriber<NullModel>() {
            @Override
            public void onSuccess(BaseModel<NullModel> baseModel) {
                _uiObject.dismissLoading();
                ToastUtils.showToast("投诉信息已提交成功");
                finish();
                // After the screen closes, a "FINISH" string event is posted on the default
                // EventBus so other subscribed screens can react.
                EventBus.getDefault().post("FINISH");
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<NullModel> cache) {
                _uiObject.dismissLoading();
                ToastUtils.showToast(msg);
                // Restores the "add" tile that was removed before the upload, so the user can
                // change the images and submit again.
                if (!filePaths.contains("add") && filePaths.size() < 10) {
                    filePaths.add("add");
                }
                addFileAdapter.notifyDataSetChanged();
            }
        });

    }
}
