/*
 * Opens one category's album list: the "id" and "typeId" extras become ChildFragment arguments,
 * and LegacyPages shows that single fragment under the "title" extra, which is also the screen
 * title, so the tab row stays hidden.
 */
package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.R;
import cn.alrano.m.bar.ChildFragment;

/**
 * 分类列表: the albums of one category tag (extras "id", "typeId", "title"), listed by ChildFragment.
 */
public class ClassifyListActivity extends BaseShareActivity {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_legacy_pages);
        setTitle(getIntent().getStringExtra("title"));
        initGoBack(null, null);
        ChildFragment fragment = new ChildFragment();
        Bundle args = new Bundle();
        args.putString(ChildFragment.LABEL_ID, getIntent().getStringExtra("id"));
        args.putString(ChildFragment.TYPE_ID, getIntent().getStringExtra("typeId"));
        fragment.setArguments(args);
        LegacyPages.show(this, new String[]{getIntent().getStringExtra("title")}, fragment);
    }
}
