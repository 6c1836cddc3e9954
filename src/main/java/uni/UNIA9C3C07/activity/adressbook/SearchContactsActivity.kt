/*
 * Activity for searching people by a typed keyword in one of three modes, chosen by the launching
 * intent. searchFrom 1 calls ApiWrapper.getSearchContacts, 2 calls ApiWrapper.getSearchAddFriend
 * and 3 calls ApiWrapper.listNoCompany for members of groupId. Modes 1 and 2 share mBeans and
 * mAdapter, while mode 3 uses mGroupBeans and a separate group ContactsAdapter. Submitting from
 * the keyboard clears the list, hands the keyword to the adapter, starts the request, and then
 * either replaces the adapter data or shows a shared empty view naming the keyword. The activity
 * registers with EventBus in initView and unregisters in onDestroy, and the string event
 * DELETE_FRIEND_SUCCESS clears the field and the list.
 */
package uni.UNIA9C3C07.activity.adressbook

import android.os.Bundle
import android.text.Editable
import android.text.InputType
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

import com.pojo.organizationalStructure.ContactsBean
import com.tencent.live.R
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.util2.SoftKeyBoardListener
import app.util2.ToastUtils

import lib.common.ui.core.listener.TitleBarActionListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import uni.UNIA9C3C07.R.id.llTitleBar
import uni.UNIA9C3C07.adapter.organizationalStructure.ContactsAdapter

/**
 * 搜索联系人
 */
