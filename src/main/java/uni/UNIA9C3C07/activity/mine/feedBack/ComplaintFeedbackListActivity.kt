/*
 * Pages through the signed-in user's complaint records, 10 per request, into a list that is also
 * the adapter's data. mPage is the shared cursor: onResume and pull-to-refresh reset it to 1,
 * which makes the next response clear the list before appending. Each successful page that still
 * leaves rows on the server advances it, so load-more fetches the following page. Tapping an item
 * child opens the detail screen with that record's id. The add button opens the add screen, and
 * coming back reloads page 1 through onResume.
 */
package uni.UNIA9C3C07.activity.mine.feedBack

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.session.UserSession
import lib.common.ui.core.listener.TitleBarActionListener
import app.util2.ToastUtils
import com.pojo.feedBack.ComplaintFeedBackModel
import com.pojo.feedBack.ComplaintFeedbackRequest
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import kotlinx.android.synthetic.main.activity_complaint_feedback_list.*
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.feedBackAdapter.ComplaintFeedBackAdapter

class ComplaintFeedbackListActivity : BaseActivity() {

    private lateinit var complaintFeedBackAdapter: ComplaintFeedBackAdapter
    /**
     * This same instance is handed to the adapter, so adding to or clearing it changes what the
     * adapter shows.
     */
    private val list = ArrayList<ComplaintFeedBackModel.PartnerInformDtoListBean>()
    /**
     * 1-based number of the page the next request asks for.
     */
    private var mPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_feedback_list)
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Reset here so returning from the add or detail screen reloads from the first page
        // instead of appending.
        mPage = 1
        requestData()

    }

    private fun initData() {
        titleBar.setCenterText("投诉反馈")
        titleBar.setSeparatorVisible(false)
        complaintFeedBackAdapter =
            ComplaintFeedBackAdapter(R.layout.adapter_complaint_list, list)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = complaintFeedBackAdapter
    }

    private fun initListener() {
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }

        })

        btnAddComplain.setOnClickListener {
            val intent = Intent(mContext, ComplaintFeedbackAddActivity::class.java)
            startActivity(intent)
        }

        // position indexes straight into list, which is valid because the adapter is backed by
        // that same list.
        complaintFeedBackAdapter.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent(mContext, ComplaintFeedbackDetailActivity::class.java)
            val bean = list[position]
            intent.putExtra("id", bean.id.toLong())
            startActivity(intent)
        }

        swipeRefreshLayout.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // The swipe spinner is stopped at once; requestData shows its own loading
                // indicator instead.
                swipeRefreshLayout.isRefreshing=false
                mPage=1
                requestData()
            }

        })

        // Load-more reuses requestData with the current mPage, which the previous successful page
        // has already advanced.
        complaintFeedBackAdapter.setOnLoadMoreListener({
            requestData()
        }, recyclerView)
    }

    private fun requestData() {
        _uiObject.showLoading()
        val complaintFeedbackRequest = ComplaintFeedbackRequest()
        complaintFeedbackRequest.informId = UserSession.global().userModel.pid.toLong()
        complaintFeedbackRequest.curPage = mPage
        complaintFeedbackRequest.pageSize = 10
        ApiWrapper.getComplaintFeedbackList(mContext, complaintFeedbackRequest)
            .subscribe(object : BaseSubscriber<ComplaintFeedBackModel>() {
                override fun onSuccess(baseModel: BaseModel<ComplaintFeedBackModel>) {
                    _uiObject.hideLoading()
                    // Clearing only on page 1 makes a refresh replace the rows, while later pages
                    // append.
                    if (mPage == 1) {
                        list.clear()
                    }
                    list.addAll(baseModel.data.partnerInformDtoList)
                    // The list can only be empty here when a first page came back with no rows.
                    if (list.size == 0) {
                        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_response_empty,null)
                        complaintFeedBackAdapter.setEmptyView(view)
                        complaintFeedBackAdapter.notifyDataSetChanged()
                    } else {
                        complaintFeedBackAdapter.setNewData(list)
                        // Rows held are compared with the server total. With a total of 25, page 1
                        // gives 10 (mPage becomes 2) and page 2 gives 20 (mPage becomes 3). Page 3
                        // gives 25, which is not below 25, so load-more ends.
                        if (list.size<baseModel.data.total) {
                            complaintFeedBackAdapter.loadMoreComplete()
                            mPage++
                        } else {
                            complaintFeedBackAdapter.loadMoreEnd(true)
                        }
                    }

                }

                override fun onFailure(
                    e: Throwable,
                    code: Int,
                    msg: String,
                    cache: BaseModel<ComplaintFeedBackModel>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)
                    // mPage is left unchanged on failure, so a load-more retry asks for the same
                    // page again.
                    complaintFeedBackAdapter.loadMoreFail()

                }
            })
    }
}
