/*
 * Drives the downloads for one album's items: it starts or resumes a download per item, records
 * progress and status on each StoryInfo, and lets the user pause everything or select and remove
 * items. The constructor registers on the event bus and builds the adapter over the item list.
 * getView must run next, because it binds the view fields and starts the downloads. Each
 * DownloadCallback writes into its StoryInfo and posts tagged bus messages. Edit mode pauses every
 * item and keeps a per-index selection map, which the delete button uses to rebuild the list.
 */
package cn.alrano.m.viewutil;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.adapter.DownloadingAdapter;
import cn.alrano.m.database.MyDb;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.UserUtil;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadInfo;
import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 下载
 */
@NBSInstrumented
public class DownloadView implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Formats megabyte figures with exactly two decimals, so 1.5 becomes "1.50".
	 */
	private static final DecimalFormat DF = new DecimalFormat("0.00");
	private ArrayList<StoryInfo> storyInfos = new ArrayList<StoryInfo>();
	private View view;
	private DownloadingAdapter downloadingAdapter;
	private View header;
	public ImageButton btn_select_all;
	public TextView txt_download_num;
	@Bind(R.id.list_download)
	public ListView list_download;
	@Bind(R.id.txt_select_all)
	public TextView txt_select_all;
	@Bind(R.id.txt_delete)
	public TextView txt_delete;
	@Bind(R.id.llayout_controlor)
	public LinearLayout llayout_controlor;
	@Bind(R.id.empty_layout)
	public LinearLayout empty_layout;
	/**
	 * True while edit mode is on. Select-all, delete and item taps change the selection only while
	 * it is set.
	 */
	private boolean isPauseAll = false;
	/**
	 * Maps an item's index in storyInfos to whether that item is selected. Keys are list indices,
	 * not item identities.
	 */
	private HashMap<Integer, Boolean> selector = new HashMap<Integer, Boolean>();
	private boolean isSelectAll = false;
	/**
	 * Set in the constructor and after a delete. The pause loop checks each index against the list
	 * size, because this count can be larger than the list.
	 */
	private int storyInfosNum = 0;
	private final File mDownloadDir = UserUtil.getFile();
	private final Activity activity;
	private final AlbumInfo albumInfo;
	private int storyCount = 0;// 全部下载变量
	/**
	 * Flipped on each press of btn_select_all; true means every item was just paused.
	 */
	private boolean isPause = false;// 全部暂停/开始
	private boolean isCompleteOne = false;
	private int position = 2;

	/**
	 * A null list keeps the empty default, and the finally block sets the album, count and adapter
	 * either way, so at this point the adapter shares the storyInfos list object. Registering with
	 * EventBus lets clickEdit receive posts tagged "DownloadClickEdit".
	 */
	public DownloadView(Activity activity, ArrayList<StoryInfo> storyInfos,
			AlbumInfo albumInfo) {
		this.activity = activity;
		try {
			if (storyInfos != null) {
				this.storyInfos = storyInfos;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.albumInfo = albumInfo;
			storyInfosNum = this.storyInfos.size();
			downloadingAdapter = new DownloadingAdapter(activity, this.storyInfos);
			LogUtils.e("Chien  StoryInfos");
			EventBus.getDefault().register(this);
		}
	}

	// 下载：文件地址、文件名、存储目录，下载回调（进度、大小、成功、失败等）
	private void download(int position, String method, StoryInfo _storyInfo) {
		// The title is the URL text after its last File.separator, so ".../a/b.mp3" gives "b.mp3".
		// A URL with no separator gives the whole URL, since lastIndexOf returns -1.
		DownloadRequest request = new DownloadRequest.Builder()
				.setTitle(_storyInfo.getFileUrl().substring(
						_storyInfo.getFileUrl().lastIndexOf(File.separator) + 1,
						_storyInfo.getFileUrl().length()))
				.setUri(_storyInfo.getFileUrl()).setFolder(mDownloadDir)
				.build();
		// The file URL arrives as method and is passed as the second argument. It is the same
		// value later given to pause and getDownloadProgress. Each call creates a new callback
		// that carries the index.
		DownloadManager.getInstance().download(request, method,
				new DownloadCallback(position, _storyInfo));
	}

	/**
	 * 文件下载回调
	 */
	class DownloadCallback implements CallBack {
		/**
		 * The item this callback updates with status, progress and size text.
		 */
		private StoryInfo mStoryInfo = null;
		/**
		 * Index of the item in storyInfos when the download was started; it is posted with each
		 * progress message.
		 */
		private int mPosition = -1;

		public DownloadCallback(int position, StoryInfo _storyInfo) {
			this.mStoryInfo = _storyInfo;
			this.mPosition = position;
			LogUtils.e("ChienCallback," + mStoryInfo + "," + position);

		}

		@Override
		public void onStarted() {
			LogUtils.e(mStoryInfo.getTitle() + "onStartedChien");
		}

		@Override
		public void onConnecting() {
			// Status values set by this callback: 1 while connecting, 3 once connected or
			// receiving data, 4 when paused, 5 on failure, 6 on completion and 0 on cancel.
			mStoryInfo.setStatus(1);
			if (isCurrentListViewItemVisible(list_download, mPosition)) {
			}
			LogUtils.e(mStoryInfo.getTitle() + "connectingChien");
		}

		@Override
		public void onConnected(long total, boolean isRangeSupport) {
			mStoryInfo.setStatus(3);
			LogUtils.e(mStoryInfo.getTitle() + "downloadingChien");
		}

		@Override
		public void onProgress(long finished, long total, int progress) {
			// For example, finished 1572864 and total 3145728 bytes give "1.50M/3.00M".
			String downloadPerSize = getDownloadPerSize(finished, total);
			mStoryInfo.setProgress(progress);
			mStoryInfo.setDownloadPerSize(downloadPerSize);
			mStoryInfo.setStatus(3);
			LogUtils.e(mStoryInfo.getTitle() + "progressChien");
			MyMessage msg = new MyMessage();
			msg.argInt1 = mPosition;
			msg.argInfo = mStoryInfo;
			// Subscribers to "updateProgress" get the index in argInt1 and the updated item in
			// argInfo.
			EventBus.getDefault().post(msg, "updateProgress");
		}

		@Override
		public void onCompleted() {
			mStoryInfo.setStatus(6);
			LogUtils.e(mStoryInfo.getTitle() + "completedChien");
			// Only an item not yet recorded as downloaded is stored, marked with download_statues
			// 3, removed from storyInfos and announced under "deleteOneView". This keeps a
			// repeated completion from inserting it twice.
			if (!CommonUtils.isDownload(mStoryInfo)) {
				MyDb.insertStoryInfo(mStoryInfo);// 添加节目
				MyDb.updateStoryInfo(mStoryInfo.getFileId(),
						"download_statues", 3);// 改变下载状态
				MyMessage msg = new MyMessage();// 传递信息
				msg.argInfo = mStoryInfo;
				storyInfos.remove(mStoryInfo);
				EventBus.getDefault().post(msg, "deleteOneView");
			}
			// The album is inserted on the first completion that finds it not yet stored.
			if (!CommonUtils.isInsertAlbum(albumInfo)) {
				MyDb.insertAlbumInfo(albumInfo);// 添加专辑
				LogUtils.e(mStoryInfo.getTitle() + "insertAlbum");
			}

		}

		@Override
		public void onDownloadPaused() {
			mStoryInfo.setStatus(4);
			if (isCurrentListViewItemVisible(list_download, mPosition)) {
			}
			LogUtils.e(mStoryInfo.getTitle() + "downloadPaused");
		}

		@Override
		public void onDownloadCanceled() {
			// Canceling resets the item to status 0 and clears its size text. A failure does the
			// same with status 5 and also prints the exception.
			mStoryInfo.setStatus(0);
			mStoryInfo.setDownloadPerSize("");
			if (isCurrentListViewItemVisible(list_download, mPosition)) {
			}
			LogUtils.e(mStoryInfo.getTitle() + "downloadCanceled");
		}

		@Override
		public void onFailed(DownloadException e) {
			mStoryInfo.setStatus(5);
			mStoryInfo.setDownloadPerSize("");
			if (isCurrentListViewItemVisible(list_download, mPosition)) {
				LogUtils.e("onFailed");
			}
			LogUtils.e(mStoryInfo.getTitle() + "onFailed");
			e.printStackTrace();
		}
	}

	// 判断该位置的列表项当前是否可见
	private boolean isCurrentListViewItemVisible(ListView listView, int position) {
		// True when position lies between the first and last visible adapter positions, inclusive.
		// While the header is present it counts as position 0.
		int first = listView.getFirstVisiblePosition();
		int last = listView.getLastVisiblePosition();
		return first <= position && position <= last;
	}

	private String getDownloadPerSize(long finished, long total) {
		// Bytes are divided by 1048576 as floats, so sizes are in binary megabytes; a value of 0
		// shows as "0.00M".
		return DF.format(finished / (float) (1024 * 1024)) + "M/"
				+ DF.format(total / (float) (1024 * 1024)) + "M";
	}

	public View getView() {
		// Binding here fills the @Bind fields. The click handlers and clickEdit use those fields,
		// so this method must run before them.
		view = View.inflate(activity, R.layout.list_download, null);
		ButterKnife.bind(this, view);
		header = View.inflate(activity, R.layout.header_list_multi_download,
				null);
		txt_download_num = (TextView) header
				.findViewById(R.id.txt_download_num);
		btn_select_all = (ImageButton) header.findViewById(R.id.btn_select_all);
		btn_select_all.setBackgroundResource(R.drawable.btn_pause);
		txt_download_num.setText("共" + storyInfosNum + "个节目");
		// The header holding the count and the pause button is added only when there are items. In
		// that case list row 0 is the header.
		if (storyInfosNum > 0) {
			list_download.addHeaderView(header);
		}
		list_download.setAdapter(downloadingAdapter);
		if (storyInfosNum > 0) {

			empty_layout.setVisibility(View.GONE);
		} else {
			empty_layout.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < storyInfosNum; i++) {
			StoryInfo _storyInfo = storyInfos.get(i);
			// When the manager already has progress for the URL, the item gets that progress, its
			// size text and status 4 before download is called again.
			DownloadInfo downloadInfo = DownloadManager.getInstance()
					.getDownloadProgress(_storyInfo.getFileUrl());

			if (downloadInfo != null) {
				_storyInfo.setProgress(downloadInfo.getProgress());
				_storyInfo.setDownloadPerSize(getDownloadPerSize(
						downloadInfo.getFinished(), downloadInfo.getLength()));
				_storyInfo.setStatus(4);
			}
			LogUtils.e("storyInfosNum" + storyInfosNum);
			// The loop index becomes the callback's position.
			download(i, _storyInfo.getFileUrl(), _storyInfo);
		}

		btn_select_all.setOnClickListener(this);
		txt_delete.setOnClickListener(this);
		txt_select_all.setOnClickListener(this);
		list_download.setOnItemClickListener(this);
		return view;
	}

	// 进入编辑模式，暂停全部下载
	@Subscriber(tag = "DownloadClickEdit")
	public void clickEdit(String msg) {
		// Does nothing on an empty list. Otherwise it shows the control bar, enters edit mode with
		// every selection cleared, posts "pauseAll" and pauses each URL.
		if (storyInfos.size() > 0) {
			llayout_controlor.setVisibility(View.VISIBLE);
			isPauseAll = true;
			initSelector(false);
			isSelectAll = false;
			EventBus.getDefault().post("pauseAll", "pauseAll");
			for (int i = 0; i < storyInfos.size(); i++) {
				StoryInfo _storyInfo = storyInfos.get(i);
				DownloadManager.getInstance()
						.pause(_storyInfo.getFileUrl());
			}
			LogUtils.e("DownloadClickEdit");
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.txt_select_all:
			// Select-all switches between all selected and none selected only in edit mode. The
			// selector is still pushed to the adapter and the list redrawn in every case.
			if (isPauseAll) {
				if (isSelectAll) {
					initSelector(false);
					isSelectAll = false;
				} else {
					initSelector(true);
					isSelectAll = true;
				}

			}
			downloadingAdapter.setSelector(selector);
			downloadingAdapter.notifyDataSetChanged();
			break;
		case R.id.txt_delete:
			// Delete ends edit mode and keeps only the items whose selector entry is false, so
			// selected items are dropped. For example, five items with indices 1 and 3 selected
			// leave the former 0, 2 and 4.
			if (isPauseAll) {
				isPauseAll = false;
				btn_select_all.setClickable(true);
				llayout_controlor.setVisibility(View.GONE);
				btn_select_all.setBackgroundResource(R.drawable.btn_shape);
				ArrayList<StoryInfo> _storyList = new ArrayList<StoryInfo>();
				if (storyInfos.size() > 0) {
					for (int i = 0; i < storyInfos.size(); i++) {
						LogUtils.e("Chien"
								+ String.valueOf(selector.get(i)));
						// Every index has an entry because clickEdit filled the map on entering
						// edit mode.
						if (!selector.get(i)) {
							LogUtils.e("Chien" + storyInfos.size());
							StoryInfo __storyInfo = storyInfos.get(i);
							_storyList.add(__storyInfo);
						}
					}
					// The field now points to a new list, while the adapter was built on the
					// earlier one. The remaining items are queued again under their new indices,
					// and the list is posted under "deleteDownloadView".
					storyInfos = _storyList;
					storyInfosNum = storyInfos.size();
					txt_download_num.setText("共" + storyInfosNum + "个节目");
					for (int i = 0; i < storyInfosNum; i++) {
						StoryInfo _storyInfo = storyInfos.get(i);
						DownloadInfo downloadInfo = DownloadManager
								.getInstance().getDownloadProgress(
										_storyInfo.getFileUrl());

						if (downloadInfo != null) {
							LogUtils.e("downloadInfo"
									+ downloadInfo.getProgress());
							_storyInfo.setProgress(downloadInfo.getProgress());
							_storyInfo.setDownloadPerSize(getDownloadPerSize(
									downloadInfo.getFinished(),
									downloadInfo.getLength()));
							_storyInfo.setStatus(4);
						}
						download(i, _storyInfo.getFileUrl(), _storyInfo);
					}
					MyMessage msg = new MyMessage();
					msg.argList = storyInfos;
					EventBus.getDefault().post(msg, "deleteDownloadView");
				}

			}
			break;
		case R.id.btn_select_all:
			LogUtils.e("ChienClickPauseAll");
			if (storyInfos.size() > 0) {
				// When the toggle becomes true, every URL is paused and the start image is shown.
				// When it becomes false, saved progress is restored and download is called for
				// each item, as getView does.
				isPause = isPause ? false : true;
				if (isPause) {
					btn_select_all.setBackgroundResource(R.drawable.btn__start);
					try {
						for (int i = 0; i < storyInfosNum; i++) {
							if (i < storyInfos.size()) {
								StoryInfo _storyInfo = storyInfos.get(i);
								DownloadManager.getInstance().pause(
										_storyInfo.getFileUrl());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					btn_select_all.setBackgroundResource(R.drawable.btn_pause);
					for (int i = 0; i < storyInfos.size(); i++) {
						StoryInfo _storyInfo = storyInfos.get(i);
						DownloadInfo downloadInfo = DownloadManager
								.getInstance().getDownloadProgress(
										_storyInfo.getFileUrl());

						if (downloadInfo != null) {
							LogUtils.e("downloadInfo"
									+ downloadInfo.getProgress());
							_storyInfo.setProgress(downloadInfo.getProgress());
							_storyInfo.setDownloadPerSize(getDownloadPerSize(
									downloadInfo.getFinished(),
									downloadInfo.getLength()));
							_storyInfo.setStatus(4);
						}
						download(i, _storyInfo.getFileUrl(), _storyInfo);
					}
				}
			}
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Sets the entry for each index from 0 to size-1 to the given value. Entries for higher
	 * indices left from a longer list stay in the map.
	 */
	private void initSelector(boolean isSelectAll) {
		for (int i = 0; i < storyInfos.size(); i++) {
			selector.put(i, isSelectAll);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(itemView, position, this);
		// Position 0 is the header, so list position p maps to selector key p-1, and a tap on the
		// header is ignored. Outside edit mode, taps only log.
		if (isPauseAll && position > 0) {
			if (selector.get(position - 1)) {
				selector.put(position - 1, false);
			} else {
				selector.put(position - 1, true);
			}
			downloadingAdapter.setSelector(selector);
			downloadingAdapter.notifyDataSetChanged();
			LogUtils.e("Chien" + String.valueOf(selector.get(position - 1))
					+ position);
		} else {
			LogUtils.e("Pause");
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
