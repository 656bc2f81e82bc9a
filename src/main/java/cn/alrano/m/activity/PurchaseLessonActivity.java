/*
 * Shows a lesson album, identified by the alid extra, and lets the user buy it. onCreate binds the
 * views and requests albumlesson/lessonLists. The success callback stores the reply in lesson,
 * fills in the cover, title, intro and lesson list, and shows a price button only when is_buy is
 * false. lesson is shared state: the buy button and the share pop-up both read it, and showPop
 * does nothing until it has been set. The pop-up is built once and reused.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.PurchaseLessonAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

/**
 * 交费页面：未购买的课程（alid）的介绍、课时列表和购买入口；右上角更多里可分享课程。
 */
public class PurchaseLessonActivity extends BaseShareActivity {
    /**
     * Album id from the alid extra, sent as the id of the request.
     */
    private String alid;
    /**
     * Parsed reply. It stays null until the first successful load, and after that the buy button
     * and the share item read it.
     */
    private JSONObject lesson;
    private ImageView img_lesson;
    private TextView txt_title, txt_intro, txt_buy;
    private ListView lv_lesson;
    private MorePop morePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_lesson);
        alid = getIntent().getStringExtra("alid");
        initGoBack(null, null);
        setTitle("课程详情");
        initRightImg(R.drawable.img_new_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });
        img_lesson = (ImageView) findViewById(R.id.img_lesson);
        txt_title = (TextView) findViewById(R.id.txt_lesson_title);
        txt_intro = (TextView) findViewById(R.id.txt_lesson_intro);
        txt_buy = (TextView) findViewById(R.id.txt_buy);
        lv_lesson = (ListView) findViewById(R.id.lv_lesson);
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "albumlesson");
        map.put("_a", "lessonLists");
        map.put("id", alid);
        map.put("is_full", "1");
        // is_full "1" is sent along with the id. The callback reads logo, title, intro, price,
        // a_id, is_buy and a data array of lessons from the reply.
        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // A false status or empty data toasts the server message and leaves both the views
                // and lesson untouched.
                if (!respInfo.getStatus() || TextUtils.isEmpty(respInfo.getData())) {
                    ToastUtils.show(activity, respInfo.getMsg());
                    return;
                }
                lesson = JSON.parseObject(respInfo.getData());
                ImageLoader.getInstance().displayImage(lesson.getString("logo"), img_lesson, MyApplication.albumDetailOption);
                txt_title.setText(lesson.getString("title"));
                txt_intro.setText(lesson.getString("intro"));
                // The data array becomes LiveInfo rows for the adapter. If data is absent,
                // parseArray yields null and the adapter receives null.
                lv_lesson.setAdapter(new PurchaseLessonAdapter(activity, JSON.parseArray(lesson.getString("data"), LiveInfo.class)));
                // getBooleanValue treats a missing is_buy as false, so the buy button shows. For
                // example, a price of "9.9" reads "¥9.9 立即购买".
                if (lesson.getBooleanValue("is_buy")) {
                    txt_buy.setVisibility(View.GONE);
                } else {
                    txt_buy.setVisibility(View.VISIBLE);
                    txt_buy.setText("¥" + lesson.getString("price") + " 立即购买");
                    txt_buy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Payment opens only when isLogin returns true. It uses the album's
                            // a_id from the reply, not the alid extra.
                            if (isLogin()) {
                                GoUtils.gotoPay(activity, lesson.getString("a_id"), "", "", false);
                            }
                        }
                    });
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

    private void showPop(View anchor) {
        // Before the first successful load there is nothing to share, so the tap is ignored.
        if (lesson == null) {
            return;
        }
        // Created on the first tap and reused for later ones.
        if (morePop == null) {
            morePop = new MorePop(activity);
        }
        morePop.anchorView(anchor).show();
    }

    class MorePop extends BasePopup<MorePop> {
        TextView mTvItem1;
        TextView mTvItem2;
        View view_line;

        public MorePop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(mContext, R.layout.new_purchase_more_pop, null);
            ButterKnife.bind(this, inflate);
            return inflate;
        }

        /**
         * The second item and the divider are hidden each time the pop-up shows, which leaves one
         * entry labelled for sharing the course.
         */
        @Override
        public void setUiBeforShow() {
            mTvItem2.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            mTvItem1.setText("分享课程");
            mTvItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The pop-up closes first. Then the share content is built from the loaded
                    // lesson, with a link that carries the album's a_id.
                    dismiss();
                    setShareContent(lesson.getString("logo"), lesson.getString("title"), lesson.getString("intro"),
                            "http://m.kidsapp.example/?to=channel&alid=" + lesson.getString("a_id"), null);
                }
            });
        }
    }
}
