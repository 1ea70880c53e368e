/*
 * Takes a path from the launching Intent and turns it into a local File: the file is used
 * directly, taken from a non-empty cache copy, or downloaded after a storage-permission request.
 * FileUtil then extracts its text, which is shown HTML-escaped in the WebView. The text stays in
 * fileText for reading aloud. The first read tap builds the synthesizer, the init-success message
 * then calls speak, and speak queues the whole text as numbered chunks. Synthesizer listener
 * callbacks post to ttsHandler, where handleTtsMessage drives the initIng, initSuccess, isSpeaking
 * and isPauseing flags and the bottom-bar buttons. onPause, onResume and onDestroy pause, resume
 * and release the engine.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivityOfficeFileDisplayLayoutBinding;
import cn.melrovel.teacherapp.media.tts.InitConfig;
import cn.melrovel.teacherapp.media.tts.MySyntherizer;
import cn.melrovel.teacherapp.media.tts.NonBlockSyntherizer;
import cn.melrovel.teacherapp.network.LoadFileModel;
import cn.melrovel.teacherapp.utils.FileUtil;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.common.module.base.BaseActivity;
import com.common.module.utils.CheckFastClickUtil;
import com.common.module.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 显示 office 文件（txt、doc、docx、ppt、pptx）：网络文件先下载到缓存文件（已缓存的直接用），
 * 再用 FileUtil 读出文字显示在 WebView 里；可以朗读文字，也可以就这个资源提问。
 */
public class TeachOfficeFileDisplayActivity extends BaseActivity<TeachActivityOfficeFileDisplayLayoutBinding> {

    /**
     * Keys shared by start, which writes the extras, and initData, which reads them back; both
     * sides must use these same constants.
     */
    private static final String BUNDLE_KEY_PATH = "path";
    private static final String BUNDLE_KEY_SOURCE_ID = "sourceId";
    private static final String BUNDLE_KEY_FILE_FORMAT = "fileFormat";
    private static final String BUNDLE_KEY_IS_LOCAL = "isLocal";

    /**
     * Filled from the extras in initData; filePath is a network URL or a local path depending on
     * isLocal.
     */
    private String filePath;
    private String sourceId;
    private int fileFormat;
    private boolean isLocal;

    /**
     * 读出的文字，朗读用
     */
    private String fileText;

    /**
     * 百度TTS
     */
    private static final int PER_SPEAK_LENGTH = 100; // 单次播放的最大字数
    /**
     * what codes for ttsHandler. MSG_INIT_SUCCESS reuses MySyntherizer.INIT_SUCCESS, so an
     * INIT_SUCCESS message posted to ttsHandler hits that case in handleTtsMessage.
     */
    private static final int MSG_SPEAK_BEGIN = 4;
    private static final int MSG_SPEAK_ERROR = 5;
    public static final int MSG_INIT_SUCCESS = MySyntherizer.INIT_SUCCESS;
    private static final int MSG_SPEAK_FINISH = 7;
    /**
     * Each utterance id is this prefix plus a 1-based chunk number, e.g. office1, office2.
     */
    private static final String UTTERANCE_PREFIX = "office";

    /**
     * Created in initialTts; every message it receives goes through handleTtsMessage.
     */
    private Handler ttsHandler;
    private MySyntherizer synthesizer;
    /**
     * initIng is true from initialTts until the init-success or error message, so read refuses to
     * start a second init while one is running. isSpeaking and isPauseing are never both true:
     * togglePause swaps them, and showIdle clears both.
     */
    private boolean initIng;
    private boolean initSuccess;
    private boolean isSpeaking;
    private boolean isPauseing;
    /**
     * Number of chunks queued by the last speak call; onSpeechFinish compares against it to
     * recognise the final utterance.
     */
    private int totalSpeakCount;

