/*
 * Pages through a caller-supplied list of question fragments, one per page. setMlist swaps the
 * list and notifies the pager, and a null list yields no pages.
 */
package cn.alrano.m.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 答题页: 一道题一页
 */
public class AnswerFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mlist;

    public AnswerFragmentPagerAdapter(FragmentManager fm, List<Fragment> mlist) {
        super(fm);
        this.mlist = mlist;
    }

    public void setMlist(List<Fragment> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment instance instead of creating a new one.
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }
}
