/*
 * Shows a floor's units as a paged list under a header with the floor name, unit and household
 * counts and remark. A user with permission can add, rename and delete units and edit the remark.
 * onCreate builds the header and adapter in initView, then wires the clicks in initListener, which
 * needs that adapter to exist. Every onResume, pull-to-refresh and load-more goes through
 * loadData, and showSuccessPage writes the result into the header, the shared list and the offset,
 * houseId, remark and totalSize fields. Rename, delete and remark calls patch that same state on
 * success, while add opens the new unit's screen and relies on the next onResume to refresh.
 */
package uni.UNIA9C3C07.activity.residence

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog2.EditNameDialog
import app.dialog2.EditTextDialog
import app.dialog2.InputDialog
import app.dialog2.SkipDialog
import app.dialog2.ThreeButtonDialog
import app.dialog2.TwoButtonDialog
import app.session.UserSession
import app.settings.AppSettingsKt.getAppSetting
import app.util2.ClickThrottle
import app.util2.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pojo.NullModel
import com.pojo.residence.FloorInfoBean
import com.pojo.residence.ResidenceBean
import com.za.lib.ui.kit.BaseActivity
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import kotlinx.android.synthetic.main.activity_residence_unit.*
import lib.common.ui.core.listener.TitleBarActionListener
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.residence.ResidenceUnitRecyclerAdapter

/**
 * Handles its own ivClose, ll_add and ivMore views through onClick, while list rows and their more
 * buttons use the adapter's listeners instead.
 */
class ResidenceUnitActivity : BaseActivity(), View.OnClickListener {
    /**
     * Start index of the next page request. It is reset to 0 on resume, set to the adapter's row
     * count after each non-final page, and lowered by one per delete so the next page does not
     * skip a row.
     */
    private var offset: Int = 0
    private var pageSize: Int = 20
    /**
     * Taken from the floor data of the latest successful load. The add and rename requests send
     * it, so they rely on a load having finished first.
     */
    private var houseId = ""
    /**
     * Server total from the latest load, decremented on each delete and checked against 500 before
     * the add dialog opens. It stays 0 until the first load returns, so the cap cannot block
     * before then.
     */
    var totalSize = 0

    private lateinit var adapter: ResidenceUnitRecyclerAdapter
    /**
     * Shared with the adapter and indexed directly by click positions. Loads append to it, rename
     * edits one element in place and delete removes one.
     */
    private lateinit var list: MutableList<FloorInfoBean.UnitsBean>

    private lateinit var tv_unit_name: TextView
    private lateinit var tv_number_unit: TextView
    private lateinit var tv_number_family: TextView
    private lateinit var tv_remark: TextView
    private lateinit var tvRemarkBtn: TextView
    /**
     * Last remark known to be saved, coming from the intent, a load or a successful update. The
     * remark editor starts from it and compares against it on cancel.
     */
    private var remark = "";

