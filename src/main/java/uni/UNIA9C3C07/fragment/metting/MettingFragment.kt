/*
 * Shows a paged list of meetings, either live or playback depending on a boolean fragment
 * argument, loaded through ApiWrapper.getMeetingList into a list that the adapter reads directly.
 * Pull-to-refresh, onResume and a 60-second timer all reset the page to 1 and reload, while the
 * adapter's load-more callback requests the next page. The page counter and mList are shared by
 * every request path, so a reply is applied only if it still matches the current page. Tapping a
 * cover either opens playback directly or first asks the server whether the user may join the live
 * meeting.
 */
package uni.UNIA9C3C07.fragment.metting

import android.content.Intent
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.session.UserSession
import app.util2.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pojo.meeting.MeetingListBean
import com.pojo.meeting.MeetingStatusBean
import com.tencent.qcloud.tuikit.tuisearch.R
import com.za.lib.ui.kit.BaseFragment
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import uni.UNIA9C3C07.activity.home.VideoDetailActivity
import uni.UNIA9C3C07.activity.live.LiveRoomActivity
import uni.UNIA9C3C07.activity.metting.MeetingListActivity
import uni.UNIA9C3C07.adapter.meeting.MeetingListAdapter
import uni.UNIA9C3C07.ui.dialog.CommonBottomShow

class MettingFragment : BaseFragment() {

    companion object {}

    lateinit var mRecyclerView: RecyclerView
    private lateinit var mSwipeRefreshLayout: SwipeRefreshLayout
    private var adapter: MeetingListAdapter? = null
    /**
     * Key under which newInstance stores the playback flag and onCreateView reads it back.
     */
    val param = "isPalyback"
    /**
     * Chooses the list type sent to the API and adapter, the screen a cover tap opens, and whether
     * the timer reloads.
     */
    private var isPlayback = false

    /**
     * One-based page to request next; advanced only after a non-empty page arrives.
     */
    private var page = 1
    private val rows = 10
    /**
     * Shared by reference with the adapter, so onSuccess mutates it in place and then notifies the
     * adapter.
     */
    private var mList: ArrayList<MeetingListBean> = ArrayList()

    override fun getLayoutResID(): Int {
        return R.layout.fragment_meeting
    }

    /**
     * Builds a separate fragment carrying the flag in its arguments; the receiver instance is not
     * changed.
     */
    fun newInstance(type: Boolean): Fragment {
        val fragment = MettingFragment()
        val bundle = Bundle()
        bundle.putBoolean(param, type)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_meeting, container, false);

