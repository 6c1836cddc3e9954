/*
 * Shows one department's staff and child departments, with a horizontal breadcrumb of the
 * departments the user has walked through. requestData seeds titleList with the department from
 * the intent, and loadTitleData fetches its staff. When the response's isSign is set,
 * loadTitleData chains to loadStaffData for the child departments. Tapping a child department, a
 * breadcrumb entry or the back button changes titleListCurrentPosition and reloads that entry. The
 * right title button switches between "调整", which enters drag-to-reorder mode, and "完成", which
 * submits the new staff order through updateData. Several listeners compare against that button
 * text, so the text doubles as the drag-mode flag.
 */
package uni.UNIA9C3C07.activity.homeMessage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.pojo.NullModel
import com.pojo.mine.SelectOneBean
import com.pojo.organizationalStructure.DragBean
import com.pojo.organizationalStructure.OrganizationPositionListDto
import com.pojo.organizationalStructure.TitleListBean
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import lib.common.ui.core.listener.TitleBarActionListener

import app.util2.ToastUtils
import app.session.UserSession

import java.util.ArrayList
import java.util.HashMap

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.organizationalStructure.EmployeeInfoDetailActivity
import uni.UNIA9C3C07.adapter.organizationalStructure.ChildDepartmentAdapter
import uni.UNIA9C3C07.adapter.organizationalStructure.DepartmentStaffAdapter
import uni.UNIA9C3C07.adapter.organizationalStructure.DepartmentTitleAdapter

/**
 * Each list below is also the backing list of an adapter, so it is cleared and refilled in place
 * rather than replaced.
 */
class TestActivity : BaseActivity() {

    private val TAG = "TestActivity"
    private lateinit var tvNumber: View
    var departmentId: String? = null

    /**
     * Breadcrumb path backing titleAdapter. Index 0 is the starting department; entries past the
     * current position survive going back until a child department is opened.
     */
    lateinit var titleList: MutableList<TitleListBean>

    /**
     * Rebuilt only in loadStaffData's success callback, index for index with departmentList. It
     * stays uninitialised until the first child-department response arrives.
     */
    lateinit var dataLIst: ArrayList<SelectOneBean>

    /**
     * Index into titleList of the department currently shown.
     */
    var titleListCurrentPosition: Int = 0

    lateinit var departmentAdapter: ChildDepartmentAdapter
    /**
     * Staff rows backing adapterStaff. Dragging reorders this list, so its order at submit time is
     * the order updateData sends.
     */
    var dtoList: MutableList<OrganizationPositionListDto.DtoListBean> = arrayListOf()
    var departmentList: MutableList<OrganizationPositionListDto.DepListBean> = arrayListOf()
    /**
     * isEmpty (no child-department section) and staffIsEmpty (no staff) together decide whether
     * the no-data view shows.
     */
    private var isEmpty: Boolean = false
    private var staffIsEmpty: Boolean = false
    /**
     * Rebuilt from dtoList on every submit.
     */
    var dragList = mutableListOf<DragBean>()
    lateinit var adapterStaff: DepartmentStaffAdapter

    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var linearLayoutManager1: LinearLayoutManager
    lateinit var headView: View
    lateinit var titleAdapter: DepartmentTitleAdapter

