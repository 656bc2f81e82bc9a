/*
 * A rounded white dialog, built on the flyco BaseDialog, that swings in when shown. onCreateView
 * sets its width scale to 0.85 and inflates and binds the layout. setUiBeforShow then wires the
 * continue button, which only dismisses the dialog. txt_pass receives no listener here.
 */
package cn.alrano.m.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.alrano.m.R;

import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class RichInfoPassDialog extends BaseDialog<RichInfoPassDialog> {

    @Bind(R.id.txt_continue)
    public TextView txt_continue;
    @Bind(R.id.txt_pass)
    public TextView txt_pass;

    public RichInfoPassDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.dialog_rich_info_pass, null);
        // Binding here fills txt_continue and txt_pass, which setUiBeforShow relies on.
        ButterKnife.bind(this, inflate);
        // White fill with a 5 dp corner radius, converted to pixels so the rounding looks the same
        // across screen densities.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        txt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
