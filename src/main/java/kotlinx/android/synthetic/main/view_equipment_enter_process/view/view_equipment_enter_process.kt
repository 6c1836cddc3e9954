// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout view_equipment_enter_process (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.view_equipment_enter_process.view

import uni.UNIA9C3C07.R

/**
 * Each getter searches the receiver View and its descendants on every read. It works on the
 * inflated view_equipment_enter_process root or any ancestor that contains it, and throws
 * NullPointerException through !! when the id is not under the receiver.
 */
val android.view.View.enterInfoDivider: android.view.View get() = findViewById<android.view.View>(R.id.enterInfoDivider)!!
val android.view.View.ivEnterInfoConfirmState: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivEnterInfoConfirmState)!!
val android.view.View.ivEnterInfoState: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivEnterInfoState)!!
val android.view.View.llEnterWaiting: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llEnterWaiting)!!
val android.view.View.recyclerViewFiles: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewFiles)!!
val android.view.View.rlEnterInfoConfirm: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlEnterInfoConfirm)!!
val android.view.View.rlTaskFiles: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlTaskFiles)!!
/**
 * The TextView casts here succeed for any TextView subclass under the same id, such as a Button or
 * EditText, because the cast only needs an instance of the declared class.
 */
val android.view.View.tvConfirmPeoplePhone: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvConfirmPeoplePhone)!!
val android.view.View.tvEnterCommitTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEnterCommitTime)!!
val android.view.View.tvEnterConfirmPeople: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEnterConfirmPeople)!!
/**
 * Like the rest, tvEnterConfirmTime is looked up again on every read, so keep the result in a
 * local when using it several times.
 */
val android.view.View.tvEnterConfirmTime: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEnterConfirmTime)!!
