/*
 * Checks that a web address is http or https and that its host belongs to the domain list returned
 * by MyApplication. validateAndFilterUrl does the scheme test and then calls isUrlDomainAllowed
 * for the host.
 */
package cn.alrano.m.utils;

import android.net.Uri;
import android.text.TextUtils;

import cn.alrano.m.MyApplication;

/**
 * 网页地址的域名白名单检查(白名单见 MyApplication.getAllowedAllDomains)
 */
public class Utils {

    /**
     * url 的域名是白名单中的域名或其子域名
     */
    public static boolean isUrlDomainAllowed(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase();
        for (String domain : MyApplication.getInstance().getAllowedAllDomains()) {
            String d = domain.toLowerCase();
            // Matching is case-insensitive and needs a dot before a suffix match: for domain d,
            // host d and host sub.d pass, but a host that merely ends in the letters of d, such as
            // xd, fails.
            if (host.equals(d) || host.endsWith("." + d)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 白名单内的 http(s) 地址原样返回, 其余返回 null
     */
    public static String validateAndFilterUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The trimmed form is both checked and returned.
        url = url.trim();
        String scheme = Uri.parse(url).getScheme();
        // A URL without a scheme yields null here and so fails both tests.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        return isUrlDomainAllowed(url) ? url : null;
    }
}
