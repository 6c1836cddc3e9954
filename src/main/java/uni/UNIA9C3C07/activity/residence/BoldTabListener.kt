/*
 * Restyles a TabLayout's tab titles as the selection changes, rebuilding each title as a new
 * SpannableString from its trimmed plain text with a single StyleSpan over the whole length, bold
 * for the newly selected tab and normal for the one left behind.
 */
package uni.UNIA9C3C07.activity.residence

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.google.android.material.tabs.TabLayout

// Shows the selected tab's title in bold and the others in normal weight
class BoldTabListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or a tab without a title is left as it is.
        if (tab==null|| tab.text==null)return
        // toString() drops any spans already on the title, so the previous bold never carries
        // over.
        val tabText = tab.text.toString()
        var trim = tabText.trim().toString()
        val spannableStringBuilder = SpannableString(trim)
        val styleSpanBold = StyleSpan(Typeface.BOLD)
        spannableStringBuilder.setSpan(styleSpanBold, 0, trim.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tab.text = spannableStringBuilder
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab==null|| tab.text==null)return
        val tabText = tab.text.toString()
        var trim = tabText.trim().toString()
        val spannableStringBuilder = SpannableString(trim)
        val styleSpanBold = StyleSpan(Typeface.NORMAL)
        spannableStringBuilder.setSpan(styleSpanBold, 0, trim.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tab.text = spannableStringBuilder
    }

    /**
     * Reselecting changes nothing, so the title stays bold.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
