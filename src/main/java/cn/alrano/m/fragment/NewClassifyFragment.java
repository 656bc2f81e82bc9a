/*
 * Builds a list screen whose rows come from a two-step home-data request. onCreateView binds the
 * views and runs init, which creates the title helper and the list helper. initData,
 * pull-to-refresh and the refresh frame all call getData. getData asks for locations with "2",
 * passes them into getHomeData, then rebuilds the helper's list. The host activity is cast to
 * MainActivity in several places, so the fragment must be hosted by a MainActivity.
 */
package cn.alrano.m.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.MainActivity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.HomeLocation;
import cn.alrano.m.myhttp.presenter.HomePresenter;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.PixelsUtil;
import cn.alrano.m.viewhelper.CommonListHelper;
import cn.alrano.m.viewhelper.TitleLessonHelper;

import java.util.List;

public class NewClassifyFragment extends BaseFragment {

    Unbinder unbinder;
    public CommonListHelper commonListHelper;
    public TitleLessonHelper titleLessonHelper;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.txt_empty)
    TextView txtEmpty;
    @BindView(R.id.fl_refresh)
    FrameLayout flRefresh;
    /**
     * Kept by init so that onResume2 can build a fresh TitleLessonHelper over the same view.
     */
    private View mView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_classify, null);
        unbinder=ButterKnife.bind(this, view);
        init(view);
        return view;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The margin passed to MainActivity is the status bar height plus 44 dp converted to
        // pixels.
        int statHight = DensityUtil.getStatHight(MyApplication.getInstance());

        ((MainActivity) activity).setCoverMargin(statHight+PixelsUtil.dip2px(activity,44.0F));


        flRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

    }


    @Override
    public void onResume2() {
        super.onResume2();
        // Every onResume2 applies a new helper and the gray style, replacing the helper made in
        // init.
        titleLessonHelper = new TitleLessonHelper(mView);
        titleLessonHelper.setGrayStyle((MainActivity)activity);
    }

    @Override
    protected void initData() {

        super.initData();
        getData();

    }



    private void init(View view) {
        mView = view;
        titleLessonHelper = new TitleLessonHelper(view);
        titleLessonHelper.setGrayStyle((MainActivity)activity);

        // getData later reads this helper's recyclerView, list and adapter fields, so the helper
        // must exist before any reload.
        commonListHelper=new CommonListHelper(this,view);
        commonListHelper.setRefreshListener(new CommonListHelper.MyRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    public void getData(){

        HomePresenter.getHomeLocation(this, "2", new HomePresenter.HomeLocationCallback() {
            @Override
            public void onResult(List<HomeLocation> list) {
                // The second request starts only once the location list has been returned, and it
                // receives that list along with the argument 1.
                HomePresenter.getHomeData(NewClassifyFragment.this, list, 1, new HomePresenter.CommonListCallback() {
                    @Override
                    public void onResult(List<CommonViewEntity> entities) {
                        commonListHelper.recyclerView.refreshComplete();
                        // The list is rebuilt from scratch: one entry of view type 4369 goes
                        // first, then every returned entity, so 5 entities give 6 rows with the
                        // 4369 entry at index 0.
                        commonListHelper.list.clear();
                        CommonViewEntity entity=new CommonViewEntity();
                        entity.setViewType(4369);
                        commonListHelper.list.add(entity);
                        commonListHelper.list.addAll(entities);
                        commonListHelper.adapter.notifyDataSetChanged();


                    }
                });
            }
        });

    }



    @Override

    public void onDestroyView() {

        super.onDestroyView();

        unbinder.unbind();
    }
}
