/*
 * Binds a rotating card that cycles through the entity's child items on a timer. A bind shows the
 * item at curIndex, queues the rotation runnable five seconds out and clears any running fade.
 * Each tick advances curIndex, redraws, fades in the text block and scales the image stack, and
 * the end of the fade queues the next tick. The main-looper Handler and its single Runnable are
 * the only timer state. A row tap navigates to the item curIndex points at when tapped.
 */
package cn.alrano.m.viewholder;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeDailySiftChild;
import cn.alrano.m.model.HomeDailySiftEntity;
import cn.alrano.m.model.HomeLocation;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;

import java.util.List;

public class HomeDailySiftViewHolder extends BaseViewHolder {

    private View item_parent;
    private View rl_img;
    private ImageView iv_img_1;
    private ImageView iv_img_2;
    private ImageView iv_img_3;
    private View ll_content;
    private TextView tv_title;
    private TextView tv_desc;

    /**
     * Not reset on bind, so a rebind continues from the previous index. showContent wraps it to 0
     * when it is out of range for the new list.
     */
    private int curIndex = 0;
    /**
     * Milliseconds used by both the fade and the scale on each tick.
     */
    private final long animationDuration = 600;

    private HomeDailySiftEntity siftEntity;
    private List<HomeDailySiftChild> itemList;

    private Handler handler;
    private Runnable runnable;

    public HomeDailySiftViewHolder(View itemView) {
        super(itemView);

        item_parent = itemView.findViewById(R.id.item_parent);
        rl_img = itemView.findViewById(R.id.rl_img);
        iv_img_1 = (ImageView) itemView.findViewById(R.id.iv_img_1);
        iv_img_2 = (ImageView) itemView.findViewById(R.id.iv_img_2);
        iv_img_3 = (ImageView) itemView.findViewById(R.id.iv_img_3);
        ll_content = itemView.findViewById(R.id.ll_content);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);

        handler = new Handler(Looper.getMainLooper());
        runnable = new Runnable() {
            @Override
            public void run() {
                // 更新指针到下个位置
                updateContent();

                showAlphaAnimation();
                showScaleAnimation();
            }
        };
    }

    @Override
    public void updateUI(List<CommonViewEntity> datas, int pos) {
        siftEntity = (HomeDailySiftEntity) datas.get(pos);
        itemList = siftEntity.getItemList();

        // Content is shown before the timer restarts, so the first rotation comes five seconds
        // after this item appears; clearAnimation then drops any fade left from an earlier bind.
        showContent();
        sendMessage();
        clearAnimation();
        item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemList != null && curIndex < itemList.size()) {
                    String type = itemList.get(curIndex).getRedirect_type();
                    String content = itemList.get(curIndex).getRedirect_id();
                    HomeLocation location = siftEntity.getLocation();
                    // Writes the child id into the location object held by the entity, so that
                    // shared object keeps the last tapped child's id afterwards.
                    location.setDesId(itemList.get(curIndex).getId());
                    GoUtils.skipActivity(mContext, type, content, location);
                }
            }
        });
    }

    /**
     * Fills the three stacked images with the current item and the next two, wrapping by list
     * size. With 3 items and curIndex 2, iv_img_3 gets item 2, iv_img_2 gets item 0 and iv_img_1
     * gets item 1, and a single item fills all three. An empty list leaves the views untouched,
     * because curIndex resets to 0 and 0 is not below 0.
     */
    private void showContent() {
        if (itemList != null && curIndex >= itemList.size()) {
            curIndex = 0;
        }
        if (itemList != null && curIndex < itemList.size()) {
            // 图片
            GlideUtil.loadNetImage(mContext, iv_img_3, itemList.get(curIndex).getImgurl(), false, R.drawable.solid_white);
            GlideUtil.loadNetImage(mContext, iv_img_2, itemList.get((curIndex+1)%itemList.size()).getImgurl(), false, R.drawable.solid_white);
            GlideUtil.loadNetImage(mContext, iv_img_1, itemList.get((curIndex+2)%itemList.size()).getImgurl(), false, R.drawable.solid_white);

            // 标题 描述
            HomeDailySiftChild item = itemList.get(curIndex);
            tv_title.setText(item.getTitle());

            String desc = "";
            if (!TextUtils.isEmpty(item.getDesc())) {
                desc = item.getDesc();
            }
            tv_desc.setText(desc);
        }
    }

    /**
     * Advances with wrap-around, so 3 items go 0, 1, 2, 0. With a null list the tick changes
     * nothing, but the runnable still starts both animations.
     */
    private void updateContent() {
        if (itemList == null) {
            return;
        }
        curIndex++;
        if (curIndex >= itemList.size()) {
            curIndex = 0;
        }

        showContent();
    }

    private void clearAnimation() {
        ll_content.clearAnimation();
    }

    private void sendMessage() {
        // Removing pending posts first keeps at most one tick queued for this runnable, so
        // repeated binds do not stack timers.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    private void showAlphaAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(animationDuration);
        alpha.setFillAfter(true);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The next tick is scheduled from the end of the fade, so each cycle is 600 ms of
                // animation plus a 5000 ms wait.
                sendMessage();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_content.startAnimation(alpha);
    }

    private void showScaleAnimation() {
        // Grows the image stack from 80% width and 70% height to full size, pivoting on its
        // bottom-right corner (relative 1, 1); fill-after keeps the full-size end state.
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1, 0.7f, 1, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        scale.setDuration(animationDuration);
        scale.setFillAfter(true);
        rl_img.startAnimation(scale);
    }
}
