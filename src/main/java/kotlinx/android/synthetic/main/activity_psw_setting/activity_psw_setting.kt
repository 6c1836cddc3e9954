// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_psw_setting (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_psw_setting

import uni.UNIA9C3C07.R

/**
 * The same read-time rule holds for each getter below. findViewById runs on every access against
 * the activity's current content view, and !! throws NullPointerException when the id is absent.
 */
val android.app.Activity.btnHeaderLeft: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnHeaderLeft)!!
/**
 * This property types R.id.btn_login as TextView, while activity_psw_login types it as Button. A
 * Button under this id still passes the cast because Button extends TextView, but only TextView
 * members are reachable from here.
 */
val android.app.Activity.btn_login: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btn_login)!!
/**
 * The property name must match the id's spelling exactly, so et_Code resolves only R.id.et_Code
 * and would not resolve a field spelled in lower case.
 */
val android.app.Activity.et_Code: uni.UNIA9C3C07.ui.view.MediumBoldEditText get() = findViewById<uni.UNIA9C3C07.ui.view.MediumBoldEditText>(R.id.et_Code)!!
val android.app.Activity.et_psw: uni.UNIA9C3C07.ui.view.MediumBoldEditText get() = findViewById<uni.UNIA9C3C07.ui.view.MediumBoldEditText>(R.id.et_psw)!!
val android.app.Activity.et_psw2: uni.UNIA9C3C07.ui.view.MediumBoldEditText get() = findViewById<uni.UNIA9C3C07.ui.view.MediumBoldEditText>(R.id.et_psw2)!!
val android.app.Activity.iv_code_delete: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_code_delete)!!
val android.app.Activity.iv_delete_psw: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_delete_psw)!!
val android.app.Activity.iv_delete_psw2: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_delete_psw2)!!
val android.app.Activity.iv_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_icon)!!
val android.app.Activity.iv_icon2: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_icon2)!!
val android.app.Activity.tv2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv2)!!
val android.app.Activity.tv_code: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_code)!!
val android.app.Activity.tv_error_code: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_error_code)!!
val android.app.Activity.tv_error_psw: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_error_psw)!!
val android.app.Activity.tv_error_psw2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_error_psw2)!!
/**
 * tv_title is also declared, with the same R.id and type, in the activity_home_message_detail
 * package. Importing both by name makes tv_title ambiguous at compile time.
 */
val android.app.Activity.tv_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title)!!
