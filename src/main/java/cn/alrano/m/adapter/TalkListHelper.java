package cn.alrano.m.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;
import cn.alrano.m.views.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The parts shared by the lesson and the episode comment lists: paging on scroll, the login check,
 * and the display of one comment row and of the load-more footer. What a like or a reply does
 * differs per list, so each adapter gives praise and reply.
 */
abstract class TalkListHelper {
    private Context context;

    // The count color of a row as inflated, taken from the first row bound.
    private ColorStateList defaultZanColor;

    final LoadMoreScroll paging;

    TalkListHelper(Context context, RecyclerView recyclerView) {
        this.context = context;
        paging = new LoadMoreScroll(recyclerView);
    }

    /**
     * Called for a tap on the like icon, only when logged in and the comment is not liked yet.
     */
    abstract void praise(AllTalkBean.DataBean.NewestBean bean, ImageView ivZan, TextView imgZan);

    /**
     * Called for a tap on the reply icon or the text, only when logged in.
     */
    abstract void reply(View v, AllTalkBean.DataBean.NewestBean bean);

    void bindTalk(final AllTalkBean.DataBean.NewestBean bean, CircleImageView civHead, TextView tvName, final ImageView ivZan,
                  final TextView imgZan, TextView text, RecyclerView rc_reply, ImageView reply) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
        Glide.with(context).load(bean.getHeadimgurl()).apply(options).into(civHead);
        tvName.setText(bean.getNickname());
        imgZan.setText(bean.getCount() + "");
        if (defaultZanColor == null) {
            defaultZanColor = imgZan.getTextColors();
        }
        if (bean.isIs_already()) {
            imgZan.setTextColor(Color.parseColor("#25CCB8"));
            ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_zan));
        } else {
            imgZan.setTextColor(defaultZanColor);
            ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_no_zan));
        }
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment already liked sends nothing.
                if (isLongin() && !bean.isIs_already()) {
                    praise(bean, ivZan, imgZan);
                }
            }
        });
        if (bean.getSub() != null && bean.getSub().size() > 0) {
            rc_reply.setVisibility(View.VISIBLE);
            ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(context);
            manager.setScrollEnabled(false);
            rc_reply.setNestedScrollingEnabled(false);
            rc_reply.setLayoutManager(manager);
            rc_reply.setAdapter(new ReplyAdapter(context, bean.getSub()));
        } else {
            rc_reply.setVisibility(View.GONE);
        }
        View.OnClickListener replyClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLongin()) {
                    reply(v, bean);
                }
            }
        };
        reply.setOnClickListener(replyClick);
        text.setText(bean.getContent());
        text.setOnClickListener(replyClick);
    }

    /**
     * Shows the row as liked with the given count.
     */
    void showPraised(ImageView ivZan, TextView imgZan, int count) {
        imgZan.setText(count + "");
        imgZan.setTextColor(Color.parseColor("#25CCB8"));
        ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_zan));
    }

    /**
     * The footer shows only the spinner, and only while a page is loading and more can come.
     */
    void bindMore(LinearLayout loadingView, TextView noMore, TextView loadMore, View v_xian) {
        loadingView.setVisibility(paging.loading && paging.isLoadMore ? View.VISIBLE : View.GONE);
        noMore.setVisibility(View.GONE);
        loadMore.setVisibility(View.GONE);
        v_xian.setVisibility(View.GONE);
    }

    /**
     * An empty stored token counts as logged out; then this opens the login screen.
     */
    boolean isLongin() {
        if (TextUtils.isEmpty((String) SpUtils.get(context, "token", "", "token"))) {
            GoUtils.GoLoginActivity(context);
            return false;
        }
        return true;
    }
}
