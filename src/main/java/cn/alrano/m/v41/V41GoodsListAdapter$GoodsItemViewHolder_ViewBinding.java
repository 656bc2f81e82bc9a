/*
 * Wires the four @BindView fields of a goods row holder to their views, and clears them again on
 * unbind.
 */
package cn.alrano.m.v41;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class V41GoodsListAdapter$GoodsItemViewHolder_ViewBinding implements Unbinder {
  private V41GoodsListAdapter.GoodsItemViewHolder target;

  public V41GoodsListAdapter$GoodsItemViewHolder_ViewBinding(
      V41GoodsListAdapter.GoodsItemViewHolder target, View source) {
    this.target = target;

    // Butter Knife throws if a view id is missing or has another type; the quoted field text goes
    // into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.v41_goods_image_view, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.v41_goods_title, "field 'title'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.v41_goods_intro, "field 'intro'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.v41_goods_price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    V41GoodsListAdapter.GoodsItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.intro = null;
    target.price = null;
  }
}
