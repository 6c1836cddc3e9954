/*
 * Shows the "我的群聊" screen with only a title bar: a centred title, a visible separator, a left
 * button that finishes the activity, and an empty right-button callback. setContentView must run
 * before initView and initListener, since both reach llTitleBar through the layout's synthetic
 * view accessors.
 */
package uni.UNIA9C3C07.activity.adressbook

import android.os.Bundle

import com.za.lib.ui.kit.BaseActivity

import kotlinx.android.synthetic.main.activity_group_chat.*

import lib.common.ui.core.listener.TitleBarActionListener

import uni.UNIA9C3C07.R

class GroupChatActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat)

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
        llTitleBar.setCenterText("我的群聊")
        llTitleBar.setSeparatorVisible(true)
    }
}
