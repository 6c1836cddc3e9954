/*
 * Shows the user's organization screen with two lists: the companies the user belongs to, reloaded
 * from the index request on every resume, and a head-office tree that expands one level at a time.
 * onCreate wires the adapters and then the listeners. Taps on the head-office row, a company's
 * expand control or a company name go through requestData, which writes into the shared params map
 * and updates listExpand or a company's children. The isExpand flags on the activity and on each
 * CompanyBean decide whether a tap collapses locally or fetches from the server.
 */
package uni.UNIA9C3C07.activity.organizationalStructure

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pojo.organizationalStructure.CompanyBean
import com.pojo.organizationalStructure.MyCompanyBean
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.util2.ToastUtils

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_organization.*

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.mine.personalInformation.UserInformationAuditListActivity
import uni.UNIA9C3C07.adapter.organizationalStructure.OrganizationGroupAdapter
import uni.UNIA9C3C07.adapter.organizationalStructure.OrganizationMyCompanyAdapter
import uni.UNIA9C3C07.ui.view.OrganizationItemDecoration

import app.session.UserSession
import app.dialog2.SkipDialog

/**
 * 组织架构列表
 */

class OrganizationListActivity : BaseActivity(), View.OnClickListener {

    /**表头是否展开了*/
    private var isExpand: Boolean = false

