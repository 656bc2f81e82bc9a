/*
 * Shows the comments of a daily lesson, each with avatar, name, praise count, content and its own
 * nested reply list, and can add a final row that opens the full comment page. Comment rows use
 * one layout; when isAll is set, one extra row at position newestBean.size() uses the view-all
 * layout. Praising and replying, from the reply icon or the text, first check for a stored login
 * token and send the user to login otherwise. Praise updates the bean at once and then posts to
 * the server, showing the server's message only when it reports failure.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.AllLessonTlakCommentActivity;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PopupLessonWindowUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 每日一课评论详情页面评论
 * 回复评论的评论与回复评论
 */

public class LessonCommentAdapter extends RecyclerView.Adapter {

    private List<AllTalkBean.DataBean.NewestBean> newestBean = new ArrayList<>();

    private Context context;

    /**
     * When true, getItemCount adds one row after the comments for the view-all link.
     */
    private boolean isAll;

    /**
     * Passed as the id extra to AllLessonTlakCommentActivity from the view-all row.
     */
    private String id;


    public LessonCommentAdapter(Context context, boolean isAll, List<AllTalkBean.DataBean.NewestBean> newestBean, String id) {
        this.context = context;
        this.isAll = isAll;
        this.newestBean = newestBean;
        this.id = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a comment row and any other type the view-all row, matching
        // getItemViewType.
        if (viewType == 0) {
            View  view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            return new TlakViewHolder(view);
        }else {
            View  view = LayoutInflater.from(context).inflate(R.layout.item_alltalk,parent,false);
            return new AllViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The holder's class, not the position, picks the branch, so each row type binds only the
        // views it has.
        if (holder instanceof TlakViewHolder) {
            final TlakViewHolder tlakViewHolder = (TlakViewHolder) holder;

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)
                    .error(R.drawable.bg_noicon);

            Glide.with(context).load(newestBean.get(position).getHeadimgurl())
                    .apply(options).into(tlakViewHolder.civHead);
            tlakViewHolder.tvName.setText(newestBean.get(position).getNickname());
            tlakViewHolder.imgZan.setText(newestBean.get(position).getCount()+"");
            if (newestBean.get(position).isIs_already()) {
                tlakViewHolder.ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_zan));
            } else {
                tlakViewHolder.ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_no_zan));
            }

            tlakViewHolder.ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //已登录
                    if (isLongin() ) {
                        // Only the first praise is sent, because is_already is set before the
                        // request and later taps skip this block. The bean's count is raised too,
                        // e.g. 4 to 5, so a later bind shows the same number.
                        if (newestBean.get(position).isIs_already()== false) {
                            newestBean.get(position).setIs_already(true);
                            newestBean.get(position).setCount(newestBean.get(position).getCount()+1);
                            tlakViewHolder.imgZan.setText(newestBean.get(position).getCount()+"");
                            tlakViewHolder.ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_zan));
                            gotoZan(newestBean.get(position).getId());
                        }
                    }
                }
            });
            //加载评论回复列表
            if (newestBean.get(position).getSub() == null || newestBean.get(position).getSub().size() <= 0) {
                tlakViewHolder.rc_reply.setVisibility(View.GONE);
            } else {
                tlakViewHolder.rc_reply.setVisibility(View.VISIBLE);
                tlakViewHolder.rc_reply.setLayoutManager(new LinearLayoutManager(context));
                ReplyAdapter adapter = new ReplyAdapter(context, newestBean.get(position).getSub());
                tlakViewHolder.rc_reply.setAdapter(adapter);
            }

            tlakViewHolder.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLongin() ) {
                        // Opens the reply popup aimed at this comment, passing its goods id,
                        // comment id and author nickname with the reply label.
                        PopupLessonWindowUtil.initPopupWindow(view,context,newestBean.get(position).getGoods_id(),newestBean.get(position).getId(),newestBean.get(position).getNickname(),"回复");
                    }
                }
            });
            tlakViewHolder.text.setText(newestBean.get(position).getContent());
            // Tapping the comment text opens the same reply popup as the reply icon.
            tlakViewHolder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isLongin() ) {
                        PopupLessonWindowUtil.initPopupWindow(view,context,newestBean.get(position).getGoods_id(),newestBean.get(position).getId(),newestBean.get(position).getNickname(),"回复");
                    }
                }
            });

        } else if (holder instanceof AllViewHolder) {
            AllViewHolder allViewHolder = (AllViewHolder) holder;
            // Only the click is set here; this row shows no item data.
            allViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, AllLessonTlakCommentActivity.class);
                    intent.putExtra("id",id);
                    context.startActivity(intent);
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {

        // The position just past the last comment is the view-all row; e.g. with 4 comments and
        // isAll true the count is 5 and position 4 gets type 1. Without isAll that position is
        // never requested.
        if (position == newestBean.size()) {
            return 1;
        }
        return 0;

    }

    @Override
    public int getItemCount() {
        if (isAll) {
            return newestBean.size() + 1;
        }
        return newestBean.size();
    }

    class TlakViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.img_zan)
        TextView imgZan;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.rc_reply)
        RecyclerView rc_reply;
        @BindView(R.id.reply)
        ImageView reply;

        public TlakViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AllViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;

        public AllViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.gotoall);
        }
    }

    /**
     * Posts a praise for one comment with the form fields _c=lesson, _a=commentPraise and the
     * comment id. The caller updates the bean before this request, and nothing here changes it
     * back.
     */
    private void gotoZan(final String id){
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("_c", "lesson");
        map.put("_a", "commentPraise");
        map.put("id",id);
        ResponseService responseService = Retrofithttp.getRetrofit(context).create(ResponseService.class);
        Call<JsonObject> call = responseService.publicPostCall(map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // The Gson body is turned into text and reparsed with fastjson; a null body or
                    // unreadable JSON lands in the catch below and is only logged.
                    JSONObject rootObj= JSON.parseObject(response.body().toString());

                    // Answers without a status key are ignored; a false status shows the server's
                    // msg as a toast, and a true one shows nothing.
                    if (rootObj.containsKey("status")) {
                        boolean status = rootObj.getBooleanValue("status");
                        rootObj.getString("data");
                        String msg = rootObj.getString("msg");
                        if (!status) {
                            ToastUtils.show(context,msg);
                        }
                    }


                } catch (Exception e) {
                    // Falls back to a fixed text when the exception has no message, so the log
                    // call always gets a non-empty string.
                    String  text = (TextUtils.isEmpty(e.getMessage())) ? "解析错误" : e.getMessage();
                    Log.d("Excepition", text);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });

    }

    /**
     * Reads the stored token through SpUtils with an empty default; an empty token opens the login
     * screen and returns false, so each caller simply skips its action.
     */
    public boolean isLongin() {
        String user_token = (String) SpUtils.get(context, "token", "", "token");
        if (TextUtils.isEmpty(user_token)) {
            //未登录
            GoUtils.GoLoginActivity(context);
            return false;
        } else {
            return true;
        }
    }

}
