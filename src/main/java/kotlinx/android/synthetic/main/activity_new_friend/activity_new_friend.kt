// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_new_friend (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_new_friend

import uni.UNIA9C3C07.R

val android.app.Activity.llTitleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.llTitleBar)!!
