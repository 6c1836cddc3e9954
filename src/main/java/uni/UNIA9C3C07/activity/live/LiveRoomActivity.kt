/*
 * Runs one live meeting room screen. It reads the room and lecturer details from the launching
 * Intent and logs in to the live-room SDK. It then creates and publishes the room when the current
 * user is the lecturer, or enters it as a viewer otherwise. SDK delegate callbacks and custom room
 * messages update shared flags for camera, pause, screen-share and stream availability; most of
 * these changes end in updateAnchorCameraStatus, and stream changes also go through startPlay to
 * decide what the main and auxiliary video views show. Backend calls run alongside: user status,
 * the file list, a meeting login followed by a one-minute heartbeat, and a watch-time report sent
 * from finish().
 */
package uni.UNIA9C3C07.activity.live

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.pojo.meeting.MeetingHeartbeatBody
import com.pojo.meeting.MeetingHeartbeatMolel
import com.pojo.meeting.MeetingLoginBody
import com.pojo.meeting.MeetingTimeBody
import com.pojo.meeting.MeetingUserStatusBean
import com.tencent.live.model.TRTCLiveRoom
import com.tencent.live.model.TRTCLiveRoomCallback
import com.tencent.live.model.TRTCLiveRoomDef
import com.tencent.live.model.TRTCLiveRoomDelegate
import com.tencent.live.msg.OnTextSendListener
import com.tencent.live.msg.TCChatEntity
import com.tencent.rtmp.ui.TXCloudVideoView
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.CircleImageView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.pojo.bean.CommonModel
import cyretec.pojo.bean.CustomMessage
import cyretec.pojo.bean.IMMsgModle

import app.config2.AppConfig
import core.util.BlurBitmapUtil
import app.util2.DensityUtil2
import app.log2.LogUtil
import app.util2.ToastUtils

import app.dialog2.MessageDialog
import app.dialog2.SkipDialog
import app.session.UserSession
import app.view.drag.DragViewHelper

import java.util.Timer
import java.util.TimerTask

import me.jessyan.autosize.internal.CancelAdapt

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.dialog.InputTextMsgDialog
import uni.UNIA9C3C07.ui.dialog.MeetingMoreSettingDialog
import uni.UNIA9C3C07.ui.view.MarqueeTextView

/**
 * Acts as its own click listener, SDK delegate and chat-send listener, so most buttons wired in
 * initView and all room events land in methods of this class. It is launched through start2 or an
 * Intent carrying the same extra keys. A missing or non-positive roomId ends it in onCreate.
 */
