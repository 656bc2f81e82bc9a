/*
 * Binds the HeadView1Holder used for the album header: the constructor resolves twenty-nine child
 * views from source and assigns them to the holder's fields, and unbind releases them again. Each
 * widget is cast to the type of the field it fills as it is found. v_bottom, v_dis and
 * v_compilation are kept as plain View, and SpecialAdapter only toggles their visibility. The
 * constructor and unbind touch the same fields in the same order, so a field bound here but not
 * cleared in unbind would keep its view referenced after unbinding.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CircleImageView;

public class SpecialAdapter$HeadView1Holder_ViewBinding implements Unbinder {
  private SpecialAdapter.HeadView1Holder target;

  @UiThread
  public SpecialAdapter$HeadView1Holder_ViewBinding(SpecialAdapter.HeadView1Holder target,
      View source) {
    // target is the only state; unbind reads it to reach the same holder and sets it to null.
    this.target = target;

    // Every lookup fails fast with an IllegalStateException when source lacks the id or the view
    // there is not of the requested type; the quoted field name goes into that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.updatetime = Utils.findRequiredViewAsType(source, R.id.updatetime, "field 'updatetime'", TextView.class);
    target.shouchang = Utils.findRequiredViewAsType(source, R.id.shouchang, "field 'shouchang'", ImageView.class);
    target.ll_shouchang = Utils.findRequiredViewAsType(source, R.id.ll_shouchang, "field 'll_shouchang'", LinearLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.com_title = Utils.findRequiredViewAsType(source, R.id.com_title, "field 'com_title'", TextView.class);
    target.ll_teacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'll_teacher'", LinearLayout.class);
    target.v_bottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'v_bottom'");
    target.v_dis = Utils.findRequiredView(source, R.id.v_dis, "field 'v_dis'");
    // rl_compilation is looked up as a LinearLayout, matching the type of the holder field it
    // fills.
    target.rl_compilation = Utils.findRequiredViewAsType(source, R.id.rl_compilation, "field 'rl_compilation'", LinearLayout.class);
    target.v_compilation = Utils.findRequiredView(source, R.id.v_compilation, "field 'v_compilation'");
    target.ll_dis = Utils.findRequiredViewAsType(source, R.id.ll_dis, "field 'll_dis'", LinearLayout.class);
    // Only the reference is taken here; SpecialAdapter sets this RecyclerView's width, layout
    // manager and adapter on each bind.
    target.rv_dis = Utils.findRequiredViewAsType(source, R.id.rv_dis, "field 'rv_dis'", RecyclerView.class);
    target.fr_dis = Utils.findRequiredViewAsType(source, R.id.fr_dis, "field 'fr_dis'", FrameLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.ll_notoce = Utils.findRequiredViewAsType(source, R.id.ll_notoce, "field 'll_notoce'", LinearLayout.class);
    target.ll_grouplist = Utils.findRequiredViewAsType(source, R.id.ll_grouplist, "field 'll_grouplist'", LinearLayout.class);
    // vf_join is the ViewFlipper that SpecialAdapter fills with group pages and starts flipping.
    target.vf_join = Utils.findRequiredViewAsType(source, R.id.vf_join, "field 'vf_join'", ViewFlipper.class);
    target.fl_answer = Utils.findRequiredViewAsType(source, R.id.fl_answer, "field 'fl_answer'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.iv_answer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'iv_answer'", ImageView.class);
    target.iv_album_button = Utils.findRequiredViewAsType(source, R.id.iv_album_button, "field 'iv_album_button'", ImageView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialAdapter.HeadView1Holder target = this.target;
    // Calling unbind twice throws instead of passing silently, because target is cleared before
    // the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item's views once unbinding is
    // done.
    target.title = null;
    target.updatetime = null;
    target.shouchang = null;
    target.ll_shouchang = null;
    target.rlBg = null;
    target.civHead = null;
    target.tvTeacher = null;
    target.tvProfession = null;
    target.tv_price = null;
    target.com_title = null;
    target.ll_teacher = null;
    target.v_bottom = null;
    target.v_dis = null;
    target.rl_compilation = null;
    target.v_compilation = null;
    target.ll_dis = null;
    target.rv_dis = null;
    target.fr_dis = null;
    target.tv_notice = null;
    target.iv_next = null;
    target.ll_notoce = null;
    target.ll_grouplist = null;
    target.vf_join = null;
    target.fl_answer = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.iv_answer = null;
    target.iv_album_button = null;
    target.ll_answer = null;
  }
}
