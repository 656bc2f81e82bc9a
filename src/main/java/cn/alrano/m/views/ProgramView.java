/*
 * Drives a list of downloaded stories. The constructor loads them from MyDb, converts each to a
 * StoryInfo, builds the adapter and registers for EventBus events. getView inflates the layout and
 * adds a header with the count and a play-all button. A "clickEdit" event turns on edit mode, in
 * which row taps and select-all toggle entries of selector and the delete button removes the
 * chosen files. Outside edit mode a row tap, or play-all, opens the player. selector and
 * storyInfos share zero-based indices, while ListView positions are one higher because of the
 * header.
 */
package cn.alrano.m.views;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.adapter.DownloadedAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.model.FileInfo;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.ConvertUtil;
import cn.alrano.m.utils.DownUtils;
import cn.alrano.m.utils.LogicUtil;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@NBSInstrumented
public class ProgramView implements View.OnClickListener,AdapterView.OnItemClickListener{
    @Bind(R.id.list_download)
    public ListView list_download;
    @Bind(R.id.txt_select_all)
    public TextView txt_select_all;
    @Bind(R.id.txt_delete)
    public TextView txt_delete;
    @Bind(R.id.llayout_controlor)
    public LinearLayout llayout_controlor;
    @Bind(R.id.empty_layout)
    public LinearLayout empty_layout;

    private DownloadedAdapter downloadedAdapter;
    private final Activity activity;
    private ArrayList<StoryInfo> storyInfos = new ArrayList<>();
    private boolean isClickEdit = false;
    /**
     * Maps each zero-based index in storyInfos to whether that row is checked; every index from 0
     * to storyInfosNum-1 must have an entry, because the delete loop unboxes selector.get(i).
     */
    private HashMap<Integer, Boolean> selector = new HashMap<>();
    private boolean isSelectAll = false;
    /**
     * Kept equal to storyInfos.size() wherever the list is replaced, and used as the bound of the
     * delete loop.
     */
    private int storyInfosNum = 0;
    private boolean hasDeletedAlbum = false;
    private View header;
    private TextView category_detail_num,category_detail_playall;

    public ProgramView(Activity activity) {
        this.activity = activity;
        List<FileInfo> fileInfos = MyDb.selectDownloadedStory();
        for (int i = 0; i < fileInfos.size(); i++) {
            LogUtils.e("ChienStoryInfo"+fileInfos.size());
            StoryInfo storyInfo = ConvertUtil.fileInfo2StoryInfo(fileInfos.get(i));
            LogUtils.e("ChienStoryInfo"+storyInfo);
            storyInfos.add(storyInfo);
        }
        storyInfosNum = storyInfos.size();
        LogUtils.e("Chien"+storyInfos);
        downloadedAdapter = new DownloadedAdapter(activity, storyInfos);
        // Every row starts unchecked, which also fills in the keys that the delete loop and
        // onItemClick read.
        initSelector(false);
        // From here on, the @Subscriber methods receive the "clickEdit" and "deleteItem" events.
        EventBus.getDefault().register(this);
    }

    private void initSelector(boolean isSelectAll) {
        for (int i = 0; i < storyInfos.size(); i++) {
            selector.put(i, isSelectAll);
        }
    }

    public View getView() {
        View view = View.inflate(activity, R.layout.list_download, null);
        ButterKnife.bind(this, view);
        header= View.inflate(activity, R.layout.header_list_program, null);
        category_detail_num=(TextView)header.findViewById(R.id.category_detail_num);
        category_detail_playall=(TextView)header.findViewById(R.id.category_detail_playall);
        category_detail_num.setText("共" + storyInfos.size() + "个节目");
        list_download.addHeaderView(header);
        list_download.setAdapter(downloadedAdapter);
        // The empty-state layout is decided once, from the count when the view is built.
        if (storyInfosNum > 0) {
            empty_layout.setVisibility(View.GONE);
        } else {
            empty_layout.setVisibility(View.VISIBLE);
        }
        txt_delete.setOnClickListener(this);
        txt_select_all.setOnClickListener(this);
        category_detail_playall.setOnClickListener(this);
        list_download.setOnItemClickListener(this);
        return view;
    }

