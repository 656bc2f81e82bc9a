/*
 * Binds one daily-pick item: its image, title, description, a play animation when the app's
 * current story is this item, and a collection icon. Tapping the icon subscribes to or
 * unsubscribes from the item's album through HomePresenter.collect. On success it flips the item's
 * flag, redraws the icon only if the holder still shows that item, and gives toast, animation and,
 * when subscribing, vibration feedback. Tapping the row records the item id in its location and
 * navigates. Both listeners read the itemEntity field at click time.
 */
package cn.alrano.m.viewholder;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.DailySiftItemEntity;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.myhttp.presenter.HomePresenter;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public class DailySiftItemViewHolder extends BaseViewHolder {
    private View item_parent;///根View
    private ImageView iv_img;///图片
    private LottieAnimationView iv_play_tag;///播放标记
    private TextView tv_title,///标题
            tv_desc;///描述
    private View rl_collection;///收藏图标
    private ImageView iv_collection;///收藏图标
    /**
     * Last bound entity. Click listeners read this field when they run, so they act on whatever
     * item the holder shows then; the collect callback keeps the item it was started for.
     */
    private DailySiftItemEntity itemEntity;
    public DailySiftItemViewHolder(View itemView) {
        super(itemView);
        item_parent = itemView.findViewById(R.id.item_parent);
        iv_img =  itemView.findViewById(R.id.iv_img);
        iv_play_tag =  itemView.findViewById(R.id.iv_play_tag);
        tv_title =  itemView.findViewById(R.id.tv_title);
        tv_desc =  itemView.findViewById(R.id.tv_desc);
        rl_collection =  itemView.findViewById(R.id.rl_collection);
        iv_collection =  itemView.findViewById(R.id.iv_collection);
    }

    @Override
    public void updateUI(final List<CommonViewEntity> itemList, final int position) {
        // The entry at position must be a DailySiftItemEntity, or the cast throws
        // ClassCastException.
        itemEntity = (DailySiftItemEntity)itemList.get(position);

        //图片
        GlideUtil.loadNetImage(mContext,iv_img,itemEntity.getImgurl(), false,R.drawable.solid_white);

        //标题
        tv_title.setText(itemEntity.getTitle());

        //播放动画标志
        StoryInfo storyInfo = MyApplication.storyInfo;
        // The play marker shows only when a story is set in MyApplication and its id equals this
        // item's redirect_id. Every other case hides it, so a recycled view does not keep an old
        // marker.
        if(storyInfo!=null && storyInfo.getId()==itemEntity.getRedirect_id()){
            iv_play_tag.setVisibility(View.VISIBLE);
        }else{
            iv_play_tag.setVisibility(View.GONE);
        }

        //描述
        String desc = "";///描述
        // A null or empty description becomes "", so the recycled view always gets new text.
        if(!TextUtils.isEmpty(itemEntity.getDesc())){
            desc = itemEntity.getDesc();
        }
        tv_desc.setText(desc);

        //是否收藏操作
        showCollection();
        // The listener calls collect(), which reads the itemEntity field when tapped, so it acts
        // on the item bound at that moment.
        rl_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });

        //item根View点击监听
        item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes into the shared location object as a string, e.g. id 42 becomes
                // "42", before navigating.
                itemEntity.getLocation().setDesId(""+ itemEntity.getId());
                GoUtils.skipActivity(mContext, itemEntity.getRedirect_type(), itemEntity.getRedirect_content(), itemEntity.getLocation());
            }
        });
    }

    /**
     * 显示收藏
     */
    private void showCollection(){
        // Called on each bind and after a successful toggle, so the icon matches the current
        // subscribe flag.
        if(itemEntity.getIs_subscribe()){
            iv_collection.setImageResource(R.drawable.icon_collection_yes);
        }else{
            iv_collection.setImageResource(R.drawable.icon_collection_no);
        }
    }


    /**
     * 收藏取消收藏
     */
    private void collect(){
        //所属专辑类型和Id
        String album_lesson_type  = itemEntity.getAlbum_lesson_type();
        // The request names the item's album by type and id, not the item itself.
        String relevance_album_id = itemEntity.getRelevance_album_id();
        // The item is captured before the call, because the holder may be rebound before the
        // result arrives.
        final DailySiftItemEntity target = itemEntity;
        //收藏或取消收藏
        HomePresenter.collect((BaseActivity)mContext,album_lesson_type,relevance_album_id, new HomePresenter.CollectCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                // On failure the flag and the icon stay as they were.
                if(isSuccess){
                    target.setIs_subscribe(!target.getIs_subscribe());
                    // The icon is redrawn only if the holder still shows the same item, so the
                    // result does not paint another item's state.
                    if(target == itemEntity){
                        showCollection();
                    }
                    //收藏系列成功
                    if(target.getIs_subscribe()){
                        ToastUtils.show(mContext,"成功收藏所属专辑");
                        Animation feedback = AnimationUtils.loadAnimation(mContext, R.anim.alpha_anim);
                        iv_collection.startAnimation(feedback);
                        // The cast to BaseActivity above and this vibration both depend on
                        // mContext. Only subscribing vibrates, for 10 ms.
                        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(10);
                    }else{
                        ToastUtils.show(mContext,"已取消收藏");
                        Animation feedback = AnimationUtils.loadAnimation(mContext, R.anim.alpha_anim);
                        iv_collection.startAnimation(feedback);
                    }
                }
            }
        });
    }
}
