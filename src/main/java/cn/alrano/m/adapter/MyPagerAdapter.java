/*
 * Pages a fixed list of views in a ViewPager, using each view itself as the page key. count is
 * read from the activity's itemCount once, at construction.
 */
package cn.alrano.m.adapter;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.activity.BaseViewPageActivity;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    public List<View> mviews;
    private BaseViewPageActivity mContext;

    private int count;

    public MyPagerAdapter(BaseViewPageActivity context, List<View> list) {
        this.mviews = list;
        this.mContext = context;
        this.count = context.itemCount;
    }

    //当ViewPager中页面的个数
    public int getCount() {
        return mviews.size();
    }

    //判断是否由对象生成界面
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by identity, matching the view that instantiateItem returns.
        return arg0 == arg1;
    }

    //使从ViewGroup中移出当前View
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(mviews.get(arg1));
    }

    public Object instantiateItem(final View container, final int position) {
        // Only positions below count add a view, inserted at index 0. With count 3, position 1
        // adds and returns mviews[1].
        if (position < count)
            ((ViewPager) container).addView(mviews.get(position % count), 0);
        return mviews.get(position % count);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        // No page state is saved, and restoreState ignores what it receives.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {

    }
    @Override
    public void finishUpdate(View arg0) {}
}
