/*
 * Shows the replies under a talk, one line per SubBeanX item in the form "nickname: content". Only
 * the nickname part is drawn in color_3C516A. The list is the one given to the constructor,
 * because the adapter has no setter.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.model.AllTalkBean;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {
    /**
     * This empty list is always replaced by the list passed to the constructor.
     */
    private List<AllTalkBean.DataBean.NewestBean.SubBeanX> list = new ArrayList<>();

    private Context context;

    public ReplyAdapter(Context context, List<AllTalkBean.DataBean.NewestBean.SubBeanX> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reply_list, parent, false);
        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {
        // For example, nickname "Ann" and content "hi" give "Ann: hi". The span then covers
        // characters 0 to 3, coloring "Ann" and leaving ": hi" in the view's default color.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(list.get(position).getNickname() + ": " + list.get(position).getContent());
        //设置指定位置文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_3C516A)), 0, list.get(position).getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        holder.replyContent.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ReplyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reply_content)
        TextView replyContent;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
