/*
 * Lists comments on an item, each with avatar, name, like count, text and nested replies, and can
 * end with a row that opens the full comment list. A logged-in user can like a comment once. The
 * like updates the row and the stored bean at once and is then posted through the activity's
 * sendRetrofitPost. Tapping the reply icon or the comment text opens a reply popup. isLongin gates
 * each of these actions and sends a user with no saved token to the login screen. The list can be
 * replaced later with setLunBeans.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import cn.alrano.m.activity.AllTlakCommentActivity;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PopupWindowUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;
import cn.alrano.m.views.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecialTalkAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AllTalkBean.DataBean.NewestBean> newestBean = new ArrayList<>();
    private BaseActivity specialActivity;
    private boolean isLookAll;
    /**
     * Key put into the intent that opens AllTlakCommentActivity; it is the same for every row and
     * is not taken from any comment.
     */
    private String id;

    public SpecialTalkAdapter(Context context, List<AllTalkBean.DataBean.NewestBean> newestBean, BaseActivity specialActivity,boolean isLookAll,String id) {
        this.context = context;
        this.newestBean = newestBean;
        this.specialActivity = specialActivity;
        this.isLookAll=isLookAll;
        this.id=id;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a comment row. Any other type is the single see-all row, and getItemViewType
        // only ever returns 1 for it.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            return new TlakViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_alltalk, parent, false);
            return new AllViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      if(holder instanceof TlakViewHolder){
          final TlakViewHolder tlakViewHolder= (TlakViewHolder) holder;
          RequestOptions requestOptions = new RequestOptions()
                  .placeholder(R.drawable.bg_noicon)
                  .error(R.drawable.bg_noicon);
          Glide.with(context)
                  .load(newestBean.get(position).getHeadimgurl())
                  .apply(requestOptions)
                  .into(tlakViewHolder.civHead);
          tlakViewHolder.tvName.setText(newestBean.get(position).getNickname());
          tlakViewHolder.imgZan.setText(""+newestBean.get(position).getCount());
          // Both branches set the colour and the icon, because a recycled holder may still show
          // another comment's liked state.
          if(newestBean.get(position).isIs_already()){
              tlakViewHolder.imgZan.setTextColor(Color.parseColor("#25CCB8"));
              tlakViewHolder.ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_zan));
          }else{
              // zanDefaultColor holds the text colours the layout gave imgZan, so an unliked row
              // goes back to them rather than to a fixed colour.
              tlakViewHolder.imgZan.setTextColor(tlakViewHolder.zanDefaultColor);
              tlakViewHolder.ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_no_zan));
          }
          tlakViewHolder.ivZan.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  if(isLongin()){
                      // Only a first like is acted on. The flag is set before the request, so
                      // repeated taps send nothing more; the stored count is raised by one, so a
                      // later bind shows it too.
                      if (!newestBean.get(position).isIs_already()){
                          newestBean.get(position).setIs_already(true);
                          newestBean.get(position).setCount(newestBean.get(position).getCount()+1);
                          tlakViewHolder.imgZan.setText(""+newestBean.get(position).getCount());
                          tlakViewHolder.imgZan.setTextColor(Color.parseColor("#25CCB8"));
                          tlakViewHolder.ivZan.setImageDrawable(context.getResources().getDrawable(R.drawable.talk_zan));
                          gotoZan(newestBean.get(position).getId());
                      }
                  }

              }
          });
          // A null or empty sub list hides the nested list. Otherwise a fresh ReplyAdapter is set
          // on every bind, and scrolling is turned off through setScrollEnabled(false) and
          // setNestedScrollingEnabled(false), so scrolling is left to the outer list.
          if(newestBean.get(position).getSub()!=null&&newestBean.get(position).getSub().size()>0){
              tlakViewHolder.rc_reply.setVisibility(View.VISIBLE);
              ScrollLinearLayoutManager manager=new ScrollLinearLayoutManager(context);
              manager.setScrollEnabled(false);
              tlakViewHolder.rc_reply.setLayoutManager(manager);
              tlakViewHolder.rc_reply.setNestedScrollingEnabled(false);
              ReplyAdapter adapter=new ReplyAdapter(context,newestBean.get(position).getSub());
              tlakViewHolder.rc_reply.setAdapter(adapter);
          }else{
              tlakViewHolder.rc_reply.setVisibility(View.GONE);
          }
          tlakViewHolder.reply.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  if(isLongin()){
                      // The popup receives the comment's goods id, comment id and author nickname;
                      // the text click below passes the same values.
                      PopupWindowUtil.initPopupWindow(view,context,specialActivity,newestBean.get(position).getGoods_id(),newestBean.get(position).getId(),newestBean.get(position).getNickname());
                  }
              }
          });

          tlakViewHolder.text.setText(newestBean.get(position).getContent());
          tlakViewHolder.text.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  if(isLongin()){
                      PopupWindowUtil.initPopupWindow(view,context,specialActivity,newestBean.get(position).getGoods_id(),newestBean.get(position).getId(),newestBean.get(position).getNickname());
                  }
              }
          });
      }else if(holder instanceof AllViewHolder){
          AllViewHolder allViewHolder= (AllViewHolder) holder;
          allViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // The see-all row ignores its position and opens AllTlakCommentActivity with the
                  // id given to the constructor.
                  Intent intent=new Intent(context,AllTlakCommentActivity.class);
                  intent.putExtra("id",id);
                  context.startActivity(intent);
              }
          });
      }
    }
    /**
     * Sends the like for one comment id as a POST with _c albumlesson and _a praiseComment. A
     * response whose status is false shows its msg as a toast. A failure shows its message when
     * that message is non-empty. A successful response changes nothing further, because the row
     * was already updated before the call.
     */
    private void gotoZan(String id){
        HashMap<String,String>map=new HashMap<>();
        map.put("_c","albumlesson");
        map.put("_a","praiseComment");
        map.put("id",id);
        specialActivity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if(!respInfo.getStatus()){
                    ToastUtils.show(specialActivity,respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if(!TextUtils.isEmpty(msg)){
                    ToastUtils.show(specialActivity,msg);
                }
            }
        });
    }
    /**
     * Treats an empty saved token as logged out: it opens the login screen and returns false, so
     * the caller's action is dropped and not queued.
     */
    public boolean isLongin() {
        String token = (String) SpUtils.get(specialActivity, "token", "", "token");
        if (TextUtils.isEmpty(token)) {
            GoUtils.GoLoginActivity(specialActivity);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getItemCount() {
        // With isLookAll set, at most 20 rows are shown, and getItemViewType makes position 19 the
        // see-all row. For 25 comments that gives 20 rows: comments 0 to 18, then the link. For
        // exactly 19 comments the count is 19, position 19 never exists, and no link row appears.
        if(isLookAll){
            if(newestBean.size()>19){
                return 20;
            }else{
                return newestBean.size();
            }
        }else{
            return newestBean.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position 19 is the see-all row only when isLookAll is set; without it, every row is a
        // comment.
        if(isLookAll){
            if (position == 19) {
                return 1;
            } else {
                return 0;
            }
        }else{
            return 0;
        }
    }


    /**
     * Replaces the list and redraws all rows; the isLookAll cap still applies to the new list.
     */
    public void setLunBeans(List<AllTalkBean.DataBean.NewestBean> newestBean) {
        this.newestBean = newestBean;
        notifyDataSetChanged();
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
        ColorStateList zanDefaultColor;
        public TlakViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, so imgZan is already set when its colours are read on
            // the next line.
            ButterKnife.bind(this, itemView);
            zanDefaultColor = imgZan.getTextColors();
        }
    }

    class AllViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        public AllViewHolder(View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.gotoall);
        }
    }
}
