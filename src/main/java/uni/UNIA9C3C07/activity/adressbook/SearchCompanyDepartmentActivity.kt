/*
 * Lets the user type a name, sends it with the session user's pid to a server lookup through
 * ApiWrapper, and shows the returned CompanyDepartmentBean rows in a RecyclerView. Submitting from
 * the keyboard starts a request. A non-empty reply replaces the adapter data, and an empty reply
 * shows an inflated empty view that names the keyword. The text watcher and the clear button reset
 * mSearchContent and hide that empty view, while keyboard show and hide toggle the clear icon. The
 * activity registers on EventBus in initView and unregisters in onDestroy, and a
 * "DELETE_FRIEND_SUCCESS" event re-runs the current search.
 */
package uni.UNIA9C3C07.activity.adressbook

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pojo.organizationalStructure.CompanyDepartmentBean
import com.tencent.live.R
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import lib.common.ui.core.listener.TitleBarActionListener

import app.session.UserSession
import app.util2.SoftKeyBoardListener
import app.util2.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import uni.UNIA9C3C07.adapter.organizationalStructure.ContactsCompanyDepartmentAdapter

class SearchCompanyDepartmentActivity : BaseActivity() {

    /**
     * Last keyword actually submitted. Empty means no active search, which blocks the event-driven
     * refresh.
     */
    private var mSearchContent = ""

