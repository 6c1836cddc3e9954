/*
 * Shows the activity_self_mining layout, with no listeners, intent reading or data loading.
 */
package uni.UNIA9C3C07.activity.digitalhall

import android.os.Bundle

import com.za.lib.ui.kit.BaseActivity

import uni.UNIA9C3C07.R

class SelfMiningActivity :BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_self_mining)

    }
}
