/*
 * Shows one quiz question's options in a list and records which option the user taps. The question
 * arrives as a Parcelable in the arguments, so instances must come from newIntent. A tap stores
 * the chosen option id and redraws the adapter unless setFinish(true) has locked choices. Calling
 * getOption_id both returns the choice and, when one exists, switches the adapter into showing the
 * right answer.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.R;
import cn.alrano.m.adapter.AnswerFragmentAdapter;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.Question;

/**
 * 每一个答案的fragment
 */

public class AnswerFragment extends BaseFragment {


    @BindView(R.id.rc_answer)
    RecyclerView rcAnswer;

    Unbinder unbinder;
    private AnswerFragmentAdapter answerFragmentAdapter;
    private Question.TopicListBean topicListBean;
    /**
     * "0" means nothing is chosen yet; getOption_id relies on this value.
     */
    private String option_id = "0";
    /**
     * Once true, taps no longer change the choice.
     */
    private boolean isFinish = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments from newIntent this throws, as getArguments() returns null.
        topicListBean = getArguments().getParcelable("topicListBean");
        rcAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        answerFragmentAdapter = new AnswerFragmentAdapter(getContext(), topicListBean);
        rcAnswer.setAdapter(answerFragmentAdapter);
        answerFragmentAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!isFinish) {
                    // Adapter positions are one ahead of the option list, so position 1 picks
                    // get(0) and position 3 picks get(2).
                    option_id = topicListBean.getJson_option().get(position - 1).getOption_id();
                    answerFragmentAdapter.setChooseId(option_id);
                    answerFragmentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 返回选择的item id
     */
    public String getOption_id() {
        // With no choice made, the answer stays hidden and "0" is returned; otherwise the correct
        // id is passed to the adapter and it redraws in chosen mode.
        if (!"0".equals(option_id)) {
            answerFragmentAdapter.setRightId(topicListBean.getAnswer());
            answerFragmentAdapter.setChoose(true);
            answerFragmentAdapter.notifyDataSetChanged();
        }
        return option_id;
    }

    public static AnswerFragment newIntent(Question.TopicListBean topicListBean) {
        AnswerFragment af = new AnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("topicListBean", topicListBean);
        af.setArguments(bundle);
        return af;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
