/*
 * Builds the UI configuration for the Shanyan one-tap phone login authorization page. getCJSConfig
 * loads the logo, button, checkbox and back drawables, and inflates a hidden loading overlay and a
 * custom view placed 325 dp from the top. It then feeds them through ShanYanUIConfig.Builder with
 * offsets and sizes for the nav bar, logo, number field, login button, slogan and the three
 * agreement links. Clicking the custom view opens the app's own login screen through GoUtils. Each
 * call inflates new views and returns a new configuration, so a configuration does not share its
 * views with one built by another call.
 */
package cn.alrano.m.shanyan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.alrano.m.R;
import cn.alrano.m.UrlConfig;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * 闪验配置类
 */

public class ShanyanConfigUtils implements UrlConfig {
    /**
     * 闪验授权页UI配置
     */
    public static ShanYanUIConfig getCJSConfig(final Context context) {
        Drawable Logodrawable = context.getResources().getDrawable(R.drawable.boyaicon);
        Drawable logoBackground = context.getResources().getDrawable(R.drawable.bg_solid_normal);
        Drawable uncheckedDrawable = context.getResources().getDrawable(R.drawable.check_no);
        Drawable checkedDrawable = context.getResources().getDrawable(R.drawable.check_press);
        Drawable bgDrawable = context.getResources().getDrawable(R.drawable.goback);

        // Inflating with a null parent drops the layout's root layout attributes, so full-size
        // LayoutParams are set on the next line.
        RelativeLayout mLoadingView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_dialog_layout, null);
        mLoadingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The loading overlay starts hidden.
        mLoadingView.setVisibility(View.GONE);

        RelativeLayout mWebViewLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_other_view, null);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin, converted from dp to pixels, sets where the custom view sits; changing
        // 325 moves it relative to the login button and agreement text.
        params3.setMargins(0, DensityUtil.dp2px(context, 325), 0, 0);
        mWebViewLayout.setLayoutParams(params3);
        // Vertical offsets below are measured from the nav bar's lower edge, except
        // setPrivacyOffsetBottomY, which is measured from the screen bottom. The agreement
        // checkbox starts unchecked, so "请查看并同意协议" is the prompt shown for it.
        return new ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff"))//导航栏颜色
                .setNavText("")//导航栏标题
                .setNavTextColor(0xff080808)//导航栏标题颜色
                .setNavReturnImgPath(bgDrawable)//导航栏返回按钮图标
                .setNavReturnBtnWidth(24)  //导航栏返回按钮宽度
                .setNavReturnBtnHeight(24) //导航栏返回按钮高度
                .setLogoImgPath(Logodrawable)//logo图片
                .setLogoWidth(70)//logo宽度
                .setLogoHeight(70)//logo高度
                .setLogoOffsetY(30)//logo相对于导航栏下边缘y偏移
                .setLogoHidden(false)//隐藏logo
                .setNumberColor(0xff222426)//号码栏字体颜色
                .setNumFieldOffsetY(150)//号码栏相对于导航栏下边缘y偏移
                .setNumberSize(20)//设置号码栏字体大小
                .setLogBtnText("本机号码一键登录")//登录按钮文案
                .setLogBtnTextColor(0xffffffff)//登录按钮文字颜色
                .setLogBtnImgPath(logoBackground)//登录按钮图片
                .setLogBtnOffsetY(232)//登录按钮相对于导航栏下边缘y偏移
                .setLogBtnTextSize(16)//登录按钮字体大小
                .setLogBtnHeight(40)
                .setLogBtnWidth(300)
                .setAppPrivacyOne("用户服务协议", "http://m.app.example/html/service.html")//协议一
                .setAppPrivacyTwo("隐私政策", "http://m.app.example/html/privacy.html")//协议二
                .setAppPrivacyThree("儿童隐私政策", "https://m.app.example/html/privacy_child.html")//协议三
                .setAppPrivacyColor(0xff6e6f70, 0xff19bda9)
                .setPrivacyOffsetBottomY(20)//协议文字相对于屏幕下边缘的y偏移
                .setUncheckedImgPath(uncheckedDrawable)//未选中图片
                .setCheckedImgPath(checkedDrawable)//选中图片
                .setPrivacyOffsetY(300)//协议文字y偏移
                .setCheckBoxWH(20, 20)//设置CheckBox宽高dp
                .setPrivacyState(false)//授权页协议栏复选框选中状态
                .setPrivacyOffsetX(24)//协议左右边缘偏移
                .setOperatorPrivacyAtLast(true)//协议位置
                .setPrivacyCustomToastText("请查看并同意协议")
                .setSloganTextColor(0xff999999)//slogan字体颜色
                .setSloganOffsetY(190)//slogan y偏移
                .setLoadingView(mLoadingView)//加载框
                //自定义view，点击跳转登录页
                .addCustomView(mWebViewLayout, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(final Context context, View view) {
                        // Uses the context passed to the click callback, which shadows the outer
                        // context parameter, to open the login activity with an empty string and
                        // true.
                        GoUtils.GoLoginActivity(context, "", true);
                    }
                })
                .build();
    }
}
