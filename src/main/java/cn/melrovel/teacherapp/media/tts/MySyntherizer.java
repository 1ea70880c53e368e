/*
 * Wraps the speech engine singleton. init configures it from an InitConfig, runs auth for modes
 * other than online, applies the parameters, starts the engine, and then signals the main handler.
 * Before init and after release the engine field is null. In that state every playback method
 * returns a fallback (-1 for speak and batchSpeak, 0 for pause, resume and stop) instead of
 * calling the engine. Failures at auth or startup reach the listener's onError on the handler's
 * thread.
 */
package cn.melrovel.teacherapp.media.tts;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 语音合成的封装：按 InitConfig 初始化合成引擎，之后朗读、分批朗读、暂停、继续、停止和释放。
 * 初始化成功后向 mainHandler 发送 INIT_SUCCESS（朗读页的 MSG_INIT_SUCCESS），朗读页收到后开始朗读。
 * 这个类在调用线程上初始化（会阻塞）；NonBlockSyntherizer 把初始化放到子线程。
 */
public class MySyntherizer {

    /**
     * 初始化成功的消息，与两个回答详情页的 MSG_INIT_SUCCESS 相同。
     */
    public static final int INIT_SUCCESS = 6;

    private static final String TAG = "MySyntherizer";

    /**
     * 在子线程初始化时由子线程写入，主线程读取。
     */
    protected volatile SpeechSynthesizer mSpeechSynthesizer;
    protected Context context;
    protected Handler mainHandler;

    protected MySyntherizer(Context context, Handler mainHandler) {
        this.context = context;
        this.mainHandler = mainHandler;
    }

    /**
     * 注意该方法需要在新线程中调用。且该线程不能结束。详细请参见NonBlockSyntherizer的实现
     */
    protected boolean init(InitConfig config) {
        // Context, listener, app id and keys all go to this shared instance before auth and
        // initTts run.
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(context);
        mSpeechSynthesizer.setSpeechSynthesizerListener(config.getListener());
        mSpeechSynthesizer.setAppId(config.getAppId());
        mSpeechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());

        if (config.getTtsMode() != TtsMode.ONLINE) {
            // 离线和混合模式要先通过授权验证
            AuthInfo authInfo = mSpeechSynthesizer.auth(config.getTtsMode());
            if (!authInfo.isSuccess()) {
                SpeechError error = authInfo.getTtsError();
                Log.e(TAG, "鉴权失败 =" + error);
                reportInitError(config, error);
                return false;
            }
        }

        // Parameters go in before initTts, so the engine starts with them.
        setParams(config.getParams());
        // Any nonzero code is a failure. It is wrapped in a SpeechError, so the listener sees the
        // same type as for an auth failure.
        int result = mSpeechSynthesizer.initTts(config.getTtsMode());
        if (result != 0) {
            Log.e(TAG, "initTts 初始化失败 + errorCode：" + result);
            reportInitError(config, new SpeechError(result, "initTts failed"));
            return false;
        }
        // 此时可以调用 speak 和 synthesize 方法
        mainHandler.sendEmptyMessage(INIT_SUCCESS);
        return true;
    }

    /**
     * 初始化失败时按合成出错回调，页面据此回到未朗读的状态。
     */
    private void reportInitError(final InitConfig config, final SpeechError error) {
        // With no listener, the failure is only logged.
        if (config.getListener() == null) {
            return;
        }
        // Posted rather than called directly, so onError runs on the handler's thread, not on the
        // thread running init.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Passes "init" where an utterance id goes, marking this as a startup error rather
                // than one for a sentence.
                config.getListener().onError("init", error);
            }
        });
    }

    protected void setParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                mSpeechSynthesizer.setParam(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * 合成并播放，文本不超过 1024 个 GBK 字节
     */
    public int speak(String text) {
        // -1 means there is no engine: init has not run, or release has.
        return mSpeechSynthesizer == null ? -1 : mSpeechSynthesizer.speak(text);
    }

    /**
     * 分批合成并播放；每个 Pair 是 (文本, utteranceId)
     */
    public int batchSpeak(List<Pair<String, String>> texts) {
        if (mSpeechSynthesizer == null) {
            return -1;
        }
        List<SpeechSynthesizeBag> bags = new ArrayList<SpeechSynthesizeBag>();
        for (Pair<String, String> pair : texts) {
            SpeechSynthesizeBag speechSynthesizeBag = new SpeechSynthesizeBag();
            speechSynthesizeBag.setText(pair.first);
            // A null id leaves the bag without one; the text is set in every case.
            if (pair.second != null) {
                speechSynthesizeBag.setUtteranceId(pair.second);
            }
            bags.add(speechSynthesizeBag);
        }
        return mSpeechSynthesizer.batchSpeak(bags);
    }

    public int pause() {
        // With no engine, pause, resume and stop return 0 without doing anything, whereas speak
        // and batchSpeak return -1.
        return mSpeechSynthesizer == null ? 0 : mSpeechSynthesizer.pause();
    }

    public int resume() {
        return mSpeechSynthesizer == null ? 0 : mSpeechSynthesizer.resume();
    }

    public int stop() {
        return mSpeechSynthesizer == null ? 0 : mSpeechSynthesizer.stop();
    }

    /**
     * 释放引擎；之后可以再建一个合成器
     */
    public void release() {
        SpeechSynthesizer synthesizer = mSpeechSynthesizer;
        // The field is cleared before the engine is stopped, so calls made meanwhile see null and
        // take the fallback paths above.
        mSpeechSynthesizer = null;
        if (synthesizer != null) {
            // Stopping first ends playback before the engine's resources are freed.
            synthesizer.stop();
            synthesizer.release();
        }
    }
}
