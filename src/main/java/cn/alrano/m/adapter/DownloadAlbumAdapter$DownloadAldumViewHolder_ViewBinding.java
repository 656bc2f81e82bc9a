/*
 * Connects a DownloadAldumViewHolder to the nine views of one downloaded-album row and detaches
 * them on unbind. ButterKnife.bind in the holder finds this class by the holder's binary name with
 * "_ViewBinding" appended, so both names must change together.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class DownloadAlbumAdapter$DownloadAldumViewHolder_ViewBinding implements Unbinder {
  private DownloadAlbumAdapter.DownloadAldumViewHolder target;

  @UiThread
  public DownloadAlbumAdapter$DownloadAldumViewHolder_ViewBinding(
      DownloadAlbumAdapter.DownloadAldumViewHolder target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, if the id is missing from the row or the view is
    // not of the stated type. A layout lacking any of these ids therefore fails when the holder is
    // created.
    target.ivCvImgActivity = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivCvImgActivity'", ImageView.class);
    target.is_over = Utils.findRequiredViewAsType(source, R.id.is_over, "field 'is_over'", ImageView.class);
    target.cvImgActivity = Utils.findRequiredViewAsType(source, R.id.cv_img_activity, "field 'cvImgActivity'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lessonNum = Utils.findRequiredViewAsType(source, R.id.lesson_num, "field 'lessonNum'", TextView.class);
    // vBottomGone is a plain View, so it is looked up without a type check.
    target.vBottomGone = Utils.findRequiredView(source, R.id.v_bottom_gone, "field 'vBottomGone'");
    target.itemTouch = Utils.findRequiredViewAsType(source, R.id.item_touch, "field 'itemTouch'", RelativeLayout.class);
    target.chk_download = Utils.findRequiredViewAsType(source, R.id.chk_download, "field 'chk_download'", CheckBox.class);
    target.white_zhe = Utils.findRequiredViewAsType(source, R.id.white_zhe, "field 'white_zhe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAlbumAdapter.DownloadAldumViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCvImgActivity = null;
    target.is_over = null;
    target.cvImgActivity = null;
    target.title = null;
    target.lessonNum = null;
    target.vBottomGone = null;
    target.itemTouch = null;
    target.chk_download = null;
    target.white_zhe = null;
  }
}
