/*
 * Looks up four required views in NewFindFragment's layout and assigns them to its fields. unbind
 * sets the same four fields back to null, and a second call throws. Each lookup fails with an
 * error naming its field when the id is missing or the view has another type.
 */
package cn.alrano.m.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.alrano.m.R;

public class NewFindFragment_ViewBinding implements Unbinder {

    private NewFindFragment target;

    public NewFindFragment_ViewBinding(NewFindFragment target, View source) {
        this.target = target;
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        target.flRefresh = Utils.findRequiredViewAsType(source, R.id.fl_refresh, "field 'flRefresh'", FrameLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);

        target.xhh_hp_course = Utils.findRequiredViewAsType(source, R.id.xhh_hp_course, "field 'xhh_hp_course'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewFindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtEmpty = null;
        target.flRefresh = null;
        target.emptyLayout = null;
        target.xhh_hp_course = null;
    }
}
