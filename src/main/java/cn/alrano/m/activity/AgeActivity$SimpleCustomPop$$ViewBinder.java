/*
 * Binds the required ll_content view of a SimpleCustomPop target: bind finds it through the finder
 * and casts it to LinearLayout, and unbind nulls the field so the view is released.
 */
package cn.alrano.m.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.alrano.m.R;

@SuppressWarnings("ALL")
public class AgeActivity$SimpleCustomPop$$ViewBinder<T extends AgeActivity.SimpleCustomPop> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        target.ll_content = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'll_content'");
    }

    @Override public void unbind(T target) {
        target.ll_content = null;
    }
}
