// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_userinformation_verify (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_userinformation_verify

import uni.UNIA9C3C07.R

/**
 * Every getter repeats the tree search on each read, so code that touches one view several times
 * in a row walks the hierarchy each time. The !! throws NullPointerException when the id is
 * missing from the content view.
 */
val android.app.Activity.imageRecycler: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.imageRecycler)!!
val android.app.Activity.ivAttendance: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivAttendance)!!
val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)!!
val android.app.Activity.ivMore: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivMore)!!
val android.app.Activity.linearlayout_father: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.linearlayout_father)!!
val android.app.Activity.tv_content_endTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_content_endTime)!!
val android.app.Activity.tv_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_name)!!
val android.app.Activity.tv_noPass: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_noPass)!!
val android.app.Activity.tv_pass: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_pass)!!
val android.app.Activity.tv_phone: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_phone)!!
/**
 * tv_time has the same name, R.id and type as the property in the activity_home_message_detail
 * package. A file that imports both by name cannot resolve tv_time.
 */
val android.app.Activity.tv_time: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_time)!!
