// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_add_file (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_add_file

import uni.UNIA9C3C07.R

val android.app.Activity.imageRecycler: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.imageRecycler)!!
val android.app.Activity.llTitleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.llTitleBar)!!
val android.app.Activity.mRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecyclerView)!!
val android.app.Activity.tv_import: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_import)!!
