/*
 * Binds the one image view of the type-one row holder. The constructor looks up the required view
 * by id and stores it on the holder, and unbind clears it.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class TypeOneAdapter$TypeOneViewHolder_ViewBinding implements Unbinder {

    private TypeOneAdapter.TypeOneViewHolder target;

    public TypeOneAdapter$TypeOneViewHolder_ViewBinding(TypeOneAdapter.TypeOneViewHolder target, View source) {
        this.target = target;

        target.ivReader = Utils.findRequiredViewAsType(source, R.id.iv_reader, "field 'ivReader'", ImageView.class);
    }

    @Override
    public void unbind() {
        TypeOneAdapter.TypeOneViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReader = null;
    }
}
