// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_add_employee (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_add_employee

import uni.UNIA9C3C07.R

/**
 * The getter searches the activity's view tree on every read, so code that uses btnSubmit often
 * should keep it in a local.
 */
val android.app.Activity.btnSubmit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnSubmit)!!
/**
 * Typed as MediumBoldEditText here but as EditText in activity_complaint_feedback_add. The generic
 * cast throws ClassCastException if the id holds another view class.
 */
val android.app.Activity.etName: uni.UNIA9C3C07.ui.view.MediumBoldEditText get() = findViewById<uni.UNIA9C3C07.ui.view.MediumBoldEditText>(R.id.etName)!!
val android.app.Activity.etPhone: uni.UNIA9C3C07.ui.view.MediumBoldEditText get() = findViewById<uni.UNIA9C3C07.ui.view.MediumBoldEditText>(R.id.etPhone)!!
val android.app.Activity.flHeader: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.flHeader)!!
val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)!!
/**
 * ivFinish, flHeader, ivClose, ivMore and recyclerView share names with
 * activity_employee_info_detail, so importing both packages in one file makes these names
 * ambiguous.
 */
val android.app.Activity.ivFinish: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivFinish)!!
val android.app.Activity.ivMore: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivMore)!!
val android.app.Activity.llAddEmployee: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llAddEmployee)!!
val android.app.Activity.nestedScrollView: androidx.core.widget.NestedScrollView get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView)!!
/**
 * The !! throws NullPointerException when this is read before setContentView, or on an activity
 * whose layout has no recyclerView id.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.tvTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!
