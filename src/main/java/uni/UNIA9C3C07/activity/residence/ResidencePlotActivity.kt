/*
 * Shows one residence's building numbers as a paged list under a header card, and lets the user
 * open, add, rename and delete them. initData asks the server for one page by offset and pageSize.
 * showSuccessPage then fills the header, replaces or extends list (the adapter holds the same
 * list) and moves offset on until the server total is reached. onResume, pull-to-refresh and a
 * successful add reload from offset 0, while load-more goes on from the stored offset. Row menus
 * pass through ItemChildClickListener, ItemMenuCallback and its dialog callbacks, which end in
 * loadDeleteData or loadRefactorData; those change list in place instead of reloading.
 */
package uni.UNIA9C3C07.activity.residence

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.NullModel
import com.pojo.residence.ResidenceBean
import com.pojo.residence.RiHouseBean
import com.tencent.live.R
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import lib.common.ui.core.listener.TitleBarActionListener

import app.util2.ClickThrottle
import app.util2.ToastUtils
import app.session.UserSession
import app.settings.AppSettingsKt.getAppSetting
import app.dialog2.EditNameDialog
import app.dialog2.SkipDialog
import app.dialog2.ThreeButtonDialog
import app.dialog2.TwoButtonDialog

import kotlinx.android.synthetic.main.activity_residence_plot.*

import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.residence.ResidencePlotRecyclerAdapter

/**
 * 住宅楼号界面
 */
class ResidencePlotActivity : BaseActivity(),View.OnClickListener {
 val TAG: String = "ResidencePlotActivity"
	/**
	 * Rows for the adapter, created in initView. The same instance is given to the adapter's
	 * constructor and to setNewData, so changes here show once the adapter is notified.
	 */
	private lateinit var list:MutableList<RiHouseBean.FloorsBean>
	private lateinit var adapter:ResidencePlotRecyclerAdapter
	/**
	 * Start index of the next page. It is set to the loaded row count when more remain, to the
	 * list size after a delete, and to 0 on pull-to-refresh.
	 */
	var offset: Int = 0
	/**
	 * Total from the last successful page load, less one for each delete since then; the add
	 * button compares it with 500.
	 */
	var totalSize = 0 // 总数据源长度

	val pageSize = 20 // 单页数据量

