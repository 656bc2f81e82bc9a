/*
 * Shows the first page of comments for the current album in a RecyclerView: hot and newest
 * sections, each under a header when it has comments, followed by a trailing more entry. The view
 * is set up first, and then a single request per instance fetches the comments. The parsed lists
 * are rebuilt from scratch into commonList, which is handed to the adapter. A recreated view gets
 * a new adapter and reuses the stored list instead of fetching again.
 */
package cn.alrano.m.v50;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.v42.XhhAlbumAdapter;
import cn.alrano.m.v42.XhhAlbumCommentEntity;
import cn.alrano.m.v42.XhhAlbumCommentHeaderEntity;
import cn.alrano.m.v42.XhhAlbumCommentModel;
import cn.alrano.m.v42.XhhAlbumCommentMoreEntity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AudioPlayCommentFragment extends AudioPlayBaseFragment {

    private RecyclerView recyclerView;
    private XhhAlbumAdapter listAdapter;

    private boolean hasLoadedData = false;
    private List<CommonViewEntity> commonList = new ArrayList<>();
    private List<XhhAlbumCommentModel> hotComments = new ArrayList<>();
    private List<XhhAlbumCommentModel> newComments = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.audio_play_comment_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUi must run first, since loadData may call updateListView, which needs listAdapter.
        initUi();
        loadData();
    }

    @Override
    public void showContent() {
        super.showContent();
    }

    /**
     * Fetches at most once per fragment instance; a later call, for a new view, hands the loaded
     * list to its adapter. The flag is set before sending, so a failed request is not retried.
     */
    private void loadData() {
        if (hasLoadedData) {
            updateListView();
            return;
        }
        hasLoadedData = true;
        fetchData();
    }

    private void updateListView() {
        // The list is handed over on every update because each view gets a new adapter.
        listAdapter.setCommonList(commonList);
        listAdapter.notifyDataSetChanged();
    }

    private void prepareCommonList() {
        // Clearing first makes a rebuild replace the rows rather than append to them.
        commonList.clear();

        if (hotComments.size() > 0) {
            XhhAlbumCommentHeaderEntity headerEntity = new XhhAlbumCommentHeaderEntity();
            headerEntity.setViewType(29);
            headerEntity.setTitle("热门评论");
            commonList.add(headerEntity);
        }

        for (XhhAlbumCommentModel model : hotComments) {
            XhhAlbumCommentEntity entity = new XhhAlbumCommentEntity();
            entity.setViewType(27);
            entity.setHeadimgurl(model.getHeadimgurl());
            entity.setContent(model.getContent());
            entity.setCount(model.getCount());
            entity.setNickname(model.getNickname());
            entity.setSub(model.getSub());
            entity.setIs_already(model.isIs_already());
            entity.setId(model.getId());
            commonList.add(entity);
        }

        if (newComments.size() > 0) {
            XhhAlbumCommentHeaderEntity headerEntity = new XhhAlbumCommentHeaderEntity();
            headerEntity.setViewType(29);
            headerEntity.setTitle("最新评论");
            commonList.add(headerEntity);
        }

        for (XhhAlbumCommentModel model : newComments) {
            XhhAlbumCommentEntity entity = new XhhAlbumCommentEntity();
            entity.setViewType(27);
            entity.setHeadimgurl(model.getHeadimgurl());
            entity.setContent(model.getContent());
            entity.setCount(model.getCount());
            entity.setNickname(model.getNickname());
            entity.setSub(model.getSub());
            entity.setIs_already(model.isIs_already());
            entity.setId(model.getId());
            commonList.add(entity);
        }

        // The more entry is always appended, so even with no comments the list holds that single
        // row.
        XhhAlbumCommentMoreEntity moreEntity = new XhhAlbumCommentMoreEntity();
        moreEntity.setViewType(32);
        commonList.add(moreEntity);

        updateListView();
    }

    private void prepareDataUsing(JSONObject response) {
        // If either key is missing, getJSONArray returns null and the exception is swallowed in
        // onSuccess, leaving the list as it was.
        hotComments = JSON.parseArray(response.getJSONArray("hotest").toString(), XhhAlbumCommentModel.class);
        newComments = JSON.parseArray(response.getJSONArray("newest").toString(), XhhAlbumCommentModel.class);
        prepareCommonList();
    }

    private void fetchData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "albumlesson");
        params.put("_a", "getAllComments");
        params.put("id", AudioPlayControl.getControl().getCurrentAlbumId());
        // Only page 1 is requested, for the album id read from the control at the moment of the
        // call.
        params.put("page", "1");
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo obj) {
                try {
                    // A false status or any parse exception leaves the list unchanged, and nothing
                    // retries because hasLoadedData is already set.
                    if (obj.getStatus()) {
                        JSONObject response = JSON.parseObject(obj.getData());
                        prepareDataUsing(response);
                    }
                } catch (Exception e) {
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

    private void initUi() {
        // The adapter starts without a list; it receives commonList through updateListView, either
        // when the data arrives or, for a recreated view, at once from the stored list.
        recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        listAdapter = new XhhAlbumAdapter(activity);
        recyclerView.setAdapter(listAdapter);
    }
}
