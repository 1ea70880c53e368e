package cn.melrovel.teacherapp.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description：子线程工具，耗时工作（扫描相册、压缩、绘制长图等）放到线程池里执行.
 */
public class ThreadUtil {

    private static final int POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static final ExecutorService MORE_THREAD_POOL = new ThreadPoolExecutor(
            POOL_SIZE, POOL_SIZE, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "sub-more-" + count.getAndIncrement());
                    thread.setDaemon(true);
                    return thread;
                }
            });

    static {
        ((ThreadPoolExecutor) MORE_THREAD_POOL).allowCoreThreadTimeOut(true);
    }

    private ThreadUtil() {
    }

    /**
     * Runs the task on one of several background threads, so tasks may run at the same time;
     * callers go back to the main thread themselves to touch views.
     */
    public static void runOnSubMoreThread(Runnable runnable) {
        MORE_THREAD_POOL.execute(runnable);
    }
}
