/*
 * Shows the floors of one residential unit in a left list and, in a right pane, the rooms of the
 * selected floor. Users with the edit permission can add, rename, reorder and delete floors, and
 * add, rename and remove rooms. The right pane holds either a read-only room list or an editable
 * form; isSave picks which, and initRightView rebuilds it whenever the mode or the floor list
 * changes. Both room adapters are built over the same familyList, which loadRoomData refills in
 * place, and the floor adapter shares floorList, which showSuccessPage refills. Most server
 * successes end in loadData or loadRoomData, so the screen follows the server after each change.
 */
package uni.UNIA9C3C07.activity.residence

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.pojo.NullModel
import com.pojo.residence.LayerOneBean
import com.pojo.residence.ResidenceBean
import com.pojo.residence.UnitInfoBean
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import app.session.UserSession
import app.settings.AppSettingsKt.getAppSetting
import app.dialog2.SkipDialog
import app.dialog2.TwoButtonDialog
import app.util2.ClickThrottle
import app.util2.ToastUtils

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.residence.ResidenceFamilyRecyclerAdapter
import uni.UNIA9C3C07.adapter.residence.ResidenceRoomRecyclerAdapter
import uni.UNIA9C3C07.adapter.residence.ResidenceUnitDetailFloorRecyclerAdapter
import uni.UNIA9C3C07.ui.view.MediumBoldEditText

/**
 * 单元详情编辑页面
 */
