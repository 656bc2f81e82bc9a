/*
 * Connects a SpecialTalkAdapter.TlakViewHolder to the views of its row and later disconnects them.
 * The constructor looks up each view by id in source and stores it in the matching holder field.
 * unbind sets those fields back to null and can run only once per binding.
 */
package cn.alrano.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;
import cn.alrano.m.views.CircleImageView;

public class SpecialTalkAdapter$TlakViewHolder_ViewBinding implements Unbinder {
    private SpecialTalkAdapter.TlakViewHolder target;

    public SpecialTalkAdapter$TlakViewHolder_ViewBinding(SpecialTalkAdapter.TlakViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field from the quoted text when the id is
        // absent or the view is not of the given class.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.rc_reply = Utils.findRequiredViewAsType(source, R.id.rc_reply, "field 'rc_reply'", RecyclerView.class);
        target.reply = Utils.findRequiredViewAsType(source, R.id.reply, "field 'reply'", ImageView.class);
    }

    @Override
    public void unbind() {
        SpecialTalkAdapter.TlakViewHolder target = this.target;
        // Because target is cleared first, a second unbind throws instead of silently repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civHead = null;
        target.tvName = null;
        target.ivZan = null;
        target.imgZan = null;
        target.text = null;
        target.rc_reply = null;
        target.reply = null;
    }
}
