// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_party_construction_week_magazine_list (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_party_construction_week_magazine_list

import uni.UNIA9C3C07.R

val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)!!
val android.app.Activity.ivClose1: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose1)!!
val android.app.Activity.ivMore: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivMore)!!
val android.app.Activity.ivMore1: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivMore1)!!
val android.app.Activity.llHeader: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llHeader)!!
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