    /**
     * @param fileUrl    文件地址；isLocal 为 false 时是网络地址
     * @param sourceId   所属资源，提问时带上
     * @param fileFormat 文件类型，FileUtil.FILE_TYPE_*
     * @param isLocal    true 时 fileUrl 是本地文件路径，不再下载
     */
    public static void start(Context context, String fileUrl, String sourceId, int fileFormat, boolean isLocal) {
        // All four values travel as Bundle extras, read back under the same keys in initData.
        Intent intent = new Intent(context, TeachOfficeFileDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_PATH, fileUrl);
        bundle.putString(BUNDLE_KEY_SOURCE_ID, sourceId);
        bundle.putInt(BUNDLE_KEY_FILE_FORMAT, fileFormat);
        bundle.putBoolean(BUNDLE_KEY_IS_LOCAL, isLocal);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_office_file_display_layout;
    }

    @Override
    protected void initView() {
        // Matches the utf-8 charset displayFile declares when it loads the HTML string.
        mVB.webview.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red_FB9C84), 0);
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras, every field keeps its default, so filePath stays null and the empty
        // check below closes the screen.
        if (bundle != null) {
            filePath = bundle.getString(BUNDLE_KEY_PATH);
            sourceId = bundle.getString(BUNDLE_KEY_SOURCE_ID);
            fileFormat = bundle.getInt(BUNDLE_KEY_FILE_FORMAT);
            isLocal = bundle.getBoolean(BUNDLE_KEY_IS_LOCAL);
        }
        // Empty or missing path: show a toast and finish; the return stops the rest of initData
        // from running on a finishing activity.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.showToast(getString(R.string.teach_file_path_empty));
            finish();
            return;
        }
        // Local paths are read as they are. A URL is mapped to a cache file by
        // FileUtil.getCacheFile, so the same URL always checks the same cache location.
        if (isLocal) {
            displayFile(new File(filePath));
        } else {
            File cache = FileUtil.getCacheFile(filePath);
            // A zero-length file counts as not downloaded, so an empty leftover triggers a fresh
            // download.
            if (cache.exists() && cache.length() > 0) {
                //已下载过
                displayFile(cache);
            } else {
                downloadRequestPermissions();
            }
        }
    }

    @Override
    protected void setListener() {
        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Asking a question needs only sourceId, so this works even when the file text failed to
        // load.
        mVB.ivAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeachPublishQuestionActivity.start(TeachOfficeFileDisplayActivity.this, sourceId);
            }
        });
        mVB.ivRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                read();
            }
        });
        // ivStop toggles between pause and resume; ending the reading entirely is ivQuitRead's
        // job.
        mVB.ivStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePause();
            }
        });
        mVB.ivQuitRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitRead();
            }
        });
    }

    @Override
    public void click(View v) {
    }

    private void downloadRequestPermissions() {
        // The download starts only after WRITE_EXTERNAL_STORAGE is granted; if it is refused, the
        // page stays empty apart from the toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            downLoadFromNet(filePath);
                        } else {
                            ToastUtil.showToast(getResources().getString(R.string.teach_not_allow_this_permission));
                        }
                    }
                });
    }

    /**
     * 下载到缓存文件后显示；失败时删掉缓存文件，免得下次把不完整的文件当成已下载。
     */
    private void downLoadFromNet(final String url) {
        // The progress bar stays visible until one of the two callbacks hides it.
        mVB.pb.setVisibility(View.VISIBLE);
        LoadFileModel.loadPdfFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mVB.pb.setVisibility(View.GONE);
                File file = FileUtil.getCacheFile(url);
                // A failed status or a missing body leaves nothing to save. Deleting clears any
                // earlier partial file at this cache path.
                if (!response.isSuccessful() || response.body() == null) {
                    file.delete();
                    ToastUtil.showToast(getResources().getString(R.string.teach_download_failed));
                    return;
                }
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = response.body().byteStream();
                    out = new FileOutputStream(file);
                    // Copies the body in 2 KB blocks until read returns -1 at the end of the
                    // stream.
                    byte[] b = new byte[2048];
                    int len;
                    while ((len = in.read(b)) != -1) {
                        out.write(b, 0, len);
                    }
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A copy interrupted here would leave a partial file, which initData would
                    // otherwise take as a finished download next time.
                    file.delete();
                    ToastUtil.showToast(getResources().getString(R.string.teach_download_error));
                    return;
                } finally {
                    // Runs on every path, including the return inside the catch, so neither stream
                    // is left open.
                    closeQuietly(in);
                    closeQuietly(out);
                }
                // Reached only after the whole body has been written and flushed.
                displayFile(file);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                mVB.pb.setVisibility(View.GONE);
                File file = FileUtil.getCacheFile(url);
                if (file.exists()) {
                    file.delete();
                }
                ToastUtil.showToast(getResources().getString(R.string.teach_download_failed));
            }
        });
    }

    /**
     * Close failures are swallowed so they cannot override the result of the copy.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 读出文字并显示；读不出文字（如 Excel）时提示无法打开。
     */
    private void displayFile(File file) {
        // fileFormat selects how FileUtil extracts text. The result is stored for read and speak,
        // so any failure here also disables reading aloud.
        fileText = FileUtil.getDocumentTextByType(file, fileFormat);
        if (TextUtils.isEmpty(fileText)) {
            ToastUtil.showToast(getString(R.string.teach_can_not_open_this_file));
            return;
        }
        // pre-wrap keeps the extracted line breaks and runs of spaces, and break-word wraps long
        // tokens. The text is escaped, so markup inside the document shows as plain text.
        String html = "<html><head><meta charset=\"utf-8\"/></head><body style=\"padding:8px;font-size:16px;line-height:1.6;\">"
                + "<div style=\"white-space:pre-wrap;word-wrap:break-word;\">" + escapeHtml(fileText) + "</div></body></html>";
        // With a null base URL the page has no origin for relative links; the utf-8 argument
        // matches the meta charset above.
        mVB.webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Replaces only <, >, & and "; for example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. The
     * builder starts at the input length because the output is never shorter.
     */
    private static String escapeHtml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private void read() {
        // Ignores rapid repeat taps.
        if (CheckFastClickUtil.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(fileText)) {
            ToastUtil.showToast(getResources().getString(R.string.get_data_error));
            return;
        }
        // The checks run in order. An init in progress wins, then an active or paused reading,
        // then the first-time init. Only an initialized, idle engine speaks right away; after
        // initialTts, speaking starts from the init-success message instead.
        if (initIng) {
            ToastUtil.showToast(getString(R.string.tts_preparing_read));
        } else if (isSpeaking || isPauseing) {
            ToastUtil.showToast(getString(R.string.tts_reading_warn));
        } else if (!initSuccess) {
            initialTts();
        } else {
            speak();
        }
    }

    private void initialTts() {
        initIng = true;
        // The no-argument Handler binds to the calling thread's Looper. Since read runs from a
        // click, that is the main thread, so listener callbacks that post here end up updating
        // views on it.
        ttsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleTtsMessage(msg);
            }
        };
        SpeechSynthesizerListener listener = new SpeechSynthesizerListener() {
            @Override
            public void onSynthesizeStart(String utteranceId) {
            }

            @Override
            public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
            }

            @Override
            public void onSynthesizeFinish(String utteranceId) {
            }

            @Override
            public void onSpeechStart(String utteranceId) {
                // Only the first chunk's start shows the reading controls, so later chunks do not
                // repeat the toast.
                if ((UTTERANCE_PREFIX + 1).equals(utteranceId)) {
                    ttsHandler.sendEmptyMessage(MSG_SPEAK_BEGIN);
                }
            }

            @Override
            public void onSpeechProgressChanged(String utteranceId, int progress) {
            }

            @Override
            public void onSpeechFinish(String utteranceId) {
                // Only the last chunk counts as the end; with 3 chunks, only office3 sends
                // MSG_SPEAK_FINISH.
                if ((UTTERANCE_PREFIX + totalSpeakCount).equals(utteranceId)) {
                    ttsHandler.sendEmptyMessage(MSG_SPEAK_FINISH);
                }
            }

            @Override
            public void onError(String utteranceId, SpeechError speechError) {
                // An error on any chunk ends the whole reading.
                ttsHandler.sendEmptyMessage(MSG_SPEAK_ERROR);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        InitConfig initConfig = new InitConfig("YOUR_TTS_APP_ID", "YOUR_TTS_API_KEY", "YOUR_TTS_SECRET_KEY", TtsMode.ONLINE, params, listener);
        // This synthesizer is given ttsHandler, which is where speak waits for MSG_INIT_SUCCESS.
        synthesizer = new NonBlockSyntherizer(this, initConfig, ttsHandler);
    }

    /**
     * 文字按 PER_SPEAK_LENGTH 切成若干句，id 依次为 office1..officeN，一次排进引擎。
     */
    private void speak() {
        // Splits the text into chunks of 100 characters: 250 characters give office1 [0,100),
        // office2 [100,200) and office3 [200,250). Math.min keeps the last substring in range, and
        // index ends at 3.
        List<Pair<String, String>> texts = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < fileText.length(); i += PER_SPEAK_LENGTH) {
            index++;
            texts.add(new Pair<>(fileText.substring(i, Math.min(fileText.length(), i + PER_SPEAK_LENGTH)), UTTERANCE_PREFIX + index));
        }
        // Must be set before the chunks play, because onSpeechFinish reads it to spot the last id.
        totalSpeakCount = index;
        if (synthesizer != null) {
            synthesizer.batchSpeak(texts);
        }
    }

    private void togglePause() {
        if (synthesizer == null) {
            return;
        }
        // While paused, the button shows the read icon, so the same button acts as resume;
        // resuming puts the pause icon back. With neither flag set, a tap does nothing.
        if (isSpeaking) {
            synthesizer.pause();
            isSpeaking = false;
            isPauseing = true;
            mVB.ivStop.setImageResource(R.drawable.teach_icon_read);
            ToastUtil.showToast(getString(R.string.tts_read_pause));
        } else if (isPauseing) {
            synthesizer.resume();
            isSpeaking = true;
            isPauseing = false;
            mVB.ivStop.setImageResource(R.drawable.teach_icon_pause_read);
        }
    }

    private void quitRead() {
        if (synthesizer != null) {
            // Stops the whole queued batch; showIdle then clears both flags, so the next read
            // starts again from chunk one.
            synthesizer.stop();
        }
        ToastUtil.showToast(getResources().getString(R.string.tts_quit_speak));
        showIdle();
    }

    /**
     * Returns to idle: the read button is shown, the pause button is hidden with its pause icon
     * restored, and the bottom bar is hidden.
     */
    private void showIdle() {
        isSpeaking = false;
        isPauseing = false;
        mVB.ivStop.setVisibility(View.GONE);
        mVB.ivStop.setImageResource(R.drawable.teach_icon_pause_read);
        mVB.ivRead.setVisibility(View.VISIBLE);
        mVB.flBottombar.setVisibility(View.GONE);
    }

    private void handleTtsMessage(Message msg) {
        switch (msg.what) {
            // Init finished: mark the engine ready and start reading at once, with no second tap
            // needed.
            case MSG_INIT_SUCCESS:
                initSuccess = true;
                initIng = false;
                speak();
                break;
            case MSG_SPEAK_BEGIN:
                ToastUtil.showToast(getResources().getString(R.string.tts_speak_begin));
                isSpeaking = true;
                mVB.ivRead.setVisibility(View.GONE);
                mVB.ivStop.setVisibility(View.VISIBLE);
                mVB.flBottombar.setVisibility(View.VISIBLE);
                break;
            case MSG_SPEAK_FINISH:
                ToastUtil.showToast(getString(R.string.tts_read_finish));
                showIdle();
                break;
            case MSG_SPEAK_ERROR:
                ToastUtil.showToast(getResources().getString(R.string.tts_speak_error));
                // initIng is cleared so a later tap is not stuck on "preparing". initSuccess keeps
                // its value, so the next read either re-initializes or speaks again.
                initIng = false;
                if (synthesizer != null) {
                    synthesizer.stop();
                }
                showIdle();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // Pauses only an active reading and leaves the flags alone, so onResume resumes exactly
        // the readings paused here. A reading the user paused has isSpeaking false and stays
        // paused.
        if (initSuccess && synthesizer != null && isSpeaking) {
            synthesizer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (initSuccess && synthesizer != null && isSpeaking) {
            synthesizer.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (synthesizer != null) {
            // Released whether or not init ever finished, as long as a synthesizer was created.
            synthesizer.release();
        }
        super.onDestroy();
    }
}
