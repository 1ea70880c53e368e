/*
 * Shows one answer to a question, fetched by its answer id, and lets the user like or unlike it
 * and have its text read aloud by the Baidu speech synthesizer. initData reads the ids from the
 * launch extras and requests the answer; setData fills the views from the result, and the like
 * handlers change the local bean and views only after the server call succeeds. Reading follows a
 * fixed order: the read button checks state, network and content, then requests permissions the
 * first time, and initialTts builds the synthesizer. When its init message arrives, speak() cuts
 * the text into chunks. Synthesizer callbacks are posted to ttsHandler and drive the isSpeaking
 * and isPauseing flags, which the pause toggle, lifecycle hooks and quit button also change.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaActivityAnswerDetailBinding;
import cn.melrovel.teacherapp.media.tts.InitConfig;
import cn.melrovel.teacherapp.media.tts.MySyntherizer;
import cn.melrovel.teacherapp.media.tts.NonBlockSyntherizer;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.qa.model.QAAnswerDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.blankj.utilcode.util.NetworkUtils;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.CheckFastClickUtil;
import com.common.module.utils.LoadDialog;
import com.common.module.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAAnswerDetailActivity extends BaseActivity<QaActivityAnswerDetailBinding> {

    /**
     * Both ids come from the launch extras and stay null if the intent carried no bundle; answerId
     * is the key for the detail, like and cancel-like requests.
     */
    private String answerId;
    private String questionId;
    /**
     * Stays null until the detail request returns a result, so every click path checks it before
     * reading content or title.
     */
    private QAAnswerDetailBean qaAnswerInfoBean;

    private static final String BUNDLE_KEY_ANSWER_ID = "answer_id";
    private static final String BUNDLE_KEY_QUESTION_ID = "question_id";

    protected Handler ttsHandler;
    private static final int MSG_HIDDEN_BOTTOM_AND_HEADER = 1;
    private static final int MSG_HIDDEN_BOTTOM = 2;
    private static final int MSG_HIDDEN_HEADER = 3;
    private static final int MSG_SPEAK_BEGIN = 4;
    private static final int MSG_SPEAK_ERROR = 5;
    /**
     * Tied to the synthesizer's own init code, so the init message it sends through ttsHandler
     * lands in the MSG_INIT_SUCCESS case of handleTtsMessage.
     */
    public static final int MSG_INIT_SUCCESS = MySyntherizer.INIT_SUCCESS;
    private static final int MSG_SPEAK_FINISH = 7;
    private MySyntherizer synthesizer;

    /**
     * initIng is true from the start of initialTts until the init message arrives, then
     * initSuccess stays true; together they stop a second permission request or init and make
     * pause and resume no-ops before the engine exists.
     */
    private boolean initIng;
    private boolean initSuccess;

    /**
     * Text is queued in pieces of at most 100 characters, grouped into batches of at most 200.
     */
    private static final int PER_SPEAK_LENGTH = 100;
    private static final int PER_BATCH_LENGTH = 200;

    /**
     * Set once the text is 100 characters or more; the listener then reacts only to the first and
     * last utterance ids instead of every one.
     */
    private boolean needBatch;

    /**
     * Running counter for utterance ids across all batches of one speak() call; it is reset there
     * so ids start again at batch1.
     */
    private int batchIndex = 0;

    private TtsMode ttsMode = TtsMode.ONLINE;

    private boolean isSpeaking = false;

    /**
     * Number of 100-character pieces in the whole text, used to recognise the id of the final
     * utterance.
     */
    private int totalSpeakCount = 0;

    /**
     * True while the user has paused reading by tapping the question area; onResume then leaves
     * the synthesizer paused.
     */
    private boolean isPauseing;

    private String speakContent;

    private int batchCount = 0;

    /**
     * Puts both ids under the bundle keys that initData reads back.
     */
    public static void start(@NonNull Context context, String answerId, String questionId) {
        Intent intent = new Intent(context, QAAnswerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ANSWER_ID, answerId);
        bundle.putString(BUNDLE_KEY_QUESTION_ID, questionId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_answer_detail;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red_FB9C84), 0);
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            answerId = bundle.getString(BUNDLE_KEY_ANSWER_ID);
            questionId = bundle.getString(BUNDLE_KEY_QUESTION_ID);
        }
        // The request is made after the ids are read, because it sends answerId as its only
        // parameter.
        requestAnswerInfo();
    }

    @Override
    protected void initView() {

    }

    private void requestAnswerInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("answerId", answerId);
        addSubscription(Api.Builder.getTeachService().getQAAnswerInfo(params), new ApiCallback<BaseModel<QAAnswerDetailBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<QAAnswerDetailBean> detailBean) {
                qaAnswerInfoBean = detailBean.getResult();
                // A null result leaves the views unfilled and the bean null, so like and read
                // clicks do nothing or show an error.
                if (qaAnswerInfoBean == null) return;
                setData();
            }
        });
    }

    private void setData() {
        mVB.tvQueTitle.setText(qaAnswerInfoBean.getTitle());
        mVB.tvQueTime.setText(qaAnswerInfoBean.getqTime());
        ImageLoadUtil.loadCircleImage(mVB.ivHeader, qaAnswerInfoBean.getHeadPortrait());
        mVB.tvNickname.setText(qaAnswerInfoBean.getNickName());
        mVB.tvAnswer.setText(qaAnswerInfoBean.getContent());
        mVB.tvAnswerTime.setText(qaAnswerInfoBean.getaTime());
        mVB.tvAgreeNumber.setText(String.valueOf(qaAnswerInfoBean.getLikeCount()));
        // A selfLike of 1 shows the liked text, icon and colour; any other value shows the
        // not-liked look.
        if (qaAnswerInfoBean.getSelfLike() == 1) {
            mVB.tvAgreeStatus.setText(getResources().getString(R.string.qa_liked));
            mVB.tvAgreeStatus.setTextColor(getResources().getColor(R.color.red_FB9C84));
            mVB.ivAgreeStatus.setImageResource(R.drawable.qa_icon_agreeed);
            mVB.tvAgreeNumber.setTextColor(getResources().getColor(R.color.red_FB9C84));
        } else {
            mVB.tvAgreeStatus.setText(getResources().getString(R.string.qa_like));
            mVB.tvAgreeStatus.setTextColor(getResources().getColor(R.color.black_696969));
            mVB.ivAgreeStatus.setImageResource(R.drawable.qa_icon_no_agree);
            mVB.tvAgreeNumber.setTextColor(getResources().getColor(R.color.black_696969));
        }
    }

    @Override
    protected void setListener() {
        mVB.ivWriteAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null title when the detail has not loaded yet.
                QAWriteAnswerActivity.start(mContext, questionId, qaAnswerInfoBean == null ? null : qaAnswerInfoBean.getTitle());
            }
        });
        mVB.llAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processLike();
            }
        });
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_read:
                // Rapid double taps are ignored so one tap cannot start two reads.
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (initIng) {
                    ToastUtil.showToast(getString(R.string.tts_preparing_read));
                } else if (isSpeaking) {
                    ToastUtil.showToast(getString(R.string.tts_reading_warn));
                } else {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtil.showToast(getResources().getString(R.string.no_network_check_label));
                        return;
                    }
                    speakContent = qaAnswerInfoBean == null ? null : qaAnswerInfoBean.getContent();
                    if (TextUtils.isEmpty(speakContent)) {
                        ToastUtil.showToast(getResources().getString(R.string.get_data_error));
                        return;
                    }
                    // Only the first read goes through the permission request, which leads to
                    // initialTts; once init has succeeded, later reads call speak() at once.
                    if (!initSuccess && !initIng) {
                        //第一次尝试启动播报功能,需要调动权限
                        baiduTtsRequestPermissions();
                    } else {
                        speak();
                    }
                }
                break;
            case R.id.iv_quit_read:
                // stop() clears isSpeaking; the pause flag is also cleared and the header restored
                // so the next tap on read starts from the beginning.
                stop();
                isSpeaking = false;
                isPauseing = false;
                mVB.flBottombar.setVisibility(View.GONE);
                mVB.ivBack.setVisibility(View.VISIBLE);
                mVB.ivRead.setVisibility(View.VISIBLE);
                mVB.tvReadStatus.setVisibility(View.GONE);
                break;
            case R.id.rl_question_info:
                toggleBottomAndHeaderBar();
                break;
            default:
                break;
        }
    }

    private void processLike() {
        if (qaAnswerInfoBean == null) return;
        // A selfLike of 0 sends a like; any other value sends a cancel.
        if (qaAnswerInfoBean.getSelfLike() == 0) {
            //未点赞
            saveAnswerLike();
        } else {
            //已点赞
            cancelLike();
        }
    }

    /**
     * 点赞
     */
    private void saveAnswerLike() {
        Map<String, String> map = new HashMap<>();
        map.put("answerId", answerId);
        addSubscription(Api.Builder.getTeachService().qaLike(map), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> model) {
                ToastUtil.showToast(getResources().getString(R.string.qa_liked_sueccess));
                // The local count is bumped instead of refetching, for example 12 becomes 13, and
                // the views are set the same way as the liked branch of setData.
                qaAnswerInfoBean.setSelfLike(1);
                qaAnswerInfoBean.setLikeCount(qaAnswerInfoBean.getLikeCount() + 1);
                mVB.tvAgreeNumber.setText(String.valueOf(qaAnswerInfoBean.getLikeCount()));
                mVB.tvAgreeStatus.setText(getResources().getString(R.string.qa_liked));
                mVB.tvAgreeStatus.setTextColor(getResources().getColor(R.color.red_FB9C84));
                mVB.ivAgreeStatus.setImageResource(R.drawable.qa_icon_agreeed);
                mVB.tvAgreeNumber.setTextColor(getResources().getColor(R.color.red_FB9C84));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the bean and views keep their old state.
                ToastUtil.showToast(getString(R.string.qa_liked_fail));
            }
        });
    }

    /**
     * 取消点赞
     */
    private void cancelLike() {
        Map<String, String> map = new HashMap<>();
        map.put("answerId", answerId);
        addSubscription(Api.Builder.getTeachService().cancelLike(map), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> model) {
                qaAnswerInfoBean.setSelfLike(0);
                // Mirrors saveAnswerLike: the count drops by one locally and the views switch to
                // the not-liked look.
                qaAnswerInfoBean.setLikeCount(qaAnswerInfoBean.getLikeCount() - 1);
                mVB.tvAgreeNumber.setText(String.valueOf(qaAnswerInfoBean.getLikeCount()));
                ToastUtil.showToast(getString(R.string.qa_cancel_like_sueccess));
                mVB.tvAgreeStatus.setText(getResources().getString(R.string.qa_like));
                mVB.tvAgreeStatus.setTextColor(getResources().getColor(R.color.black_696969));
                mVB.ivAgreeStatus.setImageResource(R.drawable.qa_icon_no_agree);
                mVB.tvAgreeNumber.setTextColor(getResources().getColor(R.color.black_696969));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getString(R.string.qa_cancel_like_fail));
            }
        });
    }

    private void initialTts() {
        initIng = true;
        // Created on the main thread here, so synthesizer callbacks that arrive on other threads
        // touch views only through this handler.
        ttsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleTtsMessage(msg);
            }
        };
        SpeechSynthesizerListener speechSynthesizerListener = new SpeechSynthesizerListener() {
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
                // For chunked text only the first utterance, batch1, announces the start, so the
                // start toast and view changes happen once.
                if (!needBatch) {
                    ttsHandler.sendEmptyMessage(MSG_SPEAK_BEGIN);
                } else {
                    if (utteranceId.equals("batch1")) {
                        ttsHandler.sendEmptyMessage(MSG_SPEAK_BEGIN);
                    }
                }
            }

            @Override
            public void onSpeechProgressChanged(String utteranceId, int progress) {
            }

            @Override
            public void onSpeechFinish(String utteranceId) {
                if (!needBatch) {
                    ttsHandler.sendEmptyMessage(MSG_SPEAK_FINISH);
                } else {
                    // utterance ids run from batch1 to batch<totalSpeakCount>
                    if (utteranceId.equals("batch" + totalSpeakCount)) {
                        ttsHandler.sendEmptyMessage(MSG_SPEAK_FINISH);
                    }
                }
            }

            @Override
            public void onError(String utteranceId, SpeechError speechError) {
                // Any utterance error ends the whole read through MSG_SPEAK_ERROR.
                ttsHandler.sendEmptyMessage(MSG_SPEAK_ERROR);
            }
        };
        Map<String, String> params = getTtsParams();
        InitConfig initConfig = new InitConfig("YOUR_BAIDU_APP_ID", "YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY", ttsMode, params, speechSynthesizerListener);
        // The config carries the online mode, the voice parameters from getTtsParams and the
        // listener; the synthesizer is given ttsHandler, which is where its init message is
        // handled.
        synthesizer = new NonBlockSyntherizer(this, initConfig, ttsHandler);
    }

    private void speak() {
        // Must be reset before batchSpeak runs so the ids match totalSpeakCount.
        batchIndex = 0;
        // Ceiling division: 450 characters give 450 / 100 + 1 = 5 pieces, and exactly 200 gives 2.
        if (speakContent.length() % PER_SPEAK_LENGTH == 0) {
            totalSpeakCount = speakContent.length() / PER_SPEAK_LENGTH;
        } else {
            totalSpeakCount = speakContent.length() / PER_SPEAK_LENGTH + 1;
        }
        // Text under 100 characters is spoken as one plain utterance with no ids, so the listener
        // must take the non-batch path for it.
        if (speakContent.length() < PER_SPEAK_LENGTH) {
            simpleSpeak(speakContent);
        } else {
            needBatch = true;
            // Text over 200 characters is cut into 200-character batches. For 450 characters
            // batchCount is 3, covering 0 to 200, 200 to 400 and 400 to 450, and the last slice
            // takes the remainder.
            if (speakContent.length() > PER_BATCH_LENGTH) {
                if (speakContent.length() % PER_BATCH_LENGTH == 0) {
                    batchCount = speakContent.length() / PER_BATCH_LENGTH;
                } else {
                    batchCount = speakContent.length() / PER_BATCH_LENGTH + 1;
                }
                for (int i = 0; i < batchCount; i++) {
                    if (i == batchCount - 1) {
                        batchSpeak(speakContent.substring(i * PER_BATCH_LENGTH, speakContent.length()));
                    } else {
                        batchSpeak(speakContent.substring(i * PER_BATCH_LENGTH, (i + 1) * PER_BATCH_LENGTH));
                    }
                }
            } else {
                // From 100 to 200 characters the whole text forms a single batch, which batchSpeak
                // still splits into 100-character pieces.
                batchSpeak(speakContent);
                batchCount = 1;
            }
        }
    }

    /**
     * Splits one batch into 100-character pieces, each paired with the next id from batchIndex. A
     * 200-character batch gives two pieces, and a 50-character remainder gives one. The pieces are
     * queued in a single call.
     */
    private void batchSpeak(String content) {
        int tmp;
        if (content.length() % PER_SPEAK_LENGTH == 0) {
            tmp = content.length() / PER_SPEAK_LENGTH;
        } else {
            tmp = content.length() / PER_SPEAK_LENGTH + 1;
        }
        List<Pair<String, String>> texts = new ArrayList<Pair<String, String>>();
        // An empty string would give zero pieces; it is forced to one empty piece so an id is
        // still used.
        if (tmp == 0) {
            tmp = 1;
        }
        for (int i = 0; i < tmp; i++) {
            batchIndex++;
            if (i == tmp - 1) {
                texts.add(new Pair<>(content.substring(i * PER_SPEAK_LENGTH, content.length()), "batch" + batchIndex));
            } else {
                texts.add(new Pair<>(content.substring(i * PER_SPEAK_LENGTH, (i + 1) * PER_SPEAK_LENGTH), "batch" + batchIndex));
            }
        }
        if (synthesizer != null) {
            synthesizer.batchSpeak(texts);
        }
    }

    private void simpleSpeak(String content) {
        if (synthesizer != null) {
            synthesizer.speak(content);
        }
    }

    @Override
    protected void onPause() {
        // Pausing the synthesizer when the screen leaves the foreground stops it reading in the
        // background.
        pause();
        super.onPause();
    }

    private void pause() {
        if (!initSuccess) {
            return;
        }
        if (synthesizer != null) {
            synthesizer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the user had paused reading by hand, returning to the screen does not restart it.
        if (!isPauseing) {
            resume();
        }
    }

    private void resume() {
        if (!initSuccess) {
            return;
        }
        if (synthesizer != null) {
            synthesizer.resume();
        }
    }

    /**
     * Handles timed hiding of the bottom bar. Each case first removes duplicate queued messages of
     * its own kind. The bottom-and-header case hides the bar only while reading is active.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDDEN_BOTTOM:
                    removeMessages(MSG_HIDDEN_BOTTOM);
                    hiddenBottomBar();
                    break;
                case MSG_HIDDEN_BOTTOM_AND_HEADER:
                    removeMessages(MSG_HIDDEN_BOTTOM_AND_HEADER);
                    if (isSpeaking) {
                        hiddenBottomBar();
                    }
                    break;
                case MSG_HIDDEN_HEADER:
                    removeMessages(MSG_HIDDEN_HEADER);
                    break;
                default:
                    break;
            }
        }
    };

    private void stop() {
        if (synthesizer != null) {
            synthesizer.stop();
        }
        isSpeaking = false;
        // Callers reset the pause flag and views themselves; this only halts the engine and clears
        // isSpeaking.
        ToastUtil.showToast(getResources().getString(R.string.tts_quit_speak));
    }

    private void handleTtsMessage(Message msg) {
        switch (msg.what) {
            case MSG_SPEAK_BEGIN:
                // Reading mode hides the read and back buttons and shows the status text until
                // finish, error or quit restores them.
                ToastUtil.showToast(getResources().getString(R.string.tts_speak_begin));
                isSpeaking = true;
                mVB.ivRead.setVisibility(View.GONE);
                mVB.ivBack.setVisibility(View.GONE);
                mVB.tvReadStatus.setVisibility(View.VISIBLE);
                mVB.tvReadStatus.setText(getString(R.string.tts_reading));
                break;
            case MSG_SPEAK_ERROR:
                ToastUtil.showToast(getResources().getString(R.string.tts_speak_error));
                isSpeaking = false;
                // The engine is stopped so queued pieces do not keep playing after an error, and
                // the views return to the idle layout.
                isPauseing = false;
                if (synthesizer != null) {
                    synthesizer.stop();
                }
                mVB.flBottombar.setVisibility(View.GONE);
                mVB.ivBack.setVisibility(View.VISIBLE);
                mVB.ivRead.setVisibility(View.VISIBLE);
                mVB.tvReadStatus.setVisibility(View.GONE);
                break;
            case MSG_INIT_SUCCESS:
                initSuccess = true;
                initIng = false;
                // The text the user asked for is spoken as soon as init succeeds, so the first tap
                // needs no second tap.
                speak();
                break;
            case MSG_SPEAK_FINISH:
                ToastUtil.showToast(getString(R.string.tts_read_finish));
                isSpeaking = false;
                isPauseing = false;
                mVB.ivRead.setVisibility(View.VISIBLE);
                mVB.ivBack.setVisibility(View.VISIBLE);
                mVB.tvReadStatus.setVisibility(View.GONE);
                mVB.flBottombar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void hiddenBottomBar() {
        mVB.flBottombar.setVisibility(View.GONE);
    }

    /**
     * Acts as a pause and resume toggle. It first cancels any pending hide so the bar cannot
     * vanish while reading is paused. While speaking it shows the bar and pauses, while paused it
     * resumes and schedules the bar to hide again, and when idle it does nothing.
     */
    private void toggleBottomAndHeaderBar() {
        handler.removeMessages(MSG_HIDDEN_BOTTOM);
        if (isSpeaking) {
            if (mVB.flBottombar.getVisibility() == View.GONE) {
                mVB.flBottombar.setVisibility(View.VISIBLE);
            }
            mVB.tvReadStatus.setText(getString(R.string.tts_read_pause));
            isPauseing = true;
            isSpeaking = false;
            pause();
        } else if (isPauseing) {
            resume();
            mVB.tvReadStatus.setText(getString(R.string.tts_reading));
            isPauseing = false;
            isSpeaking = true;
            delayHiddenBottom();
        }
    }

    private void delayHiddenBottom() {
        // Hides the bottom bar 8000 ms after reading resumes, unless another toggle cancels the
        // message first.
        handler.sendEmptyMessageDelayed(MSG_HIDDEN_BOTTOM, 8000);
    }

    private void baiduTtsRequestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one boolean, true only when every requested permission is granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Checked again because the result arrives later, and init may have
                            // started meanwhile.
                            if (!initSuccess && !initIng) {
                                initialTts();
                            }
                        } else {
                            ToastUtil.showToast(getResources().getString(R.string.teach_not_allow_this_permission));
                            LoadDialog.dismiss(mContext);
                        }
                    }
                });
    }

    /**
     * Voice settings passed to the synthesizer config as string values, with the mix mode set to
     * the high-speed network option of the SDK.
     */
    protected Map<String, String> getTtsParams() {
        Map<String, String> params = new HashMap<>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        params.put(SpeechSynthesizer.PARAM_MIX_MODE,
                SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        return params;
    }

    @Override
    protected void onDestroy() {
        // The synthesizer is null when reading was never started, so release runs only if
        // initialTts built one.
        if (synthesizer != null) {
            synthesizer.release();
        }
        super.onDestroy();
    }


}
