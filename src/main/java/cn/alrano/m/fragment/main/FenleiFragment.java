/*
 * Shows the member category list in a pull-to-refresh recycler with a search button, and drives
 * the host's play bar and show/hide animation. onCreateView inflates the layout and init wires the
 * views and adapter. Items then come from JSON cached under "fenleiPage", or, when that is empty,
 * from a server request. getdata posts the albumlesson/categoryV3 request, caches any non-empty
 * successful payload and hands the parsed list to the adapter. Scroll direction feeds
 * mCallback.showOrGone. The host must implement ShowAnim and extend BaseActivity.
 */
package cn.alrano.m.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.SearchActivity;
import cn.alrano.m.adapter.FeiLeiOutadapter;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.ShowAnim;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewSelectInfo1;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzx.starrysky.StarrySky;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenleiFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private View view;
    private View v_top;
    private FeiLeiOutadapter feiLeiAdapter;
    private WSRecyclerView list_view;

    /**
     * Passed to the adapter at construction; later loads replace this reference and pass the new
     * list through setItems.
     */
    private List<NewSelectInfo1> items = new ArrayList<>();

    public static String FL_GUIDE_TAG = "fenleiguide";

    private ShowAnim mCallback;
    private BaseActivity baseActivity;
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if(getActivity() != null){
            // The two casts throw ClassCastException if the host is not a ShowAnim and a
            // BaseActivity.
            mCallback = (ShowAnim) getActivity();
            if (baseActivity == null) {
                baseActivity = (BaseActivity) getActivity();
            }
            if (baseActivity.playBarHelper != null) {
                if (StarrySky.with().isPlaying() && MyApplication.IsClose) {
                    baseActivity.playBarHelper.showPlayView(true);
                } else {
                    baseActivity.playBarHelper.showPlayView(false);
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        MyApplication.Isfristpage = false;
        if(baseActivity != null && baseActivity.playBarHelper != null) {
            // Unlike onAttach, this also clears baseActivity.isVis when the bar is hidden.
            if (MyApplication.IsClose && StarrySky.with().isPlaying()) {
                baseActivity.playBarHelper.showPlayView(true);
            } else {
                baseActivity.playBarHelper.showPlayView(false);
                baseActivity.isVis = false;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored in the field because init looks up its views through it.
        view = inflater.inflate(R.layout.activity_simple, null);
        init();

        String fenleiPage = (String) SpUtils.get(getContext(),"fenleiPage","");
        // Any cached payload wins and no request is sent; on a first run the cache is empty, so
        // getdata(true) loads with the loading dialog.
        if (TextUtils.isEmpty(fenleiPage)) {
            getdata(true);
        } else {
            items = JSON.parseArray(fenleiPage, NewSelectInfo1.class);
            feiLeiAdapter.setItems(items);
        }
        return view;
    }

    private void init() {
        ImageView sreach = (ImageView) view.findViewById(R.id.sreach);
        TextView iv_title=(TextView)view.findViewById(R.id.iv_title);
        list_view = (WSRecyclerView) view.findViewById(R.id.list_view);
        v_top = view.findViewById(R.id.v_top);

        // Spacer matches the reported status-bar height, or 20 dp when none is reported.
        int statHight = DensityUtil.getStatHight(getContext());
        if (statHight > 0) {
            ViewGroup.LayoutParams layoutParams = v_top.getLayoutParams();
            layoutParams.height = statHight;
            v_top.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = v_top.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(getContext(), 20.0f);
            v_top.setLayoutParams(layoutParams);
        }

        //搜索
        sreach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SearchActivity.class);
                startActivity(i);
            }
        });

        iv_title.setText("会员");
        iv_title.setTypeface(MyApplication.typeFace);

        list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        feiLeiAdapter = new FeiLeiOutadapter(getContext(), items);
        // Adding the list's refresh view as a header makes the pull indicator the first row of the
        // adapter.
        feiLeiAdapter.addHeaderView(list_view.getRefreshView());
        list_view.setAdapter(feiLeiAdapter);
        list_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy (content moving up) always hides the bar, passing the current
                // IsClose. A negative dy shows it only when IsClose is set and audio is playing,
                // and always passes true as the second argument.
                if (dy > 0) {
                    mCallback.showOrGone(false,MyApplication.IsClose);
                }
                if (dy < 0) {
                    if (MyApplication.IsClose) {
                        if (StarrySky.with().isPlaying()) {
                            mCallback.showOrGone(true, true);
                        }else{
                            mCallback.showOrGone(false, true);
                        }
                    }else{
                        mCallback.showOrGone(false, true);
                    }
                }
            }
        });

        list_view.setOnRefreshCompleteListener(new WSRecyclerView.OnRefreshCompleteListener() {
            @Override
            public void onRefreshComplete() {
                // Releasing a pull reloads without the loading dialog; both request callbacks call
                // refreshComplete to end the indicator.
                getdata(false);
            }
        });
    }

    private void getdata(boolean isResh) {
        // Only the first load, with an empty cache, passes true.
        if (isResh) {
            showLoading();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "albumlesson");
        params.put("_a", "categoryV3");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Loading and refresh state are reset before the status is checked, so the UI
                // settles whatever the outcome.
                dismissLoading();
                list_view.refreshComplete();
                if (respInfo.getStatus()) {
                    // An empty payload leaves both the cached JSON and the shown items as they
                    // were.
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        SpUtils.put(getContext(), "fenleiPage", respInfo.getData());
                        items = JSON.parseArray(respInfo.getData(), NewSelectInfo1.class);
                        feiLeiAdapter.setItems(items);
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A failure with an empty message shows no toast, but still ends the loading and
                // refresh states.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
                dismissLoading();
                list_view.refreshComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The no-argument Handler posts to the calling thread's looper, so the reload runs there
        // after a 2000 ms delay, without the loading dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getdata(false);
            }
        }, 2000);
    }

}
