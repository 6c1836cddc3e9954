/*
 * Searches staff by name as the user types and lists the matches. Tapping a match opens that
 * employee's detail screen. Every non-blank change to the text fires a server request with the raw
 * text, and replies that no longer match the field are dropped. All replies fill one shared list
 * that backs the adapter. Clearing the field empties that list and any "no results" view. The
 * activity is also an EventBus subscriber for plain String events from initView until onDestroy.
 * An "IM_LOGIN_IN" event opens a chat with the last tapped staff member.
 */
package uni.UNIA9C3C07.activity.homeMessage

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pojo.message.StaffIMListBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.live.R as LiveR
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.push.PushNavigator
import app.session.UserSession
import app.util2.ToastUtils

import kotlinx.android.synthetic.main.activity_seach_staff.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.organizationalStructure.EmployeeInfoDetailActivity
import uni.UNIA9C3C07.adapter.organizationalStructure.SearchStaffIMAdapter

class SeachStaffActivity : BaseActivity(), View.OnClickListener {
    private var adapter: SearchStaffIMAdapter? = null
    /**
     * Backing list handed to the adapter. It is always changed in place and followed by
     * notifyDataSetChanged, because replacing the object would detach it from the adapter.
     */
    val list: ArrayList<StaffIMListBean> = ArrayList()
    /**
     * pidC and name are set on each item tap; getChatActivity reads them, so a chat opened from an
     * event targets the last tapped person.
     */
    var pidC = ""
    var name = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seach_staff)
        initView()
        initListener()
    }

    private fun initView() {

        //请求焦点
        etEditText.requestFocus()
        adapter = SearchStaffIMAdapter(R.layout.item_searchstaff, list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Registered here and unregistered in onDestroy. The Event subscriber below receives
        // String posts only inside that window.
        EventBus.getDefault().register(this)
    }


    private fun initListener() {
        tvFinish.setOnClickListener(this)
        ivDelete.setOnClickListener(this)

        etEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The blank check uses the trimmed text, but the untrimmed text is sent. For
                // example, "  " clears the list, while " Li" requests " Li" with its leading
                // space.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    ivDelete.visibility = View.VISIBLE
                    requestData(s.toString())
                } else {
                    ivDelete.visibility = View.GONE
                    list.clear()
                    //清空数据的时候，也要清空暂无结果样式
                    if (adapter!!.getEmptyView() != null) {
                        (adapter!!.getEmptyView() as FrameLayout).removeAllViews()
                    }
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Returning true consumes every editor action, so the keyboard's action key does nothing
        // here and searching stays driven only by text changes.
        etEditText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->

            return@OnEditorActionListener true

        })

        // Passes the tapped entry's pid, company, company name and staff id to the detail screen
        // with type "sendMessage". The name and pid are also kept in this activity.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            name = list[position].name!!
            pidC = list[position].pid!!
            val companyId = list[position].companyId
            val staffId = list[position].staffId
            val intent = Intent(this, EmployeeInfoDetailActivity::class.java)
            intent.putExtra("pid", pidC)
            intent.putExtra("companyId", companyId)
            intent.putExtra("companyName", list[position].companyName)
            intent.putExtra("staffId", staffId)
            intent.putExtra("type", "sendMessage")
            startActivity(intent)

        }


    }

    private fun requestData(staffName: String) {
        val params: MutableMap<String, Any> = HashMap()
        // 设置参数
        val user = UserSession.getInstance().getUser()
        params["pid"] = user!!.pid
        params["staffName"] = staffName
        val apiWrapper = ApiWrapper.getStaffIM(this, params)
        apiWrapper.subscribe(object : BaseSubscriber<List<StaffIMListBean>>() {
            override fun onSuccess(baseModel: BaseModel<List<StaffIMListBean>>?) {
                // Each keystroke starts its own request, so replies can arrive out of order. A
                // reply is applied only if its query still equals the field. For example, after
                // typing "Wa" and then "Wan", the reply for "Wa" is ignored.
                if (staffName != etEditText.text.toString()) return
                list.clear()

                list.addAll(baseModel!!.data as Collection<StaffIMListBean>)

                // A "no results" view is inflated and set only when the reply is empty. A
                // non-empty reply leaves the empty-view setting as it was, and the adapter shows
                // it only while the list is empty.
                if (list.size == 0) {
                    val view1 =
                        LayoutInflater.from(mContext).inflate(R.layout.layout_common_no_data, null)
                    val ivImage = view1.findViewById<ImageView>(LiveR.id.ivImage)
                    val tvDesc = view1.findViewById<TextView>(LiveR.id.tvDesc)
                    ivImage.setImageResource(R.mipmap.common_no_data_icon)
                    tvDesc.text = "暂无搜索结果"
                    adapter!!.setEmptyView(view1)
                }

                adapter!!.notifyDataSetChanged()
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<List<StaffIMListBean>>?
            ) {
                ToastUtils.showToast(msg)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivDelete -> {
                // Setting empty text triggers the watcher's blank branch, which hides this button
                // and clears the results.
                etEditText.setText("")
            }
            R.id.tvFinish -> {
                finish()
            }
        }
    }

    private fun getCommonCompanyResult() {
        val params: MutableMap<String, Any> = HashMap()
        // 设置参数
        params["pidP"] = UserSession.getInstance().getUser()!!.pid.toString()
        params["pid"] = UserSession.getInstance().getUser()!!.pid.toString()
        params["pidC"] = pidC
        val apiWrapper = ApiWrapper.getCommomCompnayResult(mContext, params)
        apiWrapper.subscribe(object : BaseSubscriber<Boolean?>() {
            override fun onSuccess(baseModel: BaseModel<Boolean?>) {
                if (TextUtils.isEmpty(UserSession.getInstance().getUser()!!.userSig)) {
                    //登录IM的时候需要用到userSig,这里判断有值，登录IM，没值，获取
                    getUserSign()
                } else {
                    val loginStatus = V2TIMManager.getInstance().loginStatus
                    if (loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
                        //调用获取签名的方法
                        getUserSign()
                    } else {
                        getChatActivity()
                    }
                }
            }

            override fun onFailure(
                e: Throwable,
                code: Int,
                msg: String,
                cache: BaseModel<Boolean?>?
            ) {
                ToastUtils.showToast(msg)
            }
        })
    }

    private fun getChatActivity() {

        // Opens the chat with the stored pidC and name and closes the search screen, so going back
        // from the chat skips the search.
        PushNavigator.startChatActivity(pidC, name, 1)
        finish()


    }

    private fun getUserSign() {
        _uiObject.showLoading()
        val params: MutableMap<String, Any> = HashMap()
        params["appId"] = 1
        params["pid"] = UserSession.getInstance().getUser()!!.pid.toString()
        val apiWrapper = ApiWrapper.getUserSign(mContext, params)
        apiWrapper.subscribe(object : BaseSubscriber<String>() {
            override fun onSuccess(baseModel: BaseModel<String?>) {
                if (!TextUtils.isEmpty(baseModel.data)) {
                    UserSession.getInstance().getUser()!!.userSig = baseModel.data
                    loginIm()
                } else {
                    _uiObject.hideLoading()
                    ToastUtils.showToast("获取签名失败")
                }
            }

            override fun onFailure(
                e: Throwable,
                code: Int,
                msg: String,
                cache: BaseModel<String?>
            ) {
                _uiObject.hideLoading()
                ToastUtils.showToast(msg)
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(message: String?) {
        when (message) {
            "IM_LOGIN_IN" -> {
                _uiObject.hideLoading()
                getChatActivity()
            }
            "IM_LOGIN_FAIL" -> {
                _uiObject.hideLoading()
                ToastUtils.showToast("IM登录失败")
            }
            else -> {
            }
        }
    }

    private fun loginIm() {
        EventBus.getDefault().post("IM_LOGIN_IN")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops String and push events from reaching the activity after it is gone.
        EventBus.getDefault().unregister(this)
    }
}
