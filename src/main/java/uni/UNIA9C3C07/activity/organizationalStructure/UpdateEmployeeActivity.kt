/*
 * Lets the user edit an existing employee's department and position rows within one company and
 * send the result to the server. The employee arrives as a serialized extra and becomes a list of
 * rows shown by AddEmployeeAdapter. Row taps fetch departments or positions over ApiWrapper. The
 * choice comes back through DepartmentBottomShow's dataListener or through the OptionsPicker
 * callback, and either one writes into the row at clickPosition. Submitting checks that every row
 * is complete, builds a JSON array of rows and calls editStaff, closing the screen on success.
 */
package uni.UNIA9C3C07.activity.organizationalStructure

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pojo.organizationalStructure.AddEmployeeItem
import com.pojo.organizationalStructure.DepartmentBean
import com.pojo.organizationalStructure.EmployeeDetailBean
import com.pojo.organizationalStructure.MyCompanyBean
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.util2.ClickThrottle
import app.util2.RsaUtils
import app.util2.ToastUtils
import app.session.UserSession
import app.dialog2.SkipDialog
import ui.picker.OptionsPicker

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.organizationalStructure.AddEmployeeAdapter
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.dialog.DepartmentBottomShow
import uni.UNIA9C3C07.ui.view.MediumBoldEditText

/**
 * 更新员工
 */
