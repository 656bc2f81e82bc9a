/*
 * Fills in the extras SpecialActivity reads before its onCreate runs: "id" from the albumInfo
 * extra when it is missing, "content_id" copied from "id", and an empty "type". Extras already
 * present are left untouched, and super.onCreate comes last so it sees them.
 */
package cn.alrano.m.activity;

import android.os.Bundle;

import cn.alrano.m.model.AlbumInfo;

/**
 * 课程详情页：即专辑详情页（SpecialActivity），由专辑信息 albumInfo 或专辑 id 打开。
 */
public class LessonDetailActivity extends SpecialActivity {

    @Override
    protected void onCreate(Bundle saveInstance) {
        AlbumInfo albumInfo = (AlbumInfo) getIntent().getSerializableExtra("albumInfo");
        if (!getIntent().hasExtra("id") && albumInfo != null) {
            getIntent().putExtra("id", String.valueOf(albumInfo.getId()));
        }
        if (!getIntent().hasExtra("content_id")) {
            getIntent().putExtra("content_id", getIntent().getStringExtra("id"));
        }
        if (!getIntent().hasExtra("type")) {
            getIntent().putExtra("type", "");
        }
        super.onCreate(saveInstance);
    }
}
