// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout activity_company_department (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.activity_company_department

import uni.UNIA9C3C07.R

val android.app.Activity.llEmptyLayout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llEmptyLayout)!!
val android.app.Activity.llTitleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.llTitleBar)!!
val android.app.Activity.rv_list: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)!!
val android.app.Activity.tv_search_contacts: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_search_contacts)!!