        mRecyclerView = view.findViewById(R.id.mRecyclerView)
        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout)
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)
        mSwipeRefreshLayout.setColorSchemeResources(com.tencent.live.R.color.color_0279FF);
        // A swipe restarts from page 1 and replaces the list when the reply arrives.
        mSwipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            page = 1
            requestData(isPlayback, false)
        })

        // The adapter exists only when arguments are set, and requestData dereferences it with !!,
        // so arguments must be present before onResume.
        if (arguments != null) {
            isPlayback = requireArguments().getBoolean(param)
            adapter = MeetingListAdapter(R.layout.item_meeting, mList, isPlayback)
            mRecyclerView.setLayoutManager(LinearLayoutManager(context))
            mRecyclerView.setAdapter(adapter)
        }
        return view;
    }

    override fun initView() {
        super.initView()
    }

    /**
     * The loading indicator is shown only when isAsync is true and page is not 1, and onSuccess
     * hides it only when isAsync is false.
     */
    private fun requestData(playback: Boolean, isAsync: Boolean) {
        if (isAsync) {
            if (page != 1) {
                getBaseActivity()._uiObject.showLoading()
            }
        }

        // Re-registered on every request; it asks for whatever page holds at that moment, which
        // onSuccess has already advanced.
        adapter!!.setOnLoadMoreListener({ requestData(isPlayback, false) }, mRecyclerView)
        // For example, if load-more asks for page 3 and a refresh then sets page to 1 before that
        // reply, the page-3 reply no longer matches page and is dropped.
        val requestedPage = page
        ApiWrapper.getMeetingList(
            context,
            page,
            rows,
            playback,
            UserSession.getInstance().user.pid.toString()
        ).subscribe(object : BaseSubscriber<MutableList<MeetingListBean>>() {
            override fun onSuccess(t: BaseModel<MutableList<MeetingListBean>>?) {
                if (!isAsync) {
                    getBaseActivity()._uiObject.hideLoading()
                }
                mSwipeRefreshLayout.setRefreshing(false)
                // A reply for a page that is no longer the current one (a refresh came between) is dropped.
                if (requestedPage != page) return
                // The first page replaces the list instead of appending to it.
                if (1 == page) {
                    mList.clear()
                }
                if (t!!.data != null) {
                    // For example, page 1 returning 10 rows fills the list with 10 items and sets
                    // page to 2, so the next load-more requests page 2; if data is null, neither
                    // branch runs and the load-more state is left unchanged.
                    if (t.data.size > 0) {
                        mList.addAll(t.data)
                        adapter!!.notifyDataSetChanged()
                        adapter!!.loadMoreComplete()
                        page += 1
                    } else {
                        // An empty page stops further load-more, and the empty-state view is
                        // installed only when the very first page is empty.
                        adapter!!.loadMoreEnd(true)
                        if (page == 1) {
                            val noDataView: View = LayoutInflater.from(context)
                                .inflate(R.layout.empty_recyclerview, null)
                            val msgText: TextView = noDataView.findViewById(R.id.tv_msg)
                            msgText.text = "暂无内容"
                            adapter!!.emptyView = noDataView
                            adapter!!.notifyDataSetChanged()
                        }
                    }
                }
                // Attached again after every successful reply, and it indexes mList by adapter
                // position.
                adapter!!.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        com.tencent.live.R.id.tv_content -> {
                            val viewByPosition =
                                adapter.getViewByPosition(position, com.tencent.live.R.id.tv_content)
                            val textView = viewByPosition as TextView
                            // getLayout can be null before the text has been laid out, so it is
                            // checked below.
                            val layout: Layout = textView.getLayout()// 判断是否展开
                            if (layout != null) {
                                val lines = layout.lineCount
                                if (lines > 0) {
                                    // 表示省略的行数
                                    val ellipsisCount = layout.getEllipsisCount(lines - 1)
                                    // The intro sheet opens only when the last visible line is
                                    // ellipsized, so it shows the full introduction that was cut
                                    // off.
                                    if (ellipsisCount > 0) {
                                        val bottomshow = CommonBottomShow()
                                        val bundle = Bundle()
                                        bundle.putString("title", "简介")
                                        bundle.putString("content", mList[position].introduction)
                                        bundle.putInt("imageResId", R.drawable.ic_jianjie)
                                        bottomshow.arguments = bundle
                                        bottomshow.show(childFragmentManager, "aaa")
                                    }
                                }
                            }
                        }
                        // Playback items open the video detail screen directly, while live items
                        // go through the server status check in isOnclick.
                        R.id.iv_cover -> {
                            if (isPlayback) {
                                val intent = Intent(context, VideoDetailActivity::class.java)
                                intent.putExtra("id", mList[position].id)
                                intent.putExtra("flag", "meeting")
                                context!!.startActivity(intent)
                            } else {
                                isOnclick(mList[position].id, mList[position])
                            }
                        }
                    }
                }
            }

            // The page is not advanced, and loadMoreFail lets the adapter offer another attempt at
            // the same page.
            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<MutableList<MeetingListBean>>?
            ) {
                mSwipeRefreshLayout.setRefreshing(false)
                if (!isAsync) {
                    getBaseActivity()._uiObject.hideLoading()
                }
                ToastUtils.show(msg)
                adapter!!.loadMoreFail()
            }
        })
    }

    // 点击事件 MeetingListBean
    fun isOnclick(meetingId: Long, bean: MeetingListBean) {
        // Shows loading, asks the server for the status of this meeting, and uses the reply to
        // decide between entering the room and explaining why entry is refused.
        getBaseActivity()._uiObject.showLoading()
        ApiWrapper.meetingStatus(context, meetingId, UserSession.getInstance().user.pid.toString())
            .subscribe(object : BaseSubscriber<MeetingStatusBean>() {
                override fun onSuccess(t: BaseModel<MeetingStatusBean>?) {
                    getBaseActivity()._uiObject.hideLoading()
                    // 判断返回值，有权限再执行以下操作
                    if (t!!.data.status == 0) {
                        // Requires the host activity to be MeetingListActivity, and the cast
                        // throws otherwise.
                        meetingActivity = activity as MeetingListActivity
                        LiveRoomActivity.start2(
                            meetingActivity,
                            bean.id,  // id
                            bean.roomNo, bean.name, bean.status, bean.coverImg,
                            bean.lecturerId.toString(), bean.createUser, bean.lecturerName,
                            bean.lecturerPic
                        )
                    } else {
                        // 判断原因，无法进入弹框提醒
                        when (t.data.reason) {
                            0 -> {
                                ToastUtils.show("现无法进入，请稍后再试！")
                            }

                            1 -> {
                                meetingActivity = activity as MeetingListActivity
                                meetingActivity.showDialog("尊敬的用户，您已被管理员移出房间，如有问题，请及时与我们联系。")
                            }

                            2 -> {
                                ToastUtils.show("会议已结束！")
                            }
                        }
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<MeetingStatusBean>?
                ) {
                    getBaseActivity()._uiObject.hideLoading()
                    ToastUtils.show(msg)
                }

            })
    }

    /**
     * Assigned in onSuccess just before each use.
     */
    private lateinit var meetingActivity: MeetingListActivity
    override fun onResume() {
        super.onResume()
        // Each resume reloads from page 1 and starts a fresh timer.
        page = 1
        requestData(isPlayback, false)
        timeLoop()
    }

    @Throws(ParseException::class)
    fun getTimeInMillis(dateTime: String): Long {
        val c = Calendar.getInstance()
        c.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime)
        return c.timeInMillis
    }

    private lateinit var mTimer: Timer
    private lateinit var mTimerTask: TimerTask

    /**
     * TimerTask.run executes on the Timer's background thread, so the reload is posted to the
     * RecyclerView to run on the main thread.
     */
    fun timeLoop() {
        mTimer = Timer()
        mTimerTask = object : TimerTask() {
            override fun run() {
                // For playback lists the task still fires but does nothing.
                if (!isPlayback) {
                    mRecyclerView.post {
                        page = 1
                        requestData(isPlayback, true)
                    }
                }
            }
        }
        // The first run is 60 000 ms after scheduling, and it then repeats every 60 000 ms.
        mTimer.schedule(mTimerTask, 60000, 60000)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (mTimer != null) {
            // A cancelled Timer cannot be rescheduled, which is why timeLoop creates a new one on
            // each resume.
            mTimer.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
