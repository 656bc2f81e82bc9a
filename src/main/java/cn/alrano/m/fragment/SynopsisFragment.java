/*
 * Fills one list adapter from two server replies. onViewCreated reads id, content and type from
 * the arguments, sets up the list and its scroll listener, registers with EventBus and calls
 * getHeadDate. getHeadDate posts albumlesson/payedDesc. When that reply's total exceeds its listed
 * items, a background thread calls getStoryInfos, which posts albumlesson/lessonLists and orders
 * the result against the locally stored SortData. Both beans reach the adapter through setters,
 * and a palyerResult event only redraws the adapter.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.adapter.SynopsisFragmentAdapter;
import cn.alrano.m.greendao.gen.SortDataDao;
import cn.alrano.m.greenentity.SortData;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AllAudioBean;
import cn.alrano.m.model.AlreadyPayBean;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 简介
 */
public class SynopsisFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.rc_synopsis)
    RecyclerView rcSynopsis;
    private SynopsisFragmentAdapter synopsisFragmentAdapter;
    private LinearLayoutManager linearLayoutManager;
    private AlreadyPayBean alreadyPayBean;
    private AllAudioBean allAudioBean;
    private SortDataDao sortDataDao;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * Set only by newInstance, not restored from the arguments, and passed to the adapter
     * constructor.
     */
    private BaseActivity baseActivity;
    @BindView(R.id.up)
    ImageView up;

    int mDistance = 0;
    int maxDistance = 255;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_synopsis, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);

        String id = (String) getArguments().get("id");
        String content = (String) getArguments().get("content");
        String type = (String) getArguments().get("type");

        sortDataDao = MyApplication.getDaoInstant().getSortDataDao();

        linearLayoutManager = new LinearLayoutManager(getContext());
        rcSynopsis.setLayoutManager(linearLayoutManager);

        // Both beans are still null on a first view; the adapter receives them later through
        // setSpecialBean and setAllAudioBean.
        synopsisFragmentAdapter = new SynopsisFragmentAdapter(getContext(), alreadyPayBean, allAudioBean, baseActivity);
        rcSynopsis.setAdapter(synopsisFragmentAdapter);
        rcSynopsis.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy > 0) posts false under the isGone tag. Scrolling up posts the
                // value of MyApplication.IsClose, for example true when it is set. A dy of 0 posts
                // nothing.
                Boolean gone = false;
                if (dy > 0) {
                    EventBus.getDefault().post(gone, "isGone");
                }
                if (dy < 0) {
                    if (MyApplication.IsClose) {
                        EventBus.getDefault().post(true, "isGone");
                    } else {
                        EventBus.getDefault().post(gone, "isGone");
                    }

                }

                mDistance += dy;

                // The up button shows only once the first visible item is past position 40:
                // position 41 shows it, position 40 hides it.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 40) {
                    up.setVisibility(View.VISIBLE);
                } else {
                    up.setVisibility(View.GONE);
                }
            }
        });
        // bg stays visible until getHeadDate receives a reply with a true status.
        bg.setVisibility(View.VISIBLE);
        getHeadDate(id, content, type);


        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first item with zero offset, without a smooth scroll.
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        });

    }

    /**
     * Only the three strings go into the arguments bundle; the activity is stored on the instance
     * alone, so it is not part of the arguments.
     */
    public static SynopsisFragment newInstance(String id, String content, String type, BaseActivity baseActivity) {
        SynopsisFragment catalogFragment = new SynopsisFragment();
        catalogFragment.baseActivity = baseActivity;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("content", content);
        bundle.putString("type", type);
        catalogFragment.setArguments(bundle);
        return catalogFragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * content is sent as content_id. On success the reply becomes the adapter's special bean; on a
     * false status or a failure, any message is shown as a toast.
     */
    public void getHeadDate(final String id, String content_id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "albumlesson");
        map.put("_a", "payedDesc");
        map.put("id", id);
        map.put("content_id", content_id);
        map.put("type", type);
        sendRetrofitPost(map, new MyHttpRequestCallBack<cn.alrano.m.model.MyHttpInfo>() {

            @Override
            public void onSuccess(cn.alrano.m.model.MyHttpInfo respInfo) {
                // bg is null after onDestroyView, so a late reply is dropped before it reaches the
                // adapter.
                if (bg == null) {
                    return;
                }
                if (respInfo.getStatus()) {
                    alreadyPayBean = JSON.parseObject(respInfo.getData(), AlreadyPayBean.class);
                    bg.setVisibility(View.GONE);
                    synopsisFragmentAdapter.setSpecialBean(alreadyPayBean);
                    synopsisFragmentAdapter.notifyDataSetChanged();

                    // Example: a total of 30 with 10 items in asc starts the full-list load on a
                    // new thread; a total of 10 with 10 items does not.
                    if (alreadyPayBean.getSub().getTotal() > alreadyPayBean.getSub().getAsc().size()) {
                        //获取所有数据
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getStoryInfos(id);
                            }
                        }).start();
                    }

                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }


    private void getStoryInfos(final String admId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "albumlesson");
        map.put("_a", "lessonLists");
        map.put("id", admId);
        // Asks for page 0 with is_full set to 1; the reply is used only when status is true and
        // data is non-empty.
        map.put("page", "0");
        map.put("is_full", "1");
        sendRetrofitPost(map, new MyHttpRequestCallBack<cn.alrano.m.model.MyHttpInfo>() {
            @Override
            public void onSuccess(cn.alrano.m.model.MyHttpInfo respInfo) {
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    allAudioBean = JSON.parseObject(respInfo.getData(), AllAudioBean.class);
                    SortData data = sortDataDao.load(allAudioBean.getA_id());

                    // Order rule: with no stored record, or a stored asc equal to the reply's
                    // sort, the server order is kept; a different asc reverses the list in place
                    // before it is set back.
                    if (data != null && !(data.getAsc().equals(allAudioBean.getSort()))) {
                        List<SpecialBean.SubBean> data1 = allAudioBean.getData();
                        Collections.reverse(data1);
                        allAudioBean.setData(data1);
                    }

                    synopsisFragmentAdapter.setAllAudioBean(allAudioBean);
                    synopsisFragmentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Any palyerResult event, whatever its string, redraws the adapter; the null check covers an
     * event that arrives before the adapter exists.
     */
    @Subscriber(tag = "palyerResult")
    private void refresh(String result) {
        Log.e("already","synosis");
        if (synopsisFragmentAdapter != null) {
            synopsisFragmentAdapter.notifyDataSetChanged();
        }
    }

}
