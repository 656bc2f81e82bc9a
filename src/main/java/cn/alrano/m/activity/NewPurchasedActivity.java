/*
 * Shows a bought album as tabbed pages: the 节目 page is added at once from the "storyList" and
 * "albumInfo" extras, and a 每日阅读 page is appended only when the first page of album/get_read_list
 * comes back with data. Each addPage call records the fragment and its title in pages and titles
 * and sets a fresh PagesAdapter, so the TabLayout picks up the new count. The top-right button
 * opens MorePop, whose items share the album or open batch download with the whole story list.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.fragment.PurchaseChildFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.google.android.material.tabs.TabLayout;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 新已购页面：已购专辑的节目和每日阅读两页（PurchaseChildFragment），右上角更多里可分享、批量下载。
 * 返回键（NewPurchasedBackClickListener）在 code 为 20300 时回到首页第二栏；
 * 更多键（NewPurchasedMoreClickListener）打开 MorePop。
 */
public class NewPurchasedActivity extends BaseShareActivity {
    /**
     * Read from the "code" extra and 0 when absent; package-private so other classes in the
     * package can read it.
     */
    int code;
    private ArrayList<StoryInfo> storyList;
    private AlbumInfo albumInfo;
    /**
     * pages and titles stay index-aligned: addPage appends to both, and PagesAdapter reads them by
     * the same position.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private MorePop morePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_purchased);
        // The extras bundle must exist and hold albumInfo, since its title and id are read right
        // away.
        Bundle bundle = getIntent().getExtras();
        storyList = bundle.getParcelableArrayList("storyList");
        albumInfo = (AlbumInfo) bundle.getSerializable("albumInfo");
        code = bundle.getInt("code");
        initGoBack(null, new NewPurchasedBackClickListener(this));
        setTitle(albumInfo.getTitle());
        initRightImg(R.drawable.img_new_share, new NewPurchasedMoreClickListener(this));
        viewPager = (ViewPager) findViewById(R.id.vp_purchased);
        ((TabLayout) findViewById(R.id.tl_purchased)).setupWithViewPager(viewPager);

        // The 节目 page gets IS_READ false; the reading page reuses the same keys with IS_READ true.
        Bundle args = new Bundle();
        args.putBoolean(PurchaseChildFragment.IS_READ, false);
        args.putParcelableArrayList("storyList", storyList);
        args.putSerializable("albumInfo", albumInfo);
        addPage("节目", args);
        getReadList();
    }

    private void addPage(String title, Bundle args) {
        PurchaseChildFragment fragment = new PurchaseChildFragment();
        fragment.setArguments(args);
        pages.add(fragment);
        titles.add(title);
        // Setting a new adapter on each add makes the pager and its tabs re-read the page count.
        viewPager.setAdapter(new PagesAdapter(getSupportFragmentManager()));
    }

    /**
     * 每日阅读第一页，取到后加“每日阅读”一页
     */
    private void getReadList() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "album");
        params.addQueryStringParameter("_a", "get_read_list");
        params.addQueryStringParameter("alid", String.valueOf(albumInfo.getId()));
        params.addQueryStringParameter("page", "1");
        // Readings are requested in ascending order, and the same sort value is handed to the
        // reading page.
        params.addQueryStringParameter("sort", "ASC");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGet("https://api.storyapp.example/?", params, new ReadListCallBack());
    }

    void showPop() {
        // Created on first use and reused afterwards.
        if (morePop == null) {
            morePop = new MorePop(activity);
        }
        morePop.anchorView(findViewById(R.id.common_menu)).show();
    }

    class ReadListCallBack implements MyHttpRequestCallBack<MyHttpInfo> {
        @Override
        public void onSuccess(MyHttpInfo respInfo) {
            // Without status true and non-empty data, or on failure, no reading page is added and
            // only 节目 remains.
            if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                Bundle args = new Bundle();
                args.putBoolean(PurchaseChildFragment.IS_READ, true);
                args.putParcelableArrayList("storyList", storyList);
                args.putSerializable("albumInfo", albumInfo);
                // The fetched first page's raw JSON is passed on, so the fragment starts from what
                // was loaded here.
                args.putString("readInfoJson", respInfo.getData());
                args.putString("sort", "ASC");
                addPage("每日阅读", args);
            }
        }

        @Override
        public void onFailure(Exception error, String msg) {
        }
    }

    class PagesAdapter extends FragmentPagerAdapter {
        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Two-item menu anchored to the top-right button; ButterKnife binds its text views when the
     * popup view is created.
     */
    class MorePop extends BasePopup<MorePop> implements View.OnClickListener {
        TextView mTvItem1;
        TextView mTvItem2;

        public MorePop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(mContext, R.layout.new_purchase_more_pop, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        @Override
        public void setUiBeforShow() {
            // Texts and listeners are set before each show, on the views bound in
            // onCreatePopupView.
            mTvItem1.setText("分享专辑");
            mTvItem2.setText("批量下载");
            mTvItem1.setOnClickListener(this);
            mTvItem2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The popup closes first; the first item shares the album's logo, title, intro and
            // channel page link, and any other tap opens batch download.
            dismiss();
            if (v == mTvItem1) {
                setShareContent(albumInfo.getLogo(), albumInfo.getTitle(), albumInfo.getIntro(),
                        "http://m.kidsapp.example/?to=channel&alid=" + albumInfo.getId(), null);
            } else {
                // The whole storyList is passed along with its size as a string.
                LogicUtil.gotoMultiDownloadActivity(activity, storyList, String.valueOf(storyList.size()), albumInfo);
            }
        }
    }
}
