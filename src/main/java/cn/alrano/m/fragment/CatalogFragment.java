/*
 * Shows the catalog for one album lesson. newInstance stores id, content id and type in the
 * arguments; onViewCreated reads them back and posts an albumlesson/desc request through
 * sendRetrofitPost, and the reply is parsed into a SpecialBean that feeds a
 * CatalogFragmentAdapter. The tv_nohave empty view is shown or hidden from the entity's content.
 * The scroll direction is posted on EventBus under the tag "isGone", and the views are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.CatalogFragmentAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class CatalogFragment extends BaseFragment {

    @BindView(R.id.rc_catalog)
    RecyclerView rcCatalog;
    @BindView(R.id.tv_nohave)
    TextView tvNohave;
    Unbinder unbinder;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied.
        View view = inflater.inflate(R.layout.fragment_catalog, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Expects arguments set by newInstance; the three values are cast to String and sent as
        // they are.
        getHeadDate((String) getArguments().get("id"),(String) getArguments().get("content"),(String) getArguments().get("type"));
        rcCatalog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down always posts false; scrolling up posts the current
                // MyApplication.IsClose value; a zero dy posts nothing.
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

    /**
     * Keeps the ids in arguments so they can be read back in onViewCreated.
     */
    public static CatalogFragment newInstance(String id, String content_id, String type) {
        CatalogFragment fragment = new CatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("content", content_id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rcCatalog and tvNohave back to null.
        unbinder.unbind();
    }


    public void getHeadDate(String id, String content_id, String type) {
        HashMap<String, String> map = new HashMap<>();
        // The _c and _a values select the server action; id, content_id and type travel as plain
        // form values.
        map.put("_c", "albumlesson");
        map.put("_a", "desc");
        map.put("id", id);
        map.put("content_id", content_id);
        map.put("type", type);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    SpecialBean entity = JSON.parseObject(respInfo.getData(), SpecialBean.class);

                    // Lessons in intro hide the empty view; with none, it stays hidden only if
                    // relative_id is not "0" or a resource or work URL exists, so relative_id "0"
                    // with both URLs empty shows it.
                    if (null != entity && entity.getIntro().size() > 0) {
                        tvNohave.setVisibility(View.GONE);
                    } else {
                        if (null != entity) {
                            if ("0".equals(entity.getRelative_id()) && TextUtils.isEmpty(entity.getResource_url()) && TextUtils.isEmpty(entity.getWork_url())) {
                                tvNohave.setVisibility(View.VISIBLE);
                            } else {
                                tvNohave.setVisibility(View.GONE);
                            }

                        } else {
                            tvNohave.setVisibility(View.VISIBLE);
                        }
                    }
                    new ScrollLinearLayoutManager(getContext()).setScrollEnabled(true);
                    rcCatalog.setLayoutManager(new LinearLayoutManager(getContext()));
                    // The adapter receives the parsed entity even when parsing gave null.
                    rcCatalog.setAdapter(new CatalogFragmentAdapter(getContext(), entity));
                } else {
                    // A false status toasts the server's msg and shows the empty view.
                    ToastUtils.show(activity, respInfo.getMsg());
                    tvNohave.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Exception error, String error_msg) {
                try {
                    // The failure path closes the dialog and shows the empty view; an empty
                    // message skips the toast.
                    dismissLoading();
                    if (!TextUtils.isEmpty(error_msg))
                        ToastUtils.show(activity, error_msg);
                    tvNohave.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }
}
