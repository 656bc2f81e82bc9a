/*
 * Builds a category screen from one server request: each section in the response becomes a
 * left-column row (title and icon) beside a grid of clickable cells, three per row, for that
 * section's entries. getData runs once, when the view is first inflated. Its success callback
 * fills classifyLefts, sectionList and itemlists, which setupleftViews and setupViews then read by
 * section index, with up to eight sections mapped to fixed layout slots. Each grid cell carries
 * id, type id and title as view tags, and onClick turns those tags into an Intent for
 * ClassifyListActivity.
 */
package cn.alrano.m.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.ClassifyListActivity;
import cn.alrano.m.adapter.CategoryGridAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.HotInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.sectionInfo;
import cn.alrano.m.utils.NetUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ClassifyFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private GridView gridview;
    private CategoryGridAdapter adapter;
    private List<HotInfo> list;

    /**
     * Right-side grid containers for section slots one to eight, in section order.
     */
    private ViewGroup oldLayout, channelLayout, sceneLayout, llayout4, llayout5, llayout6, llayout7, llayout8;
    /**
     * Left-column containers, matched one-to-one with the grid containers above.
     */
    private ViewGroup oldLeft, channelLeft, sceneLeft, llayoutleft4, llayoutleft5, llayoutleft6, llayoutleft7, llayoutleft8;

    private FrameLayout socialFrame, cognitionFrame, characterFrame, tripFrame, folktaleFrame;
    /**
     * Wrappers for slots four to eight; fillLeftViews makes one visible only when a section exists
     * for its slot.
     */
    private LinearLayout llayout_classify4, llayout_classify5, llayout_classify6, llayout_classify7, llayout_classify8;


    /**
     * sectionList, itemlists and classifyLefts are parallel lists indexed by section position;
     * classifyLefts is created at declaration and only ever appended to.
     */
    private List<sectionInfo> sectionList;
    private List<List<sectionInfo.ItemsBean>> itemlists;
    private List<String> classifyLefts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused when the fragment's view is recreated. It must
        // first be detached from its old parent, because a View that already has a parent cannot
        // be added to another. Only the first inflate sends the request, so data is fetched once
        // per fragment instance.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_classify, null);
            getData();
        }
        return view;
    }


    private void getData() {
        RequestParams params = new RequestParams();
        // _c and _a select the category index call; the shared public parameters from NetUtils are
        // appended after them.
        params.addQueryStringParameter("_c", "category");
        params.addQueryStringParameter("_a", "index");
        params.addQueryStringParameter(NetUtils.getPostPublicParameter(activity));

        sendHttpGet("http://api.app-host.example/?", params,
                new MyHttpRequestCallBack<MyHttpInfo>() {

                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        if (respInfo.getStatus()) {
                            if (!TextUtils.isEmpty(respInfo.getData())) {
                                respInfo.getData();
                                // The data string is itself JSON: its "section" field is an object
                                // whose "items" field holds the section array, so it is parsed in
                                // two steps.
                                JSONObject sectionJsonObj = JSON.parseObject(JSON.parseObject(respInfo.getData()).getString("section"));

                                sectionList = JSON.parseArray(sectionJsonObj.getString("items"),
                                        sectionInfo.class);

                                itemlists = new ArrayList<>();

                                //网络获取列表
                                for (int i = 0; i < sectionList.size(); i++) {
                                    LogUtils.e(sectionList.get(i).toString());
                                    classifyLefts.add(sectionList.get(i).getTitle());
                                    itemlists.add(sectionList.get(i).getItems());
                                }

                                //设置左侧数据
                                setupleftViews();

                                //设置右侧数据
                                setupViews();

                            }

                        } else {

                            // A false status shows the server's message; a true status with an
                            // empty data string leaves the screen unchanged.
                            ToastUtils.show(activity, respInfo.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Exception error, String msg) {

                        // The toast is skipped when msg is empty; the stack trace is printed
                        // either way.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(activity, msg);
                        }

                        error.printStackTrace();


                    }
                });
    }

    /**
     * Looks up the left slots and the wrappers of slots four to eight in the cached view, then
     * builds one left row per section title.
     */
    private void setupleftViews() {
        oldLeft = (ViewGroup) getView(R.id.llayoutleft_old, view);
        channelLeft = (ViewGroup) getView(R.id.llayoutleft_channel, view);
        sceneLeft = (ViewGroup) getView(R.id.llayoutleft_scene, view);
        llayoutleft4 = (ViewGroup) getView(R.id.llayoutleft4, view);
        llayoutleft5 = (ViewGroup) getView(R.id.llayoutleft5, view);
        llayoutleft6 = (ViewGroup) getView(R.id.llayoutleft6, view);
        llayoutleft7 = (ViewGroup) getView(R.id.llayoutleft7, view);
        llayoutleft8 = (ViewGroup) getView(R.id.llayoutleft8, view);

        llayout_classify4 = (LinearLayout) getView(R.id.llayout_classify4, view);
        llayout_classify5 = (LinearLayout) getView(R.id.llayout_classify5, view);
        llayout_classify6 = (LinearLayout) getView(R.id.llayout_classify6, view);
        llayout_classify7 = (LinearLayout) getView(R.id.llayout_classify7, view);
        llayout_classify8 = (LinearLayout) getView(R.id.llayout_classify8, view);

        fillLeftViews(classifyLefts, 0, classifyLefts.size());

    }


    /**
     * Builds one inflated row for each title from rowStart up to, but not including, rowEnd, and
     * attaches it to the slot matching its index. Indices 0 to 2 go to the first three slots;
     * indices 3 to 7 also make their wrapper visible. An index of 8 or more matches no slot, so
     * its row is built but attached nowhere. The icon comes from sectionList at the same index,
     * which depends on classifyLefts and sectionList sharing one order.
     */
    private void fillLeftViews(List<String> classifyLefts, int rowStart, int rowEnd) {


        for (int i = rowStart; i < rowEnd; i++) {
            String leftItem = classifyLefts.get(i);

            LinearLayout oneRow = new LinearLayout(activity);
            View.inflate(activity, R.layout.layout_departmentleft, oneRow);

            ViewGroup.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (i == 0) {
                oldLeft.addView(oneRow, viewParams);//第一行
            } else if (i == 1) {
                channelLeft.addView(oneRow, viewParams);//第二行
            } else if (i == 2) {
                sceneLeft.addView(oneRow, viewParams);
            } else if (i == 3) {
                llayout_classify4.setVisibility(View.VISIBLE);
                llayoutleft4.addView(oneRow, viewParams);
            } else if (i == 4) {
                llayout_classify5.setVisibility(View.VISIBLE);
                llayoutleft5.addView(oneRow, viewParams);
            } else if (i == 5) {
                llayout_classify6.setVisibility(View.VISIBLE);
                llayoutleft6.addView(oneRow, viewParams);
            } else if (i == 6) {
                llayout_classify7.setVisibility(View.VISIBLE);
                llayoutleft7.addView(oneRow, viewParams);
            } else if (i == 7) {
                llayout_classify8.setVisibility(View.VISIBLE);
                llayoutleft8.addView(oneRow, viewParams);
            }


            // The row's single child is the layout inflated into it, which holds the title text
            // and icon views.
            View view = oneRow.getChildAt(0);

            TextView textView = (TextView) view.findViewById(R.id.text_title);

            textView.setText(leftItem);

            ImageView leftImage = (ImageView) view.findViewById(R.id.image_icon);
            // MyApplication.todayItemOption supplies the ImageLoader display options for the icon.
            ImageLoader.getInstance().displayImage(sectionList.get(i).getIcon(), leftImage, MyApplication.todayItemOption);

            LogUtils.e("Chien" + leftItem + ":" + sectionList.get(i).getIcon());

        }
    }

    /**
     * Looks up the eight grid containers, then fills the one matching each section index with that
     * section's entries, three to a row.
     */
    private void setupViews() {

        oldLayout = (ViewGroup) getView(R.id.llayout_old, view);
        channelLayout = (ViewGroup) getView(R.id.llayout_channel, view);
        sceneLayout = (ViewGroup) getView(R.id.llayout_scene, view);
        llayout4 = (ViewGroup) getView(R.id.llayout4, view);
        llayout5 = (ViewGroup) getView(R.id.llayout5, view);
        llayout6 = (ViewGroup) getView(R.id.llayout6, view);
        llayout7 = (ViewGroup) getView(R.id.llayout7, view);
        llayout8 = (ViewGroup) getView(R.id.llayout8, view);

        // Each of these three reads is null when its section is absent.
        List<sectionInfo.ItemsBean> item0 = itemlists.size() > 0 ? itemlists.get(0) : null;
        List<sectionInfo.ItemsBean> item1 = itemlists.size() > 1 ? itemlists.get(1) : null;
        List<sectionInfo.ItemsBean> item2 = itemlists.size() > 2 ? itemlists.get(2) : null;

        //设置右侧结构
        for (int i = 0; i < sectionList.size(); i++) {

            int rowCount = 0;
            // The row count is the entry count divided by three, rounded up. For example, 7
            // entries give 7 / 3 = 2 with remainder 1, so 3 rows; 6 entries give exactly 2; an
            // empty section gives 0 rows and adds nothing.
            if (itemlists.get(i).size() % 3 == 0) {
                rowCount = itemlists.get(i).size() / 3;//共rowCount行
            } else {
                rowCount = itemlists.get(i).size() / 3 + 1;
            }

            // As on the left, only section indices 0 to 7 have a container; later sections are
            // skipped.
            if (i == 0) {
                fillViews(oldLayout, itemlists.get(i), 0, rowCount);
            } else if (i == 1) {
                fillViews(channelLayout, itemlists.get(i), 0, rowCount);
            } else if (i == 2) {
                fillViews(sceneLayout, itemlists.get(i), 0, rowCount);
            } else if (i == 3) {
                fillViews(llayout4, itemlists.get(i), 0, rowCount);
            } else if (i == 4) {
                fillViews(llayout5, itemlists.get(i), 0, rowCount);
            } else if (i == 5) {
                fillViews(llayout6, itemlists.get(i), 0, rowCount);
            } else if (i == 6) {
                fillViews(llayout7, itemlists.get(i), 0, rowCount);
            } else if (i == 7) {
                fillViews(llayout8, itemlists.get(i), 0, rowCount);
            }
        }
    }

    /**
     * Adds rows rowStart through rowEnd - 1 to layouts, each with cells for items i*3, i*3+1 and
     * i*3+2. The first cell's item always exists because rowEnd is the rounded-up row count. The
     * second and third may fall past the end of the list; such a cell shows an empty title and
     * gets no tags.
     */
    private void fillViews(ViewGroup layouts, List<sectionInfo.ItemsBean> items, int rowStart, int rowEnd) {
        for (int i = rowStart; i < rowEnd; i++) {

            // For example, row 2 of a 7-entry section uses indices 6, 7 and 8; only index 6
            // exists, so cells two and three stay blank.
            int columnIndex0 = i * 3;
            int columnIndex1 = i * 3 + 1;
            int columnIndex2 = i * 3 + 2;

            String category0 = items.get(columnIndex0).getTitle();
            int id0 = items.get(columnIndex0).getId();
            int type_id0 = items.get(columnIndex0).getType_id();

            String category1 = "";
            if (items.size() > columnIndex1) {
                category1 = items.get(columnIndex1).getTitle();

            }

            String category2 = "";
            if (items.size() > columnIndex2) {
                category2 = items.get(columnIndex2).getTitle();

            }

            LinearLayout oneRow = new LinearLayout(activity);
            // The inflate order alternates divider and cell, which puts the three cells at child
            // positions 1, 3 and 5; the getChildAt calls below depend on that order.
            View.inflate(activity, R.layout.layout_line_vertical, oneRow);
            View.inflate(activity, R.layout.layout_department, oneRow);
            View.inflate(activity, R.layout.layout_line_vertical, oneRow);
            View.inflate(activity, R.layout.layout_department, oneRow);
            View.inflate(activity, R.layout.layout_line_vertical, oneRow);
            View.inflate(activity, R.layout.layout_department, oneRow);

            ViewGroup.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layouts.addView(oneRow, viewParams);

            // A horizontal divider follows every row except the last, so 3 rows get 2 dividers.
            if (i != rowEnd - 1) {
                View.inflate(activity, R.layout.layout_line_horizonal, layouts);
            }

            View view0 = oneRow.getChildAt(1);
            // onClick reads these tags; the id and type id are stored as boxed ints.
            view0.setTag(R.id.tag_id, id0);
            view0.setTag(R.id.tag_type_id, type_id0);
            view0.setTag(R.id.tag_title, category0);
            view0.setOnClickListener(this);
            TextView textView0 = (TextView) view0.findViewById(R.id.text_title);

            textView0.setText(category0);


            View view1 = oneRow.getChildAt(3);


            if (items.size() > columnIndex1) {

                int id = items.get(columnIndex1).getId();
                int type_id = items.get(columnIndex1).getType_id();

                view1.setTag(R.id.tag_id, id);
                view1.setTag(R.id.tag_type_id, type_id);
                view1.setTag(R.id.tag_title, category1);

            }

            // Blank cells get the listener too, but with no tags set, onClick does nothing for
            // them.
            view1.setOnClickListener(this);

            TextView textView1 = (TextView) view1.findViewById(R.id.text_title);

            textView1.setText(category1);


            View view2 = oneRow.getChildAt(5);

            if (items.size() > columnIndex2) {

                int id = items.get(columnIndex2).getId();
                int type_id = items.get(columnIndex2).getType_id();

                view2.setTag(R.id.tag_id, id);
                view2.setTag(R.id.tag_type_id, type_id);
                view2.setTag(R.id.tag_title, category2);

            }

            view2.setOnClickListener(this);

            TextView textView2 = (TextView) view2.findViewById(R.id.text_title);

            textView2.setText(category2);

        }
    }

    @Override
    public void onClick(View view) {
        // The enter and exit trace calls bracket the whole handler body for the NBS agent.
        NBSEventTraceEngine.onClickEventEnter(view,this);
        // Only cells given all three tags open the list screen; a missing tag, as on a blank grid
        // cell, turns the click into a no-op.
        Object idObject = view.getTag(R.id.tag_id);

        Object typeIdObject = view.getTag(R.id.tag_type_id);

        Object titleObject = view.getTag(R.id.tag_title);

        if (idObject != null && typeIdObject != null && titleObject != null) {
            Intent intent = new Intent(activity, ClassifyListActivity.class);

            // The tags hold boxed Integers, so the cast unboxes them; all three values are passed
            // as string extras.
            intent.putExtra("id", String.valueOf((int) idObject));
            intent.putExtra("typeId", String.valueOf((int) typeIdObject));
            intent.putExtra("title", String.valueOf(titleObject));

            startActivity(intent);
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
