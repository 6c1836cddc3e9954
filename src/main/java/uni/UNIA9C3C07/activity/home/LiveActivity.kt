/*
 * Shows one live room and plays it. requestData fetches the room list, fills title, audience count
 * and status from the first entry, and plays its RTMP URL through mLivePlayer into videoPlay once
 * checkPlayURL accepts it. After that, EventBus push messages for the same room id update the
 * count and switch the screen by status. LivePlayerObserver drives the loading animation and shows
 * the pause panel when the remote side stops. The first response with a room sends an entry
 * report, and the close button and back key send an exit report, then finish. idLive, liveStatus
 * and mIsPlaying carry state between these paths.
 */
package uni.UNIA9C3C07.activity.home

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.pojo.NullModel
import com.pojo.home.PushMessageBean
import com.pojo.home.SmallLiveModel
import com.tencent.live2.V2TXLiveDef.V2TXLivePlayStatus
import com.tencent.live2.V2TXLiveDef.V2TXLivePlayerStatistics
import com.tencent.live2.V2TXLiveDef.V2TXLiveStatusChangeReason
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import java.util.Timer
import java.util.TimerTask

import app.dialog2.SkipDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.fragment.homepage.HomeFragment
import uni.UNIA9C3C07.ui.view.MarqueeTextView

open class LiveActivity : BaseActivity(), View.OnClickListener {

    /**
     * Id of the room shown, as a string, taken from the first list entry in requestData. Push
     * message ids are compared against it and it is sent in the exit report; it stays null until a
     * response arrives.
     */
    private var idLive: String? = null

    /**
     * True only after the player's startPlay returned 0; stopPlay does nothing while it is false.
     */
    var mIsPlaying = false
    lateinit var mLivePlayer: V2TXLivePlayer
    private var mPlayURL = ""
    /**
     * Last known room status, -1 before any response. MessageEvent compares against it so that
     * only status changes touch the player.
     */
    private var liveStatus = -1
    /**
     * Assigned only in timeLoop; being lateinit, reading them before that throws.
     */
    lateinit var mTimer: Timer
    lateinit var mTimerTask: TimerTask

    private var mActivityPlayType = 1 // 播放类型，由 checkPlayURL 校验

    private val TAG = "LiveActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_live)
        // Lets MessageEvent receive push updates; onDestroy undoes it.
        EventBus.getDefault().register(this);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Created before requestData because its response handler can reach startPlay, which uses
        // mLivePlayer.
        mLivePlayer = V2TXLivePlayerImpl(mContext)

