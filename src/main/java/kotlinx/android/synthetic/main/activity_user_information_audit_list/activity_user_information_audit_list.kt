// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_user_information_audit_list (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_user_information_audit_list

import uni.UNIA9C3C07.R

/**
 * Each property calls findViewById anew on every read and applies !! to the result. Reading before
 * setContentView, or on a layout that lacks the id, throws NullPointerException.
 */
val android.app.Activity.ivClose: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivClose)!!
val android.app.Activity.ivMore: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivMore)!!
/**
 * line_unVerify and line_verify are typed as plain View, so only base View members such as
 * visibility and background are reachable without a cast.
 */
val android.app.Activity.line_unVerify: android.view.View get() = findViewById<android.view.View>(R.id.line_unVerify)!!
val android.app.Activity.line_verify: android.view.View get() = findViewById<android.view.View>(R.id.line_verify)!!
val android.app.Activity.ll_unVerify: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_unVerify)!!
val android.app.Activity.ll_verify: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_verify)!!
val android.app.Activity.mViewPager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager)!!
val android.app.Activity.titleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.titleBar)!!
/**
 * The getter casts to com.view.MediumBoldTextView exactly. The read throws ClassCastException
 * unless the view under this id is an instance of that class.
 */
val android.app.Activity.tv_unVerify: com.view.MediumBoldTextView get() = findViewById<com.view.MediumBoldTextView>(R.id.tv_unVerify)!!
val android.app.Activity.tv_verify: com.view.MediumBoldTextView get() = findViewById<com.view.MediumBoldTextView>(R.id.tv_verify)!!
