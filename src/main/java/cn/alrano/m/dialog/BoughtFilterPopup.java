/*
 * Drop-down list of purchase filter options anchored under a view, with a translucent cover layer
 * fading in behind it. `showPop` stores the entries and callback, shows the window, fades the
 * cover in and rebuilds one row per entry. Tapping a row dismisses the popup and reports that
 * row's index in the list. On dismissal the cover fades out and `onDismiss` is forwarded to the
 * same callback, so a non-null `OnSelect` must be passed to `showPop` before the popup can be
 * dismissed.
 */
package cn.alrano.m.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.utils.AnimationUtil;
import cn.alrano.m.v43.BoughtFilterEntity;

import java.util.List;

public class BoughtFilterPopup extends BasePopupWindow {

    public interface OnSelect {

        void onSelect(int position);

        void onDismiss();

    }

    private View blackTranslucenceCoverLayer;

    private OnSelect onSelect;
    private LinearLayout ll_container;
    private LayoutInflater inflater;

    private List<BoughtFilterEntity> filterList;

    public BoughtFilterPopup(Context context, View blackTranslucenceCoverLayer) {
        super(context);
        this.blackTranslucenceCoverLayer = blackTranslucenceCoverLayer;
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // Colour 0 is fully transparent, so only the inflated layout's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtil.hideAlphaAnimation(BoughtFilterPopup.this.blackTranslucenceCoverLayer, 200L);
                onSelect.onDismiss();
            }
        });
        ll_container = (LinearLayout) mView.findViewById(R.id.ll_container);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected View createView(LayoutInflater from) {
        View view = from.inflate(R.layout.popup_bought_filter, null);
        return view;
    }

    public void showPop(View v, int x, int y, List<BoughtFilterEntity> filterList, OnSelect onSelect) {
        this.onSelect = onSelect;
        this.filterList = filterList;
        // If the popup is already showing, the new list and callback replace the old ones but the
        // rows are not rebuilt until the next show.
        if (!isShowing()) {
            showAsDropDown(v, x, y);
            AnimationUtil.showAlphaAnimation(blackTranslucenceCoverLayer, 200L);
            showFilterList();
        }
    }

    private void showFilterList() {
        // Clears old rows so each show displays exactly the current list instead of appending
        // duplicates.
        ll_container.removeAllViews();
        for (int i = 0; i < filterList.size(); i++) {
            addItemUsing(filterList.get(i), i);
        }
    }

    private void addItemUsing(BoughtFilterEntity entity, final int index) {
        View itemView = inflater.inflate(R.layout.popup_bought_filter_item, null);
        ll_container.addView(itemView);
        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_filter_item_title);
        ImageView iv_check = (ImageView) itemView.findViewById(R.id.iv_filter_item_check);
        tv_title.setText(entity.getTitle());
        // A selected entry gets the accent text colour and a visible check mark; other entries get
        // the plain colour.
        if (entity.isSelected()) {
            iv_check.setVisibility(View.VISIBLE);
            tv_title.setTextColor(Color.parseColor("#1DB3A1"));
        } else {
            // `INVISIBLE` rather than `GONE` keeps the check's space, so titles stay aligned
            // whether or not a row is checked.
            iv_check.setVisibility(View.INVISIBLE);
            tv_title.setTextColor(Color.parseColor("#25282E"));
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dismiss listener, which also calls back through
                // `onSelect`, may fire before the selection is reported. `index` is the entry's
                // position in the list given to `showPop`.
                dismissPop();
                onSelect.onSelect(index);
            }
        });
    }

}
