/*
 * Shows the user's real-name verification state as an image, title, text and button label,
 * optionally drawn in greyscale. The init block stores status, sets the content view and calls
 * updateContent, which finds the views and picks resources by status. onCreate later puts a
 * saturation filter on the whole window. Clicks go to RealNameClickListener when one is set and
 * dismiss the dialog otherwise.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tencent.live.R
import cyretec.utils.ImageLoader.ImageLoader

class RealNameStatusDialog(private val grey: Boolean, context: Context, status: Int) :
    Dialog(context, R.style.DialogTheme), View.OnClickListener {
    private lateinit var listener: RealNameClickListener
    /**
     * Property initializers and init blocks run in declaration order, so the init block below
     * overwrites this default with the constructor's status.
     */
    private var status = STATUS_NONE
    /**
     * Returning the dialog lets a caller chain show() onto the call.
     */
    fun setClickListener(onclickListener: RealNameClickListener): Dialog {
        listener = onclickListener
        return this
    }

    private fun updateContent() {
        val ivStatus = findViewById<ImageView>(R.id.ivResultImage)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val btnRealName = findViewById<Button>(R.id.btnRealName)
        btnRealName.setOnClickListener(this)
        val iv_cancle = findViewById<ImageView>(R.id.ivCancel)
        iv_cancle.setOnClickListener(this)
        // Any value other than 0, 2 or 3, such as 1, matches no branch, so the layout's own image
        // and texts stay as they are.
        when (status) {
            STATUS_NONE -> {
                ImageLoader.load(ivStatus, R.mipmap.ic_dialog_realname_status_0)
                tvTitle.setText(R.string.dialog_realname_title_status_0)
                tvContent.setText(R.string.dialog_realname_content_status_0)
                btnRealName.setText(R.string.dialog_realname_btn_status_0)
            }
            STATUS_AUDITING -> {
                ImageLoader.load(ivStatus, R.mipmap.ic_dialog_realname_status_2)
                tvTitle.setText(R.string.dialog_realname_title_status_2)
                tvContent.setText(R.string.dialog_realname_content_status_2)
                btnRealName.setText(R.string.dialog_realname_btn_status_2_3)
            }
            STATUS_REJECTED -> {
                ImageLoader.load(ivStatus, R.mipmap.ic_user_info_close)
                tvTitle.setText(R.string.dialog_realname_title_status_3)
                tvContent.setText(R.string.dialog_realname_content_status_3)
                btnRealName.setText(R.string.dialog_realname_btn_status_2_3)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // With a listener set, dismissing is up to the listener, which receives this dialog
            // for that purpose.
            R.id.btnRealName -> if (::listener.isInitialized) listener.onRealNameClick(this) else dismiss()
            R.id.ivCancel -> if (::listener.isInitialized) listener.onCancelClick(this) else dismiss()
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 turns every pixel grey, while 1 leaves colors unchanged.
        if (grey) {
            cm.setSaturation(0f) //饱和度
        } else {
            cm.setSaturation(1f) //饱和度
        }
        val filter = ColorMatrixColorFilter(cm)
        paint.colorFilter = filter
        // A hardware layer drawn with this paint applies the color filter to the whole window
        // content when it is composited.
        window!!.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    interface RealNameClickListener {
        fun onRealNameClick(dialog: Dialog)
        fun onCancelClick(dialog: Dialog)
    }

    companion object {
        const val STATUS_NONE = 0
        const val STATUS_AUDITING = 2
        const val STATUS_REJECTED = 3
    }

    /**
     * setContentView runs here, not in onCreate, so updateContent can find its views in the
     * constructor.
     */
    init {
        this.status = status
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_realname_status)
        updateContent()
    }
}
