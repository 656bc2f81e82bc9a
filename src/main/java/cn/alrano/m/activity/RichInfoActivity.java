package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.alrano.m.R;
import cn.alrano.m.utils.LogicUtil;

/**
 * 完善资料: asks the user to fill in the baby's profile; skipping asks once more (RichInfoPassDialog)
 * and then goes on to choosing the age.
 */
public class RichInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_rich_info);
        setTitle("完善资料");
        findViewById(R.id.txt_fill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, MyDataActivity.class));
                finish();
            }
        });
        findViewById(R.id.txt_skip).setOnClickListener(new RichInfoSkipClickListener(this));
    }

    void nextToSelect() {
        LogicUtil.gotoAgeActivity(activity);
        finish();
    }
}
