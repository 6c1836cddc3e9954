// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout act_digitalhall_deliver (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.act_digitalhall_deliver

import uni.UNIA9C3C07.R

val android.app.Activity.ivFinish: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivFinish)!!
val android.app.Activity.rlSoftProduceList: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlSoftProduceList)!!
val android.app.Activity.rlSystemBuildingList: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlSystemBuildingList)!!
val android.app.Activity.tvConfirm: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvConfirm)!!
val android.app.Activity.tvProjectCode: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvProjectCode)!!
val android.app.Activity.tvProjectName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvProjectName)!!
val android.app.Activity.tvProjectStartTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvProjectStartTime)!!
