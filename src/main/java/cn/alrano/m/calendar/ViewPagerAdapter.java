/*
 * Supplies the pages for the calendar pager. The page count comes from the constructor. Position 0
 * yields a new CompactCalendarTab, any other position a new Tab2, and each page title is looked up
 * by position in the supplied array.
 */
package cn.alrano.m.calendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    CharSequence titles[];

    int numbOfTabs;

    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabsumb) {

        super(fm);

        this.titles = mTitles;

        this.numbOfTabs = mNumbOfTabsumb;

    }

    @Override
    public Fragment getItem(int position) {

        // Every position other than 0 builds a Tab2, so a count above 2 repeats that page.
        if (position == 0) {

            return new CompactCalendarTab();

        } else  {

            return new Tab2();

        }

    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Throws ArrayIndexOutOfBoundsException if titles has fewer entries than getCount()
        // reports.
        return titles[position];

    }

    @Override
    public int getCount() {

        return numbOfTabs;

    }

}