class SearchContactsActivity : BaseActivity() {
    /**
     * Mode flag. Values 1, 2 and 3 pick a request. Any other value still gets the name hint and
     * mAdapter, but submitting sends no request.
     */
    private var searchFrom:Int = 0
    private lateinit var rvList : RecyclerView
    private lateinit var etSearchContent : EditText
    private lateinit var ivDelSearch : ImageView
    /**
     * Last submitted keyword, used to skip resubmitting identical text. Clearing the field resets
     * it so the same word can be searched again.
     */
    private  var mSearchContent: String=""
    /**
     * Backs mAdapter. onSuccess reassigns it to the response list, so later clear() calls act on
     * the list last given to setNewData.
     */
    private  var mBeans: java.util.ArrayList<ContactsBean> = ArrayList()
    private lateinit var  mAdapter: ContactsAdapter
    /**
     * Only initialized when searchFrom is 3, so every use sits behind a searchFrom check.
     */
    private lateinit var mGroupAdapter: com.tencent.qcloud.tuikit.tuigroup.adapter.ContactsAdapter
    /**
     * Empty-result view, inflated once and attached to an adapter on the first empty response.
     */
    private lateinit var view: View
    private lateinit var tvSearchTips: TextView
    /**
     * Only set in the extras branch of onCreate and stays "" when the search_from key is present.
     */
    private var groupId: String = ""
    /**
     * Only assigned in mode 3, and the same checks as mGroupAdapter guard it.
     */
    private lateinit var mGroupBeans: MutableList<ContactsBean.MemberListBean>
    private var isGroupChat: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_contacts)
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            // Two launch contracts. If search_from is present, the mode and isGroup come from it.
            // Otherwise the extras bundle must exist and hold a non-null groupId, or the !!
            // throws.
            if (intent.hasExtra("search_from")) {
                searchFrom = intent.getIntExtra("search_from",0)
                isGroupChat = intent.getBooleanExtra("isGroup", false)
            } else {
                searchFrom = extras!!.getInt("searchFrom")
                groupId = extras.getString("groupId")!!
            }
        }
        // initView must run first, because the listeners use the views and adapters it assigns.
        initView()
        initListener()
    }

    private fun initListener() {
        findViewById<TitleBar2ButtonsView>(llTitleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }
            override fun onRightButtonClick() {

            }
        })

        // 删除
        ivDelSearch.setOnClickListener {
            // setText("") also fires afterTextChanged below, which repeats the reset and hides the
            // clear icon.
            mSearchContent = ""
            etSearchContent.setText("")
            // The empty view is hidden rather than removed, so a later empty result only flips its
            // visibility back.
            if (searchFrom != 3){
                if (mAdapter.emptyView != null){
                    (mAdapter.emptyView as FrameLayout).visibility = View.GONE
                }
            }else{
                if (mGroupAdapter.emptyView != null){
                    (mGroupAdapter.emptyView as FrameLayout).visibility = View.GONE
                }
            }
        }

        SoftKeyBoardListener.register(this@SearchContactsActivity, object :SoftKeyBoardListener.KeyBoardListener{
            override fun keyBoardShow(height: Int) {
                // On keyboard show, the clear icon appears only if text exists. keyBoardHide
                // always hides it, so the icon is visible only while the keyboard is up.
                etSearchContent.requestFocus()
                if (!TextUtils.isEmpty(etSearchContent.text.toString())){
                    ivDelSearch.visibility = View.VISIBLE
                }
            }

            override fun keyBoardHide(height: Int) {
                etSearchContent.clearFocus()
                ivDelSearch.visibility = View.GONE
            }
        })

        // 搜索按钮
        etSearchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL){
                // IME_NULL covers the hardware Enter key. Returning true consumes the action,
                // including the blank-input and repeat cases.
                val keyWords = etSearchContent.text.toString()
                if (TextUtils.isEmpty(keyWords)){
                    ToastUtils.showToast("请输入搜索内容")
                    return@setOnEditorActionListener true
                }
                // 相同的搜索内容不需要发送http
                if (mSearchContent == keyWords){
                    return@setOnEditorActionListener true
                }
                mSearchContent = keyWords
                // Emptying the list before the request leaves it blank until the response arrives.
                // For example, submitting "li" after "wang" clears the old rows first.
                mBeans.clear()
                if (searchFrom != 3){
                    mAdapter.notifyDataSetChanged()
                    mAdapter.setSearch(mSearchContent)
                }else{
                    mGroupBeans.clear()
                    mGroupAdapter.notifyDataSetChanged()
                    mGroupAdapter.setSearch(mSearchContent)
                }
                // Dispatch by mode: 1 calls getSearchContactsList, 2 calls getSearchContacts, 3
                // calls getSearchGroupMember.
                if (searchFrom == 1){
                    getSearchContactsList(mSearchContent)
                }else if (searchFrom == 2){
                    getSearchContacts(mSearchContent)
                }else if (searchFrom == 3) {
                    getSearchGroupMember(mSearchContent)
                }
                // Hiding the keyboard triggers keyBoardHide, which also hides the clear icon.
                SoftKeyBoardListener.hideKeyboard(etSearchContent,this@SearchContactsActivity)
                true
            } else {
                false
            }
        }

        etSearchContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // Erasing the text by hand behaves like tapping the clear icon: it resets the
                // keyword and hides the empty view.
                if (TextUtils.isEmpty(s)){
                    mSearchContent = ""
                    ivDelSearch.visibility = View.GONE
                    if (searchFrom != 3){
                        if (mAdapter.emptyView != null){
                            (mAdapter.emptyView as FrameLayout).visibility = View.GONE
                        }
                    }else{
                        if (mGroupAdapter.emptyView != null){
                            (mGroupAdapter.emptyView as FrameLayout).visibility = View.GONE
                        }
                    }
                }else{
                    ivDelSearch.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initView() {
        // Paired with unregister in onDestroy, so Event receives posts only while the activity
        // exists.
        EventBus.getDefault().register(this)
        findViewById<TitleBar2ButtonsView>(llTitleBar).setCenterText("搜索联系人")
        findViewById<TitleBar2ButtonsView>(llTitleBar).setSeparatorVisible(false)
        etSearchContent =findViewById(R.id.etSearch)
        ivDelSearch =findViewById(R.id.ivDelSearch)
        etSearchContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
        // Mode 2 accepts only full phone numbers and so gets the phone keypad. The other modes use
        // plain text input.
        if (searchFrom == 1){
            etSearchContent.setHint("请输入姓名或全部手机号查询")
            etSearchContent.inputType = InputType.TYPE_CLASS_TEXT
        }else if (searchFrom == 2){
            etSearchContent.setHint("请输入全部手机号查询")
            etSearchContent.inputType = InputType.TYPE_CLASS_PHONE
        }else{
            etSearchContent.setHint("请输入姓名")
            etSearchContent.inputType = InputType.TYPE_CLASS_TEXT
        }

        rvList = findViewById<RecyclerView>(R.id.rv_list)
        // Mode 3 needs the group adapter type over MemberListBean rows, so it keeps a list
        // separate from mBeans.
        if (searchFrom != 3) {
            mAdapter = ContactsAdapter(R.layout.item_group_list, mBeans)
            rvList.adapter = mAdapter
        } else {
            mGroupBeans  = ArrayList()
            mGroupAdapter = com.tencent.qcloud.tuikit.tuigroup.adapter.ContactsAdapter(R.layout.item_group_list, mGroupBeans)
            rvList.adapter = mGroupAdapter
        }

        // 搜索无结果时显示的布局
        view = View.inflate(this, R.layout.empty_search, null)
        // This text view sits inside the shared empty view and is rewritten with the keyword on
        // each empty result.
        tvSearchTips = view.findViewById<TextView>(R.id.tv_search_content)
        // Tapping the empty area dismisses the keyboard.
        view.setOnClickListener {
            SoftKeyBoardListener.hideKeyboard(etSearchContent,this@SearchContactsActivity)
        }

        // Focus and the keyboard are requested on open so the user can type at once.
        etSearchContent.requestFocus()
        etSearchContent.isFocusable = true
        etSearchContent.isFocusableInTouchMode = true
        SoftKeyBoardListener.requestFocusAndShow(etSearchContent,this)
    }



    //联系人搜索
    private fun getSearchContactsList(key:String) {
        val params = HashMap<String, Any>()
        // The keyword is sent under the key "search". getSearchContacts uses the same key.
        params["search"] = key
        ApiWrapper.getSearchContacts(mContext,params).subscribe(object : BaseSubscriber<ArrayList<ContactsBean>>(){
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<ArrayList<ContactsBean>>?) {
                ToastUtils.showToast(msg)
            }
            override fun onSuccess(baseModel: BaseModel<ArrayList<ContactsBean>>) {
                // Null or empty data counts as no result. The first such response attaches view
                // through setEmptyView, and later ones only make it VISIBLE again, since clearing
                // just sets it GONE.
                if (baseModel.data != null && baseModel.data.isNotEmpty()){
                    // Replaces the mBeans reference with the response list rather than copying
                    // into the old one.
                    mBeans = baseModel.data
                    mAdapter.setNewData(mBeans as List<ContactsBean?>)
                } else{
                    if (mAdapter.emptyView != null){
                        (mAdapter.emptyView as FrameLayout).visibility = View.VISIBLE
                        tvSearchTips.setText("没有找到\"$key\"相关结果")
                    }else{
                        mAdapter.setEmptyView(view)
                        tvSearchTips.setText("没有找到\"$key\"相关结果")
                    }
                }
            }
        })
    }



    //添加好友搜索-联系人
    private fun getSearchContacts(key:String) {
        val params = HashMap<String, Any>()
        params["search"] = key
        // Same result handling as getSearchContactsList, but through the add-friend search call.
        ApiWrapper.getSearchAddFriend(mContext,params).subscribe(object : BaseSubscriber<ArrayList<ContactsBean>>(){
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<ArrayList<ContactsBean>>?) {
                ToastUtils.showToast(msg)
            }
            override fun onSuccess(baseModel: BaseModel<ArrayList<ContactsBean>>) {
                if (baseModel.data != null && baseModel.data.isNotEmpty()){
                    mBeans = baseModel.data
                    mAdapter.setNewData(mBeans as List<ContactsBean?>)
                } else{
                    if (mAdapter.emptyView != null){
                        (mAdapter.emptyView as FrameLayout).visibility = View.VISIBLE
                        tvSearchTips.setText("没有找到\"$key\"相关结果")
                    }else{
                        mAdapter.setEmptyView(view)
                        tvSearchTips.setText("没有找到\"$key\"相关结果")
                    }
                }
            }
        })
    }

 /**
     * 按关键字搜索群成员
     */
    private fun getSearchGroupMember(keyword: String) {
        val param: MutableMap<String, Any> = HashMap()
        // The group search uses the key "keyword" plus groupId, which is "" when the activity was
        // launched with search_from.
        param["keyword"] = keyword
        param["groupId"] = groupId
        ApiWrapper.listNoCompany(this, param).subscribe(object : BaseSubscriber<ContactsBean?>() {
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<ContactsBean?>?) {
                ToastUtils.showToast(msg)
            }

            override fun onSuccess(response: BaseModel<ContactsBean?>?) {
                // A result needs non-null data and a memberList with at least one entry. Anything
                // else shows the empty view.
                if (response?.data != null && response.data!!.memberList!=null && response.data!!.memberList.size >0){
                    // Swaps in the response list, so the clear() calls on submit and in Event act
                    // on it afterwards.
                    mGroupBeans = response.data!!.memberList
                    mGroupAdapter.setNewData(mGroupBeans)
                } else{
                    if (mGroupAdapter.emptyView != null){
                        (mGroupAdapter.emptyView as FrameLayout).visibility = View.VISIBLE
                        tvSearchTips.setText("没有找到\"$keyword\"相关结果")
                    }else{
                        mGroupAdapter.setEmptyView(view)
                        tvSearchTips.setText("没有找到\"$keyword\"相关结果")
                    }
                }
            }
        })
    }

    /**
     * Registered on EventBus in initView. A successful friend deletion clears the field and the
     * list. Mode 3 clears the group list through mGroupAdapter and other modes use mAdapter.
     */
    @Subscribe
    fun Event(event: String?) {
        when (event) {
            "DELETE_FRIEND_SUCCESS" -> {
                // Clearing the text fires afterTextChanged, which resets mSearchContent and hides
                // the empty view and clear icon.
                etSearchContent.setText("")
                if (searchFrom != 3) {
                    mBeans.clear()
                    mAdapter.notifyDataSetChanged()
                } else {
                    mGroupBeans.clear()
                    mGroupAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here balances the register in initView. Without it, EventBus would keep
        // delivering to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
