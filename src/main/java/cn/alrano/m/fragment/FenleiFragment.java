/*
 * Shows categories as draggable tiles and saves the user's chosen order to the server.
 * onCreateView inflates the layout once. init then paints any cached category list, and getdata
 * fetches a fresh one; both end in setdata, which rebuilds the tile adapter from sectionList
 * through obtainData. When a drag ends, the tile ids are read back in their new order into idList,
 * and subMitData posts them as one comma-joined string. The response data is stored under the key
 * flCache, so the next start can show the last list before the network answers. Pulling to refresh
 * runs getdata again after a two-second delay.
 */
package cn.alrano.m.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.solart.dragdrop.DragDropListView;
import cc.solart.dragdrop.IDragEntity;
import cc.solart.dragdrop.adapter.AbsTileAdapter;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.ClassifyListActivity;
import cn.alrano.m.adapter.FenleiGridAdapter;
import cn.alrano.m.adapter.SimpleTileAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.HotInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewSelectInfo;
import cn.alrano.m.model.SimpleDragEntity;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;
import cn.alrano.m.views.TileView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面：分类
 */
public class FenleiFragment extends BaseFragment implements AbsTileAdapter.DragDropListener, SwipeRefreshLayout.OnRefreshListener {
    private List<HotInfo> list;
    private DragDropListView gridview;
    private FenleiGridAdapter adapter;

    /**
     * Tile list and its adapter; setdata replaces the adapter each time data arrives, and
     * getDragDropListView returns this list to the DragDropListener caller.
     */
    DragDropListView mListView;
    SimpleTileAdapter mSimpleTileAdapter;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Category records from the cache or the latest response; obtainData turns them into tiles in
     * this same order.
     */
    List<NewSelectInfo> sectionList = new ArrayList<NewSelectInfo>();//分类数据

    /**
     * Ids of the tiles in on-screen order, refilled when a drag ends and read by subMitData.
     */
    private ArrayList<String> idList = new ArrayList<String>();
    /**
     * Root view kept across onCreateView calls, so the layout is inflated and the data loaded only
     * once per fragment instance.
     */
    private View view;

