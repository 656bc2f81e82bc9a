package cn.alrano.m.fragment.main;

import cn.alrano.m.UrlConfig;

/**
 * 商城 tab: 与好课 tab 同一套网页容器 (同样的布局、白名单和 boya:// 跳转), 加载商城地址
 */
public class StoreWebViewFragment extends NewsWebViewFragment {

    @Override
    protected String pageUrl() {
        return UrlConfig.STORE_URL;
    }
}
