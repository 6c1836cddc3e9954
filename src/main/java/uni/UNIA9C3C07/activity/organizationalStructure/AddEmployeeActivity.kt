/*
 * Collects a new staff member's name and phone number, plus one or more rows that each pair a
 * company, a department and a position, and sends them to the server. The list field backs the
 * RecyclerView adapter. Tapping a row's company, department or job field fetches that level's
 * options, shows them in OptionsPicker or DepartmentBottomShow, and writes the choice into the row
 * at clickPosition. Picking a higher level clears the levels below it, so each row is filled from
 * company down to position. Every request clears the shared params map before filling it, and
 * submit closes the screen once the server accepts.
 */
package uni.UNIA9C3C07.activity.organizationalStructure

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.pojo.organizationalStructure.AddEmployeeItem
import com.pojo.organizationalStructure.DepartmentBean
import com.pojo.organizationalStructure.MyCompanyBean
import com.tencent.live.R
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.util2.ClickThrottle
import app.util2.RsaUtils
import app.util2.ToastUtils
import app.util2.ValidationUtils

import app.session.UserSession
import app.dialog2.SkipDialog
import app.dialog2.ToastHelper
import ui.picker.OptionsPicker

import kotlinx.android.synthetic.main.activity_add_employee.*

import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.organizationalStructure.AddEmployeeAdapter
import uni.UNIA9C3C07.iface.CallBackListener
import uni.UNIA9C3C07.ui.dialog.DepartmentBottomShow

/**
 * Implements OnDepartmentSelectListener so that DepartmentBottomShow can hand the chosen
 * department back through dataListener, and not through OptionsPicker like the other two levels.
 */
