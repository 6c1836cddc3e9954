/*
 * Shows a non-cancelable dialog whose one exit button dismisses it and then asks the home activity
 * held by the global UserSession to exit the app. setupDialog inflates the layout, wires that
 * button and sizes the window. setContent looks views up in that layout, so it only works after
 * setupDialog has set the content view.
 */
package app.dialog2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.session.UserSession
import uni.UNIA9C3C07.R

class ExitAppDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    BaseDialog(context, theme) {

    init {
        // An empty BitmapDrawable draws nothing, so no window background shows behind the layout.
        window!!.setBackgroundDrawable(BitmapDrawable())
    }

    override fun handleClick(v: View?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogCancelable(false)
    }

    override fun setupDialog() {
        setContentView(R.layout.dialog_exit_app)
        bindExitButton()
        adjustWidth()
    }

    private fun bindExitButton() {
        val button = findViewById<View>(R.id.btn_exit) as Button
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                UserSession.global().homeActivity.exitApp()
            }
        })
    }

    private fun adjustWidth() {
        val displayWith = UserSession.global().screenWidth
        val lp = window!!.attributes
        // The width is 80% of the session's screen width. For example, 1080 px gives 864 px,
        // truncated by toInt.
        lp.width = (displayWith * 0.8f).toInt()
        window!!.attributes = lp
    }

    fun showDialog() {
        show()
    }
    fun setContent(content: String, resourceId: Int) {
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val ivResultImage = findViewById<ImageView>(R.id.ivResultImage)
        tvContent.text = content
        ivResultImage.setImageResource(resourceId)
    }
}
