/*
 * Loads a project's equipment list from ApiWrapper and shows it as a selectable list beside a
 * detail panel for the selected item. onCreate runs initView, initListener and
 * requestEquipmentList in that order: the view step builds the adapter over the shared
 * listEquipment, the listener step needs that adapter to exist, and the request fills the list and
 * selects the first entry. Which item is selected is kept twice, in each bean's isChecked flag and
 * in lastClickPosition, and both must change together. setEquipmentInfo fills the panel and stores
 * fileUrl, which the iv_btn click later opens in ShowImageActivity.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pojo.digitalhall.EquipmentListBean
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import cyretec.utils.ImageLoader.ImageLoader

import lib.common.ui.core.listener.TitleBarActionListener

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.digitalhall.SystemBuildingEquipmentTypeAdapter

class SystemBuildingEquipmentList : BaseActivity(), View.OnClickListener {

    /**
     * Created in initView and then used with !! in initListener and in the request callback, so
     * initView must run before either of them.
     */
    private var adapter: SystemBuildingEquipmentTypeAdapter? = null
    /**
     * Starts at 0 to match requestEquipmentList, which checks item 0 after loading; the click
     * handler unchecks the item at this index before checking the new one.
     */
    private var lastClickPosition: Int = 0
    /**
     * The adapter receives this same list instance, so the list is changed in place (clear/addAll,
     * isChecked flags) and then redrawn with notifyDataSetChanged rather than being replaced.
     */
    private val listEquipment: ArrayList<EquipmentListBean> = ArrayList()
    /**
     * Assigned only when the shown item has a deviceFile; onClick passes it to ShowImageActivity.
     */
    private var fileUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView and initListener, because both look up their
        // views with findViewById.
        setContentView(R.layout.activity_system_building_equipment_list)
        initView()
        // Must follow initView: the item click listener is attached through adapter!!, which is
        // still null before initView runs.
        initListener()
        requestEquipmentList()
    }

    private fun initView() {
        val llTitleBar = findViewById<TitleBar2ButtonsView>(R.id.llTitleBar)

        llTitleBar.setCenterText("系统建设设备清单")
        adapter = SystemBuildingEquipmentTypeAdapter(R.layout.item_task_equipment_type, listEquipment)
        adapter!!.setHasStableIds(true)
        val lp = LinearLayoutManager(this)
        val leftRecyclerView = findViewById<RecyclerView>(R.id.leftRecyclerView)
        leftRecyclerView.setLayoutManager(lp)
        findViewById<RecyclerView>(R.id.leftRecyclerView).adapter = adapter
        // With no item animator, the full notifyDataSetChanged redraw after each selection change
        // swaps the checked state without a change animation.
        findViewById<RecyclerView>(R.id.leftRecyclerView).itemAnimator = null
    }

    private fun initListener() {
        // iv_btn is the only view given this click handler, which opens the file preview.
        findViewById<TextView>(R.id.iv_btn).setOnClickListener(this)
        val llTitleBar = findViewById<TitleBar2ButtonsView>(R.id.llTitleBar)
        llTitleBar.setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {}
            override fun onLeftButtonClick() {
                finish()
            }
        })
        // Moves the selection. For example, with item 0 checked, tapping item 3 unchecks item 0,
        // checks item 3, stores 3, redraws the list and fills the panel from item 3. Tapping the
        // already checked item unchecks it and checks it again, so nothing changes.
        adapter!!.setOnItemClickListener { _, _, position ->
            listEquipment[lastClickPosition].isChecked = false
            listEquipment[position].isChecked = true
            this@SystemBuildingEquipmentList.lastClickPosition = position
            adapter!!.notifyDataSetChanged()
            setEquipmentInfo(listEquipment[position])
        }
    }

    /**
     * Each detail row is filled the same way: when the field is null or empty, both its
     * LinearLayout row and its text view are set to GONE. Otherwise both are made VISIBLE and the
     * text is set. A null bean returns at once and leaves the panel as it was.
     */
    private fun setEquipmentInfo(mEquipmentDetailBean: EquipmentListBean?) {
        if (mEquipmentDetailBean == null) return
        // The title is set without a null or empty check, unlike the alias row below, which shows
        // the same deviceAlias value only when it is present.
        findViewById<MediumBoldTextView>(R.id.tvName).text = mEquipmentDetailBean.deviceAlias

        val tvType = findViewById<MediumBoldTextView>(R.id.tvType)
        val llType = findViewById<LinearLayout>(R.id.llType)
        if (mEquipmentDetailBean.deviceTypeName.isNullOrEmpty().not()) {
            llType.visibility = View.VISIBLE
            tvType.visibility = View.VISIBLE
            tvType.text = mEquipmentDetailBean.deviceTypeName
        } else {
            llType.visibility = View.GONE
            tvType.visibility = View.GONE
        }

        val tvModel = findViewById<MediumBoldTextView>(R.id.tvModel)
        val llModel = findViewById<LinearLayout>(R.id.llModel)
        if (mEquipmentDetailBean.model.isNullOrEmpty().not()) {
            llModel.visibility = View.VISIBLE
            tvModel.visibility = View.VISIBLE
            tvModel.text = mEquipmentDetailBean.model
        } else {
            llModel.visibility = View.GONE
            tvModel.visibility = View.GONE
        }

        val tvSupplier = findViewById<MediumBoldTextView>(R.id.tvSupplier)
        val llSupplier = findViewById<LinearLayout>(R.id.llSupplier)
        if (mEquipmentDetailBean.supplierName.isNullOrEmpty().not()) {
            llSupplier.visibility = View.VISIBLE
            tvSupplier.visibility = View.VISIBLE
            tvSupplier.text = mEquipmentDetailBean.supplierName
        } else {
            llSupplier.visibility = View.GONE
            tvSupplier.visibility = View.GONE
        }

        val tvParam = findViewById<MediumBoldTextView>(R.id.tvParam)
        val llParam = findViewById<LinearLayout>(R.id.llParam)
        if (mEquipmentDetailBean.productParameter.isNullOrEmpty().not()) {
            llParam.visibility = View.VISIBLE
            tvParam.visibility = View.VISIBLE
            tvParam.text = mEquipmentDetailBean.productParameter
        } else {
            llParam.visibility = View.GONE
            tvParam.visibility = View.GONE
        }

        val tvAlias = findViewById<MediumBoldTextView>(R.id.tvAlias)
        val llAlias = findViewById<LinearLayout>(R.id.llAlias)
        if (mEquipmentDetailBean.deviceAlias.isNullOrEmpty().not()) {
            llAlias.visibility = View.VISIBLE
            tvAlias.visibility = View.VISIBLE
            tvAlias.text = mEquipmentDetailBean.deviceAlias
        } else {
            llAlias.visibility = View.GONE
            tvAlias.visibility = View.GONE
        }

        val tvIdentification = findViewById<MediumBoldTextView>(R.id.tvIdentification)
        val llIdentification = findViewById<LinearLayout>(R.id.llIdentification)
        if (mEquipmentDetailBean.deviceFlag.isNullOrEmpty().not()) {
            llIdentification.visibility = View.VISIBLE
            tvIdentification.visibility = View.VISIBLE
            tvIdentification.text = mEquipmentDetailBean.deviceFlag
        } else {
            llIdentification.visibility = View.GONE
            tvIdentification.visibility = View.GONE
        }

        val tvPosition = findViewById<MediumBoldTextView>(R.id.tvPosition)
        val llPosition = findViewById<LinearLayout>(R.id.llPosition)
        if (mEquipmentDetailBean.location.isNullOrEmpty().not()) {
            llPosition.visibility = View.VISIBLE
            tvPosition.visibility = View.VISIBLE
            tvPosition.text = mEquipmentDetailBean.location
        } else {
            llPosition.visibility = View.GONE
            tvPosition.visibility = View.GONE
        }

        val tvWindowName = findViewById<MediumBoldTextView>(R.id.tvWindowName)
        val llWindowName = findViewById<LinearLayout>(R.id.llWindowName)
        if (mEquipmentDetailBean.windowName.isNullOrEmpty().not()) {
            llWindowName.visibility = View.VISIBLE
            tvWindowName.visibility = View.VISIBLE
            tvWindowName.text = mEquipmentDetailBean.windowName
        } else {
            llWindowName.visibility = View.GONE
            tvWindowName.visibility = View.GONE
        }

        val tvAfterSale = findViewById<MediumBoldTextView>(R.id.tvAfterSale)
        val llAfterSale = findViewById<LinearLayout>(R.id.llAfterSale)
        if (mEquipmentDetailBean.afterSaleUnitName.isNullOrEmpty().not()) {
            llAfterSale.visibility = View.VISIBLE
            tvAfterSale.visibility = View.VISIBLE
            tvAfterSale.text = mEquipmentDetailBean.afterSaleUnitName
        } else {
            llAfterSale.visibility = View.GONE
            tvAfterSale.visibility = View.GONE
        }

        val tvExtendInfo = findViewById<MediumBoldTextView>(R.id.tvExtendInfo)
        val llExtendInfo = findViewById<LinearLayout>(R.id.llExtendInfo)
        if (mEquipmentDetailBean.extend.isNullOrEmpty().not()) {
            llExtendInfo.visibility = View.VISIBLE
            tvExtendInfo.visibility = View.VISIBLE
            tvExtendInfo.text = mEquipmentDetailBean.extend
        } else {
            llExtendInfo.visibility = View.GONE
            tvExtendInfo.visibility = View.GONE
        }

        val tvVersion = findViewById<MediumBoldTextView>(R.id.tvVersion)
        val llVersion = findViewById<LinearLayout>(R.id.llVersion)
        if (mEquipmentDetailBean.softwareVersion.isNullOrEmpty().not()) {
            llVersion.visibility = View.VISIBLE
            tvVersion.visibility = View.VISIBLE
            tvVersion.text = mEquipmentDetailBean.softwareVersion
        } else {
            llVersion.visibility = View.GONE
            tvVersion.visibility = View.GONE
        }

        val tvGuaranteeTimeEnd = findViewById<MediumBoldTextView>(R.id.tvGuaranteeTimeEnd)
        val llGuaranteeTimeEnd = findViewById<LinearLayout>(R.id.llGuaranteeTimeEnd)
        // This row depends only on warrantyEnd. The period row below needs both the start and the
        // end.
        if (mEquipmentDetailBean.warrantyEnd.isNullOrEmpty().not()) {
            llGuaranteeTimeEnd.visibility = View.VISIBLE
            tvGuaranteeTimeEnd.visibility = View.VISIBLE
            tvGuaranteeTimeEnd.text = mEquipmentDetailBean.warrantyEnd
        } else {
            llGuaranteeTimeEnd.visibility = View.GONE
            tvGuaranteeTimeEnd.visibility = View.GONE
        }

        val tvGuaranteeTime = findViewById<MediumBoldTextView>(R.id.tvGuaranteeTime)
        val llGuaranteeTime = findViewById<LinearLayout>(R.id.llGuaranteeTime)
        // The period row appears only when both ends are present and shows them joined by a
        // hyphen, so a start of "A" and an end of "B" gives "A-B". If either one is missing, the
        // whole row is hidden.
        if (mEquipmentDetailBean.warrantyStart.isNullOrEmpty()
            || mEquipmentDetailBean.warrantyEnd.isNullOrEmpty()
        ) {
            llGuaranteeTime.visibility = View.GONE
            tvGuaranteeTime.visibility = View.GONE
        } else {
            llGuaranteeTime.visibility = View.VISIBLE
            tvGuaranteeTime.visibility = View.VISIBLE
            tvGuaranteeTime.text =
                mEquipmentDetailBean.warrantyStart + "-" + mEquipmentDetailBean.warrantyEnd
        }

        val tvUseYears = findViewById<MediumBoldTextView>(R.id.tvUseYears)
        val llUseYears = findViewById<LinearLayout>(R.id.llUseYears)
        if (mEquipmentDetailBean.term.isNullOrEmpty().not()) {
            llUseYears.visibility = View.VISIBLE
            tvUseYears.visibility = View.VISIBLE
            tvUseYears.text = mEquipmentDetailBean.term
        } else {
            llUseYears.visibility = View.GONE
            tvUseYears.visibility = View.GONE
        }

        val llOtherFiles = findViewById<LinearLayout>(R.id.llOtherFiles)
        val ivOther = findViewById<ImageView>(R.id.ivOther)
        val ivBtn = findViewById<TextView>(R.id.iv_btn)
        // The file section covers the row, the thumbnail and the preview button together. They are
        // all hidden when deviceFile is null or empty, and all shown otherwise.
        if (mEquipmentDetailBean.deviceFile.isNullOrEmpty()) {
            llOtherFiles.visibility = View.GONE
            ivOther.visibility = View.GONE
            ivBtn.visibility = View.GONE
        } else {
            llOtherFiles.visibility = View.VISIBLE
            ivOther.visibility = View.VISIBLE
            ivBtn.visibility = View.VISIBLE
            // The thumbnail loads with R.mipmap.image_default passed as its configured image.
            val imageLoadConfig = ImageLoader.getImageLoadConfig(R.mipmap.image_default, 1)
            ImageLoader.load(ivOther, mEquipmentDetailBean.deviceFile, 4, imageLoadConfig)
            // fileUrl is not reset in the empty branch. That branch hides iv_btn, so the stored
            // value can only be opened while a file item is shown.
            fileUrl = mEquipmentDetailBean.deviceFile
        }
    }

    override fun onClick(v: View?) {
        // v is dereferenced with !!. In the code shown, this listener is only set on iv_btn, which
        // always passes a view.
        if (v!!.id == R.id.iv_btn) {
            ShowImageActivity.show(this@SystemBuildingEquipmentList, fileUrl)
        }
    }

    /**
     * 加载系统建设设备清单列表
     */
    private fun requestEquipmentList() {
        // The project id comes from the "projectId" intent extra and is passed on as is, including
        // null when the extra is absent.
        val projectId = intent.getStringExtra("projectId")
        // The loading indicator is dismissed in both onSuccess and onFailure, so every way the
        // request ends hides it.
        _uiObject.showLoading()
        ApiWrapper.requestEquipmentList(this, projectId)
            .subscribe(object : BaseSubscriber<List<EquipmentListBean>>() {
                override fun onSuccess(baseModel: BaseModel<List<EquipmentListBean>>?) {
                    _uiObject.dismissLoading()
                    // Clearing before addAll replaces the list contents instead of appending,
                    // while keeping the instance the adapter holds.
                    listEquipment.clear()
                    // baseModel and its data are dereferenced with !!, so a success callback with
                    // a null model throws here.
                    listEquipment.addAll(baseModel!!.getData())
                    // Only a non-empty result selects and shows item 0, which matches
                    // lastClickPosition's starting value of 0. An empty result leaves the detail
                    // panel unfilled.
                    if (listEquipment.isNotEmpty()) {
                        listEquipment[0].isChecked = true
                        setEquipmentInfo(listEquipment[0])
                    }
                    // Runs whether or not the list is empty, so the list always matches the newly
                    // received data.
                    adapter!!.notifyDataSetChanged()
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<List<EquipmentListBean>>?,
                ) {
                    // On failure the list stays as it was, empty on first load, and this handler
                    // does nothing except hide the loading indicator.
                    _uiObject.dismissLoading()
                }
            })
    }
}
