/*
 * Loads the list of soft furnishing items for the project whose id comes in the launching intent.
 * It shows the items in a single-selection RecyclerView and fills a detail panel with the selected
 * item. onCreate inflates the layout, builds the adapter over listSoftOutfit, installs the
 * listeners and then starts the request. On success the list is replaced in place, its first entry
 * is marked checked and shown, and the adapter is refreshed. Selection state is split between each
 * bean's checked flag and lastClickPosition, which the item-click handler uses to clear the
 * previous mark before setting the new one.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pojo.digitalhall.SoftOutfitListBean
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

import cyretec.base.ApiWrapper
import cyretec.base.BaseSubscriber
import cyretec.pojo.bean.BaseModel

import lib.common.ui.core.listener.TitleBarActionListener

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.digitalhall.SoftOutfitTypeAdapter

class SoftOutfitListActivity : BaseActivity(), View.OnClickListener {
    private lateinit var adapter: SoftOutfitTypeAdapter
    /**
     * The adapter is given this same list instance, so the request callback changes it in place
     * and then notifies the adapter instead of handing it a new list.
     */
    private val listSoftOutfit = arrayListOf<SoftOutfitListBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_softoutfit_list)
        // initView must run before initListener and requestSoftList, because both use the lateinit
        // adapter that initView creates.
        initView()
        initListener()
        requestSoftList()
    }

    private fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).apply {
            setCenterText("软装产品清单")
        }
        adapter = SoftOutfitTypeAdapter(R.layout.item_softoutfit, listSoftOutfit)
        adapter.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.leftRecyclerView).run {
            // With no item animator, the full notifyDataSetChanged after each selection redraws
            // the rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@SoftOutfitListActivity)
            adapter = this@SoftOutfitListActivity.adapter
        }
    }

    private fun initListener() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {}
        })
        // This keeps a single selection: it clears the mark at the previous position, marks the
        // tapped row, records it, redraws every row and updates the panel. For example, with row 0
        // selected, tapping row 3 unchecks row 0, checks row 3 and sets lastClickPosition to 3.
        adapter.setOnItemClickListener { _, _, position ->
            listSoftOutfit[lastClickPosition].checked = false
            listSoftOutfit[position].checked = true
            lastClickPosition = position
            adapter.notifyDataSetChanged()
            setEquipmentInfo(listSoftOutfit[position])
        }
    }

    /**
     * A null bean leaves the panel unchanged. Name is always written to both title views. Each
     * optional field sets its visibility in both branches, so selecting an item that has the field
     * after one that lacks it shows the row again.
     */
    private fun setEquipmentInfo(bean: SoftOutfitListBean?) {
        if (bean != null) {
            findViewById<MediumBoldTextView>(R.id.tv_title).text = bean.name
            findViewById<MediumBoldTextView>(R.id.tv_name).text = bean.name
            // A null or empty code hides both the value and its container. Otherwise both are
            // shown with the code text.
            if (bean.code == null || bean.code!!.isEmpty()) {
                findViewById<MediumBoldTextView>(R.id.tv_specs).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_specs).visibility = View.GONE
            } else {
                findViewById<MediumBoldTextView>(R.id.tv_specs).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_specs).visibility = View.VISIBLE
                findViewById<MediumBoldTextView>(R.id.tv_specs).text = bean.code
            }
            if (bean.number.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.ll_num).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_num).visibility = View.VISIBLE
                findViewById<MediumBoldTextView>(R.id.tv_number).text = bean.number
            }
            if (bean.supplierName.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.ll_supplier).visibility = View.GONE
                findViewById<MediumBoldTextView>(R.id.tv_supplier).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_supplier).visibility = View.VISIBLE
                findViewById<MediumBoldTextView>(R.id.tv_supplier).visibility = View.VISIBLE
                findViewById<MediumBoldTextView>(R.id.tv_supplier).text = bean.supplierName
            }
            if (bean.parameter.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.ll_param).visibility = View.GONE
                findViewById<MediumBoldTextView>(R.id.tv_param).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_param).visibility = View.VISIBLE
                findViewById<MediumBoldTextView>(R.id.tv_param).visibility = View.VISIBLE
                findViewById<MediumBoldTextView>(R.id.tv_param).text = bean.parameter
            }
        }
    }

    /**
     * This is the index of the currently checked row. It starts at 0 to match the first item that
     * the request callback checks.
     */
    private var lastClickPosition: Int = 0

    override fun onClick(v: View?) {
        when (v!!.id) {

        }
    }

    /**
     * 软装产品清单
     */
    private fun requestSoftList() {
        val projectId = intent.getStringExtra("projectId")
        // The loading indicator is dismissed in both onSuccess and onFailure.
        _uiObject.showLoading()
        ApiWrapper.requestSoftList(this@SoftOutfitListActivity, projectId).subscribe(object : BaseSubscriber<List<SoftOutfitListBean>>() {
            override fun onSuccess(baseModel: BaseModel<List<SoftOutfitListBean>>?) {
                _uiObject.hideLoading()
                // Clearing before adding makes a repeated request replace the entries instead of
                // appending to them.
                listSoftOutfit.clear()
                listSoftOutfit.addAll(baseModel!!.data as Collection<SoftOutfitListBean>)
                // An empty result leaves the detail panel as it was and only redraws the now-empty
                // list.
                if (listSoftOutfit.isNotEmpty()){
                    listSoftOutfit[0].checked = true
                    setEquipmentInfo(listSoftOutfit[0])
                }
                adapter.notifyDataSetChanged()
            }

            // On failure the earlier list contents and panel stay as they were, and only the
            // loading indicator is removed.
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<List<SoftOutfitListBean>>?) {
                _uiObject.hideLoading()
            }
        })
    }

}
