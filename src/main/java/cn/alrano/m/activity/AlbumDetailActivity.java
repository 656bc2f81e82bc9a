/*
 * Shows one album's header and its list of stories, and lets the user play, share, subscribe, buy,
 * download and favourite them. onCreate reads the album id and wires up the header views once.
 * onResume fetches the album again on every return to the foreground, and setData rebuilds the
 * adapter from the parsed reply. Event-bus subscribers take row actions from the adapter: expand,
 * favourite, share and download. The header and row click handlers go to the web view, pay,
 * batch-download or player screens; buying is offered in place of listening when the album or
 * story does not allow listening.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.AlbumDetailAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.DownUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SameRequestUtil;
import cn.alrano.m.utils.TimeUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.CommonPlayView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class AlbumDetailActivity extends BaseShareActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView listview;
	private View headerView;
	private ImageView category_detail_img;
	private TextView category_detail_collect;
	private TextView txt_subscribe;// 订阅
	private TextView txt_download;// 批量下载
	private TextView txt_related;// 相关推荐
	private TextView category_detail_title;// 标题
	private TextView category_detail_collect_num;// 播放量
	private TextView category_detail_intorduce_tv;
	private TextView category_detail_num;// 共XX个节目
	private TextView category_detail_playall;// 播放全部
	private LinearLayout category_detail_intorduce_ll;
	/**
	 * Set only from the "alid" intent extra; every album request sends it.
	 */
	private String alid;// 专辑ID
	/**
	 * Null until the first album reply is parsed, then replaced on each refresh; the share button
	 * checks it before use.
	 */
	private AlbumInfo albumInfo;
	private AlbumDetailAdapter adapter;
	/**
	 * Rebuilt as a new list on each successful fetch; row indexes from event messages refer to it.
	 */
	private ArrayList<StoryInfo> storyList;
	@ViewInject(R.id.playerView)
	private CommonPlayView playerView;
	private FrameLayout common_playbar_fl;
	private String collect;
	private LinearLayout category_detail_zhuanji;
	/**
	 * Kept as the raw "totals" string from the reply and passed unchanged to the pay and
	 * batch-download screens.
	 */
	private String total;
	public boolean isOrder = true;// 列表顺序(AlbumDetailAdapter读取)

	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		setContentView(R.layout.category_detail_layout);
		ViewUtils.inject(activity);

		// Without the extra, init is skipped and only a toast is shown, so no header views or
		// click handlers are set up.
		if (getIntent().hasExtra("alid")) {
			alid = getIntent().getStringExtra("alid");
			logger("Tester专辑", alid);
			init();
		} else {
			ToastUtils.show(activity, "缺少专辑id");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Constructs a StoryInfo and discards the result.
		new StoryInfo();

		// Runs on every resume, so returning from the pay, player or download screens reloads the
		// subscription, purchase and story state.
		getdata();
	}

	private void init() {
		initGoBack(null, null);
		initRightImg(R.drawable.common_share_white, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 专辑数据尚未加载时无法分享
				if (albumInfo == null) {
					return;
				}

				String shareUrl = null;
				if (albumInfo != null) {
					// The share link is built from the album id; the statistics request below runs
					// alongside the share and is not awaited.
					shareUrl = "http://m.kids-app.example/?to=channel&alid=" + albumInfo.getId();
				}
				RequestParams params = new RequestParams();
				params.addQueryStringParameter("_c", "album");
				params.addQueryStringParameter("_a", "sharealbum");
				params.addQueryStringParameter("alid", "" + albumInfo.getId());
				params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
				sendHttpGet("http://api.kids-app.example/?", params, new MyHttpRequestCallBack<MyHttpInfo>() {

					@Override
					public void onSuccess(MyHttpInfo respInfo) {
						if (respInfo.getStatus()) {
							LogUtils.e("分享专辑统计成功");
						}
					}

					@Override
					public void onFailure(Exception error, String msg) {
						if (!TextUtils.isEmpty(msg)) {
							ToastUtils.show(activity, msg);
						}
						error.printStackTrace();
					}
				});
				if (albumInfo != null) {
					setShareContent(albumInfo.getLogo(), albumInfo.getTitle(), albumInfo.getIntro(), shareUrl,
							null);
				}
			}
		});

		// The player bar needs the view injected by ViewUtils in onCreate, so init must run after
		// that injection.
		initPlayerBar(playerView);
		playerView.setClickCallback(new MyClickCallback());

		listview = (ListView) findViewById(R.id.category_detail_list);

		// Inflated without a parent; it is attached to the list as a header only in setData, once
		// data has arrived.
		headerView = LayoutInflater.from(activity).inflate(R.layout.category_detail_header, null);

		category_detail_img = (ImageView) headerView.findViewById(R.id.category_detail_img);
		category_detail_collect = (TextView) headerView.findViewById(R.id.category_detail_collect);
		txt_subscribe = (TextView) headerView.findViewById(R.id.txt_subscribe);
		txt_download = (TextView) headerView.findViewById(R.id.txt_download);
		txt_related = (TextView) headerView.findViewById(R.id.txt_related);
		category_detail_title = (TextView) headerView.findViewById(R.id.category_detail_title);
		category_detail_collect_num = (TextView) headerView.findViewById(R.id.category_detail_collect_num);
		category_detail_intorduce_tv = (TextView) headerView.findViewById(R.id.category_detail_intorduce_tv);
		category_detail_num = (TextView) headerView.findViewById(R.id.category_detail_num);
		category_detail_playall = (TextView) headerView.findViewById(R.id.category_detail_playall);
		category_detail_intorduce_ll = (LinearLayout) headerView.findViewById(R.id.category_detail_intorduce_ll);
		category_detail_zhuanji = (LinearLayout) headerView.findViewById(R.id.category_detail_zhuanji);

		txt_subscribe.setOnClickListener(this);
		category_detail_intorduce_ll.setOnClickListener(this);
		category_detail_playall.setOnClickListener(this);
	}

	/**
	 * Sends the album "index" request; on success it parses "album" into albumInfo, reads "totals"
	 * and "items" from "itemdata", builds a new storyList and calls setData.
	 */
	private void getdata() {
		String url = "http://api.kids-app.example/?";

		RequestParams params = new RequestParams();
		params.addQueryStringParameter("_c", "album");
		params.addQueryStringParameter("_a", "index");
		params.addQueryStringParameter("alid", alid);

		params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));

		sendHttpGet(url, params, new MyHttpRequestCallBack<MyHttpInfo>() {

			@Override
			public void onSuccess(MyHttpInfo respInfo) {
				if (respInfo.getStatus()) {

					if (!TextUtils.isEmpty(respInfo.getData())) {

						JSONObject job = JSON.parseObject(respInfo.getData());

						albumInfo = JSON.parseObject(job.getString("album"), AlbumInfo.class);
						JSONObject itemjob = JSON.parseObject(job.getString("itemdata"));
						total = itemjob.getString("totals");
						JSONArray jarr = JSON.parseArray(itemjob.getString("items"));
						storyList = new ArrayList<>();
						// Each item is copied into StoryInfo by fillThis, so the list keeps the
						// reply's order.
						for (int i = 0; i < jarr.size(); i++) {
							StoryInfo info = new StoryInfo();
							info.fillThis(jarr.getJSONObject(i));
							storyList.add(info);
						}
						setData();
					} else {
						if (!TextUtils.isEmpty(respInfo.getMsg())) {
							ToastUtils.show(activity, respInfo.getMsg());
						}
					}
				}
			}

			@Override
			public void onFailure(Exception error, String msg) {
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.show(activity, msg);
				}
				error.printStackTrace();
			}
		});
	}

	/**
	 * Runs after each successful fetch, repainting the header and replacing the adapter with one
	 * over the new list.
	 */
	protected void setData() {
		ImageLoader.getInstance().displayImage(albumInfo.getImage(), category_detail_img, MyApplication.albumDetailOption);
		// Keeps the cover at a 9:5 ratio of the window width; for example, a width of 1080 gives a
		// height of 600.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(windowWidth, windowWidth * 5 / 9);
		category_detail_img.setLayoutParams(lp);
		category_detail_title.setText(albumInfo.getTitle());
		logger("albumInfo.getAlbum_listen_total() " + albumInfo.getAlbum_listen_total());
		String listencount;
		// 超过一万时以"X.Y万"显示
		if (albumInfo.getAlbum_listen_total() > 10000) {
			listencount = albumInfo.getAlbum_listen_total() / 10000 + "."
					+ albumInfo.getAlbum_listen_total() / 1000 % 10 + "万";
		} else {
			listencount = "" + albumInfo.getAlbum_listen_total();
		}

		category_detail_collect_num.setText(listencount);
		if (TextUtils.isEmpty(albumInfo.getDetail_intro())) {
			category_detail_zhuanji.setVisibility(View.GONE);
		} else {
			category_detail_zhuanji.setVisibility(View.VISIBLE);
			category_detail_intorduce_tv.setText(albumInfo.getDetail_intro());
		}
		category_detail_num.setText("共" + total + "个节目");
		// The header label shows the subscribe state only when listening is allowed, and otherwise
		// offers purchase.
		if (albumInfo.isIs_allow_listen()) {
			category_detail_collect.setText(albumInfo.isIs_subscribe() ? "已订阅" : "订阅");
		} else {
			category_detail_collect.setText("购买");
		}

		// setData runs on every refresh, so this check keeps the header from being added more than
		// once.
		if (listview.getHeaderViewsCount() <= 0) {
			listview.addHeaderView(headerView);
		}
		adapter = new AlbumDetailAdapter(activity, storyList, albumInfo);
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listview.setOnItemClickListener(this);

		txt_download.setOnClickListener(this);
		txt_related.setOnClickListener(this);
	}

	/**
	 * Toggles the expand flag of the row at argInt1 and redraws; the index must be valid in the
	 * current storyList.
	 */
	@Subscriber(tag = "expandlist")
	public void expandList(MyMessage msg) {
		storyList.get(msg.argInt1).setExpand(!storyList.get(msg.argInt1).isExpand);
		adapter.setList(storyList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Favourites or unfavourites the story in msg.obj if logged in; on success it toasts by the
	 * "cancel" flag and fetches the album again so the rows show the new state.
	 */
	@Subscriber(tag = "collect")
	public void collectStory(MyMessage msg) {
		if (isLogin()) {
			StoryInfo info = (StoryInfo) msg.obj;

			SameRequestUtil.collect(this, String.valueOf(info.getId()), new SameRequestUtil.RequestSuccessCallback() {

				@Override
				public void onSuccess(String data) {
					MobclickAgent.onEvent(AlbumDetailActivity.this, collect);

					boolean cancel = JSON.parseObject(data).getBoolean("cancel");
					ToastUtils.show(activity, (cancel ? "取消收藏成功" : "收藏成功"));
					getdata();
				}
			});
		}
	}

	/**
	 * Shares one story and uses its album name as the description, falling back to its source when
	 * the album is empty.
	 */
	@Subscriber(tag = "share")
	public void shareStory(MyMessage msg) {
		StoryInfo info = (StoryInfo) msg.obj;
		String shareUrl = "http://m.kids-app.example/?to=url&url=" + info.getId();
		String s;

		s = TextUtils.isEmpty(info.getAlbum()) ? info.getFrom() : info.getAlbum();
		setShareContent(info.getIcon(), info.getTitle(), s, shareUrl, info.getMedia());
	}

	@Subscriber(tag = "download")
	public void downloadStory(MyMessage msg) {
		StoryInfo info = (StoryInfo) msg.obj;
		DownUtils.downloadFile(activity, info);
	}

	/**
	 * Toggles the subscription on the server; the reply's "cancel" flag says whether it was
	 * removed, and the local record is inserted or deleted to match.
	 */
	private void subscribeAlbum() {
		String url = "http://api.kids-app.example/?";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("_c", "user");
		params.addQueryStringParameter("_a", "dosubscribe");
		params.addQueryStringParameter("aid", alid);
		params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));
		sendHttpGet(url, params, new MyHttpRequestCallBack<MyHttpInfo>() {

			@Override
			public void onSuccess(MyHttpInfo respInfo) {
				if (respInfo.getStatus()) {

					if (!TextUtils.isEmpty(respInfo.getData())) {
						JSONObject job = JSON.parseObject(respInfo.getData());

						
						boolean cancel = job.getBoolean("cancel");
						String msg = job.getString("msg");
						
						logger("订阅", job.toString());
						// albumInfo is changed in memory here, and the header text follows on the
						// next getdata.
						albumInfo.setIs_subscribe(!cancel);
						if(!cancel)
						{
						 MyDb.insertSubInfo(albumInfo, TimeUtils.getCurrentTimeInString(), 0);
						}
						else{
							MyDb.deleteSubInfo(String.valueOf(albumInfo.getId()));
						}
						
						ToastUtils.show(activity, msg);
					}
				} else {
					if (!TextUtils.isEmpty(respInfo.getMsg())) {
						ToastUtils.show(activity, respInfo.getMsg());
					}
				}
			}

			@Override
			public void onFailure(Exception error, String msg) {
				if (!TextUtils.isEmpty(msg)) {
					ToastUtils.show(activity, msg);
				}
				error.printStackTrace();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_detail_intorduce_ll:
			// The introduction row opens the detail page in a web view only when a detail URL
			// exists.
			if (!TextUtils.isEmpty(albumInfo.getDetail_url())) {
				LogicUtil.gotoPubWebviewActivity(activity, albumInfo.getDetail_url(), null);
			}
			break;
		case R.id.txt_subscribe:
			if (isLogin()) {
				// Without listen rights, the subscribe button leads to purchase and does not
				// subscribe.
				if(albumInfo.isIs_allow_listen())
				subscribeAlbum();//订阅
				else
					LogicUtil.gotoPay(activity,albumInfo,total);
			}
			break;
		case R.id.txt_download:
			if (isLogin()) {
				if (albumInfo.isIs_allow_listen()) {
					logger("isLogin");
					if (!storyList.isEmpty()) {
						logger("音频storyinfoSize_MultiDownload", "" + storyList.get(0).getFile_size());
					}
					LogicUtil.gotoMultiDownloadActivity(activity, storyList, total, albumInfo);
				} else {
					LogicUtil.gotoPay(activity, albumInfo,total);
				}
			}
			break;
		case R.id.txt_related:
			// Opens a list for the album's category and closes this screen, so going back does not
			// return here.
			Intent intent = new Intent(activity, FrequencyListActivity.class);
			intent.putExtra("cid", "" + albumInfo.getCategory_id());
			intent.putExtra("title", "相关推荐");
			startActivity(intent);
			finish();
			break;
		case R.id.category_detail_playall:
			if (!storyList.isEmpty()) {
				// Play all starts the player at the first story; the player is given only that id.
				LogicUtil.gotoPlayerActivity(activity, "" + storyList.get(0).getId());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With a header added by addHeaderView(View), the wrapped adapter returns null for the
		// header position, so the null check ignores taps on the header.
		StoryInfo minfo = (StoryInfo) parent.getAdapter().getItem(position);
		if (minfo != null) {
			if (minfo.isIs_allow_listen()) {
				StoryInfo info = (StoryInfo) parent.getAdapter().getItem(position);
				LogicUtil.gotoPlayerActivity(activity, String.valueOf(info.getId()));
			} else {
				LogicUtil.gotoPay(activity, albumInfo,total);
			}
		}
	}

	/**
	 * 播放条的点击回调
	 */
	class MyClickCallback implements CommonPlayView.ClickCallback {
		/**
		 * Each callback forwards to the base activity's playback methods with the arguments shown.
		 */
		@Override
		public void play() {
			AlbumDetailActivity.this.play(true);
		}

		@Override
		public void next() {
			AlbumDetailActivity.this.next(0);
		}

		@Override
		public void gotoPlayerActivity() {
			AlbumDetailActivity.this.gotoPlayerActivity();
		}
	}

}
