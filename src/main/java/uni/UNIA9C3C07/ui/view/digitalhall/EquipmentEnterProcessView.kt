/*
 * Shows the equipment-entry step of a task. updateEnterState switches between a waiting panel for
 * ENTER and a submitted-files panel for ENTER_CONFIRM, and fills the files panel with a
 * five-column image grid. setEnterConfirmInfo separately reveals the confirmation block. Tapping
 * an image in the grid opens it through ShowImageActivity.
 */
package uni.UNIA9C3C07.ui.view.digitalhall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.MarchConfirmBean
import com.pojo.digitalhall.MarchInputBean
import com.za.lib.ui.kit.BaseLinearLayout

import kotlinx.android.synthetic.main.view_equipment_enter_process.view.*

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.digitalhall.EquipmentEnterAdapter
import uni.UNIA9C3C07.enum_.TaskStatus

class EquipmentEnterProcessView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(this.context).inflate(R.layout.view_equipment_enter_process, this, true)
    }

    /**
     * Any status other than ENTER and ENTER_CONFIRM changes nothing, so the view keeps whatever it
     * last showed.
     */
    fun updateEnterState(status: Int, marchInputBean: MarchInputBean?) {
        if (status == TaskStatus.ENTER.value) { //等待提交
            llEnterWaiting.visibility = VISIBLE;
            rlTaskFiles.visibility = GONE;
        } else if (status == TaskStatus.ENTER_CONFIRM.value) {
            llEnterWaiting.visibility = GONE;
            rlTaskFiles.visibility = VISIBLE;
            setEnterFilesDate(marchInputBean);
            // Marks the entry icon with the target image and the confirmation icon with the tip
            // image. setEnterConfirmInfo later switches the confirmation icon to the target image
            // as well.
            ivEnterInfoState.setImageResource(R.mipmap.icon_target);
            ivEnterInfoConfirmState.setImageResource(R.mipmap.icon_tip);
            enterInfoDivider.setBackgroundColor(ContextCompat.getColor(mContext, com.tencent.live.R.color.color_c5c5c5));
        }
    }

    fun setEnterConfirmInfo(marchConfirmBean: MarchConfirmBean?) {
        rlEnterInfoConfirm.visibility = VISIBLE;
        ivEnterInfoConfirmState.setImageResource(R.mipmap.icon_target);
        // The panel and icon above change even when the bean is null; only the text fields depend
        // on it. A null time leaves the confirmation time text null.
        if (marchConfirmBean != null) {
            tvEnterConfirmTime.text = marchConfirmBean.time?.substring(0, 16);
            tvEnterConfirmPeople.text = marchConfirmBean.person;
            tvConfirmPeoplePhone.text = marchConfirmBean.personMobile;
        }
    }

    private fun setEnterFilesDate(marchInputBean: MarchInputBean?) {
        if (marchInputBean == null) return;
        tvEnterCommitTime.text = "提交时间：" + marchInputBean.submitTime?.substring(0, 16);
        // Splits the list on commas, so "a.jpg,b.jpg" gives two entries. An empty string gives one
        // empty entry, and a null list throws at !!.
        var images: List<String> = marchInputBean.images!!.split(",")

        // Each call builds a new adapter and layout manager, which replaces any grid shown before.
        var equipmentEnterAdapter = EquipmentEnterAdapter(R.layout.item_equipment_enter, images);
        equipmentEnterAdapter.setOnItemClickListener(ImageClickListener(images, this))
        recyclerViewFiles.layoutManager = GridLayoutManager(mContext, 5)
        recyclerViewFiles.adapter = equipmentEnterAdapter;
    }

    /**
     * Holds the same list the adapter was built from, so a clicked position indexes the matching
     * URL directly. It also keeps the view reference to supply a context.
     */
    class ImageClickListener(private val images: List<String>, private val view: EquipmentEnterProcessView) : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, itemView: View, position: Int) {
            ShowImageActivity.show(view.mContext, images[position])
        }
    }
}
