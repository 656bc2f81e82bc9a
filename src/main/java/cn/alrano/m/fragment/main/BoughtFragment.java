/*
 * Hosts a two-page pager (audio first, then video) under a sliding tab strip, and keeps the host
 * activity's floating play bar in step with playback. onCreateView inflates and binds the views.
 * onViewCreated sizes the top spacer, registers with EventBus and builds fresh child pages.
 * onDestroyView undoes the binding and the EventBus registration, so those two steps come in
 * pairs. The "purchaseGone" and "isred" events reach the host's ShowAnim callback and the tab
 * strip. The host activity must implement ShowAnim and extend BaseActivity, or the casts in
 * onAttach throw ClassCastException.
 */
package cn.alrano.m.fragment.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.fragment.AudioFragment;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.fragment.VideoFragment;
import cn.alrano.m.interfaces.ShowAnim;
import cn.alrano.m.newpurchase.FragmentAdapter;
import cn.alrano.m.utils.DensityUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzx.starrysky.StarrySky;

import java.util.LinkedList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BoughtFragment extends BaseFragment {
    /**
     * Filled by BoughtFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set
     * back to null by unbind in onDestroyView.
     */
    @BindView(R.id.bought_top_v)
    View boughtTopV;
    @BindView(R.id.bought_tab_stl)
    SlidingTabLayout boughtTabStl;
    @BindView(R.id.bought_viewPager_vp)
    ViewPager boughtViewPagerVp;
    Unbinder unbinder;

    private AudioFragment audioFragment;
    private VideoFragment videoFragment;
    private FragmentAdapter adapter;

    /**
     * Order sets page index: 0 is audio, 1 is video, which the tab strip and showDot(1) rely on.
     * Elements are the newpurchase BaseFragment type, not the superclass of this fragment.
     */
    private LinkedList<cn.alrano.m.newpurchase.BaseFragment> fragments = new LinkedList<>();

    private ShowAnim mCallback;
    private BaseActivity baseActivity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bought, null);
        // Binding here, before returning the view, makes the annotated fields usable in
        // onViewCreated.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(getActivity() != null){
            // Both casts assume the host type; the play-bar helper is read from the cached
            // baseActivity below.
            mCallback = (ShowAnim) getActivity();
            if (baseActivity == null) {
                baseActivity = (BaseActivity) getActivity();
            }
            if (baseActivity.playBarHelper != null) {
                // The bar shows only when audio is playing and IsClose is set; otherwise it is
                // hidden and isVis is cleared.
                if (StarrySky.with().isPlaying() && MyApplication.IsClose) {
                    baseActivity.playBarHelper.showPlayView(true);
                } else {
                    baseActivity.playBarHelper.showPlayView(false);
                    baseActivity.isVis = false;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boughtTabStl.setTextUnselectColor(Color.BLACK);

        // With a reported status bar the spacer is that height plus 4 dp, e.g. 63 px plus a 4 dp
        // margin converted to 12 px gives 75 px; with no reported height it is a fixed 26 dp.
        int statHight = DensityUtil.getStatHight(getContext());
        if (statHight > 0) {
            ViewGroup.LayoutParams layoutParams = boughtTopV.getLayoutParams();
            layoutParams.height = statHight + DensityUtil.dip2px(getContext(), 4.0f);
            boughtTopV.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = boughtTopV.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(getContext(), 26.0f);
            boughtTopV.setLayoutParams(layoutParams);
        }

        // Must stay matched with unregister in onDestroyView, since the subscribers touch bound
        // views.
        EventBus.getDefault().register(this);

        audioFragment = null;
        videoFragment = null;

        // New child instances on every view creation, so refreshData always targets the pages
        // currently in the pager.
        audioFragment = new AudioFragment();
        videoFragment = VideoFragment.newInstance(false);

        // Clearing first keeps a recreated view from ending up with four pages.
        fragments.clear();
        fragments.add(audioFragment);
        fragments.add(videoFragment);

        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        adapter =new FragmentAdapter(getChildFragmentManager(),getContext(),fragments);
        boughtViewPagerVp.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        boughtTabStl.setViewPager(boughtViewPagerVp);
    }

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.Isfristpage = false;
        if(baseActivity != null && baseActivity.playBarHelper != null) {
            boolean showPlay = false;
            // Same visibility rule as onAttach, but isVis is left unchanged here.
            if (MyApplication.IsClose && StarrySky.with().isPlaying()) {
                showPlay = true;
            }
            baseActivity.playBarHelper.showPlayView(showPlay);
        }
    }

    /**
     * 销毁Fragment中的布局
     */
    public void onDestroyView() {
        super.onDestroyView();
        /**
         * 解绑视图
         */
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private ImageView msgView;
    @Subscriber(tag = "purchaseGone")
    public void getIsVis(boolean isGone) {
        // When nothing is playing the bar is always hidden, whatever isGone says.
        if (StarrySky.with().isPlaying()) {
            mCallback.showOrGone(isGone,MyApplication.IsClose);
        } else {
            mCallback.showOrGone(false,MyApplication.IsClose);
        }
    }
    /**
     * Handles "isred": shows the red dot on tab 1, the video tab.
     */
    @Subscriber(tag = "isred")
    public void getIsRed(boolean isGone) {
        boughtTabStl.showDot(1);
    }

    public void refreshData(){
        // Does nothing before onViewCreated has created both pages.
        if(audioFragment != null && videoFragment != null){
            audioFragment.refreshData();
            videoFragment.refreshData();
        }
    }
}
