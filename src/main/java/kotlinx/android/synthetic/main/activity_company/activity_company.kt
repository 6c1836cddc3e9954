// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_company (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_company

import uni.UNIA9C3C07.R

val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!
val android.app.Activity.iv_company: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_company)!!
val android.app.Activity.ll_company: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_company)!!
val android.app.Activity.rl_seach: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_seach)!!
