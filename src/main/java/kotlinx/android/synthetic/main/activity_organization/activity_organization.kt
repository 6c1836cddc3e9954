// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_organization (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_organization

import uni.UNIA9C3C07.R

/**
 * Like every property below, this getter runs a fresh findViewById on each read and caches
 * nothing. The !! turns a missing id into a NullPointerException, so read it only after the
 * activity has set a content view that holds ivClose.
 */
val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)!!
val android.app.Activity.ivHeadOffice: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivHeadOffice)!!
val android.app.Activity.ivMore: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivMore)!!
val android.app.Activity.llAdminRole: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llAdminRole)!!
val android.app.Activity.llSearch: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llSearch)!!
/**
 * myCompanyRecyclerView and recyclerView are separate ids, so each getter returns its own list.
 * Swapping the two binds data to the other list without any error.
 */
val android.app.Activity.myCompanyRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.myCompanyRecyclerView)!!
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.rlAddEmployee: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlAddEmployee)!!
val android.app.Activity.rlHeadOffice: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlHeadOffice)!!
val android.app.Activity.rlReviewInfo: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlReviewInfo)!!
/**
 * The type argument only sets the return type. If a view of another class sits under this id, the
 * read throws ClassCastException; declaring the property does not.
 */
val android.app.Activity.tvReviewTips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvReviewTips)!!
val android.app.Activity.tvUnRead: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvUnRead)!!
