/*
 * Search screen that switches between two panels: search_layout, filled by SearchLayoutUtil, and
 * info_layout, where ContentLayoutUtil shows results. The helpers are built in onCreate and views
 * are bound in onCreateView. onResume fetches network search data only while none is held.
 * Submitting non-empty text, or calling the public startSearch with an optional history or
 * category entry, resets and runs the result search and shows the results panel. Clearing the text
 * switches back to the search panel when there is data to show.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.model.SearchCategoryInfo;
import cn.alrano.m.model.SearchHistoryInfo;
import cn.alrano.m.viewutil.ContentLayoutUtil;
import cn.alrano.m.viewutil.SearchLayoutUtil;
import cn.alrano.m.viewutil.ShowTipLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.simple.eventbus.EventBus;

/**
 * @Description:搜索
 */
public class SearchFragment extends BaseFragment {

    private EditText et_search;//输入框
    private Button bt_search;//点击按钮

    private LinearLayout search_layout;
    private LinearLayout info_layout;

    private SearchLayoutUtil searchLayoutUtil;
    private ContentLayoutUtil contentLayoutUtil;

    /**********
     * override
     *****************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the registration spans the
        // fragment's whole life rather than its view's.
        EventBus.getDefault().register(this);//注册eventbus

        // Built before any view exists because onCreateView and onResume both use them.
        searchLayoutUtil = new SearchLayoutUtil(getActivity(),this);
        contentLayoutUtil = new ContentLayoutUtil(getActivity(),this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除注册eventbus
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_layout, null);

        findView(view);
        contentLayoutUtil.createView(info_layout);
        // showTipLayout is inherited, since it is not declared here. getShowTipLayout exposes it.
        showTipLayout = new ShowTipLayout(view);
        searchLayoutUtil.clearList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume but requests network search data only while none is held, so
        // returning to the screen does not refetch.
        if (searchLayoutUtil.netDataNull()) {
            searchLayoutUtil.getNetSearchData(search_layout);
        }
    }

    private void findView(View view) {
        et_search = (EditText) getView(R.id.et_search, view);
        bt_search = (Button) getView(R.id.bt_search, view);
        search_layout = (LinearLayout) getView(R.id.search_layout, view);
        info_layout = (LinearLayout) getView(R.id.info_layout, view);

        bt_search.setOnClickListener(new View.OnClickListener() {

            /**
             * 点击搜索按钮
             */
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                String content = et_search.getText().toString().trim();
                // Input that is only whitespace counts as empty after trim and just shows a
                // prompt.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(SearchFragment.this.getActivity(), "请输入搜索内容！", Toast.LENGTH_SHORT).show();
                } else {
                    // A typed search carries no history or category entry.
                    startSearch(content, null, null);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptying the box switches panels, and typing text leaves the current panel
                // alone. The search panel is shown unless both local and network data are empty.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    if (!(searchLayoutUtil.localDataNull() && searchLayoutUtil.netDataNull())) {
                        showSearchLayout();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Resets the helper's query before running it, then swaps to the results panel.
     */
    public void startSearch(String content, SearchHistoryInfo historyInfo, SearchCategoryInfo categoryInfo) {
        contentLayoutUtil.resetSearch(content, historyInfo, categoryInfo);
        contentLayoutUtil.startSearch();
        showContentLayout();
    }

    /**
     * The two panels are exclusive: one is VISIBLE and the other is GONE.
     */
    public void showSearchLayout() {
        search_layout.setVisibility(View.VISIBLE);
        info_layout.setVisibility(View.GONE);
    }

    public void showContentLayout() {
        search_layout.setVisibility(View.GONE);
        info_layout.setVisibility(View.VISIBLE);
    }

    public ShowTipLayout getShowTipLayout() {
        return showTipLayout;
    }

    /**
     * Fills the box and moves the cursor to its end. Setting empty text fires the watcher, which
     * may switch back to the search panel.
     */
    public void setEditText(String text) {
        et_search.setText(text);
        et_search.setSelection(et_search.getText().length());
    }
}
