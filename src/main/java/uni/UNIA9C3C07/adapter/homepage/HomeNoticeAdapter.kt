/*
 * Shows notice titles with a read-state icon and the createTime as subtitle. The list is capped at
 * five rows however many items data holds.
 */
package uni.UNIA9C3C07.adapter.homepage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.home.HomeModel
import com.tencent.live.R

class HomeNoticeAdapter(layoutId: Int, mList: List<HomeModel.FileListDtoList>) :
    BaseQuickAdapter<HomeModel.FileListDtoList, BaseViewHolder>(layoutId, mList) {

    override fun convert(helper: BaseViewHolder?, item: HomeModel.FileListDtoList?) {

        helper!!.setText(R.id.tv_content, item!!.title)

        // Only readType 1 picks the first icon; every other value, including 0, shows the second.
        if (item.readType == 1) {
            helper.setImageResource(R.id.iv_read_type, R.drawable.yijianshou)
        } else {
            helper.setImageResource(R.id.iv_read_type, R.drawable.weijianshou)
        }

        helper.setText(R.id.tv_subTitle, item.createTime.toString())


    }

    /**
     * Later items are hidden, not removed from data. For example, 8 items give 5 rows and 3 items
     * give 3 rows.
     */
    override fun getItemCount(): Int {
        if (data.size <= 5) {
            return data.size
        } else {
            return 5
        }
    }
}
