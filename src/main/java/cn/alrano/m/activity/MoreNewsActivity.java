/*
 * Shows the activity_more_news layout and nothing else; it has no state, extras or listeners.
 */
package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.R;

public class MoreNewsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_news);
    }
}
