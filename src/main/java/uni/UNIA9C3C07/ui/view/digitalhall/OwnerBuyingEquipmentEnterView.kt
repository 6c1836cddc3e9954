/*
 * A custom LinearLayout that inflates an equipment-entry section for a task and shows either a
 * waiting panel or a files panel with a submit time and a five-column image grid. setData is the
 * entry point. It reads marchInput and the base status from the TaskInfo, picks the panel from the
 * taskStatus argument, and binds the submit-time row's click. setEnterFilesDate fills the grid and
 * attaches ImageClickListener, which opens the tapped image in ShowImageActivity.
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

import com.pojo.digitalhall.MarchInputBean
import com.pojo.digitalhall.TaskInfo
import com.za.lib.ui.kit.BaseLinearLayout

import java.util.ArrayList

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.digitalhall.AddFileActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.digitalhall.EquipmentEnterAdapter
import uni.UNIA9C3C07.enum_.TaskStatus

class OwnerBuyingEquipmentEnterView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr) {
    init {
        // Attaching to this view makes the inflated children reachable through the findViewById
        // calls below.
        LayoutInflater.from(this.context).inflate(R.layout.layout_ownerbuyingequipmententer, this, true)
    }

    /**
     * itemData and its base must be non-null, or the !! operators throw. taskStatus picks the
     * section state to draw, while mStatus is the task's own current status; the two are tested
     * separately.
     */
    fun setData(taskStatus: Int, itemData: TaskInfo?){
        val marchInputBean = itemData!!.marchInput
        val taskId = itemData.base!!.id
        val mStatus = itemData.base!!.status


            // For any taskStatus other than ENTER and ENTER_CONFIRM, panel visibility stays as the
            // layout or an earlier call left it.
            if (taskStatus == TaskStatus.ENTER.value) {
                //设备进场
                if (itemData.marchInput != null){
                    findViewById<LinearLayout>(R.id.llEnterWaiting).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llEnterFiles).visibility = View.VISIBLE
                    setEnterFilesDate(marchInputBean)
                    // This method only ever hides ivEnterInput, so once it is hidden it stays
                    // hidden if the view is reused.
                    if (mStatus > TaskStatus.ENTER.value){
                        findViewById<ImageView>(R.id.ivEnterInput).visibility = View.GONE
                    }
                }else{
                    findViewById<LinearLayout>(R.id.llEnterWaiting).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llEnterFiles).visibility = View.GONE
                }

            } else if (taskStatus == TaskStatus.ENTER_CONFIRM.value) {
                //设备进场
                findViewById<LinearLayout>(R.id.llEnterWaiting).visibility = View.GONE
                // marchInput is not checked in this branch. When it is null, setEnterFilesDate
                // does nothing and the grid keeps its earlier content.
                findViewById<LinearLayout>(R.id.llEnterFiles).visibility = View.VISIBLE
                setEnterFilesDate(marchInputBean)
                if (mStatus > TaskStatus.ENTER.value){
                    findViewById<ImageView>(R.id.ivEnterInput).visibility = View.GONE
                }
            }
        // Each setData call replaces the listener, which keeps mStatus, taskId and itemData from
        // that call.
        findViewById<RelativeLayout>(R.id.rlEnterSubmitTime).setOnClickListener {
            if (mStatus == TaskStatus.ENTER.value){
                val marchInput = itemData.marchInput
                if (marchInput != null && !marchInput.images.isNullOrEmpty()){
                    // The result returns to the hosting activity under request code 1002, so
                    // mContext must be an Activity or the cast throws.
                    val intent = Intent(mContext, AddFileActivity::class.java)
                    intent.putExtra("inputType", "1")
                    intent.putExtra("taskId",taskId)
                    val list = ArrayList<String>()
                    // Splitting the comma-separated string "a,b" gives two entries, and a trailing
                    // comma adds an empty last entry.
                    list.addAll(marchInput.images!!.split(","))
                    intent.putStringArrayListExtra("image", list)
                    (mContext as Activity).startActivityForResult(intent, 1002)
                }
            }
        }
    }
    private fun setEnterFilesDate(data: MarchInputBean?){
        if (data != null){
            // Keeps the first 16 characters and throws if submitTime is shorter. A null submitTime
            // appends the text "null".
            findViewById<TextView>(R.id.tvEnterSubmitTime).text = "提交时间：" + data.submitTime?.substring(0, 16)
            // Unlike the click handler, this requires images to be non-null. An empty string
            // yields a single "" entry.
            val imageList = data.images!!.split(",")
            val adapter = EquipmentEnterAdapter(R.layout.equipmententer_images_item, imageList)
            // The listener gets the same list as the adapter, so a grid position maps straight to
            // its image.
            adapter.setOnItemClickListener(ImageClickListener(imageList, this))
            // Each call replaces the layout manager and the adapter.
            findViewById<RecyclerView>(R.id.recyclerViewFiles).layoutManager = GridLayoutManager(mContext, 5)
            findViewById<RecyclerView>(R.id.recyclerViewFiles).adapter = adapter
        }

    }
    /**
     * Declared as a nested class rather than an inner one, so it holds the view explicitly to
     * reach mContext.
     */
    class ImageClickListener(private val images: List<String>, private val view: OwnerBuyingEquipmentEnterView) : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
            // position indexes images directly, so the list must match what the adapter shows.
            ShowImageActivity.show(view.mContext, images[position])
        }
    }
}
