/*
 * Shows the comment list for one lesson channel, audio or video. newInstance packs the two channel
 * beans and an isAudio flag into the arguments. onViewCreated unpacks them, builds the adapter and
 * requests comments for the chosen bean's channel ID, and the response fills the adapter. Views
 * are bound with ButterKnife in onCreateView and unbound in onDestroyView.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.R;
import cn.alrano.m.adapter.LessonFragmentAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.model.LiveBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

//课程详情页面
public class LessonFragment extends BaseFragment {

    @BindView(R.id.rv_lesson)
    RecyclerView rvLesson;
    private LessonFragmentAdapter lessonFragmentAdapter;
    private boolean isAudio;

    private LiveBean.AudioBean audio;
    private LiveBean.VideoBean video;

    Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_newlesson, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Keys must match newInstance exactly, including the capital A in "Audio". Without
            // arguments, isAudio stays false and video stays null.
            isAudio = getArguments().getBoolean("isAudio", false);
            video = getArguments().getParcelable("video");
            audio = getArguments().getParcelable("Audio");
        }
        rvLesson.setLayoutManager(new LinearLayoutManager(getContext()));
        lessonFragmentAdapter = new LessonFragmentAdapter(getContext(), isAudio, audio, video);
        rvLesson.setAdapter(lessonFragmentAdapter);
        // The bean picked by isAudio must be non-null, since its channel ID is read with no check.
        if (isAudio) {
            getComment(audio.getChannel_id());
        } else {
            getComment(video.getChannel_id());
        }
    }

    /**
     * Requests comments with type "2" for the given channel ID, and loading is dismissed on both
     * outcomes. A true status parses the data array into NewestBean items for the adapter, and a
     * false one toasts the server message. A failure toasts only a non-empty message.
     */
    private void getComment(String channel_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "lesson");
        map.put("_a", "getCommentsSub");
        map.put("id", channel_id);
        map.put("type", "2");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    //展示列表数据
                    List<AllTalkBean.DataBean.NewestBean> newestBeans = JSON.parseArray(respInfo.getData(), AllTalkBean.DataBean.NewestBean.class);
                    lessonFragmentAdapter.setNewestBean(newestBeans);
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Either bean may be null as long as the one chosen by isaudio is set.
     */
    public static LessonFragment newInstance(LiveBean.VideoBean video, LiveBean.AudioBean audio, boolean isaudio) {
        LessonFragment lessonFragment = new LessonFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", video);
        bundle.putParcelable("Audio", audio);
        bundle.putBoolean("isAudio", isaudio);
        lessonFragment.setArguments(bundle);
        return lessonFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, and unbinding clears rvLesson so the fragment no longer
        // holds the destroyed view.
        unbinder.unbind();
    }
}
