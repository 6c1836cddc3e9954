// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): the player view with its
// controls (thumb, title, back, start, full screen, lock, bottom progress). No video is decoded here: a started video
// is prepared at once, its position runs with the clock while it plays, and every step is reported to the
// VideoAllCallBack with {title, player}. A subclass may give its own layout with getLayoutId(); it is inflated first.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private ImageView lockButton;
    private final ProgressBar bottomProgressBar;
    private final IPlayerManager playerManager = () -> getCurrentState() == CURRENT_STATE_PLAYING;

    private String url;
    private String title = "";
    private boolean cacheWithPlay;
    private boolean thumbPlay;
    private boolean touchWiget = true;
    private boolean needLockFull;
    private boolean startAfterPrepared = true;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;
    private Drawable dialogProgressDrawable;
    private Drawable bottomShowProgressThumb;
    private int state = CURRENT_STATE_NORMAL;
    private long position;
    private long playingSince;
    private boolean fullscreen;
    private boolean locked;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        thumbContainer.setOnClickListener(v -> {
            if (thumbPlay && state == CURRENT_STATE_NORMAL) {
                report(Event.START_THUMB);
                startPlayLogic();
            }
        });
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        backButton.setOnClickListener(v -> {
            if (fullscreen) {
                fullscreen = false;
                lockButton.setVisibility(GONE);
                report(Event.QUIT_FULLSCREEN);
            }
        });
        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(v -> clickStart());
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        lockButton = new ImageView(context);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        // Only flips the flag and tells the listener; unlike the library's player, the controls
        // stay visible and working while locked.
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bottomProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** A layout of the subclass's own, inflated into the player before its controls; 0 for none. */
    public int getLayoutId() {
        // Returns 0, so nothing is inflated; the library's standard player gives its own standard
        // layout here.
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title == null ? "" : title;
        titleView.setText(this.title);
        state = CURRENT_STATE_NORMAL;
        position = 0;
        thumbContainer.setVisibility(VISIBLE);
        return true;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrent(this);
        state = CURRENT_STATE_PREPAREING;
        thumbContainer.setVisibility(GONE);
        report(Event.START_PREPARED);
        // Preparing ends on the next main-thread turn, not when a player kernel has opened the
        // url; if release or pause changes the state before then, the check below drops the step.
        main.post(() -> {
            if (state != CURRENT_STATE_PREPAREING) {
                return;
            }
            if (startAfterPrepared) {
                state = CURRENT_STATE_PLAYING;
                playingSince = System.currentTimeMillis();
            } else {
                state = CURRENT_STATE_PAUSE;
            }
            report(Event.PREPARED);
        });
    }

    private void clickStart() {
        if (state == CURRENT_STATE_NORMAL) {
            report(Event.START_ICON);
            startPlayLogic();
        } else if (state == CURRENT_STATE_PLAYING) {
            onVideoPause();
            report(fullscreen ? Event.STOP_FULLSCREEN : Event.STOP);
        } else if (state == CURRENT_STATE_PAUSE) {
            onVideoResume();
            report(fullscreen ? Event.RESUME_FULLSCREEN : Event.RESUME);
        }
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) {
            position = getCurrentPositionWhenPlaying();
            state = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (state == CURRENT_STATE_PAUSE) {
            playingSince = System.currentTimeMillis();
            state = CURRENT_STATE_PLAYING;
        }
    }

    public void seekTo(long msec) {
        position = msec;
        playingSince = System.currentTimeMillis();
    }

    public int getCurrentPositionWhenPlaying() {
        // Position runs on the wall clock, not a decoder: resumed at 4000 ms and playing for 1500
        // ms, this gives 5500. It never reaches an end, so onAutoComplete is never reported.
        return (int) (state == CURRENT_STATE_PLAYING ? position + System.currentTimeMillis() - playingSince : position);
    }

    public int getCurrentState() {
        return state;
    }

    public IPlayerManager getPlayerManager() {
        return playerManager;
    }

    /** Stops the video and goes back to the thumb. */
    public void release() {
        state = CURRENT_STATE_NORMAL;
        position = 0;
        thumbContainer.setVisibility(VISIBLE);
    }

    /**
     * Sets a flag, shows the lock if asked and returns this same view, ignoring all three
     * arguments; the library builds a new full-screen player in the activity's window and returns
     * that.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        report(Event.ENTER_FULLSCREEN);
        return this;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    /**
     * Stored but never read here: this view has no touch gestures for seeking, volume or
     * brightness.
     */
    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        this.lockClickListener = listener;
    }

    public void setDialogProgressBar(Drawable drawable) {
        dialogProgressDrawable = drawable;
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
        bottomProgressBar.setProgressDrawable(drawable);
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        bottomProgressBar.setProgressDrawable(drawable);
        bottomShowProgressThumb = thumb;
    }

    private enum Event {
        START_PREPARED, PREPARED, START_ICON, START_THUMB, STOP, STOP_FULLSCREEN, RESUME, RESUME_FULLSCREEN,
        ENTER_FULLSCREEN, QUIT_FULLSCREEN
    }

    private void report(Event event) {
        VideoAllCallBack c = videoAllCallBack;
        if (c == null) {
            return;
        }
        Object[] objects = {title, this};
        switch (event) {
            case START_PREPARED: c.onStartPrepared(url, objects); break;
            case PREPARED: c.onPrepared(url, objects); break;
            case START_ICON: c.onClickStartIcon(url, objects); break;
            case START_THUMB: c.onClickStartThumb(url, objects); break;
            case STOP: c.onClickStop(url, objects); break;
            case STOP_FULLSCREEN: c.onClickStopFullscreen(url, objects); break;
            case RESUME: c.onClickResume(url, objects); break;
            case RESUME_FULLSCREEN: c.onClickResumeFullscreen(url, objects); break;
            case ENTER_FULLSCREEN: c.onEnterFullscreen(url, objects); break;
            case QUIT_FULLSCREEN: c.onQuitFullscreen(url, objects); break;
        }
    }
}
