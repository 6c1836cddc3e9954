/*
 * Renders the progress of an equipment installation in three steps (assigning installers, entering
 * installation records, confirming receipt), switching each step's waiting placeholder, details
 * panel and state icon. A caller pushes data in through setInstallPeopleAssign,
 * setInstallInputInfo and setInstallConfirmInfo. Each call sets icons and visibility for its own
 * step and for the step that follows it. setInstallConfirmInfo has to run after
 * setInstallInputInfo, because the input call hides the confirmation details and shows the
 * confirmation waiting placeholder again. The installer list is kept in a field so the "more"
 * entry can pass the whole list to AllPeopleListActivity.
 */
package uni.UNIA9C3C07.ui.view.digitalhall

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util2.ImageLoader2

import com.pojo.digitalhall.InstallConfirmBean
import com.pojo.digitalhall.InstallInputBean
import com.pojo.digitalhall.InstallPersonsBean
import com.tencent.live.R
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseLinearLayout

import uni.UNIA9C3C07.activity.digitalhall.AllPeopleListActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.digitalhall.EquipmentEnterAdapter

class EquipmentInstallProcessView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr){

    /**
     * Holds the last list given to setInstallPeopleAssign, so the "more" click can send every
     * installer and not just the two shown inline; it stays null until that call.
     */
    private var installPersons: ArrayList<InstallPersonsBean>? = null

    /**
     * Inflates the layout into this view and attaches the "more" click listener once, so the later
     * setters only fill and toggle existing views.
     */
    init {
        LayoutInflater.from(this.context).inflate(R.layout.view_equipment_install_process, this, true)
        setupMoreClick()
    }

    fun setupMoreClick() {
        findViewById<MediumBoldTextView>(R.id.tvMorePeople).setOnClickListener {
            val intent = Intent(context, AllPeopleListActivity::class.java)
            // The list is read when the click happens, not when the listener is set, so it always
            // sends the latest assignment under the "AllPeople" key.
            intent.putParcelableArrayListExtra(
                "AllPeople",
                installPersons
            )
            context.startActivity(intent)
        }
    }

    //设置具体 人员数据
    fun setInstallPeopleAssign(persons: List<InstallPersonsBean>?){
        // The list is stored before the null or empty check, so a null or empty call also replaces
        // any earlier list.
        installPersons = persons as ArrayList<InstallPersonsBean>?
        if (persons == null || persons.size <= 0){
            findViewById<LinearLayout>(R.id.llAssignWaiting).visibility = View.VISIBLE
            return
        }
        findViewById<LinearLayout>(R.id.llInstallAssignPeople).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llAssignWaiting).visibility = View.GONE
        findViewById<View>(R.id.installAssignDivider).setBackgroundColor(ContextCompat.getColor(context, R.color.color_c5c5c5))

