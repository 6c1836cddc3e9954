package uni.UNIA9C3C07.adapter.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.next.easynavigation.adapter.ViewPagerAdapter

/**
 * Pages come from the stored list, so reassigning list changes what getItem and getCount return.
 */
class MyTabViewPagerAdapter(
    manager: FragmentManager,
    list: MutableList<Fragment>,
) : ViewPagerAdapter(manager, list) {

    var list: MutableList<Fragment>
    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    init {
        this.list = list
    }
}
