/*
 * Loads a single server reply and shows one of its two lesson lists, chosen by the type that
 * newInstant put into the arguments. onViewCreated attaches the adapter and calls getLiveData.
 * getLiveData posts a user/willLessonReviewOfMy request and, in its callback, either hands the
 * matching list to the adapter or shows the empty view. The same request runs again after a
 * pull-to-refresh and when the refresh frame is tapped. Replies can arrive after onDestroyView has
 * unbound the views, so the callbacks test the bound views for null.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.R;
import cn.alrano.m.adapter.MyLiveLessonAdapter;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.MyLiveInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的课程
 */
public class MyLessonFragment extends BaseFragment {
    /**
     * Set in onCreateView; unbind in onDestroyView sets every bound view field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rc_lesson)
    WSRecyclerView rcLesson;

    private MyLiveLessonAdapter videoSpecialCatalogAdapter;
    /**
     * Empty list given to the adapter at creation; later replies replace the adapter's rows
     * through setSubBeans instead of filling this list.
     */
    private List<MyLiveInfo.TodayBean> subBeans = new ArrayList<>();
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    private int type;

    /**
     * Values passed to newInstant. getLiveData matches only TODAY_LESSON (2) and FUTUR_LESSON (3);
     * for any other type a reply changes neither the rows nor the empty view.
     */
    public static int HISTORY_LESSON=1;
    public static int TODAY_LESSON=2;
    public static int FUTUR_LESSON=3;


    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mylive, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getInt returns 0 for a missing key, which matches neither lesson type, so the fragment
        // should be built through newInstant.
        type = getArguments().getInt("type");

        // The empty view starts visible with generic text and is hidden only when a reply brings
        // at least one row for this type.
        emptyLayout.setVisibility(View.VISIBLE);

        txtEmpty.setText("无内容");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcLesson.setLayoutManager(manager);
        videoSpecialCatalogAdapter = new MyLiveLessonAdapter(
                getContext(),
                subBeans);
        videoSpecialCatalogAdapter.addHeaderView(rcLesson.getRefreshView());
        rcLesson.setAdapter(videoSpecialCatalogAdapter);


        getLiveData(true);

        // A finished pull-to-refresh reloads with false, so no loading dialog opens; the callback
        // then calls refreshComplete.
        rcLesson.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                getLiveData(false);
            }
        });

        // A tap on the refresh frame reloads with the loading dialog, as the first load does.
        flRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLiveData(true);
            }
        });



    }

    /**
     * isRefre only decides whether showLoading is called; both the reply and the failure path call
     * dismissLoading and refreshComplete, whichever caller started the request.
     */
    private void getLiveData(boolean isRefre) {

        if (isRefre) {
            showLoading();
        }


        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "user");
        map.put("_a", "willLessonReviewOfMy");

        Retrofithttp.getRetrofit(getContext()).create(ResponseService.class)
                .publicPostCall(map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissLoading();
                // The view fields are null once onDestroyView has unbound them, and a reply can
                // still arrive after that.
                if (rcLesson!=null){
                    rcLesson.refreshComplete();
                }
                if (response.body() != null) {
                    // The Gson body is turned back into JSON text and parsed with fastjson; a
                    // false status leaves everything unchanged.
                    MyHttpInfo info = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                    if (info.getStatus()) {
                        MyLiveInfo lessonInfo = JSON.parseObject(info.getData(), MyLiveInfo.class);
                        // Example: type 2 reads getToday() and type 3 reads getMore(); a non-empty
                        // list hides the empty view and becomes the adapter's rows.
                        if (type==TODAY_LESSON){
                            if (lessonInfo.getToday().size()>0){
                                if (emptyLayout!=null){
                                    emptyLayout.setVisibility(View.GONE);
                                }

                                videoSpecialCatalogAdapter.setSubBeans(lessonInfo.getToday());
                            }else{
                                // An empty list only shows the empty view with a type-specific
                                // text; the adapter keeps the rows of any earlier reply.
                                if (emptyLayout!=null){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                                if (txtEmpty!=null){
                                    txtEmpty.setText("今日无课程");
                                }
                            }

                        }else if (type==FUTUR_LESSON){
                            if (lessonInfo.getMore().size()>0){
                                if (emptyLayout!=null){
                                    emptyLayout.setVisibility(View.GONE);
                                }

                                videoSpecialCatalogAdapter.setSubBeans(lessonInfo.getMore());
                            }else{
                                if (emptyLayout!=null){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                                if (txtEmpty!=null){
                                    txtEmpty.setText("无课程");
                                }

                            }
                        }

                    }
                }else{
                    // A response with no body shows the empty view and keeps the current rows.
                    if (emptyLayout!=null){
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the loading dialog and the refresh indicator are stopped. The rows
                // and the empty view keep their state.
                dismissLoading();
                if (rcLesson!=null){
                    rcLesson.refreshComplete();
                }
            }
        });

    }

    /**
     * type is stored in the arguments so that onViewCreated can read it back, including when the
     * system recreates the fragment from those arguments.
     */
    public static MyLessonFragment newInstant(int type){
        MyLessonFragment classifFragment = new MyLessonFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        classifFragment.setArguments(bundle);
        return classifFragment;
    }






    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
