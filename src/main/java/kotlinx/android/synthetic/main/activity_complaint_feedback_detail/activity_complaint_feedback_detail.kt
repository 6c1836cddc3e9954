// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_complaint_feedback_detail (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_complaint_feedback_detail

import uni.UNIA9C3C07.R

/**
 * Each property is a computed getter that calls findViewById on the activity each time it is read,
 * and nothing is cached between reads.
 */
val android.app.Activity.dividerName: android.view.View get() = findViewById<android.view.View>(R.id.dividerName)!!
val android.app.Activity.dividerPhone: android.view.View get() = findViewById<android.view.View>(R.id.dividerPhone)!!
/**
 * ivImage1, ivImage2 and ivImage3 are three separate lookups, so code that handles them together
 * runs three searches per pass.
 */
val android.app.Activity.ivImage1: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivImage1)!!
val android.app.Activity.ivImage2: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivImage2)!!
val android.app.Activity.ivImage3: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivImage3)!!
val android.app.Activity.llImages: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llImages)!!
val android.app.Activity.llName: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llName)!!
val android.app.Activity.llPhone: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llPhone)!!
/**
 * titleBar here is TitleBar2ButtonsView, as in the add and list layouts, but it is TitleBarLayout
 * in activity_contact_info.
 */
val android.app.Activity.titleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.titleBar)!!
val android.app.Activity.tvAddress: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAddress)!!
val android.app.Activity.tvCompany: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvCompany)!!
/**
 * A view that exists only inside a separate dialog window is not found, because the search covers
 * the activity's own window.
 */
val android.app.Activity.tvComplaintTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvComplaintTime)!!
val android.app.Activity.tvComplaintsName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvComplaintsName)!!
val android.app.Activity.tvComplaintsPhone: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvComplaintsPhone)!!
val android.app.Activity.tvContent: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvContent)!!
/**
 * tvName is also declared in activity_contact_info, so importing both packages in one file leaves
 * tvName ambiguous unless one import is renamed with as.
 */
val android.app.Activity.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)!!
val android.app.Activity.tvPhone: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPhone)!!
/**
 * Reading tvSubject before setContentView, or on an activity whose layout lacks that id, throws
 * NullPointerException from the !!.
 */
val android.app.Activity.tvSubject: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSubject)!!
