/*
 * Builds a two-page tabbed screen. It inflates the layout, installs the toolbar as the action bar,
 * and gives the pager a ViewPagerAdapter built from the two titles. It then binds the
 * SlidingTabLayout to that pager, which is done last, once the pager already has its adapter.
 */
package cn.alrano.m.calendar;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.R;

public class CalendarActivity extends AppCompatActivity {

    private Toolbar toolbar;

    private ViewPagerAdapter adapter;

    private SlidingTabLayout tabs;

    private ViewPager pager;

    /**
     * The adapter reads titles[position] for every position below its count, so this array needs
     * at least numberOfTabs entries.
     */
    private CharSequence titles[] = {"日历", "课表"};

    private int numberOfTabs = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowTitleEnabled(true);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), titles, numberOfTabs);

        pager = (ViewPager) findViewById(R.id.pager);

        pager.setAdapter(adapter);

        tabs = (SlidingTabLayout) findViewById(R.id.tabs);

        tabs.setDistributeEvenly(true);

        // Returns the same white for every position, so the indicator looks the same on both tabs.
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {

                return getResources().getColor(R.color.white);
            }

        });

        tabs.setViewPager(pager);
    }
}
