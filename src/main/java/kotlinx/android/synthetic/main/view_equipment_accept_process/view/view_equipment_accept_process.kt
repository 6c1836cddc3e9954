// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout view_equipment_accept_process (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.view_equipment_accept_process.view

import uni.UNIA9C3C07.R

/**
 * Unlike the activity properties, these extend View. View.findViewById checks the receiver itself
 * and then its descendants, so call them on the inflated view_equipment_accept_process root or a
 * view that contains it. On a receiver outside that subtree the lookup gets null and the !! throws
 * NullPointerException.
 */
val android.view.View.llAcceptWaiting: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llAcceptWaiting)!!
/**
 * If the subtree holds more than one view with this id, the depth-first search returns the first
 * match. This matters when the layout is included more than once under one parent.
 */
val android.view.View.rlAcceptInfo: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlAcceptInfo)!!
val android.view.View.rlTaskInfo: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlTaskInfo)!!
val android.view.View.rlTaskInfoDesc: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlTaskInfoDesc)!!
val android.view.View.tvAcceptPeople: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAcceptPeople)!!
val android.view.View.tvAcceptSuggest: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAcceptSuggest)!!
val android.view.View.tvAcceptTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAcceptTime)!!
val android.view.View.tvOperatorPhone: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOperatorPhone)!!
val android.view.View.tvTaskAcceptTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTaskAcceptTime)!!
val android.view.View.tvTaskCreateTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTaskCreateTime)!!
val android.view.View.tvTaskEnterCommitTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTaskEnterCommitTime)!!
val android.view.View.tvTaskInstallCommitTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTaskInstallCommitTime)!!
/**
 * No result is cached, so reading these inside a repeated bind repeats the search on every call.
 */
val android.view.View.tvTaskUseTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTaskUseTime)!!
