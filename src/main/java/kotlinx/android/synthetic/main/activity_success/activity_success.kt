// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_success (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_success

import uni.UNIA9C3C07.R

val android.app.Activity.ll_btn: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_btn)!!
val android.app.Activity.tv_back: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_back)!!
val android.app.Activity.tv_back_home: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_back_home)!!
val android.app.Activity.tv_home: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_home)!!
val android.app.Activity.tv_toast: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_toast)!!
