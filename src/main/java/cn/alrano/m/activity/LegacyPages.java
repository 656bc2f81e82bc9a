/*
 * Builds a tab row and a pager inside the calling activity, whose layout must already hold
 * vp_content and ll_tabs. One tab is made per title, and a tab's index is the page it shows, so
 * titles and pages are expected to have the same length. The page listener keeps only the current
 * page's tab disabled, which is how the selected tab is marked.
 */
package cn.alrano.m.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.alrano.m.R;

/**
 * The pages of the older list screens (layout activity_legacy_pages): one fragment per title, a
 * row of title tabs (hidden for a single page) over a pager; a tap on a tab shows its page.
 */
class LegacyPages {

    static void show(FragmentActivity activity, String[] titles, final Fragment... pages) {
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_content);
        final LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.ll_tabs);
        // With a single page the tab row is hidden, as in the one-fragment screens.
        tabs.setVisibility(pages.length > 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < titles.length; i++) {
            // A final copy of the index, so each tab's listener keeps its own page number.
            final int page = i;
            TextView tab = new TextView(activity);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            // Page 0 is shown first, so its tab starts out disabled to match.
            tab.setEnabled(i != 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // With this behaviour only the visible page reaches the resumed state; the others stop at
        // started.
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The same instances are returned every time, so each fragment serves a single
                // position.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The current page's tab is the disabled one.
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).setEnabled(i != position);
                }
            }
        });
    }
}
