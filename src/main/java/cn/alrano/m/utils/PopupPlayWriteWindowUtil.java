/*
 * Shows a full-screen popup at the bottom of a given view for writing a new top-level item comment
 * and posts it. initPopupWindow inflates dialog_reply, wires the cancel, background and submit
 * taps, adds a watcher that caps the text at 140 characters and shows an "n/140" counter, brings
 * up the keyboard and shows the window. The submit tap requires at least two characters after
 * trimming before it calls submit. submit posts through the caller's BaseActivity and closes the
 * popup only when the server accepts the comment. The watcher state sits in static fields shared
 * by every popup from this class.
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

public class PopupPlayWriteWindowUtil {

    private static final int charMaxNum = 140; //限制输入字符数

    /**
     * Becomes true on the first edit past the limit so the toast is shown once. It resets only
     * when the length drops below 140, not at exactly 140.
     */
    private static boolean isMaxNum; //记录输入的字符数是否超过规定值
    /**
     * Holds the sequence seen by beforeTextChanged so that afterTextChanged can test its length.
     */
    private static CharSequence temp; //变化前的文本
    private static int editStart;
    private static int editEnd;
    private static boolean isLesson;

    /**
     * No hint is set here, so the input keeps whatever hint the layout defines. time fills the
     * title view, and activity carries out the request in submit.
     */
    public static void initPopupWindow(final View view, final Context context, final BaseActivity activity, final String album_id, final String pid, String name, String time) {
        // 获取自定义布局文件dialog_reply.xml的视图
        View popupWindow_view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_reply, null);

        final EditText tvSreach = (EditText) popupWindow_view
                .findViewById(R.id.tv_sreach);
        TextView goBackView = (TextView) popupWindow_view
                .findViewById(R.id.goback);
        TextView useTime = (TextView) popupWindow_view
                .findViewById(R.id.tv_title);
        TextView canleTv = (TextView) popupWindow_view
                .findViewById(R.id.tv_close);
        final TextView tv_num = (TextView) popupWindow_view
                .findViewById(R.id.tv_num);
        useTime.setText(time);
        View bgView = popupWindow_view.findViewById(R.id.reolybg);
        // 创建全屏的PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        // Cancel hides the keyboard with the anchor view's token and dismisses the popup.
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

            // Trimmed text of length 0 or 1 is rejected: "a" or " a " gets the two-character
            // prompt, while "ab" is sent.
            public void onClick(View view) {
                // 点击提交
                if (tvSreach.getText().toString().trim() == null
                        || tvSreach.getText().toString().trim().length() <= 1) {
                    // 评论内容少于两个字
                    ToastUtils.show(context,
                            "评论不少于两个字哟");
                } else {
                    submit(tvSreach.getText().toString().trim(), activity, context,
                            album_id, pid, popupWindow);
                }
            }
        });

        tvSreach.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // For example, 12 typed characters show "12/140". The count includes spaces that
                // the submit check trims.
                tv_num.setText(s.length() + "/140");
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            public void afterTextChanged(Editable s) {
                editStart = tvSreach.getSelectionStart();
                editEnd = tvSreach.getSelectionEnd();
                // Over the limit, the character before the cursor and any selected range are
                // deleted, so a 141st character typed at the end disappears again.
                if (temp.length() > charMaxNum) {
                    if (!isMaxNum){
                        Toast.makeText(context, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    }
                    isMaxNum = true;
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // The shortened text is set back, and the cursor is placed at the start offset
                    // read before the delete.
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

        // PopupWindow holds one soft input mode, so the final ADJUST_RESIZE call is the mode in
        // effect. It keeps the input above the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focus lets the EditText take typing. The toggle below opens the keyboard as the popup
        // appears.
        popupWindow.setFocusable(true);
        //启用软件盘
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //InputMethodManager.HIDE_IMPLICIT_ONLY  第二个参数 指定隐藏键盘的方式，有如下两种取值: InputMethodManager.HIDE_IMPLICIT_ONLY，
        //告诉输入法只有用户显式的请求（长按Menu按钮的时候）的时候，才关闭键盘InputMethodManager.HIDE_NOT_ALWAYS，告诉输入法，
        //只要是用户使用了除了搜索键以外的任何其他定出键盘的操作，键盘都应该关闭。可以根据自己的需求自由选择。
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // The popup covers the screen, so taps around the dialog land on reolybg, whose listener
        // closes it.
        popupWindow.setOutsideTouchable(true);
        // 设置好参数之后再show
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    // 输入评论完成
    public static void submit(String evaluation, final BaseActivity baseActivity, final Context context, String album_id, String pid ,
                              final PopupWindow popupWindow) {
        // 提交
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_c", "item");
        map.put("_a", "commentRelease");
        map.put("id", album_id);
        // The pid argument does not reach the request, because reId is always sent as the fixed
        // string below.
        map.put("content", evaluation);
        //发布评论都为一级评论
        map.put("reId", "0");

        // The activity posts the map and calls back with a MyHttpInfo holding the status and msg.
        baseActivity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // The popup is dismissed only on success. A rejected comment leaves the popup and
                // its text open for another attempt.
                if (respInfo.getStatus()){
                    ToastUtils.show(baseActivity, "已提交 被精选后所有人可见");
                    popupWindow.dismiss();
                }else {
                    ToastUtils.show(baseActivity, "评论失败 " + respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // On failure the popup stays open. A toast appears only when msg is non-empty.
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.show(baseActivity, msg);
                }
            }
        });
    }

}
