/*
 * Hosts three swipeable pages under a row of three tab labels. onCreateView inflates the layout
 * once. init finds the labels and pager and creates an empty fragmentList, and initViewPager must
 * run after it to fill that list, whose size is the adapter's page count. Tapping a label moves
 * the pager, and onPageSelected disables the label of the current page. The adapter hands out page
 * fragments through getItem, creating each one on first request.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现界面的Fragment
 */
public class FindFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Page positions: 0 for the NewFindFragment page, 1 for PayFragment, 2 for RankingFragment;
     * getItem, onClick and onPageSelected all follow this order.
     */
    private static final int P_REC = 0;
    private static final int P_PAY = 1;
    private static final int P_RAK = 2;
    private TextView txt_recomment;
    private TextView txt_ranking;
    private TextView txt_pay;
    private ViewPager vp_find;

    private static int fragmentIndex = 0;
    private View view;
    private List<View> mListViews = new ArrayList<View>();
    private NewFindFragment recommentFragment;
    private RankingFragment rankingFragment;
    private PayFragment payFragment;
    private NewFragment newFragment;
    private List<BaseFragment> fragmentList;
    private LinearLayout llayout_find_title;

    private MyFrageStatePagerAdapter adapter;
    private int black = R.color.black;
    private int blue = R.color.main_line;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view is detached from its old parent before being returned again, since a view
        // can have only one parent.
        if (view != null) {
            ViewGroup group = (ViewGroup) view.getParent();
            if (group != null) {
                group.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_find, null);
            init();
            initViewPager();
        }
        return view;
    }

    private void initViewPager() {
        recommentFragment = new NewFindFragment();
        rankingFragment = new RankingFragment();
        newFragment = new NewFragment();

        // The size of this list sets getCount, so these three adds give three pages; the page
        // shown at each position comes from getItem, not from this list.
        fragmentList.add(recommentFragment);
        fragmentList.add(payFragment);
        fragmentList.add(rankingFragment);

        // Pages are managed by this fragment's child fragment manager.
        adapter = new MyFrageStatePagerAdapter(getChildFragmentManager());

        vp_find.setAdapter(adapter);
        vp_find.setCurrentItem(P_REC);
        vp_find.setOnPageChangeListener(this);
        adapter.notifyDataSetChanged();
    }

    private void init() {
        llayout_find_title = (LinearLayout) getView(R.id.llayout_lesson_title);
        txt_recomment = (TextView) getView(R.id.txt_boutique, view);
        // The first label starts disabled to mark page 0, matching setCurrentItem(P_REC) in
        // initViewPager.
        txt_recomment.setEnabled(false);
        txt_ranking = (TextView) getView(R.id.txt_audio, view);
        txt_pay = (TextView) getView(R.id.txt_open, view);
        vp_find = (ViewPager) getView(R.id.vp_lesson, view);
        txt_recomment.setOnClickListener(this);
        txt_ranking.setOnClickListener(this);
        txt_pay.setOnClickListener(this);
        fragmentList = new ArrayList<BaseFragment>();
    }


    @Override
    public void onClick(View v) {
        // Label ids map to positions: txt_boutique to 0, txt_audio to 2 (ranking), and txt_open to
        // 1 (pay).
        switch (v.getId()) {
            case R.id.txt_boutique:
                vp_find.setCurrentItem(0);
                break;
            case R.id.txt_audio:
                vp_find.setCurrentItem(2);
                break;
            case R.id.txt_open:
                vp_find.setCurrentItem(1);
                break;
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        logger("position" + position);
        // Exactly one label is disabled for each position: at 0 the recommend label, at 2 the
        // ranking label, and at any other position (1) the pay label.
        if (position == 0) {
            txt_recomment.setEnabled(false);
            txt_ranking.setEnabled(true);
            txt_pay.setEnabled(true);

        } else if (position == 2) {
            txt_recomment.setEnabled(true);
            txt_ranking.setEnabled(false);
            txt_pay.setEnabled(true);
        } else {
            txt_recomment.setEnabled(true);
            txt_ranking.setEnabled(true);
            txt_pay.setEnabled(false);
        }

    }

    private void setTextColor(int r, int ra, int p) {
        txt_recomment.setTextColor(r);
        txt_ranking.setTextColor(ra);
        txt_pay.setTextColor(p);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Any unknown position falls through to the recommend page via default; each page object
         * is created on first request and reused after that.
         */
        @Override
        public Fragment getItem(int position) {
            fragmentIndex = position - 1;
            BaseFragment result = null;
            switch (position) {
                case P_REC:
                default:
                    if (recommentFragment == null) {
                        recommentFragment = new NewFindFragment();
                    }
                    result = recommentFragment;
                    break;
                case P_RAK:
                    if (rankingFragment == null) {
                        rankingFragment = new RankingFragment();
                    }
                    result = rankingFragment;
                    break;
                case P_PAY:
                    if (payFragment == null) {
                        payFragment = new PayFragment();
                    }
                    result = payFragment;
                    break;
            }

            return result;
        }

        @Override
        public int getCount() {
            return fragmentList.size();

        }

    }
}