    private lateinit var etSearchContent: EditText
    private lateinit var rvList: RecyclerView
    private lateinit var view: View
    private lateinit var tvSearchTips: TextView
    private lateinit var ivDelSearch: ImageView
    /**
     * Backing list handed to the adapter. It is cleared before each new search.
     */
    private var mBeans = ArrayList<CompanyDepartmentBean>()
    private lateinit var mAdapter: ContactsCompanyDepartmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_company_department)
        // initView must run first, because the listeners in initListener read the lateinit views
        // and mAdapter.
        initView()
        initListener()
    }

    private fun initListener() {
        findViewById<TitleBar2ButtonsView>(uni.UNIA9C3C07.R.id.llTitleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })

        // Setting empty text here also fires afterTextChanged, which hides the clear icon.
        ivDelSearch.setOnClickListener {
            mSearchContent = ""
            etSearchContent.setText(mSearchContent)
            if (mAdapter.emptyView != null) {
                (mAdapter.emptyView as FrameLayout).visibility = View.GONE
            }
        }

        // The clear icon is shown only while the keyboard is up and the field holds text.
        SoftKeyBoardListener.register(this, object : SoftKeyBoardListener.KeyBoardListener {
            override fun keyBoardShow(height: Int) {
                etSearchContent.requestFocus()
                if (!TextUtils.isEmpty(etSearchContent.text.toString())) {
                    ivDelSearch.visibility = View.VISIBLE
                }
            }

            override fun keyBoardHide(height: Int) {
                etSearchContent.clearFocus()
                ivDelSearch.visibility = View.GONE
            }
        })

        // actionId 0 also covers the enter key of a hardware keyboard
        etSearchContent.setOnEditorActionListener OnEditorActionListener@{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                val keyWords = etSearchContent.text.toString()
                if (keyWords == null || TextUtils.isEmpty(keyWords)) {
                    ToastUtils.show("请输入搜索内容")
                    return@OnEditorActionListener true
                }
                // Resubmitting the same keyword sends no request: entering "Li" twice fetches
                // once. Clearing the field resets mSearchContent, so "Li" then searches again.
                if (mSearchContent == keyWords) return@OnEditorActionListener true
                mSearchContent = keyWords
                // Old rows are dropped before the request so they are not visible while loading.
                mBeans.clear()
                mAdapter.notifyDataSetChanged()
                // Passes the keyword to the adapter before the new data arrives.
                mAdapter.setSearch(mSearchContent)
                getCompanyDepartmentPersonList(mSearchContent)
                SoftKeyBoardListener.hideKeyboard(etSearchContent, this)
                // Returning true consumes the action so the IME does not process it further.
                return@OnEditorActionListener true
            }
            // Other action ids are left to default handling.
            false
        }

        etSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Empty text resets mSearchContent, so any next submit counts as new and the delete
            // event stops refreshing.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s)) {
                    mSearchContent = ""
                    ivDelSearch.visibility = View.GONE
                    if (mAdapter.emptyView != null) {
                        (mAdapter.emptyView as FrameLayout).visibility = View.GONE
                    }
                }else{
                    ivDelSearch.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)

        findViewById<TitleBar2ButtonsView>(uni.UNIA9C3C07.R.id.llTitleBar).setCenterText("查找人员")
        findViewById<TitleBar2ButtonsView>(uni.UNIA9C3C07.R.id.llTitleBar).setSeparatorVisible(false)

        etSearchContent = findViewById(R.id.etSearch)
        etSearchContent.hint = "输入姓名搜索"
        etSearchContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)

        ivDelSearch = findViewById(R.id.ivDelSearch)
        rvList = findViewById(R.id.rv_list)
        mAdapter = ContactsCompanyDepartmentAdapter(R.layout.item_contacts_personal, mBeans)
        rvList.adapter = mAdapter
        // The empty view is inflated once here but attached to the adapter only on the first empty
        // result.
        view = View.inflate(this, R.layout.empty_search, null)
        tvSearchTips = view.findViewById<TextView>(R.id.tv_search_content)
        view.setOnClickListener {
            SoftKeyBoardListener.hideKeyboard(etSearchContent, this)
        }
        etSearchContent.requestFocus()
        etSearchContent.isFocusable = true
        etSearchContent.isFocusableInTouchMode = true
        // Opens the keyboard as soon as the screen is shown.
        SoftKeyBoardListener.requestFocusAndShow(etSearchContent, this)
    }

    private fun getCompanyDepartmentPersonList(key: String) {
        _uiObject.showLoading()
        val params = HashMap<String, Any>()
        params["userName"] = key
        // pid comes from the logged-in user and is sent as a string.
        params["pid"] = UserSession.get().userModel.pid.toString()

        ApiWrapper.getCompanyDepartmentPersonList(mContext, params).subscribe(object : BaseSubscriber<ArrayList<CompanyDepartmentBean>>() {
            override fun onSuccess(baseModel: BaseModel<ArrayList<CompanyDepartmentBean>>) {
                _uiObject.dismissLoading()
                // Null or empty data falls through to the empty-state branch, with the keyword
                // quoted in the tip.
                if (baseModel.data != null && baseModel.data.isNotEmpty()) {
                    mBeans = baseModel.data
                    mAdapter.setNewData(mBeans as List<CompanyDepartmentBean?>)
                } else {
                    if (mAdapter.emptyView != null) {
                        (mAdapter.emptyView as FrameLayout).visibility = View.VISIBLE
                        tvSearchTips.text = "没有找到" + "\"$key\"" + "相关结果"
                    } else {
                        // The first empty result attaches the view. Later empty results only make
                        // it visible again.
                        mAdapter.setEmptyView(view)
                        tvSearchTips.text = "没有找到" + "\"$key\"" + "相关结果"
                    }
                }
            }

            // On failure the list stays cleared from the submit, and the server message is shown
            // as a toast.
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<ArrayList<CompanyDepartmentBean>>?) {
                _uiObject.dismissLoading()
                ToastUtils.show(msg)
            }

        })
    }

    /**
     * EventBus subscriber for plain string events. Only "DELETE_FRIEND_SUCCESS" acts, and strings
     * not listed are ignored.
     */
    @Subscribe
    fun Event(event: String?) {
        when (event) {
            "DELETE_FRIEND_SUCCESS" -> {
                if (!TextUtils.isEmpty(mSearchContent)) {
                    // Repeats the last submitted keyword so the results reflect the deletion.
                    getCompanyDepartmentPersonList(mSearchContent)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so EventBus stops delivering to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
