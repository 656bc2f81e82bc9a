/*
 * Connects an AllLessonAdapter row holder to the views of its item layout. The constructor finds
 * six views by id in the row view and stores them in the holder's fields; findRequiredViewAsType
 * throws if a view is missing or has another type. unbind sets those fields back to null and
 * forgets the holder, so it may run only once.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class AllLessonAdapter$AllLessonViewHolder_ViewBinding implements Unbinder {
  private AllLessonAdapter.AllLessonViewHolder target;

  public AllLessonAdapter$AllLessonViewHolder_ViewBinding(AllLessonAdapter.AllLessonViewHolder target,
      View source) {
    this.target = target;

    target.startdate = Utils.findRequiredViewAsType(source, R.id.startdate, "field 'startdate'", TextView.class);
    target.tvalbum = Utils.findRequiredViewAsType(source, R.id.tvalbum, "field 'tvalbum'", TextView.class);
    target.enddate = Utils.findRequiredViewAsType(source, R.id.enddate, "field 'enddate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_nolesson = Utils.findRequiredViewAsType(source, R.id.tv_nolesson, "field 'tv_nolesson'", TextView.class);
    target.ll_lesson = Utils.findRequiredViewAsType(source, R.id.ll_lesson, "field 'll_lesson'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllLessonAdapter.AllLessonViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps a reference to the holder.
    this.target = null;

    target.startdate = null;
    target.tvalbum = null;
    target.enddate = null;
    target.tvTitle = null;
    target.tv_nolesson = null;
    target.ll_lesson = null;
  }
}
