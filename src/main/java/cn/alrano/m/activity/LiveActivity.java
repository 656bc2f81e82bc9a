/*
 * Plays a lesson's audio in two modes: a live stream through NELivePlayer, or a recorded file
 * through Android's MediaPlayer. A WebView above the audio shows the channel's page, and a tabbed
 * pager below holds the lesson fragment and, when the config supplies one, an IM fragment.
 * onCreate sizes the player area, asks for IM login data and calls initview, which reads the
 * lesson id and calls initDate; that fetches the live config, builds the tabs and calls setDate,
 * which picks the mode and starts playback through initMediaPlayer and playing. Shared flags such
 * as isLiveToday, isLiveHistory, isPlaying and isMPFullScreen decide which player is driven and
 * which controls show. handler runs a one-second ticker for the time label and seek bar, and
 * handler2 hides the controls five seconds after they appear. EventBus pushes tagged
 * "systemMessage" reload the page or show an error popup, and the popup's retry calls initDate
 * again.
 */
package cn.alrano.m.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.fragment.ImNewFragment;
import cn.alrano.m.fragment.LessonFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.LiveBean;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PopupInfo;
import cn.alrano.m.model.SystemMessage;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.InitSdkUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.MyWebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lidroid.xutils.util.LogUtils;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick serves play/pause, full screen, refresh and the control-bar taps; it tells them
 * apart by comparing the clicked view with the bound fields.
 */
public class LiveActivity extends BaseShareActivity implements OnClickListener {

	 /**
	  * Holds the promotional image. showPopup makes it visible and entering full screen hides it.
	  * Leaving full screen shows it again only if the user has not closed it and the popup data
	  * supplied an image.
	  */
	 @BindView(R.id.ll_live_ad)
	 LinearLayout ll_live_ad;
	 @BindView(R.id.img_live_ad)
	 ImageView img_live_ad;
	 @BindView(R.id.img_live_ad_close)
	 ImageView img_live_ad_close;
	 /**
	  * Web view that loads the channel page for the current channel. Its release-touch callback
	  * toggles the controls, and onDestroy destroys it and sets it to null.
	  */
	 @BindView(R.id.img_live_bg)
	 MyWebView img_live_bg;
	 @BindView(R.id.img_play)
	 ImageView img_play;
	 @BindView(R.id.seek_play)
	 SeekBar seek_play;
	 @BindView(R.id.txt_time_current)
	 TextView txt_time_current;
	 @BindView(R.id.txt_time_total)
	 TextView txt_time_total;
	 @BindView(R.id.img_full_screen)
	 ImageView img_full_screen;
	 @BindView(R.id.img_full_screen2)
	 ImageView img_full_screen2;
	 @BindView(R.id.img_full_screen3)
	 ImageView img_full_screen3;
	 @BindView(R.id.back)
	 ImageView back;

	 /**
	  * Player frame. It is 16:9 of the screen width in portrait and takes the swapped screen
	  * dimensions in full screen.
	  */
	 @BindView(R.id.llayout_live_bg)
	 FrameLayout llayout_live_bg;
	 @BindView(R.id.live_ll)
	 LinearLayout live_ll;
	 /**
	  * In live mode this text acts as a refresh button that reloads the page and fetches the
	  * stream address again.
	  */
	 @BindView(R.id.finsh)
	 TextView finsh;
	 @BindView(R.id.share)
	 TextView share;
	 /**
	  * Main control bar, toggled by hideMediaControl and showMediaControl.
	  */
	 @BindView(R.id.llayout_live_bar)
	 LinearLayout llayout_live_bar;
	 @BindView(R.id.llayout_live_bar2)
	 LinearLayout llayout_live_bar2;
	 /**
	  * Small bar shown in live mode while the main controls are hidden; tapping it brings them
	  * back.
	  */
	 @BindView(R.id.llayout_live_bar3)
	 LinearLayout llayout_live_bar3;
	 @BindView(R.id.rl_title)
	 RelativeLayout rl_title;
	 @BindView(R.id.top_zhe)
	 ImageView topZhe;

	 @BindView(R.id.tl_tab)
	 TabLayout tlTab;
	 @BindView(R.id.myvp)
	 ViewPager myvp;
	 @BindView(R.id.live_main_ll)
	 LinearLayout live_main_ll;

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {

		  super.onCreate(savedInstanceState);
		  // Keeps the display on for as long as this window is showing.
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		  setContentView(R.layout.live_layout);
		  // Views have to be bound before share is hidden below and before any listener refers to
		  // them. Registering with EventBus is what delivers pushes to systemMessage.
		  ButterKnife.bind(this);
		  //注册eventbus
		  EventBus.getDefault().register(this);
		  share.setVisibility(View.GONE);

		  WindowManager wm = (WindowManager) this
				  .getSystemService(LiveActivity.this.WINDOW_SERVICE);
		  // Read once, in the orientation at creation time; setFullScreenSize relies on these
		  // being the portrait values.
		  screenWidth = wm.getDefaultDisplay().getWidth();
		  screenHeight = wm.getDefaultDisplay().getHeight();

		  LayoutParams layout = llayout_live_bg.getLayoutParams();
		  layout.width = screenWidth;
		  // Integer 16:9 height; for example, a width of 1080 gives 1080*9/16 = 607. The same
		  // value is kept in height so the error popup can cover exactly the player area.
		  layout.height = screenWidth * 9 / 16;
		  height = screenWidth * 9 / 16;
		  llayout_live_bg.setLayoutParams(layout);

		  // The detector is fed from onTouchEvent. A confirmed single tap shows hidden controls
		  // and schedules a hide in 5 s, or hides visible controls and cancels any pending hide.
		  detector = new GestureDetector(this,
				  new GestureDetector.SimpleOnGestureListener() {
					  @Override
					  public boolean onSingleTapConfirmed(MotionEvent e) {
						  //当MediaControl隐藏时，点击屏幕时进行正常显示，并开启Handler开始计时发消息隐藏
						  if (isHideMediaControl) {
							  showMediaControl();
							  handler2.removeMessages(HIDE_MEDIACONTROL);
							  handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL,
									  5 * 1000);
							  //当MediaControl显示时，点击屏幕时进行MediaControl的隐藏，并且清空Handler正在执行的任务
						  } else {
							  hideMediaControl();
							  handler2.removeMessages(HIDE_MEDIACONTROL);
						  }
						  return super.onSingleTapConfirmed(e);
					  }
					  @Override
					  public boolean onDoubleTap(MotionEvent e) {
						  return super.onDoubleTap(e);
					  }

					  @Override
					  public void onLongPress(MotionEvent e) {
						  super.onLongPress(e);
					  }
				  });
		  // The IM login request runs independently of the config request that initview starts
		  // next.
		  getImLoginfo();
		  initview();

		  finsh.setOnClickListener(this);

