/*
 * Renders one quiz question: position 0 is the title and positions 1..n are the options. Each
 * option row is colored from chooseId, rightId and isChoose. The setters only store values, so the
 * caller must notify after changing them for every option to be recolored. Tapping an option
 * passes its adapter position, which counts the title row, to the item listener.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.Question;

/**
 * 一道题: 第 0 行题目, 后面每行一个选项; 提交后标出正确答案和选错的答案
 */
public class AnswerFragmentAdapter extends RecyclerView.Adapter<AnswerFragmentAdapter.AnswerViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_OPTION = 1;
    private Context context;
    private Question.TopicListBean topicListBean;
    private OnItemClickListener mOnItemClickListener;
    private String chooseId = "0";
    private String rightId;
    /**
     * Once set to true, the right answer and the chosen answer are revealed in color.
     */
    private boolean isChoose = false;

    public AnswerFragmentAdapter(Context context, Question.TopicListBean topicListBean) {
        this.context = context;
        this.topicListBean = topicListBean;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    public void setRightId(String rightId) {
        this.rightId = rightId;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TITLE : TYPE_OPTION;
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TITLE ? R.layout.item_answer_title : R.layout.item_answer_option;
        return new AnswerViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, final int position) {
        if (position == 0) {
            holder.tvName.setText(topicListBean.getTopic_title());
            return;
        }
        // Options are offset by the title row: position 1 shows option 0.
        Question.TopicListBean.JsonOptionBean option = topicListBean.getJson_option().get(position - 1);
        holder.tvName.setText(option.getName());
        // Colors are reset to the defaults on each bind, so a recycled row does not keep another
        // option's colors.
        int color = Color.parseColor("#25282E");
        int bg = Color.WHITE;
        // After submission the right answer is green even when it was the one chosen. If B is
        // right and C was chosen, B shows green and C red. Before submission only the chosen
        // option is highlighted, yellow with the default text color.
        if (isChoose && option.getOption_id().equals(rightId)) {
            // 正确答案
            bg = Color.parseColor("#4CC35F");
            color = Color.WHITE;
        } else if (option.getOption_id().equals(chooseId)) {
            // 选中的(提交后就是选错的)
            bg = isChoose ? Color.parseColor("#FF5A5A") : Color.parseColor("#FFD84D");
            color = isChoose ? Color.WHITE : color;
        }
        holder.tvName.setTextColor(color);
        holder.itemView.setBackgroundColor(bg);
        // position is final here and includes the title offset. The title row returned earlier, so
        // it never gets a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the title. With no bean or no options the list is empty,
        // title included.
        return topicListBean == null || topicListBean.getJson_option() == null ? 0 : topicListBean.getJson_option().size() + 1;
    }

    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        AnswerViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
