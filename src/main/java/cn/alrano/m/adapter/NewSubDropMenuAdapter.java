package cn.alrano.m.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import cn.alrano.m.R;
import cn.alrano.m.model.FilterUrl;

/**
 * 订阅页上方的筛选: 第 0 列排序 (按更新日期/按添加日期), 第 1 列类型 (全部/专辑/课程)
 */
public class NewSubDropMenuAdapter implements MenuAdapter {
    private static final String[][] ITEMS = {{"按更新日期", "按添加日期"}, {"全部", "专辑", "课程"}};
    private final Context mContext;
    private final String[] titles;
    private final OnFilterDoneListener onFilterDoneListener;

    public NewSubDropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        final String[] items = ITEMS[position];
        ListView listView = new ListView(mContext);
        listView.setBackgroundResource(R.color.white);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                FilterUrl.instance().position = position;
                FilterUrl.instance().positionTitle = items[i];
                FilterUrl.instance().singleListPosition = String.valueOf(i);
                onFilterDoneListener.onFilterDone(position, items[i], items[i]);
            }
        });
        listView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return listView;
    }
}
