/*
 * Hosts two pages of the same audit-list fragment in a ViewPager, one created with
 * VERIFY_STATE_KEY 0 and one with 1, under a pair of tab headers. Clicking a header only sets the
 * pager's current item. The pager's onPageSelected callback then restyles the headers through
 * tabSwitch, so header styling follows the pager rather than the click. The title bar's left
 * button finishes the activity, ivMore opens a SkipDialog and ivClose calls HomeActivity.start.
 */
package uni.UNIA9C3C07.activity.mine.personalInformation

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.tencent.live.R
import com.za.lib.ui.kit.BaseActivity

import lib.common.ui.core.listener.TitleBarActionListener

import app.dialog2.SkipDialog

import kotlinx.android.synthetic.main.activity_user_information_audit_list.*

import uni.UNIA9C3C07.R.id
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.fragment.personalInformation.UserInformationAuditListPageFragment

class UserInformationAuditListActivity : BaseActivity(), View.OnClickListener{

    /**
     * Filled once in initView, with index 0 for the unverified page and 1 for the verified page;
     * the click handler and tabSwitch rely on that order.
     */
    var mFragmentList: ArrayList<Fragment> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_information_audit_list)
        initView()
        initData()
    }

    private fun initView() {
        //标题
        titleBar.setCenterText("信息审核")
        titleBar.setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {
            }

            override fun onLeftButtonClick() {
                //返回
                finish()
            }
        })
        // Each tap builds a new SkipDialog and passes it a label, an icon and the value 8 through
        // setDialogData.
        ivMore.setOnClickListener {
            var skip= SkipDialog(mContext,R.style.AlertDialogStyle)
            skip.setDialogData("组织架构",R.drawable.icon_zzjg,8)
            skip.show()
        }
        ivClose.setOnClickListener {
            HomeActivity.start(this)
        }

        mFragmentList.add(getPageFragment(0))
        mFragmentList.add(getPageFragment(1))
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the
        // resumed state, while the other stays started.
        val mPagerAdapter: PagerAdapter = PagerAdapter(supportFragmentManager, mFragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        mViewPager.adapter = mPagerAdapter
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Restyles only for positions that map to one of the two fragments.
                if (position < mFragmentList.size) {
                    tabSwitch(position)
                }
            }


        })

        ll_unVerify.setOnClickListener(this)
        ll_verify.setOnClickListener(this)

    }

    /**
     * Each call builds a new fragment whose arguments carry the given state under
     * VERIFY_STATE_KEY.
     */
    private fun getPageFragment(VerifyState: Int): Fragment {
        val frag = UserInformationAuditListPageFragment()
        val b = Bundle()
        b.putInt("VERIFY_STATE_KEY", VerifyState)
        frag.arguments = b
        return frag
    }

    private fun initData() {
    }

    /**
     * Returns the fragment instances from the list unchanged, so the pager shows exactly the
     * fragments built in initView; this nested class is the PagerAdapter that initView refers to.
     */
    class PagerAdapter(fm: FragmentManager, private val mFragmentList: List<Fragment>, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }
    }

    override fun onClick(v: View?) {
        // v!! throws if the view is null, and ids other than the two headers are ignored.
        when (v!!.id) {
            id.ll_unVerify -> {
                mViewPager.currentItem = 0
            }
            id.ll_verify -> {
                mViewPager.currentItem = 1
            }
            else -> {
            }
        }

    }


    /**
     * Position 0 highlights the unverified header and any other position highlights the verified
     * one, swapping colour, the setTextWidth value (1.0f selected, 0.0f not) and which underline
     * shows. INVISIBLE keeps the hidden underline's space in the layout.
     */
    private fun tabSwitch(position: Int) {
        if (position == 0) {
            tv_unVerify.setTextWidth(1.0f)
            tv_verify.setTextWidth(0.0f)
            tv_unVerify.setTextColor(ContextCompat.getColor(this, R.color.color_0279FF))
            tv_verify.setTextColor(ContextCompat.getColor(this, R.color.color_000000))
            line_unVerify.visibility = View.VISIBLE
            line_verify.visibility = View.INVISIBLE
        } else {
            tv_unVerify.setTextWidth(0.0f)
            tv_verify.setTextWidth(1.0f)
            tv_unVerify.setTextColor(ContextCompat.getColor(this, R.color.color_000000))
            tv_verify.setTextColor(ContextCompat.getColor(this, R.color.color_0279FF))
            line_unVerify.visibility = View.INVISIBLE
            line_verify.visibility = View.VISIBLE
        }
    }

}