        initView()
        requestData()
        initListener()

    }

    private fun initView() {
        // The entry report goes out in requestData, for the room that is played (idLive), so entry
        // and exit name the same room.
    }

    /**
     * Sends the entry report for the given room; an empty id sends nothing. EntryPlaySubscriber
     * receives the response and ignores it.
     */
    private fun loadEntryData(id: String) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val parmas: MutableMap<String, Any> = HashMap()
        parmas["id"] = id
        ApiWrapper.entryPlay(this, parmas)
            .subscribe(EntryPlaySubscriber())
    }

    private fun initListener() {
        val ivMore = findViewById<ImageView>(R.id.ivMore)
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivMore.setOnClickListener(this)
        ivClose.setOnClickListener(this)
    }

    /**
     * Stores what the next startPlay checks and plays. requestData passes type 1, so
     * checkPlayURL's type-2 rules are not reached through that path.
     */
    private fun setPlayURL(type: Int, url: String) {
        mActivityPlayType = type
        mPlayURL = url
    }

    /**
     * Plays mPlayURL only when checkPlayURL returns 0; otherwise mIsPlaying is cleared and nothing
     * is shown. The observer is attached before startPlay so status callbacks from the start reach
     * LivePlayerObserver.
     */
    private fun startPlay() {
        val playURL = mPlayURL

        val validityCheckResult: Int = checkPlayURL(playURL)
        if (validityCheckResult != 0) {

            mIsPlaying = false
        } else {
            val view = findViewById<View>(R.id.videoPlay) as TXCloudVideoView
            mLivePlayer.setRenderView(view)
            mLivePlayer.setObserver(LivePlayerObserver()) // 监听直播事件

            val result: Int = mLivePlayer.startPlay(playURL)
            mIsPlaying = (result == 0)
            onPlayStart(result)
        }
    }


    /**
     * Reacts to the player's own startPlay return code. -2 shows a toast about the address, and 0
     * starts the loading animation, which LivePlayerObserver stops once playback begins. Other
     * codes are ignored.
     */
    private fun onPlayStart(result: Int) {
        when (result) {
            -2 -> {
                Toast.makeText(mContext, "播放地址不合法，直播目前仅支持rtmp，flv播放方式", Toast.LENGTH_SHORT).show()
            }
            0 -> {
                startLoadingAnimation()
            }
        }
    }

    private fun checkPlayURL(playURL: String): Int {
        if (TextUtils.isEmpty(playURL)) {
            return -1
        }
        // A leading "/" passes this test, but type 1 still returns -2 for it because such a path
        // is neither RTMP nor FLV.
        if (!playURL.startsWith("http://") && !playURL.startsWith("https://") && !playURL.startsWith("rtmp://") && !playURL.startsWith(
                "/"
            )
        ) {
            return -2
        }
        val isLiveRTMP = playURL.startsWith("rtmp://")
        // FLV counts only over http or https, and the test is a substring match, so .flv anywhere
        // in the URL qualifies.
        val isLiveFLV = (playURL.startsWith("http://") || playURL.startsWith("https://")) && playURL.contains(
            ".flv"
        )

        if (mActivityPlayType==1){
            return if (isLiveRTMP) {
                0
            } else if (isLiveFLV) {
                0
            } else {
                -2
            }
        }else if (mActivityPlayType==2){
            if (!isLiveRTMP) {
                return -4
            }
            if (!playURL.contains("txSecret")) {
                return -5
            }

            return 0
        }else{
            return -2
        }

    }

    /**
     * Only a running player is stopped. The observer is removed first, so this stop does not come
     * back through LivePlayerObserver, and onPlayStop shows the pause panel itself.
     */
    private fun stopPlay() {
        if (!mIsPlaying) {
            return
        }
        mLivePlayer.setObserver(null)
        mLivePlayer.stopPlay()
        mIsPlaying = false

        onPlayStop()
    }

    /**
     * Open, so a subclass can override what the screen shows after playback stops.
     */
    open fun onPlayStop() {
        val liveLauout = findViewById<LinearLayout>(R.id.ll_live_pause)
        liveLauout.visibility = View.VISIBLE
        stopLoadingAnimation()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs requestData on a Timer thread, first after 10 s and then every 10 s.
     */
    fun timeLoop() {
        mTimer = Timer()
        mTimerTask = object : TimerTask() {
            override fun run() {
                requestData()
            }
        }
        mTimer.schedule(mTimerTask, 10 * 1000, 10 * 1000)
    }


    /**
     * Fetches the live list and uses only its first entry, so an empty list changes nothing. Each
     * call reapplies title, count and status, and for status 0 it calls startPlay again.
     */
    fun requestData() {
        ApiWrapper.lookLive(this)
            .subscribe(object : BaseSubscriber<List<SmallLiveModel>>() {
                override fun onSuccess(baseModel: BaseModel<List<SmallLiveModel>>?) {
                    val mList = baseModel!!.data as List<SmallLiveModel>
                    if (mList.size > 0) {
                        val mData = mList[0]
                        val mTitle = findViewById<MarqueeTextView>(R.id.tv_title)
                        mTitle.setText(mData.name)
                        val mPeolple = findViewById<TextView>(R.id.tv_audience_num)
                        mPeolple.setText(mData.watchCounts.toString() + "人观看")
                        setPlayURL(1, mData.playUrlRtmp)
                        idLive = mData.id.toString()
                        // Order matters: the check reads liveStatus before the next line
                        // overwrites it. The entry report therefore goes out only while liveStatus
                        // still holds its initial -1.
                        if (liveStatus == -1) loadEntryData(idLive!!)
                        liveStatus = mData.status
                        // Status 0 hides the pause panel and plays, 1 shows the panel, and 2 shows
                        // it with the ended title and gray dot. Any other value leaves the views
                        // as they were.
                        when (mData.status) {
                            0 -> {
                                val liveLauout = findViewById<LinearLayout>(R.id.ll_live_pause)
                                liveLauout.visibility = View.GONE
                                val tvStatus = findViewById<MediumBoldTextView>(R.id.tv_status)
                                tvStatus.setText("直播中")
                                val ivStatus = findViewById<ImageView>(R.id.iv_status)
                                ivStatus.setImageResource(R.mipmap.dot_green)
                                startPlay()
                            }
                            1 -> {
                                val liveLauout = findViewById<LinearLayout>(R.id.ll_live_pause)
                                liveLauout.visibility = View.VISIBLE
                            }
                            2 -> {
                                val liveLauout = findViewById<LinearLayout>(R.id.ll_live_pause)
                                liveLauout.visibility = View.VISIBLE
                                val tvTitle = findViewById<MediumBoldTextView>(R.id.tv_title_pause)
                                tvTitle.setText("直播已结束")
                                val tvPuase = findViewById<TextView>(R.id.tv_content_puase)
                                tvPuase.visibility = View.GONE
                                val tvStatus = findViewById<MediumBoldTextView>(R.id.tv_status)
                                tvStatus.setText("已结束")
                                val ivStatus = findViewById<ImageView>(R.id.iv_status)
                                ivStatus.setImageResource(R.mipmap.dot_gray)
                            }
                        }

                    }


                }

                // A failed request leaves the screen as it was.
                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<List<SmallLiveModel>>?
                ) {

                }
            })
    }

    open fun reload() {
        // Only shows a SkipDialog set up with the live label and an image; no data is requested
        // here.
        val dialog=SkipDialog(mContext, R.style.DialogTheme)
        dialog.setDialogData("直播",R.mipmap.image_smile_wu,-1)
        dialog.show()
    }

    override fun onClick(v: View?) {
        // Only the two views registered in initListener are handled.
        when (v!!.id) {
            R.id.ivMore -> {
                reload()
            }
            R.id.ivClose -> {
                loadOutPlayData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback stops and the EventBus registration is removed, so no push event reaches a
        // destroyed screen.
        stopPlay()
        EventBus.getDefault().unregister(this);
    }

    private fun loadOutPlayData() {
        val params = HashMap<String, Any>()
        // With no room id yet nothing is sent and the screen stays open; it finishes once
        // outPlay returns, and a failure shows its message first.
        if (!TextUtils.isEmpty(idLive)) {
            params["id"] = idLive!!
            ApiWrapper.outPlay(this, params)
                .subscribe(object : BaseSubscriber<NullModel>() {
                    override fun onSuccess(baseModel: BaseModel<NullModel>?) {
                        finish()
                    }

                    override fun onFailure(
                        e: Throwable?,
                        code: Int,
                        msg: String?,
                        cache: BaseModel<NullModel>?
                    ) {
                        msg?.let { Toast.makeText(mContext, it, Toast.LENGTH_SHORT).show() }
                        finish()
                    }

                })
        }
    }

    /**
     * Push messages arrive on the main thread, which the view updates here need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MessageEvent(bean: PushMessageBean) {
        // Type c2 closes the screen without the exit report that loadOutPlayData would send.
        if (bean.type == "c2") {
            finish()
        } else {
            // Other messages apply only to the room shown. Ids are compared as strings, so a
            // message that arrives before idLive is set is ignored.
            if(bean.id.toString()==idLive){
                val tvPeople =  findViewById<TextView>(R.id.tv_audience_num)
                tvPeople!!.text = bean.watchCounts.toString() + "人观看"
                // The audience count updates on every matching message, but the player and status
                // views change only when the status differs from liveStatus.
                if (liveStatus!= bean.status) {
                    liveStatus = bean.status
                    when (bean.status) {
                        0 -> {
                            // The video view is shown again here because status 2 hides it.
                            findViewById<View>(R.id.videoPlay).visibility = View.VISIBLE
                            findViewById<MediumBoldTextView>(R.id.tv_status).setText("直播中")
                            findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.dot_green)
                            startPlay()
                            val liveLauout = findViewById<LinearLayout>(R.id.ll_live_pause)
                            liveLauout.visibility = View.GONE
                        }
                        1 -> {
                            val liveLauout = findViewById<LinearLayout>(R.id.ll_live_pause)
                            liveLauout.visibility = View.VISIBLE
                            stopPlay()
                        }
                        2 -> {
                            mLivePlayer.stopPlay()
                            // The video view is hidden for an ended room; a later status 0 shows
                            // it again.
                            val videoPlay = findViewById<FrameLayout>(R.id.videoPlay)
                            videoPlay.visibility = View.GONE
                            val liveLauout = findViewById<LinearLayout>(R.id.ll_live_pause)
                            liveLauout.visibility = View.VISIBLE
                            val tvTitle = findViewById<MediumBoldTextView>(R.id.tv_title_pause)
                            tvTitle.setText("直播已结束")
                            val tvPuase = findViewById<TextView>(R.id.tv_content_puase)
                            tvPuase.visibility = View.GONE
                            val tvStatus = findViewById<MediumBoldTextView>(R.id.tv_status)
                            tvStatus.setText("已结束")
                            val ivStatus = findViewById<ImageView>(R.id.iv_status)
                            ivStatus.setImageResource(R.mipmap.dot_gray)
                        }
                    }
                }
            }
        }
    }

    /**
     * The back key sends the exit report, like the close button. Returning false leaves the key
     * unconsumed by this method.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                loadOutPlayData()
            }
        }
        return false
    }


    // 开始loading动画
    private fun startLoadingAnimation() {
        // A layout without this view skips the animation. When the view exists, its drawable must
        // be an AnimationDrawable, or the cast throws.
        if (findViewById<ImageView>(R.id.mImageLoading) != null) {
            findViewById<ImageView>(R.id.mImageLoading).visibility = View.VISIBLE
            val anim: AnimationDrawable =
                findViewById<ImageView>(R.id.mImageLoading).drawable as AnimationDrawable
            anim.start()
        }
    }

    // 关闭loading动画
    private fun stopLoadingAnimation() {
        // Same check and cast as startLoadingAnimation. It is reached from onPlayStop and from the
        // observer's playing and remote-stop branches.
        if (findViewById<ImageView>(R.id.mImageLoading) != null) {
            findViewById<ImageView>(R.id.mImageLoading).visibility = View.GONE
            val anim: AnimationDrawable =
                findViewById<ImageView>(R.id.mImageLoading).drawable as AnimationDrawable
            anim.stop()
        }
    }


    /**
     * Receives callbacks from mLivePlayer while attached, from startPlay until stopPlay. Warnings
     * and errors are only logged.
     */
    inner class LivePlayerObserver : V2TXLivePlayerObserver() {

        override fun onWarning(player: V2TXLivePlayer, code: Int, msg: String, extraInfo: Bundle) {
            Log.w(TAG, "[Player] onWarning: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo)
        }

        override fun onError(player: V2TXLivePlayer, code: Int, msg: String, extraInfo: Bundle) {
            Log.e(TAG, "[Player] onError: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo)
        }


        override fun onSnapshotComplete(v2TXLivePlayer: V2TXLivePlayer, bitmap: Bitmap) {

        }
        // 视频播放状态回调
        override fun onVideoPlayStatusUpdate(
            player: V2TXLivePlayer,
            status: V2TXLivePlayStatus,
            reason: V2TXLiveStatusChangeReason,
            bundle: Bundle
        ) {
            Log.i(TAG, "[Player] onVideoPlayStatusUpdate: " + "player-" + player + ", status-" + status + ", reason-" + reason)
            // Loading starts the animation and Playing stops it. Stopped shows the pause panel
            // only when the remote side stopped or went offline; a stop made through stopPlay
            // reaches no observer, because the observer is removed first.
            when (status) {
                V2TXLivePlayStatus.V2TXLivePlayStatusLoading ->
                    startLoadingAnimation()
                V2TXLivePlayStatus.V2TXLivePlayStatusPlaying -> {
                    val params = Bundle()
                    params.putString("EVT_MSG", "检查地址合法性")
                    stopLoadingAnimation()
                }
                V2TXLivePlayStatus.V2TXLivePlayStatusStopped -> {
                    if (reason == V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteStopped || reason == V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteOffline) {
                        val liveLauout = findViewById<LinearLayout>(R.id.ll_live_pause)
                        liveLauout.visibility = View.VISIBLE
                        stopLoadingAnimation()
                    }
                }

            }
        }

        override fun onAudioPlayStatusUpdate(
            player: V2TXLivePlayer,
            status: V2TXLivePlayStatus,
            reason: V2TXLiveStatusChangeReason,
            bundle: Bundle
        ) {
            Log.i(TAG, "[Player] onAudioPlayStatusUpdate: " + "player-" + player + ", status-" + status + ", reason-" + reason)
            // Mirrors the video Stopped handling, so a remote stop reported through audio also
            // shows the pause panel.
            when (status) {
                V2TXLivePlayStatus.V2TXLivePlayStatusStopped -> {
                    if (reason == V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteStopped || reason == V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteOffline) {
                        val liveLauout = findViewById<LinearLayout>(R.id.ll_live_pause)
                        liveLauout.visibility = View.VISIBLE
                        stopLoadingAnimation()
                    }
                }
                else -> {}
            }
        }

        override fun onPlayoutVolumeUpdate(player: V2TXLivePlayer, volume: Int) {
        }

        // 视频播放统计数据回调
        override fun onStatisticsUpdate(player: V2TXLivePlayer, statistics: V2TXLivePlayerStatistics) {
            val bundle = Bundle()
            bundle.putInt("VIDEO_WIDTH", statistics.width)
            bundle.putInt("VIDEO_HEIGHT", statistics.height)
            // CPU values are divided by 10 with integer division; for example appCpu 235 and
            // systemCpu 480 give "23/48%".
            val appCpuStr: String = (statistics.appCpu / 10).toString()
            val systemCpuStr: String = (statistics.systemCpu / 10).toString()
            val cups: String = "$appCpuStr/$systemCpuStr%"
            bundle.putCharSequence("CPU_USAGE", cups)
            bundle.putInt("NET_SPEED", statistics.videoBitrate + statistics.audioBitrate)
            bundle.putInt("AUDIO_BITRATE", statistics.audioBitrate)
            bundle.putInt("VIDEO_BITRATE", statistics.videoBitrate)
            bundle.putInt("VIDEO_FPS", statistics.fps)
            bundle.putInt("AUDIO_CACHE", 0)
            bundle.putInt("VIDEO_CACHE", 0)
            bundle.putInt("V_SUM_CACHE_SIZE", 0)
            bundle.putInt("V_DEC_CACHE_SIZE", 0)
            bundle.putString("AUDIO_PLAY_INFO", "")
        }

    }

}
