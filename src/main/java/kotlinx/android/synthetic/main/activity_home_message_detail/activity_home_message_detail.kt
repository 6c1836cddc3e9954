// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_home_message_detail (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_home_message_detail

import uni.UNIA9C3C07.R

val android.app.Activity.llTitleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.llTitleBar)!!
val android.app.Activity.tvMessageDate: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvMessageDate)!!
val android.app.Activity.tv_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time)!!
val android.app.Activity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
