/*
 * Common parent for the audio-play tabs, giving them a no-op showContent hook.
 */
package cn.alrano.m.v50;

import cn.alrano.m.fragment.BaseFragment;

public class AudioPlayBaseFragment extends BaseFragment {

    public void showContent() {
    }
}
