/*
 * Opens one custom list: the "cuid", "from" and "type" extras become MyCustomFragment arguments,
 * and LegacyPages shows that single page under the "title" extra, which is also the screen title.
 * A missing extra is passed on as a null argument.
 */
package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.R;
import cn.alrano.m.bar.MyCustomFragment;

/**
 * 我的定制: one custom list (extras "cuid", "from", "type", "title"), shown by MyCustomFragment.
 */
public class MyCustomActivity extends BaseShareActivity {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_legacy_pages);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        initGoBack(null, null);
        MyCustomFragment fragment = new MyCustomFragment();
        Bundle args = new Bundle();
        args.putString(MyCustomFragment.CUID, getIntent().getStringExtra("cuid"));
        args.putString(MyCustomFragment.FROM, getIntent().getStringExtra("from"));
        args.putString(MyCustomFragment.TYPE, getIntent().getStringExtra("type"));
        fragment.setArguments(args);
        LegacyPages.show(this, new String[]{title}, fragment);
    }
}
