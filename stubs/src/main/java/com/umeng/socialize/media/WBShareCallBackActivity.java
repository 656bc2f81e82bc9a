// Stand-in for the Umeng share SDK (share and social sign-in services that can't be reached here): the screen Weibo returns to after a share; Weibo is never started here.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
