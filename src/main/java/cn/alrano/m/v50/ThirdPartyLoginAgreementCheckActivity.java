/*
 * Asks the user to accept agreements before a third-party login and returns the answer to the
 * activity that started it. Cancel and confirm set userConfirmedAgreement and close with a fade,
 * and the overridden finish turns that flag into an "agree" extra. The three text views a1, a2 and
 * a3 open the service terms, privacy policy and children's privacy policy in a web view through
 * GoUtils without closing this screen.
 */
package cn.alrano.m.v50;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.utils.GoUtils;

public class ThirdPartyLoginAgreementCheckActivity extends BaseActivity{

    RelativeLayout cancel;
    RelativeLayout confirm;
    TextView a1,a2,a3;

    /**
     * Starts false, so any exit that skips the confirm button, such as the back key, reports "0".
     */
    private boolean userConfirmedAgreement = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_login_agreement_check);
        setupViews();
    }

    /**
     * Building the result in finish rather than in the click handlers means every way of closing
     * returns an "agree" extra.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        if(userConfirmedAgreement){
            intent.putExtra("agree", "1");
        }else {
            intent.putExtra("agree", "0");
        }
        // The caller must read the "agree" extra rather than the result code to learn the choice.
        setResult(RESULT_OK,intent);
        super.finish();
    }

    private void setupViews(){
        cancel = (RelativeLayout)findViewById(R.id.rl_third_party_login_agreement_cancel);
        confirm = (RelativeLayout)findViewById(R.id.rl_third_party_login_agreement_confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleConfirm();
            }
        });
        a1 = (TextView) findViewById(R.id.rl_third_party_login_agreement_a1);
        a2 = (TextView) findViewById(R.id.rl_third_party_login_agreement_a2);
        a3 = (TextView) findViewById(R.id.rl_third_party_login_agreement_a3);

        a1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAgreement("1");
            }
        });
        a2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAgreement("2");
            }
        });
        a3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAgreement("3");
            }
        });
    }
    /**
     * overridePendingTransition comes right after finish to replace the default closing animation,
     * here with fade_out on both sides.
     */
    private void dismiss() {
        finish();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out);
    }

    private void handleCancel(){
        userConfirmedAgreement = false;
        dismiss();
    }

    private void handleConfirm(){
        userConfirmedAgreement = true;
        dismiss();
    }

    /**
     * Maps "1", "2" and "3" to the service, privacy and children's privacy pages; any other string
     * does nothing. The activity passed on is the field inherited from BaseActivity.
     */
    private void handleAgreement(String type){
        if(type.equals("1")){
            GoUtils.gotoXieYiWebView(activity, "http://m.app.example/html/service.html");
        }else if(type.equals("2")){
            GoUtils.gotoXieYiWebView(activity, "http://m.app.example/html/privacy.html");
        }else if(type.equals("3")){
            GoUtils.gotoXieYiWebView(activity, "https://m.app.example/html/privacy_child.html");
        }
    }
}
