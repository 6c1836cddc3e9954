/*
 * Feeds fragment pages to a ViewPager, with tab titles from a list given at construction. Pages
 * are added through setData, and until then the count is 0.
 */
package uni.UNIA9C3C07.adapter.homepage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragmentPageAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> mTables;

    public VideoListFragmentPageAdapter(List<String> mTables, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.mTables = mTables;
    }

    /**
     * Appends to the existing pages instead of replacing them, so calling it twice with the same
     * list shows each fragment twice; the list is created on first use.
     */
    public void setData(List<Fragment> fragment) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        fragments.addAll(fragment);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With no pages getCount returns 0, so the pager does not ask for an item.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        }
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles use the same positions as the pages, so mTables needs at least as many entries as
        // getCount.
        return mTables.get(position);
    }
}
