/*
 * Guide popup with a fixed layout that drops down from an anchor view while a translucent cover
 * fades in, and fades the cover back out on dismissal. It takes no callback and sets no content
 * beyond the inflated layout.
 */
package cn.alrano.m.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.alrano.m.R;
import cn.alrano.m.utils.AnimationUtil;

public class XhhGuidePopup extends BasePopupWindow {

    private View blackTranslucenceCoverLayer;

    @Override
    protected View createView(LayoutInflater from) {
        View view = from.inflate(R.layout.popup_xhh_guide, null);
        return view;
    }

    public XhhGuidePopup(Context context, View blackTranslucenceCoverLayer) {
        super(context);
        this.blackTranslucenceCoverLayer = blackTranslucenceCoverLayer;
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // Colour 0 is a fully transparent background, leaving only the guide layout visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtil.hideAlphaAnimation(XhhGuidePopup.this.blackTranslucenceCoverLayer, 200L);
            }
        });
    }

    public void showPop(View v, int x, int y) {
        // Calling again while the popup is showing does nothing, so the cover animation is not
        // restarted.
        if (!isShowing()) {
            showAsDropDown(v, x, y);
            AnimationUtil.showAlphaAnimation(blackTranslucenceCoverLayer, 200L);
        }
    }

}