		  // isPlaying is set before any player exists, so the MediaPlayer prepared listener starts
		  // audio as soon as it is ready. The play drawable marks the playing state and the pause
		  // drawable marks the paused state.
		  img_play.setImageResource(R.drawable.nemediacontroller_play);
		  isPlaying = true;

		  // Touches on the web view go to this callback instead of the activity's gesture
		  // detector. Releasing the screen therefore repeats the single-tap toggle and the
		  // 5-second hide timer.
		  img_live_bg.setOnTouchScreenListener(new MyWebView.OnTouchScreenListener() {
			  @Override
			  public void onTouchScreen() {
			  }

			  @Override
			  public void onReleaseScreen() {
				  if (isHideMediaControl) {
					  showMediaControl();
					  handler2.removeMessages(HIDE_MEDIACONTROL);
					  handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL, 5 * 1000);
				  } else {
					  hideMediaControl();
					  handler2.removeMessages(HIDE_MEDIACONTROL);
				  }
			  }

		  });
	 }

	 //	隐藏MediaControl
	 private void hideMediaControl() {
		  // Hides the bar, the refresh text and the top shade. In live mode (not a replay) it also
		  // shows bar3 as a tap target to restore them. The flag set last is what taps and
		  // onReleaseScreen test to choose show or hide.
		  llayout_live_bar.setVisibility(View.GONE);
		  finsh.setVisibility(View.GONE);
		  topZhe.setVisibility(View.GONE);
		  if (!isLiveHistory && isLiveToday) {
			  llayout_live_bar3.setVisibility(View.VISIBLE);
			  llayout_live_bar3.setOnClickListener(this);
		  }
		  isHideMediaControl = true;
	 }

	 //显示MediaControl
	 private void showMediaControl() {
		  // A replay hides img_full_screen2 and live mode hides bar3, so the restore target and
		  // the full controls are never visible together.
		  llayout_live_bar.setVisibility(View.VISIBLE);
		  finsh.setVisibility(View.VISIBLE);
		  topZhe.setVisibility(View.VISIBLE);
		  if (isLiveHistory) {
			  img_full_screen2.setVisibility(View.GONE);
		  } else if (isLiveToday) {
			  llayout_live_bar3.setVisibility(View.GONE);
		  }
		  isHideMediaControl = false;
	 }

	 @Override
	 public boolean onTouchEvent(MotionEvent event) {
		  // The detector sees every event first so taps are recognised. Pressing down cancels a
		  // pending hide so the controls stay while a finger is down, and lifting posts a new hide
		  // for 5 s later.
		  detector.onTouchEvent(event);
		  //触屏事件 按下和抬起时对Handler进行任务移除与开启
		  switch (event.getAction()) {
			  case MotionEvent.ACTION_DOWN:
				  handler2.removeMessages(HIDE_MEDIACONTROL);
				  break;
			  case MotionEvent.ACTION_UP:
				  handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL, 5 * 1000);
				  break;
			  case MotionEvent.ACTION_MOVE:
				  break;
		  }
		  return super.onTouchEvent(event);
	 }

	 private void initview() {

		  // In full screen, the back arrow runs the same portrait-restore steps as the full-screen
		  // button. Otherwise it finishes, releases both players and, when the launch code was
		  // 20300, opens the main activity.
		  back.setOnClickListener(new OnClickListener() {
			   @Override
			   public void onClick(View v) {
					if (isMPFullScreen) {
						 setDefaultSize(llayout_live_bg);
						 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							  tintManager.setStatusBarTintEnabled(true);
						 }
						 WindowManager.LayoutParams attr = getWindow().getAttributes();
						 // Clears only the fullscreen bit and leaves the other window flags
						 // unchanged.
						 attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);

						 getWindow().setAttributes(attr);
						 getWindow().clearFlags(
								 WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
						 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

						 // The ad returns only if the user has not closed it and getPopupData
						 // found an image (noAdver false).
						 if (!isCloseAd && !noAdver) {
							  ll_live_ad.setVisibility(View.VISIBLE);
						 }
						 img_full_screen
								 .setImageResource(R.drawable.nemediacontroller_scale01);
						 isMPFullScreen = false;

					} else {
						 activity.finish();
						 destroyMedia();
						 if (code == 20300) {
							  GoUtils.GoMainActivity(activity, 0);
						 }
					}
			   }
		  });
		  // The lesson id comes from the "lessonid" intent extra and is kept in a field so that
		  // retries and reload pushes can call initDate with it again.
		  LayoutParams layout = llayout_live_bg.getLayoutParams();
		  layout.width = screenWidth;
		  layout.height = screenWidth * 9 / 16;
		  llayout_live_bg.setLayoutParams(layout);
		  lessonid = getIntent().getStringExtra("lessonid");
		  initDate(lessonid);

	 }

	 //设置数据
	 private void setDate() {
		  // Reads the optional "from" and "code" extras, then sets up replay mode (isLive false)
		  // or live mode. Only lessons whose type equals Constants.AUDIO_TYPE get a URL and a
		  // player; for other types the player stays uncreated.
		  String from = getIntent().getStringExtra("from");
		  // code stays 0 unless the extra is present; only 20300 changes what happens on exit.
		  if (getIntent().hasExtra("code")) {
			  code = getIntent().getIntExtra("code", 0);
		  }
		  if (!isLive) {
			  isLiveHistory = true;
			  channel_id = audio.getChannel_id();
			  logger("chien", channel_id);
			  if (Constants.AUDIO_TYPE.equals(audio.getLesson_type())) {
				  // ppt_auto 1 sets autoPPT. initWebview then loads the review page, and the
				  // ticker pushes the elapsed seconds into it.
				  if (1 == audio.getPpt_auto()) {

					  autoPPT = true;
					  changeAutoPPT = true;

				  }
				  // Takes the first URL entry; initDate calls setDate only after checking that
				  // this entry is not empty.
				  url = audio.getUrl().get(0).getUrl();
				  initMediaPlayer();
			  }
		  } else if (isLive) {
			  // Live mode also records lesson_id from the config.
			  isLiveToday = true;
			  channel_id = audio.getChannel_id();
			  lesson_id = audio.getLesson_id();
			  if (Constants.AUDIO_TYPE.equals(audio.getLesson_type())) {
				  url = audio.getUrl().get(0).getUrl();
				  initMediaPlayer();
			  }
		  } else {
			  if ("purchase_info".equals(from)) {
				  isLiveHistory = true;
				  channel_id = audio.getChannel_id();
				  logger("chien", channel_id);
				  if (Constants.AUDIO_TYPE.equals(audio.getLesson_type())) {
					  if (1 == audio.getPpt_auto()) {

						  autoPPT = true;
						  changeAutoPPT = true;
					  }
					  url = audio.getUrl().get(0).getUrl();
					  initMediaPlayer();
				  }

			  } else {
				  isLiveToday = true;
				  channel_id = audio.getChannel_id();
				  lesson_id = audio.getLesson_id();
				  logger("chien", channel_id);
				  if (Constants.AUDIO_TYPE.equals(audio.getLesson_type())) {

					  url = audio.getUrl().get(0).getUrl();
					  initMediaPlayer();
				  }
			  }
		  }
		  // The refresh text is shown only in live mode.
		  if (isLiveToday) {
			  finsh.setVisibility(View.VISIBLE);
		  }

	 }
	 /**
	  * At most one error popup is referenced at a time. initErrorPop dismisses the previous one,
	  * and retries and pushes set this to null after dismissing it.
	  */
	 private PopupWindow popError;
	 private PopupWindow popupWindow2;
	 private PopupWindow popupWindow;
	 /*
	  * 各种状态的直播页显示
	  * status 直播还未开始  1
	  * 其它报错 2
	  * 直播结束  3
	  * 网络异常 4
	  * */
	 private void initErrorPop(int status, String res, String err) {
		  // Dismissing the old popup first keeps repeated errors from stacking windows.
		  if (popError != null) {
			  popError.dismiss();
		  }
		  LayoutInflater inflater = (LayoutInflater) this
				  .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		  // back, rl_title, share and finsh here are local views of the popup layout and hide the
		  // activity's bound fields of the same names inside this method.
		  View popLayout = inflater.inflate(R.layout.pop_error_live, null);
		  ImageView nostart = (ImageView) popLayout.findViewById(R.id.nostart);
		  ImageView iv_error = (ImageView) popLayout.findViewById(R.id.iv_error);
		  ImageView back = (ImageView) popLayout.findViewById(R.id.back);
		  RelativeLayout ll_bg = (RelativeLayout) popLayout.findViewById(R.id.ll_bg);
		  RelativeLayout rl_title = (RelativeLayout) popLayout.findViewById(R.id.rl_title);
		  RelativeLayout ll_icon = (RelativeLayout) popLayout.findViewById(R.id.ll_icon);
		  TextView tv_error = (TextView) popLayout.findViewById(R.id.tv_error);
		  TextView tv_over = (TextView) popLayout.findViewById(R.id.tv_over);
		  TextView share = (TextView) popLayout.findViewById(R.id.share);
		  TextView finsh = (TextView) popLayout.findViewById(R.id.finsh);

		  share.setOnClickListener(new OnClickListener() {
			   @Override
			   public void onClick(View v) {

			   }
		  });
		  // In full screen this restores portrait exactly like the main back arrow. Otherwise it
		  // only finishes, and the players are released later in onDestroy.
		  back.setOnClickListener(new OnClickListener() {
			   @Override
			   public void onClick(View v) {
					if (isMPFullScreen) {
						 setDefaultSize(llayout_live_bg);
						 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							  tintManager.setStatusBarTintEnabled(true);
						 }
						 WindowManager.LayoutParams attr = getWindow().getAttributes();
						 attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);

						 getWindow().setAttributes(attr);
						 getWindow().clearFlags(
								 WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
						 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

						 if (!isCloseAd && !noAdver) {
							  ll_live_ad.setVisibility(View.VISIBLE);
						 }
						 img_full_screen
								 .setImageResource(R.drawable.nemediacontroller_scale01);
						 isMPFullScreen = false;

					} else {
						 finish();
					}
			   }
		  });
		  // Retry: drops the popup and reloads the config for the same lesson id.
		  finsh.setOnClickListener(new OnClickListener() {
			   @Override
			   public void onClick(View v) {
					popError.dismiss();
					popError = null;
					initDate(lessonid);
			   }
		  });
		  // In full screen the popup fills the window; in portrait it is exactly as tall as the
		  // 16:9 player area.
		  if (isMPFullScreen) {
			  popError = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT,
					  ViewGroup.LayoutParams.MATCH_PARENT);
		  } else {
			  popError = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT,
					  height);
		  }

		  // The background loads asynchronously and is applied to ll_bg only once Glide delivers
		  // it. The placeholder and error drawables cover the time before that and any failed
		  // load.
		  RequestOptions options = new RequestOptions()
				  .placeholder(R.drawable.andm_moren)
				  .error(R.drawable.andm_moren);
		  RequestBuilder<Drawable> request = Glide.with(this).load(res);
		  request.apply(options);
		  request.into(new SimpleTarget<Drawable>() {
			   @Override
			   public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
					ll_bg.setBackground(resource);
			   }
		  });
		  // Status 1 (not started) shows the not-started icon and the message. Status 3 (ended)
		  // shows only the end text. Every other status shows the error icon, which acts as a
		  // retry, together with the message.
		  if (1==(status)) {
			  ll_icon.setVisibility(View.VISIBLE);
			  nostart.setVisibility(View.VISIBLE);
			  iv_error.setVisibility(View.GONE);
			  tv_error.setVisibility(View.VISIBLE);
			  tv_error.setText(err);
			  tv_over.setVisibility(View.GONE);
		  } else if (3==status) {

			  ll_icon.setVisibility(View.GONE);
			  tv_error.setVisibility(View.GONE);
			  tv_over.setVisibility(View.VISIBLE);
			  tv_over.setText(err);
		  } else {

			  ll_icon.setVisibility(View.VISIBLE);
			  nostart.setVisibility(View.GONE);
			  iv_error.setVisibility(View.VISIBLE);
			  tv_error.setVisibility(View.VISIBLE);
			  tv_error.setText(err);
			  tv_over.setVisibility(View.GONE);
		  }
		  // Not focusable and not closed by outside touches, so it stays until a retry, a push or
		  // a new error replaces it.
		  popError.setFocusable(false);
		  popError.setOutsideTouchable(false);
		  iv_error.setOnClickListener(new OnClickListener() {

			   @Override
			   public void onClick(View v) {
					popError.dismiss();
					popError = null;
					initDate(lessonid);

			   }
		  });
		  if (isMPFullScreen) {
			  // Full screen centres the popup; in portrait it is anchored at the top centre over
			  // the player area.
			  popError.showAtLocation(img_live_bg, Gravity.CENTER, -1, -1);
		  } else {
			  popError.showAtLocation(img_live_bg, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		  }
	 }

	 /**
	  * Resume button for portrait, placed 100 dp below the top. The PopupWindow is created on the
	  * first call and reused after that.
	  */
	 private void initPop2(final View v, final boolean isPlaying1) {
		  LayoutInflater inflater = (LayoutInflater) this
				  .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		  View popLayout = inflater.inflate(R.layout.pop_play, null);
		  ImageView video_start = (ImageView) popLayout
				  .findViewById(R.id.video_start);

		  if (popupWindow2 == null) {
			  popupWindow2 = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
					  ViewGroup.LayoutParams.WRAP_CONTENT);
		  }

		  popupWindow2.setFocusable(false);
		  popupWindow2.setOutsideTouchable(false);
		  video_start.setOnClickListener(new OnClickListener() {

			   @Override
			   public void onClick(View v) {
					// Both callers reach this only while paused, so isPlaying1 is false here and
					// the branch restarts the player that matches the mode.
					if (!isPlaying1) {
						 if (isLiveToday) {
							  // Live mode drives the NELivePlayer; replay drives the MediaPlayer.
							  mMediaPlayer.start();
						 } else {
							  mediaPlayer.start();
						 }

						 isPlaying = true;
						 img_play.setImageResource(R.drawable.nemediacontroller_play);
						 handler.removeCallbacks(runnable);
						 // Removing the ticker before posting it keeps a single chain running; two
						 // chains would advance time twice per second.
						 handler.postDelayed(runnable, 1000);
					}
					popupWindow2.dismiss();
			   }
		  });
		  popupWindow2.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(this, 100));
	 }

	 /**
	  * Full-screen version of the resume button, centred. It is kept in a separate field so that
	  * each size change can dismiss the other layout's button.
	  */
	 private void initPop(final View v, final boolean isPlaying1) {
		  LayoutInflater inflater = (LayoutInflater) this
				  .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		  View popLayout = inflater.inflate(R.layout.pop_play, null);
		  ImageView video_start = (ImageView) popLayout
				  .findViewById(R.id.video_start);

		  if (popupWindow == null) {
			  popupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
					  ViewGroup.LayoutParams.WRAP_CONTENT);
		  }

		  popupWindow.setFocusable(false);
		  popupWindow.setOutsideTouchable(false);
		  video_start.setOnClickListener(new OnClickListener() {

			   @Override
			   public void onClick(View v) {
					if (!isPlaying1) {
						 if (isLiveToday) {
							  mMediaPlayer.start();
						 } else {
							  mediaPlayer.start();
						 }

						 isPlaying = true;
						 img_play.setImageResource(R.drawable.nemediacontroller_play);
						 handler.removeCallbacks(runnable);
						 handler.postDelayed(runnable, 1000);
					}
					popupWindow.dismiss();
			   }
		  });
		  popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	 }

	 /**
	  * Asks the live/getPopup endpoint for this channel and parses data.popup into popupInfo. An
	  * empty style_content sets noAdver; otherwise the image and target are shown. A rejected
	  * response shows the server message, and a failure shows msg when there is one.
	  */
	 private void getPopupData() {
		  HashMap<String, String> map = new HashMap<String, String>();
		  map.put("_c", "live");
		  map.put("_a", "getPopup");
		  map.put("channel_id", channel_id);
		  sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {

			   @Override
			   public void onSuccess(MyHttpInfo respInfo) {
					if (respInfo.getStatus()) {
						 if (!TextUtils.isEmpty(respInfo.getData())) {
							  JSONObject jsonObject = JSON
									  .parseObject(respInfo.getData());
							  if (jsonObject != null) {
								   popupInfo = JSON.parseObject(
										   jsonObject.getString("popup"),
										   PopupInfo.class);
								   if (popupInfo != null) {

										LogUtils.e("chien:begin  " + "begin"
												+ popupInfo.getStart_time()
												+ ","
												+ TimeUtils.getCurrentTimeInLong()
												+ ","
												+ popupInfo.getEnd_time());

										if (TextUtils.isEmpty(popupInfo.getStyle_content())) {
											noAdver = true;
										} else {
											showPopup(popupInfo.getStyle_content(),
													popupInfo.getTarget_content());
										}

								   }
							  }

						 }

					} else {
						 ToastUtils.show(activity, respInfo.getMsg());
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

	 /*显示直播推广图*/
	 private void showPopup(final String url, final String target_url) {
		  // noAdver false lets the ad return after full screen. Closing or tapping it sets
		  // isCloseAd, which keeps it hidden for the rest of this activity. Concatenating with ""
		  // turns a null target into the text "null".
		  noAdver = false;
		  ll_live_ad.setVisibility(View.VISIBLE);
		  ImageLoader.getInstance().displayImage(url, img_live_ad,
				  MyApplication.todayItemOption);

		  img_live_ad_close.setOnClickListener(new OnClickListener() {
			   @Override
			   public void onClick(View v) {
					ll_live_ad.setVisibility(View.GONE);
					isCloseAd = true;
			   }

		  });

		  img_live_ad.setOnClickListener(new OnClickListener() {
			   @Override
			   public void onClick(View v) {
					ll_live_ad.setVisibility(View.GONE);
					isCloseAd = true;
					GoUtils.gotoPubWebviewActivity(activity, "" + target_url, null);

			   }

		  });
	 }

	 /**
	  * 初始化媒体源
	  */
	 private void initMediaPlayer() {

		  // Loads the channel page and binds the play and full-screen buttons. isVideo starts
		  // false and no code here changes it, so playing always runs.
		  initWebview(img_live_bg);

		  img_play.setOnClickListener(this);
		  img_full_screen.setOnClickListener(this);
		  if (!isVideo) {
			  playing();
		  }

	 }

	 /**
	  * 设置默认大小
	  */
	 private void setDefaultSize(View v) {
		  // Returns the frame to 16:9 portrait and shows the title bar. The full-screen resume
		  // button is dismissed and, while paused, the portrait one is shown.
		  LayoutParams layout = v.getLayoutParams();
		  layout.width = screenWidth;
		  layout.height = screenWidth * 9 / 16;
		  v.setLayoutParams(layout);
		  rl_title.setVisibility(View.VISIBLE);

		  if (popupWindow != null) {
			  popupWindow.dismiss();
		  }

		  if (!isPlaying) {
			  initPop2(v, isPlaying);

		  }
	 }

	 /**
	  * 设置充满屏幕
	  */
	 private void setFullScreenSize(View v) {
		  // Swaps the portrait dimensions for landscape; for example, 1080x1920 becomes a
		  // 1920-wide, 1080-high frame. The title bar is hidden, the portrait resume button
		  // dismissed and, while paused, the full-screen one shown.
		  LayoutParams layout = v.getLayoutParams();
		  layout.width = screenHeight;
		  layout.height = screenWidth;
		  LogUtils.e("chien" + screenHeight + "...." + screenWidth);
		  v.setLayoutParams(layout);
		  rl_title.setVisibility(View.GONE);

		  if (popupWindow2 != null) {
			  popupWindow2.dismiss();
		  }

		  if (!isPlaying) {
			  initPop(v, isPlaying);

		  }
	 }

	 /**
	  * Turns off caching so each load fetches the page again. Links containing "refresh" are
	  * intercepted, and in live mode they reload the page and fetch the stream address again; all
	  * other links load in the same view. Returning true stops WebView from handling the
	  * navigation itself.
	  */
	 public void initWebview(WebView webView) {
		  webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		  webView.setWebViewClient(new WebViewClient() {
			   @Override
			   public boolean shouldOverrideUrlLoading(WebView view, String url) {
					if (url.contains("refresh")) {
						 LogUtils.e("Chien+refresh");
						 if (isLiveToday) {
							  initWebview(img_live_bg);
							  refreshAudio();
						 }
					} else {

						 view.loadUrl(url);
					}
					return true;
			   }

		  });
		  webView.setWebChromeClient(new WebChromeClient() {
			   @Override
			   public void onProgressChanged(WebView view, int newProgress) {

			   }

			   @Override
			   public void onReceivedTitle(WebView view, String title) {
					super.onReceivedTitle(view, title);
					// Non-empty page titles become the activity title.
					if (title.length() != 0) {
						 setTitle(title);
					}
			   }

		  });
		  LogUtils.e("chien" + channel_id);
		  // Only the player web view gets a page. autoPPT selects the review page, which the
		  // ticker drives through get_timeline2; otherwise the head-image page loads. Both get the
		  // channel id and the device/token suffix.
		  if (webView.equals(img_live_bg)) {
			  if (autoPPT) {
				  webView.loadUrl("https://m.zhibo-lessons.example/?_c=zhibo&_a=review&is_app=1&channel_id="
						  + channel_id + connecting);
			  } else {
				  webView.loadUrl("https://m.zhibo-lessons.example/?_c=zhibo&_a=headImg&channel_id="
						  + channel_id + connecting);
			  }
		  }

		  // JavaScript has to be enabled for the ticker's javascript: calls into the review page.
		  webView.getSettings().setJavaScriptEnabled(true);
		  webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	 }

	 @Override
	 public void onBackPressed() {
		  // After the default back handling, stops the live player and opens the main activity
		  // when the launch code was 20300.
		  super.onBackPressed();
		  mMediaPlayer.pause();
		  mMediaPlayer.stop();
		  if (code == 20300) {
			  GoUtils.GoMainActivity(activity, 0);
		  }
	 }
	 @Override
	 public void onDestroy() {
		  // Players and the ticker are released before the web view is destroyed and set to null,
		  // and both happen before super.onDestroy.
		  destroyMedia();
		  if (img_live_bg != null) {
			  img_live_bg.destroy();
			  img_live_bg = null;
		  }
		  super.onDestroy();
	 }

	 final private String COMMENT_URL = "https://m.zhibo-lessons.example/?_c=zhibo&_a=userchat&channel_id=";
	 final private String imgUrl = "https://m.zhibo-lessons.example/?_c=zhibo&_a=headImg&channel_id=";
	 final private String autoImgUrl = "https://m.zhibo-lessons.example/?_c=zhibo&_a=review&is_app=1&channel_id=";

	 String deviceid = Constants.DEVICEID;
	 String token = Constants.TOKEN;
	 /**
	  * Built once when the activity is constructed, so later changes to Constants.DEVICEID or
	  * TOKEN do not reach this suffix.
	  */
	 String connecting = "&deviceid=" + deviceid + "&token=" + token;

	 String url = "";

	 /**
	  * Track length in milliseconds, read from MediaPlayer once it is prepared. It stays 0 until
	  * then, and the ticker and seek listener switch behaviour on 0.
	  */
	 private int duration;

	 /**
	  * Last computed seek-bar value on a 0-100 scale; pausing writes it back to the bar.
	  */
	 private int progress = 0;
	 private boolean isMPFullScreen = false;

	 private boolean isHideMediaControl;

	 /**
	  * isLiveHistory marks replay and isLiveToday marks live; setDate sets one of them, and
	  * refreshAudio clears isLiveToday for an mp3 address.
	  */
	 private boolean isLiveHistory = false;
	 private boolean isLiveToday = false;
	 /**
	  * Set by initDate from the channel type and read by setDate.
	  */
	 private boolean isLive;
	 private List<String> titles = new ArrayList<String>();
	 private List<Fragment> fragments = new ArrayList<Fragment>();

	 private PopupInfo popupInfo;
	 private int i = 0;
	 private MediaPlayer mediaPlayer;
	 private boolean isVideo = false;
	 /**
	  * Elapsed playback in milliseconds, derived from time.
	  */
	 private int nowTime = 0;

	 private boolean autoPPT = false;
	 private boolean changeAutoPPT = false;

	 private int code = 0;
	 private boolean isCloseAd = false;
	 /**
	  * Starts true so the ad is not restored after full screen until showPopup has actually
	  * displayed one.
	  */
	 private boolean noAdver = true;

	 /**
	  * Asks the user/live endpoint (type 2) for the list of streams and takes the last entry whose
	  * channel id matches, or index 0 if none does. For example, a match at index 1 of three gives
	  * k = 1. The first URL of that entry replaces url, and the live player is stopped. The
	  * counters are reset, playback restarts, the ticker stops and the controls are shown.
	  */
	 private void refreshAudio() {
		  HashMap<String, String> map = new HashMap<String, String>();
		  map.put("_c", "user");
		  map.put("_a", "live");
		  map.put("type", "2");
		  sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
			   @SuppressWarnings("unchecked")
			   @Override
			   public void onSuccess(MyHttpInfo respInfo) {
					if (respInfo.getStatus()) {
						 Log.e("Chien url:", respInfo.getData());
						 List<LiveInfo> videos = JSON.parseArray(
								 respInfo.getData(), LiveInfo.class);
						 int k = 0;
						 for (int i = 0; i < videos.size(); i++) {
							  if (channel_id.equals(videos.get(i).getChannel_id())) {
								   LogUtils.e("Chien" + i);
								   k = i;

							  }
						 }
						 url = videos.get(k).getUrl().get(0).getUrl();
						 LogUtils.e("Chien url:" + url);
						 img_play.setImageResource(R.drawable.nemediacontroller_play);
						 isPlaying = true;

						 mMediaPlayer.stop();
						 time = 0;
						 nowTime = time;
						 // An mp3 address leaves live mode, so playing takes the MediaPlayer path.
						 if (url.contains(".mp3")) {
							  isLiveToday = false;
						 }
						 playing();
						 txt_time_current.setText(CommonUtils.getTime(time));
						 seek_play.setProgress(time);
						 // On the MediaPlayer path, the ticker is started again by playAudio or by
						 // the prepared listener while isPlaying is true. The live prepared
						 // listener only starts the stream.
						 handler.removeCallbacks(runnable);
						 showMediaControl();
					} else {
						 Toast.makeText(activity,
								 activity.getResources().getString(R.string.request_failed),
								 Toast.LENGTH_SHORT).show();
					}
			   }

			   @Override
			   public void onFailure(Exception error, String msg) {
			   }
		  });
	 }

	 /**
	  * Live mode rebuilds the NELivePlayer on every call, so resuming reconnects to the stream
	  * rather than continuing it. Replay mode builds a MediaPlayer only until one has prepared and
	  * after that just resumes it.
	  */
	 private void playing() {
		  if (isLiveToday) {

			  try {
					if (mMediaPlayer != null) {
						 // The old instance is reset and released before it is replaced so its
						 // stream and decoder are freed.
						 mMediaPlayer.reset();
						 mMediaPlayer.release();
					}
					mMediaPlayer = NELivePlayer.create();
					mMediaPlayer.setBufferStrategy(0);

					mMediaPlayer.setHardwareDecoder(false); // 关闭硬件解码
					mMediaPlayer.setOnPreparedListener(mPreparedListener);

					// 设置completion事件监听
					mMediaPlayer.setOnCompletionListener(mCompletionListener);
					// 设置error事件监听
					mMediaPlayer.setOnErrorListener(new NELivePlayer.OnErrorListener() {
						 @Override
						 public boolean onError(NELivePlayer neLivePlayer, int i, int i1) {
							  // Any live playback error shows the network-error popup (status 4).
							  initErrorPop(4, "", "网络异常");
							  return false;
						 }
					});
					// A false return means the address was rejected; a blocking dialog is shown
					// and no preparation starts.
					if (!mMediaPlayer.setDataSource(url.toString())) {
						 new AlertDialog.Builder(this)
								 .setTitle("error")
								 .setMessage("地址非法，请输入网易视频云官方地址！")
								 .setPositiveButton("OK",
										 new DialogInterface.OnClickListener() {
											  @Override
											  public void onClick(DialogInterface dialog,
																  int whichButton) {
											  }
										 }).setCancelable(false).show();
						 return;
					}
					// 设置播放超时时间
					mMediaPlayer.setPlaybackTimeout(30 * 1000);
					// Preparation is asynchronous; mPreparedListener starts the stream when it
					// finishes.
					mMediaPlayer.prepareAsync();

			  } catch (IOException e) {
					return;
			  } catch (IllegalArgumentException e) {
					return;
			  }
		  } else {

			  // audioReady is set only by onPreparedListener and never cleared, so once a
			  // MediaPlayer has prepared, every later call goes to playAudio.
			  if (!audioReady) {// No preparation audio data is ready
					if (mediaPlayer != null) {
						 mediaPlayer.release();
					}
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					try {
						 mediaPlayer.setDataSource(url);
					} catch (IOException e) {
						 initErrorPop(4, "", "网络异常");
						 return;
					}
					mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						 @Override
						 public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
							  initErrorPop(4, "", "网络异常");

							  // Returning false from a MediaPlayer error makes Android also call
							  // onCompletionListener, which resets the counters and shows the
							  // paused state under the popup.
							  return false;
						 }
					});

					// Listeners are attached right after the asynchronous prepare. MediaPlayer
					// delivers its events through this thread's looper, so they cannot arrive
					// before this method returns.
					prepareAsync();

					mediaPlayer.setOnPreparedListener(onPreparedListener);
					mediaPlayer.setOnCompletionListener(onCompletionListener);
			  } else {
					playAudio();
			  }

		  }
	 }

	 /**
	  * Starts the asynchronous prepare and then calls the preparing hook, which has an empty body.
	  */
	 private void prepareAsync() {
		  mediaPlayer.prepareAsync();
		  sendCallbackAudioPreparing();
	 }

	 private boolean audioReady;

	 /**
	  * 音频加载完成,控制播放器播放
	  */
	 private void playAudio() {
		  // Starts the player that matches the mode, restarts the one-second ticker and schedules
		  // the controls to hide in 5 s.
		  if (isLiveToday) {
			  mMediaPlayer.start();
		  } else {
			  mediaPlayer.start();
		  }

		  handler.removeCallbacks(runnable);
		  handler.postDelayed(runnable, 1000);

		  handler2.removeMessages(HIDE_MEDIACONTROL);
		  handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL, 5 * 1000);

	 }

	 /**
	  * 暂停
	  */
	 private void pausing() {
		  // The ticker stops first so the displayed time freezes. Each player is paused only if it
		  // exists and is playing, and the bar is set back to the last computed progress.
		  handler.removeCallbacks(runnable);

		  if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			  mediaPlayer.pause();
		  }
		  if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			  mMediaPlayer.pause();

		  }
		  logger("Chien", "" + seek_play.getProgress());
		  seek_play.setProgress(progress);

	 }

	 /**
	  * 停止
	  */
	 public void destroyMedia() {
		  // Both player fields are set to null after release so that later null checks skip them.
		  handler.removeCallbacks(runnable);
		  if (mediaPlayer != null) {
			  mediaPlayer.release();
			  mediaPlayer = null;
		  }
		  if (mMediaPlayer != null) {
			  mMediaPlayer.reset();
			  mMediaPlayer.release();
			  mMediaPlayer = null;
		  }

	 }

	 /**
	  * Main-thread handler whose only job is hiding the controls when a HIDE_MEDIACONTROL message
	  * comes due.
	  */
	 private Handler handler2 = new Handler() {
		  @Override
		  public void handleMessage(Message msg) {
				super.handleMessage(msg);
				//隐藏MediaControl
				if (msg.what == HIDE_MEDIACONTROL) {
					 hideMediaControl();
				}
		  }
	 };

	 private NELivePlayer mMediaPlayer;
	 /**
	  * The live stream starts as soon as it is prepared, without checking isPlaying and without
	  * starting the ticker.
	  */
	 NELivePlayer.OnPreparedListener mPreparedListener = new NELivePlayer.OnPreparedListener() {
		  @Override
		  public void onPrepared(NELivePlayer mp) {
				mMediaPlayer.start();
		  }
	 };
	 /**
	  * When the live stream ends, the address is fetched again; an mp3 result switches the page to
	  * replay.
	  */
	 private NELivePlayer.OnCompletionListener mCompletionListener = new NELivePlayer.OnCompletionListener() {
		  @Override
		  public void onCompletion(NELivePlayer mp) {
				refreshAudio();
		  }
	 };

	 /**
	  * Elapsed seconds counted by the ticker, not read from either player.
	  */
	 int time = 0;

	 /*
	    * 半模拟计时器,用来实现当前进度条的加载,播放时线程运行,暂停时Handler清除
	    */

	 private Handler handler = new Handler();

	 /**
	  * Each tick adds one second, pushes the timeline into the review page when autoPPT is set,
	  * updates the label and reschedules itself. With a duration of 200000 ms, time 50 gives
	  * 50*1000*100/200000 = 25. Without a duration the bar fills over an hour: time 900 gives
	  * 900*100/3600 = 25.
	  */
	 Runnable runnable = new Runnable() {
		  @Override
		  public void run() {
				time++;
				nowTime = time * 1000;

				if (autoPPT) {

					 img_live_bg.loadUrl("javascript:get_timeline2('" + nowTime / 1000
							 + "')");

				}
				LogUtils.e("chien" + nowTime / 1000);
				logger("chienDution" + duration);

				txt_time_current.setText(CommonUtils.getTime(time * 1000));

				if (duration != 0) {
					 progress = time * 1000 * 100 / duration;
					 logger("ChienProgress" + progress);
					 // The seek listener is attached only once a duration is known, so dragging
					 // the bar before then has no effect.
					 seek_play.setOnSeekBarChangeListener(onSeekBarChangeListener);
				} else {
					 progress = time * 100 / 3600;
				}

				seek_play.setProgress(progress);
				handler.postDelayed(this, 1000);

		  }

	 };

	 /**
	  * A user drag turns the percentage back into seconds. For example, progress 25 with a
	  * duration of 200000 ms gives 25*200000/100000 = 50 s, and seekTo then receives 50000 ms.
	  * Only the MediaPlayer seeks; the live player branch does nothing.
	  */
	 private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		  @Override
		  public void onProgressChanged(SeekBar seekBar, final int progress,
										boolean fromUser) {
				if (fromUser) {

					 if (duration != 0) {

						  time = progress * duration / (1000 * 100);//需要seek的时间进度，s
						  nowTime = time * 1000;

						  txt_time_current.setText(CommonUtils.getTime(time * 1000));

						  if (mediaPlayer != null) {
							   mediaPlayer.seekTo(time * 1000);
						  }
						  if (mMediaPlayer != null) {

						  }

					 }
				}
		  }

		  @Override
		  public void onStartTrackingTouch(SeekBar seekBar) {
				// Start and stop of a drag only log; the seek happens in onProgressChanged.
				int nowProgress = seekBar.getProgress();
				logger("Chien seekstart" + nowProgress);

		  }

		  @Override
		  public void onStopTrackingTouch(SeekBar seekBar) {

				logger("ChienDuration" + duration);

				int nowProgress = seekBar.getProgress();

				logger("Chien seekstop" + nowProgress);

		  }
	 };

	 /**
	  * If the user still wants playback, audio starts, and the ticker is restarted with only one
	  * chain kept. audioReady is set, the track length fills the total label when non-zero, and
	  * the controls are scheduled to hide.
	  */
	 private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
		  @Override
		  public void onPrepared(MediaPlayer mediaPlayer) {
				if (isPlaying) {
					 playAudio();
					 handler.removeCallbacks(runnable);
					 handler.postDelayed(runnable, 1000);
				}
				audioReady = true;

				duration = mediaPlayer.getDuration();

				logger("ChienDuration" + duration);

				if (duration != 0) {
					 txt_time_total.setText(CommonUtils.getTime(duration));
				}

				handler2.removeMessages(HIDE_MEDIACONTROL);
				handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL, 5 * 1000);

		  }
	 };

	 /**
	  * Shows the paused icon, resets the counters and bar, stops the ticker and shows the
	  * controls. A later play goes through playAudio, and MediaPlayer.start() after completion
	  * plays from the beginning, matching the reset counter.
	  */
	 private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
		  @Override
		  public void onCompletion(MediaPlayer mediaPlayer) { // 播放完成(一次播放)
				img_play.setImageResource(R.drawable.nemediacontroller_pause);
				isPlaying = false;

				time = 0;
				nowTime = time;
				txt_time_current.setText(CommonUtils.getTime(time));
				seek_play.setProgress(time);
				handler.removeCallbacks(runnable);
				showMediaControl();
		  }
	 };
	 /**
	  * Screen size in the orientation at creation, used for every 16:9 and full-screen size
	  * calculation.
	  */
	 private int screenWidth;
	 private int screenHeight;
	 private int width;
	 /**
	  * Portrait height of the player area, used for the error popup in portrait.
	  */
	 private int height;

	 private String lessonid;
	 /**
	  * Channel id from the config; it keys the web page URLs, the popup request and refreshAudio's
	  * stream match.
	  */
	 private String channel_id;
	 private String lesson_id;

	 private GestureDetector detector;//手势检测器
	 private int time1;
	 private static final int TIMER = 1;

	 /**
	  * Message id handled by handler2; every show/hide path removes it before posting again so
	  * that only one hide is pending.
	  */
	 private static final int HIDE_MEDIACONTROL = 1;
	 private static final int HANDLER_BUFFER_START = 1;
	 private static final int HANDLER_BUFFER_END = 2;

	 @Override
	 public void onClick(View v) {
		  if (v == img_play) {

				// The icon and flag change before pausing so the resume button sees the paused
				// state. Resuming dismisses both resume buttons and calls playing, which
				// reconnects in live mode or resumes the prepared MediaPlayer.
				if (isPlaying) {
					 img_play.setImageResource(R.drawable.nemediacontroller_pause);

					 isPlaying = false;
					 pausing();

					 if (isMPFullScreen) {
						  initPop(v, isPlaying);
					 } else {
						  initPop2(v, isPlaying);
					 }
				} else {
					 img_play.setImageResource(R.drawable.nemediacontroller_play);
					 isPlaying = true;
					 if (popupWindow != null) {
						  popupWindow.dismiss();
					 }

					 if (popupWindow2 != null) {
						  popupWindow2.dismiss();
					 }

					 playing();

				}

		  } else if (v == img_full_screen) {
				// Entering full screen: the frame takes the swapped size, status bar tinting is
				// turned off, the window goes fullscreen and landscape, and the ad is hidden.
				if (!isMPFullScreen) {

					 img_full_screen
							 .setImageResource(R.drawable.nemediacontroller_scale02);
					 setFullScreenSize(llayout_live_bg);
					 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						  tintManager.setStatusBarTintEnabled(false);
					 }
					 getWindow().setFlags(
							 WindowManager.LayoutParams.FLAG_FULLSCREEN,
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);

					 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

					 ll_live_ad.setVisibility(View.GONE);
					 isMPFullScreen = true;

				} else {
					 // Leaving full screen runs the same restore steps as the back arrow and the
					 // back key.
					 setDefaultSize(llayout_live_bg);
					 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						  tintManager.setStatusBarTintEnabled(true);
					 }

					 WindowManager.LayoutParams attr = getWindow().getAttributes();
					 attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);

					 getWindow().setAttributes(attr);
					 getWindow().clearFlags(
							 WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
					 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

					 if (!isCloseAd && !noAdver) {
						  ll_live_ad.setVisibility(View.VISIBLE);
					 }
					 img_full_screen
							 .setImageResource(R.drawable.nemediacontroller_scale01);
					 isMPFullScreen = false;

				}
		  } else if (v == finsh) {

				// Refresh reloads the channel page and fetches the stream address again.
				initWebview(img_live_bg);
				refreshAudio();

		  } else if (v == img_full_screen2) {
				// Hides this button and shows the controls, then schedules them to hide in 5 s.
				img_full_screen2.setVisibility(View.GONE);
				showMediaControl();
				handler2.removeMessages(HIDE_MEDIACONTROL);
				handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL, 5 * 1000);
		  } else if (v == llayout_live_bar3) {
				showMediaControl();
				handler2.removeMessages(HIDE_MEDIACONTROL);
				handler2.sendEmptyMessageDelayed(HIDE_MEDIACONTROL, 5 * 1000);
		  }
	 }

	 /**
	  * The Audio section of the live config, set by initDate and read by setDate.
	  */
	 private LiveBean.AudioBean audio;

	 /**
	  * The adapter reads titles and fragments by reference and takes its count from titles, so
	  * initDate fills both lists before calling this. Each call installs a new adapter, and
	  * selecting a tab moves the pager to it.
	  */
	 private void initViewPager() {
		  myvp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			   @Override
			   public CharSequence getPageTitle(int position) {
					return titles.get(position);
			   }

			   @Override
			   public Fragment getItem(int position) {
					return fragments.get(position);
			   }

			   @Override
			   public int getCount() {
					return titles.size();
			   }
		  });
		  tlTab.setupWithViewPager(myvp);
		  tlTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			   @Override
			   public void onTabSelected(TabLayout.Tab tab) {
					myvp.setCurrentItem(tab.getPosition());
			   }

			   @Override
			   public void onTabUnselected(TabLayout.Tab tab) {
			   }

			   @Override
			   public void onTabReselected(TabLayout.Tab tab) {
			   }
		  });
	 }

	 private void initTabLayout() {
		  // Opens the first page.
		  myvp.setCurrentItem(0);
	 }

	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // The back key is always consumed here. In full screen it restores portrait; otherwise
		  // it finishes, and the players are released in onDestroy.
		  if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (isMPFullScreen) {
					 setDefaultSize(llayout_live_bg);
					 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						  tintManager.setStatusBarTintEnabled(true);
					 }
					 WindowManager.LayoutParams attr = getWindow().getAttributes();
					 attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);

					 getWindow().setAttributes(attr);
					 getWindow().clearFlags(
							 WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
					 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					 if (!isCloseAd && !noAdver) {
						  ll_live_ad.setVisibility(View.VISIBLE);
					 }

					 img_full_screen
							 .setImageResource(R.drawable.nemediacontroller_scale01);
					 isMPFullScreen = false;

				} else {
					 finish();
				}
				return true;
		  }
		  return super.onKeyDown(keyCode, event);
	 }



	 /**
	  * Push handler. Type 1 reloads the config. Type 2 replaces any error popup with the ended
	  * view (status 3). Type 3 shows a status-4 popup with the description text after its first
	  * colon. For example, "x:busy" shows "busy", and text without a colon gives indexOf -1 and is
	  * shown whole. Other types are ignored.
	  */
	 @Subscriber(tag = "systemMessage")
	 public void systemMessage(SystemMessage info) {

		  switch (info.getType()) {
				case 1:
					 initDate(lessonid);
					 break;
				case 2:
					 if (popError != null) {
						  popError.dismiss();
						  popError = null;
					 }
					 initErrorPop(3, "", "已结束");
					 break;
				case 3:
					 if (popError != null) {
						  popError.dismiss();
						  popError = null;
					 }
					 int i = info.getDesc().indexOf(":");
					 //服务异常
					 initErrorPop(4, "", info.getDesc().substring(i + 1));
					 break;
		  }
	 }

	 @Override
	 public void finishShare() {
	 }

	 /**
	  * Posts the user/getLoginNameOfIM request. On success it stores account and sig through
	  * SpUtils and logs into IM with them; failures and rejected responses are ignored.
	  */
	 public void getImLoginfo() {
		  HashMap<String, String> map = new HashMap<String, String>();
		  map.put("_c", "user");
		  map.put("_a", "getLoginNameOfIM");

		  sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {

			   @Override
			   public void onSuccess(MyHttpInfo respInfo) {
					if (respInfo.getStatus()) {
						 JSONObject jsonObject = JSONObject.parseObject(respInfo.getData());
						 String account = jsonObject.getString("account");
						 String sig = jsonObject.getString("sig");
						 SpUtils.put(activity, "account", account);
						 SpUtils.put(activity, "account_sig", sig);
						 InitSdkUtils.setImLogin(account, sig);
					}
			   }

			   @Override
			   public void onFailure(Exception error, String msg) {
			   }
		  });

	 }


	 /**
	  * Shows loading and asks for IM credentials again when the IM login status equals 3, then
	  * requests the live config for the lesson. A null body or a failure shows the network-error
	  * popup. A rejected status only dismisses loading.
	  */
	 private void initDate(String onlinesId) {
		  activity.showLoading();
		  //登录IM
		  if (V2TIMManager.getInstance().getLoginStatus() == 3) {
			  getImLoginfo();
		  }

		  Retrofithttp.getRetrofit(this).create(ResponseService.class)
				  .getLiveConfig("live", "liveConfig", onlinesId).enqueue(new Callback<JsonObject>() {
			   @Override
			   public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
					activity.dismissLoading();
					if (response.body() == null) {
						 initErrorPop(4, "", "网络异常");
						 return;
					}
					MyHttpInfo respInfo = JSON.parseObject(response.body().toString(), MyHttpInfo.class);
					if (respInfo.getStatus()) {

						 JSONObject jsonObject = JSON.parseObject(respInfo.getData());
						 audio = JSON.parseObject(jsonObject.getString("Audio"), LiveBean.AudioBean.class);
						 String im = jsonObject.getString("Im");

						 // Clearing first lets retries and reload pushes rebuild the tabs without
						 // duplicates. After clearing, the size checks below always pass.
						 fragments.clear();
						 titles.clear();
						 if (TextUtils.isEmpty(im)) {
							  if (titles.size() < 1 && fragments.size() < 1) {
									tlTab.setVisibility(View.GONE);
									titles.add("课程");

									fragments.add(LessonFragment.newInstance(new LiveBean.VideoBean(), audio, true));
							  }
						 } else {
							  if (titles.size() < 2 && fragments.size() < 2) {
									tlTab.setVisibility(View.VISIBLE);
									titles.add("课程");

									titles.add("互动");

									fragments.add(LessonFragment.newInstance(new LiveBean.VideoBean(), audio, true));
									fragments.add(ImNewFragment.newInstance(im));
							  }
						 }
						 // Channel type "0" marks a live channel; any other value is treated as a
						 // replay. setDate reads it.
						 if ("0".equals(audio.getChannel_type())) {
							  isLive = true;
						 } else {
							  isLive = false;
						 }
						 // Reads the first URL entry, so the Audio section must contain at least
						 // one; an empty address skips playback and the ad request.
						 if (!TextUtils.isEmpty(audio.getUrl().get(0).getUrl())) {
							  setDate();
							  // The ad is requested only until a response has produced a
							  // popupInfo.
							  if (popupInfo == null) {
								   getPopupData();
							  }
						 }
						 initViewPager();
						 initTabLayout();
					}
			   }

			   @Override
			   public void onFailure(Call<JsonObject> call, Throwable t) {
					activity.dismissLoading();
					initErrorPop(4, "", "网络异常");
			   }
		  });


	 }


	 /**
	  * Called after each MediaPlayer prepareAsync; its body is empty.
	  */
	 private void sendCallbackAudioPreparing() {

	 }
}
