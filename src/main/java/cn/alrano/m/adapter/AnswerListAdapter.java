/*
 * Shows one row per unit, with the unit's title and a nested vertical list of its interactions.
 * Each inner list is driven by an AnswerListInteractionAdapter that also receives gid. Null lists
 * from the model become empty lists, both for the units and for each unit's interactions.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.alrano.m.R;
import cn.alrano.m.model.AnswerListBean;

/**
 * 小结玩一玩: 每个单元一行, 单元下是它的关卡列表
 */
public class AnswerListAdapter extends RecyclerView.Adapter<AnswerListAdapter.LessonViewHolder> {
    private Context context;
    private List<AnswerListBean.LessonsListBean> lessons_list;
    private String gid;

    public AnswerListAdapter(Context context, List<AnswerListBean.LessonsListBean> lessons_list, String gid) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding need no null checks.
        this.lessons_list = lessons_list == null ? new ArrayList<AnswerListBean.LessonsListBean>() : lessons_list;
        this.gid = gid;
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LessonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_answer_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {
        AnswerListBean.LessonsListBean bean = lessons_list.get(position);
        holder.tvLessonTitle.setText(bean.getInteraction_title());
        List<AnswerListBean.LessonsListBean.InteractionListBean> list = bean.getInteraction_list();
        // A new inner adapter is attached on each bind, so a recycled row shows the current unit's
        // interactions.
        holder.rcInteraction.setAdapter(new AnswerListInteractionAdapter(context,
                list == null ? new ArrayList<AnswerListBean.LessonsListBean.InteractionListBean>() : list, gid));
    }

    @Override
    public int getItemCount() {
        return lessons_list.size();
    }

    static class LessonViewHolder extends RecyclerView.ViewHolder {
        TextView tvLessonTitle;
        RecyclerView rcInteraction;

        LessonViewHolder(View itemView) {
            super(itemView);
            tvLessonTitle = (TextView) itemView.findViewById(R.id.tv_lesson_title);
            rcInteraction = (RecyclerView) itemView.findViewById(R.id.rc_interaction);
            // The layout manager and nested scrolling are set once per holder rather than on each
            // bind. Nested scrolling is disabled so the outer list does the scrolling.
            rcInteraction.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rcInteraction.setNestedScrollingEnabled(false);
        }
    }
}
