// Stand-in for TUIKit (Tencent IM UI kit; its chat service can't be reached here): voice message player.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return instance;
    }

    /** No voice message is ever received, so nothing plays and there is nothing to stop. */
    public void stopPlay() {
    }
}
