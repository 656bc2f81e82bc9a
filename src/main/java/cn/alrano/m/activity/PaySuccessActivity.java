/*
 * Shows the details of a paid gift order and lets the user share it with an edited message.
 * onCreate sends the order number from the Intent to the order/shareFriend request with an empty
 * description. The response fills the cover image, title, intro, price, share hint, nickname,
 * notice list and payment text, and stores the bean that the look-order button needs. The share
 * button sends the same request again with the typed or hinted text and, on success, starts the
 * share through customShara. A text watcher keeps a live x/30 counter and trims input above 30
 * characters.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.adapter.ItemGiftExplainAdapter;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.GiftPaySuccessBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ScrollLinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public class PaySuccessActivity extends BaseShareActivity {

    @BindView(R.id.iv_cloose)
    ImageView ivCloose;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_cd_img)
    ImageView ivCdImg;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.ed_share_content)
    EditText edShareContent;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ll_wx_share)
    LinearLayout llWxShare;
    @BindView(R.id.ll_look_pro)
    LinearLayout llLookPro;
    @BindView(R.id.rcv_explain)
    RecyclerView rcvExplain;
    /**
     * Order number from the launching Intent; it is sent with every request and used as the share
     * id.
     */
    private String order_no;
    /**
     * Null until the first request succeeds; the look-order button does nothing while it is null.
     */
    private GiftPaySuccessBean giftPaySuccessBean;
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置
    private final static int charMaxNum = 30;//最大字符
    /**
     * Set while the input is over the limit; the warning toast is only shown when it was still
     * false.
     */
    private boolean isMaxNum;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_paysuccess);
        ButterKnife.bind(this);
        order_no = getIntent().getStringExtra("order_no");
        getShareData(order_no, "", false);
        tvShareNum.setText("0/30");
        edShareContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text seen before each change; afterTextChanged measures it to decide
                // whether to trim.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvShareNum.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = edShareContent.getSelectionStart();
                editEnd = edShareContent.getSelectionEnd();
                if (temp.length() > 30) {
                    if (isMaxNum == false) {
                        Toast.makeText(PaySuccessActivity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                    }
                    isMaxNum = true;
                    // Moves the cut start back by the overflow: typing 3 characters at the end of
                    // a 30-character text gives length 33 and cursor 33, so tempSelection = 33 - 3
                    // = 30 and characters 30..33 are deleted.
                    int tempSelection = editStart - (editable.length() - charMaxNum);
                    editable.delete(tempSelection, editEnd);
                    // setText runs this watcher again on the shortened text, which is within the
                    // limit; setSelection then puts the cursor where the removed text began.
                    edShareContent.setText(editable);
                    edShareContent.setSelection(tempSelection);
                } else {
                    isMaxNum = false;
                }

            }
        });
    }


    @OnClick({R.id.iv_cloose, R.id.ll_wx_share, R.id.ll_look_pro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx_share:
                // Blank input falls back to the hint, which holds the share_desc from the first
                // response; either text is trimmed before it is sent.
                getShareData(order_no, (TextUtils.isEmpty(edShareContent.getText().toString().trim()) ? edShareContent.getHint().toString() : edShareContent.getText().toString()).trim(), true);
                break;
            case R.id.ll_look_pro:
                if (giftPaySuccessBean == null) {
                    break;
                }
                Intent iGiveOrder = new Intent(this, GiveOrderDetailactivity.class);
                iGiveOrder.putExtra("orderDetails", giftPaySuccessBean.getOrder_no());
                startActivity(iGiveOrder);
                break;
            case R.id.iv_cloose:
                finish();
                break;
        }
    }

    /**
     * shareState false is the first load that fills the screen; true means the user pressed share,
     * and only the share step runs after success. Responses with a false status, and failures,
     * change nothing.
     */
    private void getShareData(String order, String share_dec, boolean shareState) {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "order");
        params.put("_a", "shareFriend");
        params.put("order_no", order);
        params.put("share_desc", share_dec);
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respinfo) {
                if (respinfo.getStatus()) {
                    if (shareState == true) {
                        if (!TextUtils.isEmpty(order_no)) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("type", "3001");
                            params.put("id", order_no);
                            // Share request keyed by type "3001" and the order number; an empty
                            // order number shows a failure toast instead.
                            customShara(params, 1);
                        } else {
                            ToastUtils.show(PaySuccessActivity.this, "分享失败");
                        }
                    } else {
                        giftPaySuccessBean = JSON.parseObject(respinfo.getData(), GiftPaySuccessBean.class);
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.bg_noicon)
                                .error(R.drawable.bg_noicon);
                        Glide.with(PaySuccessActivity.this).load(giftPaySuccessBean.getLogo()).apply(options).into(ivCdImg);
                        tvTitle1.setText(giftPaySuccessBean.getTitle());
                        tvIntro.setText(giftPaySuccessBean.getIntro());
                        // Builds "¥" plus the price in three styled spans: for price "12.00" the
                        // text is "¥12.00" (6 chars), 0..1 is ¥, 1..3 is "12" and 3..6 is ".00",
                        // so the price must end with a point and two digits.
                        SpannableString string = new SpannableString("¥" + giftPaySuccessBean.getPrice());
                        string.setSpan(new TextAppearanceSpan(PaySuccessActivity.this, R.style.style0, getResources().getColor(R.color.main_text_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置 ¥ 符号的大小
                        string.setSpan(new TextAppearanceSpan(PaySuccessActivity.this, R.style.style1, getResources().getColor(R.color.main_text_color)), 1, giftPaySuccessBean.getPrice().length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置 价格数值 的大小
                        string.setSpan(new TextAppearanceSpan(PaySuccessActivity.this, R.style.style0, getResources().getColor(R.color.main_text_color)), giftPaySuccessBean.getPrice().length() - 2, giftPaySuccessBean.getPrice().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置 .00 的大小
                        tvMoeny.setVisibility(View.VISIBLE);
                        tvMoeny.setText(string, TextView.BufferType.SPANNABLE);
                        edShareContent.setHint(giftPaySuccessBean.getShare_desc());
                        tvUsername.setText((String) SpUtils.get(activity, "nickname", "", "user"));
                        ScrollLinearLayoutManager layout = new ScrollLinearLayoutManager(PaySuccessActivity.this);
                        layout.setScrollEnabled(false);
                        rcvExplain.setLayoutManager(layout);
                        ItemGiftExplainAdapter adapter = new ItemGiftExplainAdapter(PaySuccessActivity.this, giftPaySuccessBean.getNotice());
                        rcvExplain.setAdapter(adapter);
                        tvNum.setText(giftPaySuccessBean.getPay_desc());
                    }
                }
            }

            @Override
            public void onFailure(Exception e, String msg) {

            }
        });

    }

}
