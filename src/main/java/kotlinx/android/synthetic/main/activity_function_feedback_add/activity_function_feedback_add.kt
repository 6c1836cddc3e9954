// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_function_feedback_add (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_function_feedback_add

import uni.UNIA9C3C07.R

val android.app.Activity.btnSubmit: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnSubmit)!!
val android.app.Activity.etContent: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.etContent)!!
val android.app.Activity.etPhone: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.etPhone)!!
val android.app.Activity.imageRecycler: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.imageRecycler)!!
val android.app.Activity.titleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.titleBar)!!
