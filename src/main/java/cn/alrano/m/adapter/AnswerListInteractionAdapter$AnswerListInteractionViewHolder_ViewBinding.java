/*
 * Connects each view field of an AnswerListInteractionViewHolder to the child view with the
 * matching id under a source view, and later clears those fields again. The constructor looks up
 * all fourteen views and casts each to its declared widget type. unbind must come after it and may
 * run only once; it drops the holder reference and nulls every field it set.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class AnswerListInteractionAdapter$AnswerListInteractionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is null once unbind has run, which is how a second unbind
   * is detected.
   */
  private AnswerListInteractionAdapter.AnswerListInteractionViewHolder target;

  @UiThread
  public AnswerListInteractionAdapter$AnswerListInteractionViewHolder_ViewBinding(
      AnswerListInteractionAdapter.AnswerListInteractionViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Utils throw, and the
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivStart2 = Utils.findRequiredViewAsType(source, R.id.iv_start2, "field 'ivStart2'", ImageView.class);
    target.ivStart3 = Utils.findRequiredViewAsType(source, R.id.iv_start3, "field 'ivStart3'", ImageView.class);
    target.iv_press = Utils.findRequiredViewAsType(source, R.id.iv_press, "field 'iv_press'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ll_start = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'll_start'", LinearLayout.class);
    target.ll_pk = Utils.findRequiredViewAsType(source, R.id.ll_pk, "field 'll_pk'", LinearLayout.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    target.flLock = Utils.findRequiredViewAsType(source, R.id.fl_lock, "field 'flLock'", FrameLayout.class);
    target.tvPk = Utils.findRequiredViewAsType(source, R.id.tv_pk, "field 'tvPk'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.flPk = Utils.findRequiredViewAsType(source, R.id.fl_pk, "field 'flPk'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is nulled, so its views can still be
    // cleared below. A second call finds null and throws.
    AnswerListInteractionAdapter.AnswerListInteractionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the holder no longer keeps the row's views reachable.
    target.tvTitle = null;
    target.ivStart = null;
    target.ivStart2 = null;
    target.ivStart3 = null;
    target.iv_press = null;
    target.tvIntro = null;
    target.ll_start = null;
    target.ll_pk = null;
    target.tvGo = null;
    target.lock = null;
    target.flLock = null;
    target.tvPk = null;
    target.ivLock = null;
    target.flPk = null;
  }
}
