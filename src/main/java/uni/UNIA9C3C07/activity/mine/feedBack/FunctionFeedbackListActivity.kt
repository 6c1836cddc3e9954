/*
 * Shows the current user's function-feedback entries in a list and gates the add-feedback button
 * on a daily count from the server. requestData fetches the list for the session user's pid. Its
 * onSuccess replaces the contents of the shared list the adapter was built around, then sets
 * totalToday and re-enables the button. onResume and pull-to-refresh both reset mPage to 1 and
 * call requestData, so returning from the add or detail screen reloads everything. initData must
 * run before initListener, because the listeners dereference the adapter that initData creates.
 */
package uni.UNIA9C3C07.activity.mine.feedBack

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.feedBack.FunctionFeedBackModel
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.dialog2.MessageDialog
import lib.common.ui.core.listener.TitleBarActionListener

import app.util2.ToastUtils

import app.session.UserSession

import kotlinx.android.synthetic.main.activity_function_feedback_list.*

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.feedBackAdapter.FunctionFeedBackAdapter

class FunctionFeedbackListActivity : BaseActivity() {

    /**
     * Created in initData and dereferenced with !! afterwards; it wraps list itself, so changes to
     * list appear only after a notify or setNewData call.
     */
    var functionFeedBackAdapter:FunctionFeedBackAdapter?=null
    /**
     * Copied from each successful response and read only by the add button's click handler.
     */
    var totalToday = 0
    /**
     * Reset to 1 before each reload and incremented in onSuccess when more items remain; for
     * example, 10 of 25 loaded moves it from 1 to 2.
     */
    private var mPage = 1
    /**
     * Backing list shared with the adapter; onSuccess clears and refills it instead of appending.
     */
    private val list = ArrayList<FunctionFeedBackModel.MessageBoardDtoListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_function_feedback_list)
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display as well as on every return, so the count and list reflect anything
        // submitted on the add screen.
        mPage=1
        requestData()

    }

    private fun initData() {
        titleBar.setCenterText("软件功能意见反馈")
        titleBar.setSeparatorVisible(false)
        functionFeedBackAdapter=FunctionFeedBackAdapter(R.layout.item_function_feedback_list_view, list)
        recyclerView.layoutManager= LinearLayoutManager(mContext)
        recyclerView.adapter=functionFeedBackAdapter
    }
    private fun initListener() {
        functionFeedBackAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                val intent= Intent(mContext, FunctionFeedbackDetailActivity::class.java)
                // The position indexes list directly, which matches the rows because the adapter
                // shows this same list; the id is passed as a string extra under "id".
                intent.putExtra("id", "" + list[position].id)
                startActivity(intent)
            }
        })
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // The spinner is hidden at once, not when the response arrives.
                swipeRefreshLayout.isRefreshing=false
                mPage=1
                requestData()
            }

        })

        btnAddComplain.setOnClickListener {
            // Three submissions a day are allowed: totalToday 0 to 2 opens the form, and 3 or more
            // shows the limit dialog. totalToday stays 0 until a successful response has arrived.
            if(totalToday<3){
            val intent= Intent(mContext, FunctionFeedbackAddActivity::class.java)
            startActivity(intent)
            }
            else{
                showDialog()
            }
        }
        titleBar.setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {
            }

            override fun onLeftButtonClick() {
                finish()
            }
        })
    }

    private fun requestData() {
        // The pid is read from the session on every call, not cached in the activity.
        var pid = UserSession.getInstance().getUser().getPid()
        ApiWrapper.getFunctionFeedBackList(mContext,pid.toString())
            .subscribe(object : BaseSubscriber<FunctionFeedBackModel>() {

                override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<FunctionFeedBackModel>?) {
                    ToastUtils.show(msg)
                    // A failed load disables adding until a later successful response enables it
                    // again.
                    btnAddComplain.isEnabled=false
                }

                override fun onSuccess(baseModel: BaseModel<FunctionFeedBackModel>) {
                    list.clear()
                    list.addAll(baseModel.data.messageBoardDtoList)
                    // On an empty result the placeholder is shown; totalToday and the button
                    // state are updated as for any successful response.
                    if(list.size==0){
                        totalToday = baseModel.data.totalToday
                        btnAddComplain.isEnabled=true
                        val view = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_no_data, null)
                        val noDataTv = view.findViewById<TextView>(R.id.tv_no_data)
                        noDataTv.text = "暂无软件功能意见反馈"
                        functionFeedBackAdapter!!.setEmptyView(view)
                        functionFeedBackAdapter!!.notifyDataSetChanged()
                    }else {
                        totalToday = baseModel.data.totalToday
                        btnAddComplain.isEnabled=true
                        // The adapter is handed the same list it already holds, which refreshes
                        // the displayed rows.
                        functionFeedBackAdapter!!.setNewData(list)
                        // Compares the loaded count with the server total: 10 of 25 calls
                        // loadMoreComplete and bumps mPage, while 25 of 25 calls
                        // loadMoreEnd(true).
                        if (list.size < baseModel.data.getTotal()) {
                            functionFeedBackAdapter!!.loadMoreComplete()
                            mPage++
                        } else {
                            functionFeedBackAdapter!!.loadMoreEnd(true)
                        }
                    }
                }
            })
    }



    /**
     * A new dialog is built on each blocked click, and its message is set after show() has been
     * called.
     */
    private fun showDialog() {
        var dialog=MessageDialog(mContext)
        dialog.show()
        dialog.setMessage("抱歉，今日反馈次数已经用完，请明日再来！",R.color.text_gray)
    }
}
