/*
 * Shows a paged list of weekly magazines with a header that holds "more" and "close" buttons, and
 * opens a web preview of a magazine's document when an item is tapped. requestData fills the
 * shared list page by page, and the adapter's load-more callback triggers the next page. A pinned
 * copy of the header appears once the in-list header scrolls away. Tapping an item first requests
 * storage permissions, then starts the preview and bumps that item's local view count, which
 * onResume redraws.
 */
package uni.UNIA9C3C07.activity.partyConstructionWeekly

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pojo.BaseRequestBody
import com.pojo.partyConstructionWeekly.WeeklyMagazine
import com.za.lib.ui.kit.BaseActivity

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

import app.dialog2.SkipDialog
import app.session.UserSession
import app.util2.ToastUtils

import kotlinx.android.synthetic.main.activity_party_construction_week_magazine_list.*
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.ShopWebViewActivity
import uni.UNIA9C3C07.adapter.partyConstructionWeekly.WeeklyMagazineAdapter
import uni.UNIA9C3C07.iface.CallBackListener

class WeeklyMagazineListActivity : BaseActivity(), View.OnClickListener {
    private var weeklyMagazineRequestBody = BaseRequestBody()
    /**
     * The adapter is built on this same list object, and it is only cleared or appended to in
     * place, so adapter and activity always share one instance.
     */
    private var list = ArrayList<WeeklyMagazine.JournalDtoListBean>()
    /**
     * The page number sent in the next request. It advances only after a successful page when the
     * server total says more items remain.
     */
    private var pageNo = 1

    private lateinit var adapter: WeeklyMagazineAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var ivClose: ImageView
    private lateinit var ivMore: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_party_construction_week_magazine_list)
        initData()
        initListener()
        requestData()
    }

    private fun initData() {
        // The header is inflated without a parent. Its ivMore and ivClose mirror ivMore1 and
        // ivClose1 in the pinned llHeader, and onClick treats each pair the same.
        val headView = layoutInflater.inflate(R.layout.party_construction_week_magazine_head, null)
        ivMore = headView.findViewById(R.id.ivMore)
        ivClose = headView.findViewById(R.id.ivClose)

        adapter = WeeklyMagazineAdapter(R.layout.item_weekly_magazine, list)
        adapter.addHeaderView(headView)
        linearLayoutManager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
    }

    private fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            requestPermission(position)
        }

        // Load-more reuses requestData, which sends the current pageNo, so the request after page
        // 1 succeeds asks for page 2.
        adapter.setOnLoadMoreListener({ requestData() }, recyclerView)

        ivMore.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        ivMore1.setOnClickListener(this)
        ivClose1.setOnClickListener(this)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Adapter position 0 is the header view. Once the first visible position is past
                // it, the pinned llHeader is shown so the buttons stay reachable; scrolling back
                // to the top hides it again.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    llHeader.visibility = View.VISIBLE
                } else {
                    llHeader.visibility = View.GONE
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivMore, R.id.ivMore1 -> {
                val skipDialog = SkipDialog(mContext, R.style.Dialog)
                skipDialog.show()
                // Confirming the dialog swaps this screen for WeeklyMagazineLoadingActivity: it
                // starts that activity and then finishes this one.
                skipDialog.setCallBackListener {
                    val intent = Intent(
                        this@WeeklyMagazineListActivity,
                        WeeklyMagazineLoadingActivity::class.java
                    )
                    startActivity(intent)
                    finish()
                }
            }
            R.id.ivClose, R.id.ivClose1 -> {
                finish()
            }
        }
    }

    private fun requestData() {
        // One request body is reused for every call. It is filled with the user's pid, the current
        // page and a fixed page size of 10.
        weeklyMagazineRequestBody.pid = UserSession.getInstance().user.pid
        weeklyMagazineRequestBody.curPage = pageNo
        weeklyMagazineRequestBody.pageSize = 10

        ApiWrapper.getWeeklyMagazineList(mContext, weeklyMagazineRequestBody)
            .subscribe(object : BaseSubscriber<WeeklyMagazine>() {

                override fun onSuccess(baseModel: BaseModel<WeeklyMagazine>?) {
                    // Page 1 replaces the list, and later pages append to it.
                    if (pageNo == 1) {
                        list.clear()
                    }
                    list.addAll(baseModel!!.data.journalDtoList)

                    // The list can only be empty here when page 1 returned nothing. pageNo never
                    // advances past 1 while the list is empty, so the cleared list stays empty.
                    if (list.size == 0) {
                        val noData = LayoutInflater.from(mContext).inflate(
                            R.layout.layout_no_data_default,
                            null
                        )
                        adapter.setEmptyView(noData)
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.setNewData(list)
                        // For example, with a total of 25, page 1 leaves 10 items and page 2
                        // leaves 20, so pageNo advances each time. Page 3 brings the count to 25,
                        // which is not below the total, so loading ends.
                        if (list.size < baseModel.data.total) {
                            adapter.loadMoreComplete()
                            pageNo++
                        } else {
                            adapter.loadMoreEnd(true)
                        }
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    msg: String?,
                    cache: BaseModel<WeeklyMagazine>?
                ) {
                    // pageNo is unchanged on failure, so the next load-more retries the same page.
                    ToastUtils.show(msg)
                    adapter.loadMoreFail()
                }
            })
    }

    private fun requestPermission(position: Int) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    // Without both permissions only a hint is shown, and the preview is not
                    // opened.
                    if (allGranted) {
                        val titleShort = list[position].title

                        //文档预览链接
                        val intent = Intent(
                            mContext,
                            ShopWebViewActivity::class.java
                        )
                        // A query string asking for an HTML document preview is appended to the
                        // stored file URL, and the preview page receives the item id and title as
                        // well.
                        intent.putExtra("url", list[position].fileUrl.toString() + "?ci-process=doc-preview&dstType=html")
                        intent.putExtra("title", "党建周刊")
                        intent.putExtra("titleShort", titleShort)
                        intent.putExtra("id", list[position].id.toString())
                        startActivity(intent)
                        // The view count is raised only in the local list item, not re-fetched, so
                        // the list reflects the new visit as soon as it is redrawn.
                        list[position].pageView += 1
                    } else {
                        ToastUtils.show("此功能需要存储权限，请在设置-应用-数字众智中开启!")
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // The redraw on return from the preview makes the locally increased pageView visible in
        // the row that was tapped.
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }
}
