/*
 * Lists the work images of one paid item. newInstance stores id, content and type as arguments,
 * and onViewCreated passes them to getHeadDate, which posts albumlesson/payedDesc. On a true
 * status the reply is parsed into AlreadyPayBean and its image list feeds a WorkImgAdapter;
 * otherwise the message is toasted.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.WorkImgAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlreadyPayBean;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

public class WorkImgFragment extends BaseFragment {
    @BindView(R.id.rc_workimg)
    RecyclerView rcWorkimg;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params declared on the root of fragment_workimg are
        // not applied.
        View view = inflater.inflate(R.layout.fragment_workimg, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(MyApplication.getInstance());
        // The first layout manager has scrolling turned off; getHeadDate replaces it with a plain
        // LinearLayoutManager once data arrives.
        linearLayoutManager.setScrollEnabled(false);
        rcWorkimg.setLayoutManager(linearLayoutManager);
        // Reads the three String arguments under the keys newInstance wrote; getArguments() is
        // null if the fragment was built another way.
        getHeadDate((String) getArguments().get("id"), (String) getArguments().get("content"), (String) getArguments().get("type"));
    }

    public static WorkImgFragment newInstance(String song, String content, String type) {
        WorkImgFragment fragment = new WorkImgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", song);
        bundle.putString("content", content);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Parameter names differ from the request keys: song is sent as id, details as content_id and
     * Category as type.
     */
    public void getHeadDate(String song, String details, String Category) {
        HashMap<String, String> param = new HashMap<>();
        param.put("_c", "albumlesson");
        param.put("_a", "payedDesc");
        param.put("id", song);
        param.put("content_id", details);
        param.put("type", Category);
        sendRetrofitPost(param, new MyHttpRequestCallBack<cn.alrano.m.model.MyHttpInfo>() {
            @Override
            public void onSuccess(cn.alrano.m.model.MyHttpInfo respInfo) {
                // The reply can arrive after onDestroyView has unbound rcWorkimg to null, and then
                // it is dropped.
                if (rcWorkimg == null) {
                    return;
                }
                if (respInfo.getStatus()) {
                    AlreadyPayBean alreadyPayBean = JSON.parseObject(respInfo.getData(), AlreadyPayBean.class);
                    ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(getContext());
                    linearLayoutManager.setScrollEnabled(true);
                    rcWorkimg.setLayoutManager(new LinearLayoutManager(getContext()));
                    rcWorkimg.setAdapter(new WorkImgAdapter(getContext(), alreadyPayBean.getIncision_boutique_work_img()));
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // On failure the base class's loading indicator is dismissed and a non-empty msg
                // is toasted; any exception raised there is caught and ignored.
                try {
                    dismissLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.show(activity, msg);
                    }
                    error.printStackTrace();
                } catch (Exception e) {
                }
            }
        });
    }
}
