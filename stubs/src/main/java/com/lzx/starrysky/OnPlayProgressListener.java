// Stand-in for StarrySky's play progress listener (third-party audio player library).
package com.lzx.starrysky;

public interface OnPlayProgressListener {
    void onPlayProgress(long currPos, long duration);
}
