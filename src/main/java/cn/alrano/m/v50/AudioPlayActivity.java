/*
 * Builds the play screen: it binds the views, starts the header, and links the header's tabs to a
 * ViewPager of three fragments. The header and the pager stay in step. Picking a tab calls
 * setCurrentItem, and a page change calls header.needSelectAt and then that page's showContent.
 * Dismissing through the header calls finish, which also sets the bottom push exit animation.
 */
package cn.alrano.m.v50;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;

/**
 * The new play screen: script, audio and comment pages under AudioPlayMenuHeader's three tabs. Its
 * state comes from AudioPlayControl.
 */
public class AudioPlayActivity extends BaseActivity {

    @BindView(R.id.viewpager_audio_play)
    ViewPager viewPager;
    @BindView(R.id.rl_audio_play)
    RelativeLayout relativeLayout;

    /**
     * These are the first page instances. instantiateItem overwrites each slot with the fragment
     * the pager really shows, which after re-creation can be one the FragmentManager restored, so
     * showContent reaches the visible fragment.
     */
    private final AudioPlayBaseFragment[] pages = {new AudioPlayScriptFragment(), new AudioPlayAudioFragment(), new AudioPlayCommentFragment()};
    private final AudioPlayMenuHeader header = new AudioPlayMenuHeader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_play);
        ButterKnife.bind(this);
        header.start(this);
        header.setmOnDismiss(this::finish);
        header.setmOnMenuSelect(idx -> viewPager.setCurrentItem(idx));
        // With a limit of 2 and three pages, all three pages stay created whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages stay below RESUMED, so only
        // the shown page is resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                pages[position] = (AudioPlayBaseFragment) item;
                return item;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                header.needSelectAt(position);
                pages[position].showContent();
            }
        });
        // The pager opens on page 0 after setAdapter. The listener is already attached, so this
        // move to the middle page fires onPageSelected, which syncs the header and calls
        // showContent.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that the bottom push animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }
}
