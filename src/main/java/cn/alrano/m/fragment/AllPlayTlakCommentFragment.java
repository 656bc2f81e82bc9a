/*
 * Shows the newest comments for one item as a paged list, driven by the adapter's load-more
 * callback and one network call shared by both the first and later pages. refurbishData sets page
 * back to 1, stores the id and asks for page 1; each load-more then raises page and asks for the
 * next one with the loading indicator. The response either replaces or appends the "newest" list,
 * tells the adapter whether more pages exist, and shows or hides an empty-state layout. A failed
 * load-more lowers page again so the next attempt asks for the same page. newIntent must supply
 * baseActivity before the view is created, and refurbishData must run before any load-more,
 * because the id is stored there.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.adapter.AllPlayTalkAdapter;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 最新评论的fragment。
 */

public class AllPlayTlakCommentFragment extends BaseFragment {

    @BindView(R.id.textpl)
    TextView textpl;
    @BindView(R.id.alltalk)
    RecyclerView alltalk;
    @BindView(R.id.ll_textpl)
    LinearLayout llTextpl;

    /**
     * Filled by ButterKnife.bind in onCreateView and used in onDestroyView to null the three bound
     * views.
     */
    Unbinder unbinder;
    //最新评论
    private AllPlayTalkAdapter allTalkAdapter;
    //页数
    private int page = 1;
    /**
     * Item whose comments are requested. It stays null until refurbishData runs, so a load-more
     * before that sends a null id.
     */
    private String id;
    /**
     * Assigned only in newIntent, so an instance created any other way passes null to the adapter.
     */
    private BaseActivity baseActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_alltlakcomment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textpl.setVisibility(View.VISIBLE);
        alltalk.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the RecyclerView as well, and refish below registers on it; this
        // must follow setAdapter's set-up so the listener is attached to the adapter actually
        // shown.
        allTalkAdapter = new AllPlayTalkAdapter(getContext(), alltalk, baseActivity);
        alltalk.setAdapter(allTalkAdapter);
        //设置加载更多
        refish();
    }

    public static AllPlayTlakCommentFragment newIntent(BaseActivity baseActivity) {
        AllPlayTlakCommentFragment allTlakCommentFragment = new AllPlayTlakCommentFragment();
        allTlakCommentFragment.baseActivity = baseActivity;
        return allTlakCommentFragment;
    }

    /**
     * @param id            传入id 刷新数据
     */
    public void refurbishData(String id) {
        // If this runs before the view exists, alltalk is still null and the resulting exception
        // is caught and logged instead of crashing.
        try {
            page = 1;
            this.id = id;
            if (allTalkAdapter == null) {
                allTalkAdapter = new AllPlayTalkAdapter(getContext(), alltalk, baseActivity);
                alltalk.setAdapter(allTalkAdapter);
            }
            allTalkAdapter.setId(id);
            // First page, no loading indicator; isFrist=true makes the response replace the list
            // instead of appending.
            getDate(id, page + "", true, false);
        }catch (Exception e){
            Log.e("allplayerException",e.getMessage());
        }

    }

    /**
     * 加载更多
     */
    private void refish() {
        allTalkAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is raised before the request, e.g. 2 becomes 3 and "3" is sent;
                // onLoadMoreFailed lowers it back to 2 on failure.
                page++;
                getDate(id, page + "", false, true);
            }
        });
    }

    /**
     * @param page     传入页数
     * @param id       传入id
     * @param isFrist  是否第一次加载
     * @param isLoaing 是否加载动画
     */
    private void getDate(String id, String page, final boolean isFrist, boolean isLoaing) {
        if (isLoaing) {
            showLoading();
        }
        // The callback runs after the request finishes, possibly after onDestroyView has nulled
        // the bound views, which is why llTextpl is checked for null.
        Retrofithttp.getRetrofit(getContext())
                .create(ResponseService.class)
                .getComments("item", "getAllComments", id, page)
                .enqueue(new Callback<AllTalkBean>() {
                    @Override
                    public void onResponse(Call<AllTalkBean> call, Response<AllTalkBean> response) {
                        // Called on every response even when showLoading was not, such as on
                        // first-page loads.
                        dismissLoading();
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                if (llTextpl != null) {
                                    // The empty-state layout is shown when data is missing, the
                                    // newest list is null, or it has zero entries.
                                    if (response.body().getData() != null && response.body().getData().getNewest() != null && response.body().getData().getNewest().size() > 0) {
                                        llTextpl.setVisibility(View.GONE);
                                    } else {
                                        llTextpl.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (response.body().getData() != null) {
                                    if (isFrist) {
                                        allTalkAdapter.setDataBean(response.body().getData());
                                        allTalkAdapter.setNewestBeans(response.body().getData().getNewest());
                                    } else {
                                        allTalkAdapter.setMoreNewestBeans(response.body().getData().getNewest());
                                    }
                                    // isNext decides whether the adapter keeps asking for more pages.
                                    allTalkAdapter.setLoadMore(response.body().getData().isNext());
                                }
                                // setLoaded runs after every successful page.
                                allTalkAdapter.setLoaded();
                                allTalkAdapter.notifyDataSetChanged();
                            } else {
                                // response.message() is the HTTP reason text, not a message from
                                // the response body.
                                ToastUtils.show(activity, response.message());
                                // A first-page failure leaves page at 1, so only load-more
                                // failures need the rollback.
                                if (!isFrist) {
                                    onLoadMoreFailed();
                                }
                            }
                        } else if (!isFrist) {
                            onLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<AllTalkBean> call, Throwable t) {
                        dismissLoading();
                        if (!isFrist) {
                            onLoadMoreFailed();
                        }
                        // The toast and empty state depend on the throwable having a message; the
                        // toast further requires a live activity and a connection, so offline
                        // failures stay silent.
                        if (!TextUtils.isEmpty(t.getMessage())) {
                            if (getActivity() != null) {
                                if (NetUtils.isConnected(getActivity())) {
                                    ToastUtils.show(activity, t.getMessage());
                                }
                            }
                            if (llTextpl != null) {
                                llTextpl.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }


    private void onLoadMoreFailed() {
        // Undoes the increment from loadMore, e.g. page 3 fails and goes back to 2, so the next
        // scroll retries page 3; setLoaded lets the adapter fire load-more again.
        page--;
        allTalkAdapter.setLoaded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls textpl, alltalk and llTextpl; a second call on the same binder throws.
        unbinder.unbind();
    }

}
