/*
 * Runs a quiz of one question per page. onCreate reads interaction__list_id and gid from the
 * intent and requests the topics (getTopic); each returned topic becomes an AnswerFragment in the
 * pager. The commit button records the current page's chosen option in hashMap, advances the
 * StartView counter and swaps itself for the next button. The next button then either moves to the
 * following page or, on the last one, posts every recorded answer as a JSON object keyed by topic
 * id (submitAnswer) and opens the result screen. A page index in fragments always refers to the
 * same topic in question.getTopic_list(), since both are filled in the same order. Leaving through
 * the close icon or the back key asks for confirmation first.
 */
package cn.alrano.m.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.AnswerFragmentPagerAdapter;
import cn.alrano.m.fragment.AnswerFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AnswerResultBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.Question;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.NoScrollViewPager;
import cn.alrano.m.view.StartView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnswerPagerActivity extends BaseActivity {

    @BindView(R.id.vp_page)
    NoScrollViewPager vpPage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.fl_commit)
    FrameLayout flCommit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.fl_next)
    FrameLayout flNext;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.start)
    StartView start;
    @BindView(R.id.tv_topicnum)
    TextView tvTopicnum;

    /**
     * The parsed getTopic response; its topic order matches fragments, which lets the current page
     * index look up a topic id.
     */
    private Question question;
    /**
     * Incremented on every commit, whatever option was chosen, and passed to StartView.update.
     */
    private int rightNum = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private AnswerFragmentPagerAdapter adapter;
    /**
     * Maps topic id to chosen option id; a repeated commit on the same topic overwrites the
     * earlier entry.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private String interaction__list_id;
    private String gid;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_answerpager);
        ButterKnife.bind(this);

        // The adapter gets the same list object that getData later fills.
        adapter = new AnswerFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vpPage.setAdapter(adapter);
        interaction__list_id = getIntent().getStringExtra("interaction__list_id");
        gid = getIntent().getStringExtra("gid");
        getData(interaction__list_id, gid);
    }


    /**
     * showLoading here is matched by dismissLoading in both callbacks.
     */
    private void getData(String interaction__list_id, String gid) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "interaction");
        map.put("_a", "getTopic");
        map.put("interaction__list_id", interaction__list_id);
        map.put("gid", gid);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    question = JSON.parseObject(respInfo.getData(), Question.class);
                    // One fragment per topic, in response order.
                    for (Question.TopicListBean bean : question.getTopic_list()) {
                        AnswerFragment mFragment = AnswerFragment.newIntent(bean);
                        fragments.add(mFragment);
                    }
                    start.setZongNum(fragments.size());
                    adapter.setMlist(fragments);
                    flCommit.setVisibility(View.VISIBLE);
                    flNext.setVisibility(View.GONE);
                    // Starts on the first page with commit showing; e.g. five topics give a
                    // counter of "1/5".
                    vpPage.setCurrentItem(0);
                    tvTopicnum.setText((vpPage.getCurrentItem() + 1) + "/" + fragments.size());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();

            }
        });
    }

    @OnClick({R.id.fl_commit, R.id.fl_next, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_commit:
                // The current page index selects both the fragment and, below, its topic id.
                AnswerFragment mFragment = (AnswerFragment) fragments.get(vpPage.getCurrentItem());
                String option_id = mFragment.getOption_id();
                // An option id of "0" counts as no selection and only produces a toast prompting
                // the user to choose.
                if (!"0".equals(option_id)) {
                    mFragment.setFinish(true);
                    // Commit is made unclickable so one page cannot be recorded twice; tapping
                    // next re-enables it.
                    flCommit.setClickable(false);
                    hashMap.put(question.getTopic_list().get(vpPage.getCurrentItem()).getTopic_id(), option_id);
                    rightNum++;
                    start.update(rightNum);
                    flCommit.setVisibility(View.GONE);
                    flNext.setVisibility(View.VISIBLE);
                    // The next button gets the finishing label on the last page and the
                    // next-question label otherwise.
                    if ((vpPage.getCurrentItem() + 1) == fragments.size()) {
                        tvNext.setText("完成");
                    } else {
                        tvNext.setText("下一题");
                    }
                } else {
                    ToastUtils.show(this, "请选择答案");
                }
                break;
            case R.id.fl_next:
                flCommit.setClickable(true);
                // On the last page, next submits instead of advancing.
                if ((vpPage.getCurrentItem() + 1) == fragments.size()) {
                    // Answers are collected in topic-list order from hashMap.
                    JSONObject object = new JSONObject();
                    for (Question.TopicListBean bean : question.getTopic_list()) {
                        object.put(bean.getTopic_id(), hashMap.get(bean.getTopic_id()));
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("_c", "interaction");
                    map.put("_a", "submitAnswer");
                    map.put("answer", object.toJSONString());
                    map.put("interaction__list_id", interaction__list_id);
                    map.put("gid", gid);
                    // Blocks a second submit until the response arrives.
                    flNext.setClickable(false);
                    sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
                        @Override
                        public void onSuccess(MyHttpInfo respInfo) {
                            dismissLoading();
                            if (respInfo.getStatus()) {
                                AnswerResultBean bean = JSON.parseObject(respInfo.getData(), AnswerResultBean.class);
                                // finish() follows so that going back from the result screen does
                                // not return to the quiz.
                                GoUtils.gotoAnswerResult(AnswerPagerActivity.this, bean, gid, interaction__list_id);
                                finish();
                            } else {
                                flNext.setClickable(true);
                            }
                        }

                        @Override
                        public void onFailure(Exception error, String msg) {
                            dismissLoading();
                            flNext.setClickable(true);
                            ToastUtils.show(AnswerPagerActivity.this, "网络异常，请重试");
                        }
                    });
                } else {
                    // Advancing shows commit again for the new page; e.g. from index 1 of 3 it
                    // moves to index 2, shows "3/3" and sets the finishing label.
                    flCommit.setVisibility(View.VISIBLE);
                    flNext.setVisibility(View.GONE);
                    vpPage.setCurrentItem(vpPage.getCurrentItem() + 1);
                    tvTopicnum.setText((vpPage.getCurrentItem() + 1) + "/" + fragments.size());
                    if ((vpPage.getCurrentItem() + 1) == fragments.size()) {
                        tvNext.setText("完成");
                    } else {
                        tvNext.setText("下一题");
                    }
                }
                break;
            case R.id.iv_close:
                // Confirm quits the activity; the other button only dismisses the dialog, so
                // answers in progress stay.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定要退出吗");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("继续答题", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确定要退出吗");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("继续答题", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
