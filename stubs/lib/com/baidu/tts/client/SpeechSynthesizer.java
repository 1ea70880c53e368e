// Stand-in for the Baidu TTS SDK (com.baidu.tts), which no registry serves: the synthesizer. No speech engine can be had here, so each queued
// utterance is "spoken" on the main thread: the listener is told onSynthesizeStart, one data chunk,
// onSynthesizeFinish, onSpeechStart, progress, and onSpeechFinish after a time that grows with the
// text's length; pause/resume/stop/release act on that queue. Methods answer 0 for success.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.tts.auth.AuthInfo;

import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "MIX_MODE_HIGH_SPEED_NETWORK";

    /** Milliseconds of "speech" per character. */
    static final long MILLIS_PER_CHAR = 20;
    static final int ERROR_NOT_INITIALIZED = -1;
    static final int ERROR_TEXT_EMPTY = -2;

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Deque<SpeechSynthesizeBag> queue = new ArrayDeque<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private boolean initialized;
    private boolean paused;
    private boolean speaking;
    private int nextId;
    private Runnable pendingFinish;
    private SpeechSynthesizeBag current;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
        return 0;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    /**
     * The secret key is ignored, and auth only checks that appId and apiKey are non-empty; the
     * Baidu SDK uses all three to authorise online synthesis with its server.
     */
    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(apiKey)) {
            return new AuthInfo(new SpeechError(-100, "appId or apiKey missing"));
        }
        return new AuthInfo(null);
    }

    /**
     * Stored values have no effect on the simulated speech, unlike the SDK, where speaker, volume,
     * speed and pitch change the audio.
     */
    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /**
     * Always reports success without checking the context, the keys or an earlier auth call,
     * whereas the SDK returns a nonzero error when initialisation fails.
     */
    public int initTts(TtsMode mode) {
        initialized = true;
        return 0;
    }

    public int speak(String text) {
        return speak(text, String.valueOf(nextId++));
    }

    public int speak(String text, String utteranceId) {
        if (!initialized) {
            return ERROR_NOT_INITIALIZED;
        }
        if (TextUtils.isEmpty(text)) {
            return ERROR_TEXT_EMPTY;
        }
        SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
        bag.setText(text);
        bag.setUtteranceId(utteranceId);
        queue.add(bag);
        next();
        return 0;
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        if (!initialized) {
            return ERROR_NOT_INITIALIZED;
        }
        for (SpeechSynthesizeBag bag : bags) {
            if (bag.getUtteranceId() == null) {
                bag.setUtteranceId(String.valueOf(nextId++));
            }
            queue.add(bag);
        }
        next();
        return 0;
    }

    private void next() {
        if (speaking || paused || queue.isEmpty()) {
            return;
        }
        speaking = true;
        final SpeechSynthesizeBag bag = queue.poll();
        current = bag;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (current != bag) {
                    return;
                }
                String id = bag.getUtteranceId();
                String text = bag.getText() == null ? "" : bag.getText();
                if (listener != null) {
                    listener.onSynthesizeStart(id);
                    listener.onSynthesizeDataArrived(id, text.getBytes(Charset.forName("UTF-8")), text.length());
                    listener.onSynthesizeFinish(id);
                    listener.onSpeechStart(id);
                }
                scheduleFinish(bag, MILLIS_PER_CHAR * Math.max(1, text.length()));
            }
        });
    }

    private void scheduleFinish(final SpeechSynthesizeBag bag, long delay) {
        pendingFinish = new Runnable() {
            @Override
            public void run() {
                if (current != bag) {
                    return;
                }
                String id = bag.getUtteranceId();
                int length = bag.getText() == null ? 0 : bag.getText().length();
                pendingFinish = null;
                current = null;
                speaking = false;
                if (listener != null) {
                    listener.onSpeechProgressChanged(id, length);
                    listener.onSpeechFinish(id);
                }
                next();
            }
        };
        handler.postDelayed(pendingFinish, delay);
    }

    public int pause() {
        paused = true;
        if (pendingFinish != null) {
            handler.removeCallbacks(pendingFinish);
        }
        return 0;
    }

    public int resume() {
        if (!paused) {
            return 0;
        }
        paused = false;
        if (current != null && pendingFinish != null) {
            handler.post(pendingFinish);
        } else {
            next();
        }
        return 0;
    }

    public int stop() {
        queue.clear();
        if (pendingFinish != null) {
            handler.removeCallbacks(pendingFinish);
        }
        pendingFinish = null;
        current = null;
        speaking = false;
        paused = false;
        return 0;
    }

    public int release() {
        stop();
        initialized = false;
        listener = null;
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
        return 0;
    }
}
