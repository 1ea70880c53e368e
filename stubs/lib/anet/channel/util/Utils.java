// Stand-in for anet.channel.util.Utils (the network SDK bundled with Umeng/Taobao push), which no
// registry serves: only getAppContext(), the running application's context.
package anet.channel.util;

import android.content.Context;

public class Utils {

    public static Context getAppContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
