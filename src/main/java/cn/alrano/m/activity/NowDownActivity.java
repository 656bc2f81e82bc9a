/*
 * Lists the downloads from the shared `DownUtils.arrayList`, reordered so items with progress
 * above zero come first, and redraws when tagged EventBus messages arrive. Each handler rebuilds
 * the adapter's list from the shared list, not from the message contents. The failure handler also
 * toasts the failed item's title. When a deletion leaves the shared list null or empty, the screen
 * closes.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.DownNowAdapter;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.DownUtils;
import cn.alrano.m.utils.ToastUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NowDownActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_down_now)
    RecyclerView rcDownNow;
    private DownNowAdapter downNowAdapter;

    private Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now);
        // Registration is needed before the tagged `@Subscriber` methods below receive progress,
        // deletion and failure events.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        paixu.setVisibility(View.GONE);
        tvTitle.setText("正在下载");
        rcDownNow.setLayoutManager(new LinearLayoutManager(this));
        handler= new Handler();

        // The adapter gets a new sorted list built from the shared one.
        downNowAdapter = new DownNowAdapter(this,sort(DownUtils.arrayList));
        rcDownNow.setAdapter(downNowAdapter);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Subscriber(tag = "updateProgress1")
    public void updateProgress(MyMessage message){
        StoryInfo storyInfo = message.argInfo;
        int current = message.argInt1;
        downNowAdapter.setArrayList(sort(DownUtils.arrayList));
        downNowAdapter.notifyDataSetChanged();
    }

    // 已开始下载的排在前面
    private ArrayList<StoryInfo> sort(ArrayList<StoryInfo> arrayList){
        ArrayList<StoryInfo> newList = new ArrayList<>();
        ArrayList<StoryInfo> newList2 = new ArrayList<>();
        for (StoryInfo storyInfo: arrayList) {
            if (storyInfo.getDownloadProgress() > 0) {
                newList.add(storyInfo);
            }
            else {
                newList2.add(storyInfo);
            }
        }

        newList.addAll(newList2);
        return newList;
    }

    @Subscriber(tag = "deleteOneView1")
    public void deleteOne(MyMessage message){
        // Closes the screen instead of showing an empty list once nothing is left to download.
        if (DownUtils.arrayList != null && DownUtils.arrayList.size() > 0) {
            downNowAdapter.setArrayList(sort(DownUtils.arrayList));
            downNowAdapter.notifyDataSetChanged();
        }
         else {
            finish();
        }
    }

    @Subscriber(tag = "deleteOneView2")
    public void deleteOne1(MyMessage message){
        // Names the failed item, then redraws the list from the shared list.
        ToastUtils.show(this,message.argInfo.getTitle() +" " + "下载失败,请重新选择下载" );
        downNowAdapter.setArrayList(sort(DownUtils.arrayList));
        downNowAdapter.notifyDataSetChanged();

    }

}
