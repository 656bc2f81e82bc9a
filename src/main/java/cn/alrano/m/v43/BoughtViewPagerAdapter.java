/*
 * Supplies ViewPager pages from a list of fragments that callers fill through add. A page's
 * position is its index in that list.
 */
package cn.alrano.m.v43;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购页面的分页，一个菜单项一页
 */
public class BoughtViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public BoughtViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends at the end, so the order of add calls is the page order, and getCount grows by one
     * with each call.
     */
    public void add(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // position has to be below the number of added fragments, or List.get throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
