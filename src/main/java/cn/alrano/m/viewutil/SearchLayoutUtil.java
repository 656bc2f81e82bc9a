/*
 * Builds the search screen's suggestion panels from two sources: local history keywords and
 * category names read from SearchHistoryDb for the current uid, and server history, hot keywords
 * and categories fetched over HTTP. Each list of strings becomes a titled block whose rows are
 * packed by judge, which puts up to four entries on a row depending on their combined character
 * count. Every entry gets a MyOnClickListener holding its type tag and index, and that index is
 * resolved against the list fields when the entry is tapped. showTip reads the local lists, so the
 * local data should be loaded before the network callback runs, or the prompt shows even when
 * local history exists.
 */
package cn.alrano.m.viewutil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.database.SearchHistoryDb;
import cn.alrano.m.fragment.SearchFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SearchCategoryInfo;
import cn.alrano.m.model.SearchHistoryInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchLayoutUtil {

    /**
     * Used to inflate rows, to show toasts and to look up the uid for database calls.
     */
    private Activity context;
    private SearchFragment searchFragment;
    private LayoutInflater inflater;
    /**
     * The local lists come from the database and the others from the server response; listeners
     * read them again at click time by index.
     */
    private List<SearchHistoryInfo> localHistoryInfoList, historyInfoList, hotInfoList;
    private List<SearchCategoryInfo> localCategoryInfoList, categoryInfoList;
    /**
     * A single LayoutParams instance shared by every row built in createItem.
     */
    private LinearLayout.LayoutParams itemParams;
    private SearchHistoryDb searchHistoryDb;

    /**
     * Tags stored in each listener to pick which list the clicked index is resolved against.
     */
    public static final String TYPE_LOCAL = "type_local";
    public static final String TYPE_HISTORY = "type_history";
    public static final String TYPE_HOT = "type_hot";
    public static final String TYPE_CATEGORY = "type_category";

    /**
     * Largest combined character count allowed for four, three or two entries on one row; a single
     * entry takes a row whatever its length.
     */
    public static final int SHOW_FOUR = 8;
    public static final int SHOW_THREE = 10;
    public static final int SHOW_TWO = 12;

    public SearchLayoutUtil(Activity context, SearchFragment searchFragment) {
        this.context = context;
        this.searchFragment = searchFragment;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchHistoryDb = new SearchHistoryDb();
    }

    /**
     * Replaces both local lists with fresh query results for the current uid, then appends the
     * local block if either list has entries.
     */
    public void getLocalSearchData(LinearLayout search_layout) {
        String uid = UserUtil.getUid(context);
        localHistoryInfoList = searchHistoryDb.querySearchHistoryList(true, uid);
        localCategoryInfoList = searchHistoryDb.querySearchCategoryList(true, uid);
        createLocalSearchView(search_layout);
    }

    /**
     * Sends a GET with _c=search, _a=index, the stored token (empty if none) and the shared public
     * parameters; the loading dialog shown here is dismissed in both callbacks.
     */
    public void getNetSearchData(final LinearLayout search_layout) {
        String token = (String) SpUtils.get(searchFragment.getActivity(), "token", "", "token");
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "search");
        params.addQueryStringParameter("_a", "index");
        params.addQueryStringParameter("token", token);
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(searchFragment.getActivity()));
        searchFragment.showLoadingDialog();
        searchFragment.sendHttpGetNoLoading("https://api.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                searchFragment.dismissLoadingDialog();
                // Each key is parsed on its own, and a key that is missing or empty leaves that
                // list as it was from any earlier call; views are still rebuilt below even when
                // the status is false.
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    JSONObject joData = JSON.parseObject(respInfo.getData());
                    if (joData.containsKey("history")) {
                        String history = joData.getString("history");
                        if (!TextUtils.isEmpty(history)) {
                            historyInfoList = JSONObject.parseArray(history, SearchHistoryInfo.class);
                        }
                    }
                    if (joData.containsKey("category")) {
                        String category = joData.getString("category");
                        if (!TextUtils.isEmpty(category)) {
                            categoryInfoList = JSONObject.parseArray(category, SearchCategoryInfo.class);
                        }
                    }
                    if (joData.containsKey("hot")) {
                        String hot = joData.getString("hot");
                        if (!TextUtils.isEmpty(hot)) {
                            hotInfoList = JSONObject.parseArray(hot, SearchHistoryInfo.class);
                        }
                    }
                }
                createNetSearchView(search_layout);
                // The prompt can only appear when all three server lists are empty, and showTip
                // further requires the local lists to be empty.
                if (netDataNull()) {
                    showTip("请输入搜索内容！");
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                error.printStackTrace();
                searchFragment.dismissLoadingDialog();
                showTip("请输入搜索内容！");
            }
        });
    }

    /**
     * Skips the toast and the switch to the content layout whenever local data exists, so the
     * local history panel stays visible instead.
     */
    private void showTip(String msg) {
        if (localDataNull()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            searchFragment.showContentLayout();
        }
    }

    /**
     * True only when both local lists are null or empty.
     */
    public boolean localDataNull() {
        return (localHistoryInfoList == null || localHistoryInfoList.size() == 0) && (localCategoryInfoList == null || localCategoryInfoList.size() == 0);
    }

    public boolean netDataNull() {
        return (historyInfoList == null || historyInfoList.size() == 0) && (categoryInfoList == null || categoryInfoList.size() == 0)
                && (hotInfoList == null || hotInfoList.size() == 0);
    }
    /**
     * Empties the lists in place rather than nulling them, so the emptiness checks then see size
     * 0; views already added to the container are left in place.
     */
    public void clearList() {
        if (localHistoryInfoList != null) {
            localHistoryInfoList.clear();
        }
        if (localCategoryInfoList != null) {
            localCategoryInfoList.clear();
        }
        if (historyInfoList != null) {
            historyInfoList.clear();
        }
        if (categoryInfoList != null) {
            categoryInfoList.clear();
        }
        if (hotInfoList != null) {
            hotInfoList.clear();
        }
    }

    /**
     * Both lists must be non-null and at least one non-empty. Keywords go first and category names
     * after, which the listener relies on: with 3 history entries and 2 categories, index 4 maps
     * to category 4 - 3 = 1.
     */
    public void createLocalSearchView(LinearLayout search_layout) {
        if (localHistoryInfoList != null && localCategoryInfoList != null && (localHistoryInfoList.size() > 0 || localCategoryInfoList.size() > 0)) {
            List<String> localInfoStrs = new ArrayList<>();
            for (SearchHistoryInfo searchHistoryInfo : localHistoryInfoList) {
                localInfoStrs.add(searchHistoryInfo.getKeyword());
            }
            for (SearchCategoryInfo searchCategoryInfo : localCategoryInfoList) {
                localInfoStrs.add(searchCategoryInfo.getName());
            }
            View view = createSearchLayout(localInfoStrs, "搜索历史", TYPE_LOCAL);
            search_layout.addView(view);
            searchFragment.showSearchLayout();
        }
    }

    /**
     * Appends up to three blocks in the order history, hot, category, skipping empty ones;
     * showSearchLayout is called once per block added.
     */
    public void createNetSearchView(LinearLayout search_layout) {
        if (historyInfoList != null && historyInfoList.size() > 0) {
            List<String> historyInfoStrs = new ArrayList<>();
            for (SearchHistoryInfo searchHistoryInfo : historyInfoList) {
                historyInfoStrs.add(searchHistoryInfo.getKeyword());
            }
            View view = createSearchLayout(historyInfoStrs, "搜索历史", TYPE_HISTORY);
            search_layout.addView(view);
            searchFragment.showSearchLayout();
        }
        if (hotInfoList != null && hotInfoList.size() > 0) {
            List<String> historyInfoStrs = new ArrayList<>();
            for (SearchHistoryInfo searchHistoryInfo : hotInfoList) {
                historyInfoStrs.add(searchHistoryInfo.getKeyword());
            }
            View view = createSearchLayout(historyInfoStrs, "热搜", TYPE_HOT);
            search_layout.addView(view);
            searchFragment.showSearchLayout();
        }
        if (categoryInfoList != null && categoryInfoList.size() > 0) {
            List<String> categoryInfoStrs = new ArrayList<>();
            for (SearchCategoryInfo searchCategoryInfo : categoryInfoList) {
                categoryInfoStrs.add(searchCategoryInfo.getName());
            }
            View view = createSearchLayout(categoryInfoStrs, "分类", TYPE_CATEGORY);
            search_layout.addView(view);
            searchFragment.showSearchLayout();
        }
    }

    /**
     * Each pass asks judge for the last index that fits on the row starting at i, then starts the
     * next row just after it. The bound i <= size lets the final call at i == size return -1 and
     * end the loop; an empty list yields a block with only its title.
     */
    private View createSearchLayout(List<String> infoStrs, String title, String type) {
        View view = inflater.inflate(R.layout.search_children, null);
        TextView tv_search_title = (TextView) view.findViewById(R.id.tv_search_title);
        LinearLayout ll_search_container = (LinearLayout) view.findViewById(R.id.ll_search_container);
        tv_search_title.setText(title);
        int size = infoStrs.size();
        // A scratch buffer reused by judge to measure combined lengths.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= size; ) {
            int position = judge(sb, infoStrs, size, i);
            if (position == -1) {
                break;
            } else {
                ll_search_container.addView(createItem(infoStrs, i, position, type));
                i = position + 1;
            }
        }
        return view;
    }

    /**
     * Returns the index of the last entry that fits on the row starting at i,
     * or -1 when no entries are left.
     */
    private int judge(StringBuilder sb, List<String> infoStrs, int size, int i) {
        String title1 = null, title2 = null, title3 = null, title4 = null;
        int position;
        if (i < size) {
            title1 = infoStrs.get(i);
        }
        if (i + 1 < size) {
            title2 = infoStrs.get(i + 1);
        }
        if (i + 2 < size) {
            title3 = infoStrs.get(i + 2);
        }
        if (i + 3 < size) {
            title4 = infoStrs.get(i + 3);
        }
        // Tries four entries, then three, then two, then one. With "ab","cde","f","gh" the total
        // is 8 <= 8, so the row ends at i+3. With "abcd","ef","g","hi" it is 9 > 8, and the first
        // three give 7 <= 10, so the row ends at i+2.
        if (title1 != null && title2 != null && title3 != null && title4 != null) {
            sb.delete(0, sb.length());
            sb.append(title1).append(title2).append(title3).append(title4);
            if (sb.length() <= SHOW_FOUR) {
                position = i + 3;
            } else {
                sb.delete(0, sb.length());
                sb.append(title1).append(title2).append(title3);
                if (sb.length() <= SHOW_THREE) {
                    position = i + 2;
                } else {
                    sb.delete(0, sb.length());
                    sb.append(title1).append(title2);
                    if (sb.length() <= SHOW_TWO) {
                        position = i + 1;
                    } else {
                        position = i;
                    }
                }
            }
        } else if (title1 != null && title2 != null && title3 != null) {
            sb.delete(0, sb.length());
            sb.append(title1).append(title2).append(title3);
            if (sb.length() <= SHOW_THREE) {
                position = i + 2;
            }else{
                sb.delete(0, sb.length());
                sb.append(title1).append(title2);
                if (sb.length() <= SHOW_TWO) {
                    position = i + 1;
                }else{
                    position = i;
                }
            }
        } else if (title1 != null && title2 != null) {
            sb.delete(0, sb.length());
            sb.append(title1).append(title2);
            if (sb.length() <= SHOW_TWO) {
                position = i + 1;
            } else {
                position = i;
            }
        } else if (title1 != null) {
            position = i;
        } else {
            // Reached only when i >= size, which signals that every entry has been placed.
            position = -1;
        }
        return position;
    }

    /**
     * Builds one horizontal row holding entries start through position inclusive. Each index i
     * matches the index in the source list because the strings were collected in the same order.
     */
    private LinearLayout createItem(List<String> infoStrs, int start, int position, String type) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setLayoutParams(itemParams);
        for (int i = start; i <= position; i++) {
            View view = inflater.inflate(R.layout.search_children_item, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText(infoStrs.get(i));
            tv_title.setOnClickListener(new MyOnClickListener(type, i));
            item.addView(view);
        }
        return item;
    }

    /**
     * Declared as an inner class so that it reads the outer list fields when the entry is tapped,
     * not when the row is built.
     */
    @NBSInstrumented
    public class MyOnClickListener implements View.OnClickListener {
        private String type;
        private int position;

        public MyOnClickListener(String type, int position) {
            this.type = type;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Together with onClickEventExit at the end, this brackets the handling of the click
            // for the tracing library.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // A combined local index below the history count selects a history entry; otherwise
            // the history count is subtracted to reach the category entry.
            if (TYPE_LOCAL.equals(type)) {
                if (position < localHistoryInfoList.size()) {
                    SearchHistoryInfo info = localHistoryInfoList.get(position);
                    searchFragment.startSearch(null, info, null);
                } else {
                    SearchCategoryInfo info = localCategoryInfoList.get(position - localHistoryInfoList.size());
                    searchFragment.startSearch(null, null, info);
                }
            } else if (TYPE_HISTORY.equals(type)) {
                // For server history, hot and category entries, the search starts and the choice
                // is then recorded in the database under the current uid; local entries are not
                // recorded again.
                SearchHistoryInfo info = historyInfoList.get(position);
                searchFragment.startSearch(null, info, null);
                searchHistoryDb.updateSearchHistoryInfo(UserUtil.getUid(context), info);
            } else if (TYPE_HOT.equals(type)) {
                SearchHistoryInfo info = hotInfoList.get(position);
                searchFragment.startSearch(null, info, null);
                searchHistoryDb.updateSearchHistoryInfo(UserUtil.getUid(context), info);
            } else if (TYPE_CATEGORY.equals(type)) {
                SearchCategoryInfo info = categoryInfoList.get(position);
                searchFragment.startSearch(null, null, info);
                searchHistoryDb.updateSearchCategoryInfo(UserUtil.getUid(context), info);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

}
