/*
 * Shows a full-screen reply popup at the bottom of a given view and posts the typed reply as an
 * item comment. initPopupWindow inflates dialog_reply, wires the cancel, background and submit
 * taps, adds a watcher that holds the text to 140 characters, brings up the keyboard and shows the
 * window. The submit tap hands the trimmed text, the caller's BaseActivity and the popup to
 * submit. submit sends the form through the activity's sendRetrofitPost and closes the popup in
 * both callbacks. The watcher state is kept in static fields shared by every popup this class
 * opens.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;

import java.util.HashMap;

public class PopupPlayWindowUtil {


    private static final int charMaxNum = 140; //限制输入字符数

    /**
     * Set when an edit first goes past the limit, so the toast appears once per overflow. It is
     * cleared only when the length falls below 140; at exactly 140 it stays as it was.
     */
    private static boolean isMaxNum; //记录输入的字符数是否超过规定值
    /**
     * Links beforeTextChanged to afterTextChanged: the first stores the sequence and the second
     * checks its length.
     */
    private static CharSequence temp; //变化前的文本
    private static int editStart;
    private static int editEnd;
    private static boolean isLesson;

    /**
     * activity performs the request in submit and shows its result toasts. context serves the
     * layout, keyboard, colour and input-side toasts. name becomes the hint and time the title
     * text.
     */
    public static void initPopupWindow(final View view, final Context context, final BaseActivity activity, final String album_id, final String pid, String name, String time) {
        // 获取自定义布局文件dialog_reply.xml的视图
        View popupWindow_view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_reply, null);

        final EditText tvSreach = (EditText) popupWindow_view
                .findViewById(R.id.tv_sreach);
        tvSreach.setHint("回复" + name);
        TextView goBackView = (TextView) popupWindow_view
                .findViewById(R.id.goback);
        TextView useTime = (TextView) popupWindow_view
                .findViewById(R.id.tv_title);
        TextView canleTv = (TextView) popupWindow_view
                .findViewById(R.id.tv_close);
        useTime.setText(time);
        final TextView tv_num = (TextView) popupWindow_view
                .findViewById(R.id.tv_num);
        View bgView = popupWindow_view.findViewById(R.id.reolybg);
        // 创建全屏的PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        // Cancel uses the anchor view's window token to hide the keyboard, then closes the popup.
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

            // A reply that is empty after trimming, such as one made only of spaces, gets a prompt
            // and is never sent.
            public void onClick(View view) {
                // 点击提交
                if (tvSreach.getText().toString().trim() == null
                        || tvSreach.getText().toString().trim().length() <= 0) {
                    // 回复内容为空
                    ToastUtils.show(context,
                            "请输入回复的内容");
                } else {
                    submit(tvSreach.getText().toString().trim(), activity, context,
                            album_id, pid, popupWindow);
                }
            }
        });

        tvSreach.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // The counter shows the untrimmed length, so spaces count here even though submit
                // drops them.
                tv_num.setText(s.length() + "");
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            public void afterTextChanged(Editable s) {
                editStart = tvSreach.getSelectionStart();
                editEnd = tvSreach.getSelectionEnd();
                // Over the limit, the character before the cursor and any selection are removed;
                // for example, typing a 141st character at the end deletes it again.
                if (temp.length() > charMaxNum) {
                    if (!isMaxNum){
                        Toast.makeText(context, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    }
                    isMaxNum = true;
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // The edited text is written back, and the cursor is set to the start offset
                    // captured before the delete.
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

        // Each setSoftInputMode call replaces the previous mode, so ADJUST_RESIZE, the last one
        // set, is what applies. It resizes the popup above the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focus is needed for the EditText to receive typing. The toggle that follows opens the
        // keyboard together with the popup.
        popupWindow.setFocusable(true);
        //启用软件盘
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //InputMethodManager.HIDE_IMPLICIT_ONLY  第二个参数 指定隐藏键盘的方式，有如下两种取值: InputMethodManager.HIDE_IMPLICIT_ONLY，
        //告诉输入法只有用户显式的请求（长按Menu按钮的时候）的时候，才关闭键盘InputMethodManager.HIDE_NOT_ALWAYS，告诉输入法，
        //只要是用户使用了除了搜索键以外的任何其他定出键盘的操作，键盘都应该关闭。可以根据自己的需求自由选择。
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // The popup fills the screen, so a tap on the dimmed area hits reolybg and its listener
        // dismisses the window.
        popupWindow.setOutsideTouchable(true);
        // 设置好参数之后再show
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    // 输入评论完成
    public static void submit(String evaluation, final BaseActivity baseActivity, final Context context, String album_id, String pid,
                              final PopupWindow popupWindow) {
        // 提交
        HashMap<String, String> map = new HashMap<String, String>();
        // The item form sends the target id, the reply text, and pid as reId, with fixed _c and _a
        // values.
        map.put("_c", "item");
        map.put("_a", "commentRelease");
        map.put("id", album_id);
        map.put("content", evaluation);
        map.put("reId", pid);

        // The activity sends the map and reports back through MyHttpRequestCallBack. These
        // callbacks read only the status and msg from MyHttpInfo.
        baseActivity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // The popup closes before the status is checked, so a rejected reply also closes
                // it and the typed text goes with it.
                popupWindow.dismiss();
                if (respInfo.getStatus()){
                    ToastUtils.show(baseActivity, "已提交 被精选后所有人可见");
                }else {
                    // A false status shows the server's msg after the failure prefix.
                    ToastUtils.show(baseActivity, "评论失败 " + respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // Failure also closes the popup. When msg is empty it closes without any toast.
                popupWindow.dismiss();
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.show(baseActivity, msg);
                }
            }
        });
    }

}
