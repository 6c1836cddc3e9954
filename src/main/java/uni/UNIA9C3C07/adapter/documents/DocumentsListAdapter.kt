package uni.UNIA9C3C07.adapter.documents

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pojo.documents.DocumentsListBean
import com.tencent.live.R
import com.view.MediumBoldTextView

import app.util2.StringUtils
import app.util2.ToastUtils

import uni.UNIA9C3C07.activity.documents.DocumentsDetailActivity
import uni.UNIA9C3C07.activity.documents.SubDocumentsActivity

class DocumentsListAdapter(layoutResId: Int, var mSourceType: Int) :
    BaseQuickAdapter<DocumentsListBean, BaseViewHolder>(layoutResId) {
    /**
     * Binds one group row: the title, up to three file entries, and a colour theme picked by the
     * row's position.
     */
    override fun convert(helper: BaseViewHolder?, item: DocumentsListBean?) {
        var tvBottomMargin = helper!!.getView<TextView>(R.id.tvBottomMargin)
        var rlMore = helper.getView<RelativeLayout>(R.id.rlMore)
        var mTvTitle = helper.getView<MediumBoldTextView>(R.id.tvTitle)
        var mTvMore = helper.getView<MediumBoldTextView>(R.id.tvMore)
        var ivArr = helper.getView<ImageView>(R.id.ivArr)
        var layout1 = helper.getView<RelativeLayout>(R.id.layout1)
        var layout2 = helper.getView<RelativeLayout>(R.id.layout2)
        var layout3 = helper.getView<RelativeLayout>(R.id.layout3)
        var tvRedDot1 = helper.getView<TextView>(R.id.tvRedDot1)
        var tvRedDot2 = helper.getView<TextView>(R.id.tvRedDot2)
        var tvRedDot3 = helper.getView<TextView>(R.id.tvRedDot3)
        var tvSubTitle1 = helper.getView<TextView>(R.id.tvSubTitle1)
        var tvSubTitle2 = helper.getView<TextView>(R.id.tvSubTitle2)
        var tvSubTitle3 = helper.getView<TextView>(R.id.tvSubTitle3)
        var ivOutOfDate1 = helper.getView<ImageView>(R.id.ivOutofDate1)
        var ivOutofDate2 = helper.getView<ImageView>(R.id.ivOutofDate2)
        var ivOutofDate3 = helper.getView<ImageView>(R.id.ivOutofDate3)
        // The bottom margin shows only on the last data row. The load-more footer is left out of
        // the count: with 5 items plus a footer, itemCount is 6 and the last data position is 4.
        if (helper.adapterPosition == getItemCount() - getLoadMoreViewCount() - 1) {
            tvBottomMargin.setVisibility(View.VISIBLE)

        } else {
            tvBottomMargin.setVisibility(View.GONE)
        }
        // With a null item the title and entries are not rebound, so the views keep their earlier
        // content.
        if (item != null) {

            mTvTitle.text = StringUtils.nullToEmpty(item.title)
            doSubThreeItem(
                helper,
                item,
                layout1,
                layout2,
                layout3,
                tvRedDot1,
                tvRedDot2,
                tvRedDot3,
                tvSubTitle1,
                tvSubTitle2,
                tvSubTitle3, ivOutOfDate1, ivOutofDate2, ivOutofDate3
            )
        }
        // The theme repeats every three rows: positions 0, 3, 6 are blue, 1, 4 are green, and 2, 5
        // are yellow.
        if (helper.adapterPosition % 3 == 0) {
            rlMore.setBackgroundResource(R.mipmap.bg_more1)
            mTvTitle.setTextColor(Color.parseColor("#0279FF"))
            mTvMore.setTextColor(Color.parseColor("#0279FF"))
            ivArr.setImageResource(R.mipmap.arrow_right)
        } else if (helper.adapterPosition % 3 == 1) {
            rlMore.setBackgroundResource(R.mipmap.bg_more2)
            mTvTitle.setTextColor(Color.parseColor("#50CAAE"))
            mTvMore.setTextColor(Color.parseColor("#50CAAE"))

            ivArr.setImageResource(R.mipmap.green_arrow)
        } else if (helper.adapterPosition % 3 == 2) {
            rlMore.setBackgroundResource(R.mipmap.bg_more3)
            mTvTitle.setTextColor(Color.parseColor("#FDBA12"))
            mTvMore.setTextColor(Color.parseColor("#FDBA12"))
            ivArr.setImageResource(R.mipmap.yellow_arrow)
        }
        // The "more" area opens the full sub-list for this group. If the item is null the tap does
        // nothing.
        rlMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                item?.let { gotoSubDocumentsAct(StringUtils.nullToEmpty(it.title), it.id) }
            }
        })
    }

    /**
     * Shows at most the first three entries of contentsFileDto. Later entries appear only through
     * the "more" screen.
     */
    private fun doSubThreeItem(
        helper: BaseViewHolder,
        item: DocumentsListBean,
        layout1: RelativeLayout,
        layout2: RelativeLayout,
        layout3: RelativeLayout,
        tvRedDot1: TextView,
        tvRedDot2: TextView,
        tvRedDot3: TextView,
        tvSubTitle1: TextView,
        tvSubTitle2: TextView,
        tvSubTitle3: TextView,
        ivOutofDate1: ImageView, ivOutofDate2: ImageView, ivOutofDate3: ImageView
    ) {
        // All three slots are hidden first. A recycled row that showed three entries would
        // otherwise keep stale ones when the new item has fewer.
        layout1.setVisibility(View.GONE)
        layout2.setVisibility(View.GONE)
        layout3.setVisibility(View.GONE)
        if (item.contentsFileDto.size >= 1) {
            layout1.setVisibility(View.VISIBLE)
            // readType 0 shows the red dot. INVISIBLE rather than GONE keeps the slot's layout
            // width the same.
            if (item.contentsFileDto.get(0).readType == 0) {
                tvRedDot1.setVisibility(View.VISIBLE)
            } else {
                tvRedDot1.setVisibility(View.INVISIBLE)
            }
            // The out-of-date mark shows for every releaseStatus except 1, but only status 4 greys
            // the title.
            if (item.contentsFileDto.get(0).releaseStatus == 1) {
                ivOutofDate1.setVisibility(View.GONE)
            } else {
                ivOutofDate1.setVisibility(View.VISIBLE)
            }
            tvSubTitle1.setText(StringUtils.nullToEmpty(item.contentsFileDto.get(0).bigFileTitle));
            if (item.contentsFileDto.get(0).releaseStatus == 4) {
                tvSubTitle1.setTextColor(mContext.getColor(R.color.color_999999))
            } else {
                tvSubTitle1.setTextColor(mContext.getColor(R.color.color_333333))

            }
           // Status 4 only shows a toast. Otherwise the entry is marked read in memory, the row is
           // rebound, and the detail screen opens.
           layout1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (item.contentsFileDto.get(0).releaseStatus == 4) {
                        ToastUtils.show("该文件失效，无法查看")
                    } else {
                        var position = helper.adapterPosition
                        item.contentsFileDto.get(0).readType = 1
                        // Rebinding redraws the red dot from the new readType. The position is
                        // read at click time, so it follows any moves since binding.
                        notifyItemChanged(helper.adapterPosition)
                        gotoDetailAct(item.contentsFileDto.get(0).id)
                    }
                }
            })

        }
        // This is the same logic as the first slot, applied to the entry at index 1.
        if (item.contentsFileDto.size >= 2) {
            layout2.setVisibility(View.VISIBLE)
            if (item.contentsFileDto.get(1).readType == 0) {
                tvRedDot2.setVisibility(View.VISIBLE)
            } else {
                tvRedDot2.setVisibility(View.INVISIBLE)
            }
            if (item.contentsFileDto.get(1).releaseStatus == 1) {
                ivOutofDate2.setVisibility(View.GONE)
            } else {
                ivOutofDate2.setVisibility(View.VISIBLE)
            }
            tvSubTitle2.setText(StringUtils.nullToEmpty(item.contentsFileDto.get(1).bigFileTitle));
            if (item.contentsFileDto.get(1).releaseStatus == 4) {
                tvSubTitle2.setTextColor(mContext.getColor(R.color.color_999999))
            } else {
                tvSubTitle2.setTextColor(mContext.getColor(R.color.color_333333))

            }
            layout2.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (item.contentsFileDto.get(1).releaseStatus == 4) {
                        ToastUtils.show("该文件失效，无法查看")
                    } else {
                        item.contentsFileDto.get(1).readType = 1
                        notifyItemChanged(helper.adapterPosition)
                        gotoDetailAct(item.contentsFileDto.get(1).id)
                    }
                }
            })

        }
        // This is the same logic as the first slot, applied to the entry at index 2.
        if (item.contentsFileDto.size >= 3) {
            layout3.setVisibility(View.VISIBLE)
            if (item.contentsFileDto.get(2).readType == 0) {
                tvRedDot3.setVisibility(View.VISIBLE)
            } else {
                tvRedDot3.setVisibility(View.INVISIBLE)
            }
            if (item.contentsFileDto.get(2).releaseStatus == 1) {
                ivOutofDate3.setVisibility(View.GONE)
            } else {
                ivOutofDate3.setVisibility(View.VISIBLE)
            }
            tvSubTitle3.setText(StringUtils.nullToEmpty(item.contentsFileDto.get(2).bigFileTitle));
            if (item.contentsFileDto.get(2).releaseStatus == 4) {
                tvSubTitle3.setTextColor(mContext.getColor(R.color.color_999999))
            } else {
                tvSubTitle3.setTextColor(mContext.getColor(R.color.color_333333))

            }
            layout3.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (item.contentsFileDto.get(2).releaseStatus == 4) {
                        ToastUtils.show("该文件失效，无法查看")
                    } else {
                        item.contentsFileDto.get(2).readType = 1
                        notifyItemChanged(helper.adapterPosition)
                        gotoDetailAct(item.contentsFileDto.get(2).id)
                    }
                }
            })
        }
    }

    /**
     * The extra keys "title", "id" and "sourcetype" must match the keys SubDocumentsActivity
     * reads.
     */
    fun gotoSubDocumentsAct(title: String, id: String) {
        val intent = Intent(mContext, SubDocumentsActivity::class.java);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("sourcetype", mSourceType);
        mContext.startActivity(intent)
    }

    /**
     * The extra keys "id" and "sourcetype" must match the keys DocumentsDetailActivity reads.
     */
    fun gotoDetailAct(id: String) {
        var intent = Intent(mContext, DocumentsDetailActivity::class.java);
        intent.putExtra("id", id);
        intent.putExtra("sourcetype", mSourceType);
        mContext.startActivity(intent)
    }
}
