/*
 * Runs engine initialization and release on a private HandlerThread, so the constructor and
 * release() return at once and the slow work happens in the order it was queued. All other calls
 * go straight to the inherited methods. The worker thread is created before the INIT message is
 * posted, and RELEASE stops the thread after the inherited release has finished.
 */
package cn.melrovel.teacherapp.media.tts;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 在子线程里初始化合成引擎（初始化较慢，不能阻塞主线程）；释放也排在同一个子线程上，
 * 所以总在初始化之后执行。初始化成功后由 MySyntherizer 向主线程的 mainHandler 发送 INIT_SUCCESS，
 * 页面收到后才开始朗读；朗读、暂停、继续、停止由引擎自己排队，直接调用。
 */
public class NonBlockSyntherizer extends MySyntherizer {

    private static final int INIT = 1;
    private static final int RELEASE = 11;

    private HandlerThread hThread;
    private Handler tHandler;

    public NonBlockSyntherizer(Context context, InitConfig initConfig, Handler mainHandler) {
        super(context, mainHandler);
        // tHandler is null until initThread runs, so this must come before the INIT message is
        // posted.
        initThread();
        runInHandlerThread(INIT, initConfig);
    }

    private void initThread() {
        hThread = new HandlerThread("NonBlockSyntherizer-thread");
        hThread.start();
        tHandler = new Handler(hThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case INIT:
                        init((InitConfig) msg.obj);
                        break;
                    case RELEASE:
                        // Calls the parent's release directly, because calling the overridden
                        // release() here would only post another RELEASE message.
                        NonBlockSyntherizer.super.release();
                        // After quit, the looper stops, so messages posted to tHandler later are
                        // not handled.
                        hThread.quit();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void release() {
        // Only queues the work. Because the queue runs in order, a pending INIT still finishes
        // before the release.
        runInHandlerThread(RELEASE, null);
    }

    private void runInHandlerThread(int action, Object obj) {
        // The message carries tHandler as its target, so sendMessage delivers it to handleMessage
        // on the worker thread.
        Message msg = Message.obtain(tHandler, action, obj);
        tHandler.sendMessage(msg);
    }
}
