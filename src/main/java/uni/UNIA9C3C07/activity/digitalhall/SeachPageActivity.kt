/*
 * Runs a task search: it reads "flag" and "projectId" from the launching intent, opens the
 * keyboard on the search field, and searches when the keyboard action or the search text button is
 * used. A non-empty trimmed query clears focus, hides the keyboard, shows the result area, and
 * rebuilds four TaskListFragment pages. The pages use status codes "1" to "4" and are bound to the
 * ViewPager and TabLayout through ResidenceListTabAdapter. The activity is its own tab listener
 * and switches each tab's custom view between selected and unselected styling. initView must run
 * before any search, because loadData reads flag and projectId.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import lib.common.ui.core.listener.TitleBarActionListener

import app.util2.ToastUtils

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.residence.ResidenceListTabAdapter
import uni.UNIA9C3C07.fragment.digitalhall.TaskListFragment
import uni.UNIA9C3C07.ui.view.MediumBoldEditText

/**
 * @Description 搜索页面
 */
class SeachPageActivity : BaseActivity(),TabLayout.OnTabSelectedListener {
    /**
     * Set in initView from the intent; "2" picks the supplier-name hint, and the value is passed
     * to every result fragment.
     */
    lateinit var flag : String
    /**
     * Set in initView and passed unchanged to every TaskListFragment.
     */
    lateinit var projectId : String

    //标题
    private lateinit var titleList: ArrayList<String>

    //片段
    private lateinit var fragmentList: ArrayList<Fragment>

    /**
     * The layout must be set first, because initView and initListener both look up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seach_page)
        initView()
        initListener()
    }

    private fun initListener() {
        val mTabLayout = findViewById<TabLayout>(R.id.mTabLayout)
        mTabLayout.addOnTabSelectedListener(this)
        //设置焦点
        val et_seach = findViewById<MediumBoldEditText>(R.id.et_seach)
        // Together with SOFT_INPUT_STATE_VISIBLE, this puts focus in the field and opens the
        // keyboard on entry.
        et_seach!!.isEnabled = true
        et_seach!!.isFocusable = true
        et_seach!!.isFocusableInTouchMode = true
        et_seach!!.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // The focus listener is attached after requestFocus, so it never sees this first focus;
        // the underline and search button are shown directly here instead.
        val view_line = findViewById<View>(R.id.view_line)
        view_line!!.visibility = View.VISIBLE
        val tv_seach = findViewById<MediumBoldTextView>(R.id.tv_seach)
        tv_seach!!.visibility = View.VISIBLE

        //焦点变化
        et_seach.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                // The underline and search button are visible only while the field has focus; the
                // clearFocus call in seach hides them again.
                val view_line = findViewById<View>(R.id.view_line)
                view_line!!.visibility = View.VISIBLE
                val tv_seach = findViewById<MediumBoldTextView>(R.id.tv_seach)
                tv_seach!!.visibility = View.VISIBLE

            }else{
                val view_line = findViewById<View>(R.id.view_line)
                view_line!!.visibility = View.GONE
                val tv_seach = findViewById<MediumBoldTextView>(R.id.tv_seach)
                tv_seach!!.visibility = View.GONE
            }
        }
        //输入内容
        et_seach!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty; for example "  " sets width 0f and hides
                // the delete icon, while "a" sets 1f and shows it.
                if (s.toString().trim().isNotEmpty()) {
                    val et_seach = findViewById<MediumBoldEditText>(R.id.et_seach)
                    et_seach!!.setEditTextWidth(1f)
                    val iv_delete = findViewById<ImageView>(R.id.iv_delete)
                    iv_delete!!.visibility = View.VISIBLE
                } else {
                    val et_seach = findViewById<MediumBoldEditText>(R.id.et_seach)
                    et_seach!!.setEditTextWidth(0f)
                    val iv_delete = findViewById<ImageView>(R.id.iv_delete)
                    iv_delete!!.visibility = View.GONE
                }
            }
        })

        //设置软键盘搜索按钮
        et_seach.setOnEditorActionListener { v, actionId, event ->
            seach(v.text.toString().trim())
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs. The text is trimmed here, as on the button path.
            return@setOnEditorActionListener false
        }

        // The button path trims the same way as the keyboard action, so both reach seach with
        // identical input.
        tv_seach!!.setOnClickListener {
            val et_seach = findViewById<MediumBoldEditText>(R.id.et_seach)
            val searchContent = et_seach!!.text.toString()
            seach(searchContent.trim())
        }
        val iv_delete = findViewById<ImageView>(R.id.iv_delete)
        iv_delete!!.setOnClickListener {
            val et_seach = findViewById<MediumBoldEditText>(R.id.et_seach)
            // Clearing fires afterTextChanged with empty text, which hides this icon again.
            et_seach!!.text?.clear()
        }


    }

    /**
     * 搜索关键字
     */
    private fun seach(searchContent: String) {
        // Empty or whitespace-only input stops here with a toast; the current results stay as they
        // are.
        if (searchContent.isEmpty()) {
            ToastUtils.show("请输入搜索内容")
            return
        }
        val imm = this@SeachPageActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val et_seach = findViewById<MediumBoldEditText>(R.id.et_seach)
        // Clearing focus fires the focus listener, which hides the underline and search button
        // until the field is tapped again.
        et_seach!!.clearFocus()
        imm.hideSoftInputFromWindow(
            et_seach!!.windowToken, 0
        )
        /*显示列表*/
        val rl_result = findViewById<LinearLayout>(R.id.rl_result)
        rl_result!!.visibility = View.VISIBLE

        loadData(searchContent)
    }

