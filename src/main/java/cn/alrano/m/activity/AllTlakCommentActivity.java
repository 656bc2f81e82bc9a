/*
 * Lists all comments for one content id, fetched page by page from getComments with the
 * "albumlesson" type. onCreate hides paixu, reads the id extra, builds AllTalkAdapter with that id
 * and requests page 1 behind a loading indicator. refish adds only a load-more listener, so this
 * screen has no pull-to-refresh. getDate's callback replaces the adapter data for the first page
 * and appends the newest comments for later pages. The page field is raised before each load-more
 * and lowered by onLoadMoreFailed if that request fails. Tapping write_talk opens a comment popup
 * through PopupWindowUtil, but only for a logged-in user.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.adapter.AllTalkAdapter;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.PopupWindowUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTlakCommentActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.alltalk)
    WSRecyclerView alltalk;
    @BindView(R.id.write_talk)
    TextView write_talk;
    @BindView(R.id.textpl)
    TextView textpl;
    /**
     * Number of the last page requested; the first load uses 1, and it is never reset because
     * there is no refresh path.
     */
    private int page = 1 ;
    private AllTalkAdapter allTalkAdapter ;
    private String id ;
    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_alltlakcomment);
        ButterKnife.bind(this);

        paixu.setVisibility(View.GONE);
        // getExtras() returns null when the Intent carries no extras, so the caller must always
        // supply the "id" extra.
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
        allTalkAdapter = new AllTalkAdapter(this,alltalk,this,id,false);
        alltalk.setAdapter(allTalkAdapter);
        getDate(id,page+"",true,true);
        write_talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup gets the content id and an empty string as its second value; no login
                // means nothing happens.
                if (isLogin()) {
                    PopupWindowUtil.initPopupWindow(view,AllTlakCommentActivity.this,activity,id,"","写评论");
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
                // Raising the page before the request pairs with onLoadMoreFailed. If page 2
                // fails, page drops back to 1, and the next scroll asks for page 2 again.
                page++;
                getDate(id,+page+"",false,false);
            }
        });
    }

    /**
     * isFrist picks replace or append and decides whether failures roll the page back; isLoaging
     * only toggles the loading dialog. The page parameter hides the field.
     */
    private void getDate(String content_id, String page, final boolean isFrist,boolean isLoaging) {
        if (isLoaging){
            showLoading();
        }
        Call<AllTalkBean> call = Retrofithttp.getRetrofit(this).create(ResponseService.class).getComments("albumlesson","getAllComments",content_id,page);
        call.enqueue(new Callback<AllTalkBean>() {
            @Override
            public void onResponse(Call<AllTalkBean> call, Response<AllTalkBean> response) {
                dismissLoading();
                if (response.body() != null){
                    if (response.body().isStatus() ){
                        // textpl is hidden if either the newest or the hotest list has at least
                        // one entry, so a response that holds only hot comments still counts as
                        // non-empty.
                        if (response.body().getData() != null  && response.body().getData().getNewest() != null && response.body().getData().getNewest().size() > 0 ){
                            textpl.setVisibility(View.GONE);
                        }else if (response.body().getData() != null  && response.body().getData().getHotest() != null && response.body().getData().getHotest().size() > 0 ){
                            textpl.setVisibility(View.GONE);
                        }else {
                            textpl.setVisibility(View.VISIBLE);
                        }
                        if (response.body().getData() != null) {
                            if (isFrist){
                                allTalkAdapter.setDataBean(response.body().getData());
                                // The data bean is set only on the first page; later pages append
                                // their newest list and keep the first page's bean.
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
                // A network failure on the first page only clears the dialog and shows the error
                // text, if there is any.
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
     * Undoes the increment made in loadMore and calls setLoaded, just as a successful response
     * does.
     */
    private void onLoadMoreFailed() {
        page--;
        allTalkAdapter.setLoaded();
    }
}
