package cn.melrovel.teacherapp.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds web addresses for the share pages of enrollment activities.
 */
public class WebUtil {

    /**
     * Appends each entry of params to url as a query parameter, names and values URL-encoded
     * (UTF-8), after "?" or, when url already has a query, after "&amp;", in the map's order.
     * A null value is sent as an empty value; entries with a null or empty name are left out.
     * The fragment ("#..."), if any, stays at the end. For example ("https://h/kanjia/home",
     * {id=7}) gives "https://h/kanjia/home?id=7".
     */
    public static String addUrlParams(String url, Map<String, String> params) {
        if (url == null) {
            url = "";
        }
        if (params == null || params.isEmpty()) {
            return url;
        }
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        StringBuilder sb = new StringBuilder(url);
        boolean hasQuery = url.indexOf('?') >= 0;
        boolean needsSeparator = hasQuery && !url.endsWith("?") && !url.endsWith("&");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String name = entry.getKey();
            if (name == null || name.isEmpty()) {
                continue;
            }
            if (!hasQuery) {
                sb.append('?');
                hasQuery = true;
            } else if (needsSeparator) {
                sb.append('&');
            }
            needsSeparator = true;
            sb.append(encode(name)).append('=').append(encode(entry.getValue() == null ? "" : entry.getValue()));
        }
        return sb.append(fragment).toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always there.
            throw new IllegalStateException(e);
        }
    }
}
