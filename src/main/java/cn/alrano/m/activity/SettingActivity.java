/*
 * Runs a settings screen. On creation it binds the views, shows the cache size, shows or hides a
 * test view by an application flag and labels the update row with the installed version. Every tap
 * on the registered views goes through one onClick switch keyed by view id. That switch toggles
 * the mobile-network download preference, clears cached data, opens the about screen or an app
 * market, logs out, or compares remotely stored version data with the installed version and offers
 * a download dialog. A separate listener on the admin frame counts quick double taps and, after
 * ten of them, sets the application-wide admin flag.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.ArrayUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.DataCleanManager;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.lidroid.xutils.util.LogUtils;

@Deprecated
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows the stored mobile-network download preference through its background drawable, which
     * is kept in step with that value on start and on every toggle.
     */
    private ImageView iv_download_switch;
    private LinearLayout ll_cache_clear,llayout_bind_phone;
    private TextView tv_cache_size, tv_grade, tv_change_psw, tv_about_boya, tv_logout, ceshi, tv_update;
    private FrameLayout admin;
    /**
     * Time of the first tap of an open pair, or 0 when no pair is open; it returns to 0 as soon as
     * a pair completes.
     */
    private long firstClickTime = 0;
    /**
     * Number of completed quick pairs; only a slow second tap resets it.
     */
    private int clickNum = 0;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_setting);
        // Must run before the lines below, which write to views that initView looks up.
        initView();
        setTitle("设置");
        initGoBack(getResources().getString(R.string.app_name), null);
        // If the size cannot be read, the exception is printed and the label keeps its layout
        // text.
        try {
            tv_cache_size.setText("当前大小：" + DataCleanManager.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (MyApplication.DEVELOPER_TEST_URL) {
            ceshi.setVisibility(View.VISIBLE);
        } else {
            ceshi.setVisibility(View.GONE);
        }
        tv_update.setText("版本更新" + "   V" + AppUtils.getVersionName(activity));
    }

    private void initView() {
        iv_download_switch = (ImageView) getView(R.id.iv_download_switch);
        ll_cache_clear = (LinearLayout) getView(R.id.ll_cache_clear);
        tv_cache_size = (TextView) getView(R.id.tv_cache_size);
        tv_grade = (TextView) getView(R.id.tv_grade);
        String mobile = (String) SpUtils.get(activity, "mobile", "", "user");
        tv_change_psw = (TextView) getView(R.id.tv_change_psw);
        ceshi = (TextView) getView(R.id.ceshi);
        admin = (FrameLayout) findViewById(R.id.admin);
        tv_about_boya = (TextView) getView(R.id.tv_about_boya);
        tv_logout = (TextView) getView(R.id.tv_logout);
        tv_update = (TextView) getView(R.id.tv_update);
        //统一设置点击监听
        iv_download_switch.setOnClickListener(this);
        ll_cache_clear.setOnClickListener(this);
        tv_grade.setOnClickListener(this);
        tv_about_boya.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        //初始化页面UI
        if (UserUtil.getAllowGprsDownload(this)) {//读取移动网络下载配置
            iv_download_switch.setBackgroundResource(R.drawable.setting_open);
        } else {
            iv_download_switch.setBackgroundResource(R.drawable.setting_close);
        }
        // Taps count in pairs: a tap with no open pair records its time, and a second tap within
        // 500 ms closes the pair and adds one to clickNum. Pairs may be any time apart, because a
        // closed pair leaves firstClickTime at 0. Ten quick pairs (twenty taps) therefore set the
        // admin flag, and every later quick pair sets it again and shows the toast again.
        admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstClickTime > 0) {
                    // uptimeMillis is monotonic, so wall-clock changes cannot stretch or shrink
                    // the 500 ms window. A slower second tap zeroes the count and counts as
                    // the first tap of a new pair.
                    if (SystemClock.uptimeMillis() - firstClickTime > 500) {
                        clickNum = 0;
                        firstClickTime = SystemClock.uptimeMillis();
                    } else {
                        firstClickTime = 0;
                        clickNum++;
                        if (clickNum >= 10) {
                            MyApplication.isAdmin = true;
                            ToastUtils.show(SettingActivity.this, "ok");
                        }
                    }
                } else {
                    firstClickTime = SystemClock.uptimeMillis();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // All listeners registered with this in initView arrive here and are told apart by view
        // id; a view with no matching case does nothing.
        switch (view.getId()) {
            case R.id.iv_download_switch://控制移动网络下载开关
                // Reads the stored value, writes its opposite and swaps the drawable to match, so
                // the switch always shows the state just saved.
                if (UserUtil.getAllowGprsDownload(this)) {
                    UserUtil.setAllowGprsDownload(this, false);
                    iv_download_switch.setBackgroundResource(R.drawable.setting_close);
                } else {
                    UserUtil.setAllowGprsDownload(this, true);
                    iv_download_switch.setBackgroundResource(R.drawable.setting_open);
                }
                break;
            case R.id.ll_cache_clear://清除缓存
                try {
                    DataCleanManager.cleanApplicationData(this);
                    // Reached only when cleaning returns normally; on an exception the label keeps
                    // the earlier size.
                    tv_cache_size.setText("当前大小：0kb");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_about_boya://关于页面
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_grade://给个好评
                try {
                    // Asks an installed app-market app to show this package; when none is
                    // installed, startActivity throws ActivityNotFoundException and the catch
                    // turns it into a toast.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "请下载应用市场!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_logout://退出登录
                UserUtil.clearLoginInfo(this);
                NetUtils.logout(activity);
                break;
            case R.id.tv_update:
                // Stays 0 unless all three remote update fields are non-empty, so missing update
                // data always ends in the up-to-date toast.
                int number = 0;
                if (!TextUtils.isEmpty(Constants.NEW_VERSION) &&
                        !TextUtils.isEmpty(Constants.NEW_CONTENT) &&
                        !TextUtils.isEmpty(Constants.NEW_URL)
                ) {
                    number = ArrayUtils.VersionComparison(Constants.NEW_VERSION, AppUtils.getVersionName(activity));
                }
                LogUtils.e("Constants.NEW_VERSION " + Constants.NEW_VERSION);
                LogUtils.e("Constants.NEW_CONTENT " + Constants.NEW_CONTENT);
                LogUtils.e("Constants.NEW_URL " + Constants.NEW_URL);
                LogUtils.e("local version " + AppUtils.getVersionName(activity));
                LogUtils.e("number" + number);
                // The dialog opens only for a comparison result of exactly 1; 0, a negative value
                // or any other value shows the toast.
                if (1 == number) {
                    MaterialDialogTwoBtns(Constants.NEW_CONTENT, Constants.NEW_URL, Constants.NEW_VERSION);
                } else {
                    Toast.makeText(this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /********
     *设置软件升级
     *content 升级日志
     *DownloadURL 升级链接
     * appVersion 版本号
     */

    private void MaterialDialogTwoBtns(String content, final String DownloadURL, String appVersion) {
        // Two-button update prompt: the first button only dismisses, and the second opens
        // DownloadURL with ACTION_VIEW in whatever app handles it, then dismisses. DownloadURL is
        // final so the anonymous listener can read it.
        final MaterialDialog dialog = new MaterialDialog(this);
        BounceTopEnter bas_in = new BounceTopEnter();
        ZoomOutExit bas_out = new ZoomOutExit();

        dialog.isTitleShow(true)//
                .btnNum(2)
                .title("最新版本 V" + appVersion)//
                .content(content)//
                .btnText("取消", "下载apk")//
                .showAnim(bas_in)//
                .dismissAnim(bas_out)//
                .show();
        // Listeners are attached after show(); both steps run on the main thread, so the listeners
        // are in place before any tap is dispatched.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(DownloadURL));
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Package-visible hook that defers to the base class's isLogin().
     */
    void logout() {
        isLogin();
    }
}
