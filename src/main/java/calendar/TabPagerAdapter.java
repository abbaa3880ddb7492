/*
 * Feeds a ViewPager from two parallel lists. fragments sets the page count and supplies the pages,
 * and titles supplies each page's title at the same index. titles therefore needs an entry for
 * every fragment, otherwise getPageTitle throws IndexOutOfBoundsException. addFragment on its own
 * leaves the lists uneven until addTitle catches up.
 */
package calendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /**
     * The fraction of the pager width each page takes; 1f shows one full page at a time.
     */
    public float pageWidth = 1f;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int indexOfTitle(String s) {
        return titles.indexOf(s);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    //Returns a reference to the fragment that was spawned earlier
    public static Fragment findFragment(FragmentManager fm, int resId, int position) {
        String tag = buildSwitcherTag(resId, position);
        return fm.findFragmentByTag(tag);
    }

    /**
     * Builds the same tag FragmentPagerAdapter gives a fragment when the item id equals its
     * position. For example, container 5 and page 2 give android:switcher:5:2.
     */
    public static String buildSwitcherTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }

    /**
     * Unlike setTitles, adding a fragment does not call notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void addTitle(String title) {
        titles.add(title);
    }
}