    public void getData() {
    }

    @Subscriber(tag = "clickEdit")
    public void clickEdit(String message) {
        // Edit mode is only entered when there is something to select.
        if (storyInfos.size() > 0) {
            isClickEdit = true;
            LogUtils.e("ChienClickReceive");
            llayout_controlor.setVisibility(View.VISIBLE);
        }
    }

    @Subscriber(tag = "deleteItem")//删除项目事件
    public void deleteItem(MyMessage myMessage) {
        // Takes the list carried by the event and updates the count and header text; selector is
        // left as it is.
        storyInfos = myMessage.argList;
        storyInfosNum = storyInfos.size();
        category_detail_num.setText("共" + storyInfosNum + "个节目");
    }

    @Override
    public void onClick(View v) {
        // Each click is wrapped in an enter/exit pair for the tracing engine, with the exit after
        // the switch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.txt_select_all:
                // Outside edit mode the selection is left unchanged, but the adapter is still
                // refreshed.
                if (this.isClickEdit) {
                    if (isSelectAll) {
                        initSelector(false);
                        isSelectAll = false;
                    } else {
                        initSelector(true);
                        isSelectAll = true;

                    }
                }
                downloadedAdapter.setSelector(selector);
                downloadedAdapter.notifyDataSetChanged();
                break;
            case R.id.txt_delete:
                // Delete always leaves edit mode, hides the control bar and posts the list, even
                // when nothing is checked.
                this.isClickEdit = false;
                llayout_controlor.setVisibility(View.GONE);
                ArrayList<StoryInfo> storyList = new ArrayList<>();
                if (storyInfos.size() > 0) {
                    // With 3 stories and selector {0:false,1:true,2:false}, story 1's file is
                    // deleted and storyList becomes [s0,s2]. The count then becomes 2 and selector
                    // is reset to {0:false,1:false}.
                    for (int i = 0; i < storyInfosNum; i++) {
                        LogUtils.e("Chien" + String.valueOf(selector.get(i)));
                        if (!selector.get(i)) {
                            LogUtils.e("Chien" + storyInfos.size());
                            storyList.add(storyInfos.get(i));
                        } else {
                            DownUtils.deleteFile(storyInfos.get(i));//删除文件
                            String albumid = storyInfos.get(i).getAlbum_id()+"";
                        }
                    }
                    storyInfos = storyList;
                    storyInfosNum = storyInfos.size();
                    // Cleared before refilling so that indices beyond the new, shorter list do not
                    // survive.
                    selector.clear();
                    initSelector(false);
                    category_detail_num.setText("共" + storyInfosNum + "个节目");
                }
                MyMessage message = new MyMessage();
                message.argList = storyInfos;
                // Other subscribers get the remaining list under the "deleteProgram" tag.
                EventBus.getDefault().post(message,"deleteProgram");
                break;
            case R.id.category_detail_playall:
                if(storyInfos.size()>0){
                    LogicUtil.gotoPlayerActivity(activity, storyInfos.get(0).getId()+"");
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        if (isClickEdit) {
            // Position 0 is the header, so it is ignored; the exit call here keeps the tracing
            // enter/exit paired on this early return.
            if (position < 1) {
                NBSEventTraceEngine.onItemClickExit();
                return;
            }
            // Tapping ListView position 3 toggles selector key 2, which is storyInfos entry 2.
            if (selector.get(position-1)) {
                selector.put(position-1, false);
                LogUtils.e("ChienSelector");
            } else {
                selector.put(position-1, true);
                LogUtils.e("ChienSelector");
            }
            downloadedAdapter.setSelector(selector);
            downloadedAdapter.notifyDataSetChanged();
            LogUtils.e("Chien" + String.valueOf(selector.get(position - 1))+position);
        } else {
            // Any exception from the lookup or the player launch is printed, and the tap then has
            // no effect.
            try {
                if(storyInfos.size()>0){
                    LogicUtil.gotoPlayerActivity(activity, storyInfos.get(position-1).getId()+"");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
