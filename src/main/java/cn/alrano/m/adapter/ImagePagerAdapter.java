/*
 * Feeds a banner pager in one of two modes: FocusInfo banners, each with a lock badge and a click
 * action, or plain image URLs with no action. With infinite looping on, the pager sees
 * Integer.MAX_VALUE pages and getPosition folds each page back onto the list by remainder, using
 * size, which the constructors, setList and setImgList set from the last list given. A banner
 * click opens a web page, player, album or lesson channel, or starts a WeChat login. In the login,
 * the OAuth result fills identifier and wechat_openid, the profile call fills nick_name and
 * head_image, and regist posts all four before opening the page in activeInfo.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.fragment.NewFindFragment;
import cn.alrano.m.model.ActiveInfo;
import cn.alrano.m.model.FocusInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.utils.BaseConfig;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.UrlConfig;
import cn.alrano.m.utils.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ImagePagerAdapter extends RecyclingPagerAdapter implements
		BaseConfig, UrlConfig
{

	private Context context;
	private List<FocusInfo> list;
	private int size;
	private int screenWidth;
	private boolean isInfiniteLoop;
	/**
	 * Public so the caller can set it. A successful login in regist reads its URL, so it must be
	 * set before a banner that starts the login is clicked.
	 */
	public ActiveInfo activeInfo = null;

	private UMShareAPI mShareAPI = null;
	/**
	 * identity_type starts as "1" and nothing in this class reassigns it, so the profile callback
	 * always goes on to regist.
	 */
	private String identity_type = "1", nick_name, head_image, wechat_openid;
	private String identifier;
	private int item_id;
	/**
	 * Set only by the three-argument constructor, which casts the fragment to NewFindFragment. The
	 * two-argument constructor leaves it null, yet a lesson-channel banner click calls it.
	 */
	private NewFindFragment recommentFragment;
	/**
	 * Chooses between the two modes in getCount and getView; only setImgList changes it.
	 */
	private boolean onlyImg = false;
	private List<String> imgList;

	public ImagePagerAdapter(Context context, List<FocusInfo> list)
	{
		this.context = context;
		this.list = list;
		this.size = ListUtils.getSize(list);
		isInfiniteLoop = false;
		this.recommentFragment = null;
	}

	public ImagePagerAdapter(Context context, List<FocusInfo> list,
			BaseFragment fragment)
	{
		this.context = context;
		this.list = list;
		this.size = ListUtils.getSize(list);
		isInfiniteLoop = false;
		this.recommentFragment = (NewFindFragment) fragment;
	}

	@Override
	public int getCount()
	{
		// A null or empty list gives zero pages even with looping on, so normal paging never asks
		// getPosition to take a remainder over an empty list.
		if (!onlyImg)
		{
			return list == null || list.size() == 0 ? 0 : isInfiniteLoop ? Integer.MAX_VALUE
					: ListUtils.getSize(list);
		} else
		{
			return imgList == null || imgList.size() == 0 ? 0
					: isInfiniteLoop ? Integer.MAX_VALUE : ListUtils
							.getSize(imgList);
		}
	}

	/**
	 * get really position
	 */
	private int getPosition(int position)
	{
		// Maps a pager page to a list index. With looping on and size 3, page 7 becomes 7 % 3 = 1.
		// A size of 0 returns 0 so there is no division by zero.
		return size == 0 ? 0 : isInfiniteLoop ? position % size : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container)
	{
		final FocusInfo info;
		String imgLink = null;
		// info is final so the click listener below can capture it; in image mode it is null and
		// no listener is attached.
		if (!onlyImg)
		{
			info = list.get(getPosition(position));
		} else
		{
			info = null;
			imgLink = imgList.get(getPosition(position));
		}
		// The passed view is not reused; each page inflates a new layout.
		view = LayoutInflater.from(context).inflate(R.layout.today_banner_item,
				null);

		ImageView today_banner_iv = (ImageView) CommonUtils.initHolder(
				R.id.today_banner_iv, view);

		ImageView today_banner_iv_tag = (ImageView) CommonUtils.initHolder(
				R.id.today_banner_iv_tag, view);

		if (!onlyImg)
		{
			ImageLoader.getInstance().displayImage(info.getImg(),
					today_banner_iv, MyApplication.albumDetailOption);
			// The lock badge is shown only for banners that cannot be listened to.
			if (info.isIs_allow_listen())
			{
				today_banner_iv_tag.setVisibility(View.GONE);
			} else
			{
				today_banner_iv_tag.setVisibility(View.VISIBLE);
				today_banner_iv_tag.setImageResource(R.drawable.today_play_lock);
			}

			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
						NBSEventTraceEngine.onClickEventEnter(v, this);
					// Redirect type 1 opens the link in the built-in web view unless is_activity
					// is "1", which starts the WeChat login instead. An is_activity value other
					// than null, "0" or "1" does nothing, and so does any redirect type other than
					// 1 or 2.
					if (info.getRedirect_type() == 1)
					{// 1为URL(调用内置浏览器)

						if (info.getIs_activity() != null)
						{
							if ("0".equals(info.getIs_activity()))
							{// 单纯的网页
								LogicUtil.gotoPubWebviewActivity(context, ""
										+ info.getLink(), null);
							} else if ("1".equals(info.getIs_activity()))
							{
								wxLogin(info);
							}
						} else
						{
							LogicUtil.gotoPubWebviewActivity(context,
									info.getLink() + "", null);
						}

					} else if (info.getRedirect_type() == 2)
					{// 2为站内内容(故事、专辑或课程频道)
						// The first nonzero value among item id, album id and lesson channel id
						// wins, so a banner with both an item and an album opens the player.
						if (info.getItem_id() != 0)
						{

							LogicUtil
									.gotoPlayerActivity(context, String
											.valueOf(info.getItem_id()));

						} else if (info.getAlbum_id() != 0)
						{
							LogicUtil.gotoAlbumActivity2(context, String
									.valueOf(info.getAlbum_id()), "3");

						} else if (info.getLesson_channel_id() != 0)
						{
							// The lesson channel id is kept in the item_id field before being
							// handed to the fragment.
							item_id = info.getLesson_channel_id();
							LogUtils.e("discover " + item_id);
							LogUtils.e("discover "
									+ String.valueOf(recommentFragment));
							recommentFragment.getBannerInfo(item_id);
						}
					}

						NBSEventTraceEngine.onClickEventExit();
				}
			});

		} else
		{
			ImageLoader.getInstance().displayImage(imgLink, today_banner_iv,
					MyApplication.albumDetailOption);
			today_banner_iv_tag.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * 微信登录
	 */
	private void wxLogin(FocusInfo info)
	{
		// context must be an Activity here, since it is cast for the OAuth call; the result
		// arrives in umAuthListener.
		mShareAPI = UMShareAPI.get(context);
		mShareAPI.doOauthVerify((Activity) context, SHARE_MEDIA.WEIXIN,
				umAuthListener);
	}

	// 第三方登陆 账号，token key
	private UMAuthListener umAuthListener = new UMAuthListener()
	{

		@Override
		public void onError(SHARE_MEDIA arg0, int arg1, Throwable arg2)
		{
			Util.dismissLoading();
			Toast.makeText(((Activity) context), "Authorize fail",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onComplete(SHARE_MEDIA arg0, int arg1,
				Map<String, String> arg2)
		{
			// The OAuth result map must contain "unionid" and "openid", because calling toString
			// on a missing entry throws NullPointerException. A second request then fetches the
			// profile for the same platform.
			identifier = arg2.get("unionid").toString();
			wechat_openid = arg2.get("openid").toString();
			// 获取微信个人信息（昵称、头像Url）
			mShareAPI.getPlatformInfo((Activity) context, arg0,
					new UMAuthListener()
					{
						@Override
						public void onError(SHARE_MEDIA platform, int action,
								Throwable t)
						{
							Util.dismissLoading();
						}

						@Override
						public void onComplete(SHARE_MEDIA platform,
								int action, Map<String, String> data)
						{
							// Nickname and avatar URL are stored in fields before regist runs,
							// because regist reads the fields rather than taking arguments. The
							// loading indicator is left for regist's callbacks to dismiss.
							if ("1".equals(identity_type))
							{
								nick_name = data.get("nickname").toString();
								head_image = data.get("headimgurl").toString();
								regist();
							}
						}

						@Override
						public void onCancel(SHARE_MEDIA platform, int action)
						{
							Util.dismissLoading();
						}
					});
		}

		@Override
		public void onCancel(SHARE_MEDIA arg0, int arg1)
		{
			Util.dismissLoading();
			Toast.makeText(((Activity) context), "Authorize cancel",
					Toast.LENGTH_SHORT).show();
		}
	};

	private void regist()
	{
		// The action selectors _c and _a go in the query string, and the WeChat identity goes in
		// the form body. The saved token is read from the "token" preference file and added to the
		// query only when it is non-empty.
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("_c", "oauth");
		params.addQueryStringParameter("_a", "register_user_mobile");
		String token = (String) SpUtils.get((Activity) context, "token", "",
				"token");
		if (!TextUtils.isEmpty(token))
		{
			params.addQueryStringParameter("token", token);
		}
		params.addBodyParameter("identity_type", identity_type);
		params.addBodyParameter("identifier", identifier);
		params.addBodyParameter("nick_name", nick_name);
		params.addBodyParameter("head_image", head_image);
		params.addBodyParameter("wechat_openid", wechat_openid);
		// Common public parameters from NetUtils are appended to the query as well.
		params.addQueryStringParameter(NetUtils
				.getPostPublicParameter((Activity) context));

		// Sets a 30-second timeout for the POST.
		HttpUtils http = new HttpUtils(30000);
		http.send(HttpRequest.HttpMethod.POST, "https://api.storyapp.example/?", params,
				new RequestCallBack<String>()
				{

					@Override
					public void onFailure(HttpException error, String msg)
					{
						Util.dismissLoading();
						LogUtils.e("error code error code  "
								+ error.getExceptionCode());
						// An exception code of 0 gets the generic request_error text, and an empty
						// message falls back to the fixed retry text.
						if (error.getExceptionCode() == 0)
						{
							msg = context.getResources().getString(
									R.string.request_error);
						}
						LogUtils.e("msg " + msg);
						ToastUtils.show(
								(Activity) context,
								(TextUtils.isEmpty(msg) ? "登录失败,请重试" : msg));
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0)
					{
						Util.dismissLoading();
						// Only a response with a status key is handled in detail. Status true with
						// non-empty data logs the user in, and status true with empty data shows
						// msg when present. Status false shows msg or the retry text, and a
						// missing status shows a fixed failure text.
						JSONObject job = JSON.parseObject(arg0.result);
						if (job.containsKey("status"))
						{
							boolean state = job.getBooleanValue("status");
							String data = job.getString("data");
							String msg = job.getString("msg");
							if (state)
							{
								if (!TextUtils.isEmpty(data))
								{
									User user = JSON.parseObject(data,
											User.class);
									LogUtils.e("Chien" + user.toString());
									// The token goes to the "token" preference file and the
									// profile fields go to "user". "register" is set to "1" when
									// the mobile number is longer than one character and "0"
									// otherwise.
									SpUtils.put((Activity) context, "token",
											user.getToken(), "token");
									if (user.getMobile() != null
											&& user.getMobile().length() > 1)
									{
										// 手机号是否验证过,是1 否0
										SpUtils.put((Activity) context,
												"register", "1", "user");
									} else
									{
										SpUtils.put((Activity) context,
												"register", "0", "user");
									}
									SpUtils.put((Activity) context, "uid",
											user.getUid(), "user");
									SpUtils.put((Activity) context, "hx_id",
											user.getHx_id(), "user");
									SpUtils.put((Activity) context,
											"hx_password",
											user.getHx_password(), "user");
									SpUtils.put((Activity) context, "nickname",
											user.getNickname(), "user");
									SpUtils.put((Activity) context, "mobile",
											user.getMobile(), "user");
									SpUtils.put((Activity) context,
											"headimgurl", user.getHeadimgurl(),
											"user");
									SpUtils.put((Activity) context,
											"regist_time",
											user.getRegist_time(), "user");
									SpUtils.put((Activity) context,
											"baby_born", user.getBaby_born(),
											"user");
									SpUtils.put((Activity) context, "baby_sex",
											user.getBaby_sex(), "user");
									ToastUtils
											.show((Activity) context, "登录成功");
									// Subscribers to the "user" tag receive the logged-in user.
									// The active page then opens with the token appended, so a URL
									// ending "?a=b" becomes "?a=b&code=" followed by the token.
									EventBus.getDefault().post(user, "user");
									LogicUtil.gotoPubWebviewActivity3(
											(Activity) context, activeInfo
													.getUrl()
													+ "&code="
													+ user.getToken(),
											activeInfo);

								} else
								{
									LogUtils.e("arg0.result " + arg0.result);
									if (!TextUtils.isEmpty(msg))
									{
										ToastUtils.show((Activity) context,
												msg);
									}
								}
							} else
							{
								LogUtils.e("arg0.result " + arg0.result);
								ToastUtils.show((Activity) context, (TextUtils
										.isEmpty(msg) ? "登录失败,请重试" : msg));
							}
						} else
						{
							LogUtils.e("arg0.result " + arg0.result);
							ToastUtils.show((Activity) context, "登录失败");
						}

					}

				});
	}

	public boolean isInfiniteLoop()
	{
		return isInfiniteLoop;
	}

	/**
	 * Returns this so the setting can be chained after the constructor.
	 */
	public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop)
	{
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	/**
	 * Resets size together with the list so looping keeps folding pages onto the right range;
	 * callers still need notifyDataSetChanged to refresh the pages.
	 */
	public void setList(List<FocusInfo> list)
	{
		this.list = list;
		this.size = ListUtils.getSize(list);
	}

	/**
	 * size follows imgList here, so size always matches whichever of setList or setImgList was
	 * called last, regardless of onlyImg.
	 */
	public void setImgList(List<String> imgList, boolean onlyImg)
	{
		this.imgList = imgList;
		this.onlyImg = onlyImg;
		this.size = ListUtils.getSize(imgList);
	}
}
