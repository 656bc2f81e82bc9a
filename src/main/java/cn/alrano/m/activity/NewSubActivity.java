/*
 * Shows the user's collected items as a paged list, reloads it on pull-to-refresh and appends
 * further pages when the adapter asks for more. The `page` field is shared by every path.
 * Load-more raises it before requesting and `onLoadMoreFailed` lowers it again. Refresh, pin,
 * bottom and uncollect results reset it to 1, and the first-page reply then replaces the whole
 * list. Tapping an item's top control opens a bottom popup whose labels follow the item's `is_top`
 * and `is_bottom` flags. Its buttons post `setTop` or `setBottom`, and a successful reply reloads
 * the first page.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.NewSubAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnItemTopClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewMySubBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewSubActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Recycler that supplies the refresh header view and reports the end of a pull-to-refresh
     * through its own listener.
     */
    @BindView(R.id.rc_shouchang)
    WSRecyclerView rcShouchang;

    /**
     * Set by each first page with a list, and extended on load-more. Item clicks read from this
     * list, while the popup reads from the adapter's list.
     */
    private List<NewMySubBean.DataBean.ListsBean> lists;
    /**
     * Holds its own copy of the rows; the popup reads `id`, `is_top` and `is_bottom` from the
     * adapter's list rather than from `lists`.
     */
    private NewSubAdapter newSubAdapter;

    /**
     * One-based page number, sent to the server as a string; only the first page replaces the
     * list, later pages are appended.
     */
    private int page = 1;
    /**
     * Kept between `initPop` calls so a window that is still showing is reused; the close,
     * background, top and bottom buttons reset it to null.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.new_sub_layout);
        ButterKnife.bind(this);
        // The sort control from the shared title bar has no use on this screen.
        paixu.setVisibility(View.GONE);
        tvTitle.setText("我的收藏");
        rcShouchang.setLayoutManager(new LinearLayoutManager(this));

        newSubAdapter = new NewSubAdapter(this,rcShouchang);

        // The recycler's refresh view is placed as the adapter's header row.
        newSubAdapter.addHeaderView(rcShouchang.getRefreshView());
        rcShouchang.setAdapter(newSubAdapter);
        // The first load passes `isLoding` true so the loading dialog shows, and `isNext` false so
        // the reply replaces the list.
        getDate(page + "",false, true);



        newSubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads `id` and `type` from `lists`, which is set only once a first page with a
                // list has arrived.
                GoUtils.gotoAlbumActivity(NewSubActivity.this, lists.get(position).getId(), "", lists.get(position).getType());
            }
        });

  // 上拉或下拉刷新监听
        newSubAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Raised before the request; if the page fails, `onLoadMoreFailed` lowers it again
                // so the same page is asked for next time.
                page++;
                // `isNext` true appends the reply, with no loading dialog.
                getDate(page + "",true, false);
            }
        });
        newSubAdapter.setOnItemTopClickListener(new OnItemTopClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                String id = newSubAdapter.getList().get(positon).getId();
                initPop(view,id,newSubAdapter.getList().get(positon).isIs_top(),newSubAdapter.getList().get(positon).isIs_bottom());
            }
        });
        rcShouchang.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                // A refresh restarts at page 1; the reply replaces the list and resets the
                // load-more flag from the server.
                page = 1;
                getDate(page + "",false, false);
            }
        });
    }

    /**
     * Inflates a fresh popup layout on each call and labels its two action buttons from the flags.
     * For example, `isBottom` true and `isTop` false gives bottom "继续学习" and top "置顶". The same
     * flags are later passed to `setTop` and `setBottom` so the server can undo the current state.
     */
    private void initPop(View view, final String id, final boolean isTop, final boolean isBottom) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.pop_settop,null);

        TextView settop = (TextView) popView.findViewById(R.id.settop);
        TextView setbottom = popView.findViewById(R.id.setbottom);
        TextView collect = (TextView) popView.findViewById(R.id.collect);
        View vi = popView.findViewById(R.id.view);
        TextView close = (TextView) popView.findViewById(R.id.close);
        RelativeLayout rl_bg = (RelativeLayout) popView.findViewById(R.id.rl_bg);

        // The divider and the collect button are hidden, so only the top, bottom and close buttons
        // show.
        vi.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        // The top label depends only on `isTop`; `isBottom` changes just the bottom label.
        if (isBottom) {
            setbottom.setText("继续学习");
            if (isTop) {
                settop.setText("取消置顶");
            } else {
                settop.setText("置顶");
            }
        } else {
            setbottom.setText("标记为已学完");
            if (isTop) {
                settop.setText("取消置顶");
            } else {
                settop.setText("置顶");
            }
        }

        // A new window wraps the freshly inflated view unless one is still showing, in which case
        // the showing window is kept.
        if (popupWindow == null || !popupWindow.isShowing()){
            popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // Focusable together with outside-touchable lets a touch outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                goToShouChang(id);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field makes the next `initPop` build a new window.
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        // Tapping the popup's background area acts like the close button.
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        settop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The current pin state is passed so the request undoes an existing pin, or adds
                // one.
                setTop(id, isTop);
                popupWindow = null;
            }
        });
        setbottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setBottom(id, isBottom);
                popupWindow = null;
            }
        });
        // Shown full width, at the bottom of the window that holds the tapped view.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }



    /**
     * Posts `_c=user`, `_a=doUserTopGoods` and `top_type=collect` for the item. `is_undo` is "1"
     * when the item is already pinned and "0" otherwise, so one button toggles the pin. A
     * successful status reloads page 1 and toasts the server's first data string. A false status
     * toasts the server's message, and a network failure toasts the fixed failure text.
     */
    private void setTop(String id, boolean isTop) {
            HashMap<String,String> hashMap = new HashMap<>();
            hashMap.put("_c","user");
            hashMap.put("_a","doUserTopGoods");
            hashMap.put("id",id);
            hashMap.put("top_type","collect");
            if (isTop) {
                hashMap.put("is_undo","1");
            } else {
                hashMap.put("is_undo","0");
            }
        Retrofithttp.getRetrofit(this).create(ResponseService.class).publicPostCall(hashMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A missing body is reported like a failed request.
                        if (response.body() == null) {
                            ToastUtils.show(NewSubActivity.this,"设置失败");
                            return;
                        }
                        // The Gson body is turned back into a string and parsed again with
                        // fastjson into `MyHttpInfo`.
                        MyHttpInfo myHttpInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                        if (myHttpInfo.getStatus()) {
                            // Reloads from page 1 without the loading dialog, so the changed order
                            // shows.
                            page = 1;
                            getDate(page + "",false, false);
                            // `data` is expected to be a JSON array of strings, and its first
                            // entry is shown as the result message.
                            List<String> data = JSONArray.parseArray(myHttpInfo.getData(), String.class);
                            ToastUtils.show(NewSubActivity.this, data.get(0));
                        } else {
                            ToastUtils.show(NewSubActivity.this,myHttpInfo.getMsg());
                        }
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ToastUtils.show(NewSubActivity.this,"设置失败");
                    }
                });
    }
    /**
     * Same flow as `setTop`, but with `_a=doUserBottomGoods`. `is_undo` comes from `isBottom`, so
     * an item already marked finished is unmarked.
     */
    private void setBottom(String id, boolean isBottom) {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("_c","user");
        hashMap.put("_a","doUserBottomGoods");
        hashMap.put("id",id);
        hashMap.put("top_type","collect");
        if (isBottom) {
            hashMap.put("is_undo","1");
        } else {
            hashMap.put("is_undo","0");
        }
        Retrofithttp.getRetrofit(this).create(ResponseService.class).publicPostCall(hashMap)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A reply with no body is treated like a failed request.
                        if (response.body() == null) {
                            ToastUtils.show(NewSubActivity.this,"设置失败");
                            return;
                        }
                        MyHttpInfo myHttpInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                        if (myHttpInfo.getStatus()) {
                            page = 1;
                            getDate(page + "",false, false);
                            List<String> data = JSONArray.parseArray(myHttpInfo.getData(), String.class);
                            ToastUtils.show(NewSubActivity.this, data.get(0));
                        } else {
                            ToastUtils.show(NewSubActivity.this,myHttpInfo.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ToastUtils.show(NewSubActivity.this,"设置失败");
                    }
                });

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches one page of the `subscribe/getDataV3P` list. `isNext` chooses between appending and
     * replacing, and `isLoding` chooses whether the loading dialog shows. Both callbacks close the
     * dialog and stop the refresh animation before looking at the result, so the spinner stops on
     * failure too.
     */
    public void getDate(String page,final boolean isNext, boolean isLoding) {
        if(isLoding){
            showLoading();
        }
        Retrofithttp.getRetrofit(this).create(ResponseService.class)
                .getMySub("subscribe","getDataV3P",page)
                .enqueue(new Callback<NewMySubBean>() {
                    @Override
                    public void onResponse(Call<NewMySubBean> call, Response<NewMySubBean> response) {
                        dismissLoading();
                        rcShouchang.refreshComplete();
                        if (response != null && response.body() != null) {
                            final NewMySubBean newMySubBean = response.body();
                            if (newMySubBean.isStatus()){
                                if (!isNext) {
                                    // A missing first page leaves the previous list and the
                                    // load-more state as they were.
                                    if(newMySubBean.getData()!=null && newMySubBean.getData().getLists()!=null) {
                                        lists = newMySubBean.getData().getLists();
                                        newSubAdapter.setList(newMySubBean.getData().getLists());
                                        // The server's `next` flag decides whether the adapter
                                        // offers another page.
                                        newSubAdapter.setLoadMore(newMySubBean.getData().isNext());
                                        newSubAdapter.setLoaded();
                                        newSubAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Adding to `lists` can throw, for example while `lists` is
                                    // still null. The exception is ignored so the adapter is still
                                    // updated.
                                    try {
                                        lists.addAll(newMySubBean.getData().getLists());
                                    } catch (Exception e) {
                                    }
                                    newSubAdapter.setLoadMore(newMySubBean.getData().isNext());
                                    // The adapter receives only the new page's items and appends
                                    // them itself.
                                    newSubAdapter.setMoreTypeListBeans(newMySubBean.getData().getLists());
                                    newSubAdapter.setLoaded();
                                    newSubAdapter.notifyDataSetChanged();
                                }
                            } else if (isNext) {
                                onLoadMoreFailed();
                            }
                        } else if (isNext) {
                            onLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<NewMySubBean> call, Throwable t) {
                        dismissLoading();
                        rcShouchang.refreshComplete();
                        if (isNext) {
                            onLoadMoreFailed();
                        }
                    }
                });
    }

    /**
     * Undoes the increment made before a load-more. For example, if page 3 fails, `page` goes back
     * to 2 and the next load-more asks for 3 again.
     */
    private void onLoadMoreFailed() {
        page--;
        newSubAdapter.setLoaded();
    }

    // 改变我的收藏状态值
    public void goToShouChang(final String id){
        // Posts `doCollectionV3` through the base class's `sendRetrofitPost`. The toast and the
        // reload from page 1 happen only when both the reply status and the `status` inside its
        // data are true.
        HashMap<String,String> map = new HashMap<>();
        map.put("_c","user");
        map.put("_a","doCollectionV3");
        map.put("id",id);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if(respInfo.getStatus()){//状态码是true
                    // `data` is parsed as a JSON object, and its boolean `status` is true when the
                    // item was removed from the collection.
                    boolean status = JSON.parseObject(respInfo.getData()).getBoolean("status");
                    if(status){
                        ToastUtils.show(NewSubActivity.this,"已取消收藏");
                        page = 1;
                        getDate(page+"",false, false);
                    }
                }else {
                    ToastUtils.show(NewSubActivity.this,respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                // The failure toast appears only when a message came back.
                if(!TextUtils.isEmpty(msg)){
                    ToastUtils.show(NewSubActivity.this,msg);
                }
            }
        });
    }

}
