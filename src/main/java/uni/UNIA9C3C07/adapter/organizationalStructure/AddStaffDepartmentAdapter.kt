/*
 * Lists departments to choose from, showing a right arrow on a white background or, when the item
 * is selected, a down arrow on a light grey background. The type field chooses which name property
 * labels the row.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.os.Build
import android.text.TextUtils

import androidx.annotation.RequiresApi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.DepartmentChildrenDtoBean
import com.tencent.live.R

/**
 * 选择部门适配器
 *
 */
class AddStaffDepartmentAdapter(layoutResId: Int, data: List<DepartmentChildrenDtoBean.DepListBean>) :
    BaseQuickAdapter<DepartmentChildrenDtoBean.DepListBean, BaseViewHolder>(
        layoutResId,
        data
    ) {

    /**
     * An empty value labels rows with name; any non-empty value uses departmentName. Set it before
     * the list is bound.
     */
    var type:String = ""
    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(helper: BaseViewHolder?, item: DepartmentChildrenDtoBean.DepListBean?) {
        // The two branches read different fields of the same bean, so the field that is not used
        // may be empty.
        if (TextUtils.isEmpty(type)){

            helper!!.setText(R.id.titleName, item!!.name)
        }else{
            helper!!.setText(R.id.titleName, item!!.departmentName)
        }


        // isSelect is only read here, so code that toggles it must refresh the item to change its
        // arrow and background.
        if (item.isSelect) {
            helper?.setImageResource(R.id.iv_arrow, R.mipmap.ic_select_down)
            helper?.setBackgroundColor(
                R.id.item,
                mContext.resources.getColor(R.color.color_F8F8F8)
            )
        } else {
            helper?.setImageResource(R.id.iv_arrow, R.mipmap.ic_right)
            helper?.setBackgroundColor(
                R.id.item,
                mContext.resources.getColor(R.color.color_ffffff)
            )
        }


    }
}
