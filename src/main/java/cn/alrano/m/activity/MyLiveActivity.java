/*
 * Shows three course lists as tabs over a ViewPager: a VideoFragment and two MyLessonFragment
 * instances for today's and upcoming lessons. The titles and fragments lists are filled in
 * parallel by index and the pager adapter reads both, so they must keep the same length and order.
 * The pager opens on the second tab.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.fragment.MyLessonFragment;
import cn.alrano.m.fragment.VideoFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLiveActivity extends BaseActivity {
  public static final String LIVE_TODAY = "live_today";
  public static final String LIVE_FUTURE = "live_future";
  public static final String LIVE_HISTORY = "live_history";

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.paixu)
  TextView paixu;
  @BindView(R.id.common_titlebar_main)
  LinearLayout commonTitlebarMain;
  @BindView(R.id.tl_tab)
  TabLayout tlTab;
  @BindView(R.id.myvp)
  ViewPager myvp;
  /**
   * Parallel to fragments: titles.get(i) labels fragments.get(i), and titles.size() is the page
   * count.
   */
  private List<String> titles = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();

  @Override
  protected void onCreate(Bundle saveInstance) {
    super.onCreate(saveInstance);
    setContentView(R.layout.activity_mylive);
    ButterKnife.bind(this);
    paixu.setVisibility(View.GONE);
    tvTitle.setText("我的视频课");
    initDate();
  }

  private void initDate() {
    titles.add("全部课程");
    titles.add("今日课程");
    titles.add("即将开课");
    // Each fragment is created once here, and getItem returns that same instance for its position.
    fragments.add(VideoFragment.newInstance(true));
    fragments.add(MyLessonFragment.newInstant(MyLessonFragment.TODAY_LESSON));
    fragments.add(MyLessonFragment.newInstant(MyLessonFragment.FUTUR_LESSON));
    myvp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public CharSequence getPageTitle(int position) {
        return titles.get(position);
      }

      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override
      public int getCount() {
        return titles.size();
      }
    });
    // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to be
    // set first.
    tlTab.setupWithViewPager(myvp);
    // Selecting a tab moves the pager to the same index. Unselect and reselect do nothing.
    tlTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        myvp.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    // Starts on index 1, the today tab, instead of the first tab.
    myvp.setCurrentItem(1);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * The back icon only closes the screen.
   */
  @OnClick(R.id.back)
  public void onViewClicked() {
    finish();
  }
}
