/*
 * Base fragment that adds a showContent hook, which does nothing unless overridden.
 */
package cn.alrano.m.v43;

import cn.alrano.m.fragment.BaseFragment;

public class BoughtBaseFragment extends BaseFragment {
    public void showContent() {

    }
}
