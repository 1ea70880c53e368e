package cn.melrovel.teacherapp.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：EventBus 的统一入口，页面和适配器都经这里注册、注销和发送粘性事件.
 */
public class EventBusUtil {

    private EventBusUtil() {
    }

    /**
     * Registers once: a screen that calls this again (e.g. on a second onStart) stays registered
     * a single time instead of making EventBus throw.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Sticky events reach subscribers registered now and those that register later (a screen
     * that is started right after the post).
     */
    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