	/**
	 * Set to true in initView only, and only when the user holds the checked permission code. It
	 * is passed to the adapter when the adapter is built.
	 */
	var isPermission = false


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_residence_plot)
		// initView must run first, because it creates the adapter and views that initListener
		// attaches listeners to.
		initView()
		initListener()
	}

	//初始化头部
	lateinit var tvProvice: TextView
	lateinit var tvAddress: TextView
	private lateinit var tv_plot_name: TextView
	lateinit var tvPlotName: TextView
	/**
	 * Requests one page starting at offset and does not change the offset field itself;
	 * showSuccessPage does that. On failure, load-more is marked failed, so a retry uses the same
	 * offset.
	 */
	private fun initData(offset: Int) {
		_uiObject.showLoading()
		val hashMap = hashMapOf<String, Any?>(
				"houseId" to intent.getStringExtra("hallId"),
				"offset" to offset,
				"pageSize" to pageSize,
				"hallName" to getAppSetting()
		)
		ApiWrapper.selectRiHouse(this, hashMap)
			.subscribe(object : BaseSubscriber<RiHouseBean>() {
				override fun onSuccess(data: BaseModel<RiHouseBean>?) {
					_uiObject.hideLoading()
					showSuccessPage(offset, data!!.data)
					// Stored after showSuccessPage, which reads data.total directly rather than
					// this field.
					totalSize = data.data.total
				}

				override fun onFailure(
						ex: Throwable?,
						code: Int,
						message: String?,
						data: BaseModel<RiHouseBean>?
				) {
					_uiObject.hideLoading()
					ToastUtils.show(message)
					adapter.loadMoreFail()
				}
			})


	}

	@SuppressLint("SetTextI18n")
	private fun showSuccessPage(offset: Int, data: RiHouseBean) {
		var  houseBean=data.house
		tv_plot_name.text=houseBean.name

		tvProvice.setText(houseBean.provinceName+"｜"+ houseBean.cityName +"｜"+ houseBean.areaName)
 		tvAddress.setText(houseBean.address)

		tvPlotName.text = houseBean.communityName

		// A load from 0 replaces all rows and any other offset appends. Example with total 45 and
		// pages of 20: the list grows to 20, 40 and then 45; offset becomes 20, then 40, and the
		// third page ends load-more.
		if (offset == 0) {
			list.clear()
		}
		val itemlist= data.floors
		list.addAll(itemlist)
		adapter.setNewData(list)
		if (adapter.data.size < data.total) {
			adapter.loadMoreComplete()
			this.offset = adapter.data.size
		} else {
			adapter.loadMoreEnd(true)

		}
		adapter.notifyDataSetChanged()

	}

	private fun initListener() {
		ivClose.setOnClickListener(this)
		ivMore.setOnClickListener(this)
		ll_add.setOnClickListener(this)
		adapter.onItemClickListener = object  : BaseQuickAdapter.OnItemClickListener {//设置点击监听
			override fun onItemClick(
					adapters: BaseQuickAdapter<Any, BaseViewHolder>,
					view: View?,
					position: Int
			) {
				// Taps that come too fast in a row are ignored, so one tap opens one unit screen.
				if (!ClickThrottle.isFastClick()){
					val intent = Intent(
							this@ResidencePlotActivity,
							ResidenceUnitActivity::class.java
					)
					// Numeric fields of the row are sent as strings for the unit screen.
					intent.putExtra("id",list[position].id.toString())
					intent.putExtra("remarks",list[position].remarks)//备注
					intent.putExtra("unitNum",list[position].unitNum.toString())//单元总数
					intent.putExtra("roomNum",list[position].roomNum.toString())//房间数量
					intent.putExtra("floorName",list[position].floorName)//楼栋号
					startActivity(intent)

				}

			}
		}
		//设置子项中的按钮点击事件
		adapter.setOnItemChildClickListener(ItemChildClickListener(this@ResidencePlotActivity))

	}

	// 删除楼栋接口
	internal fun loadDeleteData(position: Int){
		_uiObject.showLoading()
		var hashMap = hashMapOf<String, Any?>(
				"pid" to UserSession.global().userModel.pid,
				"floorId" to list[position].id.toString(),
			"hallName" to getAppSetting()
		)
		ApiWrapper.deleteFloor(this@ResidencePlotActivity, hashMap)
			.subscribe(object : BaseSubscriber<NullModel>() {
				override fun onSuccess(data: BaseModel<NullModel>?) {
					_uiObject.hideLoading()
					list.removeAt(position)
					offset = list.size
					adapter.notifyDataSetChanged()
					totalSize --
					ToastUtils.show("该楼号信息已删除")
				}

				override fun onFailure(
					ex: Throwable?,
					code: Int,
					message: String?,
					data: BaseModel<NullModel>?
				) {
					_uiObject.hideLoading()
					ToastUtils.show(message)
				}
			})

	}
	/**
	 * Renames the building on the server. On success only the local row's floorName changes, using
	 * the position captured when the row menu was opened.
	 */
	internal fun loadRefactorData(name:String,position: Int){
		_uiObject.showLoading()
		var hashMap = hashMapOf<String, Any?>(
			"pid" to UserSession.global().userModel.pid.toString(),
			"houseId" to intent.getStringExtra("hallId"),
			"floorName" to name,
			"hallName" to getAppSetting(),
			"id" to list[position].id.toString()
		)
		ApiWrapper.reFloor(this@ResidencePlotActivity, hashMap)
			.subscribe(object : BaseSubscriber<NullModel>() {
				override fun onSuccess(data: BaseModel<NullModel>?) {
					_uiObject.hideLoading()
					list[position].floorName = name
					adapter.notifyDataSetChanged()
					ToastUtils.show("楼号名称修改成功")
				}

				override fun onFailure(
					ex: Throwable?,
					code: Int,
					message: String?,
					data: BaseModel<NullModel>?
				) {
					_uiObject.hideLoading()
					ToastUtils.show(message)
				}
			})

	}


	private fun initView() {
		titleBar.setCenterText("住宅收录")
		titleBar.setAction(object : TitleBarActionListener {
			override fun onRightButtonClick() {

			}

			override fun onLeftButtonClick() {
				finish()
			}

		})
		ll_bg.visibility = View.GONE
		// Shows ll_bg and sets isPermission when any entry equals the listed code; a null or empty
		// permission list keeps ll_bg hidden.
		UserSession.global().userModel.permission.apply {
			if (this != null && this.size > 0){
				for (i in 0..this.lastIndex){
					if ("1000101" == this[i]) {
						ll_bg.visibility = View.VISIBLE
						isPermission = true
					}
				}
			} else {
				ll_bg.visibility = View.GONE
			}
		}


		// After this branch, ll_bg is hidden when the launching intent carries "status", and
		// otherwise follows the permission.
		if (intent.hasExtra("status")){
			ll_bg.visibility = View.GONE
		} else {
			ll_bg.visibility = if (isPermission) View.VISIBLE else View.GONE
		}
		//初始化recyclerview
		mRecyclerView.layoutManager = LinearLayoutManager(this)
		// The list must exist before the adapter is built, since the adapter is given this
		// instance.
		list = arrayListOf<RiHouseBean.FloorsBean>()
		adapter = ResidencePlotRecyclerAdapter(R.layout.item_residence_plot,list,isPermission)
		var headerView  = layoutInflater.inflate(R.layout.item_residence_plot_header, mRecyclerView, false)
		tvProvice = headerView.findViewById(R.id.tv_content_address)
		tv_plot_name =headerView.findViewById(R.id.tv_plot_name)
		tvAddress = headerView.findViewById(R.id.tv_content_addressinfo)
		tvPlotName = headerView.findViewById(R.id.tv_content_plot)

		// The header is first filled from intent extras so it has content before the first page
		// arrives; showSuccessPage then overwrites it with server values.
		tv_plot_name.text = intent.getStringExtra("name")
		tvProvice.setText(intent.getStringExtra("provice"))
		tvAddress.setText(intent.getStringExtra("adress"))
		tvPlotName.text = intent.getStringExtra("communityName")

		adapter.addHeaderView(headerView)
		mRecyclerView.adapter = adapter

		// Each load-more request continues from the offset left by the previous page or delete.
		adapter.setOnLoadMoreListener(
				BaseQuickAdapter.RequestLoadMoreListener {
					initData(offset)
				}, mRecyclerView
		)
		swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_0279FF))
		//下拉刷新
		swipeRefreshLayout.setOnRefreshListener {
			// The swipe spinner stops at once; initData shows its own loading view instead.
			swipeRefreshLayout.isRefreshing = false
			offset=0
			initData(offset)
		}
	}

	override fun onClick(v: View?) {
		when (v!!.id) {
			com.tencent.qcloud.tuikit.tuigroup.R.id.ivClose-> {//关闭
				HomeActivity.start(this);
			}
			R.id.ivMore -> {
				if (!ClickThrottle.isFastClick()){
					reload()
				}
			}
			R.id.ll_add -> {//新增楼栋号
				if (!ClickThrottle.isFastClick()){
					// The limit of 500 is checked against totalSize from the last load, so rows
					// added or deleted since then count only as far as that field tracks them.
					if (totalSize < 500){
						val editNameDialog = EditNameDialog(mContext, R.style.CornerDialog, "新增楼号", "")
						editNameDialog.setListener( object : EditNameDialog.ConfirmListener<String?> {
							override fun onCancel(t: String?) {

							}

							// Loading is shown here, and loadAddData hides it in both its success
							// and failure branches.
							override fun onConfirm(t: String?) {
								_uiObject.showLoading()
								loadAddData(t.toString())
							}

						})
						editNameDialog.show()
					} else {
						ToastUtils.show("楼号最多可新增500个")
					}
				}
			}
		}
	}

	// 新增楼号
	private fun loadAddData(floorName:String){
		var hashMap = hashMapOf<String, Any?>(
			"pid" to UserSession.global().userModel.pid.toString(),
			"houseId" to intent.getStringExtra("hallId"),
			"floorName" to floorName,
			"hallName" to getAppSetting(),
			"unitNum" to 0
		)
		ApiWrapper.addfloor(this, hashMap)
			.subscribe(object : BaseSubscriber<ResidenceBean>() {
				override fun onSuccess(data: BaseModel<ResidenceBean>?) {
					_uiObject.hideLoading()
					initData(0)
					val intent = Intent(this@ResidencePlotActivity, ResidenceUnitActivity::class.java)
					intent.putExtra("id",data!!.data.id.toString())
					startActivity(intent)
				}

				override fun onFailure(
					ex: Throwable?,
					code: Int,
					message: String?,
					data: BaseModel<ResidenceBean>?
				) {
					_uiObject.hideLoading()
					ToastUtils.show(message)
				}
			})
	}



	/**
	 * Runs a full reload each time the screen comes back, which also performs the first load,
	 * since onCreate does not call initData.
	 */
	override fun onResume() {
		super.onResume()
		initData(0)


	}


	/**
	 * Only shows a SkipDialog with a fixed title, image and size; no data is fetched here.
	 */
	private fun reload() {
		val reloadDialog = SkipDialog(mContext, R.style.CornerDialog)
		reloadDialog.setDialogData(
				"住宅收录",
				R.mipmap.bg_save,
				16
		)

		reloadDialog.show()
	}

	/**
	 * Nested rather than inner, so it reaches the activity's list and load methods through the
	 * activity passed in.
	 */
	class ItemChildClickListener(private val activity: ResidencePlotActivity) :
			BaseQuickAdapter.OnItemChildClickListener {
		override fun onItemChildClick(
				adapter: BaseQuickAdapter<Any, BaseViewHolder>,
				view: View,
				position: Int
		) {
			when (view.id) {
				com.tencent.qcloud.tuikit.tuigroup.R.id.iv_more -> {

					// 弹出操作菜单对话框
					val threeButtonDialog =
							ThreeButtonDialog(activity.mContext, R.style.CornerDialog)
					// The position is captured now and used later by the delete and rename
					// callbacks.
					threeButtonDialog.setOnButtonClickListener(
							ItemMenuCallback(
									this,
									threeButtonDialog, position
							)
					)
					threeButtonDialog.show()
				}
			}
		}

		/**
		 * The first button leads to a delete confirmation and the third to a rename dialog; each
		 * closes this menu first.
		 */
		class ItemMenuCallback(
				private val parent: ItemChildClickListener,
				private val dialog: ThreeButtonDialog, val position: Int
		) : ThreeButtonDialog.OnButtonClickListener<String?> {
			override fun onCancelClick(t: String?) {
				dialog.dismiss()
			}

			override fun onFirstClick(t: String?) {
				dialog.dismiss()
				val builder =
						TwoButtonDialog.TwoButtonBuilder(parent.activity)
				builder.setCancelOnTouchOutside(true)
				builder.setContentText("是否确认删除此楼号所有信息，删除之后数据将无法找回")
				builder.setContentTextSize(16f)
				builder.setLeftTextColor(
						ContextCompat.getColor(
								parent.activity.mContext,
								R.color.color_0279FF
						)
				)
				builder.setRightTextColor(
						ContextCompat.getColor(
								parent.activity.mContext,
								R.color.color_ff3030
						)
				)
				builder.setListener(DeleteConfirmListener(this))
				val twoButtonDialog = builder.create()
				twoButtonDialog.show()
			}


			override fun onThirdClick(t: String?) {
				dialog.dismiss()
				// The rename dialog opens prefilled with the row's current building name.
				val editNameDialog = EditNameDialog(parent.activity.mContext, R.style.CornerDialog,"重命名楼号",parent.activity.list[position].floorName)
				editNameDialog.setListener(RenameCallback(this,editNameDialog))
				editNameDialog.show()

			}

			class DeleteConfirmListener(private val menu: ItemMenuCallback) :
					TwoButtonDialog.TwoButtonListener {
				override fun onLeftClick(dialog: Dialog?) {
					dialog!!.dismiss()
				}

				/**
				 * The right button confirms the delete; it is colored red by the builder above.
				 */
				override fun onRightClick(dialog: Dialog?) {
					dialog!!.dismiss()
					menu.parent.activity.loadDeleteData(menu.position)
				}

			}

			class RenameCallback(
					private val menu: ItemMenuCallback, private val dialog: EditNameDialog
			) : EditNameDialog.ConfirmListener<String?> {
				override fun onCancel(t: String?) {
					dialog.dismiss()
				}

				/**
				 * Hands the entered text and the captured row position to the activity's rename
				 * request.
				 */
				override fun onConfirm(t: String?) {
					menu.parent.activity.loadRefactorData(t.toString(),menu.position)

				}

			}
		}
	}


}
