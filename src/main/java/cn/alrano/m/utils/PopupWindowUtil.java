/*
 * Shows a full-screen reply popup at the bottom of a given view and posts the reply as an album
 * lesson comment. initPopupWindow inflates dialog_reply, wires only the submit tap and the
 * background tap, brings up the keyboard and shows the window. It adds no length watcher or
 * counter. submit shows the activity's loading indicator, posts through sendRetrofitPost and
 * clears the indicator in both callbacks. It closes the popup only when the server accepts the
 * reply.
 */
package cn.alrano.m.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;

import java.util.HashMap;

public class PopupWindowUtil {
    /**
     * @param view    传递一个父布局,用来显示PopupWindow
     * @param context 上下文对象
     */
    public static void initPopupWindow(final View view, final Context context, final BaseActivity activity, final String album_id, final String pid, String name) {
        // 获取自定义布局文件dialog_reply.xml的视图
        View popupWindow_view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_reply, null);

        // Only the input, the submit button and the background are looked up. The close button,
        // counter and title in the shared layout get no listener or text from this method.
        final EditText tvSreach = (EditText) popupWindow_view
                .findViewById(R.id.tv_sreach);
        // The name passed in becomes the input hint, so the user sees who is being answered.
        tvSreach.setHint("回复" + name);
        TextView goBackView = (TextView) popupWindow_view
                .findViewById(R.id.goback);
        View bgView = popupWindow_view.findViewById(R.id.reolybg);
        // 创建全屏的PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);


        goBackView.setOnClickListener(new View.OnClickListener() {

            // Empty or all-space input, once trimmed, gets the prompt and sends nothing.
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

        // 设置背景的OnClickListener,使用户点击popup窗口以外时消除popup窗口
        bgView.setOnClickListener(new View.OnClickListener() {

            // A tap on the full-screen background hides the keyboard with the tapped view's token,
            // then dismisses the popup.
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

        // Only one soft input mode is stored, so ADJUST_RESIZE, the last value set, is what takes
        // effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focus lets the EditText take input. The toggle below opens the keyboard as the popup
        // shows.
        popupWindow.setFocusable(true);
        //启用软件盘
        InputMethodManager inputManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //InputMethodManager.HIDE_IMPLICIT_ONLY  第二个参数 指定隐藏键盘的方式，有如下两种取值: InputMethodManager.HIDE_IMPLICIT_ONLY，
        //告诉输入法只有用户显式的请求（长按Menu按钮的时候）的时候，才关闭键盘InputMethodManager.HIDE_NOT_ALWAYS，告诉输入法，
        //只要是用户使用了除了搜索键以外的任何其他定出键盘的操作，键盘都应该关闭。可以根据自己的需求自由选择。
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        popupWindow.setOutsideTouchable(true);
        // 设置好参数之后再show
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    // 输入评论完成
    public static void submit(String evaluation, final BaseActivity baseActivity, final Context context, String album_id, String pid ,
                              final PopupWindow popupWindow) {
        // Every callback path calls dismissLoading first, so the indicator clears whether the post
        // succeeds, is rejected or fails.
        baseActivity.showLoading();
        // 提交
        HashMap<String, String> map = new HashMap<String, String>();
        // This form uses the albumlesson and addComment values and names the parent id rid instead
        // of reId.
        map.put("_c", "albumlesson");
        map.put("_a", "addComment");
        map.put("id", album_id);
        map.put("rid", pid);
        map.put("content", evaluation);

        baseActivity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                baseActivity.dismissLoading();
                // Success shows the confirmation and closes the popup. A rejection shows the
                // server's msg on its own and keeps the popup open for editing.
                if (respInfo.getStatus()){
                    ToastUtils.show(context, "已提交 被精选后所有人可见");
                    popupWindow.dismiss();
                }else {
                    ToastUtils.show(context, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                baseActivity.dismissLoading();
                // Failure keeps the popup open. A toast appears only when msg is non-empty.
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.show(context, msg);
                }
            }
        });
    }

}
