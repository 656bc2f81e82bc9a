/*
 * Shows the result of a finished quiz from the AnswerResultBean parcel in the intent: the result
 * message, an intro with its last percentage colored orange, the award text split around its last
 * number, and the user's avatar. The action button follows the bean's status. Status "2" opens the
 * share page at the bean's link. Any other status restarts the quiz with the list id and gid from
 * the intent and closes this screen. getMatcher supplies the regex matches for both text splits.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.model.AnswerResultBean;
import cn.alrano.m.utils.GoUtils;

import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用做答题结果展示页面
 */
public class AnswerFinsihActivity extends BaseActivity {

    @BindView(R.id.civ_head)
    ImageView civHead;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_integral_before)
    TextView tvIntegralBefore;
    @BindView(R.id.tv_integral_moeny)
    TextView tvIntegralMoeny;
    @BindView(R.id.tv_integral_later)
    TextView tvIntegralLater;
    @BindView(R.id.tv_pk)
    TextView tvPk;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.fl_clockin)
    FrameLayout flClockin;

    private AnswerResultBean answerResultBean;
    private String interaction__list_id;
    private String gid;
    private int time=1000;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_answerfinish);
        ButterKnife.bind(this);
        // The status-bar tint is made transparent for this screen.
        tintManager.setTintColor(getResources().getColor(R.color.transparent));
        answerResultBean = this.getIntent().getParcelableExtra("answerResultBean");
        interaction__list_id = getIntent().getStringExtra("interaction__list_id");
        gid = getIntent().getStringExtra("gid");
        tvResult.setText(answerResultBean.getMsg());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(answerResultBean.getIntro());
        // getMatcher returns the last match, so for "beat 12% of 85% users" the span covers "85%".
        // With no percentage the match is empty, indexOf gives 0, and the span covers no
        // characters.
        String str = getMatcher("[0-9]*[0-9]%",answerResultBean.getIntro());
        int start = answerResultBean.getIntro().indexOf(str);
        if (start>-1){
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFA70F"));
            // Exclusive-inclusive means text inserted right after the number would take the color,
            // but text inserted before it would not.
            spannableStringBuilder.setSpan(redSpan, start, start + str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tvIntro.setText(spannableStringBuilder);

        // The award message is split around its last number, e.g. "got 20 points" gives "got ",
        // "20", " points". With nothing after the number the last part is empty, and with no
        // number the whole message is the first part.
        if (!TextUtils.isEmpty(answerResultBean.getAward_integral_msg())){
            llIntegral.setVisibility(View.VISIBLE);
            String number=getMatcher("[0-9]*[0-9]",answerResultBean.getAward_integral_msg());
            //根据数字截取字符串
            String msg=answerResultBean.getAward_integral_msg();
            // lastIndexOf pairs with getMatcher returning the last match, so when the number
            // appears more than once the split falls at its final occurrence.
            int idx=msg.lastIndexOf(number);
            String strs[]={msg.substring(0,idx),msg.substring(idx+number.length())};
            tvIntegralLater.setText(strs[1]);
            tvIntegralMoeny.setText(number);
            tvIntegralBefore.setText(strs[0]);
        }
        Glide.with(this).load(answerResultBean.getHead_img()).into(civHead);
        // The label chosen here must match the branch taken in onViewClicked for the same status.
        if ("2".equals(answerResultBean.getStatus())){
            tvPk.setText("去打卡");
        } else {
            tvPk.setText("再次挑战");
        }

    }

    @OnClick({R.id.tv_close, R.id.fl_clockin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.fl_clockin:
                // Status "2" only opens the share page and keeps this screen. Any other status
                // opens the quiz again with the same list id and gid, then finishes this screen so
                // that it is replaced.
                if ("2".equals(answerResultBean.getStatus())){
                    Intent intent = new Intent(this, AnswerShareWebViewActivity.class);
                    intent.putExtra("shareurl",answerResultBean.getLink());
                    startActivity(intent);
                }else {
                    GoUtils.gotoAnswerPagerActivity(this,interaction__list_id,gid);
                    finish();
                }
                break;
        }
    }

    /**
     * Scans the whole source, and each match overwrites the previous one. For "[0-9]*[0-9]" on
     * "got 20, total 150" the result is "150", and with no match it is "".
     */
    public static String getMatcher(String regex,String source){
        String result="";
        Pattern p= Pattern.compile(regex);
        Matcher m = p.matcher(source);
        while (m.find()){
            result=m.group(0);
        }
        return result;
    }
}
