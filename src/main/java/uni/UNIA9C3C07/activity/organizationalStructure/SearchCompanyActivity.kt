/*
 * Search screen that finds either companies or the staff of one company as the user types, showing
 * the hits in a RecyclerView. Each non-blank text change sends a request through ApiWrapper, and
 * the shared counter searchSeq lets only the newest response refill the shared list that the
 * adapter displays. Clearing the text also bumps the counter, so replies still in flight are
 * dropped. Tapping a row opens a different screen depending on the search type and the row's role.
 * initData must run before initListener, because the listeners dereference the adapter that
 * initData creates.
 */
package uni.UNIA9C3C07.activity.organizationalStructure

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pojo.organizationalStructure.CompanyBean
import com.za.lib.ui.kit.BaseActivity
import app.util2.ToastUtils
import app.session.UserSession
import app.dialog2.SkipDialog
import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel
import kotlinx.android.synthetic.main.activity_search_company.*
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.HomeActivity
import uni.UNIA9C3C07.adapter.organizationalStructure.SearchCompanyAdapter

/**
 * 搜索企业
 */
class SearchCompanyActivity : BaseActivity(), View.OnClickListener {
    /**
     * 1 searches companies; any other value, including the default 0, searches staff within
     * companyId.
     */
    private var searchType = 0
    val list = ArrayList<CompanyBean>()
    private var adapter: SearchCompanyAdapter? = null
    /**
     * One map is reused by every request, and each call overwrites the keys it sends.
     */
    private val params = HashMap<String, Any>()
    private var companyId = ""
    /**
     * Raised for each request and each clear. A response is applied only if the value it captured
     * still matches, so typing "a" then "ab" gives seq 1 and 2, and a late reply for "a" is
     * ignored.
     */
    private var searchSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_company)
        initData()
        initListener()
    }

    private fun initData() {
        searchType = intent.getIntExtra("searchType", 0)
        if (searchType == 2) {
            // companyId is read only for type 2 and otherwise stays empty.
            companyId = intent.getStringExtra("companyId")
            val companyName = intent.getStringExtra("companyName")
            // Names of 9 or more characters are cut to their first 9 characters plus "...".
            if (companyName.length < 9) {
                tvTitle.text = companyName
            } else {
                tvTitle.text = "${companyName.substring(0, 9)}..."
            }
            etEditText.hint = "搜索成员名称"
        }
        etEditText.requestFocus()
        // The adapter holds this same list instance, so clearing or filling list and then calling
        // notifyDataSetChanged redraws the rows.
        adapter = SearchCompanyAdapter(R.layout.item_company, list,searchType)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun initListener() {
        ivFinish.setOnClickListener(this)
        ivMore.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        ivDelete.setOnClickListener(this)
        etEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only input counts as empty, but the untrimmed text is what gets sent
                // as the search key.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    ivDelete.visibility = View.VISIBLE
                    if (searchType == 1) {
                        requestData(s.toString())
                    } else {
                        requestSearchEmployee(s.toString(), companyId)
                    }

                } else {
                    // Invalidates pending responses, then empties the list and removes any
                    // placeholder so blank input shows neither old results nor "no results".
                    searchSeq++
                    list.clear()
                    ivDelete.visibility = View.GONE
                    if (adapter!!.emptyView != null) {
                        (adapter!!.emptyView as FrameLayout).removeAllViews()
                    }
                    adapter!!.notifyDataSetChanged()
                }
            }

        })
        // Consume the editor action; searching already happens while typing
        etEditText.setOnEditorActionListener { _, _, _ -> true }

        // Row clicks read the tapped entry from list, which matches what the adapter currently
        // shows.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (searchType == 1) {
                // Roles "1" and "0" open the employee list along with the role. Any other role
                // opens the company detail screen with only the id.
                if (list[position].authRole == "1" || list[position].authRole == "0") {
                    val intent = Intent(this@SearchCompanyActivity, CompanyEmployeeListActivity::class.java)
                    intent.putExtra("companyId", list[position].id.toString())
                    intent.putExtra("companyName", list[position].name)
                    intent.putExtra("role", list[position].authRole)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@SearchCompanyActivity, CompanyDetailActivity::class.java)
                    intent.putExtra("companyId", list[position].id.toString())
                    startActivity(intent)
                }
            } else {
                // Staff rows pass their own id as staffId, plus their company and pid.
                val intent = Intent(mContext, EmployeeInfoDetailActivity::class.java)
                intent.putExtra("staffId", list[position].id)
                intent.putExtra("companyId", list[position].companyId)
                intent.putExtra("companyName", list[position].companyName)
                intent.putExtra("pid", list[position].pid)
                startActivity(intent)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivFinish -> finish()
            R.id.ivClose -> HomeActivity.start(this@SearchCompanyActivity)
            R.id.ivMore -> reload()
            // Setting empty text fires onTextChanged's empty branch, which does the clearing.
            R.id.ivDelete -> etEditText.setText("")
        }
    }

    private fun reload() {
        val dialog = SkipDialog(mContext, R.style.Dialog_home)
        dialog.setDialogData("组织架构", R.drawable.shequ, View.GONE)
        dialog.show()
    }

    /**
     * 搜索企业
     */
    private fun requestData(key: String) {
        params["pid"] = UserSession.global().userModel.pid
        params["name"] = key
        // Taken before the call so that the callback can compare it against later searches.
        val seq = ++searchSeq
        ApiWrapper.searchCompany(mContext, params).subscribe(object : BaseSubscriber<CompanyBean>() {
            override fun onSuccess(baseModel: BaseModel<CompanyBean>) {
                if (seq != searchSeq) return
                list.clear()
                list.addAll(baseModel.data.dtoList)
                // An empty reply installs a placeholder view with an image and the text "暂无搜索结果".
                // Non-empty replies leave any earlier empty view as it was.
                if (list.size == 0) {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.empty_data, null)
                    val ivImage = view.findViewById<ImageView>(R.id.ivImage)
                    val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
                    ivImage.setImageResource(R.drawable.none_result)
                    tvDesc.text = "暂无搜索结果"
                    adapter!!.setEmptyView(view)
                }
                adapter!!.notifyDataSetChanged()
            }

            // A failure only shows the message, so the list keeps whatever it showed before.
            override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<CompanyBean>?) {
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * 搜索员工
     */
    private fun requestSearchEmployee(key: String, companyId: String) {
        // Staff search sends staffName and companyId alongside pid.
        params["pid"] = UserSession.global().userModel.pid
        params["staffName"] = key
        params["companyId"] = companyId
        val seq = ++searchSeq
        ApiWrapper.searchStaff(mContext, params).subscribe(object : BaseSubscriber<CompanyBean>() {
            override fun onSuccess(baseModel: BaseModel<CompanyBean>) {
                // This is the same stale-response guard as the company search.
                if (seq != searchSeq) return
                list.clear()
                list.addAll(baseModel.data.dtoList)
                if (list.size == 0) {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.empty_data, null)
                    val ivImage = view.findViewById<ImageView>(R.id.ivImage)
                    val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
                    ivImage.setImageResource(R.drawable.none_result)
                    tvDesc.text = "暂无搜索结果"
                    adapter!!.setEmptyView(view)
                }
                adapter!!.notifyDataSetChanged()
            }

            override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<CompanyBean>?) {
                ToastUtils.show(msg)
            }
        })
    }
}