class AddEmployeeActivity : BaseActivity(), View.OnClickListener,
    DepartmentBottomShow.OnDepartmentSelectListener {

    /**
     * Index into list of the row being edited. It is set before a picker or bottom sheet opens and
     * read when the selection callback arrives, so the row must not move in between.
     */
    private var clickPosition = 0
    /**
     * Tells the picker callback which lookup list the chosen index belongs to: 1 means
     * listCompany, 2 means listDepartment and 3 means listPosition.
     */
    private var pickerType = 0
    val list = arrayListOf<AddEmployeeItem>()
    val listCompany = arrayListOf<MyCompanyBean.StaffCompanyDtoListBean>()
    val listDepartment = arrayListOf<DepartmentBean>()
    val listPosition = arrayListOf<MyCompanyBean.StaffCompanyDtoListBean>()
    /**
     * Names shown in the picker, rebuilt from whichever lookup list was fetched last and kept in
     * the same order, so a picked index i is also entry i of that list.
     */
    val listSelect = arrayListOf<String>()
    /**
     * Request body shared by every call. Each request clears it first, so keys such as companyId
     * from an earlier lookup do not leak into a later one.
     */
    val params = hashMapOf<String, Any?>()
    /**
     * Assigned in initData. initListener registers a child click listener on it, so initData has
     * to run first, as onCreate does.
     */
    private lateinit var adapter: AddEmployeeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_employee)
        initData()
        initListener()
    }

    private fun initData(){
        // The list starts with one empty row, so the screen opens with one company and position
        // entry ready to fill.
        val addEmployeeItemTop = AddEmployeeItem()
        list.add(addEmployeeItemTop)
        adapter = AddEmployeeAdapter(R.layout.item_add_employee,list)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
    }

    private fun initListener(){
        ivFinish.setOnClickListener(this)
        ivMore.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        llAddEmployee.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)

        etName.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed text decides the value passed: any non-blank input gives 1.0f, while
                // empty or all-space input gives 0f.
                if (!TextUtils.isEmpty(s.toString().trim())){
                    etName.setEditTextWidth(1.0f)
                }else{
                    etName.setEditTextWidth(0f)
                }
            }
        })

        etPhone.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s.toString().trim())){
                    etPhone.setEditTextWidth(1.0f)
                }else{
                    etPhone.setEditTextWidth(0f)
                }
            }
        })

        // Scroll threshold for the header. For example, scrollY 50 hides the title and leaves the
        // header transparent, and scrollY 80 or more shows the title on a white header.
        var height = 80.0f

        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < height){
                tvTitle.visibility = View.GONE
                flHeader.setBackgroundColor(resources.getColor(R.color.transparent1))
            }else{
                tvTitle.visibility = View.VISIBLE
                flHeader.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        })

        // The adapter was built on this same list, so position is also the row's index in list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.ivDelete -> {
                    // Deleting can leave list empty. submit checks for that case before sending.
                    list.removeAt(position)
                    adapter.notifyDataSetChanged()
                }

                R.id.tvCompany -> {//管理公司
                    // ClickThrottle drops rapid repeat taps, so one burst of taps starts one
                    // company request and opens one picker.
                    if (!ClickThrottle.isFastClick()){
                        getManagementCompany(position)
                    }
                }

                R.id.tvDepartment -> {//部门
                    // A department lookup needs the row's companyId. The job branch below also
                    // needs departmentId, matching the order in which the picker clears lower
                    // levels.
                    val addEmployeeItem = list[position]
                    if (TextUtils.isEmpty(addEmployeeItem.companyId)){
                        ToastUtils.show("请先选择公司")
                    }else{
                        if (!ClickThrottle.isFastClick()){
                            getCompanyDepartment(position,list[position].companyId)
                        }
                    }
                }

                R.id.tvJob -> {//岗位
                    val addEmployeeItem = list[position]
                    if (TextUtils.isEmpty(addEmployeeItem.companyId)){
                        ToastUtils.show("请先选择公司")
                    }else if (TextUtils.isEmpty(addEmployeeItem.departmentId)){
                        ToastUtils.show("请先选择部门")
                    }else {
                        if (!ClickThrottle.isFastClick()){
                            getDepartmentPosition(position,list[position].companyId,list[position].departmentId)
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.ivFinish -> {
                finish()
            }

            R.id.ivMore, R.id.tvReload -> {
                reload()
            }

            //添加公司岗位
            R.id.llAddEmployee -> {
                // A new row is added only when every existing row has company, department and
                // position ids. Otherwise checkHaveNullInfo has already shown a toast.
                if (!checkHaveNullInfo()){
                    val addEmployeeItem = AddEmployeeItem()
                    list.add(addEmployeeItem)
                    adapter.notifyDataSetChanged()
                }
            }

            //提交
            R.id.btnSubmit -> {
                submit()
            }

            R.id.ivClose -> {
                HomeActivity.start(this)
            }
        }
    }

    private fun reload(){
        val dialog = SkipDialog(mContext,R.style.ActionSheetDialogStyle)
        dialog.setDialogData("组织架构",R.string.reload_tips,8)
        dialog.show()
    }

    /**
     * Stores the type and row in fields so the callback, which runs after the user picks, can read
     * them. t is the chosen index into data, and in every call here data is listSelect.
     */
    private fun picker(type: Int,position: Int,data: List<String>){
        pickerType = type
        clickPosition = position

        OptionsPicker.getInstance().showPicker(this,data,object : CallBackListener<Int>{
            override fun onSuccess(t: Int?) {
                when(pickerType){
                    1 -> {
                        // The check compares names. Re-picking the company the row already has
                        // keeps its department and position, while a different company resets both
                        // to empty strings.
                        if (list[clickPosition].name != listCompany[t!!].name){
                            list[clickPosition].name = listCompany[t!!].name
                            list[clickPosition].companyId = listCompany[t!!].id
                            list[clickPosition].departmentId = ""
                            list[clickPosition].departmentName = ""
                            list[clickPosition].positionId = ""
                            list[clickPosition].positionName = ""
                        }
                    }

                    2 -> {
                        // Same pattern one level down: a new department clears only the position.
                        if (list[clickPosition].departmentName != listDepartment[t!!].name){
                            list[clickPosition].departmentId = listDepartment[t!!].id
                            list[clickPosition].departmentName = listDepartment[t!!].name
                            list[clickPosition].positionId = ""
                            list[clickPosition].positionName = ""
                        }
                    }

                    3 -> {
                        // With a single row there is nothing else to clash with, so the duplicate
                        // scan runs only when list has two or more rows.
                        if (list.size != 1){
                            if (checkDuplicate(t!!)){
                                // On a duplicate the row is left unchanged. The adapter is still
                                // refreshed and the method returns before the assignment below.
                                adapter.notifyDataSetChanged()
                                return
                            }
                        }

                        list[clickPosition].positionId = listPosition[t!!].id
                        list[clickPosition].positionName = listPosition[t!!].name
                    }
                }

                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Returns true when any row has the clicked row's companyId and departmentId together with the
     * picked position's id. The clicked row is part of the scan too. Example: rows A(c1,d1,p1) and
     * B(c1,d1,"") with B being edited and p1 picked gives true. One toast is shown per matching
     * row.
     */
    private fun checkDuplicate(checkedPosition: Int): Boolean{
        var isDuplicate = false
        val currentCompanyId = list[clickPosition].companyId
        val currentDepartmentId = list[clickPosition].departmentId
        val currentPositionId = listPosition[checkedPosition].id

        list.forEach {
            if (it.companyId == currentCompanyId && it.departmentId == currentDepartmentId && it.positionId == currentPositionId){
                isDuplicate = true
                ToastUtils.show("同公司部门岗位不能重复")
            }
        }

        return isDuplicate
    }

    /**
     * A row counts as incomplete when its companyId, departmentId or positionId is empty, checked
     * in that order. Every row is scanned, so several incomplete rows each show a toast. An empty
     * list returns false.
     */
    private fun checkHaveNullInfo(): Boolean {
        var haveNullInfo = false
        list.forEach {
            if (TextUtils.isEmpty(it.companyId)){
                haveNullInfo = true
                ToastUtils.show("请完善岗位信息")
            }else if (TextUtils.isEmpty(it.departmentId)){
                haveNullInfo = true
                ToastUtils.show("请完善岗位信息")
            }else if (TextUtils.isEmpty(it.positionId)){
                haveNullInfo = true
                ToastUtils.show("请完善岗位信息")
            }
        }
        return haveNullInfo
    }

    //获取管理公司
    private fun getManagementCompany(position: Int){
        params.clear()
        val user = UserSession.global().userModel
        params["pid"] = user.pid.toString()
        // Gets the companies for the user's pid and opens picker type 1 on the given row. Nothing
        // happens to the row until the user picks.
        ApiWrapper.getManagementCompany(mContext, params).subscribe(object : BaseSubscriber<MyCompanyBean>(){
            override fun onSuccess(baseModel: BaseModel<MyCompanyBean>?) {
                val dtoList = baseModel?.data?.dtoList
                // Null data or an empty dtoList returns early, leaving listCompany and listSelect
                // as they were.
                if (dtoList == null || dtoList.isEmpty()){
                    ToastUtils.show("未查询到公司")
                    return
                }
                listCompany.clear()
                // Null data or an empty list shows a message, as in the department and position
                // lookups.
                listCompany.addAll(dtoList)

                listSelect.clear()

                listCompany.forEach {
                    listSelect.add(it.name)
                }
                picker(1,position,listSelect)
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<MyCompanyBean>?
            ) {
                ToastUtils.show(msg)
            }
        })
    }

    //获取公司部门列表
    private fun getCompanyDepartment(position: Int,companyId: String){
        params.clear()
        val user = UserSession.global().userModel
        params["pid"] = user.pid.toString()
        params["companyId"] = companyId
        ApiWrapper.getCompanyDepartmentList(mContext, params).subscribe(object : BaseSubscriber<DepartmentBean>(){
            override fun onSuccess(baseModel: BaseModel<DepartmentBean>?) {
                // Departments are not shown in OptionsPicker. listDepartment and listSelect are
                // filled, but the choice is made in DepartmentBottomShow, which receives only
                // companyId through its arguments.
                if (baseModel!!.data != null){
                    if (baseModel.data.dtoList != null && baseModel.data.dtoList.size > 0){
                        listDepartment.clear()
                        listDepartment.addAll(baseModel.data.dtoList)

                        listSelect.clear()
                        listDepartment.forEach {
                            listSelect.add(it.name)
                        }

                        // Set here because this path skips picker(). dataListener later writes to
                        // the row at this index.
                        clickPosition = position
                        val departmentBottomShow = DepartmentBottomShow()
                        val bundle = Bundle()
                        bundle.putString("companyId",companyId)
                        departmentBottomShow.arguments = bundle
                        departmentBottomShow.show(supportFragmentManager,"aaa")
                        // The listener is attached right after show(). dataListener relies on it
                        // to learn the chosen department.
                        departmentBottomShow.setListener(this@AddEmployeeActivity)
                    }else{
                        ToastUtils.show("未查询到部门")
                    }
                }else{
                    ToastUtils.show("未查询到部门")
                }
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<DepartmentBean>?
            ) {
                ToastUtils.show(msg)
            }
        })
    }

    //获取部门岗位
    private fun getDepartmentPosition(position: Int,companyId: String,departmentId: String){
        params.clear()
        val user = UserSession.global().userModel
        params["pid"] = user.pid.toString()
        params["companyId"] = companyId
        params["departmentId"] = departmentId
        // Positions depend on both company and department, so both ids are sent along with pid.
        ApiWrapper.getPositionList(mContext, params).subscribe(object : BaseSubscriber<MyCompanyBean>(){
            override fun onSuccess(baseModel: BaseModel<MyCompanyBean>?) {
                if (baseModel!!.data != null){
                    if (baseModel.data.dtoList != null && baseModel.data.dtoList.size > 0){
                        listPosition.clear()
                        listPosition.addAll(baseModel.data.dtoList)

                        listSelect.clear()
                        listPosition.forEach {
                            listSelect.add(it.name)
                        }

                        // Type 3 sends the selection through the duplicate check in picker before
                        // it is written to the row.
                        picker(3,position,listSelect)
                    }else{
                        ToastUtils.show("未查询到岗位")
                    }
                }else{
                    ToastUtils.show("未查询到岗位")
                }
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<MyCompanyBean>?
            ) {
                ToastUtils.show(msg)
            }
        })
    }

    //添加公司员工
    private fun submit(){
        val name = etName.text.toString()
        val phone = etPhone.text.toString()
        // Checks run in this order: name present, name format, phone present, phone format, at
        // least one row, then all rows complete. The first check that fails shows a toast and
        // stops submit.
        if (TextUtils.isEmpty(name)){
            ToastUtils.show("请输入姓名")
            return
        }
        if (!ValidationUtils.isChineseName(name)){
            ToastUtils.show("姓名格式不正确")
            return
        }
        if (TextUtils.isEmpty(phone)){
            ToastUtils.show("请输入手机号")
            return
        }
        if (!ValidationUtils.isChinaMobile(phone)){
            ToastUtils.show("手机号格式不正确")
            return
        }

        if (list.size <= 0){
            ToastUtils.show("至少添加一个公司岗位")
            return
        }

        if (checkHaveNullInfo()){
            return
        }

        params.clear()
        val user = UserSession.global().userModel
        params["pid"] = user.pid.toString()
        params["staffId"] = -1
        // Name and phone are encrypted with RsaUtils, using the public key given inline, before
        // they go into params. The same key is used for both.
        params["staffName"] = RsaUtils.encrypt(name,RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))
        params["phone"] = RsaUtils.encrypt(phone,RsaUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrDA3gFyJUBwEsQpKFDdoUdDIti9M+cuhWONJlpRanMR7FsDskyJi1abwbynVSEWsmkT9thZqJuUgpO2eh2EijBNh78sNMlZxjPGxmacNg3HlPJzdZWHDhDpu4MZfnSnfZqSQPrlj7SW+FnHVCSYX71Dx5eem6pdTisZB0AwwTpQIDAQAB"))

        //["companyId":"","companyName":"","departmentId":"","departmentName":"","positionId":""]
        val jsonArray = JSONArray()
        // Each row becomes one JSON object. The company name goes under companyName and the
        // position name under stationName, in list order.
        list.forEach {
            val jsonObject = JSONObject()
            jsonObject["companyId"] = it.companyId
            jsonObject["companyName"] = it.name
            jsonObject["departmentId"] = it.departmentId
            jsonObject["departmentName"] = it.departmentName
            jsonObject["positionId"] = it.positionId
            jsonObject["stationName"] = it.positionName
            jsonArray.add(jsonObject)
        }

        // The array is put in as a JSONArray object, not a string, alongside the plain pid and
        // staffId values.
        params["addCompanyDtos"] = jsonArray

        // The loading indicator is hidden in both callbacks, so it is cleared on success and on
        // failure.
        _uiObject.showLoading()

        ApiWrapper.addStaff(mContext, params).subscribe(object : BaseSubscriber<String>(){
            override fun onSuccess(baseModel: BaseModel<String>?) {
                _uiObject.hideLoading()
                val toastHelper = ToastHelper.getInstance()
                toastHelper.setText("添加成功")
                toastHelper.show()
                // On success the screen closes after the toast. On failure it stays open with the
                // entered data intact.
                finish()
            }

            override fun onFailure(
                e: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<String>?
            ) {
                ToastUtils.show(msg)
                _uiObject.hideLoading()
            }
        })

    }

    /**
     * Called by DepartmentBottomShow with the chosen department. Like picker type 2 it writes to
     * the row at clickPosition and clears that row's position, but it does not compare with the
     * current department first.
     */
    override fun dataListener(departmentName: String?, departmentId: String?) {
        list[clickPosition].departmentId = departmentId
        list[clickPosition].departmentName = departmentName
        list[clickPosition].positionId = ""
        list[clickPosition].positionName = ""

        adapter.notifyDataSetChanged()
    }

    /**
     * On ACTION_DOWN the keyboard is hidden when isShouldHideInput returns true for the focused
     * view, and the event then goes through normal activity dispatch. Any other action goes
     * straight to the window, and onTouchEvent gets it only when no view consumed it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //点击空白位置 隐藏软键盘
            val view = currentFocus
            if (isShouldHideInput(view, ev)) {
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view!!.windowToken, 0)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else {
            onTouchEvent(ev)
            false
        }
    }

}