    private var isDrag = false
    /**
     * Kept so drag mode can detach the helper it attached.
     */
    private var staffTouchHelper: ItemTouchHelper? = null
    private var count = 0
    private var dragPosimDepartMentRecyclerViewtion = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before requestData, because requestData writes adapterStaff.role and
        // loadTitleData fills headView and the adapters. initListener needs those adapters too.
        setContentView(R.layout.activity_department_detail2)
        initView()
        isShowRight()
        requestData()
        initListener()
    }

    /**
     * 判断权限 是否可以拖拽 排序
     */
    private fun isShowRight() {
        // The right button is set up only when the user is logged in and the intent carries
        // isLead. A "flag" extra hides the button even for leads.
        if (UserSession.getInstance().isLoggedIn && intent.hasExtra("isLead")) {
            if (intent.getBooleanExtra("isLead", false)) {
                isDrag = true
                findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.apply {
                    if (!intent.hasExtra("flag")) {
                        text = "调整"
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            } else {
                isDrag = false
                findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightText("")
            }
        }
    }

    private fun initListener() {

        // A click while the title reads "完成" is refused, so the staff order cannot be lost
        // mid-drag.
        departmentAdapter.setOnItemClickListener { adapter, view, position ->
            if (findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.text.toString() == "完成") {
                ToastUtils.show("人员排序中 请完成后点击")
                return@setOnItemClickListener
            }
            // The right button follows the clicked child's isLead, the same rule the breadcrumb
            // and back handlers apply.
            if (departmentList[position].isLead) {
                Log.d(TAG, "initListener: departmentList" + departmentList[position].isLead)
                findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.apply {
                    if (!intent.hasExtra("flag")) {
                        isDrag = true
                        text = "调整"
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                        isDrag = false
                        this@TestActivity.findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightText("")
                    }
                }
            } else {
                isDrag = false
                findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightText("")
            }

            // Drops breadcrumb entries after the current one before appending. Walking downward
            // keeps the remaining indices valid. Example: [A,B,C] with current 0 removes indices 2
            // and 1, leaving [A]; then D is appended, giving [A,D] with current 1.
            if (titleListCurrentPosition < titleList.size - 1) {
                for (i in titleList.size - 1 downTo 0) {
                    if (i > titleListCurrentPosition) {
                        titleList.removeAt(i)
                    }
                }
            }
            // dataLIst is indexed by the same position as departmentList, so the new entry matches
            // the tapped row.
            titleList.add(
                TitleListBean(
                    dataLIst[position].id.toString(),
                    dataLIst[position].title,
                    true,
                    false,
                    dataLIst[position].isLead
                )
            )
            titleListCurrentPosition = titleList.size - 1
            // Every earlier entry gets the third flag false and isImage true, so only the new last
            // entry is marked current.
            for (i in titleList.indices) {
                if (i != titleList.size - 1) {
                    titleList[i] =
                        TitleListBean(titleList[i].departmentId, titleList[i].titleName, false, true, titleList[i].isLead)
                }
            }
            titleAdapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(titleList.size - 1)
            // Loads by the tapped child's id, which is now also titleList's current entry.
            loadTitleData(dataLIst[position].id.toString(), false)
        }

        // Breadcrumb tap: the right button is updated first. A tap on the already-current entry
        // then stops there without reloading.
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            if (findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.text.toString() == "完成") {
                ToastUtils.show("人员排序中 请完成后点击")
                return@setOnItemClickListener
            }

            if (titleList[position].isLead) {
                findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.apply {
                    if (!intent.hasExtra("flag")) {
                        isDrag = true
                        text = "调整"
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                        isDrag = false
                        this@TestActivity.findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightText("")
                    }
                }
            } else {
                isDrag = false
                findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightText("")
            }
            if (position == titleListCurrentPosition) {
                return@setOnItemClickListener
            }
            // Only the tapped and the previously current entries change; the rest of the
            // breadcrumb, including entries further right, is kept.
            titleList[position] = TitleListBean(
                titleList[position].departmentId,
                titleList[position].titleName,
                true,
                titleList[position].isImage,
                titleList[position].isLead
            )
            titleList[titleListCurrentPosition] =
                TitleListBean(
                    titleList[titleListCurrentPosition].departmentId,
                    titleList[titleListCurrentPosition].titleName,
                    false,
                    titleList[titleListCurrentPosition].isImage,
                    titleList[titleListCurrentPosition].isLead
                )
            titleAdapter.notifyDataSetChanged()
            // Called before titleListCurrentPosition is updated, with the tapped position.
            moveToCenter(linearLayoutManager, position)
            titleListCurrentPosition = position

            loadTitleData(titleList[titleListCurrentPosition].departmentId, false)
        }

        adapterStaff.setOnItemClickListener { adapter, view, position ->
            if (findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.text == "完成") {
                return@setOnItemClickListener
            }
            val intent = Intent(this.mContext, EmployeeInfoDetailActivity::class.java)
            // Converting through toLong drops any fractional part, so a value of 12.0 is sent as
            // "12".
            intent.putExtra("staffId", dtoList[position].id.toLong().toString())
            intent.putExtra("companyId", dtoList[position].companyId.toLong().toString())
            intent.putExtra("companyName", dtoList[position].companyName)
            intent.putExtra("pid", dtoList[position].pid.toLong().toString())
            // The "flag" extra is passed on as type "sendMessage", so the detail screen opens in
            // that mode.
            if (this.intent.hasExtra("flag")) {
                intent.putExtra(
                    "type",
                    "sendMessage"
                )
            }

            this.mContext!!.startActivity(intent)
        }
    }

    private fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("部门详情")
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setSeparatorVisible(true)
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setAction(object : TitleBarActionListener {
            // Back is refused while reordering. At the root entry it finishes the activity;
            // otherwise it steps one entry left.
            override fun onLeftButtonClick() {
                if (findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.text.toString() == "完成") {
                    ToastUtils.show("人员排序中 请完成后点击")
                    return
                }
                if (titleListCurrentPosition <= 0) {
                    finish()
                    return
                }
                if (titleListCurrentPosition > 0) {
                    --titleListCurrentPosition
                }
                if (titleList[titleListCurrentPosition].isLead) {
                    findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.apply {
                        if (!intent.hasExtra("flag")) {
                            isDrag = true
                            text = "调整"
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                            isDrag = false
                            this@TestActivity.findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightText("")
                        }
                    }
                } else {
                    isDrag = false
                    findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightText("")
                }
                Log.d(TAG, "onLeftButtonClick: titleListCurrentPosition")
                // Moves the current mark back by one without removing later entries. Example:
                // [A,B,C] at 2 becomes current 1 with B marked, and C still shown.
                if (titleList.size - 1 >= titleListCurrentPosition + 1) {
                    titleList[titleListCurrentPosition + 1] =
                        TitleListBean(
                            titleList[titleListCurrentPosition + 1].departmentId,
                            titleList[titleListCurrentPosition + 1].titleName,
                            false,
                            titleList[titleListCurrentPosition + 1].isImage,
                            titleList[titleListCurrentPosition + 1].isLead
                        )
                    titleList[titleListCurrentPosition] =
                        TitleListBean(
                            titleList[titleListCurrentPosition].departmentId,
                            titleList[titleListCurrentPosition].titleName,
                            true,
                            titleList[titleListCurrentPosition].isImage,
                            titleList[titleListCurrentPosition].isLead
                        )
                }
                titleAdapter.notifyDataSetChanged()
                moveToCenter(linearLayoutManager, titleListCurrentPosition)
                loadTitleData(titleList[titleListCurrentPosition].departmentId, false)
            }

            override fun onRightButtonClick() {
                // The button text is the mode: "调整" enters drag mode, and anything else, in
                // practice "完成", submits the order.
                if (findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.text == "调整") {
                    findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightText("完成")
                    startDrag()
                } else {
                    updateData()
                }

            }
        })
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).rightTextView.apply {
            setTextWidth(1.0f)
        }

        // 基础属性
        linearLayoutManager1 = LinearLayoutManager(this)
        linearLayoutManager1.findFirstVisibleItemPosition()
        findViewById<RecyclerView>(R.id.mStaffRecyclerView).layoutManager = linearLayoutManager1
        //数据适配器.
        adapterStaff = DepartmentStaffAdapter(false, R.layout.item_department_staff, dtoList)
        //添加头部
        headView =
            LayoutInflater.from(this).inflate(R.layout.item_department_first_staff_head, null)
        // The header holds tv_number, which loadTitleData fills with the staff count.
        adapterStaff.addHeaderView(headView)
        adapterStaff.addFooterView(
            LayoutInflater.from(this).inflate(R.layout.item_department_staff_footer, null)
        )
        adapterStaff.bindToRecyclerView(findViewById(R.id.mStaffRecyclerView))
        findViewById<RecyclerView>(R.id.mStaffRecyclerView).adapter = adapterStaff

        val emptyView = LayoutInflater.from(this.mContext).inflate(R.layout.empty_view_normal, null)
        // The empty view belongs to the adapter; the layout's include_nodata is driven separately
        // by loadTitleData.
        adapterStaff.emptyView = emptyView

        findViewById<RecyclerView>(R.id.mStaffRecyclerView).setHasFixedSize(true)

        findViewById<RecyclerView>(R.id.mDepartMentRecyclerView).layoutManager =
            LinearLayoutManager(this)
        // Backed by departmentList, which loadStaffData refills.
        departmentAdapter = ChildDepartmentAdapter(R.layout.item_child_department, departmentList)
        val headDepartmentView = LayoutInflater.from(this.mContext)
            .inflate(R.layout.item_child_department_title, null, false)
        departmentAdapter.addHeaderView(headDepartmentView)
        findViewById<RecyclerView>(R.id.mDepartMentRecyclerView).adapter = departmentAdapter

    }

    /**
     * 开启拖拽
     */
    private fun startDrag() {
        // drag(true) followed by a full rebind lets rows redraw for drag mode before the touch
        // helper goes on.
        adapterStaff.drag(true)
        adapterStaff.notifyDataSetChanged()
        val callback = ItemDragAndSwipeCallback(adapterStaff)
        val itemTouchHelper = ItemTouchHelper(callback)
        // Any earlier helper is detached before the new one is stored, so entering drag mode twice
        // does not leave two helpers on the list.
        staffTouchHelper?.attachToRecyclerView(null)
        staffTouchHelper = itemTouchHelper

        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.mStaffRecyclerView))

        // Dragging starts from each row's tvPosition view.
        adapterStaff.enableDragItem(itemTouchHelper, R.id.tvPosition, true)
    }

    private fun stopDrag() {
        // Undoes startDrag: rows rebind out of drag mode and the helper is detached and dropped.
        adapterStaff.drag(false)
        adapterStaff.notifyDataSetChanged()
        adapterStaff.disableDragItem()
        staffTouchHelper?.attachToRecyclerView(null)
        staffTouchHelper = null
    }

    /**
     * 初始化部门标题栏并加载数据
     */
    private fun requestData() {
        titleList = mutableListOf()
        // departmentId, departmentName and isLead from the intent become the single, current
        // breadcrumb entry.
        departmentId = intent.getStringExtra("departmentId")
        val departmentName = intent.getStringExtra("departmentName")
        if (intent.hasExtra("role")) {
            val role = intent.getStringExtra("role")
            // The role extra is passed to adapterStaff, which requires initView to have built it.
            adapterStaff.role = role ?: ""
        }
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightTextColor(
            this.resources.getColor(
                com.tencent.live.R.color.color_0279FF
            )
        )
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightTextSize(16)
        titleList.add(
            TitleListBean(
                departmentId,
                departmentName,
                true,
                false,
                intent.getBooleanExtra("isLead", false)
            )
        )
        Log.d(TAG, "requestData: -1" + intent.getBooleanExtra("isLead", false))
        titleList.forEach {
            Log.d(TAG, "requestData: 0" + it.isLead)
        }
        linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = linearLayoutManager
        titleAdapter = DepartmentTitleAdapter(R.layout.dapartment_title_item, titleList)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = titleAdapter
        // The loading indicator is hidden by loadTitleData's success or failure callback.
        _uiObject.showLoading()
        Log.d(TAG, "requestData: 1 ${titleList[0].isLead}")
        // isInit is passed but never read by loadTitleData.
        loadTitleData(departmentId, true)
    }

    /**
     * 加载部门信息及人员列表
     */
    @SuppressLint("SetTextI18n")
    private fun loadTitleData(departmentId: String?, isInit: Boolean) {
        val param = HashMap<String, Any>()
        // choice 0 asks for the department's sign flag and staff list. A null id is turned into
        // the text "null" by toString.
        param["departmentId"] = departmentId.toString()
        param["pid"] = UserSession.getInstance().user.pid
        param["choice"] = 0
        ApiWrapper.getOrganizationPositionList(this, param)
            .subscribe(object : BaseSubscriber<OrganizationPositionListDto>() {
                override fun onSuccess(baseModel: BaseModel<OrganizationPositionListDto>?) {
                    dtoList.clear()
                    // isSign shows the child-department section and chains a second request. That
                    // request uses the current breadcrumb entry's id and isLead, not this method's
                    // parameter.
                    if (baseModel!!.data.isSign) {
                        findViewById<RelativeLayout>(R.id.rl_child).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.mDepartMentRecyclerView).visibility =
                            View.VISIBLE
                        Log.d(TAG, "onSuccess: 2" + titleList[titleListCurrentPosition].isLead)
                        loadStaffData(
                            titleList[titleListCurrentPosition].departmentId.toString(),
                            titleList[titleListCurrentPosition].isLead
                        )
                        isEmpty = false
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_child).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.mDepartMentRecyclerView).visibility = View.GONE
                        isEmpty = true
                    }

                    // The count header is updated only when staff exist; with no staff the whole
                    // list is hidden instead.
                    if (baseModel.data.dtoList != null && baseModel.data.dtoList.size > 0) {
                        findViewById<RecyclerView>(R.id.mStaffRecyclerView).visibility = View.VISIBLE
                        dtoList.addAll(baseModel.data.dtoList)
                        headView.findViewById<TextView>(R.id.tv_number).text =
                            dtoList.size.toString() + "人"
                        adapterStaff.notifyDataSetChanged()
                        staffIsEmpty = false
                    } else {
                        findViewById<RecyclerView>(R.id.mStaffRecyclerView).visibility = View.GONE
                        staffIsEmpty = true
                    }
                    // The no-data view shows only when both the child section and the staff list
                    // are empty. Example: isSign false with three staff shows the list and hides
                    // no-data.
                    if (isEmpty && staffIsEmpty) {
                        findViewById<View>(R.id.include_nodata).visibility = View.VISIBLE
                    } else {
                        findViewById<View>(R.id.include_nodata).visibility = View.GONE
                    }

                    _uiObject.hideLoading()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<OrganizationPositionListDto>?
                ) {
                    ToastUtils.show(msg)
                    _uiObject.hideLoading()
                }
            })
    }

    /**
     * 加载下级部门列表
     */
    @SuppressLint("SetTextI18n")
    private fun loadStaffData(departmentId: String, isLead: Boolean) {
        val param = HashMap<String, Any>()
        // choice 1 with isLead asks for the child departments; the response's depList fills both
        // departmentList and a fresh dataLIst.
        param["departmentId"] = departmentId.toString()
        param["pid"] = UserSession.getInstance().user.pid
        param["choice"] = 1
        param["isLead"] = isLead
        ApiWrapper.getOrganizationPositionList(this, param)
            .subscribe(object : BaseSubscriber<OrganizationPositionListDto>() {
                override fun onSuccess(baseModel: BaseModel<OrganizationPositionListDto>?) {
                    // The loading indicator is left to loadTitleData, which shows and hides it
                    // around the outer request.
                    val childDepartmentData = baseModel!!.data.depList
                    departmentList.clear()
                    dataLIst = arrayListOf()
                    departmentList.addAll(childDepartmentData)
                    departmentAdapter.notifyDataSetChanged()
                    // Each child's departmentId is converted with toInt for SelectOneBean. The
                    // department click later turns it back into a string for its breadcrumb entry.
                    childDepartmentData.forEachIndexed { index, depListBean ->
                        dataLIst.add(
                            SelectOneBean(
                                depListBean.departmentId.toInt(),
                                depListBean.departmentName,
                                depListBean.isLead
                            )
                        )
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<OrganizationPositionListDto>?
                ) {
                    // Failure leaves the previous child departments and dataLIst in place.
                    ToastUtils.show(msg)
                    _uiObject.hideLoading()
                }
            })
    }

    /**
     * Scrolls the breadcrumb by half the gap between two visible children. Example: first 0, last
     * 4, position 1, items 100px wide: child 1's left is 100 and child 3's left is 300, so it
     * scrolls by (100-300)/2 = -100.
     */
    private fun moveToCenter(linearLayoutManager: LinearLayoutManager, position: Int) {
        // 获取第一个可见位置
        val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // 获取最后一个可见位置
        val lastPosition = linearLayoutManager.findLastVisibleItemPosition()
        //获取目标位置view距离父控件左边的距离（rv）
        if (position - firstPosition < 0) {
            // A target left of the first visible item has no child view to measure, so nothing
            // scrolls.
            return
        }
        val left = findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(position - firstPosition).left
        //获取第 lastPosition - position 个子view距离父控件左边的距离（rv）
        val end = findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(lastPosition - position).left
        //让RecyclerView滚动到指定位置
        findViewById<RecyclerView>(R.id.mRecyclerView).smoothScrollBy((left - end) / 2, 0)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current department whenever the activity resumes, including on return from
        // the staff detail screen. The isInitialized check covers a resume before requestData has
        // built the list.
        if (this::titleList.isInitialized && titleList.size > titleListCurrentPosition) {
            loadTitleData(titleList[titleListCurrentPosition].departmentId.toString(), false)
        }
    }

    /**
     * 排序
     */
    private fun updateData() {
        _uiObject.showLoading()
        dragList.clear()
        // A row's index in dtoList becomes its sort value. Example: rows reordered to [uid 5, uid
        // 3] send ("5",dept,0) and ("3",dept,1).
        dtoList.forEachIndexed { index, dtoListBean ->
            dragList.add(
                DragBean(
                    dtoListBean.uid.toLong().toString(),
                    dtoListBean.departmentId.toLong().toString(),
                    index
                )
            )
        }
        val param = HashMap<String, Any>()
        param["list"] = dragList
        ApiWrapper.userOrderByDept(this, param)
            .subscribe(object : BaseSubscriber<NullModel>() {
                override fun onSuccess(baseModel: BaseModel<NullModel>?) {
                    _uiObject.hideLoading()
                    // Only a successful save ends drag mode. On failure the title stays "完成" and
                    // the rows stay draggable, so the user can retry.
                    findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setRightText("调整")
                    stopDrag()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<NullModel>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.show(msg)
                }
            })
    }
}
