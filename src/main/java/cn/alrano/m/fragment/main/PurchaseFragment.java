/*
 * Shows a two-page pager, with the audio fragment at position 0 and the video fragment at position
 * 1, under a custom tab strip, and keeps the two in step in both directions. A badge on the tab at
 * position 1 is shown when the stored "isred" preference is true or when an "isred" event arrives.
 * Selecting that position, by tap or swipe, hides the badge and writes false back to the
 * preference. The ButterKnife binding made in onCreateView and the EventBus registration made in
 * onViewCreated are both released in onDestroyView.
 */
package cn.alrano.m.fragment.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.fragment.AudioFragment;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.fragment.VideoFragment;
import cn.alrano.m.newpurchase.FragmentAdapter;
import cn.alrano.m.newpurchase.MyTabLayout;
import cn.alrano.m.utils.SpUtils;

import java.util.LinkedList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：大商店内管理视频跟音频的页面
 */
public class PurchaseFragment extends BaseFragment  {


    @BindView(R.id.mytabn)
    MyTabLayout mytabn;
    @BindView(R.id.my_viewPager)
    ViewPager myViewPager;
    Unbinder unbinder;

    /**
     * List order sets the tab and page positions (0 audio, 1 video), and the badge logic relies on
     * position 1.
     */
    private LinkedList<cn.alrano.m.newpurchase.BaseFragment> fragments = new LinkedList<cn.alrano.m.newpurchase.BaseFragment>();
    private FragmentAdapter adapter;
    private VideoFragment videoFragment;
    private AudioFragment audioFragment;
    /**
     * Badge view of the tab at position 1. It is assigned in onViewCreated, and both listeners and
     * the "isred" handler write to it.
     */
    private ImageView msgView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase, null);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mytabn.setTextUnselectColor(Color.BLACK);

        // Registers the two @Subscriber methods below. The matching unregister in onDestroyView
        // keeps registrations to one per created view.
        EventBus.getDefault().register(this);

        audioFragment = null;
        videoFragment = null;
        audioFragment = new AudioFragment();
        videoFragment = VideoFragment.newInstance(false);
        // The list is a field, so it outlives a destroyed view. Without clearing, a second
        // onViewCreated would append two more fragments and leave four entries.
        fragments.clear();
        fragments.add(audioFragment);
        fragments.add(videoFragment);
        adapter = new FragmentAdapter(getChildFragmentManager(), getContext(), fragments);

        mytabn.setTabData(fragments);
        myViewPager.setAdapter(adapter);
        // Read after setTabData has given the tab strip its entries.
        msgView = mytabn.getMsgView(1);

        mytabn.setTextUnselectColor(getContext().getResources().getColor(R.color.main_text_color));
        mytabn.setTextSelectColor(getContext().getResources().getColor(R.color.white));

        // Defaults to false when the key was never stored. When the flag is false, the badge keeps
        // the visibility it already has.
        Boolean isRed = (Boolean) SpUtils.get(getContext(), "isred", false);
        if (isRed) {
            msgView.setVisibility(View.VISIBLE);
        }

        // On a tap at position 1, the stored flag is reset and the badge hidden before the pager
        // moves. Taps at other positions only move the pager.
        mytabn.setOnTabSelectListener(new MyTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    SpUtils.put(MyApplication.getInstance(), "isred", false);
                    msgView.setVisibility(View.GONE);
                }
                myViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Mirrors the tab listener so that swiping also clears the badge at position 1 and moves
        // the tab highlight to match the page.
        myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                if (position == 1) {
                    SpUtils.put(MyApplication.getInstance(), "isred", false);
                    msgView.setVisibility(View.GONE);
                }
                mytabn.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding so that no event handler runs against a view that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * The boolean payload is ignored, so any event with this tag shows the badge, even one that
     * carries false.
     */
    @Subscriber(tag = "isred")
    public void getIsRed(boolean isred) {
        msgView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives "purchaseGone" events. The body does nothing with them.
     */
    @Subscriber(tag = "purchaseGone")
    public void getIsVis(boolean isvis) {
    }

}
