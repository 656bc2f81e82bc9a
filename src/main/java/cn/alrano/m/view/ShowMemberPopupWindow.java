/*
 * Shows a bottom popup that lets the user pick between a member price and a normal price, then
 * reports the choice. Clicking either row moves the selected state, the check icon and the button
 * label to that row, and records the choice in isMember. The button dismisses the window and
 * passes isMember to the OnMemberPopClickListener. The normal-price row starts selected, so
 * confirming without a click reports false. A touch listener on the root view dismisses the popup
 * when a tap ends above the main content block.
 */
package cn.alrano.m.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.R;

import java.lang.reflect.Field;

public class ShowMemberPopupWindow extends PopupWindow {
    private Context mContext;

    private View mMenuView;

    /**
     * hy views show memberPrice and yj views show normalPrice; each row's click handler updates
     * both rows, so after any click only the clicked row is selected.
     */
    RelativeLayout hyRl, yjRl;
    TextView hyTv, yjTv;
    ImageView hyIv, yjIv;
    TextView btn;
    /**
     * Starts false to match the normal-price row selected at construction, and is read only when
     * the button is clicked.
     */
    boolean isMember = false;

    public ShowMemberPopupWindow(final Context context, final OnMemberPopClickListener onClickListener, String memberPrice, String normalPrice) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_album_pup_content, null);
        hyRl = mMenuView.findViewById(R.id.view_pop_hy_rl);
        yjRl = mMenuView.findViewById(R.id.view_pop_yj_rl);
        hyTv = mMenuView.findViewById(R.id.view_pop_hy_tv);
        yjTv = mMenuView.findViewById(R.id.view_pop_yj_tv);
        hyIv = mMenuView.findViewById(R.id.view_pop_hy_iv);
        yjIv = mMenuView.findViewById(R.id.view_pop_yj_iv);
        btn = mMenuView.findViewById(R.id.view_pop_btn_tv);
        hyTv.setText(memberPrice);
        yjTv.setText(normalPrice);
        yjRl.setSelected(true);
        hyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hyRl.setSelected(true);
                yjRl.setSelected(false);
                hyIv.setVisibility(View.VISIBLE);
                yjIv.setVisibility(View.INVISIBLE);
                isMember = true;
                btn.setText("立即开通");
            }
        });
        yjRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yjRl.setSelected(true);
                hyRl.setSelected(false);
                yjIv.setVisibility(View.VISIBLE);
                hyIv.setVisibility(View.INVISIBLE);
                isMember = false;
                btn.setText("立即购买");
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first and the listener gets the choice after; with a null
                // listener the button only closes the popup.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(isMember);
                }
            }
        });
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获得焦点
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // With clipping disabled the popup may extend past the screen bounds; showMemberWindow
        // applies the same setting again after showing.
        this.setClippingEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field field = null;
            try {
                field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // For example, if view_pop_main_ll reports a top of 400 px and the finger lifts at
                // y 250, the tap is above the content and the popup closes; lifting at y 500
                // leaves it open. Only ACTION_UP is checked, and returning true consumes every
                // touch event that reaches the root view.
                int heihgt = mMenuView.findViewById(R.id.view_pop_main_ll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < heihgt) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    public interface OnMemberPopClickListener {
        void onClick(boolean isMember);
    }

    /**
     * Anchors the popup to the bottom edge, centred horizontally with no offset, and returns it so
     * the caller can dismiss it.
     */
    public static ShowMemberPopupWindow showMemberWindow(Context context, View parent, String memberPrice, String normalPrice, OnMemberPopClickListener onClickListener) {
        ShowMemberPopupWindow window = new ShowMemberPopupWindow(context, onClickListener, memberPrice, normalPrice);
        window.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        window.setClippingEnabled(false);
        return window;
    }

}
