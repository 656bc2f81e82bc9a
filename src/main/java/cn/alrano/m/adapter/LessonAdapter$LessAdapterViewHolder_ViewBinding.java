/*
 * Connects the four view fields of a lesson row holder to the views with matching ids, and clears
 * them again on unbind. Each lookup is required and type-checked, so a missing id or a view of the
 * wrong type fails when the holder is built, naming the field in the message.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class LessonAdapter$LessAdapterViewHolder_ViewBinding implements Unbinder {
  private LessonAdapter.LessAdapterViewHolder target;

  public LessonAdapter$LessAdapterViewHolder_ViewBinding(LessonAdapter.LessAdapterViewHolder target,
      View source) {
    this.target = target;

    target.ivListener = Utils.findRequiredViewAsType(source, R.id.iv_listener, "field 'ivListener'", ImageView.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.goplay = Utils.findRequiredViewAsType(source, R.id.goplay, "field 'goplay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LessonAdapter.LessAdapterViewHolder target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivListener = null;
    target.titlename = null;
    target.time = null;
    target.goplay = null;
  }
}
