/*
 * Feeds the com.baiiu.filter drop-down menu on the homework page. titles supplies the column
 * headers, column 0 lists lesson titles and column 1 lists chapter titles. The titles are copied
 * into string lists at construction. setData refills the chapter list in place and notifies the
 * column-1 ArrayAdapter kept from getView, so an open chapter column updates. Row taps go through
 * createListView, which records the choice in the FilterUrl singleton and calls
 * onFilterDoneListener.
 */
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

import java.util.ArrayList;
import java.util.List;

import cn.alrano.m.R;
import cn.alrano.m.model.FilterUrl;
import cn.alrano.m.model.HomeWorkChapterInfo;
import cn.alrano.m.model.HomeWorkLessonInfo;

/**
 * 作业页上方的选择: 第 0 列课程, 第 1 列章节
 */
public class HomeWorkDropMenuAdapter implements MenuAdapter {
    private final Context mContext;
    private final OnFilterDoneListener onFilterDoneListener;
    private String[] titles;
    /**
     * Both lists are final and edited in place because the ArrayAdapters built in getView read
     * these same List objects; a replacement list would never reach an existing column.
     */
    private final List<String> lessonTitles = new ArrayList<>();
    private final List<String> chapterTitles = new ArrayList<>();
    /**
     * Null until getView(1) runs. Until then setData skips the notify, and the column simply reads
     * the current chapterTitles when it is built.
     */
    private ArrayAdapter<String> chapterAdapter;

    public HomeWorkDropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener,
                                   List<HomeWorkLessonInfo> lessonList, List<HomeWorkChapterInfo> chapterList) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
        if (lessonList != null) {
            for (HomeWorkLessonInfo info : lessonList) {
                lessonTitles.add(info.getTitle());
            }
        }
        setChapters(chapterList);
    }

    private void setChapters(List<HomeWorkChapterInfo> chapterList) {
        chapterTitles.clear();
        if (chapterList != null) {
            for (HomeWorkChapterInfo info : chapterList) {
                chapterTitles.add(info.getTitle());
            }
        }
    }

    /** 换了课程后刷新章节列 */
    public void setData(List<HomeWorkChapterInfo> chapterList, String[] titles) {
        // getMenuCount and getMenuTitle read the new titles from the next time the menu asks for
        // them.
        this.titles = titles;
        setChapters(chapterList);
        if (chapterAdapter != null) {
            chapterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getMenuCount() {
        // One column per title. getView gives any position other than 0 the chapter titles, so a
        // third title would also list chapters.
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
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1,
                position == 0 ? lessonTitles : chapterTitles);
        if (position == 1) {
            // Only the newest column-1 adapter is kept, and that is the one setData notifies.
            chapterAdapter = adapter;
        }
        return createListView(mContext, position, adapter, onFilterDoneListener);
    }

    /**
     * One column of a drop-down menu, also used by NewSubDropMenuAdapter: a white list of the
     * adapter's titles; tapping a row stores it in FilterUrl and reports it to the listener.
     */
    static ListView createListView(Context context, final int position, final ArrayAdapter<String> adapter,
                                   final OnFilterDoneListener onFilterDoneListener) {
        ListView listView = new ListView(context);
        listView.setBackgroundResource(R.color.white);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The title is read from the adapter at tap time, so it reflects any refill done
                // by setData.
                String title = adapter.getItem(i);
                // FilterUrl is a shared singleton. Tapping the third row of column 1 stores
                // position 1, that row's title and singleListPosition "2". The title is passed to
                // the listener twice.
                FilterUrl.instance().position = position;
                FilterUrl.instance().positionTitle = title;
                FilterUrl.instance().singleListPosition = String.valueOf(i);
                onFilterDoneListener.onFilterDone(position, title, title);
            }
        });
        listView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return listView;
    }
}
