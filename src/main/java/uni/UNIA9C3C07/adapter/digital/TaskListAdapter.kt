/*
 * Binds each task to a card showing its name, a status badge, its creation time, its products, its
 * legal contact and its id. The badge text and background come from status and typeInfo. An open
 * task (status 1) maps typeInfo 1 to 7 to the stages from entry to completion, and any other
 * status shows the closed badge. The flag decides whether the supplier fields are filled in or
 * their rows are hidden.
 */
package uni.UNIA9C3C07.adapter.digital

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.TaskListBean
import com.tencent.live.R

/**
 * 列表Adapter
 */
class TaskListAdapter(flag:String,layoutId: Int, data: List<TaskListBean>) : BaseQuickAdapter<TaskListBean, BaseViewHolder>(layoutId, data) {
    /**
     * The flag is read on every bind, so changing it affects the cells bound afterwards.
     */
    var flag = flag//为"2"时显示供应商信息
    public override fun convert(helper: BaseViewHolder?, item: TaskListBean?) {
        helper?.setText(R.id.tv_title,item?.name)
        // When status is 1 but typeInfo falls outside 1 to 7, no branch matches, so the badge gets
        // an empty text and background 0.
        var status = ""
        var background:Int = 0
        if (item?.status == 1){
            when(item.typeInfo){
                1->{
                    status = "待进场信息录入"
                    background = com.tencent.qcloud.tuikit.tuigroup.R.drawable.shape_0279ff_8
                }
                2->{
                    status = "待进场确认"
                    background = R.drawable.shape_feb267_8
                }
                3->{
                    status = "待安装指派"
                    background = R.drawable.shape_feb267_8
                }
                4->{
                    status = "待安装信息录入"
                    background = R.drawable.shape_fe8f22_8
                }
                5->{
                    status = "待安装确认"
                    background = R.drawable.shape_feb267_8
                }
                6->{
                    status = "待验收"
                    background = R.drawable.shape_f2a3a3_8
                }
                7->{
                    status = "已完成"
                    background = R.drawable.shape_60bc1c_8
                }
            }
        }else{
            status = "已关闭"
            background = R.drawable.shape_a2a2a2_8
        }
        helper?.setText(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status,status)
        helper?.setBackgroundRes(com.tencent.qcloud.tuikit.tuigroup.R.id.tv_status,background)
        // This keeps the first 16 characters, so "yyyy-MM-dd HH:mm:ss" shows as "yyyy-MM-dd
        // HH:mm"; a shorter string makes substring throw.
        helper?.setText(R.id.tv_time,item!!.created.substring(0,16))
        // Only the exact string "2" fills the supplier rows; any other flag hides all three rows.
        if (flag == "2"){
            helper?.setText(R.id.tv_company_dvson,item?.supplierName)
            helper?.setText(R.id.tv_contacts,item?.supplierPerson)
            helper?.setText(R.id.tv_contact_number,item?.supplierMobile)
        }else{
            helper?.setGone(R.id.ll_alliance,false)
            helper?.setGone(R.id.ll_contact,false)
            helper?.setGone(R.id.ll_contact_number,false)
        }
        helper?.setText(R.id.tv_item,item?.productNames)
        helper?.setText(R.id.tv_people_name,item?.legalPerson)
        helper?.setText(R.id.tv_contact_num,item?.legalMobile)
        helper?.setText(R.id.tv_task_num,item?.id.toString())
    }
}
