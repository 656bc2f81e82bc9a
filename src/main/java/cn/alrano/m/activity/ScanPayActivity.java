/*
 * Payment screen that turns the "qr" intent extra into a QR image and shows the payer's nickname,
 * a styled price, a description and a logo. onCreate sets the layout and calls initView, which
 * binds all views and wires the buttons before calling initData, so the views exist before they
 * are filled. Both the back button and the action button post an empty string under the
 * "PayResult" tag on EventBus and then close the screen.
 */
package cn.alrano.m.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.SpUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.makeramen.roundedimageview.RoundedImageView;

import org.simple.eventbus.EventBus;

public class ScanPayActivity extends BaseActivity {

    private TextView tv_title;
    private TextView tv_user_name;
    private TextView tv_price;
    private TextView tv_content;
    private TextView tv_action;
    private ImageView img_qr;
    private RoundedImageView img_logo;
    private ImageView back;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_scan_pay);
        initView();
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_action = (TextView) findViewById(R.id.tv_action);
        img_qr = (ImageView) findViewById(R.id.img_qr);
        img_logo = (RoundedImageView) findViewById(R.id.img_logo);
        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post("", "PayResult");
                finish();
            }
        });

        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post("", "PayResult");
                finish();
            }
        });

        initData();
    }

    private void initData() {
        tv_title.setText("扫码支付");
        createQRCOde();
        // Reads the nickname from the "user" preferences; an empty value shows a placeholder text.
        String userName = (String) SpUtils.get(this, "nickname", "", "user");
        tv_user_name.setText(TextUtils.isEmpty(userName) ? "未设置昵称" : userName);
        String price = getIntent().getStringExtra("price");

        // The text is "¥" plus price, so it is one character longer than price.
        SpannableString spannableString = new SpannableString("¥" + price);
        // The currency sign (index 0 to 1) gets style17.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style17,
                getResources().getColor(R.color.color_232426)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The middle span covers price except its last three characters, e.g. for "12.50" the text
        // "¥12.50" gets style7 on "12" (indexes 1 to 3).
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style7,
                getResources().getColor(R.color.color_232426)), 1, price.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last three characters get style17 again, e.g. ".50" (indexes 3 to 6) for "12.50".
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.style17,
                getResources().getColor(R.color.color_232426)), price.length() - 2, price.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_price.setText(spannableString, TextView.BufferType.SPANNABLE);

        String content = getIntent().getStringExtra("content");
        tv_content.setText(content);
        String logo = getIntent().getStringExtra("logo");
        // Loads the logo URL from the intent, with a transparent drawable used as the placeholder.
        GlideUtil.loadNetImage(this, img_logo, logo, false, R.drawable.solid_00ffffff);
    }

    private void createQRCOde() {
        String qr = getIntent().getStringExtra("qr");
        try {
            // Encodes the string as a square QR code of 210dp, converted to pixels for this
            // screen's density.
            BitMatrix result = new MultiFormatWriter().encode(qr,
                    BarcodeFormat.QR_CODE, DensityUtil.dip2px(this, 210.0F), DensityUtil.dip2px(this, 210.0F));
            BarcodeEncoder encoder = new BarcodeEncoder();
            Bitmap bitmap = encoder.createBitmap(result);
            img_qr.setImageBitmap(bitmap);
        } catch (Exception e) {
        }
    }
}
