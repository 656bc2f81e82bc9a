/*
 * Holds the app's endpoint addresses and request key names as constants. Several addresses switch
 * between test and production hosts by reading MyApplication.DEVELOPER_TEST_URL once, when this
 * interface is first initialized.
 */
package cn.alrano.m;

public interface UrlConfig {

    /**
     * The host is chosen once at class initialization, so changing DEVELOPER_TEST_URL at runtime
     * has no effect afterwards.
     */
    String SERVERURL = (MyApplication.DEVELOPER_TEST_URL) ? "http://testapi.storyapp.example/?" : "https://api.storyapp.example/?"; //网络请求地址

    /**
     * These are string literals in an interface, so they are implicitly public static final
     * constants inlined into callers; their users must be rebuilt when one changes.
     */
    String CLIENT = "client";
    String TOKEN = "token";
    String _C = "_c";
    String _A = "_a";
    String CID = "cid";
    String K = "k";

    String P = "p";
    String V = "v";
    String SIZE = "size";

    /**
     * This page has a single address with no test-host switch.
     */
    String NOTICEURL = "http://m.storyapp.example/common_ext_index/1.html";

    //分享链接模板, url=后面接具体页面地址
    String SHARE_URL_SINGLE = "http://m.storyapp.example/?to=url&url=";

    /**
     * The three agreement pages also use fixed addresses, independent of the test flag.
     */
    String URL_SERVICE = "http://m.storyapp.example/html/service.html";//用户协议
    String URL_PRIVACY = "http://m.storyapp.example/html/privacy.html";//隐私政策
    String URL_CHILD = "https://m.storyapp.example/html/privacy_child.html";//儿童授权条款

    //商城
    String STORE_URL = "https://m.storyapp.example/?_c=h5&_a=mall&client=1";
    //VIP
    String VIP_URL = (MyApplication.DEVELOPER_TEST_URL) ? "http://test.storyapp.example/?_c=h5&_a=member_index&client=1" : "https://m.storyapp.example/?_c=h5&_a=member_index&client=1";

    //我的会员
    String MEMBER_URL = (MyApplication.DEVELOPER_TEST_URL) ? "http://test.storyapp.example/?_c=activity&_a=member_index" : "http://m.storyapp.example/?_c=activity&_a=member_index";

    //行业动态(资讯)
    String NEWS_URL = (MyApplication.DEVELOPER_TEST_URL) ? "http://test.storyapp.example/?_c=h5&_a=news&client=1" : "https://m.storyapp.example/?_c=h5&_a=news&client=1";
}