    private fun loadData(searchContent: String) {

        //标题
        titleList = ArrayList<String>()
        // The title order matches the fragment order: title index i pairs with status code i+1.
        titleList.add("处理中")
        titleList.add("待验收")
        titleList.add("已完成")
        titleList.add("已关闭")

        //片段
        fragmentList = arrayListOf()
        // Each search builds new fragments and a new adapter, replacing the previous result pages.
        fragmentList.add(TaskListFragment.newInstance(flag, "1",searchContent,projectId))
        fragmentList.add(TaskListFragment.newInstance(flag, "2",searchContent,projectId))
        fragmentList.add(TaskListFragment.newInstance(flag, "3",searchContent,projectId))
        fragmentList.add(TaskListFragment.newInstance(flag, "4",searchContent,projectId))


        val adapter =ResidenceListTabAdapter(titleList, fragmentList, supportFragmentManager)
        findViewById<ViewPager>(R.id.mViewPager)!!.setAdapter(adapter)
        findViewById<TabLayout>(R.id.mTabLayout)!!.setupWithViewPager(findViewById<ViewPager>(R.id.mViewPager))
        findViewById<TabLayout>(R.id.mTabLayout)!!.setupWithViewPager(findViewById<ViewPager>(R.id.mViewPager))
        val mTabLayout = findViewById<TabLayout>(R.id.mTabLayout)


        val tabCount = mTabLayout.tabCount
        for (i in 0 until tabCount) {
            val mTab = mTabLayout.getTabAt(i)
            // A custom tab layout is inflated only when the tab has none yet.
            if (mTab!!.customView == null) {
                mTab!!.setCustomView(R.layout.item_publish_type_tab)
            }
            val tvTab = mTab!!.customView!!.findViewById<MediumBoldTextView>(R.id.tv_tab)
            tvTab.setText(mTab!!.text.toString())
            // Tab 0 gets the selected styling and the others get unselected styling, matching what
            // onTabSelected and onTabUnselected apply.
            if (i == 0) {
                tvTab.setSelected(true)
                tvTab.setTextWidth(1f)
            } else {
                tvTab.setSelected(false)
                tvTab.setTextWidth(0f)
            }
        }


    }

    private fun initView() {
        // Both extras are required; if either is absent, !! throws and onCreate fails.
        flag = intent.getStringExtra("flag")!!
        projectId = intent.getStringExtra("projectId")!!
        // Any flag other than "2" falls back to the task-number hint.
        if (flag == "2"){
            val et_seach = findViewById<MediumBoldEditText>(R.id.et_seach)
            et_seach!!.hint="请输入任务名称、供应商名称"
        }else{
            val et_seach = findViewById<MediumBoldEditText>(R.id.et_seach)
            et_seach!!.hint="请输入任务名称、任务编号"
        }

        val llTitleBar = findViewById<TitleBar2ButtonsView>(R.id.llTitleBar)
        llTitleBar.setCenterText("搜索")
        llTitleBar.setAction(object : TitleBarActionListener {

            // The left title button closes the page; the right button has no action.
            override fun onLeftButtonClick() {
                finish()
            }


            override fun onRightButtonClick() {

            }
        })
    }

    /**
     * Selection sets text width 1f and the selected state; the label is copied from the tab's
     * title each time.
     */
    override fun onTabSelected(mTab: TabLayout.Tab) {

        if (mTab!!.customView == null) {
            mTab!!.setCustomView(R.layout.item_publish_type_tab)
        }
        val tvTab = mTab!!.customView!!.findViewById<MediumBoldTextView>(R.id.tv_tab)
        tvTab.setTextWidth(1f)
        tvTab.setText(mTab!!.text.toString())
        tvTab.setSelected(true)

    }

    /**
     * This is the reverse of onTabSelected: the unselected state with width 0f.
     */
    override fun onTabUnselected(mTab: TabLayout.Tab) {
        if (mTab!!.customView == null) {
            mTab!!.setCustomView(R.layout.item_publish_type_tab)
        }
        val tvTab = mTab!!.customView!!.findViewById<MediumBoldTextView>(R.id.tv_tab)
        tvTab.setText(mTab!!.text.toString())
        tvTab.setSelected(false)
        tvTab.setTextWidth(0f)
    }
    /**
     * Reselecting a tab leaves its styling unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
