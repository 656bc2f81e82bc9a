/*
 * Drives a two-row list for a live lesson screen. Row 0 is a header with titles, an album link and
 * an embedded web page, and row 1 is the message area with its own nested comment list. The
 * constructor picks the audio or video bean by the isAudio flag and copies its channel id, which
 * later feeds the nested comment adapter and the compose-message screen. Comments arrive later
 * through setNewestBean, which rebinds both rows. The isShow flag is raised when the header page
 * finishes loading, and the next bind of the message row reads it to decide whether to reveal the
 * message block.
 */
package cn.alrano.m.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.activity.CommentActivity;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.model.LiveBean;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class LessonFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    private LiveBean.AudioBean audio;
    private LiveBean.VideoBean video;
    /**
     * Starts empty so the comment row can bind and show its empty state before any comments are
     * loaded; setNewestBean replaces it wholesale.
     */
    private List<AllTalkBean.DataBean.NewestBean> newestBean = new ArrayList<>();
    private boolean isAudio;
    /**
     * Channel id of the selected bean, passed to each nested LessonCommentAdapter.
     */
    private String id;
    /**
     * Set from onPageFinished through isShow(boolean) and read only when the comment row is bound.
     */
    private boolean isShow;

    public LessonFragmentAdapter(Context context, boolean isAudio, LiveBean.AudioBean audio, LiveBean.VideoBean video) {
        this.context = context;
        this.isAudio=isAudio;
        this.audio = audio;
        this.video = video;
        // Only the bean chosen by isAudio is read here, so the other bean is not dereferenced in
        // the constructor.
        if (isAudio) {
            id=audio.getChannel_id();
        }else {
            id=video.getChannel_id();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {//介绍铺头
            view = LayoutInflater.from(context).inflate(R.layout.item_live_header, parent, false);
            return new WebViewHolder(view);
        } else if (viewType == 2) {//留言区
            view = LayoutInflater.from(context).inflate(R.layout.item_special_talk, parent, false);
            return new CommentViewHolder(view);
        }
        // Not reached in practice, because getItemViewType only yields 1 or 2.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WebViewHolder) {
            // Settings and the WebView client are applied on every bind, because holders are
            // rebound, for example after setNewestBean.
            WebSettings webSettings = ((WebViewHolder) holder).web.getSettings();
            //声明Js的使用
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

            ((WebViewHolder) holder).fl_ablum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAudio) {//跳转专辑页面
                        // Both branches open the album screen with an empty first argument, the
                        // lesson id as text and the fixed mode "2"; only the source bean differs.
                        GoUtils.gotoTaskAlbumActivity(context, "", String.valueOf(audio.getLesson_id()), "2");
                    }else {
                        GoUtils.gotoTaskAlbumActivity(context, "", String.valueOf(video.getLesson_id()), "2");
                    }
                }
            });
            ((WebViewHolder) holder).web.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);///滚动条
            ((WebViewHolder) holder).web.setWebViewClient(new WebViewClient() {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // String-based hook: a URL containing the fixed host string is redirected to a
                    // fixed page and reported as handled. Any other URL returns false, so the
                    // WebView loads it itself instead of handing it to a browser.
                    if (url.toString().contains("sina.cn")) {
                        view.loadUrl("http://ask.csdn.net/questions/178242");
                        return true;
                    }
                    return false;
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Request-based hook used from API 21: a matching URL is consumed by returning
                    // true without loading anything. The string overload instead loads a
                    // replacement page.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String url = request.getUrl().toString();
                        return url.contains("sina.cn");
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Only sets the flag and issues no notify, so the comment row picks it up on
                    // its next bind.
                    isShow(true);
                    super.onPageFinished(view, url);
                }
            });
            // In audio mode only the two titles are filled; the time field and the intro page load
            // happen only in video mode.
            if (isAudio) {
                ((WebViewHolder) holder).title.setText(audio.getTitle());
                ((WebViewHolder) holder).com_title.setText(audio.getLesson_title());
            }else {
                ((WebViewHolder) holder).com_title.setText(video.getLesson_title());
                ((WebViewHolder) holder).title.setText(video.getTitle());
                ((WebViewHolder) holder).time.setText(video.getLive_time());
                ((WebViewHolder) holder).web.loadUrl(video.getIntro_url());
            }
        } else if (holder instanceof CommentViewHolder) {
            // The message block is only ever switched on here, never back to hidden, so once a
            // page has loaded a rebound row keeps it visible.
            if (isShow) {
                ((CommentViewHolder) holder).ll_talk.setVisibility(View.VISIBLE);
            }

            // A list of size 0, as before setNewestBean is called, shows the no-data text instead
            // of the nested list.
            if (newestBean.size()>0) {
                ((CommentViewHolder) holder).rcComment.setVisibility(View.VISIBLE);
                ((CommentViewHolder) holder).nodate.setVisibility(View.GONE);
            }else {
                ((CommentViewHolder) holder).rcComment.setVisibility(View.GONE);
                ((CommentViewHolder) holder).nodate.setVisibility(View.VISIBLE);
            }
            ((CommentViewHolder) holder).rcComment.setLayoutManager(new LinearLayoutManager(context));
            // A new nested adapter and layout manager are built on every bind, taking the current
            // list and channel id.
            LessonCommentAdapter mAdapter = new LessonCommentAdapter(context, true, newestBean, id);
            ((CommentViewHolder) holder).rcComment.setAdapter(mAdapter);

            ((CommentViewHolder) holder).writeTalk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing opens without a token, because isLongin has already sent the user to
                    // the login screen in that case.
                    if (isLongin()) {
                        Intent mIntent = new Intent(context, CommentActivity.class);
                        if (isAudio) {
                            // The channel id is sent as a string extra under "id", together with
                            // "isLesson" set to true.
                            mIntent.putExtra("id", "" + audio.getChannel_id());
                        }else {
                            mIntent.putExtra("id", "" + video.getChannel_id());
                        }
                        mIntent.putExtra("isLesson",true);
                        context.startActivity(mIntent);
                    }
                }
            });
        }
    }

    public boolean isLongin(){
        // Reads the stored "token" entry with an empty default, so a missing entry counts as
        // logged out.
        if (TextUtils.isEmpty((String)SpUtils.get(context,"token","","token"))){
            GoUtils.GoLoginActivity(context);
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // Fixed count of a header row plus a message row, however many comments there are.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 1 (header) and every other position to type 2 (messages).
        if (0 == position) {
            return 1;
        } else {
            return 2;
        }
    }

    class WebViewHolder extends RecyclerView.ViewHolder {
        private WebView web;
        private FrameLayout fl_ablum;
        private TextView title, time, com_title;

        public WebViewHolder(@NonNull View itemView) {
            super(itemView);
            web = itemView.findViewById(R.id.web);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            com_title = itemView.findViewById(R.id.com_title);
            fl_ablum = itemView.findViewById(R.id.fl_ablum);
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView writeTalk,nodate;
        RecyclerView rcComment;
        private LinearLayout ll_talk;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            writeTalk = itemView.findViewById(R.id.write_talk);
            nodate = itemView.findViewById(R.id.nodate);
            rcComment = itemView.findViewById(R.id.rc_comment);
            ll_talk = itemView.findViewById(R.id.ll_talk);
        }
    }


    /**
     * A setter despite its name; it does not notify the adapter.
     */
    public void isShow(boolean isShow){
        this.isShow=isShow;
    }

    public void setNewestBean(List<AllTalkBean.DataBean.NewestBean> newestBean) {
        this.newestBean = newestBean;
        // Rebinds both rows, so the header WebView settings and client are reapplied and, in video
        // mode, the intro URL is reloaded.
        notifyDataSetChanged();
    }
}