    /**
     * initView has to run before initListener, because initListener attaches listeners to the
     * adapter that initView creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_residence_unit)
        initView()
        initListener()
    }

    private fun initListener() {
        this.ivClose.setOnClickListener(this)
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(this)
        // Opens the unit detail screen with the tapped unit's id and name and the floor name
        // currently shown in the header.
        this.adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(
                this@ResidenceUnitActivity,
                ResidenceAuditUnitInfoActivity::class.java
            )
            intent.putExtra("id", list!![position].id.toString())
            intent.putExtra("floorName", tv_unit_name!!.text.toString())
            intent.putExtra("unitName", list!![position].unitName)
            startActivity(intent)
        }
        this.ll_add.setOnClickListener(this)
        // The more button on a row opens a three-choice menu: the first choice asks to confirm
        // deletion, the third opens a rename dialog prefilled with the current unit name.
        this.adapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickThrottle.isFastClick()) {
                // A throttled tap falls through here without opening any dialog.
                when (view.id) {
                    R.id.iv_more -> {
                        val dialog =
                            ThreeButtonDialog(
                                mContext,
                                R.style.CustomDialog
                            )
                        dialog.setOnButtonClickListener(object :
                            ThreeButtonDialog.OnButtonClickListener<String?> {
                            override fun onCancelClick(t: String?) {
                                dialog.dismiss()
                            }

                            override fun onFirstClick(t: String?) {
                                dialog.dismiss()
                                val dialog =
                                    TwoButtonDialog.TwoButtonBuilder(this@ResidenceUnitActivity)
                                dialog.setCancelOnTouchOutside(true)
                                dialog.setContentText("是否确认删除此单元所有信息，删除之后数据将无法找回")
                                dialog.setContentTextSize(16f)
                                dialog.setLeftTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_0279FF
                                    )
                                )
                                dialog.setRightTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_ff3030
                                    )
                                )
                                dialog.setListener(object : TwoButtonDialog.TwoButtonListener {
                                    override fun onLeftClick(dialog: Dialog?) {
                                        dialog!!.dismiss()
                                    }

                                    override fun onRightClick(dialog: Dialog?) {
                                        // Deletion goes through loadDeleteData, which also needs
                                        // position to adjust the header counts and drop the row
                                        // from list.
                                        loadDeleteData(list!![position].id.toString(), position)

                                        dialog!!.dismiss()
                                    }
                                })
                                dialog.create().show()
                            }

                            override fun onThirdClick(t: String?) {
                                dialog.dismiss()
                                val dialog =
                                    EditNameDialog(
                                        mContext,
                                        R.style.CustomDialog,
                                        "重命名单元",
                                        list!![position].unitName
                                    )
                                dialog.setListener(object : EditNameDialog.ConfirmListener<String?> {
                                    override fun onCancel(t: String?) {
                                        dialog.dismiss()
                                    }

                                    // The new name goes out with the row position, and
                                    // loadRefactorData changes that row only after the server
                                    // accepts it.
                                    override fun onConfirm(t: String?) {
                                        loadRefactorData(t.toString(), position)
                                    }
                                })
                                dialog.show()
                            }
                        })
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Becomes true only when the session user's permission list holds the code checked in
     * initView. It shows ll_bg and the remark button and is handed to the adapter.
     */
    private var isPermission = false
    private fun initView() {
        this.titleBar.setCenterText("楼号信息")
        this.titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }
        })
        // Hidden by default, so a null or empty permission list leaves it hidden and only a
        // matching code shows it.
        findViewById<LinearLayout>(R.id.ll_bg).visibility = View.GONE
        val model = UserSession.getInstance().user
        if (model.permission != null && model.permission!!.isNotEmpty()) {
            for (i in 0..model.permission!!.size - 1) {
                // The loop does not stop at the first match, so a repeated code just repeats the
                // same assignments.
                if ("1000101" == model.permission!![i]) {
                    findViewById<LinearLayout>(R.id.ll_bg).visibility = View.VISIBLE
                    isPermission = true
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_bg).visibility = View.GONE
        }
        this.mRecyclerView.setLayoutManager(LinearLayoutManager(this))
        this.list = ArrayList<FloorInfoBean.UnitsBean>()
        // The adapter receives list and isPermission here, so the permission check above has to
        // finish first.
        this.adapter = ResidenceUnitRecyclerAdapter(R.layout.item_residence_unit, list, isPermission)

        // Inflated against mRecyclerView without attaching, then added as the adapter's header
        // further down, so its text views can be filled before any load returns.
        val header =
            layoutInflater.inflate(R.layout.header_residence_unit, mRecyclerView, false)
        this.tv_unit_name = header.findViewById<View>(R.id.tv_unit_name) as TextView
        this.tv_number_unit = header.findViewById<View>(R.id.tv_number_unit) as TextView
        this.tv_number_family = header.findViewById<View>(R.id.tv_number_family) as TextView
        this.tv_remark = header.findViewById<View>(R.id.tv_remark) as TextView
        this.tvRemarkBtn = header.findViewById<View>(R.id.tvRemarkBtn) as TextView
        if (!isPermission) {
            tvRemarkBtn.visibility = View.GONE
        }
        // The header is first filled from the caller's extras and is later overwritten by each
        // successful load.
        tv_unit_name!!.text = intent.getStringExtra("floorName")
        // A missing or empty remarks extra hides the label and leaves remark as an empty string.
        if (!TextUtils.isEmpty(intent.getStringExtra("remarks"))) {
            tv_remark!!.visibility = View.VISIBLE
            tv_remark!!.text = "备注：" + intent.getStringExtra("remarks")
            remark = intent.getStringExtra("remarks").toString()
        } else {
            tv_remark!!.visibility = View.GONE
        }
        tv_number_family!!.text = "户数：" + intent.getStringExtra("roomNum")
        tv_number_unit!!.text = "单元数：" + intent.getStringExtra("unitNum")
        // Opens an editor prefilled with remark. Confirm sends the text through loadRemarkData;
        // cancel closes at once when the text is unchanged and otherwise asks before discarding
        // it.
        this.tvRemarkBtn.setOnClickListener {
            if (!ClickThrottle.isFastClick()) {
                val dialogAudit =
                    EditTextDialog(
                        this@ResidenceUnitActivity,
                        R.style.CustomDialog,
                        remark
                    )
                dialogAudit.setListener(object :
                    EditTextDialog.TextListener<String?> {
                    override fun onCancel(content: String?) {
                        if (content.toString() == remark) {
                            dialogAudit.dismiss()
                        } else {
                            val dialog =
                                TwoButtonDialog.TwoButtonBuilder(this@ResidenceUnitActivity)
                            dialog.setCancelOnTouchOutside(true)
                            dialog.setContentText("取消后新的备注信息将不做保存，是否确认取消关闭弹窗")
                            dialog.setContentTextSize(16f)
                            dialog.setLeftTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_0279FF
                                )
                            )
                            dialog.setRightTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.color_ff3030
                                )
                            )
                            dialog.setListener(object : TwoButtonDialog.TwoButtonListener {
                                override fun onLeftClick(dialog: Dialog?) {
                                    dialog!!.dismiss()
                                }

                                // The right button confirms the discard and closes both the prompt
                                // and the editor beneath it.
                                override fun onRightClick(dialog: Dialog?) {
                                    dialog!!.dismiss()
                                    dialogAudit.dismiss()
                                }
                            })
                            dialog.create().show()
                        }
                    }

                    override fun onConfirm(content: String?) {
                        loadRemarkData(content.toString())
                    }
                })
                dialogAudit.show()
            }
        }
        // The header is added before the adapter is set on the view, so it shows from the first
        // layout.
        adapter!!.addHeaderView(header)
        mRecyclerView.setAdapter(adapter)
        // Each load-more asks for the page starting at offset, which showSuccessPage keeps equal
        // to the number of rows already shown.
        adapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadData(offset)
        }, mRecyclerView)
        this.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.color_0279FF
            )
        )
        // The swipe spinner is turned off at once; progress is shown by the loading overlay that
        // loadData raises, and the list restarts from offset 0.
        this.swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            loadData(0)
        }
    }


    /**
     * Saves the floor's remark. An empty string is sent as is and, on success, hides the remark
     * label.
     */
    private fun loadRemarkData(remarks: String) {
        _uiObject.showLoading()
        val paramsList = HashMap<String, Any?>()
        paramsList["floorId"] = intent.getStringExtra("id")
        paramsList["remarks"] = remarks
        paramsList["hallName"] = getAppSetting()
        val observable = ApiWrapper.updateFloorRemarks(this, paramsList)
        observable.subscribe(object : BaseSubscriber<NullModel?>() {
            override fun onSuccess(t: BaseModel<NullModel?>?) {
                _uiObject.hideLoading()
                //备注更改成功
                if (!TextUtils.isEmpty(remarks)) {
                    tv_remark!!.visibility = View.VISIBLE
                    tv_remark!!.text = "备注：" + remarks
                } else {
                    tv_remark!!.visibility = View.GONE
                }
                // Storing the saved text here makes a later cancel in the editor compare against
                // what the server now holds.
                remark = remarks

                ToastUtils.show("备注信息编辑成功")
            }

            override fun onFailure(
                e: Throwable?,
                errorType: Int,
                msg: String?,
                t: BaseModel<NullModel?>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Handles the close, add and more views registered in initListener.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Close goes to HomeActivity instead of calling finish as the title bar's left button
            // does.
            R.id.ivClose -> HomeActivity.start(this)
            R.id.ll_add -> {
                if (ClickThrottle.isFastClick()) {
                    return
                }
                // Unit cap checked against the server total. For example, with totalSize 500 the
                // toast shows and no dialog opens, while 499 still allows one more.
                if (totalSize < 500) {
                    val dialog = InputDialog(mContext, R.style.CustomDialog, "新增单元")
                    dialog.setOnButtonClickListener(object :
                        InputDialog.OnButtonClickListener<String?> {
                        override fun onCancel(t: String?) {
                            dialog.dismiss()
                        }

                        // The dialog's second value is sent as layerNum and the third as roomNum.
                        override fun onConfirm(name: String?, unitNumber: String?, familyNumber: String?) {
                            loadAddData(name.toString(), unitNumber.toString(), familyNumber.toString())
                        }
                    })
                    dialog.show()
                } else {
                    ToastUtils.show("单元最多只可新增500个")
                }
            }

            R.id.ivMore -> {
                if (ClickThrottle.isFastClick()) {
                    return
                }
                // Only shows a SkipDialog; nothing is fetched here.
                reload()
            }
        }
    }

    /**
     * Fetches one page of the floor's units starting at offset, with pageSize 20. The same offset
     * goes to showSuccessPage, so 0 replaces the rows and any other value appends.
     */
    private fun loadData(offset: Int) {
        _uiObject.showLoading()
        val paramsList = HashMap<String, Any?>()
        paramsList["floorId"] = intent.getStringExtra("id")
        val model = UserSession.getInstance().user
        paramsList["pid"] = model.pid.toString()
        paramsList["offset"] = offset
        paramsList["pageSize"] = this.pageSize
        paramsList["hallName"] = getAppSetting()
        val observable = ApiWrapper.selectRoFloor(this, paramsList)
        observable.subscribe(object : BaseSubscriber<FloorInfoBean?>() {
            override fun onSuccess(t: BaseModel<FloorInfoBean?>?) {
                _uiObject.hideLoading()
                // 成功获取更多数据
                showSuccessPage(offset, t)
                // totalSize comes from the same response, after showSuccessPage has already used
                // its total.
                totalSize = t!!.data!!.total
            }

            override fun onFailure(
                e: Throwable?,
                errorType: Int,
                msg: String?,
                t: BaseModel<FloorInfoBean?>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.show(msg)
                // On failure, list, offset and totalSize stay as they were, and only the adapter
                // is told that the load-more attempt failed.
                adapter!!.loadMoreFail()
            }
        })
    }


    /**
     * page is the request offset, not a page number, and zero means a fresh load. Header texts,
     * houseId and remark are refreshed from floorResp on every page, not just the first.
     */
    private fun showSuccessPage(page: Int, data: BaseModel<FloorInfoBean?>?) {
        val floor = data!!.data!!.floorResp
        houseId = data.data!!.floorResp!!.houseId
        tv_unit_name!!.text = floor!!.floorName
        if (!TextUtils.isEmpty(floor!!.remarks)) {
            tv_remark!!.visibility = View.VISIBLE
            tv_remark!!.text = "备注：" + floor!!.remarks
            remark = floor!!.remarks
        } else {
            tv_remark!!.visibility = View.GONE
        }
        tv_number_family!!.text = "户数：" + data.data!!.roomNum
        tv_number_unit!!.text = "单元数：" + data.data!!.unitNum
        // 如果是加载的第一页数据，先清空旧数据
        if (page == 0) {
            // On offset 0 the adapter's current rows are dropped before the new page is added, so
            // a refresh or resume does not keep the earlier rows.
            adapter!!.data.clear()
            adapter!!.notifyDataSetChanged()
        }
        // The page's units are appended to list, which is then handed back to the adapter as its
        // data.
        list!!.addAll(data.data!!.units)
        // 更新数据
        adapter.setNewData(list)
        // 判断是否是最后一页数据

        if (adapter!!.data.size < data.data!!.total) {
            // With total 45 and pageSize 20: after the first page 20 < 45, so offset becomes 20;
            // after the second it becomes 40; the third brings 45, which is not below 45, so
            // loading is marked as ended.
            adapter!!.loadMoreComplete()
            // 设置新的偏移量
            offset = adapter!!.data.size
        } else {
            adapter!!.loadMoreEnd(true)
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Runs on first display and on every return, such as after the detail screen or after adding a
     * unit, so rows and counts are reloaded from offset 0.
     */
    override fun onResume() {
        super.onResume()
        offset = 0
        loadData(offset)
    }

    /**
     * Creates a unit under this floor and, on success, opens the detail screen for the id the
     * server returns. The list itself refreshes through onResume when the user comes back.
     */
    private fun loadAddData(unitName: String, layerNum: String, roomNum: String) {
        _uiObject.showLoading()
        val paramsList = HashMap<String, Any?>()
        val model = UserSession.getInstance().user
        paramsList["pid"] = model.pid.toString()
        paramsList["floorId"] = intent.getStringExtra("id")
        paramsList["unitName"] = unitName
        paramsList["roomNum"] = roomNum
        paramsList["layerNum"] = layerNum
        paramsList["hallName"] = getAppSetting()
        // Relies on houseId having been set by an earlier successful load.
        paramsList["houseId"] = houseId
        val observable = ApiWrapper.addUnit(this, paramsList)
        observable.subscribe(object : BaseSubscriber<ResidenceBean?>() {
            override fun onSuccess(t: BaseModel<ResidenceBean?>?) {
                _uiObject.hideLoading()
                // 跳转到room页面,并携带单元和标题的参数
                val intent = Intent(
                    this@ResidenceUnitActivity,
                    ResidenceAuditUnitInfoActivity::class.java
                )
                intent.putExtra("id", t!!.data!!.id.toString())
                intent.putExtra("floorName", tv_unit_name!!.text.toString())
                intent.putExtra("unitName", unitName)
                startActivity(intent)
            }

            override fun onFailure(
                e: Throwable?,
                errorType: Int,
                msg: String?,
                t: BaseModel<ResidenceBean?>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Renames the unit at position on the server and then in list. On failure the row keeps its
     * old name.
     */
    private fun loadRefactorData(name: String, position: Int) {
        _uiObject.showLoading()
        val paramsList = HashMap<String, Any?>()
        val model = UserSession.getInstance().user
        paramsList["pid"] = model.pid.toString()
        paramsList["houseId"] = houseId
        paramsList["unitName"] = name
        paramsList["hallName"] = getAppSetting()
        paramsList["unitId"] = list!![position].id.toString()
        val observable = ApiWrapper.reUnit(this, paramsList)
        observable.subscribe(object : BaseSubscriber<NullModel?>() {
            override fun onSuccess(t: BaseModel<NullModel?>?) {
                _uiObject.hideLoading()
                list!![position].unitName = name
                adapter!!.notifyDataSetChanged()
                ToastUtils.show("单元名称修改成功")
            }

            override fun onFailure(
                e: Throwable?,
                errorType: Int,
                msg: String?,
                t: BaseModel<NullModel?>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Deletes a unit by id. On success the header counts, list, offset and totalSize are all
     * adjusted in place without reloading.
     */
    private fun loadDeleteData(unitId: String, position: Int) {
        _uiObject.showLoading()
        val paramsList = HashMap<String, Any?>()
        val model = UserSession.getInstance().user
        paramsList["pid"] = model.pid
        paramsList["unitId"] = unitId
        paramsList["hallName"] = getAppSetting()
        val observable = ApiWrapper.deleteUnit(this, paramsList)
        observable.subscribe(object : BaseSubscriber<NullModel?>() {
            override fun onSuccess(t: BaseModel<NullModel?>?) {
                _uiObject.hideLoading()
                // 删除成功后，对楼号的单元数和户数做出对应改变，然后下方list删除该position对应的数据
                var unit: String = tv_number_unit!!.text.toString()
                // The count is parsed back from the header text by skipping its four-character
                // label; for example, a header showing 6 units becomes 5.
                tv_number_unit!!.text =
                    "单元数：" + ((unit.substring(4).toInt() - 1).toString())
                var family: String = tv_number_family!!.text.toString()
                // The household label is three characters long, and the removed unit's roomNum is
                // subtracted; for example, 120 households minus a unit of 24 gives 96. This reads
                // list[position], so it must run before removeAt.
                tv_number_family!!.text =
                    "户数：" + ((family.substring(3)
                        .toInt() - list!![position]!!.roomNum).toString())
                list!!.removeAt(position)
                // Rows after the deleted one shift down by one on the server. With offset 20 the
                // next page starts at 19, so the row that moved into index 19 is still fetched.
                if (offset > 0) offset--

                adapter!!.notifyDataSetChanged()
                // Keeps the 500-unit check in onClick in step with the server count.
                totalSize--
                ToastUtils.show("该单元信息已删除")
            }

            override fun onFailure(
                e: Throwable?,
                errorType: Int,
                msg: String?,
                t: BaseModel<NullModel?>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * Shows a SkipDialog with a fixed title, icon and size; no data is requested.
     */
    private fun reload() {
        val dialog =
            SkipDialog(mContext, R.style.CustomDialog)
        dialog.setDialogData("住宅收录", R.mipmap.residence_icon, 16)
        dialog.show()
    }
}
