/*
 * Shows the images of social pay records read from a staff profile, loading each record's path
 * with a rounded transform of radius 4. Every row shows its delete view and reports clicks on it.
 */
package uni.UNIA9C3C07.adapter.mine.information

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.mine.StaffInfoModel

import cyretec.utils.ImageLoader.GlideRoundTransform

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import uni.UNIA9C3C07.R

class SocailPhotoInfoAdapter(layoutResId: Int, data: MutableList<StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto>) :
    BaseQuickAdapter<StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto, BaseViewHolder>(
        layoutResId,
        data){
    override fun convert(
        helper: BaseViewHolder?,
        item: StaffInfoModel.PartnerStaffInformationDtoBean.PartnerStaffSocialPayDto?
    ) {
        // In this adapter's library, setGone with true makes the view visible, so the delete icon
        // appears on every row.
        helper!!.setGone(R.id.iv_delete,true)

        helper?.addOnClickListener(R.id.iv_delete)
        var myOptions = RequestOptions().transform(GlideRoundTransform(mContext, 4))
        var iv = helper?.getView<ImageView>(R.id.iv_photo)
        // The path goes to Glide unchanged, so it may be anything Glide accepts as a string model.
        Glide.with(mContext).load(item!!.path).apply(myOptions).into(iv!!)
    }
}
