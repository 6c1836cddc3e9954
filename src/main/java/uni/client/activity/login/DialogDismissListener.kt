/*
 * Click listener that dismisses the dialog given to it, whatever view was clicked.
 */
package uni.client.activity.login

import android.app.Dialog
import android.view.View

class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
