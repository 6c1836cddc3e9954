/*
 * Shows the base information of a purchasing task. It reads a TaskInfo and a status code from the
 * fragment arguments, then fills the name, time, number, supplier and manager fields, picks a
 * status badge and lists the task's products and attached files. onCreateView must run before
 * onViewCreated, which wires the click listeners and then calls setDataInfo. setDataInfo stores
 * the task id and the product and file lists in fields that onClick and itemClick read later.
 * Tapping the task row or the view-all-files label opens a full list screen. Tapping a file
 * preview asks for storage permissions, then opens images in an image viewer and other files in a
 * web page preview.
 */
package uni.UNIA9C3C07.fragment.digitalhall

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.DrawingsBean
import com.pojo.digitalhall.ProductsBean
import com.pojo.digitalhall.TaskInfo
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseFragment
import app.util2.ClickThrottle
import app.util2.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.ShopWebViewActivity
import uni.UNIA9C3C07.activity.digitalhall.AllFileListActivity
import uni.UNIA9C3C07.activity.digitalhall.AllTaskListActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.digitalhall.FilePreviewAdapter
import uni.UNIA9C3C07.enum_.TaskStatus

class CompanyBuyingTaskDetailBaseInfoFragment : BaseFragment(), View.OnClickListener {

    /**
     * Status code from the arguments, matched against TaskStatus values in setDataInfo. getInt
     * yields 0 when the key is absent.
     */
    private var initialState = 0
    private var taskInfo: TaskInfo? = null
    /**
     * Stays the empty string unless setDataInfo finds a non-null base, so onClick would then send
     * an empty id.
     */
    private var taskId: String? = ""
    /**
     * Null until setDataInfo fills it from base; itemClick indexes it by the adapter position of
     * the tapped preview.
     */
    private var listFile: ArrayList<DrawingsBean>? = null
    /**
     * Null until setDataInfo fills it; passed unchanged to AllTaskListActivity when the task row
     * is tapped.
     */
    private var listTask: ArrayList<ProductsBean>? = null

    override fun getLayoutResID() = R.layout.fragment_base_info

