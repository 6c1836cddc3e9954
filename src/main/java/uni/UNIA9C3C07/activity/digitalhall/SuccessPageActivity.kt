/*
 * Shows a confirmation screen whose message depends on the "flag" intent extra, with a button to
 * view the related task and a button to go back. The flag and the "id" extra are kept in fields so
 * onClick can forward both to a detail screen. Flags 1, 2 and 5 open CompanyBuyingTaskDetail,
 * flags 3, 4 and 6 open OwnerBuyingTaskDetail, and the page then finishes.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.za.lib.ui.kit.BaseActivity

import uni.UNIA9C3C07.R

//成功页面
class SuccessPageActivity : BaseActivity(), View.OnClickListener {
    var flag = ""
    var taskId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_page)
        initView()
    }

    private fun initView() {
        flag=intent.getStringExtra("flag")
        taskId= intent.getStringExtra("id")
        // Flags 5 and 6 show the same text. Any other value leaves tv_text with whatever the
        // layout sets.
        when(flag){
            "1"->{
                findViewById<TextView>(R.id.tv_text).text="进场信息确认成功"
            }
            "2"->{
                findViewById<TextView>(R.id.tv_text).text="安装信息确认成功"
            }
            "3"->{
                findViewById<TextView>(R.id.tv_text).text="进场信息录入成功"
            }
            "4"->{
                findViewById<TextView>(R.id.tv_text).text="安装信息录入成功"
            }
            "5"->{
                findViewById<TextView>(R.id.tv_text).text="验收成功"
            }
            "6"->{
                findViewById<TextView>(R.id.tv_text).text="验收成功"
            }
        }
        findViewById<TextView>(R.id.tv_viewTask).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_backList).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_viewTask -> {
                // For a flag outside 1 to 6, this button does nothing and the page stays open.
                when(flag){
                    "1","2","5"->{
                        var intent = Intent(this, CompanyBuyingTaskDetail::class.java)
                        intent.putExtra("flag",flag)
                        intent.putExtra("id",taskId)
                        startActivity(intent)
                        // Finishing after the start removes this page from the back stack, so
                        // pressing back on the detail screen does not return here.
                        finish()
                    }
                    "3","4","6"->{
                        var intent = Intent(this, OwnerBuyingTaskDetail::class.java)
                        intent.putExtra("flag",flag)
                        intent.putExtra("id",taskId)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            R.id.tv_backList -> {
                // Closes only this page and returns to the screen beneath it, without passing any
                // result.
                finish()
            }
        }
    }
}
