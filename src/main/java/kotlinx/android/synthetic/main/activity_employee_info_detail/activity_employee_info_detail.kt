// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_employee_info_detail (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_employee_info_detail

import uni.UNIA9C3C07.R

/**
 * flHeader, ivClose, ivFinish, ivMore, recyclerView and tvTitle repeat names from
 * activity_add_employee with the same types, yet importing both packages still makes them
 * ambiguous.
 */
val android.app.Activity.flHeader: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.flHeader)!!
/**
 * Each read runs findViewById afresh, so a layout set later is found and no stale reference is
 * kept.
 */
val android.app.Activity.ivAvatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivAvatar)!!
val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)!!
val android.app.Activity.ivFinish: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivFinish)!!
val android.app.Activity.ivMore: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivMore)!!
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.rlApplets: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlApplets)!!
/**
 * scrollView is looked up as NestedScrollView, and a different class at that id throws
 * ClassCastException when read.
 */
val android.app.Activity.scrollView: androidx.core.widget.NestedScrollView get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.scrollView)!!
val android.app.Activity.tvCompanyNme: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCompanyNme)!!
val android.app.Activity.tvDelete: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDelete)!!
val android.app.Activity.tvEdit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEdit)!!
val android.app.Activity.tvNme: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvNme)!!
val android.app.Activity.tvReviewFailReason: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvReviewFailReason)!!
/**
 * Reading tvReviewState before setContentView, or on an activity without that id, throws
 * NullPointerException from the !!.
 */
val android.app.Activity.tvReviewState: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvReviewState)!!
val android.app.Activity.tvSendMessage: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSendMessage)!!
/**
 * Because the property is defined on Activity, a fragment must go through its host activity, and
 * only views in that activity's window are searched.
 */
val android.app.Activity.tvTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!
