/*
 * Binds the views of BoyaEnvoyAdapter.BoyaListViewHolder through ButterKnife. The constructor
 * looks up five required views by id in the inflated item and stores each one in the holder's
 * matching field. unbind later nulls those fields and the stored target. The two calls must happen
 * in that order, and unbind works only once.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class BoyaEnvoyAdapter$BoyaListViewHolder_ViewBinding implements Unbinder {
  private BoyaEnvoyAdapter.BoyaListViewHolder target;

  public BoyaEnvoyAdapter$BoyaListViewHolder_ViewBinding(
      BoyaEnvoyAdapter.BoyaListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws as soon as the id is missing from source or the view has
    // another type, so a broken layout fails here instead of leaving a null field.
    target.rcBoyadata = Utils.findRequiredViewAsType(source, R.id.rc_boyadata, "field 'rcBoyadata'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivFindMore = Utils.findRequiredViewAsType(source, R.id.iv_find_more, "field 'ivFindMore'", ImageView.class);
    target.txtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'txtChange'", LinearLayout.class);
    target.fl_more = Utils.findRequiredViewAsType(source, R.id.fl_more, "field 'fl_more'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BoyaEnvoyAdapter.BoyaListViewHolder target = this.target;
    // The first unbind nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcBoyadata = null;
    target.tvMore = null;
    target.ivFindMore = null;
    target.txtChange = null;
    target.fl_more = null;
  }
}
