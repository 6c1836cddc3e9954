// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_psw_login (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_psw_login

import uni.UNIA9C3C07.R

/**
 * Each getter looks up the R.id of the same name in the current content view on every read. A
 * layout without that id makes the !! throw NullPointerException, so read these only after
 * setContentView with a layout that has the ids.
 */
val android.app.Activity.activity_login_iv_radio: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.activity_login_iv_radio)!!
val android.app.Activity.activity_login_tv_radio: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.activity_login_tv_radio)!!
val android.app.Activity.btnHeaderLeft: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnHeaderLeft)!!
/**
 * This property types R.id.btn_login as Button, while the psw_setting package types the same id as
 * TextView. Which type a caller gets depends only on the package it imports.
 */
val android.app.Activity.btn_login: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_login)!!
/**
 * et_phone and et_psw come back as MediumBoldEditText, so callers reach that class's own members
 * without casting. A plain EditText under this id would throw ClassCastException when read.
 */
val android.app.Activity.et_phone: uni.UNIA9C3C07.ui.view.MediumBoldEditText get() = findViewById<uni.UNIA9C3C07.ui.view.MediumBoldEditText>(R.id.et_phone)!!
val android.app.Activity.et_psw: uni.UNIA9C3C07.ui.view.MediumBoldEditText get() = findViewById<uni.UNIA9C3C07.ui.view.MediumBoldEditText>(R.id.et_psw)!!
val android.app.Activity.iv_delete_phone: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_delete_phone)!!
val android.app.Activity.iv_delete_psw: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_delete_psw)!!
val android.app.Activity.iv_icon: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_icon)!!
val android.app.Activity.tv_error_phone: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_error_phone)!!
val android.app.Activity.tv_error_psw: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_error_psw)!!
val android.app.Activity.tv_forget_psw: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_forget_psw)!!
val android.app.Activity.tv_login: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_login)!!
