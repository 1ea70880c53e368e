package cn.melrovel.teacherapp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Description：微信相关的本地判断。分享本身经友盟分享完成，这里只看手机上是否装了微信.
 */
public class WXUtil {

    /** The WeChat app's package name. */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXUtil() {
    }

    /**
     * True when the WeChat app is installed on this device; callers show the "WeChat not
     * installed" dialog otherwise instead of opening a share.
     */
    public static boolean isWeChatAppInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
