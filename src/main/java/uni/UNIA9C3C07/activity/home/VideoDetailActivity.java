/*
 * Shows either a recorded video or a meeting playback, chosen by whether the launching intent
 * carries a "flag" extra, and reports how long the user watched. The matching detail request fills
 * the text views and calls videoInit, which sets up the GSY player, starts it and opens the first
 * watching span. Player callbacks and onPause/onResume open and close spans through the shared
 * timeStamp and lookTime fields. videoTime closes any open span and uploads the total with
 * beginTime. Only after that upload succeeds does the screen finish or move to HomeActivity.
 */
package uni.UNIA9C3C07.activity.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pojo.home.VIdeoDetailBean;
import com.pojo.meeting.MeetingDetailBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.qcloud.tuikit.tuigroup.R;
import com.view.MediumBoldTextView;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.CircleImageView;

import cyretec.base.ApiWrapper;
import cyretec.base.BaseSubscriber;
import cyretec.pojo.bean.BaseModel;
import cyretec.pojo.bean.CommonModel;
import cyretec.utils.ImageLoader.ImageLoader;

import app.util2.DateUtils;
import app.util2.ToastUtils;
import app.util2.ImageLoader2;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import uni.UNIA9C3C07.activity.HomeActivity;
import uni.UNIA9C3C07.ui.dialog.MeetingFileDownLoadDialog;
import uni.UNIA9C3C07.ui.view.MyVideoPlayer;

import app.session.UserSession;
import app.dialog2.SkipDialog;

/**
 * 视频详情页面
 */
public class VideoDetailActivity extends BaseActivity implements CancelAdapt {
    @BindView(com.tencent.live.R.id.ivFinish)
    public ImageView ivFinish;
    @BindView(com.tencent.live.R.id.tvTitle)
    public MediumBoldTextView tvTitle;

