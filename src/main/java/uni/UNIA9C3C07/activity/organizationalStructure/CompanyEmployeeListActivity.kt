/*
 * Lists a company's departments, starting from the company id, name and role passed in the
 * launching intent. onCreate builds the adapter and header, then attaches listeners that need the
 * adapter. After that, initData reads the extras, lays out the company name and fetches the
 * departments into listDepartment, which the adapter displays. Tapping a department opens
 * TestActivity with that department's id, name, isLead and the role. The title opens the company
 * detail screen and the search bar opens SearchCompanyActivity.
 */
package uni.UNIA9C3C07.activity.organizationalStructure

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.session.UserSession
import app.util2.ToastUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.AddEmployeeItem
import com.pojo.organizationalStructure.DepartmentBean
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.dialog2.SkipDialog

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.activity.homeMessage.TestActivity
import uni.UNIA9C3C07.adapter.organizationalStructure.FirstDepartmentAdapter

class CompanyEmployeeListActivity:BaseActivity(), View.OnClickListener {
    /**
     * Null until initView runs; initListener and initData dereference it, so initView must come
     * first in onCreate.
     */
    private var	adapter:FirstDepartmentAdapter?	= null
    /**
     * Shared by both fetch methods, which overwrite pid and companyId on every call.
     */
    val params = HashMap<String, Any?>()
    /**
     * The adapter was given this same instance, so the list is cleared and refilled in place
     * rather than replaced, keeping the adapter in sync.
     */
    private val	listDepartment = ArrayList<DepartmentBean>()
    private var	companyId =	""
    private var	companyName =	""
    /**
     * Not used in this screen's own requests; it is handed to the adapter and forwarded to each
     * department screen.
     */
    private	var	role = ""

    override fun	onCreate(savedInstanceState: Bundle?)	{
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_employee_list)
        initView()
        initListener()
        initData()
    }

    private fun	initView()	{
        adapter	=	FirstDepartmentAdapter(R.layout.item_first_department,listDepartment)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =	LinearLayoutManager(this)
        // The header row is added before the adapter is attached to the RecyclerView.
        adapter!!.addHeaderView(LayoutInflater.from(this).inflate(R.layout.header_first_department,null))
        findViewById<RecyclerView>(R.id.recyclerView).adapter =	adapter
    }

    private fun	initListener()	{
        findViewById<ImageView>(R.id.ivFinish).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<MediumBoldTextView>(R.id.tvCompany).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llSearch).setOnClickListener(this)
        adapter!!.setOnItemClickListener(object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val	intent =	Intent(this@CompanyEmployeeListActivity,TestActivity::class.java)
                // The clicked department is looked up in listDepartment by the click position; the
                // role forwarded is the one this screen received in its own intent.
                intent.putExtra("departmentId", listDepartment[position].id)
                intent.putExtra("departmentName", listDepartment[position].name)
                intent.putExtra("isLead", listDepartment[position].isLead)
                intent.putExtra("role", role)
                startActivity(intent)
            }
        })
    }
    override fun	onClick(v:	View?)	{
        when (v!!.id)	{
            R.id.ivFinish	->	{
                finish()
            }
            R.id.ivMore	->	{
        reload()
    }
            R.id.tvCompany	->	{
            // The title and the search bar both pass on the companyId read in initData; only the
            // search also gets the name and searchType 2.
            val	intent =	Intent(this,CompanyDetailActivity::class.java)
            intent.putExtra("companyId",companyId)
            startActivity(intent)
    }
            R.id.llSearch	->	{
            val	intent =	Intent(this,SearchCompanyActivity::class.java)
            intent.putExtra("searchType", 2)
            intent.putExtra("companyId", companyId)
            intent.putExtra("companyName", companyName)
            startActivity(intent)
    }
        R.id.ivClose	->	{
        HomeActivity.start(this)
    }
        }
    }

    private fun	initData()	{
        // The extras are read before the adapter gets the name and role, and before the fetch that
        // posts companyId.
        companyId	= intent.getStringExtra("companyId")
        companyName	= intent.getStringExtra("companyName")
        role = intent.getStringExtra("role")
        adapter!!.setCompanyName(companyName,role)
        // Names longer than 10 characters continue on a second line
        if (companyName.length < 11)	{
            findViewById<MediumBoldTextView>(R.id.tvCompany).text	= companyName
            // The arrow drawable is added only in the single-line case; the two-line layout shows
            // none.
            findViewById<MediumBoldTextView>(R.id.tvCompany).setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(mContext,R.mipmap.arrow_right_org),null)
        }	else	{
            // For example, a 14-character name puts characters 0 to 9 on tvCompany and the
            // remaining 4 on tvCompany1, while a 10-character name stays on one line because 10 <
            // 11.
            findViewById<MediumBoldTextView>(R.id.tvCompany).text	= companyName.substring(0,	10)
            findViewById<MediumBoldTextView>(R.id.tvCompany1).text	= companyName.substring(10,	companyName.length)
            findViewById<MediumBoldTextView>(R.id.tvCompany1).visibility	= View.VISIBLE
        }
        getCompanyDepartmentList()
    }

    private fun	reload()	{
        // The same navigation dialog as on the company detail screen's ivMore button, built anew
        // on every tap.
        val	dFragment =	SkipDialog(mContext,R.style.MyDialogTheme)
        dFragment.setDialogData("组织架构",R.mipmap.organization_one, 8)
        dFragment.show()
    }

    private fun	getCompanyDepartmentList()	{
        _uiObject.showLoading()
        params["pid"]	= UserSession.getInstance().user.pid.toString()
        params["companyId"] = companyId
        ApiWrapper.getCompanyDepartmentList(mContext,params).subscribe(object :
            BaseSubscriber<DepartmentBean>() {
            override fun	onSuccess(baseModel:	BaseModel<DepartmentBean>?)	{
                // The whole list is replaced and the adapter is told that the entire data set
                // changed; loading is hidden only after that.
                listDepartment.clear()
                listDepartment.addAll(baseModel!!.data.dtoList)
                adapter!!.notifyDataSetChanged()
                _uiObject.hideLoading()
            }

            // On failure the previously shown departments stay as they are and only the server
            // message appears.
            override fun	onFailure(e:	Throwable?,	code:	Int,	msg:	String?,	cache:	BaseModel<DepartmentBean>?)	{
                _uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Loads the staff of the department at position and stores them as its children, also adding
     * departmentId to the shared params.
     */
    private fun	getStaffByDepartment(position:Int)	{
        _uiObject.showLoading()
        val	item = listDepartment[position]
        params["pid"]	= UserSession.getInstance().user.pid.toString()
        params["companyId"] = companyId
        params["departmentId"] = item.id
        ApiWrapper.getStaffByDepartment(mContext,params).subscribe(object :
            BaseSubscriber<AddEmployeeItem>() {
            override fun	onSuccess(baseModel:	BaseModel<AddEmployeeItem>?)	{
                _uiObject.hideLoading()
                // A null or empty staff list leaves the department's existing children untouched;
                // otherwise the children are replaced wholesale and the list is redrawn.
                if (baseModel!!.data.dtoList != null	&& baseModel.data.dtoList.size > 0)	{
                    listDepartment[position].children.clear()
                    listDepartment[position].children.addAll(baseModel.data.dtoList)
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun	onFailure(e:	Throwable?,	code:	Int,	msg:	String?,	cache:	BaseModel<AddEmployeeItem>?)	{
                _uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }
}
