/*
 * Popup that shows an image loaded from a URL with a caption under it, dropped down from an anchor
 * over a fading translucent cover. The image and caption are set once in the constructor;
 * `showPop` only attaches the callback and shows the window. Tapping the click area dismisses the
 * popup and hands the image view's current drawing to the callback as a `Bitmap`. Dismissal fades
 * the cover out but never calls the callback's `onDismiss`.
 */
package cn.alrano.m.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.utils.AnimationUtil;
import cn.alrano.m.utils.GlideUtil;

public class XhhAlbumWxPopup extends BasePopupWindow {
    public interface OnSelect {
        void onDismiss();

        void onSelect(Bitmap bitmap);
    }

    private View blackTranslucenceCoverLayer;
    private RelativeLayout rl_click;
    private ImageView codeImageView;
    private TextView title;

    private OnSelect onSelect;
    private Context context;

    @Override
    protected View createView(LayoutInflater from) {
        View view = from.inflate(R.layout.popup_album_wx, null);
        return view;
    }

    public XhhAlbumWxPopup(Context context, View blackTranslucenceCoverLayer, String url, String titleTxt) {
        super(context);
        this.context = context;
        this.blackTranslucenceCoverLayer = blackTranslucenceCoverLayer;
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        rl_click = (RelativeLayout) mView.findViewById(R.id.rl_click);
        codeImageView = (ImageView) mView.findViewById(R.id.iv_wx_code);
        title = mView.findViewById(R.id.tv_album_wx);
        title.setText(titleTxt);
        // Loads the image from `url` into the code view, with `solid_white` passed as the fallback
        // drawable.
        GlideUtil.loadNetImage(context, codeImageView, url, false, R.drawable.solid_white);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtil.hideAlphaAnimation(XhhAlbumWxPopup.this.blackTranslucenceCoverLayer, 200L);
            }
        });
        rl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
                // If no callback has been set, a tap only dismisses the popup.
                if (onSelect != null) {
                    // Captures whatever the view currently draws, which may be the fallback
                    // drawable if loading has not finished.
                    codeImageView.buildDrawingCache();
                    Bitmap bitmap = codeImageView.getDrawingCache();
                    onSelect.onSelect(bitmap);
                }
            }
        });
    }

    public void showPop(View v, int x, int y, OnSelect onSelect) {
        // A null anchor returns without showing and without storing the callback.
        if (v == null) {
            return;
        }
        this.onSelect = onSelect;
        if (!isShowing()) {
            showAsDropDown(v, x, y);
            AnimationUtil.showAlphaAnimation(blackTranslucenceCoverLayer, 200L);
        }
    }

}
