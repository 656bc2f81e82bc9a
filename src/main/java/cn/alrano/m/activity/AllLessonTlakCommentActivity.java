/*
 * Lists all comments for the lesson whose id comes from the intent, with pull-to-refresh and paged
 * load-more. page is the shared cursor. The first load and each refresh request page 1 and replace
 * the adapter's data, while each load-more requests the next page and appends to it. A failed
 * load-more steps page back so the same page is requested again. The header button opens
 * CommentActivity for this lesson when isLogin passes.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.adapter.AllLessonTalkAdapter;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllLessonTlakCommentActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textpl)
    TextView textpl;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.alltalk)
    WSRecyclerView alltalk;
    private String id;
    /**
     * One-based number of the last page requested; refresh, load-more and onLoadMoreFailed all
     * change it.
     */
    private int page = 1;
    private AllLessonTalkAdapter allTalkAdapter;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_alltlakcomment);
        ButterKnife.bind(this);
        // The paixu view serves here as the write-comment button.
        paixu.setText("写评论");
        id = (String) getIntent().getExtras().get("id");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("全部评论");
        textpl.setVisibility(View.VISIBLE);
        alltalk.setLayoutManager(new LinearLayoutManager(this));
        allTalkAdapter = new AllLessonTalkAdapter(this, alltalk, this, id);
        // The list's pull-to-refresh view is added as the adapter's header, so it scrolls with the
        // comments.
        allTalkAdapter.addHeaderView(alltalk.getRefreshView());
        alltalk.setAdapter(allTalkAdapter);
        // The first load replaces the data and shows the loading dialog; later refreshes replace
        // the data without showing it.
        getDate(id, page + "", true, true);
        paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    if (!TextUtils.isEmpty(id + ""))
                        startActivity(new Intent(activity, CommentActivity.class).putExtra("id", id).putExtra("isLesson", true));
                }
            }
        });
        refish();
    }

    private void refish() {
        alltalk.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                // Refresh restarts from page 1, discarding however far load-more had paged.
                page = 1;
                getDate(id, page + "", true, false);
            }
        });
        allTalkAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // page is advanced before the request is sent; if the request fails,
                // onLoadMoreFailed moves it back.
                page++;
                getDate(id, page + "", false, false);
            }
        });
    }

    /**
     * @param id        评论所属的id
     * @param page      页码
     * @param isFrist   刷新
     * @param isLoaging 加载动画
     */
    private void getDate(String id, String page, final boolean isFrist, boolean isLoaging) {
        if (isLoaging)
            showLoading();
        ResponseService service = Retrofithttp.getRetrofit(this).create(ResponseService.class);
        final Call<AllTalkBean> call = service.getComments("lesson", "getAllComments", id, page);
        call.enqueue(new Callback<AllTalkBean>() {
            @Override
            public void onResponse(Call<AllTalkBean> call, Response<AllTalkBean> response) {
                dismissLoading();
                // Called for every response, including load-more ones, so the pull view does not
                // stay in its refreshing state.
                alltalk.refreshComplete();
                // A null body, which Retrofit returns for a non-2xx response, counts as a failure
                // only for load-more; a failed refresh leaves page at 1.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // textpl is shown only when the newest list is missing or empty, as for a
                        // lesson with no comments yet.
                        if (response.body().getData() != null && response.body().getData().getNewest() != null && response.body().getData().getNewest().size() > 0)
                            textpl.setVisibility(View.GONE);
                        else
                            textpl.setVisibility(View.VISIBLE);
                        if (response.body().getData() != null) {
                            // A first page replaces the whole data bean and the newest list; later
                            // pages only append to the newest list.
                            if (isFrist) {
                                allTalkAdapter.setDataBean(response.body().getData());
                                allTalkAdapter.setNewestBeans(response.body().getData().getNewest());
                            } else
                                allTalkAdapter.setMoreNewestBeans(response.body().getData().getNewest());
                            // isNext decides whether load-more stays enabled.
                            allTalkAdapter.setLoadMore(response.body().getData().isNext());
                        }
                        // setLoaded runs after every successful page.
                        allTalkAdapter.setLoaded();
                        allTalkAdapter.notifyDataSetChanged();
                    } else {
                        // A body with a false status shows the response message; for a load-more,
                        // page is also rolled back.
                        ToastUtils.show(activity, response.message());
                        if (!isFrist)
                            onLoadMoreFailed();
                    }
                } else if (!isFrist)
                    onLoadMoreFailed();
            }

            // A network or parsing failure gets the same load-more rollback, plus a toast when the
            // exception carries a message.
            @Override
            public void onFailure(Call<AllTalkBean> call, Throwable t) {
                dismissLoading();
                alltalk.refreshComplete();
                if (!isFrist)
                    onLoadMoreFailed();
                if (!TextUtils.isEmpty(t.getMessage()))
                    ToastUtils.show(activity, t.getMessage());
            }
        });

    }

    /**
     * Undoes the increment made in loadMore. For example, a failed request for page 3 sets page
     * back to 2, so the next load-more asks for page 3 again. setLoaded marks the adapter's
     * pending load as finished.
     */
    private void onLoadMoreFailed() {
        page--;
        allTalkAdapter.setLoaded();
    }
}
