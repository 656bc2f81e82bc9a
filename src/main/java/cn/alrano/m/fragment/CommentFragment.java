/*
 * Lists the comments for one item id. newInstance puts the id in the arguments and keeps the
 * hosting BaseActivity in a field; onViewCreated sets up an AllTalkAdapter and requests page 0
 * from getAllComments through ResponseService. A first load replaces the adapter's data, later
 * loads append newest comments, and each reply tells the adapter whether more pages exist.
 * write_talk opens WriteTalkActivity with the same id, scrolling posts "isGone" on EventBus, and
 * onDestroyView unbinds the views and unregisters from EventBus.
 */
package cn.alrano.m.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.WriteTalkActivity;
import cn.alrano.m.adapter.AllTalkAdapter;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.ToastUtils;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentFragment extends BaseFragment {

    @BindView(R.id.rc_comment)
    RecyclerView rcComment;
    @BindView(R.id.write_talk)
    TextView writeTalk;
    @BindView(R.id.ll_notalk)
    LinearLayout llNotalk;
    Unbinder unbinder;
    /**
     * Starts at 0 and is sent as a string, so the first request asks for page "0".
     */
    private int page = 0;
    private AllTalkAdapter allTalkAdapter;
    /**
     * Set only by newInstance and not kept in the arguments, so it is null when the fragment is
     * constructed any other way.
     */
    private BaseActivity baseActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_comment, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        String id = (String) getArguments().get("id");


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcComment.setLayoutManager(manager);

        // The adapter is created empty and attached before any request, then filled by getDate.
        allTalkAdapter = new AllTalkAdapter(getContext(), rcComment, baseActivity, id, true);

        rcComment.setAdapter(allTalkAdapter);
        getDate(id, page + "", true, true);
        writeTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WriteTalkActivity.class);
                intent.putExtra("id", id);
                getActivity().startActivity(intent);
            }
        });
        rcComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Same rule as the catalog list: down posts false, up posts MyApplication.IsClose,
                // zero posts nothing.
                if (dy > 0) {
                    EventBus.getDefault().post(false, "isGone");
                }
                if (dy < 0) {
                    if (MyApplication.IsClose) {

                        EventBus.getDefault().post(true, "isGone");
                    } else {
                        EventBus.getDefault().post(false, "isGone");
                    }
                }
            }
        });
    }

    public static CommentFragment newInstance(String id, BaseActivity baseActivity) {
        CommentFragment fragment = new CommentFragment();
        fragment.baseActivity = baseActivity;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering after unbinding stops EventBus delivery once the views are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void getDate(String id, String page, final boolean isFrist, boolean isLoaging) {
        // Calls the albumlesson getAllComments action directly with id and page, without going
        // through sendRetrofitPost.
        Retrofithttp.getRetrofit(getContext()).create(ResponseService.class).getComments("albumlesson", "getAllComments", id, page).enqueue(new Callback<AllTalkBean>() {
            @Override
            public void onResponse(Call<AllTalkBean> call, Response<AllTalkBean> response) {
                // A null body, as on an error HTTP status, is ignored, and the list stays as it
                // was.
                if (null != response.body()) {
                    if (response.body().isStatus()) {
                        // Newest or hottest comments hide the empty layout; with neither, it is
                        // shown. The null checks cover replies that arrive after the views were
                        // unbound.
                        if (response.body().getData() != null && response.body().getData().getNewest() != null && response.body().getData().getNewest().size() > 0) {
                            if (llNotalk != null && rcComment != null) {
                                llNotalk.setVisibility(View.GONE);
                            }
                        } else if (response.body().getData() != null && response.body().getData().getHotest() != null && response.body().getData().getHotest().size() > 0) {
                            if (llNotalk != null && rcComment != null) {
                                llNotalk.setVisibility(View.GONE);
                                rcComment.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (llNotalk != null) {
                                llNotalk.setVisibility(View.VISIBLE);
                            }
                        }

                        if (response.body().getData() != null) {
                            // True replaces the adapter's data, false appends to the newest list.
                            if (isFrist) {
                                allTalkAdapter.setDataBean(response.body().getData());
                                allTalkAdapter.setNewestBeans(response.body().getData().getNewest());
                            } else {
                                allTalkAdapter.setMoreNewestBeans(response.body().getData().getNewest());
                            }
                            // isNext tells the adapter whether another page can be loaded.
                            allTalkAdapter.setLoadMore(response.body().getData().isNext());
                        }
                        // Runs even when data is null, so the adapter leaves its loading state in
                        // every success case.
                        allTalkAdapter.setLoaded();
                        allTalkAdapter.notifyDataSetChanged();
                    } else {
                        // Retrofit's message() is the HTTP status text, not a message from the
                        // server's JSON.
                        ToastUtils.show(activity, response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<AllTalkBean> call, Throwable t) {
                // A transport failure closes the dialog and toasts the error only when it has a
                // message.
                dismissLoading();
                if (!TextUtils.isEmpty(t.getMessage()))
                    ToastUtils.show(activity, t.getMessage());
            }
        });
    }
}
