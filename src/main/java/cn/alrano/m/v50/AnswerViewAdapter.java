/*
 * Lists the answer options of one VideoCheckControl question, drawing each option's text and a
 * background chosen from the question's parallel style list, and reports taps through an
 * OnAnswerClick callback. setQuestion only stores the question, so callers must refresh the
 * adapter themselves. The item count is zero while no question is set.
 */
package cn.alrano.m.v50;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;

public class AnswerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private VideoCheckControl.VideoCheckQuestion question;
    private OnAnswerClick mOnAnswerClick;
    public AnswerViewAdapter(Context context){
        this.context = context;
    }

    public void setQuestion(VideoCheckControl.VideoCheckQuestion question) {
        this.question = question;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AnswerViewHolder holder = new AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.xhh_video_check_answer_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AnswerViewHolder)holder).updateUi(position);
    }

    @Override
    public int getItemCount() {
        return question == null? 0 : question.getOption_select().size();
    }

    public class AnswerViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout style;
        private TextView answer;
        /**
         * Stays -1 until updateUi runs, so taps on a holder that was never bound are ignored.
         */
        private int position = -1;
        public AnswerViewHolder(View itemView) {
            super(itemView);
            style = itemView.findViewById(R.id.video_check_answer_option_style);
            answer = itemView.findViewById(R.id.video_check_answer_option);
            style.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is read at click time, so a recycled holder reports its latest
                    // bound index.
                    if(mOnAnswerClick != null && position != -1){
                       mOnAnswerClick.clickedAt(position);
                    }
                }
            });
        }

        public void updateUi(int i){
            position = i;
            answer.setText(question.getOption_select().get(i));
            //重置为默认白色
            answer.setTextColor(Color.parseColor("#FFFFFF"));
            // getStyles() is indexed with the same i as getOption_select(), so both lists need at
            // least getItemCount() entries. Codes other than 40, 41 and 42 leave whatever
            // background the view already had.
            switch (question.getStyles().get(i)){
                //背景白色+文字深灰
                case 40:
                    style.setBackgroundResource(R.drawable.xhh_video_check_answer_option_style_normal);
                    answer.setTextColor(Color.parseColor("#222426"));
                    break;
                //背景绿色+文字白色
                case 41:
                    style.setBackgroundResource(R.drawable.xhh_video_check_answer_option_style_correct);
                    break;
                //背景粉色+文字白色
                case 42:
                    style.setBackgroundResource(R.drawable.xhh_video_check_answer_option_style_wrong);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The listener may be set or replaced at any time, and while it is null, taps do nothing.
     */
    public void setmOnAnswerClick(OnAnswerClick mOnAnswerClick) {
        this.mOnAnswerClick = mOnAnswerClick;
    }

    /**
     * clickedAt receives the adapter position of the tapped option.
     */
    public interface OnAnswerClick{
        void clickedAt(int i);
    }
}
