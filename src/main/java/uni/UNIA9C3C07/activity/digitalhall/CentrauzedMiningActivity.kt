/*
 * Shows one project's soft-furnishing tasks in a tabbed list, with one task list page for each
 * status. onCreate reads the flag and project id from the launching intent. It then builds four
 * TaskListFragment pages from them and binds those pages to a ViewPager and TabLayout. Only after
 * that does it attach the click and tab listeners. The tab callbacks keep each tab's custom text
 * view in step with selection, and the search entry passes the same flag and project id on to
 * SeachPageActivity.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity

import lib.common.ui.core.listener.TitleBarActionListener

import app.util2.ClickThrottle

import kotlinx.android.synthetic.main.act_centruazed_mining.*

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.residence.ResidenceListTabAdapter
import uni.UNIA9C3C07.fragment.digitalhall.TaskListFragment

class CentrauzedMiningActivity : BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener {
    private lateinit var titleList:ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    private var flag: String ="" //2：软装任务（集采），其他：自采
    private var projectId: String =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_centruazed_mining)
        // initView must run before initData, because the fragments are built from flag and
        // projectId, and these stay empty strings until initView reads them from the intent.
        initView()
        initData()
        initListener()
    }

    private fun initListener(){
        tv_seach.setOnClickListener(this)
        mTabLayout.addOnTabSelectedListener(this)
    }
    private fun initData(){
        titleList = ArrayList()
        titleList.add("处理中")
        titleList.add("待验收")
        titleList.add("已完成")
        titleList.add("已关闭")
        fragmentList = ArrayList()

        // The status codes "1" to "4" are passed in the same order as the four titles above, so
        // pager page i shows the status named by tab i.
        fragmentList.add(TaskListFragment.newInstance(flag,"1","",projectId))
        fragmentList.add(TaskListFragment.newInstance(flag,"2","",projectId))
        fragmentList.add(TaskListFragment.newInstance(flag,"3","",projectId))
        fragmentList.add(TaskListFragment.newInstance(flag,"4","",projectId))

        var infoVPAdapter  = ResidenceListTabAdapter(titleList, fragmentList, supportFragmentManager)
        mViewPager.adapter = infoVPAdapter
        // setupWithViewPager creates the tabs from the adapter's titles, so the custom tab views
        // can only be applied after this call, in the loop below.
        mTabLayout.setupWithViewPager(mViewPager)
        val tabCount: Int = mTabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab: TabLayout.Tab? = mTabLayout.getTabAt(i)
            if (tab?.customView == null) {
                tab?.setCustomView(R.layout.layout_custom_tab_item)
            }
            val tv_tab: MediumBoldTextView = tab?.customView!!.findViewById(R.id.tv_tab)
            tv_tab.text = tab.text.toString()
            // Tab 0 is styled as selected by hand, because the tab listener is attached only later
            // in initListener and so no onTabSelected call styles the starting tab.
            if (i == 0) {
                tv_tab.isSelected = true
                tv_tab.setTextWidth(1f)
            } else {
                tv_tab.isSelected = false
                tv_tab.setTextWidth(0F)
            }
        }
    }
    private fun initView(){
        flag = intent.getStringExtra("flag")
        projectId = intent.getStringExtra("projectId")
        if (flag == "2"){
            llTitleBar.setCenterText("软装任务（集采）")
            tv_seach.text = "请输入任务名称、供应商名称"
        }else{
            llTitleBar.setCenterText("软装任务（自采）")
            tv_seach.text = "请输入任务名称、任务编号"
        }
        llTitleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }
            override fun onRightButtonClick() {
            }
        })
    }
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tv_seach->{
                // When isFastClick returns true the tap is dropped, so quick repeated taps do not
                // open several search pages.
                if (ClickThrottle.isFastClick()) {
                    return
                }
                val intent = Intent(this, SeachPageActivity::class.java)
                intent.putExtra("flag",flag)
                intent.putExtra("projectId",projectId)
                startActivity(intent)
            }
        }
    }

    /**
     * The selected look is the custom view's selected state plus setTextWidth(1f); onTabUnselected
     * applies the reverse with 0F, and a reselect changes nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.customView == null) {
            tab.setCustomView(R.layout.layout_custom_tab_item)
        }
        val tv_tab: MediumBoldTextView = tab.customView!!.findViewById(R.id.tv_tab)
        tv_tab.setTextWidth(1f)
        tv_tab.text = tab.text.toString()
        tv_tab.isSelected = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (tab.customView == null) {
            tab.setCustomView(R.layout.layout_custom_tab_item)
        }
        val tv_tab: MediumBoldTextView = tab.customView!!.findViewById(R.id.tv_tab)
        tv_tab.text = tab.text.toString()
        tv_tab.isSelected = false
        tv_tab.setTextWidth(0F)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
