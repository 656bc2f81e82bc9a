/*
 * Home-page header built on TitleBaseHelper: it binds the search hint text, makes the grade row
 * open a SelectGradePopup, and loads a hot search keyword once at construction. The base
 * constructor has already run, so the grade fetch and the search and history clicks are in place
 * before this code binds the rest.
 */
package cn.alrano.m.viewhelper;

import android.view.View;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.dialog.SelectGradePopup;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.HotBean;
import cn.alrano.m.model.MyHttpInfo;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

/**
 * 选择 头部
 */

public class TitleHomeHelper extends TitleBaseHelper {

    public TitleHomeHelper(View rootView) {
        super(rootView);

        // Bound after super returns; the base search click reads this field when tapped, so it
        // sees this value.
        tv_search_content = (TextView) rootView.findViewById(R.id.tv_search_content);

        //设置年级点击事件
        ll_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the grade list has loaded and is non-empty.
                if (gradeList == null || gradeList.size() == 0) {
                    return;
                }

                // The popup is created once and reused on later taps.
                if (selectGradePopup == null) {
                    selectGradePopup = new SelectGradePopup(activity, coverLayer);
                }

                //显示年级选择
                selectGradePopup.showPop(ll_grade, 0, 0, gradeList, new SelectGradePopup.OnSelect() {
                    @Override
                    public void onSelect() {

                        //设置选中年级
                        setSelectGrade();

                        // After a selection, the label is refreshed and the find fragment reloads
                        // its data with true.
                        activity.findFragment.getData(true);

                    }

                    @Override
                    public void onDismiss() {
                        // While the popup is open the header is switched to white, and
                        // setDarkStyle skips restyling while it shows; on dismiss the stored
                        // banner color is applied again, if the banner is shown.
                        setDarkStyle(activity);
                    }
                });
                
                //设置白色主题
                setWhiteStyle(activity);
            }
        });

        // Loads the hot keyword once; until it arrives the search text keeps its layout value.
        getSreach();
    }

    //关键字
    private void getSreach() {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("_c", "search");
        hashMap.put("_a", "faxianSearch");

        activity.sendRetrofitPost(hashMap, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    List<HotBean> contents = JSON.parseArray(respInfo.getData(), HotBean.class);
                    if (contents != null && !contents.isEmpty()) {
                        // Only the first returned keyword is shown; a failure, a false status or
                        // an empty list leaves the text unchanged.
                        tv_search_content.setText(contents.get(0).getKeyword());
                    }
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {

            }
        });
    }
}
