// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_search_company (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_search_company

import uni.UNIA9C3C07.R

val android.app.Activity.etEditText: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.etEditText)!!
val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)!!
val android.app.Activity.ivDelete: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivDelete)!!
val android.app.Activity.ivFinish: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivFinish)!!
val android.app.Activity.ivMore: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivMore)!!
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.tvTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!
