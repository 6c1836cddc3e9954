/*
 * Shows a task's basic information card. bindTaskInfo copies a BaseBean into the inflated layout,
 * picks a status badge from the enabled flag and stateCode, and shows or hides the task-list and
 * attachment sections by list size. It stores the id, drawings and products in fields; onClick
 * passes them to the list screens, and grid item clicks use them to preview one attachment.
 * Previewing first requests storage permissions through PermissionX, then opens images in an image
 * viewer and other files in a web view.
 */
package uni.UNIA9C3C07.ui.view.digitalhall

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.pojo.digitalhall.BaseBean
import com.pojo.digitalhall.DrawingsBean
import com.pojo.digitalhall.ProductsBean
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseLinearLayout

import app.util2.ClickThrottle
import app.util2.ToastUtils

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.ShopWebViewActivity
import uni.UNIA9C3C07.activity.digitalhall.AllFileListActivity
import uni.UNIA9C3C07.activity.digitalhall.AllTaskListActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.digitalhall.FilePreviewAdapter
import uni.UNIA9C3C07.enum_.TaskStatus

/**
 * 业主购买任务基本信息
 */
class OwnerBuyingTaskBaseInfoView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr),View.OnClickListener  {
    /**
     * Attachments of the last bound task. They back the file grid, the "AllFiles" extra and the
     * lookup by position when previewing; null until bindTaskInfo receives a non-null bean.
     */
    private var drawings: ArrayList<DrawingsBean>? = null
    /**
     * 任务id
     */
    private var taskId: String? = null
     /**
      * Sub-tasks of the last bound task, sent as the "AllTask" extra; null until a bean is bound.
      */
     private var products: ArrayList<ProductsBean>? = null
    init {
        // 填充布局
        LayoutInflater.from(this.context).inflate(R.layout.owner_buying_task_base_info, this, true)
        // 设置点击监听器
        initClickListeners()
    }

