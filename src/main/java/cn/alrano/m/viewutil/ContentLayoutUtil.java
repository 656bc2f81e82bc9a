/*
 * Holds the search result list and its adapter, and runs the story search through the fragment's
 * request helper. createView must run before resetSearch or startSearch, because both notify the
 * adapter it creates. resetSearch stores the query and clears the list. startSearch sends either a
 * category id or the keyword and appends the results to the list on success. On failure the
 * fragment's tip layout offers a retry that repeats the same search.
 */
package cn.alrano.m.viewutil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.alrano.m.adapter.SearchStoryAdapter;
import cn.alrano.m.fragment.SearchFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SearchCategoryInfo;
import cn.alrano.m.model.SearchHistoryInfo;
import cn.alrano.m.model.SearchStoryInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The old search page's result panel, the sibling of SearchLayoutUtil: the stories found for a typed
 * keyword, a history or hot word, or a category.
 */
public class ContentLayoutUtil {

    private Activity context;
    private SearchFragment searchFragment;
    /**
     * The adapter is given this list instance, so adding to it and calling notifyDataSetChanged
     * updates the view.
     */
    private List<SearchStoryInfo> storyInfoList = new ArrayList<>();
    private SearchStoryAdapter adapter;
    private String keyword;
    private SearchCategoryInfo categoryInfo;

    public ContentLayoutUtil(Context context, SearchFragment searchFragment) {
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        this.context = (Activity) context;
        this.searchFragment = searchFragment;
    }

    public void createView(LinearLayout info_layout) {
        ListView lv_story = new ListView(context);
        adapter = new SearchStoryAdapter(context, searchFragment, storyInfoList);
        lv_story.setAdapter(adapter);
        info_layout.addView(lv_story, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A history or hot word searches by its keyword and a category by its id; both are put into the
     * search box.
     */
    public void resetSearch(String content, SearchHistoryInfo historyInfo, SearchCategoryInfo categoryInfo) {
        // A history entry's keyword wins over the typed content, e.g. content "a" with history
        // keyword "b" searches "b".
        this.keyword = historyInfo != null ? historyInfo.getKeyword() : content;
        this.categoryInfo = categoryInfo;
        if (historyInfo != null || categoryInfo != null) {
            // A category puts its name in the box, otherwise the chosen keyword is used. Text
            // typed by the user is not rewritten.
            searchFragment.setEditText(categoryInfo != null ? categoryInfo.getName() : keyword);
        }
        storyInfoList.clear();
        adapter.notifyDataSetChanged();
    }

    public void startSearch() {
        // Read from shared preferences, with an empty-string default.
        String token = (String) SpUtils.get(context, "token", "", "token");
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "search");
        params.addQueryStringParameter("_a", "searchStory");
        // A category takes precedence, and the keyword is then not sent at all.
        if (categoryInfo != null) {
            params.addQueryStringParameter("cid", String.valueOf(categoryInfo.getId()));
        } else {
            params.addQueryStringParameter("keyword", keyword);
        }
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(context));
        // Hides the failure tip before every attempt, retries included.
        searchFragment.getShowTipLayout().dismiss();
        searchFragment.sendHttpGet("https://api.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    // Results are appended, so only the clearing in resetSearch keeps one search's
                    // results apart from the previous one's.
                    storyInfoList.addAll(JSONObject.parseArray(respInfo.getData(), SearchStoryInfo.class));
                }
                adapter.notifyDataSetChanged();
                // The not-found toast also shows when the status is false, because the list stays
                // as resetSearch left it.
                if (storyInfoList.isEmpty()) {
                    ToastUtils.show(context, "没有找到相关内容");
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                searchFragment.getShowTipLayout().show(v -> startSearch());
            }
        });
    }
}
