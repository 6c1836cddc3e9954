/*
 * Serves fragment pages and their tab titles from two parallel lists that the adapter keeps.
 */
package uni.UNIA9C3C07.adapter.mine.integral;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The tabs of the points detail: fragment i under title i. */
public class IntegralInfoVPAdapter extends FragmentPagerAdapter {

    public List<String> titles;
    /**
     * titles needs at least as many entries as fragments, because getCount follows fragments while
     * getPageTitle indexes titles by the same position.
     */
    public List<Fragment> fragments;

    public IntegralInfoVPAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        // FragmentPagerAdapter keeps created pages in the FragmentManager, so getItem is called
        // only when a page is first needed.
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