    /**
     * Both views share this class's onClick, which tells them apart by view id.
     */
    private fun initClickListeners() {
        findViewById<TextView>(R.id.tvAllTaskFile).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.rlTaskInfo).setOnClickListener(this);
    }

    /**
     * A null bean leaves every view and field unchanged. stateCode is matched against TaskStatus
     * values, and a code that matches none leaves the badge as it was.
     */
    public fun bindTaskInfo(baseInfoBean : BaseBean?,stateCode : Int) {
        if(baseInfoBean != null){
            taskId = baseInfoBean?.id
            // Typed as ArrayList because putParcelableArrayListExtra in onClick needs that type.
            drawings = baseInfoBean?.drawings as ArrayList<DrawingsBean>?
            products = baseInfoBean?.products as ArrayList<ProductsBean>?
            findViewById<MediumBoldTextView>(R.id.tvName).text = baseInfoBean?.name
            // createTime must hold at least 16 characters; substring keeps indices 0 through 15.
            findViewById<TextView>(R.id.tvTime).text = baseInfoBean?.createTime?.substring(0,16)
            findViewById<TextView>(R.id.tvTaskNumber).text = baseInfoBean?.id
            findViewById<TextView>(R.id.tvManager).text = baseInfoBean?.legalPerson
            // Deferred until after layout, when lineCount reflects the wrapped text. A value that
            // wraps to two or more lines aligns left, while a single line aligns right.
            findViewById<TextView>(R.id.tvManager).post {
                findViewById<TextView>(R.id.tvTaskNumber).gravity = if(findViewById<TextView>(R.id.tvTaskNumber).lineCount > 1) Gravity.LEFT else  Gravity.RIGHT
                findViewById<TextView>(R.id.tvManager).gravity = if(findViewById<TextView>(R.id.tvManager).lineCount > 1) Gravity.LEFT else  Gravity.RIGHT
            }


            findViewById<TextView>(R.id.tvManagerPhone).text = baseInfoBean?.legalMobile

            // A disabled task (enabled == 0) shows the closed badge whatever stateCode is.
            if(baseInfoBean?.enabled == 0){
                setStateView(R.drawable.task_closed,R.color.color_999999,"已关闭")
            }else{
                if(stateCode == TaskStatus.ENTER.value){
                    setStateView(R.drawable.shape_0279ff_8,R.color.white,"待进场信息录入")
                }else if(stateCode == TaskStatus.ENTER_CONFIRM.value){
                    setStateView(R.drawable.wait_confirm,R.color.white,"待进场确认")
                }else if(stateCode == TaskStatus.APPOINT.value){
                    setStateView(R.drawable.wait_confirm,R.color.white,"待安装指派")
                }else if(stateCode == TaskStatus.INSTALL.value){
                    setStateView(R.drawable.shape_0279ff_8,R.color.white,"待安装信息录入")
                }else if(stateCode == TaskStatus.INSTALL_CONFIRM.value){
                    setStateView(R.drawable.wait_confirm,R.color.white,"待安装确认")
                }else if(stateCode == TaskStatus.ACCEPT.value){
                    setStateView(R.drawable.task_wait_check,R.color.white,"待验收")
                }else if(stateCode == TaskStatus.FINISH.value){
                    setStateView(R.drawable.finished,R.color.white,"已完成")
                }
            }
            // Elvis binds tighter than '>', so a null list counts as size 0 and hides the section;
            // for example, 3 products show the link text with 3 in it.
            if(baseInfoBean.products?.size ?: 0 > 0){
                findViewById<RelativeLayout>(R.id.rlTaskInfo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAllTask).text = "查看全部" + (baseInfoBean?.products?.size?:0)  +"个任务"
            }else{
                findViewById<RelativeLayout>(R.id.rlTaskInfo).visibility = View.GONE
            }
            if(baseInfoBean.drawings?.size ?: 0 > 0){
                findViewById<RelativeLayout>(R.id.rlTaskFiles).visibility = View.VISIBLE
                // Fewer than 6 attachments hide the "all files" link, while 6 or more show it with
                // the count, e.g. 8 gives "查看全部8个附件". The grid receives the whole list in both
                // cases.
                if(baseInfoBean.drawings?.size ?: 0 < 6){
                    findViewById<TextView>(R.id.tvAllTaskFile).visibility = View.GONE;
                    drawings = baseInfoBean.drawings!! as ArrayList<DrawingsBean>
                }else{
                    drawings = baseInfoBean.drawings as ArrayList<DrawingsBean>
                    findViewById<TextView>(R.id.tvAllTaskFile).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvAllTaskFile).text = "查看全部" + (drawings?.size?:0)  +"个附件"
                }
                // The size check above guarantees drawings is non-null here.
                val adapter = FilePreviewAdapter(R.layout.item_file_preview, drawings!!)
                adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                    // position is the adapter index, and it indexes drawings directly in the
                    // preview.
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                        //点击item进行预览
                        checkStoragePermissionAndPreview(position)

                    }
                }
                // 设置网格布局管理器
                val layoutManager = GridLayoutManager(context, 5)
                // Attachments are laid out five per row.
                findViewById<RecyclerView>(R.id.recyclerViewFiles).layoutManager = layoutManager
                findViewById<RecyclerView>(R.id.recyclerViewFiles).adapter = adapter
            }else{
                findViewById<RelativeLayout>(R.id.rlTaskFiles).visibility = View.GONE
            }

        }

    }
     /**
      * The badge background is a drawable resource, and the text colour is resolved from a colour
      * resource through ContextCompat.
      */
     public fun setStateView(shapeResId : Int,textColorResId : Int,title : String){
        findViewById<TextView>(R.id.tvState).setBackgroundResource( shapeResId)
        findViewById<TextView>(R.id.tvState).setTextColor(ContextCompat.getColor(context, textColorResId))
        findViewById<TextView>(R.id.tvState).text = title
    }

    /**
     * Ids other than the two registered views are ignored. ClickThrottle.isFastClick drops
     * repeated taps so that only one screen is launched.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tvAllTaskFile ->{
                if (ClickThrottle.isFastClick()) {
                    return
                }
                // The taskId and list extras are null if the view was clicked before bindTaskInfo
                // bound a bean.
                context.startActivity(Intent(context,AllFileListActivity::class.java).putExtra("taskId",taskId).putParcelableArrayListExtra("AllFiles",drawings))
            }
            R.id.rlTaskInfo ->{
                if (ClickThrottle.isFastClick()) {
                    return
                }
                context.startActivity(Intent(context,AllTaskListActivity::class.java).putExtra("taskId",taskId).putParcelableArrayListExtra("AllTask",products))
            }
        }
    }
     /**
      * The view's context must be a FragmentActivity, because PermissionX is initialised from it.
      */
     private fun checkStoragePermissionAndPreview(position: Int) {
        PermissionX.init(context as FragmentActivity)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    // Both storage permissions must be granted; otherwise the user only sees a
                    // toast.
                    if (allGranted) {
                        if (drawings != null){
                            // 按扩展名区分图片与文档
                            if(("jpg" == drawings?.get(position)?.url?.substringAfterLast(".","")) ||
                                ("png" == drawings?.get(position)?.url?.substringAfterLast(".","")) ||
                                ("jpeg" == drawings?.get(position)?.url?.substringAfterLast(".","")) ){
                                    ShowImageActivity.show(context, drawings?.get(position)?.url)
                            }else{
                                // Non-image files open in the web view with the preview query
                                // appended to the URL and the attachment name as the title.
                                context.startActivity(
                                    Intent(
                                        context,
                                        ShopWebViewActivity::class.java
                                    ).putExtra(
                                        "url",
                                        drawings?.get(position)?.url + "?ci-process=doc-preview&dstType=html"
                                    ).putExtra(
                                        "title",
                                        drawings?.get(position)?.name
                                    )
                                )
                            }
                        }
                    } else {
                        ToastUtils.showToast("此功能需要存储权限，请在设置-应用-数字众智中开启!")
                    }

                }
            })
    }
}
