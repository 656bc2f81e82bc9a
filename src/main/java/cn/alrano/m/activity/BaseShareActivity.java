/*
 * Adds social sharing, built on the Umeng share SDK, to any activity that extends this class. Each
 * setShare* method turns an image URL, title, description, link and optional music URL into a
 * music, web or image payload. setShareContent then opens a panel of platforms, and the other
 * setShare* methods share straight to one platform. share and customShara first post the item's id
 * and type to the server's share/shareDesc action, parse the reply with fastjson and pick the
 * payload by share_type and a source code. customSharaType and playbillShara build two bottom
 * sheets whose buttons call customShara, and onKeyDown lets Back close them; every share reports
 * through shareListener, which drives the progress dialog created in onCreate.
 */
package cn.alrano.m.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.adapter.SharemButtonAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SharaIconBean;
import cn.alrano.m.model.ShareInfo;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * onCreate must run before any share method is called, because shareListener uses the dialog
 * created there.
 */
public class BaseShareActivity extends BaseActivity {

    /**
     * The platforms that setShareContent's panel offers, in this order; the per-platform methods
     * ignore this array and name their single target with setPlatform.
     */
    public final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE};

    /**
     * Public default values; the share methods here take parameters with the same names, which
     * shadow these fields inside those methods.
     */
    public String imgUrl = "http://cdn.example/upload/20160526/18/18b69081e6fd2699896be7876a8818c4.png";
    public String content = "博雅小学堂";
    /**
     * popupWindow holds the four-button sheet from customSharaType and popupWindow1 the poster
     * sheet from playbillShara; each is created on first use and later reused by swapping in newly
     * inflated content, so onKeyDown always checks the same two instances.
     */
    private PopupWindow popupWindow,popupWindow1;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        // Creates the dialog before any share can start, so shareListener.onStart has a dialog to
        // show.
        initShareView();
    }

    private void initShareView() {
        // The dialog is tied to the activity field, so it lasts as long as this screen;
        // shareListener shows it when a share starts and closes it on success, error or cancel.
        dialog = new ProgressDialog(this.activity);
    }


    /**
     * 此方法是分享内容时需要直接调用的方法
     */
    @SuppressLint("NewApi")
	public void setShareContent(String imgUrl, String title, String content, String targetUrl, String media) {
        // Logs a "share" analytics event, then picks one of three payloads: a non-null media URL
        // sends music; otherwise an empty targetUrl sends only the image and a non-empty one sends
        // a web card. open() shows the panel of displaylist platforms instead of sharing directly.
        // For example, ("a.png", "T", "D", "", null) takes the image branch, and "T" is not sent.
        MobclickAgent.onEvent(this,"share");
        if (media != null)
        {
            // The music card carries the title, description, link and thumbnail through
            // getuUMMusic; content is attached as the text.
            UMusic music = getuUMMusic(imgUrl, title, content, targetUrl, media);
            new ShareAction(this).setDisplayList(displaylist).withMedia(music).withText(content).setCallback(shareListener).open();
        }else {
            if (TextUtils.isEmpty(targetUrl)) {
                // The image serves as its own thumbnail, and only content goes with it as text.
                // customShara reaches this branch for share_type "3" because it passes "" as
                // targetUrl.
                UMImage image = new UMImage(this, imgUrl);
                image.setThumb(image);
                new ShareAction(this).setDisplayList(displaylist).withText(content).withMedia(image).setCallback(shareListener).open();
            } else {
                // The web card opens targetUrl and shows title, description and a thumbnail loaded
                // from imgUrl; in this branch the attached text is title, not content as in the
                // other two branches.
                UMWeb web = new UMWeb(targetUrl);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(this, imgUrl));  //缩略图
                web.setDescription(content);//描述
                new ShareAction(activity).
                        withText(title).withMedia(web).setDisplayList(displaylist).
                        setCallback(shareListener).open();
            }
        }
    }

    @SuppressLint("NewApi")
	public void setShareWX(String imgUrl, String title, String content, String targetUrl, String media) {
        // Same three-way choice as setShareContent, but setPlatform plus share() sends straight to
        // SHARE_MEDIA.WEIXIN with no panel. Here the text is title for music and web, and content
        // for the image.
        MobclickAgent.onEvent(this,"share");
        if (media != null)
        {
            UMusic music = getuUMMusic(imgUrl, title, content, targetUrl, media);
            new ShareAction(activity).withMedia(music).setPlatform(SHARE_MEDIA.WEIXIN).
                    withText(title).setCallback(shareListener).share();
        }else {
            if (TextUtils.isEmpty(targetUrl)) {
                UMImage image = new UMImage(activity, imgUrl);
                image.setThumb(image);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withText(content).
                        withMedia(image).setCallback(shareListener).share();
            } else {

                UMWeb web = new UMWeb(targetUrl);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(this, imgUrl));  //缩略图
                web.setDescription(content);//描述
                new ShareAction(activity).
                        withText(title).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).
                        setCallback(shareListener).share();
            }
        }
    }

    @SuppressLint("NewApi")
	public void setShareWXCircle(String imgUrl, String title, String content, String targetUrl, String media) {
        // Mirrors setShareWX with the target SHARE_MEDIA.WEIXIN_CIRCLE and the same text per
        // branch: title for music and web, content for the image.
        MobclickAgent.onEvent(this,"share");
        if (media != null)
        {
            UMusic music = getuUMMusic(imgUrl, title, content, targetUrl, media);
            new ShareAction(activity).withMedia(music).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                    withText(title).setCallback(shareListener).share();
        }else {
            if (TextUtils.isEmpty(targetUrl)) {
                UMImage image = new UMImage(activity, imgUrl);
                image.setThumb(image);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                        withText(content).withMedia(image).setCallback(shareListener).share();
            } else {
                UMWeb web = new UMWeb(targetUrl);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(this, imgUrl));  //缩略图
                web.setDescription(content);//描述
                new ShareAction(activity).
                        withText(title).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).
                        setCallback(shareListener).share();
            }
        }
    }

    /**
     * Builds the music payload used by all five share methods: media becomes the playable URL,
     * imgUrl the thumbnail and targetUrl the page the card links to, while title and content
     * become the title and description.
     */
    private UMusic getuUMMusic(String imgUrl, String title, String content, String targetUrl, String media) {
        UMImage image = new UMImage(activity, imgUrl);
        UMusic music = new UMusic(media);
        music.setTitle(title);
        music.setThumb(image);
        music.setDescription(content);
        music.setmTargetUrl(targetUrl);
        return music;
    }

    @SuppressLint("NewApi")
	public void setShareQQ(String imgUrl, String title, String content, String targetUrl, String media) {
        // Same branch order as the other share methods, with the target SHARE_MEDIA.QQ; every
        // branch attaches content as the text, including the web card.
        MobclickAgent.onEvent(this,"share");
        if (media != null)
        {
            UMusic music = getuUMMusic(imgUrl, title, content, targetUrl, media);
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(music).withText(content).setCallback(shareListener).share();
        }else {
            if (TextUtils.isEmpty(targetUrl)) {
                UMImage image = new UMImage(activity, imgUrl);
                image.setThumb(image);
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withText(content).withMedia(image).setCallback(shareListener).share();
            } else {
                UMWeb web = new UMWeb(targetUrl);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(this, imgUrl));  //缩略图
                web.setDescription(content);//描述
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withText(content).withMedia(web).setCallback(shareListener).share();
            }
        }
    }
    @SuppressLint("NewApi")
	public void setShareSina(final String imgUrl, String title, String content, String targetUrl, String media) {
        // Same as setShareQQ except that the target is SHARE_MEDIA.SINA.
        MobclickAgent.onEvent(this,"share");
        if (media != null)
        {
            UMusic music = getuUMMusic(imgUrl, title, content, targetUrl, media);
            new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withMedia(music).withText(content).setCallback(shareListener).share();
        }else {
            if (TextUtils.isEmpty(targetUrl)) {
                UMImage image = new UMImage(activity, imgUrl);
                image.setThumb(image);
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withText(content).withMedia(image).setCallback(shareListener).share();
            } else {
                UMWeb web = new UMWeb(targetUrl);
                web.setTitle(title);//标题
                web.setThumb(new UMImage(this, imgUrl));  //缩略图
                web.setDescription(content);//描述
                new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withText(content).withMedia(web).setCallback(shareListener).share();
            }
        }
    }

    /**
     * A single listener serves every share call, so the dialog and toasts behave the same for
     * every platform and every entry point.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Opened here and closed in each of the three ending callbacks below, so the dialog
            // goes away whether the share succeeds, fails or is cancelled.
            SocializeUtils.safeShowDialog(dialog);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(activity,"分享成功~",Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            // String concatenation turns a missing message into the text "null" after the comma.
            Toast.makeText(activity,"分享失败, "+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /** * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(activity,"取消分享",Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Assigned in initShareView during onCreate; it is declared after shareListener, which is fine
     * because the listener reads this field only when a callback fires.
     */
    private ProgressDialog dialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to UMShareAPI after the base handling; without this the SDK does not
        // receive results from the share screens it starts, and shareListener may never be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void finishShare(){

    }


    /**
     * 按 id 与类型获取分享内容，弹出分享面板
     */
    public void share(String id, String type) {
        // _c and _a select the server's share/shareDesc action, and id and type select the item
        // whose share text is fetched.
        HashMap<String,String> mShareHashMap = new HashMap<>();
        mShareHashMap.put("_c", "share");
        mShareHashMap.put("_a", "shareDesc");
        mShareHashMap.put("id", id);
        mShareHashMap.put("type", type);

        // A Retrofit instance is obtained on each call; enqueue runs the request in the
        // background, and Retrofit on Android delivers the callbacks on the main thread, where the
        // share panel can be opened.
        Retrofit retrofit = Retrofithttp.getRetrofit(this);
        ResponseService retrofitService = retrofit.create(ResponseService.class);
        retrofitService.publicPostCall(mShareHashMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The reply is parsed twice: the Gson JsonObject is turned back into a string and
                // read by fastjson into MyHttpInfo, whose data is itself a JSON string that is
                // parsed again into ShareInfo. A null body, a false status or empty data all end
                // here with nothing shown.
                if(null!=response.body()&&!TextUtils.isEmpty(response.body().toString())) {
                    MyHttpInfo respInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                    if(respInfo.getStatus()&&!TextUtils.isEmpty(respInfo.getData()))
                    {
                        ShareInfo shareInfo = JSON.parseObject(respInfo.getData(),ShareInfo.class);
                        try {
                            // share_type "1" shares without music. Any other value, null included,
                            // passes the media URL from the storyInfo field when storyInfo is set.
                            // For example, type "2" with storyInfo null gives media null and so
                            // the same result as type "1".
                            if("1".equals(shareInfo.getShare_type()))
                            {
                                setShareContent(shareInfo.getImg(),shareInfo.getTitle(),shareInfo.getDesc(),shareInfo.getUrl(),null);
                            }else {
                                String media = null;
                                if(storyInfo!=null)
                                    media = storyInfo.getMedia();
                                setShareContent(shareInfo.getImg(),shareInfo.getTitle(),shareInfo.getDesc(),shareInfo.getUrl(),media);
                            }
                        } catch (Exception e) {
                        }
                    }

                }
            }
            // On a network failure nothing is shown: no toast, no dialog and no panel.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
            }
        });
    }

    /**
     * 按 source 选择平台分享：1 微信，2 朋友圈，4 QQ，5 新浪，其他弹出分享面板
     */
    @SuppressLint("NewApi")
	public void customShara(HashMap<String,String> mShareHashMap, final int source) {
        // The caller's map is changed in place: _c and _a are added to the id and type the caller
        // put in. customSharaType, for example, passes id=gid and type="600".
        mShareHashMap.put("_c", "share");
        mShareHashMap.put("_a", "shareDesc");

        Retrofit retrofit = Retrofithttp.getRetrofit(this);
        ResponseService retrofitService = retrofit.create(ResponseService.class);
        retrofitService.publicPostCall(mShareHashMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(null!=response.body()&&!TextUtils.isEmpty(response.body().toString())) {
                    MyHttpInfo respInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
                    // A false status shows the server's msg as a toast; a true status with empty
                    // data does nothing.
                    if(respInfo.getStatus())
                    {
                        if(!TextUtils.isEmpty(respInfo.getData()))
                        {
                            ShareInfo shareInfo = JSON.parseObject(respInfo.getData(),ShareInfo.class);
                            // share_type "1" sends a link or an image without music. "3" sends
                            // only the image, with "" for title, description and link, so each
                            // setShare* method takes its empty-targetUrl image branch. Any other
                            // type adds music from storyInfo. A source of 3 has no case of its own
                            // and opens the panel. For example, type "3" with source 2 calls
                            // setShareWXCircle(img, "", "", "", null), which shares the image with
                            // empty text.
                            if("1".equals(shareInfo.getShare_type())) {
                                if (source == 1) {
                                    setShareWX(shareInfo.getImg(),shareInfo.getTitle(),shareInfo.getDesc(),shareInfo.getUrl(),null);
                                } else if (source == 2) {
                                    setShareWXCircle(shareInfo.getImg(), shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl(), null);
                                } else if (source == 4) {
                                    setShareQQ(shareInfo.getImg(), shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl(), null);
                                }else if (source == 5) {
                                    setShareSina(shareInfo.getImg(), shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl(), null);
                                } else {
                                    setShareContent(shareInfo.getImg(),shareInfo.getTitle(),shareInfo.getDesc(),shareInfo.getUrl(),null);
                                }
                            }else if("3".equals(shareInfo.getShare_type())){
                                if (source == 1) {
                                    setShareWX(shareInfo.getImg(),"","","",null);
                                } else if (source == 2) {
                                    setShareWXCircle(shareInfo.getImg(), "", "", "", null);
                                } else if (source == 4) {
                                    setShareQQ(shareInfo.getImg(), "", "", "", null);
                                }else if (source == 5) {
                                    setShareSina(shareInfo.getImg(), "", "", "", null);
                                } else {
                                    setShareContent(shareInfo.getImg(),"","","",null);
                                }
                            }else {
                                if (source == 1) {
                                    // The media URL comes from storyInfo; if it is null, each
                                    // method falls back to its web or image choice based on the
                                    // link.
                                    setShareWX(shareInfo.getImg(),shareInfo.getTitle(),shareInfo.getDesc(),shareInfo.getUrl(),storyInfo.getMedia());
                                } else if (source == 2) {
                                    setShareWXCircle(shareInfo.getImg(), shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl(), storyInfo.getMedia());
                                } else if (source == 4) {
                                    setShareQQ(shareInfo.getImg(), shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl(), storyInfo.getMedia());
                                }else if (source == 5) {
                                    setShareSina(shareInfo.getImg(), shareInfo.getTitle(), shareInfo.getDesc(), shareInfo.getUrl(), storyInfo.getMedia());
                                } else {
                                    setShareContent(shareInfo.getImg(),shareInfo.getTitle(),shareInfo.getDesc(),shareInfo.getUrl(),storyInfo.getMedia());
                                }
                            }
                        }

                    }else {
                        // Shows the server's message only when status is false; other dead ends in
                        // this callback stay silent.
                        ToastUtils.show(BaseShareActivity.this,respInfo.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
            }
        });
    }

    @SuppressLint("NewApi")
	public void customSharaType(final Context context,final String gid,final SpecialBean.CashInfoBean item){
        LayoutInflater corner = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout is inflated again on every call. The window is created once at full size and
        // later only receives the new view, so the listeners bound below always act on the current
        // content.
        final View popCorner = LayoutInflater.from(BaseShareActivity.this).inflate(R.layout.pop_share_red, null, false);
        if(popupWindow==null)
            popupWindow = new PopupWindow(popCorner, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        else
            popupWindow.setContentView(popCorner);
        TextView introTv = (TextView) popCorner.findViewById(R.id.intro);
        TextView closeTv = (TextView) popCorner.findViewById(R.id.close);
        RecyclerView rcRed = (RecyclerView) popCorner.findViewById(R.id.rc_red);
        LinearLayout ll_close = (LinearLayout) popCorner.findViewById(R.id.ll_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // share_desc carries the literal marker "money" where the amount goes, and only the first
        // two pieces are used. For example, "Get money now" with money "5" becomes "Get 5 now".
        // Trailing empty strings are kept, so the marker may end the text; with no marker the
        // amount is appended. Any text after a second marker is dropped.
        String[] strings = item.getShare_desc().split("money", -1);
        String intro = strings[0] +item.getMoney()+(strings.length>1?strings[1]:"");
        SpannableStringBuilder style = new SpannableStringBuilder(intro);
        // The colour span runs from the first place where the amount appears in intro to the end
        // of that amount. For "Get 5 now", indexOf("5") is 4, so characters 4 to 5 are coloured.
        // EXCLUSIVE_INCLUSIVE means any text later inserted right after the amount would take the
        // colour too.
        ForegroundColorSpan colorSpan_title1 = new ForegroundColorSpan(Color.parseColor("#FD6460"));
        //设置金额文字的颜色
        style.setSpan(colorSpan_title1, intro.indexOf(item.getMoney()), intro.indexOf(item.getMoney()) + item.getMoney().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        introTv.setText(style);

        // The order of this list fixes the click positions handled below, and GridLayoutManager
        // with 4 columns lays the four buttons out in one row.
        final ArrayList<SharaIconBean> sharaTypeList = new ArrayList<>();
        sharaTypeList.add(new SharaIconBean("微信", R.drawable.icon_red_wx));
        sharaTypeList.add(new SharaIconBean("朋友圈", R.drawable.icon_red_friendcir));
        sharaTypeList.add(new SharaIconBean("生成海报", R.drawable.icon_createposter));
        sharaTypeList.add(new SharaIconBean("复制链接", R.drawable.icon_copytext));
        rcRed.setLayoutManager(new GridLayoutManager(this, 4));
        SharemButtonAdapter sharemButtonAdapter= new SharemButtonAdapter(BaseShareActivity.this, sharaTypeList);
        rcRed.setAdapter(sharemButtonAdapter);
        sharemButtonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions 0 and 1 both request share type "600" for gid and differ only in the
                // source code (1 or 2) they give customShara; position 2 opens the poster sheet
                // and position 3 copies the item's link.
                if(position==0){
                    HashMap<String, String> mShareHashMap = new HashMap<>();
                    mShareHashMap.put("id", gid);
                    mShareHashMap.put("type", "600");
                    customShara(mShareHashMap,1);//微信
                }else if(position==1){
                    HashMap<String, String> mShareHashMap = new HashMap<>();
                    mShareHashMap.put("id", gid);
                    mShareHashMap.put("type", "600");
                    customShara(mShareHashMap,2);//朋友圈
                }else if(position==2) {
                    playbillShara(gid,item);//生成海报
                }else if(position==3){
                    ClipboardManager cm = (ClipboardManager) BaseShareActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(item.getLink());
                    ToastUtils.show(context,"已复制");
                }
                // Every click closes this sheet after its action, so choosing the poster leaves
                // only the poster sheet on screen.
                popupWindow.dismiss();
            }
        });
        // Closing by the text button and by the ll_close area both just dismiss the sheet, without
        // starting any share.
        closeTv.setOnClickListener(new View.OnClickListener() {// 取消选择
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shown last, once the intro text, grid and every listener are in place.
        popupWindow.showAtLocation(popCorner, Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }
    /**
     * 生成分享海报
     */
    @SuppressLint("NewApi")
	public void playbillShara(final String gid,final SpecialBean.CashInfoBean item){
        // The loading indicator is shown before the request and closed again in both onSuccess and
        // onFailure.
        showLoading();
        LayoutInflater corner = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popPlayBillView = LayoutInflater.from(BaseShareActivity.this).inflate(R.layout.pop_shara_programme, null, false);
        // Same reuse pattern as popupWindow: one window, with new content on each call.
        if(popupWindow1==null)
            popupWindow1 = new PopupWindow(popPlayBillView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        else
            popupWindow1.setContentView(popPlayBillView);
        TextView introTv = (TextView) popPlayBillView.findViewById(R.id.intro);
        ImageView ivClose = (ImageView) popPlayBillView.findViewById(R.id.close);
        final LinearLayout ll_share = (LinearLayout) popPlayBillView.findViewById(R.id.ll_share);
        // The share row stays hidden until a poster URL arrives, so its buttons cannot be used
        // before the list they read exists.
        ll_share.setVisibility(View.GONE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });

        // Same placeholder rule as in customSharaType: only the first two pieces around the
        // marker "money" are kept.
        String[] strings = item.getShare_desc().split("money", -1);
        String intro = strings[0] +item.getMoney()+(strings.length>1?strings[1]:"");
        SpannableStringBuilder style = new SpannableStringBuilder(intro);
        // Colours the amount with the same first-occurrence span rule used in customSharaType.
        ForegroundColorSpan colorSpan_title1 = new ForegroundColorSpan(Color.parseColor("#FD6460"));
        //设置金额文字的颜色
        style.setSpan(colorSpan_title1, intro.indexOf(item.getMoney()), intro.indexOf(item.getMoney()) + item.getMoney().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        introTv.setText(style);

        final ImageView iv_playbill = (ImageView) popPlayBillView.findViewById(R.id.iv_playbill);
        final RecyclerView rcRed = (RecyclerView) popPlayBillView.findViewById(R.id.rc_red);
        // Asks the albumlesson/cashCreateSharePoster action to build a poster for gid.
        HashMap<String, String> mParamsMap = new HashMap<>();
        mParamsMap.put("_a", "cashCreateSharePoster");
        mParamsMap.put("_c", "albumlesson");
        mParamsMap.put("gid", gid);
        sendRetrofitPost(mParamsMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @SuppressLint("NewApi")
			@Override
            public void onSuccess(MyHttpInfo info) {
                dismissLoading();
                if(info.getStatus()){
                    // The data field is a JSON array of URL strings; only the first entry is used,
                    // both for display and for saving.
                    final List<String> list = JSON.parseArray(info.getData(),String.class);
                    if(list.size()>0){
                        Glide.with(BaseShareActivity.this).load(list.get(0)).into(iv_playbill);
                    }
                    // Shows the share row only when at least one poster URL came back.
                    ll_share.setVisibility(list.size()>0?View.VISIBLE:View.GONE);
                    // Three buttons in three columns; their order fixes the positions handled in
                    // onItemClick below.
                    final ArrayList<SharaIconBean> sharaTypeList = new ArrayList<>();
                    sharaTypeList.add(new SharaIconBean("微信", R.drawable.icon_red_wx));
                    sharaTypeList.add(new SharaIconBean("朋友圈", R.drawable.icon_red_friendcir));
                    sharaTypeList.add(new SharaIconBean("保存本地", R.drawable.icon_savelocal));
                    rcRed.setLayoutManager(new GridLayoutManager(BaseShareActivity.this, 3));
                    SharemButtonAdapter sharemButtonAdapter= new SharemButtonAdapter(BaseShareActivity.this, sharaTypeList);
                    rcRed.setAdapter(sharemButtonAdapter);
                    sharemButtonAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // These requests use share type "601" rather than "600", and unlike
                            // customSharaType they leave the poster sheet open after starting the
                            // share.
                            if(position==0){
                                HashMap<String, String> mShareHashMap = new HashMap<>();
                                mShareHashMap.put("id", gid);
                                mShareHashMap.put("type", "601");
                                customShara(mShareHashMap,1);//微信
                            }else if(position==1){
                                HashMap<String, String> mShareHashMap = new HashMap<>();
                                mShareHashMap.put("id", gid);
                                mShareHashMap.put("type", "601");
                                customShara(mShareHashMap,2);//朋友圈
                            }else if(position==2){
                                // Reloads the first poster as a Bitmap and saves it under a name
                                // made of the current time in milliseconds plus ".jpg". A
                                // successful save closes the sheet and a failed one shows a toast;
                                // a null bitmap does neither.
                                Glide.with(BaseShareActivity.this).asBitmap().load(list.get(0)).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                        if(resource!= null ) {
                                            if (Util.saveImage2(resource, System.currentTimeMillis() + ".jpg", "", BaseShareActivity.this)) {
                                                popupWindow1.dismiss();
                                            } else {
                                                ToastUtils.show(BaseShareActivity.this,"保存失败");
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                }else{
                    // A false status shows the server's msg; the sheet stays open with its share
                    // row hidden.
                    ToastUtils.show(BaseShareActivity.this,info.getMsg());
                }
            }
            @Override
            public void onFailure(Exception ex, String cause) {
                // On failure only the loading indicator is closed; the sheet stays open with no
                // poster and no share row.
                dismissLoading();
            }
        });


        // The sheet is shown as soon as sendRetrofitPost returns; onSuccess fills the poster and
        // the buttons into these same views whenever it runs.
        popupWindow1.showAtLocation(popPlayBillView, Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back checks the share sheet first and then the poster sheet, and consumes the key after
        // closing one of them, so a single press closes at most one sheet; when neither sheet is
        // showing, the base class handles the key.
        if (popupWindow!=null&&popupWindow.isShowing() && keyCode == KeyEvent.KEYCODE_BACK) {
            //根据业务需求变更响应事件
            popupWindow.dismiss();
            return true;
        }
        if (popupWindow1!=null&&popupWindow1.isShowing() && keyCode == KeyEvent.KEYCODE_BACK) {
            //根据业务需求变更响应事件
            popupWindow1.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
