/*
 * Asks whether to switch to full screen and hands the answer back to the activity that opened it.
 * Cancel and confirm set userConfirmedFullScreen and call dismiss, which finishes with a fade, and
 * the overridden finish turns the flag into a "fullscreen" extra of "1" or "0".
 */
package cn.alrano.m.v50;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;

public class VideoCheckGuideFullScreenActivity extends BaseActivity{

    RelativeLayout cancel;
    RelativeLayout confirm;

    /**
     * Starts false, so only the confirm button turns the answer into "1".
     */
    private boolean userConfirmedFullScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_check_guide_full_screen);
        setupViews();
    }

    private void setupViews(){
        cancel = (RelativeLayout)findViewById(R.id.rl_guide_full_screen_click_cancel);
        confirm = (RelativeLayout)findViewById(R.id.rl_guide_full_screen_click_confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userConfirmedFullScreen = false;
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userConfirmedFullScreen = true;
                dismiss();
            }
        });
    }

    /**
     * The result is built here so the back key also reports "0". The result code is RESULT_OK
     * whatever the choice, so callers must read the extra.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        if(userConfirmedFullScreen){
            intent.putExtra("fullscreen", "1");
        }else {
            intent.putExtra("fullscreen", "0");
        }
        setResult(RESULT_OK,intent);
        super.finish();
    }

    /**
     * overridePendingTransition runs right after finish so the closing animation uses fade_out on
     * both sides instead of the default.
     */
    private void dismiss() {
        finish();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
    }
}