    /**
     * Inflates the layout directly instead of using getLayoutResID. arguments!! throws when the
     * fragment has no arguments, and the cast to the non-null TaskInfo throws when the "taskInfo"
     * entry is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_base_info, container, false)
        arguments!!.apply {
            taskInfo = getParcelable<TaskInfo>("taskInfo") as TaskInfo
            initialState = getInt("initialState")
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClick()
        // taskInfo is non-null here because the cast in onCreateView would already have thrown
        // otherwise.
        setDataInfo(taskInfo!!)
    }

    /**
     * requireView throws if the view is gone, so this runs only from onViewCreated onward.
     */
    private fun setOnClick() {
        requireView().findViewById<MediumBoldTextView>(R.id.tvAllTaskFile).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlTaskInfo).setOnClickListener(this)
    }

    /**
     * Public and re-callable with fresh data, but only while the view exists. When base is null
     * the whole body is skipped, so the layout keeps its default texts and visibility.
     */
    fun setDataInfo(taskInfo: TaskInfo) {
        if (taskInfo.base != null) {
            taskId = taskInfo.base!!.getId()
            // The cast succeeds only when the getter returns an ArrayList or null; any other List
            // type throws ClassCastException.
            listFile = taskInfo.base!!.getDrawings() as ArrayList<DrawingsBean>?
            listTask = taskInfo.base!!.getProducts() as ArrayList<ProductsBean>?
            requireView().findViewById<TextView>(R.id.tvName).text = taskInfo.base!!.getName()
            // Keeps the first 16 characters, so a value shaped like "yyyy-MM-dd HH:mm:ss" shows as
            // "yyyy-MM-dd HH:mm". A null value or one shorter than 16 characters throws.
            requireView().findViewById<TextView>(R.id.tvTime).text =
                taskInfo.base!!.getCreateTime()!!.substring(0, 16)
            requireView().findViewById<TextView>(R.id.tvTaskNumber).text = taskInfo.base!!.getId()
            requireView().findViewById<TextView>(R.id.tvSupplier).text = taskInfo.base!!.getSupplierName()
            requireView().findViewById<TextView>(R.id.tvSupplierContact).text =
                taskInfo.base!!.getSupplierPerson()
            requireView().findViewById<TextView>(R.id.tvSupplierPhone).text =
                taskInfo.base!!.getSupplierMobile()
            requireView().findViewById<TextView>(R.id.tvManager).text = taskInfo.base!!.getLegalPerson()
            requireView().findViewById<TextView>(R.id.tvManagerPhone).text = taskInfo.base!!.getLegalMobile()
            // Multi-line values are left-aligned, single-line values right-aligned
            requireView().findViewById<TextView>(R.id.tvSupplier).post {
                // The checks run in a runnable posted to tvSupplier because lineCount is only
                // meaningful after layout; before that it reads 0 and every field would be
                // right-aligned. Only these four fields are re-aligned, and the phone fields keep
                // their layout gravity.
                if (requireView().findViewById<TextView>(R.id.tvTaskNumber).lineCount > 1)
                    requireView().findViewById<TextView>(R.id.tvTaskNumber).gravity = Gravity.LEFT
                else
                    requireView().findViewById<TextView>(R.id.tvTaskNumber).gravity = Gravity.RIGHT
                if (requireView().findViewById<TextView>(R.id.tvSupplier).lineCount > 1)
                    requireView().findViewById<TextView>(R.id.tvSupplier).gravity = Gravity.LEFT
                else
                    requireView().findViewById<TextView>(R.id.tvSupplier).gravity = Gravity.RIGHT
                if (requireView().findViewById<TextView>(R.id.tvSupplierContact).lineCount > 1)
                    requireView().findViewById<TextView>(R.id.tvSupplierContact).gravity = Gravity.LEFT
                else
                    requireView().findViewById<TextView>(R.id.tvSupplierContact).gravity = Gravity.RIGHT
                if (requireView().findViewById<TextView>(R.id.tvManager).lineCount > 1)
                    requireView().findViewById<TextView>(R.id.tvManager).gravity = Gravity.LEFT
                else
                    requireView().findViewById<TextView>(R.id.tvManager).gravity = Gravity.RIGHT
            }
            // A disabled task shows the grey closed badge whatever initialState says.
            if (taskInfo.base!!.getEnabled() == 0) {
                setStatusInfo(
                    R.drawable.ic_shape_rectangle_1,
                    com.tencent.live.R.color.color_999999, "已关闭"
                )
            } else {
                // Branches are tried in order. A code that matches none leaves tvState as the
                // layout defines it.
                when {
                    initialState == TaskStatus.ENTER.value -> {
                        setStatusInfo(
                            com.tencent.qcloud.tuikit.tuigroup.R.drawable.shape_0279ff_8,
                            com.tencent.live.R.color.white, "待进场信息录入"
                        )
                    }
                    initialState == TaskStatus.ENTER_CONFIRM.value -> {
                        setStatusInfo(R.drawable.ic_shape_rectangle_2, com.tencent.live.R.color.white, "待进场确认")
                    }
                    initialState == TaskStatus.APPOINT.value -> {
                        setStatusInfo(R.drawable.ic_shape_rectangle_2, com.tencent.live.R.color.white, "待安装指派")
                    }
                    initialState == TaskStatus.INSTALL.value -> {
                        setStatusInfo(
                            com.tencent.qcloud.tuikit.tuigroup.R.drawable.shape_0279ff_8,
                            com.tencent.live.R.color.white, "待安装信息录入"
                        )
                    }
                    initialState == TaskStatus.INSTALL_CONFIRM.value -> {
                        setStatusInfo(R.drawable.ic_shape_rectangle_2, com.tencent.live.R.color.white, "待安装确认")
                    }
                    initialState == TaskStatus.ACCEPT.value -> {
                        setStatusInfo(R.drawable.ic_shape_rectangle_3, com.tencent.live.R.color.white, "待验收")
                    }
                    initialState == TaskStatus.FINISH.value -> {
                        setStatusInfo(R.drawable.ic_shape_rectangle_4, com.tencent.live.R.color.white, "已完成")
                    }
                }
            }
            //--------------begin task list----------
            val taskSize = if (taskInfo.base!!.getProducts() == null) {
                0
            } else {
                taskInfo.base!!.getProducts()!!.size
            }
            // The row is hidden when there are no products. With 3 products the label reads
            // "查看全部3个任务".
            if (taskSize > 0) {
                requireView().findViewById<RelativeLayout>(R.id.rlTaskInfo).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvAllTask).text = ("查看全部" + taskSize + "个任务")
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rlTaskInfo).visibility = View.GONE
            }
            //--------------end task list------------
            //--------------begin task files --------------
            val fileSize = if (taskInfo.base!!.getDrawings() == null) {
                0
            } else {
                taskInfo.base!!.getDrawings()!!.size
            }
            // With 4 files the view-all label is hidden and all 4 appear in the grid. With 8 files
            // the label shows the count 8, and the grid still gets the whole list of 8.
            if (fileSize > 0) {
                if (fileSize < 6) {
                    requireView().findViewById<MediumBoldTextView>(R.id.tvAllTaskFile).visibility = View.GONE
                    listFile = taskInfo.base!!.getDrawings() as ArrayList<DrawingsBean>
                } else {
                    listFile = taskInfo.base!!.getDrawings() as ArrayList<DrawingsBean>
                    requireView().findViewById<MediumBoldTextView>(R.id.tvAllTaskFile).text =
                        ("查看全部" + fileSize + "个附件")
                }
                // The adapter is built on listFile, so the positions it reports in clicks index
                // the same list that itemClick reads.
                val filePreviewAdapter = FilePreviewAdapter(R.layout.item_file, listFile!!)
                filePreviewAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, pos: Int) {
                        itemClick(pos)
                    }
                }
                // Five columns, so five or fewer files (the case that hides the view-all label)
                // fill at most one row.
                requireView().findViewById<RecyclerView>(R.id.recyclerViewFiles).layoutManager =
                    GridLayoutManager(context, 5)
                requireView().findViewById<RecyclerView>(R.id.recyclerViewFiles).adapter = filePreviewAdapter
            } else {
                // The whole attachments section is hidden when the task has no drawings.
                requireView().findViewById<RelativeLayout>(R.id.rlTaskFiles).visibility = View.GONE
            }
            //--------------end task files --------------

        }

    }

    /**
     * Sets the badge background, text colour and text in one place. The colour is resolved through
     * the activity's base context, so the fragment must be attached.
     */
    private fun setStatusInfo(drawableId: Int, colorId: Int, text: String) {
        requireView().findViewById<TextView>(R.id.tvState).setBackgroundResource(drawableId)
        requireView().findViewById<TextView>(R.id.tvState)
            .setTextColor(ContextCompat.getColor(requireActivity().baseContext, colorId))
        requireView().findViewById<TextView>(R.id.tvState).text = text
    }

    /**
     * v!! throws on a null view. Each branch returns early when ClickThrottle.isFastClick reports
     * a rapid repeat tap, so a double tap opens only one screen.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rlTaskInfo -> {
                if (ClickThrottle.isFastClick()) {
                    return
                }
                val intent = Intent(activity, AllTaskListActivity::class.java)
                // Sends the product list captured by setDataInfo, which is still null if base was
                // null.
                intent.putParcelableArrayListExtra("AllTask", listTask)
                intent.putExtra("taskId", taskId)
                requireActivity().startActivity(intent)
            }
            R.id.tvAllTaskFile -> {
                if (ClickThrottle.isFastClick()) {
                    return
                }
                val intent = Intent(activity, AllFileListActivity::class.java)
                // Sends the full file list, not just what fits in the preview grid.
                intent.putParcelableArrayListExtra("AllFiles", listFile)
                intent.putExtra("taskId", taskId)
                requireActivity().startActivity(intent)
            }
        }
    }

    /**
     * The permission request completes asynchronously, so the file is opened inside the callback.
     * pos is the adapter position and indexes listFile.
     */
    private fun itemClick(pos: Int) {
        PermissionX.init(activity!!).permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        ).request(object : RequestCallback {
            override fun onResult(allGranted: Boolean, grantedPermissions: MutableList<String>, deniedPermissions: MutableList<String>) {
                if (allGranted) {
                    if (listFile != null) {
                        // The extension is the text after the last dot, or empty when there is no
                        // dot. The comparison is case-sensitive, so "a.png" opens the image viewer
                        // but "a.PNG" goes to the web preview.
                        val fileType = listFile!![pos].getUrl()?.substringAfterLast(".", "")
                        if (fileType == "jpg" || fileType == "png" || fileType == "jpeg") {
                            ShowImageActivity.show(activity, listFile!![pos].getUrl())
                        } else {
                            // Non-image files open in ShopWebViewActivity with a document-preview
                            // query appended to the URL and the file name as the title.
                            val intent = Intent(context, ShopWebViewActivity::class.java)
                            intent.putExtra(
                                "url",
                                listFile!![pos].getUrl() + "?ci-process=doc-preview&dstType=html"
                            )
                            intent.putExtra("title", listFile!![pos].name)
                            context?.startActivity(intent)
                        }
                    }
                } else {
                    // If either permission is denied, only a toast is shown and no file is opened.
                    ToastUtils.show("此功能需要存储权限，请在设置-应用-示例应用中开启!")
                }
            }
        })
    }

    /**
     * Only delegates to the superclass; the fields keep their values after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only delegates to the superclass; visibility changes do not reload data.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

}
