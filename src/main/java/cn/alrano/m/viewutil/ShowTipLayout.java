package cn.alrano.m.viewutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;

/**
 * The tip that covers a list screen when it has nothing to show: an image, a line of text and,
 * when given, a button (e.g. "重试"). It sits over the activity's content, or over the given root
 * view of a fragment.
 */
public class ShowTipLayout {
    private final LinearLayout tipView;
    private final ImageView img;
    private final TextView text;
    private final Button button;

    public ShowTipLayout(Context context) {
        this(context, ((Activity) context).findViewById(android.R.id.content));
    }

    public ShowTipLayout(View root) {
        this(root.getContext(), root);
    }

    private ShowTipLayout(Context context, View root) {
        tipView = new LinearLayout(context);
        tipView.setOrientation(LinearLayout.VERTICAL);
        tipView.setGravity(Gravity.CENTER);
        tipView.setBackgroundColor(Color.WHITE);
        tipView.setClickable(true);
        img = new ImageView(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        button = new Button(context);
        tipView.addView(img);
        tipView.addView(text);
        tipView.addView(button);
        tipView.setVisibility(View.GONE);
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * imgRes -1: no image; a null btnText or listener: no button.
     */
    public void show(int imgRes, String msg, String btnText, View.OnClickListener listener) {
        img.setVisibility(imgRes == -1 ? View.GONE : View.VISIBLE);
        if (imgRes != -1) {
            img.setImageResource(imgRes);
        }
        text.setText(msg);
        button.setVisibility(btnText == null || listener == null ? View.GONE : View.VISIBLE);
        button.setText(btnText);
        button.setOnClickListener(listener);
        tipView.setVisibility(View.VISIBLE);
        tipView.bringToFront();
    }

    /**
     * The network error tip, with a retry button.
     */
    public void show(View.OnClickListener retry) {
        show(-1, tipView.getContext().getString(R.string.request_error), "重试", retry);
    }

    public void dismiss() {
        tipView.setVisibility(View.GONE);
    }
}