    private lateinit var myCompanyAdapter: OrganizationMyCompanyAdapter
    private lateinit var adapter: OrganizationGroupAdapter
    /**
     * Shared by requestData calls and cleared at the start of each one; getOrganizationIndex uses
     * its own local map instead.
     */
    private val params = HashMap<String, Any>()
    /**
     * Top-level companies shown in recyclerView; each entry carries its own children list and
     * isExpand flag, which the level 2 request fills and toggles.
     */
    private val listExpand = ArrayList<CompanyBean>()
    /**
     * Backs myCompanyRecyclerView; it is cleared and refilled in place so the adapter keeps
     * pointing at the same list.
     */
    private val listMyCompany = ArrayList<MyCompanyBean.StaffCompanyDtoListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organization)

        // initData must run first because initListener registers on the lateinit adapters that
        // initData creates.
        initData()
        initListener()
    }

    override fun onResume() {
        super.onResume()

        // Placed in onResume so that returning from any screen launched here reloads the company
        // list, role and unread count.
        getOrganizationIndex()
    }

    /**init */
    private fun initData() {
        myCompanyRecyclerView.layoutManager = LinearLayoutManager(this)
        myCompanyAdapter = OrganizationMyCompanyAdapter(
            R.layout.layout_item_my_company,
            listMyCompany
        )
        myCompanyRecyclerView.adapter = myCompanyAdapter

        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = OrganizationGroupAdapter(R.layout.item_organizational_tree, listExpand)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(OrganizationItemDecoration())
    }

    private fun initListener() {
        ivMore.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        llSearch.setOnClickListener(this)
        rlAddEmployee.setOnClickListener(this)
        rlReviewInfo.setOnClickListener(this)
        rlHeadOffice.setOnClickListener(this)

        // Item child clicks choose a screen by role: 0 or 1 opens the employee list with id, name
        // and the role as a string, and any other value opens the company detail page.
        myCompanyAdapter.setOnItemChildClickListener { adapter, view, position ->
            val myCompanyBean: MyCompanyBean.StaffCompanyDtoListBean = listMyCompany[position]
            if (myCompanyBean.role == 1 || myCompanyBean.role == 0) {
                // Assigning intent sets the activity's own intent property, so after a tap it
                // holds the last Intent launched.
                intent = Intent(this, CompanyEmployeeListActivity::class.java)
                intent.putExtra("companyId", myCompanyBean.id)
                intent.putExtra("companyName", myCompanyBean.name)
                intent.putExtra("role", myCompanyBean.role.toString())
            } else {
                intent = Intent(this, CompanyDetailActivity::class.java)
                intent.putExtra("companyId", myCompanyBean.id)
            }
            startActivity(intent)
        }

        adapter.setOnItemChildClickListener { adapterW, view, position ->
            if (view.id == R.id.ll_expand) {
                // Collapsing needs no request: it empties the children and flips the flag locally.
                // Expanding fetches the children with level 2 and this row's position so the
                // response lands on the right entry.
                if (listExpand[position].isExpand) {
                    listExpand[position].children.clear()
                    listExpand[position].isExpand = (!listExpand[position].isExpand)
                    adapterW!!.notifyDataSetChanged()
                } else {
                    requestData(listExpand[position].id, 2, position)
                }
            } else if (view.id == R.id.tv_companyName) {
                // authRole is a String here, unlike the Int role in the adapter above, so it is
                // compared with "1" and "0".
                val isAuthRole: Boolean = listExpand[position].authRole == "1" || listExpand[position].authRole == "0"
                if (isAuthRole) {
                    intent = Intent(this, CompanyEmployeeListActivity::class.java)
                    intent.putExtra("companyId", listExpand[position].id)
                    intent.putExtra("companyName", listExpand[position].name)
                    intent.putExtra("role", listExpand[position].authRole)
                } else {
                    intent = Intent(this, CompanyDetailActivity::class.java)
                    intent.putExtra("companyId", listExpand[position].id)
                }
                startActivity(intent)
            }
        }
    }

    override fun onClick(v: View?) {
        // Nothing is launched for ids that are not listed.
        when (v!!.id) {
            R.id.ivClose -> finish()
            R.id.ivMore -> reload()
            R.id.llSearch -> {
                intent = Intent(this, SearchCompanyActivity::class.java)
                intent.putExtra("searchType", 1)
                startActivity(intent)
            }
            R.id.rlAddEmployee -> {
                intent = Intent(this, AddEmployeeActivity::class.java)
                startActivity(intent)
            }
            R.id.rlReviewInfo -> {
                intent = Intent(this, UserInformationAuditListActivity::class.java)
                startActivity(intent)
            }
            R.id.rlHeadOffice -> {
                // A collapse clears the list and hides it locally. An expand requests companyId
                // "0" at level 1; the position -1 is never read on that path.
                if (isExpand) {
                    listExpand.clear()
                    adapter.notifyDataSetChanged()
                    ivHeadOffice.setImageResource(R.mipmap.ic_expand)
                    recyclerView.visibility = View.GONE
                    isExpand = !isExpand
                } else {
                    requestData("0", 1, -1)
                }
            }
            else -> {
            }
        }
    }

    private fun reload() {
        val skipDialog = SkipDialog(mContext, R.style.common_dialog)
        // The dialog's arguments are a title, an image and the number 8, passed on as given.
        skipDialog.setDialogData("组织架构", R.mipmap.img_organization, 8)
        skipDialog.show()
    }

    /**request */
    private fun requestData(companyId: String, level: Int, position: Int) {
        _uiObject.showLoading()

        // Clearing first keeps keys from an earlier call out of this request.
        params.clear()

        // When no user is logged in, no request is made and the lists stay as they were.
        if (!UserSession.global().isLoggedIn) return
        params["pid"] = UserSession.global().userModel.pid.toString()
        params["companyId"] = companyId

        ApiWrapper.getOrganizationList(mContext, params)
            .subscribe(object : BaseSubscriber<CompanyBean?>() {
                override fun onSuccess(baseModel: BaseModel<CompanyBean?>?) {
                    _uiObject.hideLoading()
                    //一级数据
                    if (level == 1) {
                        // Level 1 replaces the whole top-level list. The icon and visibility are
                        // set from the old isExpand before it flips: false shows the list with the
                        // collapse icon.
                        if (listExpand != null) listExpand.clear()
                        listExpand.addAll(baseModel!!.data!!.dtoList)
                        adapter.notifyDataSetChanged()

                        if (isExpand) {
                            ivHeadOffice.setImageResource(R.mipmap.ic_expand)
                            recyclerView.visibility = View.GONE
                        } else {
                            ivHeadOffice.setImageResource(R.mipmap.ic_collapse)
                            recyclerView.visibility = View.VISIBLE
                        }

                        isExpand = !isExpand

                        //二级数据，公司点击
                    } else if (level == 2) {
                        // Level 2 replaces the tapped company's children with the response list
                        // and flips its expand flag.
                        if (listExpand[position].children != null) listExpand[position].children.clear()
                        listExpand[position].children = baseModel!!.data!!.dtoList
                        listExpand[position].isExpand = !listExpand[position].isExpand
                        val tempList = listExpand[position].children
                        if (tempList.size > 0) {
                            // Each child is tagged with level 2 before the adapter redraws.
                            tempList.forEach {
                                it.level = 2
                            }
                        }

                        adapter.notifyDataSetChanged()
                    }

                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    objectBaseModel: BaseModel<CompanyBean?>?
                ) {
                    // On failure the loading view is hidden and the server message is shown. Lists
                    // and flags stay unchanged, so the same tap can be retried.
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)

                }
            })
    }

    /**获取Organization Index*/
    private fun getOrganizationIndex() {
        val params: HashMap<String, Any> = HashMap()
        if (!UserSession.global().isLoggedIn) return
        params["pid"] = UserSession.global().userModel.pid.toString()
        ApiWrapper.getOrganizationIndex(mContext, params).subscribe(object : BaseSubscriber<MyCompanyBean>() {
            // The admin row is hidden unless authRole is exactly 1. Once hidden, it is not made
            // visible again by a later resume.
            override fun onSuccess(baseModel: BaseModel<MyCompanyBean>?) {
                //显示members Tab
                if (baseModel!!.data.authRole != 1) llAdminRole.visibility = View.GONE

                //未查看资料--红点
                val totalReview = baseModel.data.unVerifyNum//未查看资料
                // The badge caps at two digits: 0 or less hides it, 42 shows "42", and 150 shows
                // "99+".
                if (totalReview <= 0) {
                    tvUnRead.visibility = View.GONE
                } else if (totalReview < 100) {
                    tvUnRead.visibility = View.VISIBLE
                    tvUnRead.text = "$totalReview"
                } else {
                    tvUnRead.visibility = View.VISIBLE
                    tvUnRead.text = "99+"
                }

                //未查看资料--字体
                tvReviewTips.text = String.format(
                    resources.getString(R.string.review_count, baseModel.data.unVerifyNum)
                )

                //公司列表变更与为My company
                listMyCompany.clear()
                // The response dtoList fully replaces the previous companies, so companies the
                // user no longer belongs to disappear on the next resume.
                listMyCompany.addAll(baseModel.data.dtoList)
                myCompanyAdapter.notifyDataSetChanged()
            }

            override fun onFailure(
                e: Throwable?, code: Int,
                msg: String?, objectBaseModel: BaseModel<MyCompanyBean>?
            ) {
                ToastUtils.show(msg)
                // Every failure shows its message. Only code 2000 also closes the screen.
                if (code == 2000) finish()
            }
        })
    }
}
