// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_complaint_feedback_list (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_complaint_feedback_list

import uni.UNIA9C3C07.R

val android.app.Activity.btnAddComplain: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnAddComplain)!!
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
val android.app.Activity.titleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.titleBar)!!
