/*
 * Message dialog listener whose two buttons both just dismiss the dialog; a null dialog throws.
 */
package uni.UNIA9C3C07.activity.metting

import android.app.Dialog
import app.dialog2.MessageDialog

 class DialogClickListener : MessageDialog.MessageListener {
    override fun onLeftClick(dialog: Dialog?) {
        dialog!!.dismiss();
    }

    override fun onRightClick(dialog: Dialog?) {
        dialog!!.dismiss();
    }

}