        // Marks the assignment step finished and makes entry of installation records the current
        // step (blue icon) with its waiting placeholder shown.
        findViewById<ImageView>(R.id.ivInstallPeopleInfoState).setImageResource(R.mipmap.icon_hall_state_finish)
        findViewById<ImageView>(R.id.ivInstallInfoState).setImageResource(R.mipmap.icon_hall_input_blue)
        findViewById<RelativeLayout>(R.id.rlInstallTaskFiles).visibility = View.GONE
        findViewById<View>(R.id.llInstallInputNull).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llInstallInputWaiting).visibility = View.VISIBLE

        //安装方显示 人员
        setInstallPeopleData(persons)
    }

    //安装人员列表 界面显示
    private fun setInstallPeopleData(persons: List<InstallPersonsBean>?) {
        if (persons == null || persons.isEmpty())
            return

        // The size decides how many of the two fixed slots get filled and whether the "more" entry
        // appears. For example, 3 persons fill both slots, and the "more" text shows the count 3.
        val size = persons.size

        // A non-null, non-empty avatar is loaded through ImageLoader2; otherwise the default
        // people icon is shown.
        if (persons[0].avatar != null && "" != persons[0].avatar) {

            ImageLoader2.loadRoundedImageNoAnimation(
                context,
                persons[0].avatar,
                findViewById<ImageView>(R.id.ivInstallPeople1),
                12
            )
        } else {

            findViewById<ImageView>(R.id.ivInstallPeople1).setImageResource(R.mipmap.icon_people_normal)
        }

        findViewById<MediumBoldTextView>(R.id.tvInstallPeople1Name).text = persons[0].name
        findViewById<MediumBoldTextView>(R.id.tvInstallPeople1Phone).text = persons[0].mobile

        // The second slot is shown only when there is a second person and is hidden otherwise, so
        // an earlier, longer list cannot leave a stale second entry behind.
        if (size > 1) {

            findViewById<RelativeLayout>(R.id.rlInstallPeople2).visibility = View.VISIBLE

            if (persons[1].avatar != null && "" != persons[1].avatar) {

                ImageLoader2.loadRoundedImageNoAnimation(
                    context,
                    persons[1].avatar,
                    findViewById<ImageView>(R.id.ivInstallPeople2),
                    12
                )

            } else {

                findViewById<ImageView>(R.id.ivInstallPeople2).setImageResource(R.mipmap.icon_people_normal)
            }
            findViewById<MediumBoldTextView>(R.id.tvInstallPeople2Name).text = persons[1].name
            findViewById<MediumBoldTextView>(R.id.tvInstallPeople2Phone).text = persons[1].mobile
        } else {
            findViewById<RelativeLayout>(R.id.rlInstallPeople2).visibility = View.GONE
        }

        //超过两个人 显示查看全部的入口
        if (size > 2) {

            findViewById<MediumBoldTextView>(R.id.tvMorePeople).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.tvMorePeople).text = "查看全部${size}个人员"
        } else {

            findViewById<MediumBoldTextView>(R.id.tvMorePeople).visibility = View.GONE
        }

    }

    //设置具体 录入安装消息
    fun setInstallInputInfo(installInputBean: InstallInputBean?){
        // A null bean returns at once and leaves every view unchanged.
        installInputBean ?: return
        // Marks both the assignment and entry steps finished, shows the files panel and hides both
        // entry placeholders.
        findViewById<ImageView>(R.id.ivInstallPeopleInfoState).setImageResource(R.mipmap.icon_hall_state_finish)
        findViewById<ImageView>(R.id.ivInstallInfoState).setImageResource(R.mipmap.icon_hall_state_finish)
        findViewById<RelativeLayout>(R.id.rlInstallTaskFiles).visibility = View.VISIBLE
        findViewById<View>(R.id.llInstallInputNull).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llInstallInputWaiting).visibility = View.GONE
        findViewById<View>(R.id.installInputDivider).setBackgroundColor(ContextCompat.getColor(context, R.color.color_c5c5c5))

        //安装方显示 安装资料 图片
        setInstallFilesDate(installInputBean)
        // Makes confirmation the current step with its waiting placeholder shown; a later
        // setInstallConfirmInfo with data replaces this state.
        findViewById<ImageView>(R.id.ivInstallInfoConfirmState).setImageResource(R.mipmap.icon_hall_confirm_blue)
        findViewById<RelativeLayout>(R.id.rlInstallInfoConfirm).visibility = View.GONE
        findViewById<LinearLayout>(R.id.rlInstallInfoConfirmWaiting).visibility = View.VISIBLE
    }

    //设置 安装信息 收货确认信息
    fun setInstallConfirmInfo(installConfirmBean: InstallConfirmBean?){
        // With no confirmation yet, only the waiting placeholder is shown and the details panel
        // keeps its current visibility.
        if (installConfirmBean == null){
            findViewById<LinearLayout>(R.id.rlInstallInfoConfirmWaiting).visibility = View.VISIBLE
            return
        }
        findViewById<LinearLayout>(R.id.rlInstallInfoConfirmWaiting).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlInstallInfoConfirm).visibility = View.VISIBLE
        //更新 进度
        findViewById<ImageView>(R.id.ivInstallInfoConfirmState).setImageResource(R.mipmap.icon_hall_state_finish)
        // Keeps the first 16 characters of the time; a null time leaves the text null.
        findViewById<TextView>(R.id.tvInstallConfirmTime).text = installConfirmBean.time?.substring(0, 16)
        findViewById<TextView>(R.id.tvEnterConfirmPeople).text = installConfirmBean.person
        findViewById<TextView>(R.id.tvConfirmPeoplePhone).text = installConfirmBean.personMobile
    }

    //安装方显示 安装资料 图片
    private fun setInstallFilesDate(installInputBean: InstallInputBean?) {
        if (installInputBean == null) return

        findViewById<TextView>(R.id.tvInstallCommitTime).text = installInputBean.submitTime?.substring(0, 16)
        // The images field is one comma-separated string, so "a.jpg,b.jpg" becomes two grid items,
        // and a tap on a position opens that same entry in ShowImageActivity.
        val images = installInputBean.images!!.split(",")
        val adapter = EquipmentEnterAdapter(R.layout.item_equipment_enter_image, images)
        adapter.setOnItemClickListener { _, _, position ->
            ShowImageActivity.show(context, images[position])
        }
        // Lays out the thumbnails in a grid of 5 columns.
        findViewById<RecyclerView>(R.id.recyclerViewInstallFiles).layoutManager = GridLayoutManager(context, 5)
        findViewById<RecyclerView>(R.id.recyclerViewInstallFiles).adapter = adapter
    }

}
