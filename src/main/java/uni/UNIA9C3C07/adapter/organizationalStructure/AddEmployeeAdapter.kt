/*
 * Renders editable company, department and position rows for adding an employee. Each field is
 * filled from the item or cleared when empty, and the matching MediumBoldTextView receives
 * setTextWidth(1.0f) or setTextWidth(0f) to match. The delete icon depends on how many rows the
 * list holds, and taps on the delete icon and each field are reported to the host.
 */
package uni.UNIA9C3C07.adapter.organizationalStructure

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.organizationalStructure.AddEmployeeItem
import com.view.MediumBoldTextView

import uni.UNIA9C3C07.R

class AddEmployeeAdapter(layoutId: Int, data: List<AddEmployeeItem>) :
    BaseQuickAdapter<AddEmployeeItem, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: AddEmployeeItem?) {
        var tvCompany = helper!!.getView<MediumBoldTextView>(R.id.tvCompany) as MediumBoldTextView
        var tvDepartment = helper?.getView<MediumBoldTextView>(R.id.tvDepartment) as MediumBoldTextView
        var tvJob = helper?.getView<MediumBoldTextView>(R.id.tvJob) as MediumBoldTextView
        // Empty fields are set to "" explicitly, because the reused view holder may still show
        // text from an earlier item.
        if (!TextUtils.isEmpty(item!!.name)) {
            helper?.setText(R.id.tvCompany,item.name)
            tvCompany.setTextWidth(1.0f)
        } else {
            helper?.setText(R.id.tvCompany,"")
            tvCompany.setTextWidth(0f)
        }
        if (!TextUtils.isEmpty(item.departmentName)) {
            tvDepartment.setTextWidth(1.0f)
            helper?.setText(R.id.tvDepartment,item.departmentName)
        } else {
            tvDepartment.setTextWidth(0f)
            helper?.setText(R.id.tvDepartment,"")
        }
        if (!TextUtils.isEmpty(item.positionName)) {
            tvJob.setTextWidth(1.0f)
            helper?.setText(R.id.tvJob,item.positionName)
        } else {
            tvJob.setTextWidth(0f)
            helper?.setText(R.id.tvJob,"")
        }

        // A single remaining row hides its delete icon; with two rows both show it. Removing a row
        // leaves the other rows unchanged until they are rebound.
        if (data.size == 1){
            helper?.setGone(R.id.ivDelete,false)
        }else{
            helper?.setGone(R.id.ivDelete,true)
        }

        // The host decides what each tap does from the view id: for example, tapping tvCompany
        // picks a company and tapping ivDelete removes the row.
        helper?.addOnClickListener(R.id.ivDelete)
        helper?.addOnClickListener(R.id.tvCompany)
        helper?.addOnClickListener(R.id.tvDepartment)
        helper?.addOnClickListener(R.id.tvJob)
    }



}
