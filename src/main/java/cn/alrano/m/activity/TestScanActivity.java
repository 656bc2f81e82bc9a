package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.alrano.m.R;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.google.zxing.ResultPoint;

import java.util.List;

/**
 * 扫一扫: scans one QR code; a web address opens in the web page, any other text is shown.
 */
public class TestScanActivity extends BaseActivity {
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_test_scan);
        setTitle("扫一扫");
        initGoBack(null, null);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_view);
        barcodeView.setStatusText("将二维码放入框内，即可自动扫描");
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                onScanned(result.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }

    void onScanned(String text) {
        // Empty text returns early without finishing, so the screen stays open.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.startsWith("http://") || text.startsWith("https://")) {
            GoUtils.gotoPubWebviewActivity(activity, text, null);
        } else {
            ToastUtils.show(activity, text);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
