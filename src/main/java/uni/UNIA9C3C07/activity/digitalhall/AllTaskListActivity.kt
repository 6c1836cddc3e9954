/*
 * Shows a list of products with a detail panel for whichever one is selected. initData reads the
 * "AllTask" list from the intent, marks the first item as selected, binds the list and fills the
 * panel through updateRightData. currentPosition tells updateRightData which item to show. A tap
 * sets select to 1 on the tapped item and 0 on every other item, refreshes the whole list, then
 * redraws the panel. The adapter and updateRightData read the same dataList objects, so the select
 * flags written by the handler are what the adapter sees when it rebinds.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pojo.digitalhall.ProductsBean
import com.view.MediumBoldTextView
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView
import lib.common.ui.core.listener.TitleBarActionListener
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.digital.AllTaskListAdapter

class AllTaskListActivity: BaseActivity() {
    /**
     * The select field of each element is the selection flag. initData sets only the first item's
     * flag, and each tap rewrites the flags of all items.
     */
    lateinit var dataList: List<ProductsBean>
    /**
     * Index into dataList of the item shown in the detail panel; it starts at 0 to match the item
     * marked in initData.
     */
    var currentPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_task_list)
        initView()
        initData()
    }
    
    private fun initData() {
        dataList = intent.getParcelableArrayListExtra<ProductsBean>("AllTask")!!
        // Throws if the intent list is empty, since there is no element 0 to mark as selected.
        dataList.get(0).select = 1
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        val mAdapter = AllTaskListAdapter(R.layout.item_task_equipment_type, dataList)
        mAdapter.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        // With no item animator, notifyDataSetChanged redraws the rows without change animations.
        findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator=null
        // Fills the detail panel for position 0 before any tap has happened.
        updateRightData()
        
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                currentPosition = position;
                // Example: with three items and a tap at position 1, the flags become 0, 1, 0.
                for (i in 0  .. dataList.size-1) {
                    if(position==i){
                        dataList[i].select =1
                    }else{
                        dataList[i].select = 0
                    }
                }
                // Rebinds every row, because both the previously selected row and the newly
                // selected row change.
                adapter.notifyDataSetChanged()
                updateRightData()
            }
        }
        intent.getStringExtra("taskId")
    }
    
    private fun updateRightData() {
        val data = dataList[currentPosition];
        findViewById<MediumBoldTextView>(R.id.tv_title).text = data?.name
    
        //规格型号
        if (data?.code.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_type).visibility = View.GONE
            findViewById<MediumBoldTextView>(R.id.tv_type).visibility = View.GONE
        } else {
        
            findViewById<LinearLayout>(R.id.ll_type).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.tv_type).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.tv_type).text = data?.code.toString()
        
        }
    
        //产品数量
        if (data?.number.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_num).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_num).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.tv_number).text = data?.number.toString()
        
        }
    
        //备注
        if (data?.remarks.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_remark).visibility = View.GONE
            findViewById<MediumBoldTextView>(R.id.tv_remark).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_remark).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.tv_remark).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.tv_remark).text = data?.remarks.toString()
        }
    
        //参数
        if (data?.parameter.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.ll_param).visibility = View.GONE
            findViewById<MediumBoldTextView>(R.id.tv_param).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_param).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.tv_param).visibility = View.VISIBLE
            findViewById<MediumBoldTextView>(R.id.tv_param).text = data?.parameter.toString()
        }
    }
    
    private fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("全部任务")
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }
        
            // The right title-bar button does nothing on this screen.
            override fun onRightButtonClick() {
            
            }
        })
    
    }
    
    
    
}
