// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_function_feedback_detail (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_function_feedback_detail

import uni.UNIA9C3C07.R

val android.app.Activity.ivImage1: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivImage1)!!
val android.app.Activity.ivImage2: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivImage2)!!
val android.app.Activity.ivImage3: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivImage3)!!
val android.app.Activity.llImage: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llImage)!!
val android.app.Activity.titleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.titleBar)!!
val android.app.Activity.tvContent: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvContent)!!
val android.app.Activity.tvImage: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvImage)!!
val android.app.Activity.tvPhone: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPhone)!!
