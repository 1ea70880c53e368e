package server;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Date strings in the form the app's beans carry ("yyyy-MM-dd HH:mm:ss"). */
public final class Dates {
    private Dates() {
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
