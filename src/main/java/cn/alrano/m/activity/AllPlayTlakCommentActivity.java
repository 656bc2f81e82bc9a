/*
 * Shows every comment for one content id, loaded page by page from getComments with the "item"
 * type. onCreate binds the views, reads the id extra and requests page 1 behind a loading
 * indicator. refish then wires two paths: load-more asks for the next page and appends it, and
 * pull-to-refresh asks for page 1 and replaces the list. Both paths go through getDate, whose
 * callback fills AllPlayTalkAdapter, shows or hides textpl depending on whether any newest
 * comments came back, and passes isNext on to the adapter. The page field is shared by these
 * paths: loadMore raises it before the request and onLoadMoreFailed lowers it again when that
 * request fails.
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
import cn.alrano.m.adapter.AllPlayTalkAdapter;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPlayTlakCommentActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.alltalk)
    WSRecyclerView alltalk;
    @BindView(R.id.textpl)
    TextView textpl;
    /**
     * Number of the last page requested; it starts at 1, so the first load and each refresh ask
     * for page 1.
     */
    private int page = 1 ;
    private AllPlayTalkAdapter allTalkAdapter ;
    private String id ;
    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_alltlakcomment);
        ButterKnife.bind(this);

        paixu.setText("写评论");
        // getExtras() returns null when the launching Intent carries no extras, so this screen
        // must always be started with an "id" extra.
        id  =(String)getIntent().getExtras().get("id");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("全部评论");
        textpl.setVisibility(View.VISIBLE);
        alltalk.setLayoutManager(new LinearLayoutManager(this));
        allTalkAdapter = new AllPlayTalkAdapter(this, alltalk, this);
        alltalk.setAdapter(allTalkAdapter);
        //获取全部评论
        getDate(id,page+"",true,true);
        paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor opens only for a logged-in user, and the same id is handed on to
                // CommentActivity.
                if (isLogin() && !TextUtils.isEmpty(id+"")){
                    Intent intent = new Intent(activity, CommentActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            }
        });
        refish();
    }

    private void refish() {
        //刷新
        allTalkAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is raised before the request and onLoadMoreFailed lowers it again, so
                // if page 3 fails, the next scroll asks for page 3 once more.
                page++;
                getDate(id,+page+"",false,false);
            }
        });
        alltalk.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                // A refresh restarts from page 1 with isFrist true, so the list is replaced rather
                // than appended, and no blocking loading dialog is shown.
                page = 1;
                getDate(id,+page+"",true,false);
            }
        });
    }

    /**
     * isFrist chooses between replacing (true) and appending (false), and also decides whether a
     * failure rolls the page back; isLoaging only controls showLoading. The page parameter hides
     * the field of the same name.
     */
    private void getDate(String content_id, String page, final boolean isFrist,boolean isLoaging) {
        if (isLoaging){
            showLoading();
        }
        Call<AllTalkBean> call = Retrofithttp.getRetrofit(this).create(ResponseService.class).getComments("item","getAllComments",content_id,page);
        call.enqueue(new Callback<AllTalkBean>() {
            @Override
            public void onResponse(Call<AllTalkBean> call, Response<AllTalkBean> response) {
                // The loading dialog and the refresh spinner are both cleared on every response,
                // whatever it contains.
                dismissLoading();
                alltalk.refreshComplete();
                if (response.body() != null){
                    if (response.body().isStatus() ){
                        // textpl is hidden only when the newest list has at least one entry; a
                        // missing data object or an empty list shows it.
                        if (response.body().getData() != null  && response.body().getData().getNewest() != null && response.body().getData().getNewest().size() > 0 ){
                            textpl.setVisibility(View.GONE);
                        }else {
                            textpl.setVisibility(View.VISIBLE);
                        }
                        if (response.body().getData() != null){
                            if (isFrist){
                                allTalkAdapter.setDataBean(response.body().getData());
                                allTalkAdapter.setNewestBeans(response.body().getData().getNewest());
                            }else {
                                allTalkAdapter.setMoreNewestBeans(response.body().getData().getNewest());
                            }
                            // isNext from the server decides whether the adapter keeps offering
                            // another page.
                            allTalkAdapter.setLoadMore(response.body().getData().isNext());
                        }
                        allTalkAdapter.setLoaded();
                        allTalkAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.show(activity,response.message());
                        // A failed first load leaves page at 1, so only load-more failures need a
                        // rollback.
                        if (!isFrist){
                            onLoadMoreFailed();
                        }
                    }

                }else if (!isFrist){
                    onLoadMoreFailed();
                }
            }
            @Override
            public void onFailure(Call<AllTalkBean> call, Throwable t) {
                dismissLoading();
                alltalk.refreshComplete();
                if (!isFrist){
                    onLoadMoreFailed();
                }
                if (!TextUtils.isEmpty(t.getMessage())){
                    ToastUtils.show(activity,t.getMessage());
                }
            }
        });
    }

    /**
     * Undoes the increment made in loadMore (page 4 goes back to 3) and calls setLoaded, just as a
     * successful response does.
     */
    private void onLoadMoreFailed() {
        page--;
        allTalkAdapter.setLoaded();
    }
}
