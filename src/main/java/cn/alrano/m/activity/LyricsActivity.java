/*
 * Shows the script of one reading: the "song_id" extra goes as read_id to album/get_read_info, and
 * the "content" field of the reply is rendered as HTML into tv_lyrics under the "song_name" title.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.ToastUtils;

/**
 * The words of the playing lesson, opened from the notification ("song_id", "song_name"): the
 * lesson's script from album/get_read_info.
 */
public class LyricsActivity extends BaseActivity {
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics);
        findViewById(R.id.common_back).setOnClickListener(v -> finish());
        tvContent = findViewById(R.id.tv_lyrics);
        setTitle(getIntent().getStringExtra("song_name"));
        getLyrics(getIntent().getStringExtra("song_id"));
    }

    private void getLyrics(String songId) {
        HashMap<String, String> parma = new HashMap<>();
        parma.put("_c", "album");
        parma.put("_a", "get_read_info");
        parma.put("read_id", songId);
        sendRetrofitPost(parma, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // Text is shown only when status is true and data is non-empty; otherwise the
                // server message, if any, is toasted and the view stays as it was.
                if (respInfo.getStatus() && !TextUtils.isEmpty(respInfo.getData())) {
                    String content = JSON.parseObject(respInfo.getData()).getString("content");
                    // Empty or missing content shows the 暂无文稿 placeholder instead of blank HTML.
                    tvContent.setText(TextUtils.isEmpty(content) ? "暂无文稿" : Html.fromHtml(content));
                } else if (!TextUtils.isEmpty(respInfo.getMsg())) {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A failure with an empty message shows nothing.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }
}
