/*
 * Activity that only sets activity_baijiayun as its content view when it is created.
 */
package cn.alrano.m.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.alrano.m.R;

public class BaiJiaYunActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baijiayun);



    }


}
