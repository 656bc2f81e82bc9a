/*
 * Supplies banner pages to a pager, either from a list of banner beans or, after setImgList is
 * called with true, from a plain list of image URLs. With looping on, getCount reports
 * Integer.MAX_VALUE and getPosition wraps each pager position by the stored size, so the pages
 * repeat endlessly; with looping off, the count is the list size. getView inflates or reuses the
 * page view, rounds its corners and loads the bitmap through Glide. Banner pages also get a shadow
 * and a click that goes to GoUtils.bannerRedirect. The class also holds a WeChat authorization
 * path through UMShareAPI whose callbacks collect the account ids and profile, and regist then
 * posts them through the activity, stores the returned user, broadcasts it and opens the
 * activeInfo web page.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.UrlConfig;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.ActiveInfo;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.BaseConfig;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;
import cn.alrano.m.view.shadow.RadiusView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class NewImagePagerAdapter extends RecyclingPagerAdapter implements BaseConfig, UrlConfig {
    private Context context;
    private List<FirstPagerModuleBean.Location1Bean> list;
    private List<String> imgList;

    private BaseActivity baseActivity;
    private boolean isInfiniteLoop;
    /**
     * Size of whichever list was set last; getPosition wraps positions by it, so it has to match
     * the list that getView reads.
     */
    private int size;
    private boolean isFind;
    public ActiveInfo activeInfo = null;
    private UMShareAPI mShareAPI = null;
    private String identifier;
    private String nick_name;
    private String head_image;
    private String wechat_openid;
    /**
     * This value is sent to the server, and the profile callback only continues to regist while it
     * is "1".
     */
    private String identity_type = "1";
    /**
     * When true, getCount and getView use imgList; otherwise they use the banner list.
     */
    private boolean onlyImg=false;

    private int screenWidth;

    /**
     * Turns looping on and keeps the activity, which regist later uses to send the request; isFind
     * lets getView reuse recycled page views.
     */
    public NewImagePagerAdapter(Context context, List<FirstPagerModuleBean.Location1Bean> list, BaseActivity baseActivity, boolean isFind) {
        this.context = context;
        this.list = list;
        this.size = ListUtils.getSize(list);
        isInfiniteLoop = true;
        this.isFind = isFind;
        this.baseActivity = baseActivity;
    }

    /**
     * Turns looping off. The fragment is not stored, baseActivity stays null and isFind stays
     * false, so every getView call inflates a new page.
     */
    public NewImagePagerAdapter(Context context, List<FirstPagerModuleBean.Location1Bean> list, BaseFragment fragment) {
        this.context = context;
        this.list = list;
        this.size = ListUtils.getSize(list);
        isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        int value;
        if (!onlyImg) {
            // An empty or null list gives 0 pages even when looping is on; otherwise looping
            // reports Integer.MAX_VALUE so the pager can keep scrolling.
            value = isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(list);
            return list != null && list.size() != 0 ? value : 0;

        } else {
            value = isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.getSize(imgList);
            return imgList != null && imgList.size() != 0 ? value : 0;

        }
    }

    /**
     * Maps an adapter position onto the underlying list.
     */
    private int getPosition(int position) {
        // This guard avoids a modulo by zero. For example, with 3 items and looping on, position 7
        // maps to 7 % 3 = 1.
        if (size == 0) {
            return 0;
        }
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup container) {
        FirstPagerModuleBean.Location1Bean info = null;
        String url = null;
        if (!onlyImg) {
            info = list.get(getPosition(position));
        } else {
            url = imgList.get(getPosition(position));
        }

        // When isFind is false, a new view is inflated on every call and the recycled view is not
        // used. When isFind is true, the passed view is reused if there is one.
        if(!isFind || view == null){
            view = LayoutInflater.from(context).inflate(R.layout.new_today_banner_item, container, false);

        }
        final RadiusView today_banner_iv = (RadiusView) CommonUtils.initHolder(R.id.today_banner_iv, view);
        today_banner_iv.setRadius(DensityUtil.dip2px(context,4),DensityUtil.dip2px(context,4),DensityUtil.dip2px(context,4),DensityUtil.dip2px(context,4));
        // info is assigned in a branch, so a final copy is needed for the anonymous click listener
        // to capture.
        final FirstPagerModuleBean.Location1Bean finalInfo = info;

        if(!onlyImg) {
            // Glide delivers the bitmap later into this target, which sets it on the captured view
            // and then adds a shadow in translucent black with 2dp and 4dp values.
            Glide.with(context).asBitmap().load(info.getImg()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null) {

                        today_banner_iv.setBitmap(resource);
                        today_banner_iv.setShadow(0, DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 4), Color.parseColor("#22000000"));
                    }
                }

            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context is cast to BaseActivity here, so this constructor path only works
                    // when the context passed in is one.
                    GoUtils.bannerRedirect((BaseActivity) context, finalInfo);
                }
            });
        }else{
            // URL-only pages get the bitmap without a shadow and set no click listener.
            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (resource != null) {

                        today_banner_iv.setBitmap(resource);
                    }
                }

            });

        }

        return view;
    }
    /**
     * Starts WeChat OAuth on the context, which must be an Activity; the result arrives in
     * umAuthListener.
     */
    private void wxLogin( FirstPagerModuleBean.Location1Bean info) {
        mShareAPI = UMShareAPI.get(context);
        mShareAPI.doOauthVerify((Activity) context, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The unionid becomes the identifier and the openid is kept separately; both are sent
            // later by regist.
            identifier = data.get("unionid");
            wechat_openid = data.get("openid");
            // A second request fetches the profile, whose nickname and avatar are needed before
            // registering.
            mShareAPI.getPlatformInfo((Activity) context, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    if ("1".equals(identity_type)) {
                        nick_name = data.get("screen_name");
                        head_image = data.get("profile_image_url");
                        regist();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    // Any failure or cancel on the profile step only dismisses the loading
                    // indicator and does not register.
                    Util.dismissLoading();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    Util.dismissLoading();
                }

                @Override
                public void onStart(SHARE_MEDIA platform) {
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Util.dismissLoading();
            Toast.makeText(context, "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Util.dismissLoading();
            Toast.makeText(context, "Authorize cancel", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
    };
    /**
     * Builds the register form from the values gathered by the OAuth callbacks, adds the stored
     * token only when it is non-empty, and posts it through baseActivity.
     */
    private void regist() {
        HttpUtils httpUtils = new HttpUtils(30000);
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "oauth");
        map.put("_a", "register_user_mobile");
        map.put("identity_type", identity_type);
        map.put("identifier", identifier);
        map.put("nick_name", nick_name);
        map.put("head_image", head_image);
        String token = (String) SpUtils.get(context, "token", "", "token");
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }

        map.put("wechat_openid", wechat_openid);
        baseActivity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo responseInfo) {
                Util.dismissLoading();
                // A successful status with a body is parsed as a User, whose token and profile
                // fields are then stored; a successful status with an empty body only shows the
                // server message, if there is one.
                if (responseInfo.getStatus()) {
                    if (!TextUtils.isEmpty(responseInfo.getData())) {
                        User user = JSON.parseObject(responseInfo.getData(), User.class);
                        LogUtils.e("Tester" + user.getUid());
                        SpUtils.put(context, "token", user.getToken(), "token");

                        // The register flag is "1" only when the mobile has more than one
                        // character, so a null, empty or one-character mobile stores "0".
                        if (user.getMobile() != null && user.getMobile().length() > 1) { //已注册
                            SpUtils.put(context, "register", "1", "user");
                        } else {
                            SpUtils.put(context, "register", "0", "user");
                        }
                        SpUtils.put(context, "uid", user.getUid(), "user");
                        SpUtils.put(context, "hx_id", user.getHx_id(), "user");
                        SpUtils.put(context, "hx_password", user.getHx_password(), "user");

                        SpUtils.put(context, "nickname", user.getNickname(), "user");
                        SpUtils.put(context, "mobile", user.getMobile(), "user");
                        SpUtils.put(context, "headimgurl", user.getHeadimgurl(), "user");
                        SpUtils.put(context, "regist_time", user.getRegist_time(), "user");
                        SpUtils.put(context, "baby_born", user.getBaby_born(), "user");

                        SpUtils.put(context, "baby_sex", user.getBaby_sex(), "user");

                        ToastUtils.show(context, "登录成功");
                        //发给我的页面
                        EventBus.getDefault().post(user, "user");
                        GoUtils.gotoPubWebviewActivity3(context,activeInfo.getUrl() + "&code=" + user.getToken(), activeInfo);
                    } else {
                        if (!TextUtils.isEmpty(responseInfo.getMsg())) {
                            ToastUtils.show(context, responseInfo.getMsg());
                        }
                    }
                } else {
                    // A failed status shows the server message, or the default failure text when
                    // the message is empty.
                    ToastUtils.show(context, TextUtils.isEmpty(responseInfo.getMsg()) ? "登录失败,请重试" : responseInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                Util.dismissLoading();
                LogUtils.e("msg " + msg);
                ToastUtils.show(context, TextUtils.isEmpty(msg) ? "登录失败,请重试" : msg);
            }
        });

    }
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }
    /**
     * Replaces the banner list and recomputes size so getPosition wraps over the new entries.
     */
    public void setList(List<FirstPagerModuleBean.Location1Bean> list) {
        this.list = list;
        this.size = ListUtils.getSize(list);
    }

    /**
     * Sets the URL list and the mode flag together and takes size from the URL list.
     */
    public void setImgList(List<String> list,boolean only) {
        this.imgList = list;
        onlyImg=only;
        this.size = ListUtils.getSize(list);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public NewImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
}
