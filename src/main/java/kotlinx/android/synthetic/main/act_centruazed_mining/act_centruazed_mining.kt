// Stands in for the view properties that the kotlin-android-extensions plugin generated for
// layout act_centruazed_mining (the plugin does not load here): each finds the view of the same id.
package kotlinx.android.synthetic.main.act_centruazed_mining

import uni.UNIA9C3C07.R

val android.app.Activity.llTitleBar: com.za.lib.ui.kit.TitleBar2ButtonsView get() = findViewById<com.za.lib.ui.kit.TitleBar2ButtonsView>(R.id.llTitleBar)!!
val android.app.Activity.mTabLayout: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTabLayout)!!
val android.app.Activity.mViewPager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager)!!
val android.app.Activity.tv_seach: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_seach)!!
