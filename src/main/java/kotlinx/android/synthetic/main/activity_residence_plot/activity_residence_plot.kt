// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_residence_plot (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_residence_plot

import uni.UNIA9C3C07.R

val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)!!
val android.app.Activity.ivMore: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivMore)!!
val android.app.Activity.ll_add: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_add)!!
val android.app.Activity.ll_bg: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_bg)!!
val android.app.Activity.mRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecyclerView)!!
val android.app.Activity.swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
val android.app.Activity.titleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.titleBar)!!
val android.app.Activity.tvAddress: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAddress)!!
