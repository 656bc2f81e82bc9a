/*
 * Renders a swiping multi-image banner as a list item and ties the colour of the current slide to
 * the item's backdrop and, on the find tab, to the home title bar. The constructor sizes the views
 * from screenWidth. For the two known fragment types it also registers a hidden-state listener
 * that stops autoplay, or restarts it and reapplies the last title colour. updateUI rebinds the
 * banner on every call, routes slide changes to updateBackgroundColor, and colours the first slide
 * only on the first non-empty bind. tempColor carries the last applied title colour from
 * updateBackgroundColor to that listener.
 */
package cn.alrano.m.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.MainActivity;
import cn.alrano.m.adapter.BannerImageAdapter2;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.fragment.NewClassifyFragment;
import cn.alrano.m.fragment.main.NewFindFragment;
import cn.alrano.m.model.BannerItemEntity;
import cn.alrano.m.model.BannerMultiEntity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.utils.GoUtils;

import com.elvishew.xlog.XLog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * 自定义-Banner(多图)
 */
public class HomeBannerMultiViewHolder extends BaseViewHolder implements OnBannerListener {

    private View item_parent, view_bg;
    private Banner banner;
    private Fragment mFragment;
    private BannerMultiEntity multiEntity;
    private List<BannerItemEntity> bannerList;
    /**
     * Stays true until the first updateUI with a non-empty list, so slide 0 is coloured once
     * rather than on every rebind.
     */
    private boolean flagInit;
    /**
     * Set only after setDarkStyle returns normally in updateBackgroundColor; the hidden-state
     * listener reads it to restore the title bar.
     */
    private String tempColor;

    public HomeBannerMultiViewHolder(View itemView, Fragment fragment) {
        super(itemView);

        mFragment = fragment;

        XLog.d("HomeBannerMultiViewHolder init--->>>> ");

        flagInit = true;
        item_parent = itemView.findViewById(R.id.item_parent);
        view_bg = itemView.findViewById(R.id.view_bg);
        banner = itemView.findViewById(R.id.banner);

        // Other fragments get no hidden-state listener, so autoplay is never paused for them; the
        // cast assumes both checked types extend BaseFragment.
        if (mFragment instanceof NewFindFragment || mFragment instanceof NewClassifyFragment) {
            ((BaseFragment) mFragment).setOnHiddenChangedLis(new BaseFragment.OnHiddenChangedLis() {
                @Override
                public void onHiddenChanged(boolean hidden) {
                    if (hidden) {
                        banner.stop();//暂停轮播
                    } else {
                        XLog.d(mFragment.getClass() + " fragment 显示啦 ");
                        XLog.d("看下上次的状态栏颜色 " + tempColor);
                        // A null or empty tempColor means no title colour was recorded, so only
                        // autoplay restarts.
                        if (!TextUtils.isEmpty(tempColor)) {
                            if (mContext instanceof MainActivity && mFragment instanceof NewFindFragment) {
                                MainActivity mainActivity = (MainActivity) mContext;
                                // Any exception here, such as findFragment or titleHomeHelper not
                                // being set yet, is logged and banner.start below still runs.
                                try {
                                    mainActivity.findFragment.titleHomeHelper.setDarkStyle(mainActivity, tempColor);
                                } catch (Exception e) {
                                    XLog.e("MainActivity.fragmentIndex " + e);
                                }

                            }
                        }
                        banner.start();//开始轮播
                    }
                }
            });
        }

        // Backdrop strip is 60/375 of the screen width and pinned to the bottom; for a 1080 px
        // screen, 64800 / 375 truncates to 172 px.
        int height = screenWidth * 60 / 375;
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(screenWidth, height);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view_bg.setLayoutParams(layoutParams1);

        // For a 1080 px screen the banner is 1080 * 162.5 / 375 = 468 px tall, the same 0.433
        // ratio as 650 / 1500.
        banner.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 162.5 / 375.0)));//图片宽高比1500:650
    }

    @Override
    public void updateUI(List<CommonViewEntity> mBeanList, int position) {

        XLog.d("检测设置 updateUI -------------- " + position);

        // The entry at position must be a BannerMultiEntity, or the cast throws.
        multiEntity = (BannerMultiEntity) mBeanList.get(position);
        bannerList = multiEntity.getBannerList();

        // With a null or empty list the banner keeps whatever it showed before and flagInit stays
        // true.
        if (bannerList == null || bannerList.size() == 0)
            return;

        //设置广播数据
        banner.setAdapter(new BannerImageAdapter2(bannerList))
                .setIndicator(new RectangleIndicator(mContext))
                .setOnBannerListener(this)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        XLog.d("准备设置 更新背景颜色 ---- " + position);

                        //更新背景颜色
                        updateBackgroundColor(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


        if (flagInit) {
            //更新首次背景颜色
            updateBackgroundColor(0);
            flagInit = false;
        }
    }


    @Override
    public void OnBannerClick(Object data, int position) {
        // Ignores clicks whose position lies beyond the current list.
        if (bannerList != null && position < bannerList.size()) {
            BannerItemEntity itemEntity = bannerList.get(position);
            // Copies focus_type from the parent entity's location into the list item itself before
            // redirecting; mContext must be a BaseActivity for the cast.
            itemEntity.setFocus_type(multiEntity.getLocation().getFocus_type());
            GoUtils.bannerRedirect((BaseActivity) mContext, itemEntity);
        }
    }

    /**
     * 更新背景颜色
     */
    private void updateBackgroundColor(int position) {
        // Outside MainActivity no colour is applied at all.
        if (mContext instanceof MainActivity) {
            if (bannerList == null || position >= bannerList.size()) {
                return;
            }
            MainActivity mainActivity = (MainActivity) mContext;
            String backgroundColor = bannerList.get(position).getBackground_color();
            // Tints only when this holder's fragment is the current tab: index 0 or -1 for
            // NewFindFragment, 1 for NewClassifyFragment. An empty background_color is skipped;
            // otherwise it must parse as a colour such as "#RRGGBB", or parseColor throws here,
            // outside the try.
            if (!TextUtils.isEmpty(backgroundColor) && ((mFragment instanceof NewFindFragment && (MainActivity.fragmentIndex == 0 || MainActivity.fragmentIndex == -1)) || (mFragment instanceof NewClassifyFragment && MainActivity.fragmentIndex == 1))) {
                item_parent.setBackgroundColor(Color.parseColor(backgroundColor));
            }

            XLog.d("MainActivity.fragmentIndex = " + MainActivity.fragmentIndex);

            // An empty backgroundColor still reaches setDarkStyle and, if that succeeds, replaces
            // tempColor, so a later reshow skips the restore.
            if ((MainActivity.fragmentIndex == 0 || MainActivity.fragmentIndex == -1) && mFragment instanceof NewFindFragment) {
                try {
                    mainActivity.findFragment.titleHomeHelper.setDarkStyle(mainActivity, backgroundColor);
                    tempColor = backgroundColor;
                } catch (Exception e) {
                    XLog.e("MainActivity.fragmentIndex " + e);
                }
            }


        }
    }

}
