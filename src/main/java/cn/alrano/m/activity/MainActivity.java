/*
 * Hosts the app's four bottom-tab pages in a non-swiping pager and starts the network jobs that
 * run at launch. onCreate injects views, wires the tab listeners in init, fills the fragment list
 * in initviewpager, then selects the starting tab through the same click path a user tap takes. It
 * also requests IM login data, the purchase badge flag, city data and the welcome form. Two
 * upgrade paths share the Constants.NEW_* fields: a response with a non-empty url goes to
 * handleVersionUpdate's permission, dialog, download and install chain, and any other response is
 * handled by update_type. A double back press within 1500 ms shuts the app down.
 */
package cn.alrano.m.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.fragment.main.MineFragment;
import cn.alrano.m.fragment.main.NewFindFragment;
import cn.alrano.m.fragment.main.NewsWebViewFragment;
import cn.alrano.m.fragment.main.StoreWebViewFragment;
import cn.alrano.m.greendao.gen.DownAlbumDateDao;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnDownloadFailListener;
import cn.alrano.m.interfaces.OnDownloadFinishListener;
import cn.alrano.m.interfaces.ShowAnim;
import cn.alrano.m.model.CityBean;
import cn.alrano.m.model.FormInfo;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.service.PlayerService2;
import cn.alrano.m.service.TimerService;
import cn.alrano.m.utils.AppUtils;
import cn.alrano.m.utils.ArrayUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.DownloadListManager;
import cn.alrano.m.utils.FileUtils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.utils.oldmusic.SongHistoryManager;
import cn.alrano.m.v50.AudioPlayControl;
import cn.alrano.m.view.NoPreloadViewPager;
import cn.alrano.m.view.NoScrollViewPager;
import cn.alrano.m.view.ShowFromPopupWindow;
import cn.alrano.m.viewhelper.PlayTabHelper;
import cn.alrano.m.viewutil.UpdateAppManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;
import com.google.gson.JsonObject;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the pager's page-change callbacks to refresh web pages as they are selected. Also
 * subscribes to EventBus tags so other screens can switch tabs or stop playback.
 */
public class MainActivity  extends BaseActivity implements NoPreloadViewPager.OnPageChangeListener,ShowAnim{
	private MyFrageStatePagerAdapter adapter;
	/**
	 * The last selected tab position, from 0 to 3, written by every TabOnClick branch. It is
	 * static, so initviewpager reads whatever value the previous instance left before onCreate
	 * reads the intent.
	 */
	public static int fragmentIndex ;
	private ViewPager2 viewPager ;
	@ViewInject(R.id.find_iv)
	ImageView findIv;
	@ViewInject(R.id.mine_iv)
	ImageView mineIv;
	@ViewInject(R.id.classify_iv)
	ImageView classifyIv;
	@ViewInject(R.id.tv_badge)
	TextView tv_badge;
	@ViewInject(R.id.tv_find)
	TextView tv_find;
	@ViewInject(R.id.tv_mine)
	TextView tv_mine;
	@ViewInject(R.id.tv_classify)
	TextView tv_classify;
	@ViewInject(R.id.main_tab_classify_tv)
	LinearLayout main_tab_classify_tv;
	@ViewInject(R.id.main_tab_find_tv)
	LinearLayout main_tab_find_tv;
	@ViewInject(R.id.main_tab_hot_tv)
	LinearLayout main_tab_hot_tv;
	@ViewInject(R.id.main_container_vp)
	NoScrollViewPager main_container_vp;
	@ViewInject(R.id.main_tab_mine_tv)
	LinearLayout main_tab_mine_img;
	@ViewInject(R.id.subscibe_iv)
	ImageView subscibeIv;
	@ViewInject(R.id.my_badge)
	ImageView my_badge;
	//imageview偏移量
	private int offset;
	public NewFindFragment findFragment;

	private MineFragment mineFragment;
	private StoreWebViewFragment storeWebViewFragment;
	private NewsWebViewFragment newClassifyFragment;

	private long startTime;
	int currIndex = 0;
	private List<BaseFragment> fragmentList;

	/**
	 * These values match the order in which initviewpager adds fragments: find, classify, store,
	 * mine. P_HOT therefore selects the store web page at position 2.
	 */
	public static final int  P_FIND = 0;
	public static final int P_CLASSIFY = 1;
	public static final int P_HOT = 2;
	public static final int P_MINE = 3;

	private TimerConnection timerConnection;
	private TimerService.BinderInterface binderInterface;
	/**
	 * Double-back-to-exit state used by onKeyDown. After the first press this flag never returns
	 * to true, so later presses are always timed against the previous press.
	 */
	boolean isFirstPressLogout = true;
	long firstPressTime ;
	long secondPressTime ;

