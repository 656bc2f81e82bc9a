/*
 * Shows purchased content as a row of menu tabs above a pager of list fragments. onCreate binds
 * the views and calls fetchMenuData, which posts a request. When the response status is
 * successful, its JSON goes to prepareDataUsing, which fills menuItems, marks the first item
 * selected and only then calls setupViews to build the tab adapter and one fragment per menu item.
 * Tab taps and pager swipes both go through updateMenuForPosition, so the selected flags in
 * menuItems follow the visible page, and each newly selected page is asked to showContent. A
 * search guide popup is scheduled one second after setup and is shown at most three times in
 * total.
 */
package cn.alrano.m.v43;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.v41.XhhBuySearchActivity;
import cn.alrano.m.viewhelper.TitleCommonHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BoughtActivity extends BaseActivity {

    @BindView(R.id.rl_xhh_bought)
    RelativeLayout rl_xhh_bought;
    @BindView(R.id.viewpager_xhh_bought)
    ViewPager viewPager;
    @BindView(R.id.rv_menu)
    RecyclerView menuRecyclerView;

    /**
     * Parsed response. Its label list holds the same MenuItem objects that are added to menuItems,
     * so a flag set through either reference is shared.
     */
    private BoughtMenuModel menuModel;
    /**
     * Drives both the tab strip and the pager: index i in this list is tab i and page i.
     */
    private List<BoughtMenuModel.MenuItem> menuItems = new ArrayList<>();
    private BoughtMenuAdapter menuAdapter;
    private BoughtViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhh_bought);
        ButterKnife.bind(this);
        initialSetup();
        fetchMenuData();
    }

    /**
     * Kept between calls to showSearchGuide. It is reset to null when the guide is tapped away, so
     * the next call builds a fresh window.
     */
    private PopupWindow popupWindow;

    private void initialSetup() {
        TitleCommonHelper.setWhiteStyle(this.activity, "受益终身的人文底色", R.drawable.xhh_buysearch, new TitleCommonHelper.RightCallback() {
            @Override
            public void onClick() {
                handleSearch();
            }
        });

        // Show guide after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after the 1000 ms delay, when the activity may already
                // be finishing; showSearchGuide checks for that.
                showSearchGuide();
            }
        }, 1000);
    }

    /**
     * Marks the tab first, then scrolls smoothly. The resulting page selection reaches
     * didScrollTo, which also tells the page to show its content.
     */
    private void didClickedMenuAt(int position) {
        updateMenuForPosition(position);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Called from onPageSelected for both swipes and programmatic scrolls, so the tab highlight
     * and the visible fragment stay in step.
     */
    private void didScrollTo(int position) {
        updateMenuForPosition(position);
        updateBottomListForIndex(position);
    }

    private void updateBottomListForIndex(int index) {
        // Pages are either BoughtListFragment or BoughtListWebFragment, matching the choice made
        // in setupViews, so an exact class test is enough to pick the cast.
        if (viewPagerAdapter.getItem(index).getClass().equals(BoughtListFragment.class)) {
            ((BoughtListFragment)viewPagerAdapter.getItem(index)).showContent();
        } else {
            ((BoughtListWebFragment)viewPagerAdapter.getItem(index)).showContent();
        }
    }

    /**
     * Clears every selected flag and then sets only the one at position, leaving exactly one tab
     * highlighted. position must be a valid index into menuItems.
     */
    private void updateMenuForPosition(int position) {
        for (int i = 0; i < menuItems.size(); i++) {
            menuItems.get(i).setSelected(false);
        }

        menuItems.get(position).setSelected(true);
        // Hands the same list back and redraws every tab, because two rows change: the old
        // selection and the new one.
        menuAdapter.setMenuItems(menuItems);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Must run after menuItems is filled, because the tab adapter, the fragments and the offscreen
     * limit are all sized from it.
     */
    private void setupViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Setup menu
        menuAdapter = new BoughtMenuAdapter(this);
        menuAdapter.setMenuItems(menuItems);
        menuAdapter.setmOnMenuClickListener(new BoughtMenuAdapter.OnMenuClickListener() {
            @Override
            public void clickedOnIndex(int index) {
                didClickedMenuAt(index);
            }
        });

        menuRecyclerView.setLayoutManager(linearLayoutManager);
        menuRecyclerView.setAdapter(menuAdapter);

        // Setup list
        viewPagerAdapter = new BoughtViewPagerAdapter(getSupportFragmentManager());

        // Adds one fragment per menu item in the same order, so pager index equals tab index.
        // Items flagged as web content get the web fragment.
        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(i).getWebContent()) {
                BoughtListWebFragment webFrag = BoughtListWebFragment.newInstance(menuItems.get(i));
                viewPagerAdapter.add(webFrag);
            } else {
                BoughtListFragment fragment = BoughtListFragment.newInstance(menuItems.get(i));
                viewPagerAdapter.add(fragment);
            }
        }

        // Setting the limit to the page count keeps every page retained, so fragments are not
        // rebuilt when the user swipes away and back.
        viewPager.setOffscreenPageLimit(menuItems.size());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                didScrollTo(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // ViewPager raises no onPageSelected for the initial page, so page 0 is told to show its
        // content directly. This is skipped when there are no items.
        if (menuItems.size() > 0) {
            updateBottomListForIndex(0);
        }
    }

    private void prepareDataUsing(JSONObject jsonObject) {
        // Setup data model
        menuModel = JSON.parseObject(String.valueOf(jsonObject), BoughtMenuModel.class);

        // Cleared first so that a repeated response does not append duplicate tabs.
        menuItems.clear();

        for (int i = 0; i < menuModel.getLabel().size(); i++) {
            BoughtMenuModel.MenuItem item = menuModel.getLabel().get(i);
            // Label "7" routes an item to the web fragment and any other label to the list
            // fragment. For example, labels "1","7" give a list page and then a web page. getLabel
            // must not return null.
            if (item.getLabel().equals("7")) {
                item.setWebContent(true);
            } else {
                item.setWebContent(false);
            }
            menuItems.add(item);
        }

        // These are the same objects as in menuItems, so the first tab starts highlighted to match
        // pager page 0.
        if (menuModel.getLabel().size() > 0) {
            menuModel.getLabel().get(0).setSelected(true);
        }

        // Replaces the title set in initialSetup with the one from the response.
        TitleCommonHelper.updateTitle(this.activity, menuModel.getTitle());
        Log.d("", "");
        setupViews();
    }

    /**
     * Posts _c=user and _a=purchaseLabel. The loading indicator is dismissed on both the success
     * path and the failure path.
     */
    void fetchMenuData() {
        showLoading();

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("_c", "user");
        paramMap.put("_a", "purchaseLabel");

        sendRetrofitPost(paramMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();

                try {
                    // A false status leaves the screen with no tabs and no message. Any exception
                    // thrown while parsing or building the views is caught and logged below.
                    if (respInfo.getStatus()) {
                        JSONObject jsonObject = JSON.parseObject(respInfo.getData());
                        prepareDataUsing(jsonObject);
                    }
                } catch (Exception e) {
                    Log.d("", "");
                }
            }

            @Override
            public void onFailure(Exception e, String errMsg) {
                activity.dismissLoading();

                // Shows a toast only when the callback supplies a non-empty message.
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.show(activity, errMsg);
                }
            }
        });
    }

    private void handleSearch() {
        startActivity(new Intent(this, XhhBuySearchActivity.class));
    }

    private void showSearchGuide() {
        // Needed because this runs from a delayed post, after the activity may have closed.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // Persisted counter. The guide is shown while the stored value is 0, 1 or 2, and each
        // showing stores one more. After the third showing it reads 3 and returns early.
        int cnt = (int) SpUtils.get(MyApplication.getInstance(), "xhh_buysearch_guide_count", 0);
        if (cnt > 2) {
            return;
        } else {
            SpUtils.put(MyApplication.getInstance(), "xhh_buysearch_guide_count", (cnt + 1));
        }

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popup_xhh_guide, null);
        RelativeLayout relativeLayout = view.findViewById(R.id.rl_bg);
        View bgView = view.findViewById(R.id.bg_view);
        // Makes the backdrop half transparent.
        bgView.setAlpha(0.5f);

        if (popupWindow == null) {
            popupWindow = new PopupWindow(view,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }

        // Focusable plus outside-touchable lets a touch outside the window or the back key dismiss
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Tapping the guide background dismisses it and drops the reference.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        // Checked again right before showing. BadTokenException is caught in case the window token
        // is no longer valid.
        if (!isFinishing() && !isDestroyed()) {
            // Only do this if the activity is in a valid state
            try {
                popupWindow.showAtLocation(viewPager, 0,0,0);
            } catch (WindowManager.BadTokenException e) {
                // Handle the exception gracefully
                Log.e("BoughtActivity", "Unable to show popup: Activity not valid", e);
            }
        }
    }
}
