/*
 * Adds an auto-scrolling image banner above the list that TodayListActivity manages. focusList is
 * the shared state. readCache fills it from the focus_img array of the JSON it is given. setData
 * points the pager adapter at it, starts the scroll and draws the dots, and only then lets the
 * base class fill the list. Page changes redraw the dots so that the white dot follows the current
 * image.
 */
package cn.alrano.m.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ImagePagerAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.views.AutoScrollViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 推荐 (today/ProgramReferrer): the activity twin of RecommentFragment, a banner of focus images
 * over the recommended list. RecommentListCallback handles the replies.
 */
public class RecommentActivity extends TodayListActivity implements ViewPager.OnPageChangeListener {
    private AutoScrollViewPager viewPager;
    private LinearLayout dots_ll;
    private ImagePagerAdapter pagerAdapter;
    List<FocusInfo> focusList;

    public RecommentActivity() {
        super("推荐", "todayRecommentCache", "ProgramReferrer", "http://api.storyapp.example/?", "recomment");
    }

    @Override
    protected void addHeader() {
        View bannerView = LayoutInflater.from(activity).inflate(R.layout.today_banner_layout, today_explv, false);
        viewPager = (AutoScrollViewPager) bannerView.findViewById(R.id.today_banner_pager);
        dots_ll = (LinearLayout) bannerView.findViewById(R.id.today_banner_dot_ll);
        today_explv.addHeaderView(bannerView);
        // The adapter is created here with whatever focusList holds at this point, which may be
        // null. setData hands it the current list later.
        pagerAdapter = new ImagePagerAdapter(activity, focusList);
    }

    @Override
    protected void readCache(JSONObject job) {
        focusList = JSON.parseArray(job.getString("focus_img"), FocusInfo.class);
    }

    @Override
    protected MyHttpRequestCallBack<MyHttpInfo> callback(boolean isPullUp) {
        return new RecommentListCallback(this, isPullUp);
    }

    @Override
    protected void setData() {
        pagerAdapter.setList(focusList);
        pagerAdapter.setInfiniteLoop(true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setInterval(3000);
        viewPager.startAutoScroll();
        // The first dot is lit on every setData call. The base class's setData runs last, after
        // the banner is ready.
        setDots(0);
        super.setData();
    }

    /** One dot per banner image, the one at index white. */
    private void setDots(int index) {
        // A null list draws nothing and leaves any earlier dots in place.
        if (focusList != null) {
            dots_ll.removeAllViews();
            for (int i = 0; i < focusList.size(); i++) {
                ImageView iv = new ImageView(activity);
                // Each dot is 30 by 30 px, with 3 px of padding on each side and 10 px at the top
                // and bottom.
                iv.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
                iv.setImageResource(i == index ? R.drawable.dot_white : R.drawable.dot_black);
                iv.setPadding(3, 10, 3, 10);
                dots_ll.addView(iv);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The empty check keeps the modulo below from dividing by zero.
        if (focusList != null && !focusList.isEmpty()) {
            // Positions are reduced modulo the image count. For example, position 7 with 3 images
            // lights dot 1.
            setDots(position % focusList.size());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
