/*
 * Shows a tree of departments grouped across companies, loaded from the server by the current
 * user's pid and a userName key. onCreate registers with EventBus, builds the adapter over mBeans
 * in initView, and then fetches with an empty key. Each successful non-empty fetch replaces
 * mBeans, expands the first root and its first child, and hands the list to the adapter. A
 * "DELETE_FRIEND_SUCCESS" string event repeats the same unfiltered reload. The search field opens
 * a separate search activity instead of filtering this list.
 */
package uni.UNIA9C3C07.activity.adressbook

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.session.UserSession
import app.util2.ToastUtils

import com.pojo.organizationalStructure.CompanyDepartmentBean
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import kotlinx.android.synthetic.main.activity_company_department.*

import lib.common.ui.core.listener.TitleBarActionListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.organizationalStructure.CompanyAdapter

/**
 * 不同公司相同部门
 */
class CompanyDepartmentActivity : BaseActivity() {
    /**
     * Assigned in initView, which runs before the first fetch, so setNewData in the callback
     * always finds it initialised.
     */
    lateinit var mAdapter: CompanyAdapter
    /**
     * Starts empty and is replaced, not mutated, by the response list on each successful non-empty
     * fetch. The new list reaches the adapter through setNewData.
     */
    var mBeans: ArrayList<CompanyDepartmentBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_department)

        EventBus.getDefault().register(this)

        initView()
        initListener()
        // An empty key asks for the full, unfiltered list.
        getCompanyDepartmentPersonList("")
    }

    private fun initListener() {
        llTitleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })
        tv_search_contacts.setOnClickListener {
            startActivity(Intent(this, SearchCompanyDepartmentActivity::class.java))
        }

    }

    private fun initView() {
        llTitleBar.setCenterText("不同公司相同部门")
        llTitleBar.setSeparatorVisible(false)
        mAdapter = CompanyAdapter(R.layout.item_company, mBeans).also {
            it.setActivity(this)
        }
        rv_list.apply {
            itemAnimator = null
            adapter = mAdapter
        }
    }

    private fun getCompanyDepartmentPersonList(key: String) {
        _uiObject.showLoading()
        val params = HashMap<String, Any>()
        params.put("userName", key)
        // There is no login check here, unlike the company list request; pid is read from the
        // session's user model directly.
        params["pid"] = UserSession.global().userModel.pid.toString()
        ApiWrapper.getCompanyDepartmentPersonList(mContext, params).subscribe(object : BaseSubscriber<ArrayList<CompanyDepartmentBean>>() {
            override fun onSuccess(baseModel: BaseModel<ArrayList<CompanyDepartmentBean>>) {
                _uiObject.dismissLoading()
                // Null or empty data only shows the empty layout; mBeans and the adapter keep
                // whatever rows they had before.
                if (baseModel.data != null && baseModel.data.isNotEmpty()) {
                    llEmptyLayout.visibility = View.GONE
                    mBeans = baseModel.data
                    // Only the first root is pre-expanded, and inside it only its first child. For
                    // example, with roots A and B, A and A's first department open while B stays
                    // collapsed; a null or empty children list skips the inner step.
                    mBeans[0].also { rootItem ->
                        rootItem.isExpand = true
                        if (rootItem.children != null) {
                            if (rootItem.children.size > 0) {
                                rootItem.children[0].isExpand = true
                            }
                        }
                    }
                    mAdapter.setNewData(mBeans)
                } else {
                    //显示空页面
                    llEmptyLayout.visibility = View.VISIBLE
                }
            }

            // On failure the loading view is dismissed and the server message is toasted; the list
            // and empty view are left as they were.
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<ArrayList<CompanyDepartmentBean>>?) {
                _uiObject.dismissLoading()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * 事件监听函数
     */
    @Subscribe
    fun Event(`object`: String?) {
        // Null strings and any event other than "DELETE_FRIEND_SUCCESS" are ignored.
        if (`object` != null) {
            when (`object`) {
                "DELETE_FRIEND_SUCCESS" -> {
                    getCompanyDepartmentPersonList("")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
