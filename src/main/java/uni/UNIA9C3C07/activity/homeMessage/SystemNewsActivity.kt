/*
 * Shows the system message screen: it sets the title bar text, puts a HomeMessageFragment into the
 * fl_rootview container, and closes the activity when the title bar's left button is pressed. The
 * activity registers itself with the default EventBus in onCreate and unregisters in onDestroy, so
 * those two calls must stay paired over its lifetime.
 */
package uni.UNIA9C3C07.activity.homeMessage

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import lib.common.ui.core.listener.TitleBarActionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pojo.message.MessageEvent
import com.pojo.message.TitleListBean
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.adapter.message.SystemnewsTilteAdapter
import uni.UNIA9C3C07.fragment.homepage.HomeMessageFragment

class SystemNewsActivity : BaseActivity(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    var adapter: SystemnewsTilteAdapter? = null
    var titleList: List<TitleListBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus register throws unless this class has at least one @Subscribe method;
        // intoMessage fills that need.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_sysmessage)
        initView()
        loadData()
        initListener()
    }

    private fun initView() {
        val titleBar = findViewById<TitleBar2ButtonsView>(R.id.llTitleBar)
        titleBar.setCenterText("系统消息")

    }

    private fun loadData() {
        val frameLayout=findViewById<FrameLayout>(R.id.fl_rootview)
        // replace removes whatever fragment already sits in fl_rootview, so a fresh
        // HomeMessageFragment is put in place each time onCreate runs.
        supportFragmentManager.beginTransaction().replace(R.id.fl_rootview,HomeMessageFragment()).commit()
    }

    private fun initListener() {
        val titleBar = findViewById<TitleBar2ButtonsView>(R.id.llTitleBar)
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }

        })
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.rl_return) {
            this.finish()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun intoMessage(event: MessageEvent) {

    }

    /**
     * Unregistering here stops the default EventBus from holding this finished activity and
     * delivering events to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