    /**
     * Key passed to Util to decide whether the guide overlay is still shown.
     */
    public static String FL_GUIDE_TAG = "fenleiguide";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused view may still be attached to its old container; it is removed first because a
        // view can have only one parent.
        if (view != null) {
            ViewGroup group = (ViewGroup) view.getParent();
            if (group != null) {
                group.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.activity_simple, null);
            init();
            getdata();
        }
        return view;
    }


    private void init() {

        final RelativeLayout fl_guide = (RelativeLayout) view.findViewById(R.id.fl_guide);
        // The guide overlay is made visible only when Util reports it should be shown; tapping it
        // hands the tag and the overlay to Util.setGuideClick.
        if(Util.checkIfShowTip(activity,FL_GUIDE_TAG)){

            fl_guide.setVisibility(View.VISIBLE);
            fl_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Util.setGuideClick(activity,FL_GUIDE_TAG,null,fl_guide);
                }
            });
        }


        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swip);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_tab_bg);
        // The cache holds the whole response data object, so the list is read from its items
        // field; any parse error is swallowed and the screen waits for getdata.
        try {
            String flcache = MyDb.select("flCache");
            if (!TextUtils.isEmpty(flcache)) {
                logger("取缓存 flCache");
                JSONObject job = JSON.parseObject(flcache);
                sectionList = JSON.parseArray(job.getString("items"), NewSelectInfo.class);
                setdata();
            }

        } catch (Exception e) {

        }
    }

    private void getdata() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "category");
        params.addQueryStringParameter("_a", "category");
        // Shared parameters from NetUtils go into every request alongside the controller and
        // action pair.
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
        sendHttpGetNoLoading("http://api.alrano.com/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {

                if (respInfo.getStatus()) {
                    if (!TextUtils.isEmpty(respInfo.getData())) {
                        final String tempJson = respInfo.getData();
                        JSONObject job = JSON.parseObject(respInfo.getData());
                        if (tempJson != null) {
                            sectionList = JSON.parseArray(job.getString("items"), NewSelectInfo.class);

                            // 缓存分类数据
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... params) {
                                    MyDb.insertOrUpdate("flCache", tempJson, null);
                                    return null;
                                }
                            }.execute();

                        }

                        setdata();
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.show(activity, respInfo.getMsg());
                }
                // Reached for both status outcomes, so the spinner also stops when the data is
                // empty.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
                error.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);

            }
        });
    }


    /**
     * 显示数据
     */

    protected void setdata() {

        // The previous adapter is unregistered from the drag controller before a new one is made;
        // otherwise old adapters would keep getting drag callbacks after a refresh.
        if (mListView != null && mSimpleTileAdapter != null) {
            mListView.getDragDropController().removeOnDragDropListener(mSimpleTileAdapter);
        }
        // Selecting a tile opens the category list with the tile's id, its type id as a string,
        // and its name as the title.
        mSimpleTileAdapter = new SimpleTileAdapter(activity, this, new TileView.OnSelectedListener() {
            @Override
            public void onTileSelected(IDragEntity entity) {
                Intent intent = new Intent(activity, ClassifyListActivity.class);
                intent.putExtra("id", ((SimpleDragEntity) entity).getIid());
                intent.putExtra("typeId", String.valueOf(((SimpleDragEntity) entity).getType_id()));
                intent.putExtra("title",((SimpleDragEntity)entity).getName());
                activity.startActivity(intent);// 进入分类列表

            }
        });
        mSimpleTileAdapter.setData(obtainData());


        mListView = (DragDropListView) view.findViewById(R.id.list_view);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.getDragDropController().addOnDragDropListener(mSimpleTileAdapter);

        final ImageView dragShadowOverlay = (ImageView) view.findViewById(R.id.tile_drag_shadow_overlay);
        mListView.setDragShadowOverlay(dragShadowOverlay);

        final LayoutAnimationController controller =
                new LayoutAnimationController(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        // A zero delay makes all rows fade in together rather than one after another.
        controller.setDelay(0f);

        mListView.setLayoutAnimation(controller);
        mListView.setAdapter(mSimpleTileAdapter);

        mListView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    // Only the end of a drag is handled. The adapter's items are read from
                    // position 0 upward, so idList holds ids in the order the user left them; for
                    // example, dragging the third tile of [a, b, c] to the top gives [c, a, b].
                    case DragEvent.ACTION_DRAG_ENDED:
                        idList.clear();
                        for (int i = 0; i < mListView.getCount(); i++) {
                            SimpleDragEntity item = (SimpleDragEntity) mListView.getAdapter().getItem(i);
                            String id = item.getIid();
                            idList.add(id);

                        }

                        subMitData();//提交数据

                        break;

                }
                return false;
            }
        });
    }

    /**
     * 提交选中数据数组
     */
    private void subMitData() {

        RequestParams params = new RequestParams();
        params.addQueryStringParameter("_c", "user");
        params.addQueryStringParameter("_a", "setUserCategory");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));

        // An empty idList, as when sectionList is empty, sends nothing and asks the user to choose
        // first.
        if (idList.size() > 0) {

            String idString = "";
            // Ids are joined with a comma between each pair and none after the last; for example,
            // [3, 7, 9] gives "3,7,9".
            for (int i = 0; i < idList.size(); i++) {
                if (i < idList.size() - 1) {
                    idString = idString + idList.get(i) + ",";
                } else {
                    idString = idString + idList.get(i);
                }
            }

            LogUtils.e(idString);
            params.addQueryStringParameter("category", idString);

            // The post goes through RequesNetUtil with the host activity cast to BaseActivity;
            // only the success callback is handled here.
            RequesNetUtil.submitDataWithPost((BaseActivity) activity, params, new RequesNetUtil.RequestSuccessCallback() {
                @Override
                public void onSuccess(String data) {

                    ToastUtils.show(activity, "分类设置成功");
                }
            });
        } else {
            ToastUtils.show(activity, "请选择类型后再提交");
        }


    }

    /**
     * Each record becomes a SimpleDragEntity whose first argument is its index n, followed by its
     * title, image, type id and id.
     */
    private List<IDragEntity> obtainData() {
        final List<IDragEntity> data = new ArrayList<IDragEntity>();

        for (int n = 0; n < sectionList.size(); n++) {
            SimpleDragEntity entry = new SimpleDragEntity(n, sectionList.get(n).getTitle(), sectionList.get(n).getImage(), sectionList.get(n).getType_id(), sectionList.get(n).getId());
            data.add(entry);
        }

        return data;
    }

    @Override
    public DragDropListView getDragDropListView() {
        return mListView;
    }

    @Override
    public void onDataSetChangedForResult(ArrayList<IDragEntity> data) {

    }

    @Override
    public void onRefresh() {
        // The fetch starts two seconds after the pull, and getdata's callbacks stop the spinner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getdata();
            }
        }, 2000);
    }
}
