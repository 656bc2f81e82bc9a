/*
 * Shows the detail page of one live channel, whose id arrives as the lessionId intent extra.
 * fetchData requests the channel's config, and prepareDataUsing then acts on the Video object. If
 * the channel is live, it redirects straight to the stream; otherwise it builds the list and title
 * once and, on later fetches, only refreshes the adapter. The screen registers on the default
 * EventBus in onCreate and unregisters in onDestroy; the login and direct-booking events each
 * trigger a new fetch.
 */
package cn.alrano.m.v41;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseShareActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.viewhelper.TitleCommonHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class XhhStreamInfoActivity extends BaseShareActivity {

    private RecyclerView recyclerView;
    private XhhStreamInfoModel streamInfoModel;
    private String lessionId;
    private XhhStreamInfoAdapter infoAdapter;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and ignores the event's boolean value. It only sets a flag and
     * refetches; prepareDataUsing does the booking once fresh data has arrived.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "needBookDirectly")
    public void need(boolean needBookDirectly) {
        needDirectBook = true;

        fetchData();
    }

    /**
     * Reloads the page after a successful login; a false value is ignored.
     */
    @Subscriber(tag = "isLogin")
    public void isLogi(boolean isLogin) {

        if (!isLogin) {
            return;
        }

        fetchData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhh_stream_info);

        EventBus.getDefault().register(this);

        // The title bar starts with a fixed title and a share icon that calls handleShare;
        // updateViews later replaces the title with the channel's own.
        TitleCommonHelper.setWhiteStyle(activity, "受益终身的人文底色", R.drawable.xhh_album_share, new TitleCommonHelper.RightCallback() {
            @Override
            public void onClick() {
                handleShare();
            }
        });

        lessionId = getIntent().getStringExtra("lessionId");
        Log.e("","");

        fetchData();

    }

    /**
     * Does nothing until a fetch has set streamInfoModel; the channel id is passed as a string
     * together with share type 4.
     */
    private void handleShare() {
        if (streamInfoModel == null) {
            return;
        }
        share(streamInfoModel.getChannel_id()+"","4");
    }


    /**
     * hasSetupViews makes the list and title build only once. needDirectBook is set by the booking
     * event, and hasBookedDirectly stops that event from booking more than once for this screen.
     */
    boolean hasSetupViews = false;
    boolean needDirectBook = false;
    boolean hasBookedDirectly = false;

    private void prepareDataUsing(JSONObject jo) {
        JSONObject jsonObject = jo.getJSONObject("Video");

        streamInfoModel = JSON.parseObject(String.valueOf(jsonObject), XhhStreamInfoModel.class);

        // A channel that is already live skips the detail page: the redirect type and content go
        // to GoUtils, and no views are built.
        if (streamInfoModel.getBook_live().isLive_status()) {
            //直播中

            RedirectEntity redirectEntity = new RedirectEntity();

            redirectEntity.setType(streamInfoModel.getBook_live().getRedirect_type());

            redirectEntity.setTarget_content(streamInfoModel.getBook_live().getRedirect_content());

            GoUtils.skipByRedirectType(activity,redirectEntity);
            return;
        }

        if(!hasSetupViews){
            setupListView();
            updateViews();
            hasSetupViews = true;
        }else {
            infoAdapter.setInfoModel(streamInfoModel);
            infoAdapter.notifyDataSetChanged();
        }

        // Booking happens only after the views exist, because the success callback in
        // handleBookDirectly refreshes infoAdapter.
        if (needDirectBook && !hasBookedDirectly){
            hasBookedDirectly = true;
            handleBookDirectly();
        }


        Log.d("", "");
    }

    private void updateViews() {

        String title;

        // Titles longer than 15 characters keep their first 14 characters plus an ellipsis. A
        // 20-character title becomes 14 characters plus "...", 17 in all; a title of exactly 15
        // characters is shown whole.
        if(streamInfoModel.getTitle().length() > 15){
            title = streamInfoModel.getTitle().substring(0,14) + "...";
        }else{
            title = streamInfoModel.getTitle();
        }

        TitleCommonHelper.updateTitle(activity,title);

    }

    /**
     * Connects the adapter's callbacks to this screen. Share calls handleShare, the reminder
     * button opens redirect type 119 only when the user is logged in, and the book button calls
     * handleBookDirectly. The model is set before the adapter is attached because binding reads
     * it.
     */
    private void setupListView() {

        recyclerView = (RecyclerView) findViewById(R.id.list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        infoAdapter = new XhhStreamInfoAdapter(this);

        infoAdapter.setInfoModel(streamInfoModel);

        infoAdapter.setmOnNeedShare(new XhhStreamInfoAdapter.OnNeedShare() {
            @Override
            public void onNeedShare() {

                handleShare();

            }
        });


        infoAdapter.setmOnNeedBindWechat(new XhhStreamInfoAdapter.OnNeedBindWechat() {
            @Override
            public void bindWechat() {
                if (isLogin()) {
                    RedirectEntity entity = new RedirectEntity();
                    entity.setType("119");
                    GoUtils.skipByRedirectType(activity, entity);
                }
            }
        });

        infoAdapter.setmOnNeedBook(new XhhStreamInfoAdapter.OnNeedBook() {
            @Override
            public void onNeedBook() {
                handleBookDirectly();
            }
        });

        recyclerView.setAdapter(infoAdapter);

    }

    /**
     * Needs streamInfoModel, so it can only run after a fetch. On a true status it sets the book
     * status to "2" and notifies the adapter, which then draws the grey booked state; otherwise a
     * non-empty server message is toasted.
     */
    private void handleBookDirectly() {
        showLoading();

        HashMap<String, String> postMap = new HashMap<>();
        postMap.put("_c", "live");
        postMap.put("_a", "bookLiveChannel");

        postMap.put("channel_id", streamInfoModel.getChannel_id());

        sendRetrofitPost(postMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                try {
                    if (respInfo.getStatus()) {
                        ToastUtils.show(activity,"预约成功");
                        streamInfoModel.getBook_live().setBook_live_status("2");
                        infoAdapter.setInfoModel(streamInfoModel);
                        infoAdapter.notifyDataSetChanged();
                    } else {
                        if(!TextUtils.isEmpty(respInfo.getMsg())){
                            ToastUtils.show(activity,respInfo.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }


        });
    }

    /**
     * Posts _c=live, _a=liveConfig and the channel id. The success path passes the parsed data to
     * prepareDataUsing.
     */
    private void fetchData() {
        showLoading();

        HashMap<String, String> postMap = new HashMap<>();
        postMap.put("_c", "live");
        postMap.put("_a", "liveConfig");

        postMap.put("channel_id", lessionId);


        sendRetrofitPost(postMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                activity.dismissLoading();
                try {
                    if (respInfo.getStatus()) {
                        JSONObject jo = JSON.parseObject(respInfo.getData());
                        prepareDataUsing(jo);
                    }
                } catch (Exception e) {

                    Log.d("", "");
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }
}
