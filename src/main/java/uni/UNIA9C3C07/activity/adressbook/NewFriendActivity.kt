/*
 * Shows the "新的朋友" screen's title bar with a centred title and a visible separator. The left
 * button finishes the activity and the right button does nothing. setContentView has to come first
 * in onCreate because initView and initListener both reach llTitleBar through the synthetic
 * accessors of that layout. No network request or list binding happens in this class.
 */
package uni.UNIA9C3C07.activity.adressbook

import android.os.Bundle

import com.pojo.organizationalStructure.NewFriendBean
import com.za.lib.ui.kit.BaseActivity

import kotlinx.android.synthetic.main.activity_new_friend.*

import lib.common.ui.core.listener.TitleBarActionListener

import uni.UNIA9C3C07.R

class NewFriendActivity : BaseActivity() {
    var mBeans: ArrayList<NewFriendBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_friend)
        initView()
        initListener()
    }

    private fun initListener() {
        llTitleBar.setAction(object : TitleBarActionListener {
            /**
             * 左侧关闭按钮回调
             */
            override fun onLeftButtonClick() {
                finish()
            }

            /**
             * 右侧按钮回调
             */
            override fun onRightButtonClick() {
            }
        })
    }

    private fun initView() {
        llTitleBar.setCenterText("新的朋友")
        llTitleBar.setSeparatorVisible(true)
    }
}
