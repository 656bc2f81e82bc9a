/*
 * Backs a ViewPager with a list of BaseFragment pages: position i returns the i-th fragment, the
 * page count is the list size, and each tab title comes from that fragment's getFragmentTitle().
 */
package cn.alrano.m.newpurchase;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.LinkedList;

/**
 * 已购/商店页的分页：每页一个 BaseFragment，标题取 getFragmentTitle()
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list itself, not a copy, so positions here match the order in which the caller
     * built it.
     */
    private LinkedList<BaseFragment> fragments;

    public FragmentAdapter(FragmentManager fm, Context context, LinkedList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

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
        return fragments.get(position).getFragmentTitle();
    }
}
