/*
 * Renders a two-level list of live lessons: each LiveInfo is a group row and its LiveItemInfo
 * entries are the child rows. The currentPage string given to the constructor decides which
 * buttons a group row shows: "live_history" and "live_today" get their own layouts, and every
 * other value shares a third. Group rows, and the first child row of each group, can open a chat
 * group through enterGroup. When no chat session is active, enterGroup logs in first, and it sends
 * the user to login when no credentials are stored. Child rows also lead to homework, replay,
 * direct playback or an external material link.
 */
package cn.alrano.m;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chatuidemo.DemoHelper;
import chatuidemo.db.DemoDBManager;
import chatuidemo.ui.ChatActivity;

import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.adapter.BaseExpanableAdapter;
import cn.alrano.m.model.BookInfo;
import cn.alrano.m.model.BookLinkInfo;
import cn.alrano.m.model.GroupInfo;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.model.LiveItemInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.LogicUtil;
import cn.alrano.m.utils.SpUtils;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class LiveHistoryAdapter extends BaseExpanableAdapter<LiveInfo> {
	/**
	 * Compared against "live_history" and "live_today" in getGroupView; any other value, null
	 * included, takes the third branch.
	 */
	private String currentPage="live_history";
	private static final DecimalFormat DF = new DecimalFormat("0.00");
	private List<BookInfo> list_bi;
	private int pos;
	boolean isBound = false;
	/**
	 * Maps each group position to false; getGroupView fills it once, on the first row it builds
	 * for the "live_history" page.
	 */
	public HashMap<Integer, Boolean> selector = new HashMap<Integer, Boolean>();
    final String RELOAD_ACTION = "com.skytree.android.intent.action.RELOAD";
    final String RELOADBOOK_ACTION = "com.skytree.android.intent.action.RELOADBOOK";
    final String PROGRESS_ACTION = "com.skytree.android.intent.action.PROGRESS";
	private double percent = 0;
	public double value = 0;
	public double oldValue = 0;
	int[] data_values = new int[] { 0, 0 };
	/**
	 * Cleared after that one-time fill, so groups added to the list later get no selector entry.
	 */
	private boolean isFirst=true;
	MyApplication app;
	private int width ;	
	private int height ;
	
	public LiveHistoryAdapter(BaseActivity activity,
			List<LiveInfo> list,String currentPage) {
		super(activity, list);
		int[] wh = CommonUtils.getWindowParams(activity);
		// The first value from CommonUtils.getWindowParams is divided by 4 in integer arithmetic,
		// then multiplied by 1.2 and truncated: 1080 gives 270, then 324. Height equals width, so
		// the logo is square.
		width =(int) (wh[0]/4*1.2);
		height = width;
		this.currentPage=currentPage;
		app = (MyApplication) activity.getApplication();
	}
	   /**
	    * Converts bytes to megabytes of 1048576 bytes with two decimals: 5242880 gives "5.00M" and
	    * 1572864 gives "1.50M".
	    */
	   private String getDownloadPerSize(long downloadSize) {
           return DF.format((float) downloadSize / 1048576) + "M";
       }
	@Override
	public int getChildrenCount(int groupPosition) {
		int count= 0;
		// Returns 0 when ListUtils reports either the whole list or this group's item list empty.
		if(!ListUtils.isEmpty(list)&&!ListUtils.isEmpty(list.get(groupPosition).getList())){
			count=list.get(groupPosition).getList().size();
		}
		return count;
	}
	@Override
	public LiveItemInfo getChild(int groupPosition, int childPosition) {
		// Assumes every entry in a group's list is a LiveItemInfo.
		return list.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		final LiveInfo info = list.get(groupPosition);
		LogUtils.e(info.toString());
		// A new row is inflated on every call, so each group row starts from the layout's default
		// texts and visibilities before the branches below change them.
		View view = inflater.inflate(R.layout.historylive_list_item, null);
		ImageView hist_lesson_item_img = (ImageView)CommonUtils.initHolder(R.id.hist_lesson_item_img, view);
		TextView hist_lesson_item_name = (TextView)CommonUtils.initHolder(R.id.hist_lesson_item_name, view);
		TextView hist_lesson_item_teacher = (TextView)CommonUtils.initHolder(R.id.hist_lesson_item_teacher, view);
		TextView hist_lesson_item_time = (TextView)CommonUtils.initHolder(R.id.hist_lesson_item_time, view);
		TextView hist_lesson_look = (TextView)CommonUtils.initHolder(R.id.hist_lesson_look,view);
		TextView hist_lesson_group = (TextView)CommonUtils.initHolder(R.id.hist_lesson_group, view);
		TextView txt_hislive_type = (TextView)CommonUtils.initHolder(R.id.txt_hislive_type, view);
		ImageView hist_lesson_item_expand = (ImageView)CommonUtils.initHolder(R.id.hist_lesson_item_expand, view);
		ImageLoader.getInstance().displayImage(info.getLogo(), hist_lesson_item_img, MyApplication.todayItemOption);
		
		  LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
		LogUtils.e("chien"+width);
		hist_lesson_item_img.setLayoutParams(lp);
        hist_lesson_item_img.setMaxHeight(width);
		hist_lesson_item_img.setMaxWidth(width);
		hist_lesson_item_name.setText(info.getTitle());
		hist_lesson_item_teacher.setText(info.getTeacher());
		hist_lesson_item_time.setText(info.getLive_time());
		// Only the recorded-lesson type changes the type label and the watch text here; the third
		// page branch below still overwrites the watch text.
		if(Constants.VIDEO_TYPE.equals(info.getLesson_type())){//录播课程展示
			txt_hislive_type.setText(Constants.VIDEO);
			hist_lesson_look.setText(R.string.txt_view);
		}
		if("live_history".equals(currentPage)){//往期
			if (isFirst) {
				for (int i = 0; i < getGroupCount(); i++) {
					selector.put(i, false);
				}
				isFirst=false;
			}
			hist_lesson_item_expand.setVisibility(View.VISIBLE);
			hist_lesson_look.setVisibility(View.GONE);
			hist_lesson_group.setVisibility(View.GONE);
			// The arrow follows the LiveInfo's own isExpan flag, not the isExpanded argument: down
			// when true, up when false.
			if(info.isExpan()){
				hist_lesson_item_expand.setImageResource(R.drawable.arrow_white_down);
			}else{
				hist_lesson_item_expand.setImageResource(R.drawable.arrow_white_up);
			}
		}else if("live_today".equals(currentPage)){//今日
			hist_lesson_item_expand.setVisibility(View.GONE);
			hist_lesson_look.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(info.getGroup())){
				hist_lesson_group.setVisibility(View.VISIBLE);
			}else{
				hist_lesson_group.setVisibility(View.GONE);
			}
		}else{//预约&已购
			hist_lesson_item_expand.setVisibility(View.GONE);
			hist_lesson_look.setText(R.string.txt_not_view);
			if(!TextUtils.isEmpty(info.getGroup())){
				hist_lesson_group.setVisibility(View.VISIBLE);
				hist_lesson_look.setVisibility(View.GONE);
			}else{
				hist_lesson_group.setVisibility(View.GONE);
				hist_lesson_look.setVisibility(View.VISIBLE);
			}
		}
		// The listener is set on every page, but it only receives taps where a branch above left
		// the group button visible.
		hist_lesson_group.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				enterGroup(info.getGroup());
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		
		return view;
	}
		/**
		 * Opens ChatActivity as a group conversation (chatType 2) for group_id. Credentials come
		 * from the "user" preferences with empty-string defaults, and if either one is empty the
		 * user is sent to login and nothing else happens. With an active session the chat opens at
		 * once; otherwise a login runs first and the chat opens only from its onSuccess callback.
		 */
		private void enterGroup(String group_id) {
			final String hx_id=(String) SpUtils.get(activity, "hx_id", "", "user");
			final String hx_password=(String) SpUtils.get(activity, "hx_password", "", "user");
			if(TextUtils.isEmpty(hx_id)||TextUtils.isEmpty(hx_password)){
				LogicUtil.gotoLoginActivity(activity);
			}else{
				if (DemoHelper.getInstance().isLoggedIn()) {
					LogUtils.e("Chien:"+group_id+"已经登录");
					EMClient.getInstance().groupManager().loadAllGroups();
					EMClient.getInstance().chatManager().loadAllConversations();
					Intent intent = new Intent(activity, ChatActivity.class);
					intent.putExtra("chatType", 2);
					intent.putExtra("userId", group_id);
					activity.startActivityForResult(intent, 0);
				} else {
					// close it before login to make sure DemoDB not overlap
					DemoDBManager.getInstance().closeDB();

					// reset current user name before login
					DemoHelper.getInstance().setCurrentUserName(hx_id);
					// Login is asynchronous; on error, and while it is in progress, the only
					// output is the log.
					EMClient.getInstance().login(hx_id,hx_password,new EMCallBack() {				
						@Override
						public void onSuccess() {
							EMClient.getInstance().groupManager().loadAllGroups();
							EMClient.getInstance().chatManager().loadAllConversations();				
							// update current user's display name
							boolean updatenick = EMClient.getInstance().updateCurrentUserNick(
									MyApplication.currentUserNick.trim());
							if (!updatenick) {
								Log.e("LoginActivity", "update current user nick fail");
							}
							DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
							LogUtils.e("Chien:"+group_id+"登录成功");
							Intent intent = new Intent(activity, ChatActivity.class);
							intent.putExtra("chatType", 2);
							intent.putExtra("userId",group_id);
							activity.startActivityForResult(intent, 0);
						}
						
						@Override
						public void onProgress(int progress, String message) {
							LogUtils.e("Chien:"+progress);
						};
						
						@Override
						public void onError(int code, String message) {
							LogUtils.e("Chien:"+code+":"+message);
						}
					});
					
				}
			}
			
		}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.historylive_review_item, null);
		 final  LiveItemInfo itemInfo =list.get(groupPosition).getList().get(childPosition);
		 GroupInfo groupInfo=null;
		 BookLinkInfo bookLinkInfo=null;
		 TextView tv_hisliv_title = (TextView)CommonUtils.initHolder(R.id.tv_hisliv_title, view);
		 TextView tv_hisliv_review = (TextView)CommonUtils.initHolder(R.id.tv_hisliv_review, view);
		 TextView hist_lesson_listen = (TextView)CommonUtils.initHolder(R.id.hist_lesson_listen, view);
		 LinearLayout ll_group = (LinearLayout)CommonUtils.initHolder(R.id.ll_group, view);
		 LinearLayout ll_read = (LinearLayout)CommonUtils.initHolder(R.id.ll_read, view);
		 TextView tv_group_title = (TextView)CommonUtils.initHolder(R.id.tv_group_title2, view);
		 LinearLayout ll_in_group = (LinearLayout)CommonUtils.initHolder(R.id.ll_in_group, view);
		 TextView tv_read_title = (TextView)CommonUtils.initHolder(R.id.tv_read_title, view);
		 TextView tv_read = (TextView)CommonUtils.initHolder(R.id.tv_read, view);
		 TextView hist_lesson_zuoye = (TextView)CommonUtils.initHolder(R.id.hist_lesson_zuoye, view);
		 TextView tv_delete_cache = (TextView)CommonUtils.initHolder(R.id.tv_delete_cache, view);	 	 
		 LinearLayout ll_in_read = (LinearLayout)CommonUtils.initHolder(R.id.ll_in_read, view);
		 // Book, link and group data come from the parent LiveInfo, not the item, so they are the
		 // same for every child of a group.
		 final String book = list.get(groupPosition).getBook();
		 final String book_link = list.get(groupPosition).getBook_link();		 
		 final String group = list.get(groupPosition).getGroup();
		tv_hisliv_title.setText(itemInfo.getTitle());
		// An empty item_id hides the direct-play button. A null item_id does not equal "", so the
		// button stays visible in that case.
		if("".equals(itemInfo.getItem_id())){
			hist_lesson_listen.setVisibility(View.GONE);
		}
		// Homework state: 0 hides the button, 1 shows it gray with gray text, and 2 shows it with
		// the layout's styling. Any other value leaves the layout default.
		switch (itemInfo.getZuoye()) {
		case 0:
			hist_lesson_zuoye.setVisibility(View.GONE);
			break;
		case 1:
			hist_lesson_zuoye.setVisibility(View.VISIBLE);
			hist_lesson_zuoye.setBackgroundResource(R.drawable.view_gray);
			hist_lesson_zuoye.setTextColor(activity.getResources().getColor(R.color.color_666666));
			break;
		case 2:
			hist_lesson_zuoye.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		hist_lesson_zuoye.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				//跳转到作业界面
				LogicUtil.gotoMyHomeWork(activity,itemInfo.getLesson_id(),itemInfo.getChannel_id());
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		// Only the first child of a group shows the group row and the reading-material row, so
		// each appears once per group; every other child hides both.
		if(childPosition==0){		
			if(!TextUtils.isEmpty(group)){
	        	 // group holds JSON that fastjson maps onto GroupInfo; only this case leaves
	        	 // groupInfo non-null.
	        	 groupInfo = JSON.parseObject(group,GroupInfo.class);
		       	ll_group.setVisibility(View.VISIBLE);
		       	tv_group_title.setText(groupInfo.getTitle());	
		        LogUtils.e(groupInfo.toString());
	       	}else{
	       		ll_group.setVisibility(View.GONE);
	       	}
	       	// The reading row appears only when book is empty and book_link is non-empty. When
	       	// book is non-empty, ll_read keeps the layout's own visibility.
	       	if(TextUtils.isEmpty(book)){
	       		if(!TextUtils.isEmpty(book_link)){
	       			bookLinkInfo = JSON.parseObject(book_link,BookLinkInfo.class);
	       			ll_read.setVisibility(View.VISIBLE);
		       		tv_read.setText("资料链接");
		       		tv_read_title.setText(bookLinkInfo.getTitle());
	       		}else{
	       			ll_read.setVisibility(View.GONE);
	       		}	       	
	       	}
       }else{
    	   ll_group.setVisibility(View.GONE);
   		   ll_read.setVisibility(View.GONE);
       }
       // Copied into final locals because the anonymous listeners below can capture only final
       // variables; on rows after the first, both stay null.
       final BookLinkInfo finalBookLinkInfo = bookLinkInfo;
       ll_in_read.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				//点击进入 相应的资料 链接链接
				if(TextUtils.isEmpty(book)&&!TextUtils.isEmpty(book_link)){
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(finalBookLinkInfo.getUrl()));
					activity.startActivity(intent);	
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	    final GroupInfo finalGroupInfo = groupInfo;
	    ll_in_group.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// finalGroupInfo is set only on the first row with a group, the same case in which
				// ll_group is made visible.
				enterGroup(finalGroupInfo.getGroup_id());
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		//点击进入 预约播放
		tv_hisliv_review.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// "2" opens the item as a plain web page, and any other value opens the live
				// screen with the "live_history" page key; equals is called on the value, so it
				// must be non-null.
				if(itemInfo.getLive_client_select().equals("2")){//普通网页链接 
					LogicUtil.gotoPubWebviewActivity1(activity, null,itemInfo);
				}else{
					LogicUtil.gotoLiveActivity(activity,"live_history", null,itemInfo,null);
				}
				
					LogUtils.e("Chien_review");
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		//点击直接播放
		hist_lesson_listen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				LogUtils.e("Chien itemId:"+itemInfo.getItem_id());
				// Plays by item_id only when it is non-empty, the same rule that set the button's
				// visibility.
				if(!"".equals(itemInfo.getItem_id())){
					LogicUtil.gotoPlayerActivity(activity, itemInfo.getItem_id());
				}
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return view;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets ExpandableListView deliver child clicks for every child row.
		return true;
	}
}
