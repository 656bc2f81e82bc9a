/*
 * Connects each view field of the calendar header holder to its view in the inflated row, and sets
 * those fields back to null on unbind. The constructor looks up every id in source and casts it to
 * the field's type. ButterKnife's Utils raises an exception when a required view is missing or has
 * another type, so the header layout must contain all ten ids. unbind works once per binding; a
 * second call throws.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class PurchaseVideoAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null on unbind so that a later unbind can tell the
   * binding was already cleared.
   */
  private PurchaseVideoAdapter.HeaderViewHolder target;

  public PurchaseVideoAdapter$HeaderViewHolder_ViewBinding(PurchaseVideoAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the id is absent from source or
    // the view has another type.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.lessonNum = Utils.findRequiredViewAsType(source, R.id.lesson_num, "field 'lessonNum'", TextView.class);
    target.llAllesson = Utils.findRequiredViewAsType(source, R.id.ll_allesson, "field 'llAllesson'", LinearLayout.class);
    target.albumName = Utils.findRequiredViewAsType(source, R.id.album_name, "field 'albumName'", TextView.class);
    target.lessonTime = Utils.findRequiredViewAsType(source, R.id.lesson_time, "field 'lessonTime'", TextView.class);
    target.tvLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_lesson_title, "field 'tvLessonTitle'", TextView.class);
    target.nonelesson = Utils.findRequiredViewAsType(source, R.id.nonelesson, "field 'nonelesson'", TextView.class);
    target.ll_skip = Utils.findRequiredViewAsType(source, R.id.ll_skip, "field 'll_skip'", LinearLayout.class);
    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseVideoAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder once unbind returns.
    this.target = null;

    target.calendarView = null;
    target.calendarLayout = null;
    target.lessonNum = null;
    target.llAllesson = null;
    target.albumName = null;
    target.lessonTime = null;
    target.tvLessonTitle = null;
    target.nonelesson = null;
    target.ll_skip = null;
    target.iv_label = null;
  }
}
