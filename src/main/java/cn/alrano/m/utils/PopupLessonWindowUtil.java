/*
 * Shows a full-screen reply popup at the bottom of a given view and posts the typed reply as a
 * lesson comment. initPopupWindow inflates the dialog_reply layout, wires the cancel, background
 * and submit taps, adds a watcher that holds the text to 140 characters, brings up the keyboard
 * and shows the window. The submit tap passes the trimmed text and the popup to submit. submit
 * builds a form map, sends it through a Retrofit ResponseService call and closes the popup when
 * the call returns, whether it succeeded or failed. The watcher state lives in static fields, so
 * every popup opened from this class shares it.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrano.m.R;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PopupLessonWindowUtil {

	private static final int charMaxNum=140; //限制输入字符数

	/**
	 * Set on the first edit that goes past the limit, so the warning toast shows once per
	 * overflow. It is cleared only when the length drops below 140; at exactly 140 it keeps its
	 * value.
	 */
	private static boolean isMaxNum; //记录输入的字符数是否超过规定值
	/**
	 * Written by beforeTextChanged and read by afterTextChanged, so it carries state between the
	 * two callbacks of one edit.
	 */
	private static CharSequence temp; //变化前的文本
	private static int editStart;
	private static int editEnd;
	private static boolean isLesson;

	/**
	 * name fills the input hint and time fills the title view. view both anchors the popup and
	 * supplies the window token that the cancel button uses to hide the keyboard.
	 */
	public static void initPopupWindow(final View view, final Context context, final String album_id, final String pid,String name, String time) {
		// 获取自定义布局文件dialog_reply.xml的视图
		View popupWindow_view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_reply, null);

		final EditText tvSreach = (EditText) popupWindow_view
				.findViewById(R.id.tv_sreach);
		tvSreach.setHint("回复" + name);
		TextView goBackView = (TextView) popupWindow_view
				.findViewById(R.id.goback);
		View bgView = popupWindow_view.findViewById(R.id.reolybg);
		TextView useTime = (TextView) popupWindow_view
				.findViewById(R.id.tv_title);
		TextView canleTv = (TextView) popupWindow_view
				.findViewById(R.id.tv_close);
		useTime.setText(time);
		final TextView tv_num = (TextView) popupWindow_view
				.findViewById(R.id.tv_num);
		// 创建全屏的PopupWindow实例
		final PopupWindow popupWindow = new PopupWindow(popupWindow_view,
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);

		// Cancel hides the keyboard through the anchor view's window token and then closes the
		// popup.
		canleTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
				}
				popupWindow.dismiss();
			}
		});

		goBackView.setOnClickListener(new View.OnClickListener() {

			// The text is trimmed both for the check and for the send, so input made only of
			// spaces counts as empty and gets the prompt instead of a request.
			public void onClick(View view) {
				// 点击提交
				if (tvSreach.getText().toString().trim() == null
						|| tvSreach.getText().toString().trim().length() <= 0) {
					// 回复内容为空
					ToastUtils.show(context,
							"请输入回复的内容");
				} else {
					submit(tvSreach.getText().toString().trim(), context,
							album_id, pid, popupWindow);
				}
			}
		});

		tvSreach.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The counter shows the raw length, including leading and trailing spaces that
				// submit later trims away.
				tv_num.setText(s.length() + "");
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp = s;
			}

			public void afterTextChanged(Editable s) {
				editStart = tvSreach.getSelectionStart();
				editEnd = tvSreach.getSelectionEnd();
				// Past the limit, the character just before the cursor and any selected range are
				// deleted, so a character typed at the end of 140 characters is removed again.
				if (temp.length() > charMaxNum) {
					if (!isMaxNum){
						Toast.makeText(context, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
					}
					isMaxNum = true;
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart;
					// The shortened text is written back, and the cursor goes to the start offset
					// that was read before the delete.
					tvSreach.setText(s);
					tvSreach.setSelection(tempSelection);
				}else if (temp.length() < charMaxNum) {
					isMaxNum = false;
				}
			}
		});
		// 设置背景的OnClickListener,使用户点击popup窗口以外时消除popup窗口
		bgView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 2);
				}
				popupWindow.dismiss();
			}
		});

		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 实例化一个ColorDrawable
		ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.gray_light4));
		// 设置弹出窗体的背景
		popupWindow.setBackgroundDrawable(dw);

		// PopupWindow keeps a single soft input mode, so the last of these calls, ADJUST_RESIZE,
		// is the one in effect. It lets the layout shrink above the keyboard.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Focusable lets the EditText in the popup take key input. toggleSoftInput below then
		// raises the keyboard as the popup opens.
		popupWindow.setFocusable(true);
		//启用软件盘
		InputMethodManager inputManager =
				(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		//InputMethodManager.HIDE_IMPLICIT_ONLY  第二个参数 指定隐藏键盘的方式，有如下两种取值: InputMethodManager.HIDE_IMPLICIT_ONLY，
		//告诉输入法只有用户显式的请求（长按Menu按钮的时候）的时候，才关闭键盘InputMethodManager.HIDE_NOT_ALWAYS，告诉输入法，
		//只要是用户使用了除了搜索键以外的任何其他定出键盘的操作，键盘都应该关闭。可以根据自己的需求自由选择。
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		// Because the window fills the screen, taps that look outside the dialog land on reolybg,
		// whose listener closes it.
		popupWindow.setOutsideTouchable(true);
		// 设置好参数之后再show
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

	}

	// 输入评论完成
	public static void submit(String evaluation, final Context context, String album_id, String pid ,
			final PopupWindow popupWindow) {
		// 提交
		HashMap<String, String> map = new HashMap<String, String>();
		// The form carries fixed _c and _a values, the target id, the reply text, and pid as reId.
		map.put("_c", "lesson");
		map.put("_a", "commentRelease");
		map.put("id", album_id);
		map.put("content", evaluation);
		map.put("reId", pid);

		// publicPostCall turns the map into a Call. Its callbacks run after the request completes.
		Retrofit retrofit = Retrofithttp.getRetrofit(context);
		ResponseService loadPostService = retrofit.create(ResponseService.class);
		Call<JsonObject> call = loadPostService.publicPostCall(map);
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				// The popup is dismissed before parsing, so it closes even when the reply is
				// rejected or the body cannot be read.
				popupWindow.dismiss();
				try {
					// A non-2xx response has a null body. The exception ends in the catch below,
					// which shows the failure toast.
					JSONObject jsonObject = JSON.parseObject(response.body().toString());
					// A body without a status key produces no toast at all.
					if (jsonObject.containsKey("status")) {
						boolean status = jsonObject.getBooleanValue("status");
						String data = jsonObject.getString("data");
						String msg = jsonObject.getString("msg");
						if (status) {//成功
							ToastUtils.show(context, "已提交 被精选后所有人可见");
						} else {//失败
							// On a false status, the server's msg is added to the failure text.
							ToastUtils.show(context, "评论失败 "+msg);
						}
					}
				} catch (Exception e) {
					// 解析异常
					Log.d("Excepition", TextUtils.isEmpty(e.getMessage()) ? "解析错误" : e.getMessage());
					ToastUtils.show(context, "评论失败 ");
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// Network or conversion failures close the popup and show the plain failure toast.
				popupWindow.dismiss();
				ToastUtils.show(context, "评论失败 ");
			}
		});
	}

}
