/*
 * Wires the play screen's header: a dismiss button and three labels (script, audio and comment, as
 * indices 0, 1 and 2), whose clicks go to the OnDismiss and OnMenuSelect listeners, with the
 * selected label shown in bold. start must run after the activity's layout is in place, and both
 * listeners must be set before the user taps, since clicks call them without null checks. It also
 * pads the header by the status bar height and sets a white status bar in light mode.
 */
package cn.alrano.m.v50;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.StatusBarUtil;

public class AudioPlayMenuHeader {

    ImageView dismiss;
    TextView script;
    TextView audio;
    TextView comment;

    public void start(BaseActivity activity) {
        dismiss = activity.findViewById(R.id.iv_left);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnDismiss.needDismiss();
            }
        });

        // binding
        script = activity.findViewById(R.id.tv_audio_play_script);
        audio = activity.findViewById(R.id.tv_audio_play_audio);
        comment = activity.findViewById(R.id.tv_audio_play_comment);

        script.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnMenuSelect.didSelectMenuAt(0);
            }
        });
        audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnMenuSelect.didSelectMenuAt(1);
            }
        });
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnMenuSelect.didSelectMenuAt(2);
            }
        });

        // select default
        selectAudio();

        // status bar
        View voStatusBar = activity.findViewById(R.id.header_parent);
        int statusBarHeight = DensityUtil.getStatHight(activity);
        // The header is padded only when a positive height is reported, which keeps its content
        // below the status bar; a height of 0 leaves the padding as it is.
        if (statusBarHeight > 0) {
            voStatusBar.setPadding(0, statusBarHeight, 0, 0);
        }
        voStatusBar.setBackgroundColor(Color.WHITE);
        StatusBarUtil.setColor(activity, Color.WHITE, 0);
        StatusBarUtil.setLightMode(activity);

    }

    // ## inner callback

    interface OnDismiss {
        void needDismiss();
    }
    interface OnMenuSelect {
        void didSelectMenuAt(int idx);
    }

    private OnDismiss mOnDismiss;
    private OnMenuSelect mOnMenuSelect;

    public void setmOnDismiss(OnDismiss mOnDismiss) {
        this.mOnDismiss = mOnDismiss;
    }

    public void setmOnMenuSelect(OnMenuSelect mOnMenuSelect) {
        this.mOnMenuSelect = mOnMenuSelect;
    }

    /**
     * Lets outside code change the highlighted label without a click; an index other than 0, 1 or
     * 2 leaves the styles unchanged.
     */
    public void needSelectAt(int idx) {
        selectAt(idx);
    }
    // ## inner behavior

    private void selectAudio() {
        selectAt(1);
    }
    /**
     * Each branch styles all three labels, so exactly one of them is bold after the call.
     */
    private void selectAt(int idx) {
        if (idx == 1) {
            setTextStyleSelected(audio);
            setTextStyleNormal(script);
            setTextStyleNormal(comment);
        } else if (idx == 0) {
            setTextStyleSelected(script);
            setTextStyleNormal(audio);
            setTextStyleNormal(comment);
        } else if (idx == 2) {
            setTextStyleSelected(comment);
            setTextStyleNormal(audio);
            setTextStyleNormal(script);
        }
    }

    private void setTextStyleNormal(TextView tv) {
        // normal: 858688 - selected: 232426 bold
        tv.setTextColor(Color.parseColor("#858688"));
        tv.setTypeface(Typeface.DEFAULT);
    }

    private void setTextStyleSelected(TextView tv) {
        tv.setTextColor(Color.parseColor("#232426"));
        tv.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
