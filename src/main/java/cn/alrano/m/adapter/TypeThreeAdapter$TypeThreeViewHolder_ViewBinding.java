/*
 * Binds the six views of the two-book row holder: a title, a logo and a clickable container for
 * each book slot. The constructor finds every view by id as a required view of its type and
 * assigns it to the holder. unbind nulls them all after detaching the target. Each lookup names
 * its field, so a missing id in the layout fails at construction with that name.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class TypeThreeAdapter$TypeThreeViewHolder_ViewBinding implements Unbinder {

    private TypeThreeAdapter.TypeThreeViewHolder target;

    public TypeThreeAdapter$TypeThreeViewHolder_ViewBinding(TypeThreeAdapter.TypeThreeViewHolder target, View source) {
        this.target = target;

        target.tvBookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tvBookname'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", LinearLayout.class);
        target.tvBookname2 = Utils.findRequiredViewAsType(source, R.id.tv_bookname2, "field 'tvBookname2'", TextView.class);
        target.ivLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_logo1, "field 'ivLogo1'", ImageView.class);
        target.llBook2 = Utils.findRequiredViewAsType(source, R.id.ll_book2, "field 'llBook2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TypeThreeAdapter.TypeThreeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Detaching before clearing the fields lets a repeated unbind fail at the null check
        // instead of quietly doing nothing.
        this.target = null;

        // Nulling every reference stops the holder from keeping the inflated views alive after
        // unbinding.
        target.tvBookname = null;
        target.ivLogo = null;
        target.llBook = null;
        target.tvBookname2 = null;
        target.ivLogo1 = null;
        target.llBook2 = null;
    }
}
