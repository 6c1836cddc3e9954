/*
 * Lists projects by name with a tick mark. A project whose isSelect is true gets blue text and the
 * selected icon, and the rest get black text and the empty icon. The adapter keeps no selection of
 * its own; it draws whatever flag each item holds when it is bound.
 */
package uni.UNIA9C3C07.adapter.digital

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.digitalhall.ProjectListBean
import com.tencent.live.R

class ProjextSelectAdapter(layoutId: Int, data: List<ProjectListBean>) : BaseQuickAdapter<ProjectListBean, BaseViewHolder>(layoutId, data) {
    public override fun convert(helper: BaseViewHolder?, item: ProjectListBean?) {
        val tv_title = helper!!.getView<TextView>(R.id.tv_title)
        tv_title.text = item?.projectName
        if (item!!.isSelect){
            tv_title.setTextColor(mContext.resources.getColor(R.color.color_0279FF))
            helper.setImageResource(R.id.img_select, R.mipmap.icon_selsect)
        }else{
            tv_title.setTextColor(mContext.resources.getColor(R.color.color_000000))
            helper.setImageResource(R.id.img_select,R.mipmap.icon_not_select)
        }
    }
}
