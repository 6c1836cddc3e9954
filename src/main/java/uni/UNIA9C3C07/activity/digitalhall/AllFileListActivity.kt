/*
 * Shows a list of attachments passed in through the intent and opens whichever one is tapped.
 * onCreate sets the layout, then initView sets up the title bar, then initData reads the
 * "AllFiles" list, binds it to FileListAdapter and installs the item click handler. Each tap first
 * asks PermissionX for storage read and write access. Only when both are granted does it look at
 * the URL's extension: images go to ShowImageActivity, and anything else goes to
 * ShopWebViewActivity as a document preview URL. dataList is shared by the adapter and the click
 * handler, so both index the same list.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pojo.digitalhall.DrawingsBean
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView
import lib.common.ui.core.listener.TitleBarActionListener
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.activity.ShopWebViewActivity
import uni.UNIA9C3C07.activity.live.ShowImageActivity
import uni.UNIA9C3C07.adapter.digital.FileListAdapter

class AllFileListActivity: BaseActivity() {
    /**
     * Assigned in initData; because it is lateinit, reading it before onCreate has run initData
     * throws.
     */
    lateinit var dataList: List<DrawingsBean>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_file_list)
        initView()
        initData()
    }
    
    private fun initData() {
        // The !! throws a NullPointerException if the caller did not supply an "AllFiles" list
        // extra.
        dataList = intent.getParcelableArrayListExtra<DrawingsBean>("AllFiles")!!
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        val mAdapter = FileListAdapter(R.layout.layout_all_file_item, dataList)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        
        //说明详情
        mAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //获取读写sd卡权限
                PermissionX.init(this@AllFileListActivity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(object : RequestCallback {
                        override fun onResult(
                            allGranted: Boolean,
                            grantedList: List<String?>,
                            deniedList: List<String?>) {
                            if (allGranted) {
                                // Takes the text after the last dot, e.g. "dir/plan.png" gives
                                // "png". A URL with no dot gives "" and a null url gives null, and
                                // both fall to the else branch.
                                val ext = dataList[position].url?.substringAfterLast(".", "")
                                // The match is case-sensitive, so "plan.PNG" yields "PNG" and goes
                                // to the web preview branch rather than the image viewer.
                                when(ext){
                                    "jpg","png","jpeg"->{
                                        ShowImageActivity.show(this@AllFileListActivity,dataList[position].url)
                                    }
                                    else->{
                                        val intent= Intent(mContext, ShopWebViewActivity::class.java)
                                        // Adds a query asking for an HTML preview of the document,
                                        // e.g. "dir/f.pdf" becomes
                                        // "dir/f.pdf?ci-process=doc-preview&dstType=html".
                                        intent.putExtra("url",dataList[position].url+"?ci-process=doc-preview&dstType=html")
                                        intent.putExtra("title",dataList[position].name)
                                        mContext.startActivity(intent)
                                    }
                                
                                }
                                
                            } else {
                                // Reached when either permission is denied; nothing is opened.
                                ToastUtils.show("此功能需要存储权限，请在设置-应用-数字众智中开启!")
                            }
                        }
                    })
        
            }
        }
    }
    
    private fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setCenterText("全部附件")
        findViewById<TitleBar2ButtonsView>(R.id.llTitleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }
        
            // The right title-bar button has no action on this screen.
            override fun onRightButtonClick() {
            
            }
        })
    
    }
}