	private RecyclerView menuView;
	/**
	 * Counts taps on the find tab so that two taps within 500 ms trigger a pull refresh on the
	 * find page.
	 */
	private int clickNum =0;
	/**
	 * The store tab click writes the first newNum entries of newSubs to MyDb. newNum is reset to 0
	 * in onCreate and must never exceed newSubs.size().
	 */
	ArrayList<SubscribInfo> newSubs;
	private int newNum;
	private DownAlbumDateDao downAlbumDateDao;
	private StoryInfo storyInfo;
	/**
	 * Stays null until handleVersionUpdate passes its 64-bit check. Any non-null value blocks
	 * further runs, so that flow runs at most once per activity instance.
	 */
	private Boolean hasHandledVersion;
	/**
	 * Shared by downloadNewApk, which writes the name before the download starts, and
	 * installNewApk, which reads the same name to find the file. Reassigning it in between would
	 * point the installer at a different file.
	 */
	private String apkFileName = "";

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.main_layout);
		// Publishes this instance globally. onDestroy clears the reference only if it still points
		// here.
		MyApplication.mainActivity = this;
		playTabHelper = new PlayTabHelper(this);
		ViewUtils.inject(this);
		// playTabHelper is created before view injection and handed to the audio control
		// singleton.
		AudioPlayControl.getControl().setPlayTabHelper(playTabHelper);
		newNum = 0;
		newSubs = new ArrayList<>();
		// These lines reset the GPRS download permission and three page-state preferences on every
		// launch.
		UserUtil.setAllowGprsDownload(this,true);
		SpUtils.put(this,"fenleiPage","");
		SpUtils.put(this,"VideoFragment","");
		SpUtils.put(this,"AudioFragment","");
		// Read before initviewpager runs, because initviewpager calls getLiveInfo only when this
		// value is non-empty. TextUtils.isEmpty also treats a missing extra (null) as empty.
		channel_id = getIntent().getStringExtra("channel_id");
		//im 登录
		getImLoginfo();
		// init must run before initviewpager, because init creates fragmentList and initviewpager
		// fills it.
		init();
		downAlbumDateDao = MyApplication.getDaoInstant().getDownAlbumDateDao();
		initviewpager();
		// A missing "index" extra, or any exception while reading it, falls back to the find tab
		// (0).
		try {
			if (getIntent().hasExtra("index"))
				fragmentIndex = getIntent().getIntExtra("index",0);
			else
				fragmentIndex = 0;
		}catch (Exception e){
			fragmentIndex = 0 ;
		}
		// Selects the page by performing a click on the matching tab, so visuals and fragmentIndex
		// are set exactly as for a user tap. For index 0 this counts as the first find-tab tap:
		// clickNum becomes 1 and startTime is recorded, so a user tap within 500 ms triggers a
		// refresh.
		onReceiveClickButton(fragmentIndex);

		// The toast appears only when a connection exists and it is not Wi-Fi.
		if (!NetUtils.isWifi(this) && NetUtils.isConnected(this))
				ToastUtils.show(this,"当前状态为移动网络,注意流量消耗");


		// Registration is what lets the @Subscriber methods in this class receive posts for
		// "shutdown", "click_main_button" and "noif".
		EventBus.getDefault().register(activity);
		try {
			// Loads the downloaded and downloading lists. Failures are only printed, so startup
			// continues without them.
			DownloadListManager.getInstance().getDownloadedList();
			DownloadListManager.getInstance().getDownloadingList();
		}catch (Exception e){
			e.printStackTrace();
		}
		//检测版本
		update();
		//红点接口
		getSubsData();
		//获取表单信息
		getWelcomInfo();
		Constants.DEVICEID = NetUtils.getDeviceId(activity);

		// 清理过期的播放历史
		new android.os.Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					SongHistoryManager songHistoryManager = SongHistoryManager.getImpl(MainActivity.this);
					songHistoryManager.performCleanupIfNeeded();
				} catch (Exception e) {
					XLog.e("MainActivity: 执行数据清理时出错: " + e.getMessage());
				}
			}
		}, 1000); // 延迟1秒执行
	}
	@Override
	protected void onDestroy() {
		// The identity check keeps a newer instance's global reference intact when an older
		// instance is destroyed after the newer one was created.
		super.onDestroy();
		if (MyApplication.mainActivity == this)
			MyApplication.mainActivity = null;
	}
	public void setCoverMargin(int marginTop){
		// Changes the top margin of the translucent cover layer by mutating its existing layout
		// params object in place.
		RelativeLayout blackTranslucenceCoverLayer= findViewById(R.id.blackTranslucenceCoverLayer);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) blackTranslucenceCoverLayer.getLayoutParams();
		lp.setMargins(0, marginTop, 0, 0);
	}

	private void getSubsData() {
		// Posts user/purchaseRed. fastjson's getBooleanValue yields false for a missing key, so
		// the badge appears only when "album" or "lesson" is explicitly true. Clicking the store
		// tab hides the badge again.
		HashMap<String,String> map = new HashMap<String, String>();
		map.put("_c","user");
		map.put("_a","purchaseRed");
		sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
			@Override
			public void onSuccess(MyHttpInfo arg0) {
				if (arg0.getStatus()) {
					if (!TextUtils.isEmpty(arg0.getData())) {
						JSONObject object = JSON.parseObject(arg0.getData());
						Boolean album = object.getBooleanValue("album");
						Boolean lesson = object.getBooleanValue("lesson");
						if (album || lesson){
							setNew();
						}
					}
				} else
					logger("arg0.result " + arg0.getMsg());
			}

			@Override
			public void onFailure(Exception error, String msg) {
				// On a failed request this only dismisses any loading indicator; the badge stays
				// in its current state.
				activity.dismissLoading();
			}
		});
	}

	private void setNew() {
		if (my_badge != null){
			my_badge.setVisibility(View.VISIBLE);
		}
	}

	private void handleVersionUpdate(JSONObject jsonObject) {
		String unrealVersion = "4.6";
		createApkFileNameWithSuccess(unrealVersion);
		// Runs only on 64-bit CPUs (see is64). Because the once-only flag is set after this check,
		// other devices never set it.
		if (!is64()) return;
		if (hasHandledVersion != null) return;
		hasHandledVersion = true;
		String url = jsonObject.getString("url");
		String version = jsonObject.getString("version");
		String content = jsonObject.getString("content");
		String isCompulsive = jsonObject.getString("is_compulsive");

		Boolean compulsive = false;
		// Only the exact string "1" makes the dialog compulsive; null or any other value leaves it
		// optional.
		if ("1".equals(isCompulsive))
			compulsive = true;
		// Stops unless the published version compares as newer (result 1) than the installed
		// version name. Only after this check are the new version, content and url stored in
		// Constants.
		if (!hasPublishedNewerApk(version)) return;

		Constants.NEW_VERSION = version;
		Constants.NEW_CONTENT = content;
		Constants.NEW_URL = url;

		Boolean finalC = compulsive;
		//延迟启动
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				beganDownloadNewApkProcess(url, finalC, version, content);
			}
		}, 3000);
		LogUtils.e("");
	}

	private void beganDownloadNewApkProcess(String url, Boolean compulsive, String version, String versionMessage) {
		// Only proceeds on Wi-Fi; on mobile data the flow ends silently.
		if (!NetUtils.isWifi(activity)) return;
		checkExternalStorageReadWritePermission(new PermissionResult() {
			@Override
			public void hasPermission(Boolean has) {
				// Permission denied clears apkFileName and shows the failure toast instead of the
				// upgrade dialog.
				if (has) {
					showDownloadNewApkWindow(url, compulsive, version, versionMessage);
				} else {
					apkFileName = "";
					handleApkDownloadFailed();
				}
			}
		});
	}

	private void showDownloadNewApkWindow(String url, Boolean compulsive, String version, String versionMessage) {
		// For a compulsive update the dialog cannot be cancelled and gets no "later" button, so
		// the upgrade button is the only way to close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("发现新版本");
		builder.setMessage(versionMessage);
		builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				downloadNewApk(url, version);
				dialog.dismiss();
			}
		});
		builder.setCancelable(!compulsive);
		if (!compulsive)
		builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	//4 提示安装新APK
	private void showInstallNewApkWindow() {
		// Shown from mOnDownloadFinishListener once DownloadTask reports completion. "Install
		// later" just closes the dialog and leaves the file on disk.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("下载成功啦！要现在安装吗？");
		builder.setPositiveButton("现在安装", new AlertDialog.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				installNewApk();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("以后安装", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * Listeners handed to DownloadTask: a finished download leads to the install prompt, and a
	 * failed one leads to the failure toast.
	 */
	private OnDownloadFinishListener mOnDownloadFinishListener = new OnDownloadFinishListener() {
		@Override
		public void onDownloadFinish() {
			showInstallNewApkWindow();
		}
	};
	private OnDownloadFailListener mOnDownloadFailListener = new OnDownloadFailListener() {
		@Override
		public void downloadFailed() {
			handleApkDownloadFailed();
		}
	};

	private void downloadNewApk(String url, String version) {
		// A fresh name is generated per download, so every attempt writes a new file. If the
		// version has no characters besides dots, no name can be formed and the failure toast is
		// shown.
		if (!createApkFileNameWithSuccess(version)) {
			apkFileName = "";
			handleApkDownloadFailed();
			return;
		}
		DownloadTask downloadTask = new DownloadTask(activity, true, mOnDownloadFinishListener, apkFileName);
		downloadTask.setOnDownloadFailListener(mOnDownloadFailListener);
		downloadTask.execute(url);
	}
	//5 产生文件名称
	private Boolean createApkFileNameWithSuccess(String version) {
		// Builds "boyaver" + version digits + "-" + current epoch millis + ".apk". For example,
		// "4.7.1" gives "boyaver471-<millis>.apk". An empty or all-dot version returns false and
		// leaves apkFileName unchanged.
		String fakeName = "";
		for (int i = 0; i < version.length(); ++i)
			if (version.charAt(i) != '.')
				fakeName = fakeName + version.charAt(i);
		if (fakeName.isEmpty()) return false;
		apkFileName = "";
		apkFileName = apkFileName + "boyaver";
		apkFileName = apkFileName + fakeName;
		apkFileName = apkFileName + "-";
		Date date = new Date();
		long time = date.getTime();
		apkFileName = apkFileName + String.valueOf(time);
		apkFileName = apkFileName + ".apk";
		return true;
	}
	//6 安装新APK
	private void installNewApk() {
		// Looks for the file under external storage /boya/downloadFile/ using the name recorded by
		// downloadNewApk.
		String path = Environment.getExternalStorageDirectory().getPath() +"/boya/downloadFile/";
		String filePath = path+apkFileName;
		Uri uri = FileProvider.getUriForFile(activity, "cn.alrano.m.fileprovider",new File(filePath));
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// From Android 7.0 the installer gets a FileProvider content URI with a read grant; older
		// versions get a plain file URI.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配android7.0
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
		}
	   startActivity(intent);
	}
	//3 下载新apk过程失败
	private void handleApkDownloadFailed() {
		// The shared failure path for denied permission, a bad file name and download errors.
		ToastUtils.show(activity,"下载失败了... 请从示例课堂官网（www.sample-school.example）或应用商店下载^_^");
	}
	/**
	 * Callback that lets the permission check report a result either immediately or after the user
	 * answers a request.
	 */
	private interface PermissionResult {
		void hasPermission(Boolean has);
	}
	//1 查询权限
	private void checkExternalStorageReadWritePermission(PermissionResult permissionResult) {
		// Below Android 11 the flow needs WRITE_EXTERNAL_STORAGE; from Android 11 it needs
		// MANAGE_EXTERNAL_STORAGE. An already granted permission calls back synchronously with
		// true; otherwise the result arrives through OnGrantResult.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			if (!XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
				PermissionUtil.requestStoragePermissionForApkDownload(activity, new OnGrantResult() {
					@Override
					public void onResult(boolean isGrant) {
						LogUtils.e("");
						permissionResult.hasPermission(isGrant);
					}
				});
			} else {permissionResult.hasPermission(true);}
		} else {
			if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
				PermissionUtil.requestStoragePermissionForApkDownload(this, new OnGrantResult() {
					@Override
					public void onResult(boolean isGrant) {
						LogUtils.e("");
						permissionResult.hasPermission(isGrant);
					}
				});
			} else {permissionResult.hasPermission(true);};
		}
	}
	//2 是否需要下载
	private Boolean hasPublishedNewerApk(String publishedApkVersion) {
		// Only a comparison result of 1 counts as newer; every other result means no download.
		int result =  ArrayUtils.VersionComparison(publishedApkVersion, AppUtils.getVersionName(activity));
		if (result == 1) return true;
		return false;
	}
	//是否为64位CPU
	private boolean is64() {
		// Checks the JVM "os.arch" property. Values such as "aarch64" or "x86_64" contain "64" and
		// return true, "armv7l" returns false, and a missing property returns false.
		String arch = System.getProperty("os.arch");
		return arch != null && arch.contains("64");
	}
	//检测版本更新
	private void update() {
		// Posts androidversion/version_update. A non-empty url hands the whole response to
		// handleVersionUpdate and skips everything below. Otherwise the update_type decides the
		// path: "3" shows the update dialog on every launch, while the other types act at most
		// once per day.
		HashMap map = new HashMap();
		map.put("_c","androidversion");
		map.put("_a","version_update");
		sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
			@Override
			public void onSuccess(MyHttpInfo arg0) {
				if (arg0.getStatus()) {
					if (!TextUtils.isEmpty(arg0.getData())) {

						JSONObject _obj = JSON.parseObject(arg0.getData());

						String content = _obj.getString("content");
						String url = _obj.getString("url");
						//如果api返回字段包含 url 阻止下面代码

						if (url.length() > 0) {
							handleVersionUpdate(_obj);//新版本
							return;
						}
						String update_type = _obj.getString("update_type");
						// Stored in a field because the silent-download callback below reads it
						// after this method returns.
						newVersion = _obj.getString("version");
						int number = ArrayUtils.VersionComparison(newVersion, AppUtils.getVersionName(activity));
						LogUtils.e("number" + number + "," + AppUtils.getVersionName(activity));
						if (1 == number) {
							Constants.NEW_VERSION = newVersion;
							Constants.NEW_CONTENT = content;
							Constants.NEW_URL = url;
							// 下载更新
							if ("3".equals(update_type)) {
								showUpdate(url, newVersion);
							} else {
								// The daily gate: the prompt runs only when today's date string
								// differs from the stored "updateHour". The new value is stored
								// before the prompt, so a dismissed prompt does not return until
								// the next day.
								String timeHour = TimeUtils.getStringDateShort();
								String updateHour = (String) SpUtils.get(activity, "updateHour", "");

								if (!updateHour.equals(timeHour)) {
									SpUtils.put(activity, "updateHour", timeHour);
									if ("2".equals(update_type)) {
										showNewVersion(newVersion, url, content);
									} else {
										// If this version's APK was already fully downloaded on an
										// earlier launch, the user is offered an install
										// immediately instead of another download.
										if (checkHasAPK(newVersion)) {
											showNewVersion2(newVersion, content);
										} else {
											if (NetUtils.isWifi(activity)) {
											 LogUtils.e("demodown: 下载");
												// Joins the version parts without dots, so "2.3.1"
												// becomes "boya231.apk". This is the same name that
												// checkHasAPK and showNewVersion2 look for.
												String newv = "";
												String[] split = newVersion.split("\\.");
												for (String s : split) {
													newv += s;
												}
												String finalNewv = newv;
												DownloadTask downloadTask = new DownloadTask(activity,false,new OnDownloadFinishListener() {
													@Override
													public void onDownloadFinish() {
														// Recording the downloaded version in "commonData"
														// lets checkHasAPK recognise the finished file on a
														// later launch.
														SpUtils.put(activity, "appVersion", newVersion,"commonData");
														LogUtils.e("demodown: 下载完");
														String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? android.os.Environment.getExternalStorageDirectory().getPath() + "/boya/downloadFile" : StorageUtils.getOwnCacheDirectory(activity, "boya/image/userSaveImage").getPath();
														String apkName = path +"/boya" + finalNewv + ".apk";
														Intent intent = new Intent();
														intent.setAction(Intent.ACTION_VIEW);
														intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
															Uri uri = FileProvider.getUriForFile(activity,"cn.alrano.m.fileprovider",new File(apkName));
															intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
															intent.setDataAndType(uri, "application/vnd.android.package-archive");
														} else {
															intent.setDataAndType(Uri.fromFile(new File(apkName)), "application/vnd.android.package-archive");
														}
														startActivity(intent);

													}
												},"boya"+newv+".apk");
												downloadTask.execute(url);
											}
										}
									}
								}
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Exception error, String msg) {
				// On request failure this dismisses any loading indicator and shows the server
				// message when there is one.
				activity.dismissLoading();
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.show(activity,msg);
				}
			}

		});
	}

	//手动更新,自动更新,弹出更新对话框
	private void showUpdate(String link2, String newVersion2) {
		// Derives "boya" + dot-free version + ".apk" and lets UpdateAppManager run its own
		// download dialog for that file.
		String newv ="";
		String[] split = newVersion2.split("\\.");
		for (String s : split) {
			newv += s;
		}
		String fileName = "boya"+newv+".apk";
		UpdateAppManager updateAppManager = new UpdateAppManager(MainActivity.this,fileName);
		updateAppManager.showDownloadDialog(link2);
	}
	private String newVersion;
	//弹出提示下载最新版本对话框
	private void showNewVersion(final String version, final String url, String message) {
		// The prompt used for update_type "2". It has only an upgrade button, which passes the url
		// and version to showUpdate.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("发现新版本");
		builder.setMessage(message);
		builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				showUpdate(url, version);
				dialog.dismiss();
			}
		});
		builder.show();
		LogUtils.e("demoUpdate:");
	}
	//弹出更新安装对话框
	private void showNewVersion2(String version, String message) {
		// Installs an APK downloaded earlier. replace(".", "") yields the same file name as the
		// split-and-join used when the file was saved.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("发现新版本");
		builder.setMessage(message);
		builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? android.os.Environment.getExternalStorageDirectory().getPath() + "/boya/downloadFile" : StorageUtils.getOwnCacheDirectory(activity, "boya/image/userSaveImage").getPath();
				String apkName = path + "/boya" + version.replace(".", "") + ".apk";
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) { //适配android7.0
					Uri uri = FileProvider.getUriForFile(activity, "cn.alrano.m.fileprovider", new File(apkName));
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					intent.setDataAndType(uri, "application/vnd.android.package-archive");
				} else
					intent.setDataAndType(Uri.fromFile(new File(apkName)), "application/vnd.android.package-archive");

				startActivity(intent);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
		LogUtils.e("demoUpdate:");
	}
	private boolean checkHasAPK(String newVersion) {
		String versionName = AppUtils.getVersionName(activity);
		// The stored "appVersion" defaults to the installed version name. Example: with 1.0
		// installed, 1.1 published and nothing stored, "1.0" does not equal "1.1", so the result
		// is false and a fresh download starts.
		String appVersion = (String) SpUtils.get(activity, "appVersion", versionName,"commonData");
		LogUtils.e("demodown:" + appVersion + "," + newVersion);
		String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? Environment.getExternalStorageDirectory().getPath() + "/boya/downloadFile" : StorageUtils.getOwnCacheDirectory(activity, "boya/image/userSaveImage").getPath();
		String newv = "";
		String[] split = newVersion.split("\\.");
		for (String s : split) {
			newv += s;
		}
		String apkName = path + "/boya" + newv + ".apk";
		LogUtils.e("demodown:" + appVersion + "," + newVersion + "," + newVersion.equals(appVersion) + "," + new File(apkName).exists());
		// True only when the recorded downloaded version equals the published one and the file
		// still exists on disk.
		return newVersion.equals(appVersion) && new File(apkName).exists();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	/*
	* 作用: Activity 已经存在时，onNewIntent(Intent intent)方法会被调用
	意味着Activity 再次被打开时，通过Intent传递数据
	* */
	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes later getIntent calls see this intent's extras. A "shutdown" extra stops
		// playback through doShutdown, but the activity itself stays open.
		super.onNewIntent(intent);
		logger("onNewIntent1");
		setIntent(intent);
		logger("onNewIntent2");
		boolean isAppShutdown = getIntent().hasExtra("shutdown");
		logger("onNewIntent3"+isAppShutdown );
		if(isAppShutdown){
			doShutdown("shutdown");
			logger("onNewIntent4");
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// When a media item is current, updatecri runs for it and isVis is cleared unless
		// StarrySky reports playing. With no media, isVis is always cleared.
		if(MyApplication.storyInfo.getMedia() != null){

			updatecri(MyApplication.storyInfo,false);
			if(!StarrySky.with().isPlaying()) isVis = false;
		}else{
			isVis = false;
		}
	}
	//初始化
	private void init() {
		// Each tab gets its own TabOnClick instance. All of them dispatch on the clicked view's
		// id.
		main_tab_mine_img.setOnClickListener(new TabOnClick());
		main_tab_find_tv.setOnClickListener(new TabOnClick());
		main_tab_classify_tv.setOnClickListener(new TabOnClick());
		main_tab_hot_tv.setOnClickListener(new TabOnClick());
		fragmentList = new ArrayList<>();
		initImageAnim();
		MyApplication.IsClose = false;

		// The city-relation request is started from a background thread with the stored
		// "adverdion" value as the version to compare.
		new Thread(new Runnable() {
			@Override
			public void run() {
				getAdress(SpUtils.get(activity,"adverdion","")+"");
			}
		}).start();

		addMyPlayerEventListener(new MyPlayerEventListener() {
			@Override
			public void onChange(PlaybackStage stage) {
				int playerState;
				// Maps StarrySky stage names to ints. Unknown names map to -1.
				switch (stage.getStage()){
					case "IDLE":
						playerState = 0;
						break;
					case "SWITCH":
						playerState = 2;
						break;
					case "PAUSE":
						playerState = 3;
						break;
					case "PLAYING":
						playerState = 1;
						break;
					case "BUFFERING":
						playerState = 4;
						break;
					case "ERROR":
						playerState = 5;
						break;
					default:playerState = -1;
				}

				// 切歌时刷新发现页
				if(playerState == 2){
					if(findFragment != null){
						findFragment.updateUI();
					}
				}
			}
		});
	}

	private void getAdress(String s) {
		// Sends the locally stored city data version. When the server's version differs, the raw
		// data is written to a file first, and the new version is stored only if that write
		// succeeds, so a failed write is retried on the next launch.
		HashMap map = new HashMap();
		map.put("_c","common");
		map.put("_a","getAllCityRelation");
		map.put("version",s);
		sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
			@Override
			public void onSuccess(MyHttpInfo arg0) {
				if (arg0.getStatus()) {
					CityBean cityBean = JSON.parseObject(arg0.getData(), CityBean.class);
					if (!((String) SpUtils.get(activity,"adverdion","")).equals(cityBean.getVersion())) {

						Log.e("adverdion", arg0.getData());
						try {
							FileUtils.saveData(activity,arg0.getData());
							SpUtils.put(activity,"adverdion",cityBean.getVersion());
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}
			}
			@Override
			public void onFailure(Exception error, String msg) {
				activity.dismissLoading();
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.show(activity,msg);
				}
			}
		});
	}
	@Override
	public void showOrGone(boolean isPlay, boolean isShow) {
		if(!MyApplication.IsClose){

		}
	}
	@Override
	public void onPlayerStart() {
		super.onPlayerStart();
		if(findFragment != null)
			findFragment.updateUI();
	}

	@Override
	public void onPlayCompletion(SongInfo songInfo) {

	}

	private String channel_id = "";
	/**
	 * 获取IM登录信息
	 */
	public void  getImLoginfo(){
		// Saves the IM account and signature to preferences and logs in to IM with them. A failed
		// request is ignored.
		HashMap map=new HashMap();
		map.put("_c", "user");
		map.put("_a", "getLoginNameOfIM");
		sendRetrofitPost(map,new MyHttpRequestCallBack<MyHttpInfo>() {
			@Override
			public void onSuccess(MyHttpInfo arg0) {
				if(arg0.getStatus()){
					JSONObject obj = JSON.parseObject(arg0.getData());
					String account = obj.getString("account");
					String account_sig = obj.getString("sig");
					SpUtils.put(activity,"account",account);
					SpUtils.put(activity,"account_sig",account_sig);
					InitSdkUtils.setImLogin(account,account_sig);

				}
			}
			@Override
			public void onFailure(Exception arg0, String arg1) {
			}
		});
	}
	public void initviewpager(){
		// The order of the adds below fixes each page's position and must stay in step with the
		// P_* constants and with the indices used in TabOnClick and getItem.
		mineFragment = new MineFragment();
		findFragment = new NewFindFragment();
		storeWebViewFragment = new StoreWebViewFragment();
		//新的分类
		newClassifyFragment = new NewsWebViewFragment();
		Bundle bundle = new Bundle();
		// Arguments for the classify web page: a filter string, the page title and a banner flag.
		bundle.putString("v3Type", "{filtrate: {cid_new: \"\",fixation: \"newest\",price: \"2\",type: \"\"}}");
		bundle.putString("title", "好课");
		bundle.putBoolean("isBanner",true);
		newClassifyFragment.setArguments(bundle);
		fragmentList.add(findFragment);
		fragmentList.add(newClassifyFragment);
		fragmentList.add(storeWebViewFragment);
		fragmentList.add(mineFragment);
		adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
		main_container_vp.setAdapter(adapter);
		main_container_vp.setOffscreenPageLimit(4);
		// These initial icons and colours mark the find tab as selected whatever fragmentIndex
		// holds. The onReceiveClickButton call in onCreate sets the final state.
		findIv.setImageDrawable(getResources().getDrawable(R.drawable.find_iv_press));
		mineIv.setImageDrawable(getResources().getDrawable(R.drawable.mine_iv_no));
		classifyIv.setImageDrawable(getResources().getDrawable(R.drawable.classify_iv_no));
		subscibeIv.setImageDrawable(getResources().getDrawable(R.drawable.subscibe_iv_no));
		//  tv_badge,tv_find, tv_mine, tv_classify 颜色
		tv_badge.setTextColor(getResources().getColor(R.color.actionsheet_gray));
		tv_classify.setTextColor(getResources().getColor(R.color.actionsheet_gray));
		tv_find.setTextColor(getResources().getColor(R.color.main_text_color));
		tv_mine.setTextColor(getResources().getColor(R.color.actionsheet_gray));
		// fragmentIndex still holds its static value from before onCreate reads the intent; the
		// later onReceiveClickButton call moves the page if needed.
		main_container_vp.setCurrentItem(fragmentIndex);
		main_container_vp.setOnPageChangeListener(this);
		adapter.notifyDataSetChanged();
		if(!TextUtils.isEmpty(channel_id)){
			//  频道不为空,获取直播信息
			getLiveInfo();
		}
	}

	/*
	获取直播课信息
	 */
	private void getLiveInfo() {
		// Looks up the live item for the launch channel. live_client_select "2" opens a web view.
		// An audio lesson with select "1" opens LiveActivity. Everything else opens VideoActivity2
		// with an isNEAudio flag saying whether the lesson is audio.
		HashMap map = new HashMap();
		map.put("_c","today");
		map.put("_a","liveItem");
		map.put("lesson_channel_id",channel_id);
		sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
			@Override
			public void onSuccess(MyHttpInfo arg0) {
				if(arg0.getStatus()){
					LiveItemInfo liveItemInfo = JSON.parseObject(arg0.getData(), LiveItemInfo.class);
					String live_client_select = liveItemInfo.getLive_client_select();
					if("2".equals(live_client_select)){ //直播类型  2 h5页面
						GoUtils.GotoOutWebview(activity,null,liveItemInfo);
					}else{
						Intent intent ;
						if((Constants.AUDIO_TYPE.equals(liveItemInfo.getLesson_type())&&"1".equals(liveItemInfo.getLive_client_select()))){//音频直播
							intent = new Intent(activity, LiveActivity.class);
						}else{
							intent = new Intent(activity, VideoActivity2.class);
							intent.putExtra("isNEAudio", Constants.AUDIO_TYPE.equals(liveItemInfo.getLesson_type()));
						}
						intent.putExtra("lessonid", liveItemInfo.getChannel_id());
						intent.putExtra("from", "recommentFragment_live");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						activity.startActivity(intent);
					}
				}
			}
			@Override
			public void onFailure(Exception arg0, String arg1) {

			}
		});
	}

	private void initImageAnim() {
		// Sets offset to one sixth of the screen width, for example 180 px on a 1080 px wide
		// display.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics );
		offset = displayMetrics.widthPixels  / 6 ;
		Matrix matrix = new Matrix();
		matrix.setRectToRect(new RectF(0, 0,offset, 5), new RectF(0,0, displayMetrics.widthPixels,displayMetrics.heightPixels), Matrix.ScaleToFit.CENTER);
		matrix.postTranslate(offset ,0);
		LogUtils.e("demoAnima:"+currIndex+",");
	}
	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}
	@Override
	public void onPageSelected(int i) {
		LogUtils.e("demoAnima:"+currIndex+","+i);
		// Tab clicks also reach this listener through setCurrentItem. Selecting classify (1) or
		// store (2) silently refreshes that web page's whitelist.
		if(i==1){
			if(newClassifyFragment != null)
				newClassifyFragment.refreshWhiteListSilently();
		}else if(i==2){
			if(storeWebViewFragment != null)
				storeWebViewFragment.refreshWhiteListSilently();
		}
	}
	@Override
	public void onPageScrollStateChanged(int i) {

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are forwarded, by request code range: 10000–19999 go to find,
		// 20000–39999 go to store, 50000–59999 go to classify, and 40000–49999 go nowhere.
		// Example: 25001 reaches the store page. The super call runs in every case.
		if (resultCode == RESULT_OK) {
			// 按请求码区间分发给对应的fragment
			if (requestCode >= 10000 && requestCode < 20000){
				findFragment.onActivityResult(requestCode, resultCode, data);
			}else if (requestCode >= 20000 && requestCode < 30000){
				storeWebViewFragment.onActivityResult(requestCode, resultCode, data);
			}else if (requestCode >= 30000 && requestCode < 40000){
				storeWebViewFragment.onActivityResult(requestCode, resultCode, data);
			}else if (requestCode >= 40000 && requestCode < 50000){
			}else if (requestCode >= 50000 && requestCode < 60000){
				newClassifyFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses at 0 ms and 1200 ms exit the app. Presses at 0 ms and 2000 ms show the
		// toast again and restart the 1500 ms window from 2000 ms. Every other key falls through
		// to the default handling.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (isFirstPressLogout == true) {
					ToastUtils.show(activity,"再按一次退出");
					firstPressTime = System.currentTimeMillis();
					isFirstPressLogout = false;
				}else {
					secondPressTime = System.currentTimeMillis();
					if (secondPressTime - firstPressTime < 1500) {
						doShutdown1("shutdown");

					}else {
						ToastUtils.show(activity,"再按一次退出");
						firstPressTime = secondPressTime;
						isFirstPressLogout = false;
					}
				}
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	@Subscriber(tag = "shutdown")
	public void doShutdown(String text){
		// A soft stop: it halts playback, clears the notification, resets the timer label and play
		// mode preferences, and replaces the current story, but keeps the activity and process
		// alive.
		StarrySky.with().stopMusic();
		//清空通知栏
		EventBus.getDefault().post("clearplaynotification", "clearplaynotification");
		SpUtils.put(activity,"timming","定时关闭");
		SpUtils.put(activity,"PlayerPlayMode","1","commonData");
		logger("Demoshutdown该结束了.走啦.");
		MyApplication.storyInfo = new StoryInfo();
		MyApplication.IsClose = false;
	}
	public void doShutdown1(String text) {
		// A full exit: IM logout, playback stop, then the player service is stopped before finish
		// and System.exit end the process.
		InitSdkUtils.setImLogout();
		// Posted before storyInfo is replaced below, so "savelisten" subscribers receive the last
		// listened item rather than an empty one.
		EventBus.getDefault().post(MyApplication.storyInfo,"savelisten");
		StarrySky.with().stopMusic();
		EventBus.getDefault().post("clearplaynotification", "clearplaynotification");
		stopService(new Intent(activity, PlayerService2.class));
		SpUtils.put(activity, "timming", "定时关闭");
		SpUtils.put(activity, "PlayerPlayMode", "1", "commonData");
		logger("Demoshutdown该结束了.走啦.");
		MyApplication.storyInfo = new StoryInfo();
		MyApplication.IsClose = false;
		finish();
		System.exit(0);
	}
	/**
	 * 服务连接
	 */
	private class TimerConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Keeps the timer service binder for later calls. Disconnection leaves the old
			// reference in place.
			binderInterface = ((TimerService.BinderInterface) service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	}

	@Subscriber(tag = "click_main_button")
	public void onReceiveClickButton(int index) {
		// Other screens post "click_main_button" with a P_* value to switch tabs through the
		// normal click path. An index outside 0–3 does nothing.
		XLog.d("收到消息 修改fragment index " +index);
		switch (index) {
			case P_FIND:
				main_tab_find_tv.performClick();
				break;
			case P_CLASSIFY:
				main_tab_classify_tv.performClick();
				break;
			case P_HOT:
				main_tab_hot_tv.performClick();
				break;
			case P_MINE:
				main_tab_mine_img.performClick();
				break;
		}
	}

	//延迟获取欢迎信息,需要时弹出用户表单
	public void getWelcomInfo() {
		// Runs 2000 ms after startup and includes the push device token when one is stored. A true
		// "user_form" flag fetches and shows the form; "member_success" is saved to preferences.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				HashMap<String,String> map = new HashMap<>();
				map.put("_c","index");
				map.put("_a","welcome");
				String deviceToken = (String) SpUtils.get(activity, Constants.DEVICE_TOKEN, "");
				if (!TextUtils.isEmpty(deviceToken))
					map.put("um_device_token", deviceToken);
				Retrofithttp.getRetrofit(activity).create(ResponseService.class).publicPostCall(map).enqueue(new Callback<JsonObject>() {
					@Override
					public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
						if (response.body() == null) return;
						// The response body is a Gson JsonObject, so it is turned to text and
						// reparsed with fastjson.
						JSONObject obj = JSON.parseObject(response.body().toString());
						if (obj.containsKey("status") && obj.getBooleanValue("status")) {
							JSONObject data = obj.getJSONObject("data");
							if (data.containsKey("user_form") && data.getBoolean("user_form"))
								getFormInfo();
							if (data.containsKey("member_success")) {
								String memberSuccess = data.getString("member_success");
								SpUtils.put(getApplicationContext(), "member_success", memberSuccess);
							}
						}
					}

					@Override
					public void onFailure(Call<JsonObject> call, Throwable throwable) {
					}
				});
			}
		}, 2000);
	}

	//获取用户表单并弹窗
	public void getFormInfo() {
		// Fetches the form definition and shows it as a popup anchored on the main root layout.
		// The answers the user submits are passed on to postFormInfo.
		HashMap<String,String> map = new HashMap<>();
		map.put("_c","index");
		map.put("_a","getUserForm");
		Retrofithttp.getRetrofit(this).create(ResponseService.class).publicPostCall(map).enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				if (response.body() == null) return;
				JSONObject obj = JSON.parseObject(response.body().toString());
				if (obj.containsKey("status") && obj.getBooleanValue("status")) {
					FormInfo formInfo = JSON.parseObject(obj.getString("data"), FormInfo.class);
					ShowFromPopupWindow.showMemberWindow(activity, findViewById(R.id.main_main_rl), formInfo, new ShowFromPopupWindow.OnFormPopClickListener() {
						@Override
						public void onClick(TreeMap<String, String> resultMap) {
							postFormInfo(resultMap);
						}
					});
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable throwable) {
			}
		});
	}

	//提交用户表单
	public void postFormInfo(TreeMap<String, String> resultMap) {
		// Sends the answers as a single "data" string built by getPostData and shows a toast when
		// the server reports success.
		HashMap<String,String> map = new HashMap<>();
		map.put("_c","index");
		map.put("_a","userFormSubmit");
		map.put("data", getPostData(resultMap));
		Retrofithttp.getRetrofit(this).create(ResponseService.class).publicPostCall(map).enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				JSONObject obj = JSON.parseObject(response.body().toString());
				if (obj.containsKey("status") && obj.getBooleanValue("status")) {
					ToastUtils.show(activity, "设置成功");
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable throwable) {
			}
		});
	}

	//拼成 [{"id":"..","option":".."},...] 格式
	public String getPostData(TreeMap<String, String> resultMap) {
		// A TreeMap iterates in ascending key order. For example, {"2":"b","1":"a"} becomes
		// [{"id":"1","option":"a"},{"id":"2","option":"b"}], and an empty map gives "[]".
		StringBuffer buffer = new StringBuffer("[");
		int i = 0;
		for (String key : resultMap.keySet()) {
			if (i != 0)
				buffer.append(",");
			buffer.append("{");
			buffer.append("\"id\":\"");
			buffer.append(key);
			buffer.append("\",");
			buffer.append("\"option\":\"");
			buffer.append(resultMap.get(key));
			buffer.append("\"}");
			i++;
		}
		return buffer.append("]").toString();
	}

	@Subscriber(mode = ThreadMode.MAIN, tag = "noif")
	private void noif(String s) {
	}

	class TabOnClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Each branch highlights its own tab's text and icon, greys the other tabs, jumps to
			// the page without a scroll animation, records fragmentIndex and plays the alpha
			// animation on its icon. Every branch except find resets clickNum.
			switch (v.getId()) {
				case R.id.main_tab_classify_tv:
					clickNum =0;
					activity.dismissLoading();
					tv_badge.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					tv_classify.setTextColor(getResources().getColor(R.color.main_text_color));
					tv_find.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					tv_mine.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					classifyIv.setImageDrawable(getResources().getDrawable(R.drawable.classify_iv_press));
					mineIv.setImageDrawable(getResources().getDrawable(R.drawable.mine_iv_no));
					findIv.setImageDrawable(getResources().getDrawable(R.drawable.find_iv_no));
					subscibeIv.setImageDrawable(getResources().getDrawable(R.drawable.subscibe_iv_no));
					main_container_vp.setCurrentItem(1,false);
					fragmentIndex = 1;
					// 加载动画
					Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_anim);
					classifyIv.startAnimation(animation);
					break;
				case R.id.main_tab_find_tv:
					activity.dismissLoading();
					// Taps at 0 ms and 300 ms trigger a pull refresh and reset the counter. Taps
					// at 0 ms and 800 ms make the second tap count as a new first tap with its own
					// 500 ms window.
					clickNum++;
					if(clickNum == 1)
						startTime = System.currentTimeMillis();
					else if(clickNum >= 2 && startTime+500 > System.currentTimeMillis()){
						clickNum =0;
						findFragment.setPullRefh();
						startTime = 0;
					}else if(clickNum == 2){
						clickNum =1;
						startTime = System.currentTimeMillis();
					}else{
						clickNum =0;
					}
					tv_badge.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					tv_classify.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					tv_find.setTextColor(getResources().getColor(R.color.main_text_color));
					tv_mine.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					findIv.setImageDrawable(getResources().getDrawable(R.drawable.find_iv_press));
					mineIv.setImageDrawable(getResources().getDrawable(R.drawable.mine_iv_no));
					classifyIv.setImageDrawable(getResources().getDrawable(R.drawable.classify_iv_no));
					subscibeIv.setImageDrawable(getResources().getDrawable(R.drawable.subscibe_iv_no));
					main_container_vp.setCurrentItem(0,false);
					fragmentIndex = 0;
					// 加载动画
					Animation animation2 = AnimationUtils.loadAnimation(activity, R.anim.alpha_anim);
					findIv.startAnimation(animation2);
					break;
				case R.id.main_tab_hot_tv:
					clickNum = 0;
					// Hides the purchase badge set by getSubsData and marks the first newNum
					// subscriptions as seen in MyDb.
					if(my_badge != null)
						my_badge.setVisibility(View.GONE);
					activity.dismissLoading();
					tv_badge.setTextColor(getResources().getColor(R.color.main_text_color));
					tv_classify.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					tv_find.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					tv_mine.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					subscibeIv.setImageDrawable(getResources().getDrawable(R.drawable.subscibe_iv_press));
					mineIv.setImageDrawable(getResources().getDrawable(R.drawable.mine_iv_no));
					classifyIv.setImageDrawable(getResources().getDrawable(R.drawable.classify_iv_no));
					findIv.setImageDrawable(getResources().getDrawable(R.drawable.find_iv_no));
					for (int i = 0 ;i < newNum ; i++){
						logger(newSubs.get(i).getId() + "："+ newSubs.get(i).getItem_last_update());
						MyDb.updateSubInfo(newSubs.get(i).getId(), newSubs.get(i).getItem_last_update());//修改更新状态
					}
					main_container_vp.setCurrentItem(2,false);
					fragmentIndex = 2;
					// 加载动画
					Animation animation3 = AnimationUtils.loadAnimation(activity, R.anim.alpha_anim);
					subscibeIv.startAnimation(animation3);
					break;
				case R.id.main_tab_mine_tv:
					clickNum =0 ;
					activity.dismissLoading();
					tv_badge.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					mineIv.setImageDrawable(getResources().getDrawable(R.drawable.mine_iv_press));
					classifyIv.setImageDrawable(getResources().getDrawable(R.drawable.classify_iv_no));
					findIv.setImageDrawable(getResources().getDrawable(R.drawable.find_iv_no));
					subscibeIv.setImageDrawable(getResources().getDrawable(R.drawable.subscibe_iv_no));
					tv_classify.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					tv_find.setTextColor(getResources().getColor(R.color.actionsheet_gray));
					tv_mine.setTextColor(getResources().getColor(R.color.main_text_color));
					main_container_vp.setCurrentItem(3,false);
					fragmentIndex = 3;
					// 加载动画
					Animation animation4 = AnimationUtils.loadAnimation(activity, R.anim.alpha_anim);
					mineIv.startAnimation(animation4);
					break;
			}
		}
	}
	//fragment容器 fragmentPagerAdapter，适合比较少的页面,fragment会保存在内存中
	//FragmentStatePagerAdapter 适合较多的页面
	class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * With this behaviour only the visible page's fragment reaches RESUMED; the other pages
		 * stop at STARTED.
		 */
		public MyFrageStatePagerAdapter(FragmentManager fm) {
			super(fm,androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}
		@Override
		public int getCount() {
			// Always matches fragmentList, which holds four pages after initviewpager.
			return fragmentList.size();
		}
		@Override
		public Parcelable saveState() {
			// Returning null means the adapter saves no page state for later restoration.
			return null;
		}

		@Override
		public Fragment getItem(int i) {
			// Returns the fragment instances built in initviewpager, creating one only if its
			// field is null. The default branch covers position 0 and any unexpected position,
			// returning the find page.
			Fragment fragment ;
			switch (i) {
				case 1:
					LogUtils.e("main");
					if(newClassifyFragment == null){
						//分类新
						newClassifyFragment = new NewsWebViewFragment();
						Bundle bundle = new Bundle();
						bundle.putString("v3Type", "{filtrate: {cid_new: \",fixation: \"newest\",price: \"2\",type: \"\"}}");
						bundle.putString("title", "好课");
						bundle.putBoolean("isBanner",true);

						newClassifyFragment.setArguments(bundle);
					}
					fragment = newClassifyFragment;
					break;
				case 2:
					if(storeWebViewFragment == null)
						storeWebViewFragment = new StoreWebViewFragment();
					fragment = storeWebViewFragment;
					break;
				case 3:
					if(mineFragment == null)
						mineFragment = new MineFragment();
					fragment = mineFragment;
					break;
				default:
					if(findFragment == null)
						findFragment = new NewFindFragment();
					fragment = findFragment;
					break;
			}
			return fragment;
		}
	}
}
