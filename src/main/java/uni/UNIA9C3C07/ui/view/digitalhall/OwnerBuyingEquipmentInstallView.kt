/*
 * A custom LinearLayout that inflates an installation section for a task and shows either a
 * waiting panel or a files panel with a submit time and a five-column image grid. setData reads
 * installInput and the base status, picks the panel from taskStatus, and binds the submit-time row
 * to open AddFileActivity. setInstallFilesDate fills the grid and attaches ImageClickListener to
 * open a tapped image.
 */
package uni.UNIA9C3C07.ui.view.digitalhall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import com.pojo.digitalhall.InstallInputBean
import com.pojo.digitalhall.TaskInfo
import com.za.lib.ui.kit.BaseLinearLayout

import java.util.ArrayList

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.digitalhall.AddFileActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.digitalhall.EquipmentEnterAdapter
import uni.UNIA9C3C07.enum_.TaskStatus

class OwnerBuyingEquipmentInstallView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {
    init {
        // Attaching to this view lets findViewById reach the inflated children.
        LayoutInflater.from(this.context).inflate(R.layout.layout_ownerbuyingequipmentinstall, this, true)
    }

    /**
     * itemData and its base must be non-null, or the !! operators throw. taskStatus selects the
     * section state, while mStatus is the task's current status.
     */
    fun setData(taskStatus: Int, itemData: TaskInfo?){
        val installInputBean = itemData!!.installInput
        val taskId = itemData.base!!.id
        val mStatus = itemData.base!!.status
            // In the INSTALL branch ivInstallInput is left unchanged. Only the ACCEPT branch hides
            // it.
            if (taskStatus == TaskStatus.INSTALL.value) {
                //安装确认
                if (itemData.installInput != null){
                    findViewById<LinearLayout>(R.id.llInstallWaiting).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llInstallFiles).visibility = View.VISIBLE
                    setInstallFilesDate(installInputBean)
                }else{
                    findViewById<LinearLayout>(R.id.llInstallWaiting).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llInstallFiles).visibility = View.GONE
                }
            } else if (taskStatus == TaskStatus.ACCEPT.value) {
                //安装确认
                findViewById<LinearLayout>(R.id.llInstallWaiting).visibility = View.GONE
                // installInput is not checked here. When it is null, the files panel shows
                // whatever the grid held before.
                findViewById<LinearLayout>(R.id.llInstallFiles).visibility = View.VISIBLE
                setInstallFilesDate(installInputBean)
                // Once hidden, ivInstallInput is never made visible again by this view.
                if (mStatus > TaskStatus.INSTALL.value){
                    findViewById<ImageView>(R.id.ivInstallInput).visibility = View.GONE
                }
            }

        // Each setData call replaces the listener. The task is editable only while mStatus equals
        // INSTALL and images are non-empty.
        findViewById<RelativeLayout>(R.id.rlInstallSubmitTime).setOnClickListener {
            if (mStatus == TaskStatus.INSTALL.value){
                val installInput = itemData.installInput
                if (installInput != null && !installInput.images.isNullOrEmpty()){
                    // inputType "2" marks the installation input. The result returns under request
                    // code 1002 to mContext, which must be an Activity.
                    val intent = Intent(mContext, AddFileActivity::class.java)
                    intent.putExtra("inputType", "2")
                    intent.putExtra("taskId",taskId)
                    val list = ArrayList<String>()
                    // Splitting "a,b" gives two entries, and a trailing comma adds an empty one.
                    list.addAll(installInput.images!!.split(","))
                    intent.putStringArrayListExtra("image", list)
                    (mContext as Activity).startActivityForResult(intent, 1002)
                }
            }
        }
    }
    private fun setInstallFilesDate(data: InstallInputBean?){
        if (data != null){
            // Throws if submitTime has fewer than 16 characters. A null submitTime shows as
            // "null".
            findViewById<TextView>(R.id.tvInstallSubmitTime).text = "提交时间：" + data.submitTime?.substring(0, 16)
            // images must be non-null here, or the !! operator throws.
            val imageList = data.images!!.split(",")
            val adapter = EquipmentEnterAdapter(R.layout.equipmententer_images_item, imageList)
            adapter.setOnItemClickListener(ImageClickListener(imageList, this))
            // The layout manager and the adapter are rebuilt on every call.
            findViewById<RecyclerView>(R.id.recyclerViewFiles).layoutManager = GridLayoutManager(mContext, 5)
            findViewById<RecyclerView>(R.id.recyclerViewFiles).adapter = adapter
        }

    }
    /**
     * A nested class holding the view explicitly so it can reach mContext.
     */
    class ImageClickListener(private val images: List<String>, private val view: OwnerBuyingEquipmentInstallView) : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
            // position indexes the same list the adapter shows.
            ShowImageActivity.show(view.mContext, images[position])
        }
    }
}
