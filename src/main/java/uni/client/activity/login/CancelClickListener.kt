/*
 * Click listener that dismisses the dialog passed to its constructor.
 */
package uni.client.activity.login

import android.app.Dialog
import android.view.View

class CancelClickListener(val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
