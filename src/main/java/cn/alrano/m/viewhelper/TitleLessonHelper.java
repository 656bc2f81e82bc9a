/*
 * Adds a grade picker to the title bar handled by TitleBaseHelper, which supplies ll_grade,
 * gradeList, selectGradePopup, activity and coverLayer. Tapping the grade area opens a
 * SelectGradePopup over that area, applies the choice through setSelectGrade, and switches between
 * the white and gray styles as the popup opens and closes.
 */
package cn.alrano.m.viewhelper;

import android.view.View;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.dialog.SelectGradePopup;

public class TitleLessonHelper extends TitleBaseHelper{
    private TextView tv_title;

    public TitleLessonHelper(View view){
        super(view);

        tv_title = (TextView)view.findViewById(R.id.tv_title);

        ll_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no grades loaded, the tap does nothing.
                if(gradeList==null || gradeList.size()==0){
                    return;
                }
                // The popup is created on the first tap and reused after that.
                if(selectGradePopup==null){
                    selectGradePopup = new SelectGradePopup(activity, coverLayer);
                }

                selectGradePopup.showPop(ll_grade, 0, 0, gradeList, new SelectGradePopup.OnSelect() {
                    @Override
                    public void onSelect() {
                        setSelectGrade();
                    }

                    @Override
                    public void onDismiss() {
                        setGrayStyle(activity);
                    }
                });
                // The white style is set after showPop, and the popup's onDismiss switches back to
                // the gray style.
                setWhiteStyle(activity);
            }
        });
    }
}
