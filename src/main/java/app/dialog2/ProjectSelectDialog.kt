/*
 * Lets the user pick one project from dataList and reports cancel or confirm through
 * ProjectSelectListener. onCreate inflates the layout, stretches the window to full width and
 * centers it, binds the two buttons and fills the list. An item click stores its index in
 * selectedPosition and rewrites isSelect on the caller's own beans. Cancel notifies the listener
 * and dismisses. Confirm passes the index to the listener but does not dismiss, so closing the
 * dialog is left to the listener.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pojo.digitalhall.ProjectListBean
import com.tencent.qcloud.tuikit.tuisearch.R
import app.util2.ToastUtils
import uni.UNIA9C3C07.adapter.digital.ProjextSelectAdapter
import uni.UNIA9C3C07.ui.view.MaxHeightRecyclerView

/**
 * @desc：选择项目
 */
class ProjectSelectDialog(context: Context, val dataList: List<ProjectListBean>) : Dialog(context, R.style.DialogTheme), View.OnClickListener {

    private lateinit var rootView: View
    private lateinit var tvCancel: TextView
    private lateinit var tvSure: TextView
    private lateinit var recyclerView: MaxHeightRecyclerView
    private lateinit var listener: ProjectSelectListener
    /**
     * -1 means no item has been clicked yet, and confirm refuses to proceed while it stays -1.
     */
    private var selectedPosition:Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = LayoutInflater.from(context).inflate(R.layout.dialogt_project_select, null)
        setContentView(rootView)

        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.y = 0
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window!!.attributes = layoutParams
        onWindowAttributesChanged(layoutParams)
        setCanceledOnTouchOutside(false)

        bindViews(rootView)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        val mAdapter = ProjextSelectAdapter(R.layout.item_session_project_select, dataList)
        recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            // Every bean is rewritten so only the clicked one keeps isSelect true. For example,
            // clicking index 2 in four items leaves only dataList[2] selected.
            for (i in dataList.indices) {
                dataList[i].isSelect = position == i
            }
            // A full refresh redraws both the newly selected row and the row that lost its
            // selection.
            adapter.notifyDataSetChanged()
        }
    }

    private fun bindViews(rootView: View) {
        tvSure = rootView.findViewById(R.id.tv_sure)
        tvCancel = rootView.findViewById(R.id.tv_cancle)
        recyclerView = rootView.findViewById(R.id.mRecyclerView)
        tvSure.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancle -> {
                // Cancel dismisses whether or not a listener was set.
                if (::listener.isInitialized) {
                    listener.onCancel()
                }
                dismiss()
            }
            R.id.tv_sure -> {
                if (::listener.isInitialized) {
                    // The empty-selection toast sits inside the listener check, so without a
                    // listener a confirm click does nothing at all.
                    if (-1==selectedPosition){
                        ToastUtils.show("请选择项目信息")
                        return
                    }
                    listener.onConfirm(selectedPosition)
                }
            }
        }
    }

    /**
     * This must be called before the user clicks, or neither button reaches a listener.
     */
    fun setOnButtonClickListener(listener: ProjectSelectListener) {
        this.listener = listener
    }

    interface ProjectSelectListener {
        fun onCancel()

        fun onConfirm(position: Int)
    }
}
