/*
 * Shows the mobile login layout and adds nothing beyond what BaseActivity supplies.
 */
package cn.alrano.m.activity.login;

import android.os.Bundle;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;

public class LoginActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_login_mobile);
    }
}
