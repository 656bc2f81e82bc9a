/*
 * Lays out a catalog from a SpecialBean that holds n intro image URLs, giving n + 2 rows. Position
 * 0 is the audio and materials row, positions 1 to n each show one intro image, and the last
 * position is the intro footer. getItemViewType maps these positions to types 1, 2 and 3.
 * onCreateViewHolder turns type 1 into the audio holder, type 2 into the synopsis holder, and
 * every other type into the intro holder. onBindViewHolder then fills each holder from the shared
 * specialBean according to its holder class.
 */
package cn.alrano.m.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.AllAudioActivity;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class CatalogFragmentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The single data source; the row count, the row types and every bound value all come from it.
     */
    private SpecialBean specialBean;

    public CatalogFragmentAdapter(Context context, SpecialBean specialBean) {
        this.context = context;
        this.specialBean = specialBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3, like any other value that is not 1 or 2, falls through to the intro layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_audio_ziliao, parent, false);
            return new AudioViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_synopsis, parent, false);
            return new SynopsisViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_intro, parent, false);
        return new IntroViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AudioViewHolder) {
            AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
            // The audio, homework and material entries are hidden or wired only for purchased
            // items; when the item is not bought, they keep their layout defaults and get no
            // listeners.
            if (specialBean.isIs_buy()) {
                // A relative id of "0" hides the audio entry and ad_v.
                if ("0".equals(specialBean.getRelative_id())) {
                    audioViewHolder.tvAudio.setVisibility(View.GONE);
                    audioViewHolder.ad_v.setVisibility(View.GONE);
                }
                // TextUtils.isEmpty treats null and "" the same, so both hide the materials entry
                // and down_v.
                if (TextUtils.isEmpty(specialBean.getResource_url())) {
                    audioViewHolder.llZiLiao.setVisibility(View.GONE);
                    audioViewHolder.down_v.setVisibility(View.GONE);
                }
                // ad_v is also hidden here, so it disappears when either the audio entry or the
                // homework entry is absent.
                if (TextUtils.isEmpty(specialBean.getWork_url())) {
                    audioViewHolder.tvHome.setVisibility(View.GONE);
                    audioViewHolder.ad_v.setVisibility(View.GONE);
                } else {
                    audioViewHolder.tvHome.setVisibility(View.VISIBLE);
                }
                audioViewHolder.tvHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoUtils.skipActivity(context, "112", specialBean.getWork_url(), "");
                    }
                });
                audioViewHolder.tvZiliao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click copies the resource URL to the system clipboard and then shows
                        // a toast.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(specialBean.getResource_url());
                        ToastUtils.show(context, "复制成功");
                    }
                });

                // The visibility set here is overridden right away by the intro-count check below.
                audioViewHolder.view.setVisibility(View.GONE);
                audioViewHolder.tvAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, AllAudioActivity.class);
                        intent.putExtra("subid", specialBean.getRelative_id());
                        intent.putExtra("isbuy", specialBean.isIs_buy());
                        intent.putExtra("youzan", specialBean.getYouzan_url());
                        context.startActivity(intent);
                    }
                });
            }
            // view is visible only when there is at least one intro image, whether or not the item
            // was bought.
            if (specialBean != null && specialBean.getIntro().size() > 0) {
                audioViewHolder.view.setVisibility(View.VISIBLE);
            } else {
                audioViewHolder.view.setVisibility(View.GONE);
            }
            // The WeChat group entry and wx_v are shown only when both the group info and its
            // account are present, and this check does not depend on purchase.
            if (specialBean.getAlbum_lesson_group_info() != null && specialBean.getAlbum_lesson_group_info().getGroup_account() != null) {
                audioViewHolder.ll_wx.setVisibility(View.VISIBLE);
                audioViewHolder.wx_v.setVisibility(View.VISIBLE);
                audioViewHolder.ll_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The string concatenation + "" turns a null value into the text "null"
                        // instead of passing null on.
                        GoUtils.skipActivity(context, "108", "", "专属微信群",
                                specialBean.getAlbum_lesson_group_info().getGroup_desc() + "",
                                specialBean.getAlbum_lesson_group_info().getGroup_account_desc() + "",
                                specialBean.getAlbum_lesson_group_info().getGroup_account() + "",
                                specialBean.getAlbum_lesson_group_info().getGroup_keyword());
                    }
                });
            } else {
                audioViewHolder.ll_wx.setVisibility(View.GONE);
                audioViewHolder.wx_v.setVisibility(View.GONE);
            }
        } else if (holder instanceof IntroViewHodler) {

        } else if (holder instanceof SynopsisViewHolder) {
            final SynopsisViewHolder synopsisViewHolder = (SynopsisViewHolder) holder;

            RequestOptions options = new RequestOptions();
            // The same drawable serves as both the loading placeholder and the error image.
            options.placeholder(R.drawable.jianjie_moren).error(R.drawable.jianjie_moren);
            // Row 0 is the audio row, so position 1 reads intro index 0 and position n reads index
            // n - 1.
            String intro = specialBean.getIntro().get(position - 1);
            // The width is the screen width minus 4dp converted to pixels; for example, if 4dp
            // converts to 12px on a 1080px screen, the width is 1068.
            int width = ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 4f);
            ViewGroup.LayoutParams layoutParams = synopsisViewHolder.img_syn.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            synopsisViewHolder.img_syn.setLayoutParams(layoutParams);
            synopsisViewHolder.img_syn.setMaxWidth(width);
            // The image height is capped at five times the width, so a width of 1068 allows up to
            // 5340px.
            synopsisViewHolder.img_syn.setMaxHeight(width * 5);
            // Loaded at its original size, as the view's wrap_content height would otherwise cap
            // and crop the long intro image to the screen height.
            Glide.with(context).asDrawable().load(intro).apply(options).override(Target.SIZE_ORIGINAL).into(synopsisViewHolder.img_syn);
            // zhezhao is hidden on every bind of an image row.
            synopsisViewHolder.zhezhao.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Two rows are added to the intro count: 3 intros give 5 rows, with the audio row at 0,
        // images at 1 to 3 and the footer at 4.
        return specialBean.getIntro().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 intros, position 0 gives type 1, positions 1 to 3 give type 2, and position 4
        // gives type 3.
        if (position == 0) {
            return 1;
        } else if (position <= specialBean.getIntro().size()) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * First-row holder; ButterKnife fills its nine fields through
     * CatalogFragmentAdapter$AudioViewHolder_ViewBinding.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ziliao)
        TextView tvZiliao;
        @BindView(R.id.ll_audio)
        LinearLayout tvAudio;
        @BindView(R.id.ll_homeworke)
        LinearLayout tvHome;
        @BindView(R.id.down_v)
        View down_v;
        @BindView(R.id.ad_v)
        View ad_v;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.ll_ziliao)
        LinearLayout llZiLiao;
        @BindView(R.id.ll_wx)
        LinearLayout ll_wx;
        @BindView(R.id.wx_v)
        View wx_v;

        public AudioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder; its one field is bound, but onBindViewHolder sets nothing on it.
     */
    class IntroViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.down_one)
        View down_one;

        public IntroViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Intro image holder; img_syn and zhezhao are found with findViewById instead of through
     * ButterKnife.
     */
    class SynopsisViewHolder extends RecyclerView.ViewHolder {
        ImageView img_syn, zhezhao;

        public SynopsisViewHolder(View itemView) {
            super(itemView);
            img_syn = (ImageView) itemView.findViewById(R.id.img_syn);
            zhezhao = (ImageView) itemView.findViewById(R.id.zhezhao);
        }
    }

}
