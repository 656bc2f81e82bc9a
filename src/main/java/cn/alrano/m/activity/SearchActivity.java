/*
 * Searches a remote album catalogue and shows the results in a paged list. A search starts from
 * the search button, the keyboard search action, or a tap on a hot keyword or a history entry.
 * Every path resets page to 1 and calls getResult with isRef false, which records the query in
 * lastSreach; load-more instead increments page and calls getResult with isRef true to append the
 * next page. Submitted queries go into a greenDAO table capped at five rows with ids 1..5, listed
 * newest first. A result that carries an image also opens a popup whose tap opens a screen chosen
 * by the link type.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.HistoryAdapter;
import cn.alrano.m.adapter.HotAdapter;
import cn.alrano.m.adapter.SreachAdapter;
import cn.alrano.m.adlibrary.AdManager;
import cn.alrano.m.adlibrary.bean.AdInfo;
import cn.alrano.m.greendao.gen.HistoryDateDao;
import cn.alrano.m.greenentity.HistoryDate;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.interfaces.OnLoadMoreListener;
import cn.alrano.m.model.HotBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.TypeListBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own TextWatcher and editor-action listener for the search field, so typing and the
 * keyboard search key both arrive in this class.
 */
public class SearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.tv_sreach)
    EditText tvSreach;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.goback)
    FrameLayout goback;
    @BindView(R.id.rc_result)
    RecyclerView rcResult;
    @BindView(R.id.rc_hot)
    RecyclerView rcHot;
    @BindView(R.id.clear_history)
    ImageView clearHistory;
    @BindView(R.id.rc_history)
    RecyclerView rcHistory;
    @BindView(R.id.nosearch)
    LinearLayout nosearch;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.feedback)
    LinearLayout feedback;
    @BindView(R.id.search)
    TextView search;
    /**
     * Kept as a field so a new search can scroll the result list back to the top.
     */
    private LinearLayoutManager linearLayoutManager;
    private SreachAdapter sreachAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Fetched in onCreate from the application's DAO session; insert, query, queryList and the
     * clear-history click all read or rewrite the history table through it.
     */
    private HistoryDateDao historyDateDao;
    /**
     * Cache of the history table; the history click handler indexes it by adapter position, so it
     * must stay in the same newest-first order as the list given to historyAdapter.
     */
    private List<HistoryDate> historyDates = new ArrayList<>();
    /**
     * Raised just before a hot or history tap writes text into the field, so afterTextChanged
     * knows that change should search; lowered once that search starts so ordinary typing does not
     * search.
     */
    private boolean isHotAndHistory = false;
    private List<TypeListBean.DataBean> dataBeans = new ArrayList<>();
    /**
     * 1-based page sent with each search request: reset to 1 for a new query, incremented by
     * load-more and rolled back when that request fails.
     */
    private int page = 1;
    /**
     * Query of the last new search; load-more pages through it.
     */
    private String lastSreach = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before initAdapter touches them, and the DAO is fetched first because
        // initAdapter builds the history list from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sreach);
        ButterKnife.bind(this);
        historyDateDao = MyApplication.getDaoInstant().getHistoryDateDao();
        initAdapter();
    }

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rcResult.setLayoutManager(linearLayoutManager);
        // An optional "sreach" extra only becomes the hint; onEditorAction searches that hint when
        // search is pressed with an empty field.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("sreach")) {
            String s = (String) getIntent().getExtras().get("sreach");
            tvSreach.setHint(s);
        }
        // The hot keyword request runs asynchronously; its list and tap handling are set up in the
        // callback, not here.
        getHotDate();
        tvSreach.addTextChangedListener(this);
        tvSreach.setOnEditorActionListener(this);
        rcHistory.setLayoutManager(new LinearLayoutManager(this));
        // queryList both fills historyDates and returns it, so the adapter and the click handler
        // below share one newest-first list.
        historyAdapter = new HistoryAdapter(this, queryList());
        sreachAdapter = new SreachAdapter(this, dataBeans, rcResult, true);
        rcResult.setAdapter(sreachAdapter);
        rcHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                isHotAndHistory = true;
                // Setting the text fires afterTextChanged, which searches because the flag was
                // raised first.
                tvSreach.setText(historyDates.get(position).getSreachHis());
            }
        });
        sreachAdapter.addOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is advanced before the request; the last submitted query is searched
                // again and the results are appended.
                page++;
                getResult(lastSreach, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the hot keyword list behind a loading indicator; on success with a non-empty list
     * the keywords are laid out in wrapping rows and a tap fills the search field, which then
     * searches through afterTextChanged.
     */
    public void getHotDate() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "search");
        map.put("_a", "indexV3");
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                dismissLoading();
                // A false status shows the server message and leaves any earlier hot list as it
                // was.
                if (respInfo.getStatus()) {
                    final List<HotBean> hotBeans = JSON.parseArray(respInfo.getData(), HotBean.class);
                    // An empty list leaves rcHot with no layout manager or adapter, so that area
                    // shows nothing.
                    if (hotBeans.size() > 0) {
                        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
                        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
                        rcHot.setLayoutManager(flexboxLayoutManager);
                        HotAdapter hotAdapter = new HotAdapter(SearchActivity.this, hotBeans);
                        rcHot.setAdapter(hotAdapter);
                        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                isHotAndHistory = true;
                                tvSreach.setText(hotBeans.get(position).getKeyword());
                            }
                        });
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                // A failure with an empty message only hides the loading indicator.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Posts one search request for the given keywords at the current page. With isRef false it is
     * a new search: the query is remembered for later pages, a loading indicator is shown, and on
     * success the list scrolls to the top and its contents are replaced. With isRef true it is a
     * load-more: results are appended, and on failure page steps back so the next load-more asks
     * for the same page, e.g. page 3 fails, page returns to 2, and the next loadMore requests 3
     * again.
     */
    public void getResult(String sreach, final boolean isRef) {
        if (!isRef) {
            lastSreach = sreach;
            showLoading();
        }
        HashMap map = new HashMap();
        map.put("_c", "search");
        map.put("_a", "searchV3");
        // The page goes as text, e.g. "2" for the second page.
        map.put("page", page + "");
        map.put("keywords", sreach);
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    // The result list is shown even when the page has no items; the empty layout
                    // is then shown as well.
                    nosearch.setVisibility(View.GONE);
                    rcResult.setVisibility(View.VISIBLE);
                    TypeListBean typeListBean = JSON.parseObject(respInfo.getData(), TypeListBean.class);
                    if (typeListBean.getData().size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        txtEmpty.setText("没有找到相关专辑");
                    }
                    // Only a non-empty image in the response opens the popup, using the response's
                    // link as the tap target.
                    if (!TextUtils.isEmpty(typeListBean.getImage())) {
                        showPopup(typeListBean.getLink(), typeListBean.getImage());
                    }
                    // The adapter gets the field's current text, which differs from the keywords
                    // sent when a hint was searched.
                    sreachAdapter.setSreach(tvSreach.getText().toString());
                    // isNext decides whether the adapter will ask for another page.
                    sreachAdapter.setLoadMore(typeListBean.isNext());
                    if (!isRef) {
                        // setStat(0) is called only for a new search that found nothing.
                        if (typeListBean.getData().size() <= 0) {
                            sreachAdapter.setStat(0);
                        }
                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                        sreachAdapter.setTypeListBeans(typeListBean.getData());
                        // Calling setLoaded after each success lets the adapter's load-more
                        // trigger fire again; a failed load-more also calls it below.
                        sreachAdapter.setLoaded();
                        sreachAdapter.notifyDataSetChanged();
                    } else {
                        sreachAdapter.setMoreTypeListBeans(typeListBean.getData());
                        sreachAdapter.setLoaded();
                        sreachAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A failed new search keeps the page and lastSreach values set for that attempt.
                dismissLoading();
                if (isRef) {
                    page--;
                    sreachAdapter.setLoaded();
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }


    /**
     * Handles the five views that have click listeners. clear resets page and empties the field,
     * which brings back the idle panel through afterTextChanged. clear_history empties the table
     * and rebinds the now empty list. search warns about an empty field; otherwise it starts a new
     * search from page 1 and saves the query to history.
     */
    @OnClick({R.id.clear, R.id.clear_history, R.id.feedback, R.id.goback, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                page = 1;
                tvSreach.setText("");
                break;
            case R.id.clear_history:
                historyDateDao.deleteAll();
                // Re-querying after deleteAll yields an empty list, so the adapter and the click
                // handler stay in step.
                historyDates = historyDateDao.queryBuilder().list();
                historyAdapter.setList(historyDates);
                break;
            case R.id.feedback:
                GoUtils.skipActivity(this, "111", "2");
                break;
            case R.id.goback:
                this.finish();
                break;
            case R.id.search:
                if (TextUtils.isEmpty(tvSreach.getText().toString())) {
                    Toast.makeText(this, "请输入搜索的字", Toast.LENGTH_SHORT).show();
                    break;
                }
                page = 1;
                getResult(tvSreach.getText().toString(), false);
                insert(tvSreach.getText().toString());
                // Lowering the flag here means the next text change does not search by itself.
                isHotAndHistory = false;
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Non-empty text searches only when a hot or history tap raised the flag; plain typing only
     * logs. Empty text resets page and shows the idle panel, hiding the results and the empty
     * message.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
            if (isHotAndHistory) {
                page = 1;
                getResult(s.toString(), false);
                isHotAndHistory = false;
            }
            Log.e("changed", s.toString());
        } else {
            page = 1;
            nosearch.setVisibility(View.VISIBLE);
            rcResult.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles only the keyboard search action and consumes it by returning true; other actions
     * return false so the field's default handling runs. Non-empty text hides the keyboard,
     * searches from page 1 and is saved to history. An empty field searches the hint without
     * saving it, or shows a toast when there is no hint.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!"".equals(tvSreach.getText().toString())) {
                ((InputMethodManager) tvSreach.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                page = 1;
                getResult(tvSreach.getText().toString(), false);
                insert(tvSreach.getText().toString());
            } else {
                if (TextUtils.isEmpty(tvSreach.getHint())) {
                    Toast.makeText(this, "请输入搜索的字", Toast.LENGTH_SHORT).show();
                } else {
                    page = 1;
                    getResult(tvSreach.getHint().toString(), false);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Reloads historyDates in table order and returns the row count; insert uses it to choose the
     * next id.
     */
    public int query(int id) {
        historyDates = historyDateDao.queryBuilder().list();
        return historyDates.size();
    }

    /**
     * Reversal puts the highest id, the newest query, first.
     */
    public List<HistoryDate> queryList() {
        historyDates = historyDateDao.queryBuilder().list();
        Collections.reverse(historyDates);
        return historyDates;
    }

    /**
     * Adds s to history unless an equal entry exists, then reloads the table newest first into the
     * adapter. Ids act as positions 1..5, with 5 the newest. Below five rows the new row gets
     * count plus one, e.g. 3 rows give id 4. At five rows, entries a..e at ids 1..5 become b..e at
     * 1..4, and s takes id 5. A repeated query keeps its old position.
     */
    public void insert(String s) {
        List<HistoryDate> historyDates = historyDateDao.queryBuilder().list();
        boolean exists = false;
        HistoryDate historyDate = new HistoryDate();
        // The comparison is exact and keeps scanning after a match, so any difference in case or
        // spacing makes a new entry.
        for (HistoryDate item : historyDates) {
            if (item.getSreachHis().equals(s)) {
                exists = true;
            }
        }
        if (!exists) {
            // keep at most 5 entries: shift ids down and drop the oldest
            if (historyDates.size() >= 5) {
                List<HistoryDate> changeDate = new ArrayList<>();
                // Emptying the table first keeps the renumbered rows from clashing with rows that
                // still hold those ids.
                historyDateDao.deleteAll();
                for (HistoryDate historyDate1 : historyDates) {
                    if (historyDate1.getId() > 1) {
                        long id = historyDate1.getId() - 1;
                        historyDate1.setId(id);
                        changeDate.add(historyDate1);
                    }
                }
                historyDate.setId((long) 5);
                historyDate.setSreachHis(s);
                changeDate.add(historyDate);
                historyDateDao.insertInTx(changeDate);
            } else {
                historyDate.setId((long) (query(1) + 1));
                historyDate.setSreachHis(s);
                historyDateDao.insert(historyDate);
            }
        }
        this.historyDates = historyDateDao.queryBuilder().list();
        Collections.reverse(this.historyDates);
        historyAdapter.setList(this.historyDates);
    }

    /**
     * Held in a field so the image-click listener can dismiss the dialog it belongs to; each popup
     * replaces it.
     */
    private AdManager adManager;

    /**
     * Wraps the response image and link in a single ad entry and shows it as a dialog. A tap
     * closes the dialog and opens a screen chosen by the link type string, passing the link value
     * as the id or URL; a type with no case only closes the dialog.
     */
    private void showPopup(final TypeListBean.LinkBean bean, String img) {
        List<AdInfo> list = new ArrayList<>();
        AdInfo adInfo = new AdInfo();
        adInfo.setActivityImg(img);
        adInfo.setAdId(bean.getLink());
        adInfo.setType2(bean.getLink_type());
        list.add(adInfo);
        adManager = new AdManager(activity, list);
        adManager.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View view, AdInfo advInfo) {
                adManager.dismissAdDialog();
                String adId = advInfo.getAdId();
                String adPosition = advInfo.getType2();
                switch (adPosition) {
                    case "1":
                        GoUtils.gotoAlbumActivity(activity, "", String.valueOf(adId), "1");
                        break;
                    case "2":
                        GoUtils.gotoPlayerActivity(activity, String.valueOf(adId), false, false);
                        break;
                    // Type 3 needs a network connection; links containing a fixed host fragment
                    // open in one web screen, and all others open in the general web view.
                    case "3"://链接
                        if (NetUtils.isConnected(activity)) {
                            if (adId.contains("storyapp.example")) {
                                GoUtils.gotoOpenWebActivity(activity, "" + adId, 0);
                            } else {
                                GoUtils.gotoPubWebviewActivity(activity, "" + adId, null);
                            }
                        } else {
                            ToastUtils.show(activity, "网络暂时不可用，请检查你的网络设置");
                        }
                        break;
                    case "4":
                        GoUtils.gotoAlbumActivity(activity, "", String.valueOf(adId), "2");
                        break;
                    case "7":
                        GoUtils.gotoFullVideoActivity(activity, adId);
                        break;
                    case "8"://合辑
                        // Type 8 opens CompilationsActivity directly, with the link value as a
                        // string "id" extra.
                        Intent intent = new Intent(activity, CompilationsActivity.class);
                        intent.putExtra("id", "" + adId);
                        activity.startActivity(intent);
                        break;
                    case "9":
                        GoUtils.GoVideoActivity(activity, adId);
                        break;
                }
            }
        }).setBounciness(20).setSpeed(4).showAdDialog(-11);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