public class UpdateEmployeeActivity : BaseActivity(), View.OnClickListener,
        DepartmentBottomShow.OnDepartmentSelectListener {
    /**
     * Set once in initData and read with !! everywhere else, so initData must run before any click
     * or network callback touches it.
     */
    private var employeeBean: EmployeeDetailBean? = null
    /**
     * Rows backing the adapter; the adapter holds this same list, so every change here is followed
     * by notifyDataSetChanged.
     */
    val list = ArrayList<AddEmployeeItem>()
    /**
     * One request map shared by all three calls; each call clears it before filling in its own
     * keys.
     */
    val params = HashMap<String, Any>()
    private var adapter: AddEmployeeAdapter? = null
    /**
     * Last department list fetched; the department branch of picker indexes into it with the
     * picked index.
     */
    val listDepartment = ArrayList<DepartmentBean>()
    /**
     * Last position list fetched; picker's position branch and checkDuplicate index into it with
     * the picked index, so it must match the list the picker was shown.
     */
    val listPosition = ArrayList<MyCompanyBean.StaffCompanyDtoListBean>()
    /**
     * Names shown in the picker, rebuilt in the same order as listDepartment or listPosition so
     * that a picked index maps back to the right bean.
     */
    val listSelect = ArrayList<String>()
    /**
     * 1 means a department is being picked, 2 a position; the picker callback reads this field.
     */
    private var pickerType = 0
    /**
     * Index of the row whose department or position is being changed; async callbacks write to
     * list at this index.
     */
    private var clickPosition = 0

    /**
     * initData must come first because initListener dereferences adapter, which initData creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_employee)
        initData()
        initListener()
    }

    private fun initData() {
        // The starting intent must carry an EmployeeDetailBean under "employeeInfo"; a missing
        // extra makes this cast throw.
        employeeBean = intent.getSerializableExtra("employeeInfo") as EmployeeDetailBean
        findViewById<MediumBoldEditText>(R.id.etName).setText(employeeBean!!.name)
        findViewById<MediumBoldEditText>(R.id.etCompany).setText(employeeBean!!.companyName)
        // The server sends the phone RSA-encrypted; RsaUtils.encrypt(text, key) opens it (see RsaUtils).
        findViewById<MediumBoldEditText>(R.id.etPhone).setText(
                RsaUtils.encrypt(employeeBean!!.phone, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        // Status "1" switches the header to the failed-review text and shows the reason from
        // editPositionDesc.
        if (employeeBean!!.editPositionStatus == "1") {//1：总部审核失败
            findViewById<MediumBoldTextView>(R.id.tvSubject).text = "总部审核失败"
            findViewById<TextView>(R.id.tvSubjectDesc).text = "请编辑相关信息并再次提交"
            findViewById<LinearLayout>(R.id.llReviewFailReason).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvReviewFailReason).text = employeeBean!!.editPositionDesc
        }
        // Each existing dto becomes a row with the employee's company and the flag false, which
        // marks it as not newly added; a null dtoList leaves the list empty.
        employeeBean!!.dtoList?.forEach {
            list.add(AddEmployeeItem(employeeBean!!.companyId, employeeBean!!.companyName,
                    it.departmentId, it.departmentName, it.positionId, it.positionName, false))
        }
        adapter = AddEmployeeAdapter(R.layout.item_add_employee, list)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initListener() {
        findViewById<ImageView>(R.id.ivFinish).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        // Scroll threshold for the header, in pixels as NestedScrollView reports them.
        val height = 80f
        // mutate() gives this header its own drawable copy, so setting alpha 0 does not change
        // other views that share the same background resource.
        val alphaDrawable = findViewById<FrameLayout>(R.id.flHeader).background.mutate()
        alphaDrawable.alpha = 0
        findViewById<LinearLayout>(R.id.llAddEmployee).setOnClickListener(this)
        findViewById<Button>(R.id.submitEdit).setOnClickListener(this)

        // For example, scrollY 79 keeps the title hidden on a transparent header, while scrollY 80
        // or more shows the title on white.
        findViewById<NestedScrollView>(R.id.nestedScrollView)
                .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    if (scrollY < height) {
                        findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.flHeader).setBackgroundColor(
                                resources.getColor(R.color.transparent1)
                        )
                    } else {
                        findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.flHeader).setBackgroundColor(Color.parseColor("#FFFFFF"))
                    }
                })
        // Child clicks carry the adapter position, which indexes list directly because the adapter
        // shows list in order.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvDepartment -> {
                    // ClickThrottle drops rapid repeat taps so that only one department request is
                    // started.
                    if (!ClickThrottle.isFastClick()) {
                        val item = list[position]
                        getCompanyDepartment(position, item.companyId)
                    }
                }
                R.id.tvJob -> {
                    val item = list[position]
                    // A position can only be fetched for a chosen department, since the request
                    // needs departmentId.
                    if (TextUtils.isEmpty(item.departmentId)) {
                        ToastUtils.show("请先选择部门")
                    } else {
                        if (!ClickThrottle.isFastClick()) {
                            getDepartmentPosition(position, item.companyId, item.departmentId)
                        }
                    }
                }
                R.id.ivDelete -> {
                    // Removes the row at once with no request; the change is only sent on submit.
                    list.removeAt(position)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatches on the id of the view that was clicked; every view that uses this handler is
        // registered in initListener.
        when (v!!.id) {
            R.id.ivClose -> {
                HomeActivity.start(this)
            }
            R.id.ivFinish -> {
                finish()
            }
            R.id.ivMore -> {
                reload()
            }
            // A new row is only added when all current rows have both a department and a position,
            // so at most one row can be incomplete.
            R.id.llAddEmployee -> {
                if (!checkHaveNullInfo()) {
                    val newAddItem = AddEmployeeItem()
                    newAddItem.companyId = employeeBean!!.companyId
                    newAddItem.setNewAdd(true)
                    list.add(newAddItem)
                    adapter!!.notifyDataSetChanged()
                }
            }
            R.id.submitEdit -> {
                submitEditInfo()
            }
        }
    }

    /**
     * Opens a SkipDialog with the organizational structure title and picture; nothing in the rows
     * changes.
     */
    private fun reload() {
        val dialog = SkipDialog(mContext, R.style.MyDialog)
        dialog.setDialogData("组织架构", R.drawable.icon_organizational_structure_pic, 8)
        dialog.show()
    }

    //type 1-部门，2-岗位；position:修改的是哪个公司的信息
    private fun picker(type: Int, position: Int, data: List<String>) {
        // Type and row are stored in fields because the picker callback runs later and reads them
        // from there.
        pickerType = type
        clickPosition = position
        OptionsPicker.getInstance().showPicker(this, data, object : CallBackListener<Int> {
            override fun onSuccess(it: Int) {
                when (pickerType) {
                    1 -> {//设置部门
                        val departmentName = list[clickPosition].departmentName
                        // Picking the same department name again changes nothing; a different one
                        // clears the position, because positions belong to a department.
                        if (departmentName != listDepartment[it].name) {
                            list[clickPosition].departmentId = listDepartment[it].id
                            list[clickPosition].departmentName = listDepartment[it].name
                            list[clickPosition].positionId = ""
                            list[clickPosition].positionName = ""
                        }
                    }
                    2 -> {//设置岗位
                        val size = list.size
                        // With a single row there is nothing to collide with, so the duplicate
                        // check is skipped.
                        if (size != 1) {
                            val check = checkDuplicate(it)
                            if (check) {
                                adapter!!.notifyDataSetChanged()
                                // On a duplicate the row keeps its old position and only the
                                // display is refreshed.
                                return
                            }
                        }
                        list[clickPosition].positionId = listPosition[it].id
                        list[clickPosition].positionName = listPosition[it].name
                    }
                }
                adapter!!.notifyDataSetChanged()
            }
        }
        )
    }


    //检查 同公司的部门岗位不能重复,如果重复则return true
    private fun checkDuplicate(checkPosition: Int): Boolean {
        // Checks every row, the clicked one included, against the clicked row's department and the
        // picked position id. Rows A(d1,p1) and B(d1,empty) with B clicked and p1 picked give
        // true, because A matches. A toast appears for each matching row.
        var aBoolean = false
        val currentDepartmentId = list[clickPosition].departmentId
        val currentPositionId = listPosition[checkPosition].id
        list.forEach {
            if (it.departmentId == currentDepartmentId && it.positionId == currentPositionId) {
                aBoolean = true
                ToastUtils.show("同公司部门岗位不能重复")
            }
        }
        return aBoolean
    }

    //检查岗位信息是否完善
    private fun checkHaveNullInfo(): Boolean {
        // Returns true if any row lacks a department or a position, showing the toast once for
        // each such row; an empty list gives false.
        var aBoolean = false
        list.forEach {
            if (TextUtils.isEmpty(it.departmentId)) {
                aBoolean = true
                ToastUtils.show("请完善岗位信息")
            } else if (TextUtils.isEmpty(it.positionId)) {
                aBoolean = true
                ToastUtils.show("请完善岗位信息")
            }
        }
        return aBoolean
    }

    /**
     * 查询公司部门
     */
    private fun getCompanyDepartment(position: Int, companyId: String) {
        // The list is fetched for the row's own companyId, together with the pid of the current
        // user session.
        params.clear()
        params["pid"] = UserSession.global().userModel.pid.toString()
        params["companyId"] = companyId
        ApiWrapper.getCompanyDepartmentList(mContext, params)
                .subscribe(object : BaseSubscriber<DepartmentBean>() {
                    override fun onSuccess(baseModel: BaseModel<DepartmentBean>?) {
                        if (baseModel!!.data != null && baseModel.data.dtoList != null && baseModel.data.dtoList.size > 0) {
                            listDepartment.clear()
                            listDepartment.addAll(baseModel.data.dtoList)
                            listSelect.clear()
                            listDepartment.forEach {
                                listSelect.add(it.name)
                            }
                            // The row index is saved before the sheet opens, because the selection
                            // returns through dataListener without a position.
                            clickPosition = position
                            val show = DepartmentBottomShow()
                            val args = Bundle()
                            args.putString("companyId", companyId)
                            show.arguments = args
                            show.show(supportFragmentManager, "bbb")
                            // The listener is attached right after show(); the sheet gets only the
                            // companyId through its arguments.
                            show.setListener(this@UpdateEmployeeActivity)
                        } else {
                            ToastUtils.show("未查询到部门")
                        }
                    }

                    override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<DepartmentBean>?) {
                        ToastUtils.show(msg)
                    }
                })
    }

    /**
     * 查询岗位
     */
    private fun getDepartmentPosition(position: Int, companyId: String, departmentId: String) {
        // The request needs the company and department of the tapped row; an empty result only
        // shows a toast.
        params.clear()
        params["pid"] = UserSession.global().userModel.pid.toString()
        params["companyId"] = companyId
        params["departmentId"] = departmentId
        ApiWrapper.getPositionList(mContext, params)
                .subscribe(object : BaseSubscriber<MyCompanyBean>() {
                    override fun onSuccess(baseModel: BaseModel<MyCompanyBean>?) {
                        if (baseModel!!.data != null && baseModel.data.dtoList != null && baseModel.data.dtoList.size > 0) {
                            listPosition.clear()
                            listPosition.addAll(baseModel.data.dtoList)
                            listSelect.clear()
                            listPosition.forEach {
                                listSelect.add(it.name)
                            }
                            // Unlike departments, positions are picked through OptionsPicker, with
                            // listSelect in the same order as listPosition.
                            picker(2, position, listSelect)
                        } else {
                            ToastUtils.show("未查询到岗位")
                        }
                    }

                    override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<MyCompanyBean>?) {
                        ToastUtils.show(msg)
                    }
                })
    }

    /**
     * 编辑员工信息
     */
    private fun submitEditInfo() {

        // An empty list is rejected first, then any incomplete row; either way nothing is sent.
        val size = list.size
        when {
            size <= 0 -> {
                ToastUtils.show("至少添加一个公司岗位")
                return
            }
            else -> {
                val check = checkHaveNullInfo()
                if (check) {
                    return
                }
            }
        }
        // Builds one JSON object per row in list order; these become editCompanyDtos.
        val array = JSONArray()
        list.forEach {
            val ob = JSONObject()
            // Every row is sent with the employee's company id and name, not the companyId stored
            // on the row.
            ob["companyId"] = employeeBean!!.companyId
            ob["companyName"] = employeeBean!!.companyName
            ob["departmentId"] = it.departmentId
            ob["departmentName"] = it.departmentName
            ob["positionId"] = it.positionId
            ob["positionName"] = it.positionName
            array.add(ob)
        }
        params.clear()
        params["pid"] = UserSession.global().userModel.pid.toString()
        params["staffName"] = employeeBean!!.name  //员工名称
        // The phone value goes through RsaUtils.encrypt twice, first with the key text and then
        // with the key from loadPublicKey; only the second result is sent.
        val encrypt1 = RsaUtils.encrypt(employeeBean!!.phone, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB")
        val encrypt = RsaUtils.encrypt(encrypt1, RsaUtils.loadPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        params["phone"] = encrypt
        params["companyId"] = employeeBean!!.companyId
        params["staffId"] = employeeBean!!.staffId
        params["editCompanyDtos"] = array
        // Loading is hidden in both callbacks, and the screen only closes when the edit succeeds.
        _uiObject.showLoading()
        ApiWrapper.editStaff(mContext, params)
                .subscribe(object : BaseSubscriber<String>() {
                    override fun onSuccess(baseModel: BaseModel<String>?) {
                        _uiObject.hideLoading()
                        finish()
                    }

                    override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<String>?) {
                        ToastUtils.show(msg)
                        _uiObject.hideLoading()
                    }
                })
    }

    /**
     * Callback from DepartmentBottomShow; it writes to the row saved in clickPosition and clears
     * its position, as the picker's department branch does.
     */
    override fun dataListener(departmentName: String?, departmentId: String?) {
        list[clickPosition].departmentId = departmentId
        list[clickPosition].departmentName = departmentName
        list[clickPosition].positionId = ""
        list[clickPosition].positionName = ""
        adapter!!.notifyDataSetChanged()
    }

    /**
     * On ACTION_DOWN the focused view is passed to isShouldHideInput, and the soft keyboard is
     * hidden when that returns true. The event is then dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm!!.hideSoftInputFromWindow(v?.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else {
            // When the window does not consume the event, the activity's onTouchEvent still sees
            // it, but false is returned.
            onTouchEvent(ev)
            false
        }
    }

}
