/*
 * Carries, as given, the settings MySyntherizer.init reads in one pass: credentials and mode
 * first, then the parameter map and the listener. Fields are set only in the constructor and read
 * through getters.
 */
package cn.melrovel.teacherapp.media.tts;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 * 语音合成的初始化参数：应用的 appId/appKey/secretKey、合成模式、
 * 发音人/音量/语速/音调等参数，以及每句合成与播放的回调。
 */
public class InitConfig {

    private String appId;
    private String appKey;
    private String secretKey;
    private TtsMode ttsMode;
    /**
     * May be null, in which case setParams applies nothing. Otherwise each entry goes to the
     * engine's setParam before initTts.
     */
    private Map<String, String> params;
    /**
     * May be null, in which case init errors are only logged and not reported.
     */
    private SpeechSynthesizerListener listener;

    public InitConfig(String appId, String appKey, String secretKey, TtsMode ttsMode,
                      Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public TtsMode getTtsMode() {
        return ttsMode;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public SpeechSynthesizerListener getListener() {
        return listener;
    }
}