    @BindView(R.id.ivMore)
    public ImageView ivMore;
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.rlApplets)
    public RelativeLayout rlApplets;
    @BindView(R.id.flHeader)
    public FrameLayout flHeader;
    @BindView(R.id.videoPlay)
    public MyVideoPlayer videoPlay;
    @BindView(R.id.tvVideoTitle)
    public MediumBoldTextView tvVideoTitle;
    @BindView(R.id.llTeacher)
    public LinearLayout llTeacher;
    @BindView(com.tencent.live.R.id.tv_content)
    public MediumBoldTextView tvContent;
    @BindView(R.id.rlContent)
    public RelativeLayout rlContent;
    @BindView(R.id.tvTeacher)
    public MediumBoldTextView tvTeacher;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    @BindView(R.id.ivTeacherMeeting)
    public CircleImageView ivTeacherMeeting;
    @BindView(R.id.tvTeacherMeeting)
    public MediumBoldTextView tvTeacherMeeting;
    /**
     * Created afresh in each videoInit call and kept disabled until the player reports onPrepared;
     * the lock listener toggles it later.
     */
    public OrientationUtils orientationUtils;
    /**
     * Taken from the int "id" extra when no "flag" extra is present; uploaded as "mid" with type
     * 2.
     */
    public int videoId;
    /**
     * Taken from the long "id" extra in playback mode; uploaded as "mid" with type 1 and passed to
     * the download dialog.
     */
    public long mettingId;
    /**
     * A non-empty value switches cover loading, the SkipDialog content and the upload type to
     * meeting-playback behaviour.
     */
    public String flag;
    /**
     * Wall-clock start, in ms, of the watching span that is open now; 0 means no span is open.
     * Every close adds now minus timeStamp to lookTime and sets this back to 0, so the 0 check
     * keeps a close with no open span from adding the whole epoch time.
     */
    public long timeStamp;
    /**
     * Total milliseconds watched across closed spans. For example, spans of 90 500 ms and 30 200
     * ms give 120 700, which videoTime uploads as 120 seconds.
     */
    public int lookTime;
    /**
     * Set each time the user taps the start icon or thumbnail, so it holds the latest start; it
     * stays null if neither was tapped.
     */
    public String beginTime;
    @BindView(R.id.ivDownload)
    public ImageView ivDownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Binding must happen before initData, because initData and the request callbacks write to
        // the bound views.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without "flag" this is a plain video; with it, a meeting playback whose title bar is
        // blanked.
        if (!intent.hasExtra("flag")) {
            videoId = intent.getIntExtra("id", 0);
            requestData(videoId);
        } else {
            flag = intent.getStringExtra("flag");
            tvTitle.setText("");
            // The sender must store "id" as a long here; otherwise getLongExtra returns the
            // default 0 and the request asks for meeting 0.
            mettingId = intent.getLongExtra("id", 0);
            requestPlayBackData(mettingId);
        }

        // Hides the rotation toggle that is part of the custom player's layout.
        videoPlay.findViewById(R.id.tv_change_rotation).setVisibility(View.GONE);
    }

    /**
     * Loads meeting details, then fills the lecturer block, the introduction and the download
     * icon. The loading indicator is hidden on both success and failure.
     */
    private void requestPlayBackData(long id) {
        _uiObject.showLoading();
        ApiWrapper.getMeetingDetail(VideoDetailActivity.this, id).subscribe(new BaseSubscriber<MeetingDetailBean>() {
            @Override
            public void onSuccess(BaseModel<MeetingDetailBean> baseModel) {
                _uiObject.hideLoading();
                videoInit(videoPlay, baseModel.getData().getPlaybackUrl(), baseModel.getData().getCoverImg());
                MeetingDetailBean data = baseModel.getData();
                tvVideoTitle.setText(data.getName());
                frameLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getLecturerPic())) {
                    ImageLoader2.loadImageWithPlaceholder(VideoDetailActivity.this, data.getLecturerPic(),
                            ivTeacherMeeting, R.drawable.bg_face_icon, R.drawable.bg_face_icon);
                } else {
                    ivTeacherMeeting.setImageResource(R.drawable.bg_face_icon);
                }
                tvTeacherMeeting.setText(getString(com.tencent.live.R.string.metting_tv_teacher) + data.getLecturerName());
                if (!TextUtils.isEmpty(data.getIntroduction())) {
                    rlContent.setVisibility(View.VISIBLE);
                    tvContent.setText(data.getIntroduction());
                }

                // The download icon appears only when the meeting has at least one document.
                int docsNum = data.getDocsNum();
                if (docsNum > 0) {
                    ivDownload.setVisibility(View.VISIBLE);
                } else {
                    ivDownload.setVisibility(View.GONE);
                }

                // The listener keeps the meeting id from the request and hands it to the dialog as
                // a string.
                ivDownload.setOnClickListener(v -> {
                    MeetingFileDownLoadDialog meetingFileDownLoadDialog = new MeetingFileDownLoadDialog(VideoDetailActivity.this, "0");
                    meetingFileDownLoadDialog.getFileDownLoadData("" + id);
                    meetingFileDownLoadDialog.show();
                });
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<MeetingDetailBean> cache) {
               _uiObject.hideLoading();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Needs a logged-in user, because the user's pid is sent with the request. No loading
     * indicator is shown on this path.
     */
    private void requestData(int videoId) {
        ApiWrapper.getVideoById(this, videoId, UserSession.getInstance().getUser().getPid().toString())
                .subscribe(new BaseSubscriber<VIdeoDetailBean>() {
                    @Override
                    public void onSuccess(BaseModel<VIdeoDetailBean> baseModel) {
                        videoInit(videoPlay, baseModel.getData().getVideoUrl(), baseModel.getData().getImgUrl());
                        VIdeoDetailBean data = baseModel.getData();
                        tvVideoTitle.setText(data.getTitle());
                        // Views are made visible only for non-empty values and are never hidden
                        // here, so empty fields keep the layout's own visibility.
                        if (!TextUtils.isEmpty(data.getLecturerName())) {
                            llTeacher.setVisibility(View.VISIBLE);
                            tvTeacher.setText(data.getLecturerName());
                        }
                        if (!TextUtils.isEmpty(data.getDescription())) {
                            rlContent.setVisibility(View.VISIBLE);
                            tvContent.setText(data.getDescription());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<VIdeoDetailBean> cache) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Builds the thumbnail, configures and starts the player, and opens a watching span. It runs
     * once per successful detail response.
     */
    private void videoInit(MyVideoPlayer detailPlayer, String url, String coverurl) {
        orientationUtils = new OrientationUtils(this, videoPlay);
        // Kept off until onPrepared so that turning the device does not rotate the screen before
        // the video is ready.
        orientationUtils.setEnable(false);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Playback mode without a cover gets the stretched local placeholder; playback mode with a
        // cover gets a rounded image with placeholders. A plain video always goes through
        // ImageLoader, even when the URL is empty.
        if (TextUtils.isEmpty(coverurl) && !TextUtils.isEmpty(flag)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader2.loadResourceImage(this, R.drawable.bg_item_video, imageView);
        } else {
            if (!TextUtils.isEmpty(flag)) {
                ImageLoader2.loadRoundedImageWithPlaceholder(this, coverurl, imageView, R.drawable.bg_item_video,
                        R.drawable.bg_item_video, 1);
            } else {
                ImageLoader.load(imageView, coverurl);
            }
        }

        // Playback starts as soon as it is prepared, tapping the thumbnail can start it, landscape
        // is locked in full screen and the stream is not cached.
        new GSYVideoOptionBuilder()
                .setRotateViewAuto(true)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setThumbImageView(imageView)
                .setThumbPlay(true)
                .setLockLand(true)
                .setStartAfterPrepared(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Leaving full screen turns the screen back to portrait through the
                        // orientation helper.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }


                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);

                        beginTime = DateUtils.getCurrentDateTime();
                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {
                        super.onClickStartThumb(url, objects);
                        beginTime = DateUtils.getCurrentDateTime();
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);

                        // Closes the open span. onAutoComplete and onClickStopFullscreen repeat
                        // the same step, so stopping, finishing or stopping in full screen all end
                        // the count.
                        if (timeStamp != 0) {
                            lookTime += System.currentTimeMillis() - timeStamp;
                            timeStamp = 0;
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);

                        if (timeStamp != 0) {
                            lookTime += System.currentTimeMillis() - timeStamp;
                            timeStamp = 0;
                        }
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        // Resuming, in normal or full-screen view, opens a new span starting now.
                        timeStamp = System.currentTimeMillis();
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);
                        timeStamp = System.currentTimeMillis();
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        if (timeStamp != 0) {
                            lookTime += System.currentTimeMillis() - timeStamp;
                            timeStamp = 0;
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking the controls in full screen turns rotation off; unlocking turns
                        // it back on.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(detailPlayer);

        // Only the full-screen control stays visible; the back and title views of the player are
        // hidden.
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getFullscreenButton().setVisibility(View.VISIBLE);

        detailPlayer.setDialogProgressBar(getResources().getDrawable(R.drawable.jz_bottom_seek_progress));
        detailPlayer.setBottomShowProgressBarDrawable(getResources().getDrawable(R.drawable.jz_bottom_seek_progress),
                getResources().getDrawable(R.drawable.jz_bottom_seek_thumb));

        //设置全屏按键功能
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is rotated first, then the player is moved into a full-screen window
                // that hides both the action bar and the status bar.
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
            }
        });

        videoPlay.startPlayLogic();
        // The span opens as soon as playback is requested, so time spent preparing is counted as
        // watched.
        timeStamp = System.currentTimeMillis();
    }

    /**
     * Finish uploads the watch time and then closes the screen, close uploads and then opens
     * HomeActivity, and more shows the skip dialog. If the upload fails, the user stays on this
     * screen and sees a toast.
     */
    @OnClick({R.id.ivClose, R.id.ivMore, com.tencent.live.R.id.ivFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.tencent.live.R.id.ivFinish:
                videoTime(0);
                break;
            case R.id.ivClose:
                videoTime(1);
                break;
            case R.id.ivMore:
                reload();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The span is closed only while the player is playing; a paused player has already closed
        // it in onClickStop.
        if (GSYVideoManager.instance().getPlayer() != null && GSYVideoManager.instance().getPlayer().isPlaying()) {
            if (timeStamp != 0) {
                lookTime += System.currentTimeMillis() - timeStamp;
                timeStamp = 0;
            }
        }

        // The pause comes after the measurement so that isPlaying still reflects the state before
        // pausing.
        videoPlay.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        videoPlay.onVideoResume();

        // A span is reopened only if the player counts as playing once the resume request has been
        // made.
        if (GSYVideoManager.instance().getPlayer() != null && GSYVideoManager.instance().getPlayer().isPlaying()) {
            timeStamp = System.currentTimeMillis();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Clearing the callbacks before releasing the player keeps late player events from
        // touching this destroyed activity.
        videoPlay.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void onBackPressed() {

        // The player is released before the default handling finishes the activity.
        videoPlay.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();

        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The upload runs asynchronously, so the default back handling below goes ahead
            // straight away without waiting for the result.
            videoTime(0);
        }

        return super.onKeyDown(keyCode, event);
    }

    private void reload() {
        SkipDialog dialog = new SkipDialog(mContext, R.style.SkipDialog_Style);
        // The dialog's label, icon and number depend on the mode and are passed as they stand.
        if (!TextUtils.isEmpty(flag)) {
            dialog.setDialogData("培训", R.drawable.ic_skip_pxdd, 12);
        } else {
            dialog.setDialogData("视频", R.drawable.ic_skip_sp, 10);
        }

        dialog.show();
    }

    /**
     * 上传播放时间
     */
    private void videoTime(final int action) {

        Map<String, Object> params = new HashMap<>();
        params.put("pid", UserSession.getInstance().getUser().getPid());
        // Type 1 sends the meeting id and type 2 sends the video id, both under "mid".
        if (!TextUtils.isEmpty(flag)) {
            params.put("type", 1);
            params.put("mid", mettingId);
        } else {
            params.put("type", 2);
            params.put("mid", videoId);
        }

        // Includes the span still open at upload time. timeStamp restarts from now so the span
        // is not counted twice.
        if (timeStamp != 0) {
            long now = System.currentTimeMillis();
            lookTime += now - timeStamp;
            timeStamp = now;
        }

        // Seconds are truncated, so 2 999 ms is uploaded as 2.
        params.put("watchTime", lookTime / 1000);

        params.put("beginTime", beginTime);

        ApiWrapper.videoTime(this, params).subscribe(new BaseSubscriber<CommonModel>() {
            @Override
            public void onSuccess(BaseModel<CommonModel> baseModel) {

                // Action 1 comes from the close icon; any other value finishes the screen.
                if (1 == action) {
                    HomeActivity.start(VideoDetailActivity.this);
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<CommonModel> cache) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
