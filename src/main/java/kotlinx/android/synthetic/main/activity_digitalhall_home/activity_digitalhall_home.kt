// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_digitalhall_home (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_digitalhall_home

import uni.UNIA9C3C07.R

val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!
val android.app.Activity.rl_centralizedMining: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_centralizedMining)!!
val android.app.Activity.rl_deliver: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_deliver)!!
val android.app.Activity.rl_selfMining: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_selfMining)!!
val android.app.Activity.tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv)!!
val android.app.Activity.tv_projectSelect: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_projectSelect)!!
val android.app.Activity.tv_protectName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_protectName)!!
