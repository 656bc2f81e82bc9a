// Stand-in for the BaiJiaYun live SDK's room UI (live classroom service that can't be reached here).
package com.baijiayun.live.ui;

import android.content.Context;
import android.widget.Toast;

import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;

public class LiveSDKWithUI {
    /** The room service can't be reached: the user is told so and no room opens. */
    public static void enterRoom(Context context, LPJoinCodeEnterRoomModel model) {
        Toast.makeText(context, "直播间服务不可用，无法进入房间", Toast.LENGTH_LONG).show();
    }
}
