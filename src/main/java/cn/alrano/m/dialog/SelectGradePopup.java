/*
 * Drop-down grade picker over a fading translucent cover. `showPop` takes groups of grades and
 * lays each group out as rows of three buttons in one shared container, with checked grades
 * highlighted. Tapping a grade unchecks every grade in all groups, checks the tapped one,
 * dismisses the popup and notifies the callback. It then passes the grade text to
 * `HomePresenter.setGrade`. Check state lives on the `GradeEntity` objects themselves, so the
 * caller's list reflects the new choice.
 */
package cn.alrano.m.dialog;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.model.GradeEntity;
import cn.alrano.m.myhttp.presenter.HomePresenter;
import cn.alrano.m.utils.AnimationUtil;

import java.util.List;

public class SelectGradePopup extends BasePopupWindow {
    public interface OnSelect {
        void onDismiss();

        void onSelect();
    }

    private View blackTranslucenceCoverLayer;

    /**
     * Outer list holds the groups, inner lists hold their grades; the same objects are mutated on
     * selection, not copies.
     */
    private List<List<GradeEntity>> gradeList;
    private OnSelect onSelect;
    private LayoutInflater inflater;
    private LinearLayout ll_container;

    @Override
    protected View createView(LayoutInflater from) {
        View view = from.inflate(R.layout.popup_select_grade, null);
        return view;
    }

    public SelectGradePopup(Context context, View blackTranslucenceCoverLayer) {
        super(context);
        this.blackTranslucenceCoverLayer = blackTranslucenceCoverLayer;
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimationUtil.hideAlphaAnimation(SelectGradePopup.this.blackTranslucenceCoverLayer, 200L);
                onSelect.onDismiss();
            }
        });
        ll_container = (LinearLayout) mView.findViewById(R.id.ll_container);
        inflater = LayoutInflater.from(context);
    }

    public void showPop(View v, int x, int y, List<List<GradeEntity>> gradeList, OnSelect onSelect) {
        // A null anchor or an empty list returns without showing and without storing the new list
        // or callback.
        if (v == null) {
            return;
        }
        if (gradeList == null || gradeList.size() == 0) {
            return;
        }
        this.gradeList = gradeList;
        this.onSelect = onSelect;
        // While already showing, the new list and callback are stored but the buttons are not
        // redrawn.
        if (!isShowing()) {
            showAsDropDown(v, x, y);
            AnimationUtil.showAlphaAnimation(blackTranslucenceCoverLayer, 200L);
            showGradeList();
        }
    }

    private void showGradeList() {
        ll_container.removeAllViews();
        for (List<GradeEntity> child : gradeList) {
            showGradeItems(child);
        }
    }

    private void showGradeItems(List<GradeEntity> childList) {
        // Steps by three, one row per step. For example, 7 grades give rows at i = 0, 3 and 6; the
        // last row fills only `tv_grade1`, because indices 7 and 8 are skipped by `showGradeItem`.
        for (int i = 0; i < childList.size(); i += 3) {
            View childView = inflater.inflate(R.layout.popup_select_grade_child, null);
            ll_container.addView(childView);
            showGradeItem((TextView) childView.findViewById(R.id.tv_grade1), childList, i);
            showGradeItem((TextView) childView.findViewById(R.id.tv_grade2), childList, i + 1);
            showGradeItem((TextView) childView.findViewById(R.id.tv_grade3), childList, i + 2);
        }
    }

    private void showGradeItem(final TextView tv_grade, List<GradeEntity> childList, int index) {
        // Out-of-range slots in the last row keep their inflated state, with no text and no click
        // listener.
        if (index >= childList.size()) {
            return;
        }
        final GradeEntity gradeEntity = childList.get(index);
        tv_grade.setText(gradeEntity.getGrade());
        if (gradeEntity.isChecked()) {
            tv_grade.setTextColor(Color.WHITE);
            tv_grade.setBackgroundResource(R.drawable.solid_4cc7b2_corners_all20);
        } else {
            tv_grade.setTextColor(Color.parseColor("#6E6F70"));
            tv_grade.setBackgroundResource(R.drawable.solid_f4f5f7_corners_all20);
        }
        tv_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选项全部改为false
                for (List<GradeEntity> child : gradeList) {
                    for (GradeEntity bean : child) {
                        bean.setChecked(false);
                    }
                }
                // 选中改为true
                gradeEntity.setChecked(true);
                // The popup is dismissed before the callback runs, so the dismiss listener's
                // `onDismiss` may come before `onSelect`.
                dismissPop();
                onSelect.onSelect();
                // The popup's context is cast to `BaseActivity`, so a popup built with any other
                // kind of context throws `ClassCastException` here.
                HomePresenter.setGrade((BaseActivity) context, gradeEntity.getGrade());
            }
        });
    }

}
