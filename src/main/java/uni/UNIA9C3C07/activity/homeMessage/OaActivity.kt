/*
 * Hosts the collaborative-office fragment under a titled bar and refreshes its red-dot data when
 * certain pushes arrive. onCreate registers the activity on the default EventBus and then places a
 * new OAFragment into the frame. Incoming PushMessageBean events reach the fragment through
 * loadRedData. The registration is undone in onDestroy.
 */
package uni.UNIA9C3C07.activity.homeMessage

import android.os.Bundle

import com.pojo.home.PushMessageBean
import com.za.lib.ui.kit.BaseActivity

import lib.common.ui.core.listener.TitleBarActionListener

import kotlinx.android.synthetic.main.activity_oa.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIA9C3C07.R
import uni.UNIA9C3C07.fragment.homepage.OAFragment

class OaActivity : BaseActivity() {
      lateinit var fragment: OAFragment



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oa)
        // This registration must be paired with the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity and keeps delivering pushes to it.
        EventBus.getDefault().register(this)
        initView()
        initListener()


    }

    private fun initListener() {

        llTitleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()


            }

            override fun onRightButtonClick() {

            }
        })


    }

    private fun initView() {
        llTitleBar.setCenterText("协同办公")
        llTitleBar.setSeparatorVisible(true)

        fragment = OAFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // Uses replace rather than add, so any fragment already in frameLayout is removed before
        // the new one is shown.
        transaction.replace(R.id.frameLayout, fragment).commit()

    }

    // 收到O1类型的推送时刷新红点数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MessageEvent(bean: PushMessageBean){
        if ("O1" == bean.type){
            fragment.loadRedData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