@SuppressLint("SetTextI18n")
class LiveRoomActivity : BaseActivity(), View.OnClickListener, TRTCLiveRoomDelegate, OnTextSendListener,
    CancelAdapt {

    /**
     * Shared SDK instance taken from TRTCLiveRoom.sharedInstance in onCreate. It stays
     * uninitialized when onCreate returns early, which is why onDestroy checks isInitialized.
     */
    private lateinit var mLiveRoom: TRTCLiveRoom // SDK 的核心 API：房间管理类

    /**
     * Set from the user-status response and from custom messages 3 and 4. While it is true,
     * updateCoverUI shows the pause label over the cover and ignores the camera and share states.
     */
    var anchorIsPause = false // 讲师暂时离开
    /**
     * Start time in epoch milliseconds. meetingTime subtracts it from the current time to report
     * whole seconds watched.
     */
    private var enterRoomTime = 0L //进入直播间时间
    private var meetingId: Long = 0 //会议id
    /**
     * True when the logged-in user's pid string equals the lecturerId extra. It decides between
     * createRoom/startPublish and enterRoom, sets the exit dialog wording, and picks destroyRoom
     * or exitRoom on leaving.
     */
    private var isAnchor = false // 当前用户是讲师
    private var isIMLogin = false // IM账号是否已登陆
    /**
     * meetingTime reads this to report type 1 instead of 0, so it must be set before
     * showRemoveRoom calls finish().
     */
    private var isKickOut = false // 是否已被踢出
    /**
     * Screen-share state as reported by the backend status and by custom messages 16 and 17. It is
     * separate from isSubStreamAvailable, which follows the SDK's own sub-stream callbacks.
     */
    private var isSharedScreen = false // 是否有屏幕分享
    private var isShowErrorDialog = false // 显示错误弹框
    /**
     * These stream flags and the stream user ids below are written from SDK callbacks and read
     * inside the synchronized startPlay and its callback, so they are marked volatile.
     */
    @Volatile
    private var isStreamAvailable = false // streamId是否可用 用于记录主播是否开启摄像头
    @Volatile
    private var isSubStreamAvailable = false // subId是否可用 用于记录主播是否开启屏幕分享
    /**
     * Displayed viewer count. Join events raise it, leave events lower it down to a floor, and
     * every successful heartbeat overwrites it with the server's currentNum.
     */
    private var mCurrentMemberCount = 0 // 房间人数
    /**
     * Starts as an empty list, so the settings dialog gets a non-null list even before the first
     * response. Each successful file-list response replaces it.
     */
    private var mFileList: List<CommonModel>? = ArrayList() // 下载文件列表
    /**
     * Becomes true only after createRoom or enterRoom succeeds, and false again at the start of
     * exitRoom. It gates exitRoom, chat input and the anchor's immediate-exit path in finishRoom.
     */
    private var mIsEnterRoom = false // 是否进入房间 标记是否创建房间成功（主播）或者是进房成功（观众）
    private var mRoomId = 0 // 房间ID
    /**
     * timeLoop recreates it on every onResume and onPause cancels it, so the heartbeat only ticks
     * while the screen is in the foreground.
     */
    private lateinit var mTimer: Timer
    private lateinit var mTimerTask: TimerTask
    /**
     * Counts join events from SDK callbacks and from custom message 14. Unlike
     * mCurrentMemberCount, nothing in this class ever decrements it.
     */
    private var mTotalMemberCount = 0 // 总入场人数
    /**
     * While this is below 1, updateAnchorCameraStatus runs the full updateCoverUI logic. Custom
     * message 2 sets it to 1, after which only the cover image is reloaded. For example, launched
     * with 0 it takes the cover-UI path; after message 2 it takes the loadCoverBg path.
     */
    private var mettingStatus = 0
    private var mRoomName = "" //会议名称
    private var lecturerName = "" //讲师名称
    private var lecturerId = "" //讲师id
    private var lecturerPid = "" //讲师pid
    private var lecturerHeardUrl = "" //讲师头像
    /**
     * Unsent draft kept between openings of the input dialog. The dialog reports edits back
     * through its CallBackListener.
     */
    private var mEditText = ""
    private var coverUrl = "" //封面
    private var maxEnterNum = -1

    /**
     * Created with the activity and added to fl_chat in initView. notifyMsg pushes chat entries
     * into it, and both chat switches call its setOpenChatView.
     */
    private val mCommentListFragment = CommentListFragment() // 评论列表
    private var isOpenChatView = true  // 弹幕
    private var isOpenMute = true  //静音
    private var isOpenCamera = true  //摄像头
    /**
     * User toggle driven by iv_spokesman. When false, the lecturer camera is not placed in the
     * auxiliary view even while a screen share is playing.
     */
    private var isShowSpeekmanView = true //是否展示讲师主播端屏幕分享

    /**
     * Open dialogs by key, so onDestroy can dismiss them. Showing the same dialog twice replaces
     * the earlier entry under that key.
     */
    private val dialogs = HashMap<String, Dialog>() // 通用弹框

    /**
     * Filled from the user-status response and sent with every chat message. Once both the status
     * call and the SDK login have finished, it is attached to the self profile under the "staff"
     * key.
     */
    private var staffStructure = "" // 会议员工信息

    /**
     * 切换视频流时使用的同步锁
     */
    private val streamSyncTag = "sync"

    /**
     * User id of the lecturer's camera stream. Sub-stream handling uses it to stop or restart the
     * camera stream without the caller passing it.
     */
    @Volatile
    private var streamUserId = ""

    /**
     * User id from the last sub-stream callback. It is reused when the camera stream comes back
     * during a screen share.
     */
    @Volatile
    private var subStreamUserId = ""

    companion object {
        const val TAG = "LiveRoomActivity" // 日志tag

        /**
         * 作为启动Activity使用
         *
         * @param ac                上下文对象
         * @param id                会议ID
         * @param roomId            房间ID
         * @param mettingStatus     会议状态
         * @param lecturerName      讲师名称
         * @param lecturerHeardUrl  讲师头像
         */
        fun start2(
            ac: Activity,
            id: Long,
            roomId: Int,
            roomName: String,
            mettingStatus: Int,
            coverUrl: String,
            lecturerId: String,
            lecturerPid: String,
            lecturerName: String,
            lecturerHeardUrl: String
        ) {
            // These extra keys must match the reads in onCreate. roomId is read as Int and id as
            // Long, so storing them with other types makes onCreate see the default 0.
            val intent = Intent(ac, LiveRoomActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("roomId", roomId)
            intent.putExtra("roomName", roomName)
            intent.putExtra("mettingStatus", mettingStatus)
            intent.putExtra("lecturerName", lecturerName)
            intent.putExtra("lecturerHeardUrl", lecturerHeardUrl)
            intent.putExtra("coverUrl", coverUrl)
            intent.putExtra("lecturerId", lecturerId)
            intent.putExtra("lecturerPid", lecturerPid)
            ac.startActivity(intent)
        }
    }

    /**
     * Setup order matters here. The room id check runs first, and the extras (isAnchor above all)
     * are read before initLive branches on them. The four calls at the end start asynchronous work
     * that can complete in any order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_live_room)

        // 不限制屏幕方向
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // 获取启动当前 Activity 的意图中的 roomId:
        mRoomId = intent.getIntExtra("roomId", 0)
        LogUtil.logDebug(TAG, "mRoomId: $mRoomId")
        // Returning here skips SDK setup, so mLiveRoom stays uninitialized; onDestroy handles that
        // case. The overridden finish() still sends a watch-time report.
        if (mRoomId <= 0) {
            finish()
            return
        }

        meetingId = intent.getLongExtra("id", 0)
        val user = UserSession.getInstance().user
        enterRoomTime = System.currentTimeMillis() // 进入房间记录当时的时间
        mRoomName = intent.getStringExtra("roomName")
        mettingStatus = intent.getIntExtra("mettingStatus", 0)
        coverUrl = intent.getStringExtra("coverUrl")
        lecturerName = intent.getStringExtra("lecturerName")
        lecturerHeardUrl = intent.getStringExtra("lecturerHeardUrl")
        lecturerId = intent.getStringExtra("lecturerId")
        // The comparison is done on strings: the pid is converted with toString and compared to
        // the raw lecturerId extra. For example, pid 1024 matches "1024" but not "01024".
        isAnchor = user.pid.toString() == lecturerId
        lecturerPid = intent.getStringExtra("lecturerPid")
        // Shows the cover image in the video background slot right away. updateCoverUI and
        // loadCoverBg later replace or clear it as the stream state changes.
        Glide.with(findViewById<ImageView>(R.id.video_view_anchor_bg))
            .load(coverUrl)
            .placeholder(R.mipmap.bg_new_live)
            .into(findViewById<ImageView>(R.id.video_view_anchor_bg))
        // 初始化 LiveRoom 实例：
        mLiveRoom = TRTCLiveRoom.sharedInstance(this)
        // The delegate is registered before initLive, so the login, create and enter callbacks and
        // all later room events reach this activity. exitRoom and onDestroy set it back to null.
        mLiveRoom.setDelegate(this)

        //初始化视图
        initView()
        // 初始化直播相关：
        initLive()
        //获取文件下载列表
        getFileDownLoadData()
        // 获取用户状态信息
        meetingUserStatus()

        // 当前用户登陆会议
        meetingLogin()
    }


    /**
     * Sets the initial layout values, wires the click handlers, attaches the chat fragment and
     * starts a blurred background load on a separate thread.
     */
    private fun initView() {
        // Pads the top bar by the status-bar height plus 10dp. screenChangedUpdateUi restores this
        // same value in portrait and shrinks it to 12dp in landscape.
        findViewById<View>(R.id.view_statebar).apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                height = DensityUtil2.getStatusBarHeight() + DensityUtil2.dp2px(10f)
                layoutParams = this
            }
        }
        findViewById<MarqueeTextView>(R.id.tv_title).text = mRoomName
        findViewById<MarqueeTextView>(R.id.tv_title).isMarquee = true
        findViewById<TextView>(R.id.tv_create_name).text = "讲师：" + intent.getStringExtra("lecturerName")
        Glide.with(this).load(lecturerHeardUrl)
            .placeholder(R.drawable.ic_main_nor).into(findViewById<CircleImageView>(R.id.iv_lecturer_heard))

        // commitAllowingStateLoss lets the transaction go through even if state was already saved,
        // at the cost of possibly losing it on restore.
        supportFragmentManager.beginTransaction().add(R.id.fl_chat, mCommentListFragment, "CommentListFragment")
            .commitAllowingStateLoss() // 聊天消息展示

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this) //返回
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this) //结束离开
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(this) //培训弹窗
        findViewById<LinearLayout>(R.id.ll_say_what).setOnClickListener(this) //输入文字
        findViewById<ImageView>(R.id.iv_full_screen).setOnClickListener(this) //切换屏幕
        findViewById<ImageView>(R.id.iv_quit_full_screen).setOnClickListener(this) //退出切换屏幕
        findViewById<ImageView>(R.id.iv_bullet_chat_v).setOnClickListener(this) //弹幕
        findViewById<ImageView>(R.id.iv_bullet_chat_h).setOnClickListener(this) //弹幕
        findViewById<ImageView>(R.id.iv_spokesman).setOnClickListener(this) //讲师主播端屏幕分享
        findViewById<LinearLayout>(R.id.ll_more).setOnClickListener(this) //更多设置
        findViewById<TXCloudVideoView>(R.id.video_view_anchor).setOnClickListener(this) //点击画面显示或隐藏控件
        // 消费点击事件
        findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).setOnClickListener { }

        // The empty click listener set just above consumes taps on the auxiliary view instead of
        // running the main video's show/hide toggle. The view is also made draggable here, and
        // screenChangedUpdateUi enables dragging again after each relayout.
        DragViewHelper.enableDrag(findViewById<TXCloudVideoView>(R.id.video_view_auxiliary))

        //设置模糊背景
        val thread = Thread(Runnable {
            // submit().get() blocks until the blurred bitmap is ready, which is why the load runs
            // on its own thread. Blur radius 7f and bitmapScale 16 are handed to
            // BlurTransformation.
            try {
                // 加模糊背景
                Glide.with(this@LiveRoomActivity)
                    .asBitmap()
                    .load(coverUrl)
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(
                                this@LiveRoomActivity, 7f, 16
                            )
                        )
                    )
                    .addListener(object : RequestListener<Bitmap> {
                        // Returning true marks the failure as handled by this listener; the
                        // default blurred background is loaded instead.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadDefBg()
                            return true
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (null != resource) {
                                // The bitmap is applied through post on the root view, so
                                // setImageBitmap runs on the UI thread rather than the loader
                                // thread. A null resource leaves the background unchanged.
                                findViewById<ConstraintLayout>(R.id.mRootView)
                                    .post(object : Runnable {
                                        override fun run() {
                                            findViewById<ImageView>(R.id.iv_bg)
                                                .setImageBitmap(resource)
                                        }
                                    })
                                return true
                            }
                            return true
                        }
                    })
                    .submit().get()


            } catch (e: Exception) {
                // Any exception thrown from get(), including one from a failed load, also falls
                // back to the default background.
                loadDefBg()
            }
        })
        thread.start()

    }


    /**
     * 设置默认背景图
     */
    private fun loadDefBg() {
        // Uses the same blur pipeline as initView, but for the bundled home_bg2 drawable. If this
        // load fails, the listener swallows it and iv_bg keeps whatever it already showed.
        val thread1 = Thread(Runnable {
            Glide.with(findViewById<ImageView>(R.id.iv_bg)).asBitmap()
                .load(R.drawable.home_bg2)
                .apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(
                            this@LiveRoomActivity, 7f, 16
                        )
                    )
                )
                .addListener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (null != resource) {
                            findViewById<ConstraintLayout>(R.id.mRootView)
                                .post(object : Runnable {
                                    override fun run() {
                                        findViewById<ImageView>(R.id.iv_bg)
                                            .setImageBitmap(resource)
                                    }
                                })
                            return true
                        }
                        return true
                    }
                }).submit().get()

        })
        thread1.start()
    }

    /**
     * 初始化直播相关
     *
     */
    private fun initLive() {
        // The anchor's camera preview starts before login, so the local picture is visible while
        // login and createRoom are still pending.
        if (isAnchor) {
            startPreview()
        }
        // 步骤一：登录
        val config = TRTCLiveRoomDef.TRTCLiveRoomConfig(
            false,
            "请替换成您的业务服务器地址"
        )
        // Logs in with the app's config code, the user's pid as the user id and the stored
        // userSig. A non-zero code opens the blocking error dialog that leaves the room.
        mLiveRoom.login(
            AppConfig.configCode,
            UserSession.getInstance().user.pid.toString(),
            UserSession.getInstance().user.userSig,
            config,
            object : TRTCLiveRoomCallback.ActionCallback {
                override fun onCallback(code: Int, msg: String?) {
                    LogUtil.logDebug(TAG, "登录 code: $code msg: $msg")
                    if (code == 0) {
                        // 登陆成功
                        isIMLogin = true
                        // 设置自己参会的个人信息
                        if (staffStructure.isNotEmpty()) {
                            // If the user-status response already arrived, the staff structure is
                            // attached now. Otherwise meetingUserStatus attaches it later once it
                            // sees isIMLogin true, so whichever call finishes second sets the full
                            // profile.
                            val map = HashMap<String, ByteArray>()
                            map["staff"] = staffStructure.toByteArray()
                            mLiveRoom.setSelfProfile(
                                UserSession.getInstance().user.username,
                                UserSession.getInstance().user.heardUrl,
                                map
                            ) { _, _ -> }
                        } else {
                            mLiveRoom.setSelfProfile(
                                UserSession.getInstance().user.username,
                                UserSession.getInstance().user.heardUrl
                            ) { _, _ -> }
                        }
                        // Room creation or entry only starts after a successful login.
                        if (isAnchor) {
                            // 登陆成功后创建房间：
                            createRoom()
                        } else {
                            // 登陆成功后进入房间：
                            enterRoom()
                        }
                    } else {
                        showErrorAndQuit(msg)
                    }
                }
            })
    }

    /**
     * 拉取房间信息 : (roomid -> mRoomId)
     *
     */
    private fun getAudienceList() {
        // Asks the SDK for this room's info. The result callback ignores its arguments, so this
        // call leaves the counters unchanged.
        LogUtil.logDebug(TAG, "getAudienceList")
        val roomIdList = ArrayList<Int>()
        roomIdList.add(mRoomId)
        mLiveRoom.getRoomInfos(roomIdList) { _, _, _ -> }
    }

    /**
     * 展示或隐藏禁言
     *
     * @param isOpen
     */
    private fun updateForbiddenSpeech(isOpen: Boolean) {
        // Passing false disables the input row and shows the muted icon and text; passing true
        // restores the hint. It serves per-user mute (messages 5/6), room-wide mute (12/13) and a
        // silent status from the backend.
        findViewById<LinearLayout>(R.id.ll_say_what).isEnabled = isOpen
        if (isOpen) {
            findViewById<TextView>(R.id.tv_say_what).text = "说点什么..."
            findViewById<ImageView>(R.id.iv_forbidden_speech).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_say_what).text = "已被禁言..."
            findViewById<ImageView>(R.id.iv_forbidden_speech).visibility = View.VISIBLE
        }
    }

    /**
     * 更新观察间人数显示
     *
     */
    private fun updateAudienceNum() {
        // Counts of 10000 or more are shown in units of ten thousand with one decimal. For
        // example, 12345 becomes "1.2w观看" while 9999 stays "9999观看". The portrait and landscape
        // labels get the same text.
        var numDesc = ""
        if (mCurrentMemberCount >= 10000) {
            numDesc = String.format("%.1fw观看", mCurrentMemberCount / 10000.0f)
        } else {
            numDesc = String.format("%d观看", mCurrentMemberCount)
        }
        findViewById<TextView>(R.id.tv_audience_num).text = numDesc
        findViewById<TextView>(R.id.tv_audience_num_full).text = numDesc
    }


    /**
     * 开启摄像头的本地预览
     *
     */
    @SuppressLint("WrongConstant")
    fun startPreview() {
        // Makes the main video view visible and renders the local camera into it; initLive calls
        // this for the anchor before login.
        findViewById<TXCloudVideoView>(R.id.video_view_anchor).visibility = View.VISIBLE
        mLiveRoom.startCameraPreview(true, findViewById(R.id.video_view_anchor), null)
    }

    /**
     * 进入房间( mRoomId -> roomid )
     *
     */
    private fun enterRoom() {
        // Returns at once when already inside, so a repeated call cannot enter the room twice.
        if (mIsEnterRoom) return
        mLiveRoom.enterRoom(mRoomId, object : TRTCLiveRoomCallback.ActionCallback {
            override fun onCallback(code: Int, msg: String?) {
                if (code == 0) {
                    LogUtil.logDebug(TAG, "enterRoom 进房成功")
                    mIsEnterRoom = true
                    getAudienceList()

                    // 进入房间的时候发送一条text消息，用于通知大家
                    findViewById<TXCloudVideoView>(R.id.video_view_anchor).postDelayed(object : Runnable {
                        override fun run() {
                            // Three seconds after entering, this sends a custom message with at 14
                            // plus this user's id and name on command "1". Clients receiving it
                            // handle code 14 in onRecvRoomCustomMsg by raising their counts.
                            // JSONObject.quote escapes and wraps the user name, so a name
                            // containing quotes keeps the JSON valid.
                            onTextSend(
                                "{\"at\": 14," +
                                        "\"id\": \"${UserSession.getInstance().user.pid}\"," +
                                        "\"name\": ${JSONObject.quote(UserSession.getInstance().user.username)}}", true
                            )
                        }
                    }, 3000L)

                } else {
                    LogUtil.logDebug(TAG, "enterRoom 进房失败")
                    // On failure mIsEnterRoom is still false, so the exitRoom call does nothing
                    // and the activity simply finishes after the toast.
                    val error = String.format("进房失败:%s", msg)
                    ToastUtils.show(error)
                    exitRoom()
                    finish()
                }
            }
        })
    }

    /**
     * 创建房间( mRoomId -> roomid )
     *
     */
    private fun createRoom() {
        // The room id doubles as the room name, and the cover URL from the Intent is passed as the
        // room cover.
        val param = TRTCLiveRoomDef.TRTCCreateRoomParam()
        param.roomName = mRoomId.toString()
        param.coverUrl = coverUrl

        mLiveRoom.createRoom(mRoomId, param, object : TRTCLiveRoomCallback.ActionCallback {
            override fun onCallback(code: Int, msg: String?) {
                if (code == 0) {
                    mIsEnterRoom = true
                    getAudienceList()

                    // 设置音频质量
                    val audioQuality = 3
                    mLiveRoom.setAudioQuality(audioQuality)

                    // Publishing starts only after createRoom succeeds. The stream id is the
                    // user's pid plus "_stream", so pid 1024 gives "1024_stream".
                    mLiveRoom.startPublish(
                        UserSession.getInstance().user.pid.toString() + "_stream"
                    ) { _, _ -> }
                } else {
                    val str = String.format(
                        "创建直播间错误, code=%s,error=%s",
                        code,
                        msg
                    )
                    LogUtil.logDebug(TAG, str)
                    showErrorAndQuit(msg)
                }
            }
        })

    }

    /**
     * 退出房间
     *
     */
    fun exitRoom() {
        // Clears mIsEnterRoom before anything else, so repeated calls (from a dialog, a kick
        // message or onDestroy) send the leave notice at most once per entry.
        LogUtil.logDebug(TAG, "exitRoom")
        if (mIsEnterRoom) {
            mIsEnterRoom = false
            // 退出房间的时候发送一条消息，用于通知大家
            mLiveRoom.sendRoomCustomMsg(1.toString(),
                "{\"at\": 15," +
                        "\"id\": \"${UserSession.getInstance().user.pid}\"," +
                        "\"name\": ${JSONObject.quote(UserSession.getInstance().user.username)}}", object :
                    TRTCLiveRoomCallback.ActionCallback {
                    // Leaving the SDK room waits for the leave message's send result but runs
                    // whatever code comes back. The anchor destroys the room, a viewer just exits,
                    // and in both cases the delegate is detached so no further events arrive.
                    override fun onCallback(code: Int, msg: String?) {
                        if (isAnchor) {
                            // 如果是主播，结束直播，释放房间相关信息
                            mLiveRoom.destroyRoom { _, _ -> }
                            mIsEnterRoom = false
                            mLiveRoom.setDelegate(null)
                        } else {
                            // 如果是观众，退出直播相关的房间
                            mLiveRoom.exitRoom { _, _ -> }
                            mIsEnterRoom = false
                            mLiveRoom.setDelegate(null)
                        }
                    }
                })
        }
    }

    /**
     * 显示提示弹窗
     *
     * @param msg
     */
    fun showExitInfoDialog(msg: String?) {
        // Confirm-exit dialog used by finishRoom. The right button stops the preview, leaves and
        // finishes; the left button only closes the dialog.
        val builder = MessageDialog.MessageBuilder(this)
        builder.setContentText(msg)
        builder.setContentBold(true)
        builder.setContentColor(Color.parseColor("#000000"))
        builder.setListener(object : MessageDialog.MessageListener {
            override fun onRightClick(dialog: Dialog?) {
                dialogs.remove("showExitInfoDialog")
                dialog!!.dismiss()
                mLiveRoom.stopCameraPreview()
                if (mIsEnterRoom) {
                    exitRoom()
                }
                finish()
            }

            override fun onLeftClick(dialog: Dialog?) {
                dialogs.remove("showExitInfoDialog")
                dialog!!.dismiss()
            }
        })
        val commonDialog = builder.create()
        commonDialog.show()
        // Stored so onDestroy can dismiss it if the activity is destroyed while the dialog is
        // open.
        dialogs["showExitInfoDialog"] = commonDialog
    }

    /**
     * 显示错误信息弹窗，并在点击确定后退出直播间
     *
     * @param errorMsg
     */
    fun showErrorAndQuit(errorMsg: String?) {
        // Hides the left button and ignores touches outside, which leaves the right button as the
        // way out. That button leaves the room if inside and then finishes.
        isShowErrorDialog = true
        val builder = MessageDialog.MessageBuilder(this)
        builder.setCancelOnTouchOutside(false)
        builder.setTitleText("温馨提示")
        builder.setTitleBold(true)
        builder.setTitleColor(Color.parseColor("#000000"))
        builder.setContentText(errorMsg)
        builder.setContentColor(Color.parseColor("#666666"))
        builder.setLeftHidden(true)
        builder.setListener(object : MessageDialog.MessageListener {
            override fun onRightClick(dialog: Dialog?) {
                isShowErrorDialog = false
                dialogs.remove("showErrorAndQuit")
                dialog!!.dismiss()
                if (mIsEnterRoom) {
                    exitRoom()
                }
                finish()
            }

            override fun onLeftClick(dialog: Dialog?) {
                isShowErrorDialog = false
                dialogs.remove("showErrorAndQuit")
                dialog!!.dismiss()
            }
        })
        val commonDialog = builder.create()
        commonDialog.show()
        dialogs["showErrorAndQuit"] = commonDialog
    }

    /**
     * 关闭房间
     *
     * @param closeType
     */
    fun showRemoveRoom(closeType: Int) {
        // closeType 0 is used for kicks, and 1 for a room close or group dismissal. Each type
        // posts its own string event on the default EventBus before finishing; any other value
        // just finishes.
        if (closeType == 0) { //踢出的直播间
            EventBus.getDefault().post("REMOVELIVEROOM")
        } else if (closeType == 1) { //房间被关闭
            EventBus.getDefault().post("REMOVELREMOVELIVEROOMCLOSEIVEROOM")
        }
        finish()
    }

    /**
     * 屏幕切换逻辑
     *
     */
    private fun screenChanged() {
        // 屏幕切换：
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Toggles by the requested orientation rather than the current one. The initial
            // UNSPECIFIED value counts as not landscape, so the first toggle requests landscape.
            // The matching layout is applied later, in onConfigurationChanged.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            //退出全屏
            quitFullScreen()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            //全屏
            setFullScreen()
        }
    }

    /**
     * 设置全屏
     */
    private fun setFullScreen() {
        // Sets FLAG_FULLSCREEN on the window; quitFullScreen removes it again.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * 退出全屏
     */
    private fun quitFullScreen() {
        // Clears FLAG_FULLSCREEN by masking it out of the window attributes, then clears
        // FLAG_LAYOUT_NO_LIMITS as well.
        val attrs: WindowManager.LayoutParams = window.attributes
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrs
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /*** 根据横竖屏更新ui */
    private fun screenChangedUpdateUi(newOrientationPortrait: Int) {
        // Takes a Configuration orientation value: ORIENTATION_LANDSCAPE builds the full-screen
        // layout, and any other value builds the portrait one. Most paddings, sizes and
        // constraints set in one branch are reset in the other, so a change on one side usually
        // needs its counterpart.
        if (newOrientationPortrait == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<LinearLayout>(R.id.cl_title).setBackgroundResource(R.drawable.bg_title)
            findViewById<LinearLayout>(R.id.ll_bottom).setBackgroundResource(R.drawable.bg_bottom)
            findViewById<RelativeLayout>(R.id.rlApplets).visibility = View.GONE
            findViewById<TextView>(R.id.tv_audience_num).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_button_h).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_button_v).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_back).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_back).isEnabled = false
            findViewById<View>(R.id.view_statebar).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    height = DensityUtil2.dp2px(12f)
                    layoutParams = this
                }
            }

            findViewById<TextView>(R.id.tv_say_what).setPadding(DensityUtil2.dp2px(25f), 0, 0, 0)
            findViewById<MarqueeTextView>(R.id.tv_title).setPadding(0, 0, DensityUtil2.dp2px(13f), 0)
            findViewById<ImageView>(R.id.iv_back).apply {
                layoutParams.apply {
                    width = DensityUtil2.dp2px(26f)
                    layoutParams = this
                }
            }
            findViewById<ImageView>(R.id.iv_back).setPadding(
                DensityUtil2.dp2px(14f), DensityUtil2.dp2px(6f), 0, DensityUtil2.dp2px(6f)
            )

            findViewById<LinearLayout>(R.id.ll_title_create).setPadding(DensityUtil2.dp2px(25f), 0, 0, 0)
            findViewById<LinearLayout>(R.id.ll_more).setPadding(
                0,
                DensityUtil2.dp2px(7f),
                DensityUtil2.dp2px(25f),
                DensityUtil2.dp2px(7f)
            )
            findViewById<ImageView>(R.id.view_line).setPadding(DensityUtil2.dp2px(25f), 0, DensityUtil2.dp2px(25f), 0)
            findViewById<FrameLayout>(R.id.fl_chat).apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = DensityUtil2.dp2px(345f) //聊天容器宽度
                    layoutParams = this
                }
            }
            findViewById<FrameLayout>(R.id.fl_chat).setPadding(
                DensityUtil2.dp2px(25f), DensityUtil2.dp2px(45f), DensityUtil2.dp2px(25f), 0
            )
            // Each ConstraintSet pass clones the current layout, so the second pass starts from
            // the chat constraints the first pass applied. In landscape the chat sits between the
            // title bar and view_line.
            val set = ConstraintSet()
            set.clone(findViewById<ConstraintLayout>(R.id.mRootView))
            // fl_chat 调整上下约束
            set.connect(findViewById<FrameLayout>(R.id.fl_chat).id, ConstraintSet.BOTTOM, com.tencent.live.R.id.view_line, ConstraintSet.TOP)
            set.connect(findViewById<FrameLayout>(R.id.fl_chat).id, ConstraintSet.TOP, R.id.cl_title, ConstraintSet.BOTTOM)
            set.applyTo(findViewById(R.id.mRootView))

            // The video frame is pinned to all four parent edges and given MATCH_PARENT height, so
            // it fills the whole screen.
            set.clone(findViewById<ConstraintLayout>(R.id.mRootView))
            set.connect(findViewById<FrameLayout>(R.id.fl_video).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(findViewById<FrameLayout>(R.id.fl_video).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.connect(findViewById<FrameLayout>(R.id.fl_video).id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            set.connect(findViewById<FrameLayout>(R.id.fl_video).id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            set.applyTo(findViewById(R.id.mRootView))

            findViewById<FrameLayout>(R.id.fl_video).apply {
                layoutParams.apply {
                    (this as ConstraintLayout.LayoutParams).apply {
                        height = ConstraintLayout.LayoutParams.MATCH_PARENT
                        layoutParams = this
                    }

                }
            }

            // In landscape the speaker-view button depends only on camera status 1 and an
            // available sub-stream. The portrait branch also requires isShowSpeekmanView.
            if (anchorCameraStatus == 1 && isSubStreamAvailable) {
                findViewById<ImageView>(R.id.iv_spokesman).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_spokesman).visibility = View.GONE
            }
        } else {
            // Portrait restores transparent bars, shows the applets row and the audience count,
            // and switches back to the vertical button row.
            findViewById<LinearLayout>(R.id.cl_title).setBackgroundColor(Color.parseColor("#00000000"))
            findViewById<LinearLayout>(R.id.ll_bottom).setBackgroundColor(Color.parseColor("#00000000"))
            findViewById<RelativeLayout>(R.id.rlApplets).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_audience_num).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_button_h).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_button_v).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_back).isEnabled = true

            findViewById<View>(R.id.view_statebar).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    height = DensityUtil2.getStatusBarHeight() + DensityUtil2.dp2px(10f)
                    layoutParams = this
                }
            }
            findViewById<TextView>(R.id.tv_say_what).setPadding(DensityUtil2.dp2px(15f), 0, 0, 0)
            findViewById<MarqueeTextView>(R.id.tv_title).setPadding(0, 0, DensityUtil2.dp2px(13f), 0)
            findViewById<ImageView>(R.id.iv_back).apply {
                layoutParams.apply {
                    width = DensityUtil2.dp2px(39f)
                    layoutParams = this
                }
            }
            findViewById<LinearLayout>(R.id.ll_title_create).setPadding(DensityUtil2.dp2px(39f), 0, 0, 0)
            findViewById<LinearLayout>(R.id.ll_more).setPadding(
                0,
                DensityUtil2.dp2px(7f),
                DensityUtil2.dp2px(15f),
                DensityUtil2.dp2px(7f)
            )
            findViewById<ImageView>(R.id.view_line).setPadding(DensityUtil2.dp2px(15f), 0, DensityUtil2.dp2px(15f), 0)
            findViewById<FrameLayout>(R.id.fl_chat).apply {
                layoutParams.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT //聊天容器宽度
                        layoutParams = this
                    }
                }
            }
            findViewById<FrameLayout>(R.id.fl_chat).setPadding(
                DensityUtil2.dp2px(15f), DensityUtil2.dp2px(130f), DensityUtil2.dp2px(15f), 0
            )

            // In portrait the chat is constrained below the video frame instead of the title bar.
            val set = ConstraintSet()
            set.clone(findViewById<ConstraintLayout>(R.id.mRootView))
            // fl_chat 调整上下约束
            set.connect(findViewById<FrameLayout>(R.id.fl_chat).id, ConstraintSet.BOTTOM, com.tencent.live.R.id.view_line, ConstraintSet.TOP)
            set.connect(findViewById<FrameLayout>(R.id.fl_chat).id, ConstraintSet.TOP, R.id.fl_video, ConstraintSet.BOTTOM)
            set.applyTo(findViewById(R.id.mRootView))

            set.clone(findViewById<ConstraintLayout>(R.id.mRootView))
            set.connect(findViewById<FrameLayout>(R.id.fl_video).id, ConstraintSet.TOP, R.id.cl_title, ConstraintSet.BOTTOM)
            // The video frame's bottom constraint is removed and its height is fixed to 211dp,
            // which places it as a strip under the title bar.
            set.connect(findViewById<FrameLayout>(R.id.fl_video).id, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)
            set.applyTo(findViewById(R.id.mRootView))

            findViewById<FrameLayout>(R.id.fl_video).apply {
                layoutParams.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = DensityUtil2.dp2px(211f)
                        layoutParams = this
                    }
                }
            }

            if (anchorCameraStatus == 1 && isSubStreamAvailable && isShowSpeekmanView) {
                findViewById<ImageView>(R.id.iv_spokesman).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_spokesman).visibility = View.GONE
            }
        }

        // Dragging on the auxiliary view is enabled again after the relayout.
        DragViewHelper.enableDrag(findViewById<TXCloudVideoView>(R.id.video_view_auxiliary))

    }

    /**
     * 屏幕发生旋转
     *
     * @param newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The UI is updated here rather than in screenChanged, so it follows the orientation the
        // system actually reports.
        super.onConfigurationChanged(newConfig)
        screenChangedUpdateUi(newConfig.orientation)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            /**
             * 当前屏幕为横屏
             */
            LogUtil.logInfo(TAG, "当前屏幕为横屏")
        } else {
            /**
             * 当前屏幕为竖屏
             */
            LogUtil.logInfo(TAG, "当前屏幕为竖屏")
        }
    }


    override fun onAnchorEnter(userId: String?) {
        LogUtil.logDebug(TAG, "onAnchorEnter: $userId") // 有主播进入房间。
    }

    override fun onAnchorExit(userId: String?) {
        LogUtil.logDebug(TAG, "onAnchorExit: $userId") // 有主播退出房间。
    }

    override fun onRoomInfoChange(roomInfo: TRTCLiveRoomDef.TRTCLiveRoomInfo?) {
        LogUtil.logDebug(TAG, "onRoomInfoChange: $roomInfo") // 房间信息变更回调
    }

    override fun onDebugLog(message: String?) {
        LogUtil.logDebug(TAG, "onDebugLog: $message")
    }

    override fun onRecvRoomCustomMsg(
        cmd: String?,
        message: String?,
        userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo?
    ) {
        // Only command "1" is handled. A cmd that is not a number throws inside the try and is
        // logged, as are JSON parse errors; other commands and unknown at codes are ignored.
        LogUtil.logDebug(TAG, "onRecvRoomCustomMsg: $message") // 收到自定义消息
        try {
            when (cmd?.toInt()) {
                1 -> { // app自定义消息
                    if (!TextUtils.isEmpty(message)) {
                        // The body is parsed into CustomMessage and dispatched on its at code.
                        // Codes 5, 6 and 7 apply only when the message id equals the current
                        // user's pid string.
                        Gson()
                            .fromJson(message, CustomMessage::class.java).let { customMessage ->
                                when (customMessage.at) {
                                    2 -> { //会议状态改变
                                        // Marks the meeting as started. From then on,
                                        // updateAnchorCameraStatus only reloads the cover image.
                                        mettingStatus = 1
                                        updateAnchorCameraStatus()
                                    }
                                    3 -> { //主播暂时离开
                                        anchorIsPause = true
                                        updateAnchorCameraStatus()
                                    }
                                    4 -> { //主播回来
                                        anchorIsPause = false
                                        updateAnchorCameraStatus()
                                    }
                                    5 -> { //指定用户禁言
                                        if (UserSession.getInstance().user.pid.toString() == customMessage.id)
                                            updateForbiddenSpeech(false)
                                    }
                                    6 -> { //指定用户解除禁言
                                        if (UserSession.getInstance().user.pid.toString() == customMessage.id)
                                            updateForbiddenSpeech(true)
                                    }
                                    7 -> { //踢人 指定用户踢出
                                        if (UserSession.getInstance().user.pid.toString() == customMessage.id) {
                                            // Leaves the SDK room first, then sets isKickOut
                                            // before showRemoveRoom, so the watch-time report sent
                                            // from finish() carries type 1.
                                            exitRoom()
                                            isKickOut = true
                                            showRemoveRoom(0)
                                        }
                                    }
                                    // Codes 10 and 11 set anchorCameraStatus and isOpenCamera
                                    // together, keeping the numeric and boolean camera states in
                                    // step, as the backend status response also does.
                                    10 -> { //关闭摄像头 摄像头关闭标识 0：关闭1：打开
                                        anchorCameraStatus = 0
                                        isOpenCamera = false
                                        updateAnchorCameraStatus()
                                    }
                                    11 -> { //开启摄像头 摄像头关闭标识 0：关闭1：打开
                                        anchorCameraStatus = 1
                                        isOpenCamera = true
                                        updateAnchorCameraStatus()
                                    }
                                    12 -> { //全员禁言
                                        updateForbiddenSpeech(false)
                                    }
                                    13 -> { //全员解除禁言
                                        updateForbiddenSpeech(true)
                                    }
                                    // This path and onAudienceEnter both increment the counters.
                                    // The next heartbeat replaces mCurrentMemberCount with the
                                    // server's figure.
                                    14 -> { //用户进场 无业务数据
                                        // 进入房间，更新房间人数
                                        mTotalMemberCount++
                                        mCurrentMemberCount++
                                        updateAudienceNum()
                                    }
                                    15 -> { //用户退出 无业务数据
                                        // The floor here is 0; for example, at 0 a leave notice
                                        // only logs.
                                        if (mCurrentMemberCount > 0) {
                                            mCurrentMemberCount--
                                            // 退出房间，更新房间人数
                                            updateAudienceNum()
                                        } else {
                                            LogUtil.logDebug(TAG, "接受多次退出请求，目前人数为负数")
                                        }
                                    }
                                    16 -> { //讲师关闭屏幕分享
                                        isSharedScreen = false
                                        updateAnchorCameraStatus()
                                    }
                                    17 -> { //讲师开始屏幕分享
                                        isSharedScreen = true
                                        updateAnchorCameraStatus()
                                    }
                                    19 -> {
                                        // Closes the screen the same way onGroupDismissed does.
                                        showRemoveRoom(1) //关闭直播
                                    }
                                    20 -> { //更新文件列表
                                        // Refetches the file list so the next settings dialog
                                        // shows the updated files.
                                        getFileDownLoadData()
                                    }
                                }
                            }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.logDebug(TAG, "onRecvRoomCustomMsg: ${e.message.toString()}")
        }

    }

    override fun onWarning(code: Int, message: String?) {
        LogUtil.logDebug(TAG, "onWarning: code: $code" + "msg: $message")
    }

    override fun onRequestJoinAnchor(
        userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo?,
        reason: String?,
        timeOut: Int
    ) {
        LogUtil.logDebug(TAG, "onRequestJoinAnchor: " + userInfo!!.userName + "请求连麦") // 有用户申请连麦

    }

    override fun onRecvRoomTextMsg(
        message: String?,
        userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo?
    ) { //收到文本消息
        // userInfo is asserted non-null here. The message text is parsed as IMMsgModle JSON, the
        // format onTextSend sends.
        handleTextMsg(userInfo!!, message)
    }

    override fun onRequestRoomPK(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo?, timeout: Int) {
        LogUtil.logDebug(TAG, "onRequestRoomPK")  // 当前房间收到跨房切磋请求
    }

    override fun onKickoutJoinAnchor() {
        LogUtil.logDebug(TAG, "onKickoutJoinAnchor")// 当前用户被踢下麦
    }

    /**
     * SDK join callback; the counters rise through handleMemberJoinMsg.
     */
    override fun onAudienceEnter(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo?) {
        // 用户进入房间
        handleMemberJoinMsg(userInfo!!)
    }


    override fun onError(code: Int, message: String?) {
        // SDK 错误回调
        LogUtil.logDebug(TAG, "onError code: $code" + " msg: $message")
    }

    /**
     * Handled the same way as custom message 19: it posts the close event and finishes.
     */
    override fun onGroupDismissed(roomId: String?) {
        // 房间被解散
        showRemoveRoom(1)
    }

    override fun onRoomDestroy(roomId: String?) {
        LogUtil.logDebug(TAG, "onRoomDestroy roomId: $roomId")// 房间已被销毁
    }

    override fun onAudienceExit(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo?) {
        // 用户退出房间
        handleMemberQuitMsg(userInfo!!)
    }

    override fun onQuitRoomPK() {
        LogUtil.logDebug(TAG, "onQuitRoomPK") // Anchor 连麦 Anchor 收到该消息
    }


    /**
     * Shows or hides the auxiliary view and speaker button for the share, records the share state
     * and its owner, then lets startPlay rearrange both streams. The button is shown at once only
     * when landscape was requested; in portrait, updateCoverUI or a relayout makes it appear.
     */
    override fun onUserSubStreamAvailable(userId: String?, available: Boolean) {
        LogUtil.logDebug(TAG, "onUserSubStreamAvailable 屏幕分享 userId： $userId  available: $available")
        if (available) {
            findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).visibility = View.VISIBLE
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                findViewById<ImageView>(R.id.iv_spokesman).visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageView>(R.id.iv_spokesman).visibility = View.GONE
            findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).visibility = View.GONE
        }
        // The flag must be set before startPlay, which reads it to decide where the camera stream
        // goes.
        isSubStreamAvailable = available
        subStreamUserId = userId!!
        startPlay(userId, true, available)
    }

    /**
     * The camera stream has appeared. The flag and owner are stored before startPlay, which may
     * route the camera to the auxiliary view if a share is running.
     */
    override fun onStreamAvailable(userId: String?) {
        LogUtil.logDebug(TAG, "onStreamAvailable 主播开启摄像头 userId： $userId")
        isStreamAvailable = true
        streamUserId = userId!!
        startPlay(userId, false, true)
    }

    /**
     * The user id is still recorded here, so later sub-stream handling stops or restarts the same
     * lecturer's stream.
     */
    override fun onStreamUnavailable(userId: String?) {
        LogUtil.logDebug(TAG, "onStreamAvailable 主播关闭摄像头 userId： $userId")
        isStreamAvailable = false
        streamUserId = userId!!
        startPlay(userId, false, false)
    }

    /**
     * 更新封面面板
     *
     */
    private fun updateAnchorCameraStatus() {
        // 区分是否是推流前 或会议暂停状态
        if (mettingStatus < 1) {
            // 推流前 主播暂时离开
            updateCoverUI()
        } else {
            // 加载封面
            loadCoverBg()
        }
    }

    /**
     * 主播暂时离开更新UI
     *
     *
     *
     */
    private fun updateCoverUI() {
        // Reached through updateAnchorCameraStatus while mettingStatus is below 1. The pause state
        // takes precedence over all others: the label is shown over the cover, and both the
        // auxiliary view and the speaker button are hidden.
        if (anchorIsPause) {
            findViewById<TextView>(R.id.tv_lecturer_status).text = "讲师暂时离开，请稍等..."
            findViewById<TextView>(R.id.tv_lecturer_status).setBackgroundColor(Color.parseColor("#99000000"))
            findViewById<TextView>(R.id.tv_lecturer_status).visibility = View.VISIBLE
            // 加载封面
            loadCoverBg()
            findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_spokesman).visibility = View.GONE
        } else {
            // Camera off: during a share the background image is cleared; otherwise the default
            // picture replaces the cover. In both cases the status label is emptied and made
            // transparent rather than hidden.
            if (!isOpenCamera) {//主播关闭了摄像头
                findViewById<ImageView>(R.id.iv_spokesman).visibility = View.GONE
                if (isSharedScreen) {
                    findViewById<TextView>(R.id.tv_lecturer_status).text = ""
                    findViewById<TextView>(R.id.tv_lecturer_status).setBackgroundColor(Color.parseColor("#00000000"))
                    findViewById<ImageView>(R.id.video_view_anchor_bg).setImageDrawable(null)
                    findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).visibility = View.GONE
                } else {
                    // 加载默认图片
                    findViewById<TextView>(R.id.tv_lecturer_status).text = ""
                    findViewById<TextView>(R.id.tv_lecturer_status).setBackgroundColor(Color.parseColor("#00000000"))
                    findViewById<ImageView>(R.id.video_view_anchor_bg).setImageResource(R.mipmap.bg_new_live)
                }
            } else {//开启摄像头
                // Camera on: the background is cleared once the stream it depends on is available
                // (the sub-stream during a share, the main stream otherwise). Until then the cover
                // is loaded.
                findViewById<ImageView>(R.id.iv_spokesman).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_lecturer_status).text = ""
                findViewById<TextView>(R.id.tv_lecturer_status).setBackgroundColor(Color.parseColor("#00000000"))

                if (isSharedScreen) {
                    //主播端展示
                    if (isSubStreamAvailable) {
                        findViewById<ImageView>(R.id.video_view_anchor_bg).setImageDrawable(null)
                        //副屏幕View展示
                    } else {
                        if (isOpenCamera) {
                            // 加载封面
                            loadCoverBg()
                        } else {
                            // 加载默认图片
                            findViewById<ImageView>(R.id.video_view_anchor_bg).setImageResource(R.mipmap.bg_new_live)
                        }
                    }
                    //非屏幕分享模式
                } else {

                    // 区分是否有主播画面
                    if (isStreamAvailable) {
                        findViewById<ImageView>(R.id.video_view_anchor_bg).setImageDrawable(null)
                    } else {
                        if (isOpenCamera) {
                            // 加载封面
                            loadCoverBg()
                        } else {
                            // 加载默认图片
                            findViewById<ImageView>(R.id.video_view_anchor_bg).setImageResource(R.mipmap.bg_new_live)
                        }
                    }
                }

            }
        }

    }

    /**
     * 加载封面
     *
     *
     *
     */
    private fun loadCoverBg() {
        // Reloads the cover URL into the background slot, with the default picture as placeholder.
        // The pause state uses it too.
        Glide.with(findViewById<ImageView>(R.id.video_view_anchor_bg))
            .load(coverUrl)
            .placeholder(R.mipmap.bg_new_live)
            .into(findViewById<ImageView>(R.id.video_view_anchor_bg))
    }

    /**
     * 1 means the lecturer camera is on and 0 means off, per the status response and messages
     * 10/11. startRemoteSubStreamView and startPlayCallback show the auxiliary view only when it
     * is 1.
     */
    var anchorCameraStatus = 1 // 摄像头关闭标识 默认1：打开 0：关闭
    // 开始播放主播端视频流
    private fun startPlay(userId: String, isSubStream: Boolean, isAvailable: Boolean) {
        // The lock makes each stop/start sequence finish before another stream callback begins
        // one. The recursive startPlay call below re-enters the same monitor, which JVM monitors
        // allow.
        synchronized(streamSyncTag) {
            updateAnchorCameraStatus()
            // Sub-stream path. For a share starting while the camera plays, the steps are: stop
            // the share view, stop the camera in the main view, replay the camera in the auxiliary
            // view if allowed, then play the share in the main view.
            if (isSubStream) {
                // 屏幕分享状态回调
                if (isAvailable) {
                    // 屏幕分享开启
                    mLiveRoom.stopRemoteSubStreamView(userId) // 先停止屏幕分享子流的播放资源
                    if (isStreamAvailable) {
                        mLiveRoom.stopPlay(streamUserId, null) // 先停止主流的播放资源
                        //在辅助窗口播放主播画面
                        startRemoteSubStreamView()
                    }
                    //在主窗口播放屏幕分享
                    mLiveRoom.startRemoteSubStreamView(
                        userId,
                        findViewById(R.id.video_view_anchor)
                    )
                } else {
                    // 屏幕分享关闭
                    mLiveRoom.stopRemoteSubStreamView(userId) // 先关闭屏幕分享
                    // The share has ended. Both streams are stopped, then the camera alone goes
                    // back into the main view if it is still available.
                    mLiveRoom.stopPlay(streamUserId, null) // 停止主播视频
                    //开启主播视频
                    if (isStreamAvailable) {
                        // 设置无分享时封面状态
                        updateAnchorCameraStatus()
                        mLiveRoom.startPlay(
                            streamUserId,
                            findViewById(R.id.video_view_anchor),
                            startPlayCallback
                        )
                    }
                }
            } else {
                // 主播开关摄像头视频流变化
                if (isAvailable) {
                    // 推流开启
                    if (isSubStreamAvailable) {
                        // 设置无分享时封面状态
                        updateAnchorCameraStatus()
                        // The camera came back during a share. Rerunning the share path keeps the
                        // share in the main view and moves the camera to the auxiliary view.
                        startPlay(subStreamUserId, true, isSubStreamAvailable) // 开始屏幕分享
                    } else {
                        // 先关闭之前的视频流
                        mLiveRoom.stopPlay(userId, null)
                        // 设置无分享时封面状态
                        updateAnchorCameraStatus()
                        // No share is running: the earlier play of this user is stopped, then the
                        // camera is started again into the main view.
                        mLiveRoom.startPlay(
                            userId,
                            findViewById(R.id.video_view_anchor),
                            startPlayCallback
                        )
                    }
                } else {
                    // 停止播放
                    mLiveRoom.stopPlay(
                        userId,
                        null
                    )
                }
            }
            // The auxiliary view is hidden at the end of every call. startPlayCallback shows it
            // again when its conditions hold at the time the SDK reports back.
            findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).visibility = View.GONE
        }

    }

    // 主播视频流开始播放的回调
    private val startPlayCallback: TRTCLiveRoomCallback.ActionCallback = object : TRTCLiveRoomCallback.ActionCallback {
        // Runs for any result code. It shows the auxiliary view only when a sub-stream exists,
        // camera status is 1 and the speaker view is enabled, then refreshes the cover state.
        override fun onCallback(code: Int, msg: String?) {
            if (isSubStreamAvailable && anchorCameraStatus == 1 && isShowSpeekmanView) {
                findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).visibility = View.VISIBLE
            } else {
                findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).visibility = View.GONE
            }
            // 设置无分享时封面状态
            updateAnchorCameraStatus()
        }
    }

    /**
     * 在辅助窗口播放主播视频流
     */
    private fun startRemoteSubStreamView() {
        // Plays the lecturer camera into the auxiliary view. It does nothing unless a share is
        // active, the speaker view is enabled and camera status is 1; the iv_spokesman toggle also
        // calls it when re-enabling the view.
        if (isSubStreamAvailable && isShowSpeekmanView && anchorCameraStatus == 1) {
            findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).visibility = View.VISIBLE
            // 设置无分享时封面状态
            updateAnchorCameraStatus()
            mLiveRoom.startPlay(
                streamUserId,
                findViewById(R.id.video_view_auxiliary),
                startPlayCallback
            )
        }
    }


    /**
     * Empty text is skipped. Otherwise the JSON's msg field becomes the content, and a full-width
     * colon is appended to the sender name.
     */
    private fun handleTextMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo, text: String?) {
        LogUtil.logDebug(TAG, "收到文本消息 " + userInfo.userName + " text: " + text)
        if (text!!.isNotEmpty()) {
            val msg = TCChatEntity()
            msg.userId = userInfo.userId
            msg.senderName = userInfo.userName + "："
            Gson().fromJson(text, IMMsgModle::class.java).let {
                msg.content = it.msg
                msg.type = 0
                notifyMsg(msg)
            }
        }
    }

    /**
     * 处理用户进入房间的消息
     *
     * @param userInfo
     */
    private fun handleMemberJoinMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        // Raises both the total and the current count for every SDK join callback.
        LogUtil.logDebug(TAG, getString(com.tencent.live.R.string.trtcliveroom_user_join_live, userInfo.userId))

        // 接受到新人员加入房间后统计房间总人数，以及当前人数
        ++mTotalMemberCount
        ++mCurrentMemberCount
        updateAudienceNum()
    }

    /**
     * 处理用户离开房间的消息
     *
     * @param userInfo
     */
    private fun handleMemberQuitMsg(userInfo: TRTCLiveRoomDef.TRTCLiveUserInfo) {
        // Only decrements while the count is above 1, so this path never takes it below 1. For
        // example, at 1 a leave callback only logs; custom leave message 15 stops at 0 instead.
        LogUtil.logDebug(TAG, getString(com.tencent.live.R.string.trtcliveroom_user_quit_live, userInfo.userId))

        // 有人员退出房间后统计房间当前人数
        if (mCurrentMemberCount > 1) {
            --mCurrentMemberCount
            // 退出房间，更新房间人数
            updateAudienceNum()
        } else {
            LogUtil.logDebug(TAG, "接受多次退出请求，目前人数为负数")
        }
    }

    /**
     * Creates a new dialog each time, seeded with the saved draft. Text sent from it goes to
     * onTextSend as plain chat.
     */
    private fun showInputMsgDialog() {
        val mInputTextMsgDialog =
            InputTextMsgDialog(mEditText,this)
        mInputTextMsgDialog.setOnTextSendListener(object :
            InputTextMsgDialog.SendListener {
            override fun onSend(string: String?) {
                onTextSend(string!!, false)
            }

            override fun dismiss() { //对话框消失的时候调用该方法
            }

        })

        // Stores whatever the dialog reports as its current text in mEditText, ready for the next
        // opening.
        mInputTextMsgDialog.setCallBackListener(object : CallBackListener<Any> {
            override fun onSuccess(e: Any) {
                mEditText = e.toString()
            }
        })

        mInputTextMsgDialog.show(
            supportFragmentManager,
            "InputTextMsgDialog"
        )


    }


    override fun onTextSend(msg: String, isCustom: Boolean) {
        // Empty input is ignored for both chat and custom messages.
        if (msg.isEmpty()) return

        // Custom messages, such as the join notice, are sent unchanged on command "1", the same
        // command onRecvRoomCustomMsg accepts.
        if (isCustom) {
            val cmdID = 1 // 用户自定义扩展命令字
            mLiveRoom.sendRoomCustomMsg(
                cmdID.toString(),
                msg
            ) { _, _ -> }
        } else {
            // Chat is limited to 50 characters. A 51-character message only shows the toast and is
            // neither added to the list nor sent.
            if (msg.length > 50) {
                ToastUtils.show("文本长度超过限制")
                return
            }
            // 自己的消息自己直接添加到聊天列表里
            val message = TCChatEntity()
            message.senderName = UserSession.getInstance().user.username + "："
            message.userId = UserSession.getInstance().user.pid.toString()
            message.content = msg
            message.type = 0
            // Your own message is shown right away, before the send result arrives; a failed send
            // only shows a toast, so the local entry stays. The payload is IMMsgModle JSON that
            // also carries the staff structure.
            notifyMsg(message)

            // 发送消息到远端，让把消息同步给房间内的其他人
            mLiveRoom.sendRoomTextMsg(
                Gson().toJson(
                    IMMsgModle(
                        msg, staffStructure
                    )
                ), object : TRTCLiveRoomCallback.ActionCallback {
                    override fun onCallback(code: Int, msg: String?) {
                        if (code == 0) {
                            LogUtil.logDebug(
                                TAG,
                                getString(com.tencent.live.R.string.trtcliveroom_message_send_success)
                            )
                        } else {
                            ToastUtils.show(
                                getString(
                                    com.tencent.live.R.string.trtcliveroom_message_send_fail,
                                    code,
                                    msg
                                )
                            )
                        }
                    }
                })
        }
    }

    private fun notifyMsg(entity: TCChatEntity) {
        runOnUiThread(object : Runnable {
            override fun run() {
                // Runs on the UI thread because SDK callbacks also call this. Entries whose userId
                // equals lecturerPid are labelled with the lecturer role.
                if (lecturerPid == entity.userId) {
                    entity.role = "讲师"
                }
                mCommentListFragment.addMsg(entity)
            }
        })
    }

    private fun getFileDownLoadData() {
        ApiWrapper.getFileDownLoadList(this, meetingId.toString())
            .subscribe(object : BaseSubscriber<MutableList<CommonModel>>() {
                override fun onSuccess(baseModel: BaseModel<MutableList<CommonModel>>?) {
                    // A failed request keeps the previous list, which starts out empty.
                    mFileList = baseModel!!.data!!
                }

                override fun onFailure(
                    e: Throwable,
                    code: Int,
                    msg: String,
                    cache: BaseModel<MutableList<CommonModel>>?
                ) {

                }

            })
    }

    /**
     * 会议用户状态
     */
    private fun meetingUserStatus() {
        // Applies the backend's view of this user and of the lecturer state.
        // updateAnchorCameraStatus at the end of onSuccess reads every flag set above it, so it
        // has to stay last.
        ApiWrapper.meetingUserStatus(this, UserSession.getInstance().user.pid.toString(), meetingId.toString())
            .subscribe(object : BaseSubscriber<MeetingUserStatusBean>() {
                override fun onSuccess(baseModel: BaseModel<MeetingUserStatusBean>?) {
                    anchorCameraStatus = baseModel!!.data!!.anchorCameraStatus
                    isOpenCamera = baseModel!!.data!!.anchorCameraStatus == 1
                    isSharedScreen = baseModel!!.data!!.sharedScreenState == 1
                    anchorIsPause = baseModel!!.data!!.isPause
                    staffStructure = baseModel!!.data!!.staffStructure

                    // 如果是踢出状态
                    if (baseModel!!.data!!.leaveStatus == 1) {
                        // isKickOut is set before showRemoveRoom, so the report sent from finish()
                        // uses the kicked type.
                        isKickOut = true
                        showRemoveRoom(0)
                    }
                    // 是否禁言状态
                    if (baseModel!!.data!!.silentStatus == 1) {
                        updateForbiddenSpeech(false)
                    }
                    // 暂时离开状态
                    if (baseModel!!.data!!.isPause) {
                        findViewById<TextView>(R.id.tv_lecturer_status).text = "讲师暂时离开，请稍等..."
                        findViewById<TextView>(R.id.tv_lecturer_status).setBackgroundColor(Color.parseColor("#99000000"))
                        findViewById<TextView>(R.id.tv_lecturer_status).visibility = View.VISIBLE
                    }
                    // 设置自己参会的个人信息
                    if (staffStructure.isNotEmpty() && isIMLogin) {
                        // The profile is set here only when login has already finished; otherwise
                        // initLive's login callback attaches the staff data.
                        val map = HashMap<String, ByteArray>()
                        map["staff"] = staffStructure.toByteArray()
                        mLiveRoom.setSelfProfile(
                            UserSession.getInstance().user.username,
                            UserSession.getInstance().user.heardUrl,
                            map
                        ) { _, _ -> }
                    }

                    updateAnchorCameraStatus()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<MeetingUserStatusBean>?
                ) {

                }

            })
    }

    /**
     * 当前用户登录会议
     */
    private fun meetingLogin() {
        val body = MeetingLoginBody()
        body.uid = UserSession.getInstance().user.pid.toString()
        body.meetingId = meetingId.toString()
        body.isOperationType = true
        // A successful meeting login sends the first heartbeat immediately, and the timer sends
        // the later ones. A failure finishes the activity and shows the server's message, or a
        // fallback text when it is empty.
        ApiWrapper.meetingLogin(this, body).subscribe(object : BaseSubscriber<Any>() {
            override fun onSuccess(baseModel: BaseModel<Any>?) {
                //心跳
                meetingHeartbeat()
            }

            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<Any>?) {
                this@LiveRoomActivity.finish()
                if (!msg.isNullOrEmpty()) {
                    ToastUtils.show(msg)
                } else {
                    ToastUtils.show("进入房间失败,请稍后重试")
                }
            }

        })
    }


    /**
     * 上报观看时长
     */
    private fun meetingTime() {
        // Sent from finish(): type 1 for a kick, 0 for a normal leave. watchTime is in whole
        // seconds, so 125,900 ms after entering gives 125.
        val body = MeetingTimeBody()
        body.pid = UserSession.getInstance().user.pid.toString()
        if (isKickOut) {
            //被踢
            body.type = 1
        } else {
            //离开
            body.type = 0
        }
        body.mid = meetingId.toString()
        body.watchTime = (System.currentTimeMillis() - enterRoomTime) / 1000
        ApiWrapper.meetingTime(null, body).subscribe(object : BaseSubscriber<String>() {
            override fun onSuccess(baseModel: BaseModel<String>?) {
            }

            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<String>?) {
            }
        })

    }

    /**
     * 会议心跳，更新当前人数
     */
    private fun meetingHeartbeat() {
        val body = MeetingHeartbeatBody(UserSession.getInstance().user.pid.toString(), meetingId.toString())
        ApiWrapper.meetingHeartbeat(this, body)
            .subscribe(object : BaseSubscriber<MeetingHeartbeatMolel>() {
                override fun onSuccess(baseModel: BaseModel<MeetingHeartbeatMolel>) {
                    // The server's figure replaces whatever the join and leave handlers had
                    // counted locally.
                    mCurrentMemberCount = baseModel.data!!.currentNum
                    updateAudienceNum()
                }

                override fun onFailure(
                    e: Throwable,
                    code: Int,
                    msg: String,
                    cache: BaseModel<MeetingHeartbeatMolel>?
                ) {

                }

            })
    }

    /**
     * Every finish path, including the early return in onCreate and a failed meeting login, sends
     * the watch-time report before the activity closes.
     */
    override fun finish() {
        meetingTime()
        super.finish()
    }

    /**
     * 退出房间
     *
     */
    private fun finishRoom() {
        // Viewers always get the confirm dialog. An anchor who has not yet created the room stops
        // the preview and leaves at once.
        if (!isAnchor) {
            showExitInfoDialog("退出将看不到精彩直播内容，确定退出吗？")
        } else {
            if (!mIsEnterRoom) {
                // 主播没有创建房间时点击退出直接退出界面
                mLiveRoom.stopCameraPreview()
                finish()
                return
            }
            showExitInfoDialog("正在直播中，确定退出吗？")
        }
    }


    override fun onClick(v: View?) {
        // v is asserted non-null, and ids not listed here are ignored.
        when (v!!.id) {
            R.id.iv_back -> { //返回按钮
                finishRoom()
            }

            com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose -> { //结束会议
                HomeActivity.start(this) //返回首页
            }

            R.id.ivMore -> { //培训弹窗
                val dialog = SkipDialog(mContext, R.style.Dialog)
                dialog.setDialogData("培训", R.mipmap.img_data_share, 12)
                dialog.show()
            }
            R.id.ll_more -> { //设置按钮
                // The settings dialog receives "0" for portrait or the initial unspecified
                // orientation and "1" otherwise, along with the current chat, mute and camera
                // flags and the file list.
                val isVertical =
                    requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                val isChecked = if (isVertical) "0" else "1"
                val moreSettingDialog = MeetingMoreSettingDialog(
                    this, this, isChecked, meetingId,
                    isAnchor, isOpenChatView, isOpenMute, isOpenCamera, mFileList
                )
                moreSettingDialog.setOnMoreItemClickListener(object :
                    MeetingMoreSettingDialog.OnMoreItemClickListener {
                    override fun onRotateScreen() { // 旋转屏幕
                        screenChanged()
                    }

                    // State 1 restarts the local preview, and any other value stops it. Only
                    // isOpenCamera changes here; anchorCameraStatus does not.
                    override fun onCameraSwitch(state: Int) { //切换摄像头
                        if (state == 1) {
                            isOpenCamera = true
                            mLiveRoom.startCameraPreview(
                                true,
                                findViewById(R.id.video_view_anchor),
                                null
                            )
                        } else {
                            isOpenCamera = false
                            mLiveRoom.stopCameraPreview()

                        }
                    }

                    // isOpenMute becomes true for state 1, and that value is passed to
                    // muteLocalAudio.
                    override fun onMicrophoneSwitch(state: Int) { //切换麦克风
                        isOpenMute = state == 1
                        mLiveRoom.muteLocalAudio(isOpenMute)
                    }

                    // Same effect as the bullet-chat buttons, but driven by an explicit state
                    // rather than a toggle.
                    override fun onChatSwitch(state: Int) { //开启/关闭 弹幕
                        if (state == 1) {
                            isOpenChatView = true
                            findViewById<ImageView>(R.id.iv_bullet_chat_v).setImageResource(R.mipmap.bullet_chat_h)
                            findViewById<ImageView>(R.id.iv_bullet_chat_h).setImageResource(R.mipmap.bullet_chat_h)
                            mCommentListFragment.setOpenChatView(true)
                        } else {
                            isOpenChatView = false
                            findViewById<ImageView>(R.id.iv_bullet_chat_v).setImageResource(R.mipmap.bullet_chat_c)
                            findViewById<ImageView>(R.id.iv_bullet_chat_h).setImageResource(R.mipmap.bullet_chat_c)
                            mCommentListFragment.setOpenChatView(false)
                        }
                    }
                }).show()
            }

            R.id.ll_say_what -> { //输入文字
                // Chat input opens only after the room has been created or entered.
                if (mIsEnterRoom) showInputMsgDialog()
            }

            R.id.iv_full_screen, R.id.iv_quit_full_screen -> { //切换屏幕
                screenChanged()
            }


            R.id.iv_bullet_chat_v, R.id.iv_bullet_chat_h -> { //关闭/开启 弹幕
                if (isOpenChatView) {
                    isOpenChatView = false
                    findViewById<ImageView>(R.id.iv_bullet_chat_v).setImageResource(R.mipmap.bullet_chat_c)
                    findViewById<ImageView>(R.id.iv_bullet_chat_h).setImageResource(R.mipmap.bullet_chat_c)
                    mCommentListFragment.setOpenChatView(false)
                } else {
                    isOpenChatView = true
                    findViewById<ImageView>(R.id.iv_bullet_chat_v).setImageResource(R.mipmap.bullet_chat_h)
                    findViewById<ImageView>(R.id.iv_bullet_chat_h).setImageResource(R.mipmap.bullet_chat_h)
                    mCommentListFragment.setOpenChatView(true)
                }
            }

            R.id.video_view_anchor -> { //点击画面显示或隐藏控件
                // In any requested orientation other than portrait or unspecified, a tap toggles
                // the title bar and the settings button. The bottom bar and divider also toggle,
                // but only while chat is off. In portrait only the vertical button row toggles.
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    if (findViewById<LinearLayout>(R.id.cl_title).visibility == View.VISIBLE) {
                        findViewById<LinearLayout>(R.id.cl_title).visibility = View.INVISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.cl_title).visibility = View.VISIBLE
                    }
                    if (findViewById<LinearLayout>(R.id.ll_more).visibility == View.VISIBLE) {
                        findViewById<LinearLayout>(R.id.ll_more).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_more).visibility = View.VISIBLE
                    }
                    if (!isOpenChatView) {
                        if (findViewById<LinearLayout>(R.id.ll_bottom).visibility == View.VISIBLE) {
                            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.INVISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.VISIBLE
                        }
                        if (findViewById<ImageView>(R.id.view_line).visibility == View.VISIBLE) {
                            findViewById<ImageView>(R.id.view_line).visibility = View.INVISIBLE
                        } else {
                            findViewById<ImageView>(R.id.view_line).visibility = View.VISIBLE
                        }
                    }

                } else {

                    if (findViewById<LinearLayout>(R.id.ll_button_v).visibility == View.VISIBLE) {
                        findViewById<LinearLayout>(R.id.ll_button_v).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_button_v).visibility = View.VISIBLE
                    }
                }
            }

            // Hiding clears the auxiliary view at once. Showing goes through
            // startRemoteSubStreamView, which does nothing unless a share is active and camera
            // status is 1.
            R.id.iv_spokesman -> {//讲师主播端屏幕分享
                if (isShowSpeekmanView) {
                    isShowSpeekmanView = false
                    findViewById<TXCloudVideoView>(R.id.video_view_auxiliary).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_spokesman).setImageResource(R.mipmap.icon_speakman)
                } else {
                    isShowSpeekmanView = true
                    startRemoteSubStreamView()
                    findViewById<ImageView>(R.id.iv_spokesman).setImageResource(R.mipmap.speakman_end)
                }
            }

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When landscape was requested, back rotates to portrait; otherwise it starts the exit
        // flow. The key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                screenChanged()
            } else finishRoom()

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Open dialogs are dismissed first. Then a joined room is left, or, if the SDK was set up
        // but no room was joined, the delegate is detached.
        dialogs.entries.forEach {
            it.value.dismiss()
        }
        if (mIsEnterRoom) exitRoom()
        else if (::mLiveRoom.isInitialized) mLiveRoom.setDelegate(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume builds a new Timer, paired with the cancel in onPause.
        timeLoop()
    }

    override fun onPause() {
        super.onPause()
        mTimer.cancel()
    }

    fun timeLoop() {
        mTimer = Timer()
        mTimerTask = object : TimerTask() {
            override fun run() {
                meetingHeartbeat()
            }
        }
        // The first heartbeat fires after 60,000 ms and then every 60,000 ms; the task runs on the
        // Timer's own thread.
        mTimer.schedule(mTimerTask, 1000 * 60L, 1000 * 60L)
    }

    /**
     * 高斯模糊bitmap设置
     */
    class BlurTransformation constructor(
        private val context: Context,
        private val blurRadius: Float,
        private val bitmapScale: Int
    ) : BitmapTransformation() {
        /**
         * Delegates blurring to BlurBitmapUtil with the radius, scale and requested output size;
         * the pool is not used.
         */
        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            val blurBitmap = BlurBitmapUtil.instance().blur(
                context,
                toTransform,
                blurRadius,
                bitmapScale,
                outWidth,
                outHeight
            )
            return blurBitmap
        }

        /**
         * Radius and scale are part of the disk cache key, so differently blurred versions of the
         * same image are cached separately.
         */
        override fun updateDiskCacheKey(messageDigest: java.security.MessageDigest) {
            messageDigest.update("BlurTransformation$blurRadius$bitmapScale".toByteArray())
        }
    }
}
