// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_contact_info (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_contact_info

import uni.UNIA9C3C07.R

/**
 * Every getter searches the activity's current view tree anew, so each read costs a findViewById
 * call. Keep a local when one view is used repeatedly.
 */
val android.app.Activity.apply_tips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.apply_tips)!!
val android.app.Activity.et_remark: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_remark)!!
val android.app.Activity.ivAvatar: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivAvatar)!!
val android.app.Activity.ivState: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivState)!!
val android.app.Activity.iv_del_remark: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_del_remark)!!
/**
 * llTabooView and titleBar use view classes from the tuicore component package. If the layout
 * holds another class at that id, the cast throws ClassCastException on read.
 */
val android.app.Activity.llTabooView: com.tencent.qcloud.tuicore.component.LineControllerView get() = findViewById<com.tencent.qcloud.tuicore.component.LineControllerView>(R.id.llTabooView)!!
val android.app.Activity.ll_phone: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_phone)!!
/**
 * recyclerView also exists in activity_add_employee, activity_complaint_feedback_list and
 * activity_employee_info_detail, so one file importing two of these packages needs an as alias.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val android.app.Activity.rl_remark: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_remark)!!
/**
 * This titleBar is typed TitleBarLayout, unlike the TitleBar2ButtonsView of the same name in the
 * complaint layouts.
 */
val android.app.Activity.titleBar: com.tencent.qcloud.tuicore.component.TitleBarLayout get() = findViewById<com.tencent.qcloud.tuicore.component.TitleBarLayout>(R.id.titleBar)!!
val android.app.Activity.tvAddFriend: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAddFriend)!!
val android.app.Activity.tvLine: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvLine)!!
/**
 * The !! turns a missing view into NullPointerException, raised when this is read before
 * setContentView or on an activity with another layout.
 */
val android.app.Activity.tvName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvName)!!
val android.app.Activity.tvSendMessage: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvSendMessage)!!
val android.app.Activity.tvState: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvState)!!
/**
 * As extensions on Activity, these names resolve on any activity in scope, so the compiler cannot
 * tell whether tvTips belongs to the layout actually shown.
 */
val android.app.Activity.tvTips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTips)!!
val android.app.Activity.tv_phone: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_phone)!!
val android.app.Activity.tv_tag: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tag)!!
val android.app.Activity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
val android.app.Activity.v_line: android.view.View get() = findViewById<android.view.View>(R.id.v_line)!!
