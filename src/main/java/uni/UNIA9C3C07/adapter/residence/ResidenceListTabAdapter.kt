/*
 * Serves a ViewPager its pages from fragmentList and their titles from titleList at the same
 * index; the count comes from fragmentList, so titleList needs at least that many entries.
 */
package uni.UNIA9C3C07.adapter.residence

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ResidenceListTabAdapter(
    var titleList: List<String>,
    var fragmentList: List<Fragment>,
    fm: FragmentManager
) :
    FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragmentList.get(position)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList.get(position)
    }


}
