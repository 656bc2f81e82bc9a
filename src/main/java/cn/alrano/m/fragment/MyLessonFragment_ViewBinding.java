/*
 * Connects the four view fields of MyLessonFragment to views in the inflated layout, and later
 * clears them. The constructor looks up each id as its expected type; unbind drops the target
 * reference first, then nulls every field.
 */
package cn.alrano.m.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.view.myrecycler.WSRecyclerView;

public class MyLessonFragment_ViewBinding implements Unbinder {
  private MyLessonFragment target;

  public MyLessonFragment_ViewBinding(MyLessonFragment target, View source) {
    this.target = target;

    target.rcLesson = Utils.findRequiredViewAsType(source, R.id.rc_lesson, "field 'rcLesson'", WSRecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.flRefresh = Utils.findRequiredViewAsType(source, R.id.fl_refresh, "field 'flRefresh'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyLessonFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcLesson = null;
    target.txtEmpty = null;
    target.emptyLayout = null;
    target.flRefresh = null;
  }
}
