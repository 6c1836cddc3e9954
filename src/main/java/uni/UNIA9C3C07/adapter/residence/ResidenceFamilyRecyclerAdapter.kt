/*
 * Binds one editable room row per room of a floor layer: a numbered label, an edit field holding
 * the room name with a hint built from the layer name and position, and a delete icon registered
 * for child clicks. Each bind creates a TextWatcher and stores it both in the field's tag and in
 * the textWatcher field. The watcher reports edits to the EditCallback set through
 * setEditAuditCallBack. The attach and detach overrides add and remove the tagged watcher as rows
 * enter and leave the window, so they rely on convert having set the tag first.
 */
package uni.UNIA9C3C07.adapter.residence

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.residence.LayerOneBean
import com.tencent.live.R

import uni.UNIA9C3C07.iface.EditCallback
import uni.UNIA9C3C07.ui.view.MediumBoldEditText

class ResidenceFamilyRecyclerAdapter(layourId: Int, data: List<LayerOneBean.RoomsBean>) :
    BaseQuickAdapter<LayerOneBean.RoomsBean, BaseViewHolder?>(layourId, data) {
    private var layerName: String? = ""

    private var position = 1

    /**
     * @param name 层名称
     */
    fun setLayerName(name: String?) {
        layerName = name;
    }

    override fun convert(helper: BaseViewHolder?, item: LayerOneBean.RoomsBean?) {
        position = helper!!.adapterPosition - 1
        helper.setText(R.id.tv_content, "户室" + helper.adapterPosition);
        etContent = helper.getView(R.id.et_content)
        if (!TextUtils.isEmpty(item?.roomName)) {
            etContent.setText(item?.roomName)
            etContent.setEditTextWidth(1f)
        } else {
            etContent.setText(item?.roomName);
            etContent.setEditTextWidth(0f)
        }
        // The hint number is the adapter position padded to two digits, so with layer name "3" at
        // position 5 the hint ends in "305".
        etContent.setHint("填写户室号，默认" + layerName + String.format("%02d", helper.adapterPosition))


        // Removes the watcher left by an earlier bind of this recycled view before the new one is
        // added.
        if (etContent.getTag() is TextWatcher) {
            val textWatcher = etContent.getTag() as TextWatcher
            etContent.removeTextChangedListener(textWatcher)
        }
        // Only position 1 gets the rounded white top, and every other row gets the flat gray
        // color.
        if (1 != helper.adapterPosition) {
            helper.setBackgroundColor(R.id.fl_content, mContext.resources.getColor(R.color.color_f9f9f9))
        } else {
            helper.setBackgroundRes(R.id.fl_content, R.drawable.shape_white_top_8)
        }



        helper.addOnClickListener(R.id.iv_delete)

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // The flag is one adapter field shared by all rows and flips on every change. It
            // starts true, so the first edit reports to the callback and sets it false, and the
            // next edit only sets it back to true. The reported index is adapterPosition minus
            // one, and nothing is sent until a callback is set.
            override fun afterTextChanged(s: Editable) {
                if (flag) {
                    flag = false
                    if (::editCallback.isInitialized) {
                        editCallback.onEditAudit(s.trim().toString(), helper.adapterPosition - 1)
                    }
                } else {
                    flag = true
                }
            }

        }
        etContent.addTextChangedListener(textWatcher)
        etContent.setTag(textWatcher)
    }

    private lateinit var editCallback: EditCallback

    fun setEditAuditCallBack(mItemCallBack: EditCallback) {
        editCallback = mItemCallBack
    }

    /**
     * 当Item子项进入到可视区域时回调
     * @param holder
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 添加TextChangedListener
        val etContent = holder.getView<MediumBoldEditText>(R.id.et_content)
        if (etContent != null) {
            val textWatcher = etContent.tag as TextWatcher
            etContent.addTextChangedListener(textWatcher)
        }
    }

    /**
     * 当Item子项滑出可视区域时回调
     * @param holder
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val etContent = holder.getView<MediumBoldEditText>(R.id.et_content)
        if (etContent != null) {
            val textWatcher = etContent.tag as TextWatcher
            etContent.removeTextChangedListener(textWatcher)
        }
    }

    /**
     * These fields are overwritten on each bind, so they only hold the most recently bound row's
     * view and watcher.
     */
    lateinit var etContent: MediumBoldEditText
    private var flag = true
    lateinit var textWatcher: TextWatcher
}