class ResidenceAuditUnitInfoActivity : BaseActivity(), View.OnClickListener,
        OnItemDragListener {
    /**
     * Floors of the unit as returned by the server, with nullable entries dereferenced with !!
     * throughout. The floor adapter is built over this same list object, so after initData it is
     * only cleared and refilled, never reassigned.
     */
    private lateinit var floorList: MutableList<UnitInfoBean.LayersBean?>
    /**
     * Rooms of the selected floor. Both the read-only and the editable room adapters are
     * constructed over this list, so loads, additions and removals mutate it in place and then
     * notify whichever adapter is current.
     */
    private lateinit var familyList: MutableList<LayerOneBean.RoomsBean>

    /**
     * Container for the editable room form, attached to fl_right while isSave is true; inflateInfo
     * is the read-only counterpart. Both are inflated once in initView and swapped in and out of
     * fl_right.
     */
    private lateinit var inflate: View
    /**
     * Filled from the unit record in showSuccessPage and sent with the add, update and drag
     * requests; they stay empty until the first floor list arrives.
     */
    private var houseId: String = ""
    private var floorId: String = ""
    private var unitId: String = ""

    /**
     * Index in floorList of the selected floor. -1 means nothing has been chosen yet, which makes
     * showSuccessPage select the last floor; saves, deletes, adds and drags move it afterwards.
     */
    private var currentPosition = -1
    /**
     * Unit id read from the intent in initData; loadData reads the same extra again directly.
     */
    var intentId = ""

    private lateinit var residenceFamilyRecyclerAdapter: ResidenceFamilyRecyclerAdapter
    private lateinit var mRecyclerViewRoom: RecyclerView
    private lateinit var mRecyclerViewAudit: RecyclerView
    private lateinit var adapter: ResidenceUnitDetailFloorRecyclerAdapter
    private lateinit var inflateInfo: View
    private lateinit var residenceAdapter: ResidenceRoomRecyclerAdapter
    private lateinit var tv_layerName: TextView
    private lateinit var rl_layer: RelativeLayout
    private lateinit var ll_add_floor_foot: LinearLayout
    private lateinit var ll_bg: LinearLayout
    private lateinit var et_layerName: MediumBoldEditText
    private var floorName: String = ""
    private var unitName: String = ""
    /**
     * True while the editable form is open, with the save button then reading 保存信息. It decides
     * which right-pane view is attached, whether onResume refetches, and whether switching floors
     * or going back asks for confirmation first.
     */
    private var isSave = false
    private var layerName: String? = ""
    /**
     * Id of the floor that was selected when a drag began, used after a successful drag to find
     * that floor's new index so the selection follows it.
     */
    private var currentPositionID: String = ""
    /**
     * Adapter position at which the current drag started, sent to the server as layerSortBefore.
     */
    private var dragPosition = 0
    /**
     * loadAddData clears this flag first, and every failed or rejected save clears it too, so a
     * later ordinary save never goes on to add a floor.
     */
    private var isAddFloor = false//是否处于新增楼层流程：true：楼层信息保存成功后继续新增楼层
    private var isDrag = false//是否具备拖动权限，true：可以拖动，false：不可拖动

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_residence_audit_unit_info)
        // initView must run first because it sets isDrag, which initData reads to enable dragging.
        // initListener must follow initData because it only attaches the floor click handler once
        // adapter exists.
        initView()
        initData()
        initListener()
    }


    /**
     * Hides the edit controls, inflates both right-pane containers and attaches one of them. It
     * then shows the edit controls and allows dragging only if the logged-in user's permission
     * list contains the code 1000101.
     */
    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_btn).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_add_floor).visibility = View.GONE
        inflate = LayoutInflater.from(this).inflate(R.layout.layout_audit_family_edit, null, false)
        inflateInfo = LayoutInflater.from(this).inflate(R.layout.layout_family_info, null, false)
        // Both layouts expose a RecyclerView with the same id, so each lookup is scoped to its own
        // inflated root rather than the activity.
        mRecyclerViewRoom = inflateInfo.findViewById(R.id.mRecyclerViewFamily)
        mRecyclerViewAudit = inflate.findViewById(R.id.mRecyclerViewFamily)
        // isSave is still false on a fresh start, so the read-only container is the one attached
        // here.
        if (isSave) {
            findViewById<FrameLayout>(R.id.fl_right).addView(inflate)
        } else {
            findViewById<FrameLayout>(R.id.fl_right).addView(inflateInfo)
        }
        if (UserSession.global().isLoggedIn) {
            val permission = UserSession.global().userModel.permission
            // A non-empty list without the code, or a user who is not logged in, keeps the
            // controls hidden from the first two lines and isDrag false; the else branch only
            // repeats that for a null or empty list.
            if (permission != null && permission.size > 0) {
                for (i in 0 until permission.size) {
                    if ("1000101" == permission[i]) {//物业编辑按钮
                        findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_add_floor).visibility = View.VISIBLE
                        isDrag = true
                    }
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_btn).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_add_floor).visibility = View.GONE
                isDrag = false
            }
        }
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.ll_add_floor).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivMore).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<MediumBoldTextView>(R.id.tv_delete).setOnClickListener(this)
        findViewById<MediumBoldTextView>(R.id.tv_saveData).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.frame_back).setOnClickListener(this)
        if (::adapter.isInitialized) {
            // Clicking the floor that is already selected does nothing. In edit mode the user must
            // confirm, and the confirmed path saves the floor being edited before switching inside
            // loadAuditData. In read mode the selection moves to the clicked floor at once and its
            // rooms are fetched.
            adapter.setOnItemClickListener { adapter, view, position ->
                if (currentPosition == position) {
                    return@setOnItemClickListener
                }
                if (isSave) {
                    val builder = TwoButtonDialog.TwoButtonBuilder(this)
                    builder.setCancelOnTouchOutside(true)
                    builder.setContentText("是否保存楼层信息并切换楼层？")
                    builder.setContentTextSize(16f)
                    builder.setLeftTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.tencent.live.R.color.color_0279FF
                        )
                    )
                    builder.setRightTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.tencent.live.R.color.color_ff3030
                        )
                    )
                    builder.setListener(object : TwoButtonDialog.TwoButtonListener {
                        override fun onLeftClick(dialog: Dialog?) {
                            dialog!!.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog?) {
                            dialog!!.dismiss()
                            // Passing the clicked position makes loadAuditData select that floor
                            // after the save succeeds; the floor that gets saved is still the one
                            // at currentPosition.
                            loadAuditData(position)
                        }
                    })
                    builder.create().show()
                } else {
                    // The loop that follows clears every other flag, so exactly one floor is
                    // marked selected before the list is redrawn.
                    currentPosition = position
                    (floorList[currentPosition])!!.isSelect = true
                    for (i in 0 until floorList.size) {
                        if (i != position) {
                            (floorList[i])!!.isSelect = false
                        }
                    }
                    adapter.notifyDataSetChanged()

                    loadRoomData((floorList[position])!!.id.toString())
                }
            }
        }
    }

    /**
     * Removes a room locally only; the change reaches the server with the rest of the floor on the
     * next save. The footer background switches to the empty style when the last room goes.
     */
    private fun loadDeleteRoomData(position: Int) {
        familyList.removeAt(position)
        residenceFamilyRecyclerAdapter.notifyDataSetChanged()
        if (familyList.size > 0) {
            ll_bg.setBackgroundResource(R.drawable.shape_layer_filled)
        } else {
            ll_bg.setBackgroundResource(R.drawable.shape_layer_empty)

        }
    }

    /**
     * 添加户室
     */
    private fun loadAddRoomData() {
        // Appends a blank room locally; loadAuditData later gives it a code and, if it is still
        // unnamed, a default name. The current header text is passed to the adapter as the layer
        // name before the list is reset on it.
        val roomsBean = LayerOneBean.RoomsBean()
        familyList.add(roomsBean)
        layerName = et_layerName.text.toString()
        residenceFamilyRecyclerAdapter.setLayerName(layerName)
        residenceFamilyRecyclerAdapter.setNewData(familyList)
        if (familyList.size > 0) {
            ll_bg.setBackgroundResource(R.drawable.shape_layer_filled)
        } else {
            ll_bg.setBackgroundResource(R.drawable.shape_layer_empty)
        }
    }

    private fun initData() {
        // Each extra is dereferenced with !!, so starting this screen without id, floorName or
        // unitName throws.
        intentId = intent.getStringExtra("id")!!
        floorName = intent.getStringExtra("floorName")!!
        unitName = intent.getStringExtra("unitName")!!
        findViewById<MediumBoldTextView>(R.id.tv_floor_name).text = floorName
        findViewById<MediumBoldTextView>(R.id.tv_unit_name).text = unitName
        floorList = arrayListOf()
        familyList = arrayListOf()
        findViewById<RecyclerView>(R.id.mRecyclerViewFloor).layoutManager =
            LinearLayoutManager(this)
        // The floor adapter is given floorList itself, so the later clear and addAll calls on
        // floorList are what it shows after notifyDataSetChanged.
        adapter = ResidenceUnitDetailFloorRecyclerAdapter(
            R.layout.layout_residence_floor_item,
            floorList
        )
        findViewById<RecyclerView>(R.id.mRecyclerViewFloor).adapter = adapter
        // Dragging is wired only when initView found the edit permission; rl_child is the drag
        // handle, and this activity receives the drag callbacks.
        if (isDrag) {
            findViewById<RecyclerView>(R.id.mRecyclerViewFloor).setHasFixedSize(true)
            val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(adapter)
            val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
            itemTouchHelper.attachToRecyclerView(findViewById(R.id.mRecyclerViewFloor))
            adapter.enableDragItem(itemTouchHelper, R.id.rl_child, true)
            adapter.setOnItemDragListener(this)
        }


        // isSave is false at this point, so the read-only room pane is built; the floor and room
        // data arrive later through onResume's loadData.
        initRightView(isSave)
    }

    /**
     * Installs the callback through which the editable adapter reports room-name edits. The new
     * text is written into familyList so the next save sends it, and the edited field's width mode
     * is set to 1f for text or 0f for empty.
     */
    private fun isEdit() {
        residenceFamilyRecyclerAdapter.setEditAuditCallBack { content, position ->
            familyList[position].roomName = content
            Log.d("=====", "$content,$position,Size-${familyList.size}")
            // The view is looked up at position + 1 because the floor-name header occupies the
            // first adapter slot. The lookup can return null, so it is checked before the cast.
            if (residenceFamilyRecyclerAdapter.getViewByPosition(
                    mRecyclerViewAudit,
                    position + 1,
                    R.id.et_familyName
                ) != null
            ) {
                val viewByPosition = residenceFamilyRecyclerAdapter.getViewByPosition(
                    mRecyclerViewAudit,
                    position + 1,
                    R.id.et_familyName
                )
                val et_familyName = viewByPosition as MediumBoldEditText
                if (!TextUtils.isEmpty(content)) {
                    et_familyName.setEditTextWidth(1f)
                } else {
                    et_familyName.setEditTextWidth(0f)
                }
            }
        }
    }


    private fun reload() {
        // Opens the SkipDialog with a title, an icon and a size value; the ivMore button reaches
        // it only through the click throttle.
        val skipDialog = SkipDialog(mContext, R.style.ActionSheetDialogStyle)
        skipDialog.setDialogData("住宅收录", R.mipmap.residence_icon, 16)
        skipDialog.show()
    }

    /**
     * Dispatches the toolbar and action clicks. Adding a floor and the save button behave
     * differently depending on isSave.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivClose -> {
                HomeActivity.start(this)
            }
            R.id.ivMore -> {
                // ClickThrottle drops rapid repeat taps, so only one dialog opens.
                if (ClickThrottle.isFastClick()) {
                    return
                }
                reload()
            }
            R.id.frame_back -> {
                goBack()
            }

            R.id.ll_add_floor -> {//添加楼层
                // The flag is set once the save is confirmed. A later successful save in
                // loadAuditData then chains into loadAddData to create the new floor.
                if (isSave) {
                    //如果编辑楼层信息为true
                    val builder = TwoButtonDialog.TwoButtonBuilder(this)
                    builder.setCancelOnTouchOutside(true)
                    builder.setContentText("是否保存楼层信息并新增楼层？")
                    builder.setContentTextSize(16f)
                    builder.setLeftTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.tencent.live.R.color.color_0279FF
                        )
                    )
                    builder.setRightTextColor(
                        ContextCompat.getColor(
                            mContext,
                            com.tencent.live.R.color.color_ff3030
                        )
                    )
                    builder.setListener(object : TwoButtonDialog.TwoButtonListener {
                        override fun onLeftClick(dialog: Dialog?) {
                            dialog!!.dismiss()
                        }

                        override fun onRightClick(dialog: Dialog?) {
                            dialog!!.dismiss()
                            isAddFloor = true
                            loadAuditData(currentPosition)
                        }
                    })
                    builder.create().show()
                } else {
                    // In read mode a new floor is requested immediately, capped at 500 floors. At
                    // the cap isAddFloor is also cleared, so no pending chain survives.
                    if (floorList.size < 500) {
                        loadAddData()
                    } else {
                        isAddFloor = false
                        ToastUtils.showToast("楼层最多只可新增500层")
                    }
                }


            }
            R.id.tv_delete -> {//删除楼层信息
                // With no floors there is nothing at currentPosition to delete.
                if (floorList.size == 0) {
                    return
                }
                val builder = TwoButtonDialog.TwoButtonBuilder(this)
                builder.setCancelOnTouchOutside(true)
                builder.setContentText("是否确认删除此楼层所有信息及户室，确认删除之后数据将无法找回")
                builder.setContentTextSize(16f)
                builder.setLeftTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.tencent.live.R.color.color_0279FF
                    )
                )
                builder.setRightTextColor(
                    ContextCompat.getColor(
                        mContext,
                        com.tencent.live.R.color.color_ff3030
                    )
                )
                builder.setListener(object : TwoButtonDialog.TwoButtonListener {
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog!!.dismiss()
                    }

                    override fun onRightClick(dialog: Dialog?) {
                        // Deletes the floor at currentPosition, which is the highlighted floor.
                        loadDeleteData()
                        dialog!!.dismiss()

                    }
                })
                builder.create().show()
            }
            R.id.tv_saveData -> {//保存楼层信息
                // The same button saves when the form is open and opens the form otherwise.
                // Opening swaps fl_right to the editable container, takes the layer name from the
                // selected floor for the new adapter and rebuilds the pane; nothing is sent until
                // the second tap.
                if (isSave) {
                    loadAuditData(currentPosition)
                } else {
                    isSave = true
                    findViewById<FrameLayout>(R.id.fl_right).removeAllViews()
                    findViewById<FrameLayout>(R.id.fl_right).addView(inflate)
                    layerName = floorList[currentPosition]!!.layerName
                    findViewById<MediumBoldTextView>(R.id.tv_saveData).text = "保存信息"
                    initRightView(isSave)
                }
            }

            else -> {}
        }
    }

    private fun goBack() {
        // Finishes immediately in read mode. With the form open, the user must first confirm that
        // unsaved edits will be lost.
        if (isSave) {
            val builder = TwoButtonDialog.TwoButtonBuilder(this)
            builder.setCancelOnTouchOutside(true)
            builder.setContentText("当前单元楼层户室号编辑信息尚未保存，确认后信息将不做保存，是否确认返回?")
            builder.setContentTextSize(16f)
            builder.setLeftTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.tencent.live.R.color.color_0279FF
                )
            )
            builder.setRightTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.tencent.live.R.color.color_ff3030
                )
            )
            builder.setListener(object : TwoButtonDialog.TwoButtonListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog!!.dismiss()
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog!!.dismiss()
                    finish()
                }
            })
            builder.create().show()
        } else {
            finish()
        }
    }

    /**
     * 新增楼层
     */
    private fun loadAddData() {
        // Clears isAddFloor first, so a pending add chain runs at most once. On success the
        // activity enters edit mode with currentPosition 0 and reloads the floors, so
        // showSuccessPage opens the editable form for the first floor of the refreshed list. The
        // loading dialog stays open on success and is closed by loadRoomData at the end of that
        // chain.
        isAddFloor = false
        if (!_uiObject.isShowing) {
            _uiObject.show()
        }
        val params = HashMap<String, Any>()
        params["floorId"] = floorId
        params["unitId"] = unitId
        params["houseId"] = houseId
        params["hallName"] = getAppSetting()
        params["pid"] = UserSession.global().userModel.pid.toString()
        ApiWrapper.addLayer(
            this,
            params
        )
            .subscribe(object : BaseSubscriber<ResidenceBean?>() {
                override fun onSuccess(baseModel: BaseModel<ResidenceBean?>?) {
                    if (isDrag) {
                        findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
                    }
                    findViewById<FrameLayout>(R.id.fl_right).visibility = View.VISIBLE
                    currentPosition = 0
                    isSave = true
                    findViewById<MediumBoldTextView>(R.id.tv_saveData).text = "保存信息"
                    loadData()


                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<ResidenceBean?>?
                ) {
                    _uiObject.dismiss()
                    ToastUtils.showToast(msg)

                }
            })


    }

    /**
     * 保存户室信息
     */
    private fun loadAuditData(position: Int) {
        // Saves the floor at currentPosition with the name in the header field and the whole
        // familyList. position is the floor to select afterwards, which differs from
        // currentPosition when the save was triggered by clicking another floor.
        val uniFamilyName = et_layerName.text!!.trim().toString()
        if (TextUtils.isEmpty(uniFamilyName)) {
            ToastUtils.showToast("请填写楼层名称")
            // The save did not start, so a pending add-floor must not chain into a later save.
            isAddFloor = false
            return
        }
        val size = familyList.size
        // Every room is renumbered by list order before sending, and each unnamed room gets the
        // floor name plus a two-digit index. For floor name 3F with rooms 1 and 2 left blank, they
        // become 3F01 and 3F02; room 10 would get 3F10.
        for (j in 0 until size) {
            familyList[j].roomCode = "户室${j + 1}"
            val roomName = familyList[j].roomName
            if (TextUtils.isEmpty(roomName)) {
                familyList[j].roomName =
                    "${uniFamilyName}${String.format("%02d", j + 1)}"
            }
        }
        _uiObject.show()
        val params = HashMap<String, Any>()
        params["floorId"] = floorId
        params["houseId"] = houseId
        params["unitId"] = unitId
        // layerId comes from currentPosition, not position, so the request always targets the
        // floor that was being edited.
        params["layerId"] = floorList[currentPosition]!!.id.toString()
        params["layerName"] = uniFamilyName
        params["hallName"] = getAppSetting()
        params["rooms"] = familyList
        ApiWrapper.updateLayer(
            this,
            params
        )
            .subscribe(object : BaseSubscriber<NullModel?>() {
                override fun onSuccess(baseModel: BaseModel<NullModel?>?) {
                    _uiObject.dismiss()
                    ToastUtils.showToast("单元户室信息保存成功")
                    // A confirmed add-floor request continues into loadAddData unless the unit
                    // already has 500 floors. In that case the save finishes like an ordinary one,
                    // and the limit is reported at the end.
                    if (isAddFloor) {
                        if (floorList.size < 500) {
                            //添加楼层
                            loadAddData()
                        } else {
                            findViewById<MediumBoldTextView>(R.id.tv_saveData).text = "编辑信息"
                            findViewById<FrameLayout>(R.id.fl_right).removeAllViews()
                            findViewById<FrameLayout>(R.id.fl_right).addView(inflateInfo)
                            isSave = false
                            initRightView(isSave)
                            // The label prefix 楼层名称： is five characters long, so the bold span
                            // from index 5 covers exactly the floor name.
                            val layersBean = "楼层名称：$uniFamilyName"
                            val spannableString = SpannableString(layersBean)
                            spannableString.setSpan(
                                StyleSpan(Typeface.BOLD),
                                5,
                                layersBean.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            tv_layerName.text = spannableString
                            (floorList[currentPosition])!!.layerName = uniFamilyName
                            adapter.notifyDataSetChanged()

                            currentPosition = position
                            (floorList[currentPosition])!!.isSelect = true
                            for (i in 0 until floorList.size) {
                                if (i != position) {
                                    (floorList[i])!!.isSelect = false
                                }
                            }
                            loadRoomData((floorList[position])!!.id.toString())
                            isAddFloor = false
                            ToastUtils.showToast("楼层最多只可新增500层")
                        }
                    } else {
                        // Ordinary save: return to read mode, show the saved name in the read-only
                        // header and on the cached floor row, then move the selection to position
                        // and fetch that floor's rooms.
                        findViewById<MediumBoldTextView>(R.id.tv_saveData).text = "编辑信息"
                        findViewById<FrameLayout>(R.id.fl_right).removeAllViews()
                        findViewById<FrameLayout>(R.id.fl_right).addView(inflateInfo)
                        isSave = false
                        initRightView(isSave)
                        val layersBean = "楼层名称：$uniFamilyName"
                        val spannableString = SpannableString(layersBean)
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            5,
                            layersBean.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tv_layerName.text = spannableString
                        (floorList[currentPosition])!!.layerName = uniFamilyName
                        adapter.notifyDataSetChanged()

                        currentPosition = position
                        (floorList[currentPosition])!!.isSelect = true
                        for (i in 0 until floorList.size) {
                            if (i != position) {
                                (floorList[i])!!.isSelect = false
                            }
                        }
                        loadRoomData((floorList[position])!!.id.toString())
                    }

                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<NullModel?>?
                ) {
                    _uiObject.dismiss()
                    // A failed save leaves the form open with its edits and cancels any pending
                    // add-floor chain.
                    isAddFloor = false
                    ToastUtils.showToast(msg)

                }
            })


    }

    /**
     * 拖动结束，保存
     */
    private fun loadDragData(layerSortAfter: Int, layerSortBefore: Int) {

        // layerSortAfter is the drop position and layerSortBefore the start position. The id is
        // read at the drop position, which relies on floorList, the list the floor adapter was
        // built on, already holding the moved order when the drag ends.
        val params = HashMap<String, Any>()
        params["unitId"] = unitId
        params["layerId"] = floorList[layerSortAfter]!!.id.toString()
        params["layerSortAfter"] = layerSortAfter
        params["layerSortBefore"] = layerSortBefore
        params["houseId"] = houseId
        params["hallName"] = getAppSetting()
        params["pid"] = UserSession.global().userModel.pid.toString()
        params["floorId"] = floorId
        ApiWrapper.dragLayer(
            this,
            params
        )
            .subscribe(object : BaseSubscriber<NullModel?>() {
                override fun onSuccess(baseModel: BaseModel<NullModel?>?) {
                    // After the server accepts the move, the previously selected floor is found by
                    // its remembered id so currentPosition follows it. For example, if index 2 was
                    // selected and index 0 was dragged to index 3, the selected floor is now at
                    // index 1.
                    for (i in 0 until floorList.size) {
                        if (currentPositionID == floorList[i]!!.id.toString()) {
                            currentPosition = i
                        }
                    }
                    loadData()
                    ToastUtils.showToast("编辑成功")
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<NullModel?>?
                ) {
                    // On failure the list is refetched, so the local order goes back to the
                    // server's.
                    ToastUtils.showToast("请重试")
                    loadData()
                }
            })


    }

    /**
     * 删除楼层信息
     */
    private fun loadDeleteData() {
        // Deletes the floor at currentPosition on the server, then removes it locally and selects
        // the floor before it. Deleting index 3 selects index 2; deleting index 0 stays at 0,
        // which is the floor that followed it.
        _uiObject.show()
        val params = HashMap<String, Any>()
        params["layerId"] = floorList[currentPosition]!!.id.toString()
        params["pid"] = UserSession.global().userModel.pid.toString()
        params["hallName"] = getAppSetting()
        ApiWrapper.deleteLayer(
            this,
            params
        )
            .subscribe(object : BaseSubscriber<NullModel?>() {
                override fun onSuccess(baseModel: BaseModel<NullModel?>?) {
                    // isSave is cleared first, so the pane rebuilt below is the read-only one, and
                    // the save button text is reset to match.
                    isSave = false
                    _uiObject.dismiss()
                    floorList.removeAt(currentPosition)
                    currentPosition -= 1
                    if (currentPosition < 0) {
                        currentPosition = 0
                    }
                    if (floorList.size > 0) {
                        floorList[currentPosition]!!.isSelect = true
                        for (i in floorList.size - 1 downTo 0) {
                            if (i != currentPosition) {
                                (floorList[i])!!.isSelect = false
                            }

                        }

                        findViewById<MediumBoldTextView>(R.id.tv_saveData).text = "编辑信息"
                        findViewById<FrameLayout>(R.id.fl_right).removeAllViews()
                        if (isSave) {
                            findViewById<FrameLayout>(R.id.fl_right).addView(inflate)
                        } else {
                            findViewById<FrameLayout>(R.id.fl_right).addView(inflateInfo)
                        }
                        initRightView(isSave)
                        loadRoomData((floorList[currentPosition])!!.id.toString())
                    } else {
                        findViewById<LinearLayout>(R.id.ll_btn).visibility = View.GONE
                        familyList.clear()
                        findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.fl_right).visibility = View.GONE
                        if (::residenceFamilyRecyclerAdapter.isInitialized) {
                            residenceFamilyRecyclerAdapter.notifyDataSetChanged()
                            if (familyList.size > 0) {
                                ll_bg.setBackgroundResource(R.drawable.shape_layer_filled)
                            } else {
                                ll_bg.setBackgroundResource(R.drawable.shape_layer_empty)
                            }
                        }
                        if (::residenceAdapter.isInitialized) {
                            residenceAdapter.notifyDataSetChanged()
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<NullModel?>?
                ) {
                    _uiObject.dismiss()
                    ToastUtils.showToast(msg)


                }
            })

    }


    /**
     * 查询楼层的户室信息
     */
    private fun loadRoomData(layerId: String) {
        // Fetches one floor's rooms and header, replaces familyList in place and refreshes
        // whichever pane isSave selects. It also closes the loading dialog opened by earlier steps
        // of a chain.
        if (!_uiObject.isShowing) {
            _uiObject.show()
        }
        val params = HashMap<String, Any>()
        params["layerId"] = layerId
        val pid = UserSession.global().userModel.pid
        params["pid"] = pid
        params["hallName"] = getAppSetting()
        ApiWrapper.selectLayerOne(
            this,
            params
        )
            .subscribe(object : BaseSubscriber<LayerOneBean>() {
                override fun onSuccess(baseModel: BaseModel<LayerOneBean>?) {
                    _uiObject.dismiss()
                    familyList.clear()
                    // Clearing and then adding keeps the same list object that both room adapters
                    // were built over.
                    familyList.addAll(baseModel!!.data.rooms)

                    if (isSave) {
                        // In edit mode the header field gets the server's floor name, while the
                        // adapter gets the layerName captured when the form was opened.
                        et_layerName.setText(baseModel!!.data.layer!!.layerName)
                        residenceFamilyRecyclerAdapter.setLayerName(layerName)
                        residenceFamilyRecyclerAdapter.notifyDataSetChanged()
                        if (familyList.size > 0) {
                            ll_bg.setBackgroundResource(R.drawable.shape_layer_filled)
                        } else {
                            ll_bg.setBackgroundResource(R.drawable.shape_layer_empty)
                        }
                    } else {
                        val layersBean = "楼层名称：${baseModel!!.data.layer!!.layerName}"
                        val spannableString = SpannableString(layersBean)
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            5,
                            layersBean.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tv_layerName.text = spannableString
                        residenceAdapter.notifyDataSetChanged()
                    }


                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<LayerOneBean>?
                ) {
                    _uiObject.dismiss()
                    ToastUtils.showToast(msg)

                }
            })
    }

    /**
     * This runs on first start too, after onCreate, and again every time the page returns to the
     * foreground, so the floor list is refetched unless unsaved edits are open.
     */
    override fun onResume() {
        super.onResume()
        if (!isSave) {
            loadData()
        }
    }

    /**
     * 根据单元查找楼层信息
     */
    private fun loadData() {
        // Refetches every floor of the unit named by the id extra and hands the result to
        // showSuccessPage. The loading dialog stays open because that path goes on to
        // loadRoomData, which closes it.
        if (!_uiObject.isShowing) {
            _uiObject.show()
        }
        val params = HashMap<String, Any>()
        params["pid"] = UserSession.global().userModel.pid.toString()
        params["unitId"] = intent.getStringExtra("id")!!
        params["hallName"] = getAppSetting()
        ApiWrapper.selectLayerAll(
            this,
            params
        )
            .subscribe(object : BaseSubscriber<UnitInfoBean?>() {
                override fun onSuccess(baseModel: BaseModel<UnitInfoBean?>?) {
                    showSuccessPage(baseModel!!.data)
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<UnitInfoBean?>?
                ) {
                    _uiObject.dismiss()
                    ToastUtils.showToast(msg)

                }
            })

    }


    private fun showSuccessPage(data: UnitInfoBean?) {
        // Stores the unit's house, unit and floor ids for later requests and replaces floorList.
        // On the first load it selects the last floor: with 5 floors, currentPosition becomes 4.
        houseId = data!!.unitResp.houseId.toString()
        unitId = data!!.unitResp.id.toString()
        floorId = data!!.unitResp.floorId.toString()
        floorList.clear()
        floorList.addAll(data!!.layers)
        if (-1 == currentPosition) {
            currentPosition = floorList.size - 1
        }
        if (floorList.size > 0) {

            if (isDrag) {
                findViewById<LinearLayout>(R.id.ll_btn).visibility = View.VISIBLE
            }
            findViewById<FrameLayout>(R.id.fl_right).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.GONE
            // Marks the selected floor, scrolls to it, tears down and rebuilds the right pane for
            // the current mode, then fetches that floor's rooms.
            floorList[currentPosition]!!.setSelect(true)
            adapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.mRecyclerViewFloor).scrollToPosition(currentPosition)
            findViewById<FrameLayout>(R.id.fl_right).removeAllViews()
            if (isSave) {
                findViewById<FrameLayout>(R.id.fl_right).addView(inflate)
            } else {
                findViewById<FrameLayout>(R.id.fl_right).addView(inflateInfo)
            }
            initRightView(isSave)
            loadRoomData((floorList[currentPosition])!!.id.toString())
        } else {
            findViewById<LinearLayout>(R.id.ll_btn).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_right).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_nodata).visibility = View.VISIBLE

        }

    }

    /**
     * Remembers where the drag began and which floor is selected; the selected floor may differ
     * from the one being dragged.
     */
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        dragPosition = pos
        currentPositionID = floorList[currentPosition]!!.id.toString()
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        // Sends the move to the server with the drop position first and the start position second.
        loadDragData(pos, dragPosition)
    }

    /**
     * Builds a new adapter for the right pane over the shared familyList on each call. The edit
     * variant adds a header holding the floor-name field, whose width mode follows whether it has
     * text, plus a footer with the add-room button, capped at 500 rooms; child clicks in it remove
     * a room. The read variant adds a header with the floor-name label and keeps it visible when
     * there are no rooms.
     */
    fun initRightView(save: Boolean) {
        if (save) {
            residenceFamilyRecyclerAdapter =
                ResidenceFamilyRecyclerAdapter(R.layout.layout_residence_family_item, familyList)
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.layout_residence_floor_head, null, false)
            et_layerName = inflate.findViewById(R.id.et_floor_name)
            et_layerName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s!!.trim().toString().isNotEmpty()) {
                        et_layerName.setEditTextWidth(1f)
                    } else {
                        et_layerName.setEditTextWidth(0f)
                    }
                }
            })
            residenceFamilyRecyclerAdapter.addHeaderView(inflate)
            val footView =
                LayoutInflater.from(this).inflate(R.layout.layout_residence_floor_foot, null, false)
            ll_add_floor_foot = footView.findViewById(R.id.ll_add_floor)
            ll_bg = footView.findViewById(R.id.ll_bg)
            // ll_bg is the footer's background. It uses the filled style when the floor already
            // has rooms and the empty style otherwise, and the add-room and remove-room paths keep
            // it in step.
            if (familyList.size > 0) {
                ll_bg.setBackgroundResource(R.drawable.shape_layer_filled)
            } else {
                ll_bg.setBackgroundResource(R.drawable.shape_layer_empty)

            }
            residenceFamilyRecyclerAdapter.addFooterView(footView)

            residenceFamilyRecyclerAdapter.setLayerName(layerName)

            mRecyclerViewAudit.layoutManager = LinearLayoutManager(this)
            mRecyclerViewAudit.adapter = residenceFamilyRecyclerAdapter
            // With a floor selected, the header is prefilled from the cached floor; loadRoomData
            // later overwrites it with the server's name.
            if (-1 != currentPosition) {
                et_layerName.setText(floorList[currentPosition]!!.layerName)
            }

            ll_add_floor_foot.setOnClickListener {
                if (familyList.size < 500) {
                    //添加户室
                    loadAddRoomData()
                } else {
                    ToastUtils.showToast("户室最多只可新增500户")
                }
            }
            residenceFamilyRecyclerAdapter.setOnItemChildClickListener { adapter, view, position ->
                loadDeleteRoomData(position)
            }
            isEdit()
        } else {
            residenceAdapter =
                ResidenceRoomRecyclerAdapter(R.layout.layout_residence_room_item, familyList)
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.layout_residence_room_head, null, false)
            tv_layerName = inflate.findViewById(R.id.tv_layerName)
            rl_layer = inflate.findViewById(R.id.rl_layer)
            residenceAdapter.addHeaderView(inflate)
            residenceAdapter.setHeaderAndEmpty(true)
            mRecyclerViewRoom.layoutManager = LinearLayoutManager(this)
            mRecyclerViewRoom.adapter = residenceAdapter

        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed and routed through goBack, so unsaved edits get the same
        // confirmation as the on-screen back arrow.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }
}
