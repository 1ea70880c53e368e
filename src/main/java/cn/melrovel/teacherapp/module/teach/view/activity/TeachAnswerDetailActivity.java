/*
 * Shows one answer to a question, lets the teacher like or unlike it, and reads the answer aloud
 * through the speech synthesis SDK. The static start helper packs the question title, time and
 * answer into extras, and initData reads them back, asks the server whether the answer is already
 * liked, and fills the views. Like taps are routed by the liked flag fetched from the server,
 * which is flipped locally after each successful like or unlike call. Reading runs as permission
 * request, then engine initialisation, then speak once the init-success message arrives. SDK
 * callbacks are forwarded to ttsHandler so handleTtsMessage can update the speaking flags and
 * views, and a second handler hides the bottom bar after a delay.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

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
import cn.melrovel.teacherapp.databinding.TeachActivityAnswerDetailBinding;
import cn.melrovel.teacherapp.media.tts.InitConfig;
import cn.melrovel.teacherapp.media.tts.MySyntherizer;
import cn.melrovel.teacherapp.media.tts.NonBlockSyntherizer;
import cn.melrovel.teacherapp.module.teach.model.TeachAnswerInfoBean;
import cn.melrovel.teacherapp.module.teach.model.TeachAnswerLikeBean;
import cn.melrovel.teacherapp.module.teach.model.TeachJudgeIsLikedBean;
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

public class TeachAnswerDetailActivity extends BaseActivity<TeachActivityAnswerDetailBinding> {

    /**
     * Extras keys written by start and read back by initData, so both sides must use the same
     * constants.
     */
    private static final String BUNDLE_KEY_QUE_TITLE = "que_title";
    private static final String BUNDLE_KEY_QUE_TIME = "que_time";
    private static final String BUNDLE_KEY_BEAN = "bean";

    private String queTitle;
    private String queTime;

    /**
     * 问题回答信息
     */
    private TeachAnswerInfoBean answerInfoBean;

    /**
     * 点赞后的信息
     */
    private TeachAnswerLikeBean answerLikeBean;

    /**
     * 取消点赞后的信息
     */
    private TeachAnswerLikeBean cancelLikeBean;

    /**
     * 判断是否已点赞
     */
    private TeachJudgeIsLikedBean judgeIsLikedBean;

    /**
     * 百度TTS
     */
    private static final int PER_SPEAK_LENGTH = 100; // 单次播放的最大字数
    private static final int PER_BATCH_LENGTH = 200; // 每批播放的最大字数
    /**
     * Reset to 0 by speak and incremented once per segment across all batches, so utterance ids
     * run batch1, batch2 and so on up to the total segment count.
     */
    private int batchIndex = 0; // 记录当前批量播放的下标
    private TtsMode ttsMode = TtsMode.ONLINE; // 线上模式
    protected Handler ttsHandler; // TTS API调用消息处理
    public static final int MSG_INIT_SUCCESS = MySyntherizer.INIT_SUCCESS;  // 在线合成引擎初始化成功
    private static final int MSG_HIDDEN_BOTTOM_AND_HEADER = 1;   // 隐藏底栏和头布局
    private static final int MSG_HIDDEN_BOTTOM = 2;   // 隐藏底栏
    private static final int MSG_HIDDEN_HEADER = 3;   // 隐藏头布局
    private static final int MSG_SPEAK_BEGIN = 4;  // 开始朗读
    private static final int MSG_SPEAK_ERROR = 5;  // 语音合成错误
    private static final int MSG_SPEAK_FINISH = 7;  // 朗读完成
    private MySyntherizer synthesizer;
    /**
     * Set from the answer content on each read click and split by speak into segments.
     */
    private String speakContent;
    private boolean initSuccess;  // 是否初始化完成
    private boolean initIng;  // 正在初始化
    private boolean needBatch;  // 是否需要批量播放
    /**
     * toggleBottomAndHeaderBar keeps this and isPauseing opposite while reading: pausing clears
     * isSpeaking and sets isPauseing, and resuming does the reverse.
     */
    private boolean isSpeaking = false; // 是否正在朗读
    /**
     * Number of segments of at most PER_SPEAK_LENGTH characters in speakContent, matching the last
     * utterance id so onSpeechFinish can recognise the end of batch playback.
     */
    private int totalSpeakCount = 0;
    private boolean isPauseing; // TTS是否暂停
    /**
     * Number of chunks of at most PER_BATCH_LENGTH characters that speak hands to batchSpeak one
     * by one.
     */
    private int batchCount = 0;

    /**
     * Main-thread handler for delayed UI hiding; each case first removes queued messages of the
     * same kind so repeated requests collapse into one hide.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDDEN_BOTTOM_AND_HEADER:
                    removeMessages(MSG_HIDDEN_BOTTOM_AND_HEADER);
                    // The combined hide only takes effect while reading is active, so a bar shown
                    // for a paused reading stays visible.
                    if (isSpeaking) {
                        hiddenBottomBar();
                    }
                    break;
                case MSG_HIDDEN_BOTTOM:
                    removeMessages(MSG_HIDDEN_BOTTOM);
                    hiddenBottomBar();
                    break;
                case MSG_HIDDEN_HEADER:
                    removeMessages(MSG_HIDDEN_HEADER);

            }

        }
    };

    /**
     * Entry point for other screens; the answer bean travels as a Parcelable, and initData closes
     * the screen if it arrives missing.
     */
    public static void start(@NonNull Context context, String queTitle, String queTime, TeachAnswerInfoBean bean) {
        Intent intent = new Intent(context, TeachAnswerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_QUE_TITLE, queTitle);
        bundle.putString(BUNDLE_KEY_QUE_TIME, queTime);
        bundle.putParcelable(BUNDLE_KEY_BEAN, bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_answer_detail;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red_FB9C84), 0);
        mVB.setActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            queTitle = bundle.getString(BUNDLE_KEY_QUE_TITLE);
            queTime = bundle.getString(BUNDLE_KEY_QUE_TIME);
            answerInfoBean = bundle.getParcelable(BUNDLE_KEY_BEAN);
        }

        // Must return before judgeIsLiked and setData, both of which dereference answerInfoBean.
        if (answerInfoBean == null) {
            ToastUtil.showToast(getResources().getString(R.string.get_data_error));
            finish();
            return;
        }

        judgeIsLiked();

        setData();
    }

    /**
     * 判断回答是否已赞过
     */
    private void judgeIsLiked() {
        Map<String, String> map = new HashMap<>();
        map.put("answerId", answerInfoBean.getAnswerId());

        addSubscription(Api.Builder.getTeachService().judgeIsLiked(map),
                new ApiCallback<BaseModel<TeachJudgeIsLikedBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<TeachJudgeIsLikedBean> model) {
                        // judgeIsLikedBean stays null until this response arrives, and processLike
                        // ignores taps until then, so a like or unlike is never sent before the
                        // current state is known.
                        judgeIsLikedBean = model.getResult();
                        if (judgeIsLikedBean == null) {
                            return;
                        }

                        // An isExist of 1 means the answer is already liked; any other value is
                        // treated as not liked.
                        if (judgeIsLikedBean.getIsExist() == 1) { // 已点赞
                            mVB.tvAgreeStatus.setText(getResources().getString(R.string.qa_liked));
                            mVB.tvAgreeStatus.setTextColor(getResources().getColor(R.color.red_FB9C84));
                            mVB.ivAgreeStatus.setImageResource(R.drawable.qa_icon_agreeed);
                            mVB.tvAgreeNumber.setTextColor(getResources().getColor(R.color.red_FB9C84));
                        } else { // 未点赞
                            mVB.tvAgreeStatus.setText(getResources().getString(R.string.qa_like));
                            mVB.tvAgreeStatus.setTextColor(getResources().getColor(R.color.black_696969));
                            mVB.ivAgreeStatus.setImageResource(R.drawable.qa_icon_no_agree);
                            mVB.tvAgreeNumber.setTextColor(getResources().getColor(R.color.black_696969));
                        }
                    }
                });

    }

    @Override
    protected void initView() {

    }

    /**
     * 回答点赞通知服务器
     */
    private void saveAnswerLike() {
        Map<String, String> map = new HashMap<>();
        map.put("answerId", answerInfoBean.getAnswerId());

        addSubscription(Api.Builder.getTeachService().saveAnswerLike(map),
                new ApiCallback<BaseModel<TeachAnswerLikeBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<TeachAnswerLikeBean> model) {
                        answerLikeBean = model.getResult();
                        if (answerLikeBean == null) {
                            return;
                        }

                        ToastUtil.showToast(getResources().getString(R.string.qa_liked_sueccess));

                        // Flipping the cached flag locally makes the next tap call cancelLike
                        // without querying the server again.
                        judgeIsLikedBean.setIsExist(1);

                        // 设置点赞数
                        mVB.tvAgreeNumber.setText(answerLikeBean.getTotalLike());

                        mVB.tvAgreeStatus.setText(getResources().getString(R.string.qa_liked));
                        mVB.tvAgreeStatus.setTextColor(getResources().getColor(R.color.red_FB9C84));
                        mVB.ivAgreeStatus.setImageResource(R.drawable.qa_icon_agreeed);
                        mVB.tvAgreeNumber.setTextColor(getResources().getColor(R.color.red_FB9C84));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getString(R.string.qa_liked_fail));
                    }
                });
    }

    /**
     * 取消点赞
     */
    private void cancelLike() {
        Map<String, String> map = new HashMap<>();
        map.put("answerId", answerInfoBean.getAnswerId());
        // Uses the same endpoint as saveAnswerLike; the extra type value of "1" is the only
        // difference between the like and unlike requests.
        map.put("type", "1");

        addSubscription(Api.Builder.getTeachService().saveAnswerLike(map),
                new ApiCallback<BaseModel<TeachAnswerLikeBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<TeachAnswerLikeBean> model) {
                        cancelLikeBean = model.getResult();
                        if (cancelLikeBean == null) {
                            return;
                        }

                        ToastUtil.showToast(getString(R.string.qa_cancel_like_sueccess));
                        // Setting the flag back to 0 routes the next tap to saveAnswerLike.
                        judgeIsLikedBean.setIsExist(0);

                        // 设置点赞数
                        mVB.tvAgreeNumber.setText(cancelLikeBean.getTotalLike());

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

    private void setData() {
        mVB.tvQueTitle.setText(queTitle);
        mVB.tvQueTime.setText(queTime);
        ImageLoadUtil.loadCircleImage(mVB.ivHeader, answerInfoBean.getHeadPortrait());
        mVB.tvNickname.setText(answerInfoBean.getNickName());
        mVB.tvAnswer.setText(answerInfoBean.getContent());
        mVB.tvAnswerTime.setText(answerInfoBean.getCreateTime());
        // Appending an empty string turns the count into text; passing a bare int to setText would
        // make Android treat it as a string resource id.
        mVB.tvAgreeNumber.setText(answerInfoBean.getLikeCount() + "");
    }

    @Override
    protected void setListener() {
        mVB.ivWriteAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeachWriteAnswerActivity.start(mContext, answerInfoBean.getQuestionId(), queTitle);
            }
        });

        // 点赞按钮
        mVB.llAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processLike();
            }
        });
    }

    /**
     * Chooses unlike or like from the server-reported state, and does nothing if that state has
     * not loaded yet or the request returned no result.
     */
    private void processLike() {
        if (judgeIsLikedBean == null) {
            return;
        }

        if (judgeIsLikedBean.getIsExist() == 1) { // 已点赞
            cancelLike();
        } else { // 未点赞
            saveAnswerLike();
        }
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_read:

                // The guards run in order: fast repeat tap, engine still initialising, already
                // reading, no network, empty answer. Each one stops the click with a toast or
                // silently.
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }

                if (initIng) {
                    ToastUtil.showToast(getString(R.string.tts_preparing_read));
                    return;
                }

                if (isSpeaking) {
                    ToastUtil.showToast(getString(R.string.tts_reading_warn));
                    return;
                }

                if (!NetworkUtils.isConnected()) {
                    ToastUtil.showToast(getResources().getString(R.string.no_network_check_label));
                    return;
                }

                speakContent = answerInfoBean.getContent();
                if (TextUtils.isEmpty(speakContent)) {
                    ToastUtil.showToast(getResources().getString(R.string.get_data_error));
                    return;
                }

                // On the first read, the permission flow initialises the engine and speak then
                // runs from the MSG_INIT_SUCCESS message. Once the engine is ready, speak runs
                // directly.
                if (!initSuccess && !initIng) {
                    baiduTtsRequestPermissions();
                } else {
                    speak();
                }

                break;
            case R.id.iv_quit_read:
                // 退出朗读
                stop();
                // stop already clears isSpeaking; the pause flag is also reset here so onResume
                // may resume again, and the header controls are restored.
                isSpeaking = false;
                isPauseing = false;
                mVB.flBottombar.setVisibility(View.GONE);
                mVB.ivBack.setVisibility(View.VISIBLE);
                mVB.ivRead.setVisibility(View.VISIBLE);
                mVB.tvReadStatus.setVisibility(View.GONE);
                break;
            case R.id.rl_question_info: // 暂停或继续朗读
                toggleBottomAndHeaderBar();
                break;
            default:
                break;
        }
    }


    /**
     * 初始化在线合成引擎
     */
    private void initialTts() {
        // Set before the engine is created so that read clicks during initialisation show the
        // preparing toast instead of starting a second initialisation.
        initIng = true;

        // Created with the looper of the calling thread. The listener below only posts message ids
        // to it, so the view and flag changes happen in handleTtsMessage rather than inside the
        // SDK callbacks.
        this.ttsHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleTtsMessage(msg);
            }
        };

        // 创建语音合成回调
        SpeechSynthesizerListener speechSynthesizerListener = new SpeechSynthesizerListener() {
            /**
             * 播放开始
             */
            @Override
            public void onSpeechStart(String utteranceId) {
                if (!needBatch) {
                    ttsHandler.sendEmptyMessage(MSG_SPEAK_BEGIN);
                } else { // 当批量播放时，只有第一段文字开始播放才提示
                    // speak resets batchIndex to 0 before numbering, so the first segment of any
                    // batched reading is always batch1.
                    if (utteranceId.equals("batch1")) {
                        ttsHandler.sendEmptyMessage(MSG_SPEAK_BEGIN);
                    }
                }
            }

            /**
             * @param progress 0-100
             */
            @Override
            public void onSpeechProgressChanged(String utteranceId, int progress) {

            }

            /**
             * 播放结束
             */
            @Override
            public void onSpeechFinish(String utteranceId) {
                // The last segment id equals totalSpeakCount because chunks are multiples of 100
                // characters. For 450 characters, totalSpeakCount is 5, and the chunks of 200, 200
                // and 50 give ids batch1 to batch5, so only batch5 reports the finish.
                String finishBatchUtteranceId = "batch" + totalSpeakCount;
                if (!needBatch) {
                    ttsHandler.sendEmptyMessage(MSG_SPEAK_FINISH);
                } else { // 当批量播放时，按分段编号判断是否提示播放完成
                    if (utteranceId.equals(finishBatchUtteranceId)) {
                        ttsHandler.sendEmptyMessage(MSG_SPEAK_FINISH);
                    }
                }
            }

            /**
             * 合成的音频流
             *
             * @param progress 0-100
             */
            @Override
            public void onSynthesizeDataArrived(String utteranceId, byte[] audio, int progress) {
            }

            /**
             * 合成正常结束
             */
            @Override
            public void onSynthesizeFinish(String utteranceId) {

            }

            /**
             * 当合成开始
             */
            @Override
            public void onSynthesizeStart(String utteranceId) {
            }

            /**
             * 当合成和播放，有错误时回调
             */
            @Override
            public void onError(String utteranceId, SpeechError speechError) {
                // Any synthesis or playback error, for any utterance, ends the whole reading
                // through the MSG_SPEAK_ERROR handling.
                ttsHandler.sendEmptyMessage(MSG_SPEAK_ERROR);
            }
        };

        Map<String, String> params = getTtsParams();

        InitConfig initConfig = new InitConfig("YOUR_TTS_APP_ID", "YOUR_TTS_API_KEY", "YOUR_TTS_SECRET_KEY", ttsMode, params, speechSynthesizerListener);

        // 初始化合成引擎，结果通过ttsHandler回调
        synthesizer = new NonBlockSyntherizer(this, initConfig, ttsHandler);
    }

    /**
     * 语音播放
     */
    private void speak() {
        batchIndex = 0;

        // This is a ceiling division. For example, 450 characters gives 450/100 = 4 with a
        // remainder, so totalSpeakCount is 5, while exactly 100 characters gives 1.
        if (speakContent.length() % PER_SPEAK_LENGTH == 0) {
            totalSpeakCount = speakContent.length() / PER_SPEAK_LENGTH;
        } else {
            totalSpeakCount = speakContent.length() / PER_SPEAK_LENGTH + 1;
        }

        // Only text shorter than 100 characters is spoken as a single utterance; exactly 100
        // characters or more goes through batch playback with batch ids.
        if (speakContent.length() < PER_SPEAK_LENGTH) { // 若该条语音文字长度小于单播上限
            simpleSpeak(speakContent);
        } else { // 需要批量播放
            needBatch = true;

            // Text longer than 200 characters is cut into 200-character chunks with a shorter
            // tail. For 450 characters, batchCount is 3 and the chunks are [0,200), [200,400) and
            // [400,450).
            if (speakContent.length() > PER_BATCH_LENGTH) { // 若当前文字长度大于分批上限文字
                // 先截取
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
                // Text from 100 to 200 characters goes to batchSpeak as a single chunk, which
                // splits it into one or two segments.
                batchSpeak(speakContent);
                batchCount = 1;
            }
        }
    }

    /**
     * 批量播放
     */
    private void batchSpeak(String content) {

        // 循环将内容分成每段不超过100字的语音
        int speakCount = content.length() % PER_SPEAK_LENGTH == 0 ? content.length() / PER_SPEAK_LENGTH : content.length() / PER_SPEAK_LENGTH + 1;
        List<Pair<String, String>> texts = new ArrayList<Pair<String, String>>();

        // Empty content would give 0 segments; forcing 1 still queues one empty segment so
        // batchIndex advances.
        speakCount = speakCount == 0 ? 1 : speakCount;

        for (int i = 0; i < speakCount; i++) {
            batchIndex++;

            if (i == speakCount - 1) {
                texts.add(new Pair<>(content.substring(i * PER_SPEAK_LENGTH, content.length()), "batch" + batchIndex));
            } else {
                texts.add(new Pair<>(content.substring(i * PER_SPEAK_LENGTH, (i + 1) * PER_SPEAK_LENGTH), "batch" + batchIndex));
            }
        }

        if (synthesizer != null) {
            synthesizer.batchSpeak(texts);
        }
    }

    /**
     * 单次播放
     */
    private void simpleSpeak(String content) {
        if (synthesizer != null) {
            synthesizer.speak(content);
        }
    }

    @Override
    protected void onPause() {
        // Pauses the engine whenever the screen leaves the foreground, as long as initialisation
        // has finished.
        pause();
        super.onPause();

    }

    /**
     * 暂停播放
     */
    private void pause() {
        // Before initialisation completes the synthesizer may exist but is not ready, so pause and
        // resume are skipped until MSG_INIT_SUCCESS sets initSuccess.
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

        // A reading the user paused through the question area stays paused when the screen comes
        // back; only a pause caused by onPause is resumed automatically.
        if (!isPauseing) {
            resume();
        }
    }

    /**
     * 继续播放
     */
    private void resume() {
        if (!initSuccess) {
            return;
        }
        if (synthesizer != null) {
            synthesizer.resume();
        }
    }

    /**
     * 停止播放
     */
    private void stop() {
        // Unlike pause and resume, stop has no initSuccess check and only requires the synthesizer
        // to exist.
        if (synthesizer != null) {
            synthesizer.stop();
        }

        isSpeaking = false;
        ToastUtil.showToast(getResources().getString(R.string.tts_quit_speak));
    }

    /**
     * TTS处理消息
     */
    private void handleTtsMessage(Message msg) {
        switch (msg.what) {
            case MSG_SPEAK_BEGIN:
                ToastUtil.showToast(getResources().getString(R.string.tts_speak_begin));

                // Hides the read and back buttons while reading, so the quit button is how the
                // user leaves the reading state.
                isSpeaking = true;

                mVB.ivRead.setVisibility(View.GONE);
                mVB.ivBack.setVisibility(View.GONE);
                mVB.tvReadStatus.setVisibility(View.VISIBLE);
                mVB.tvReadStatus.setText(getString(R.string.tts_reading));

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
            case MSG_SPEAK_ERROR:
                ToastUtil.showToast(getResources().getString(R.string.tts_speak_error));

                isSpeaking = false;
                isPauseing = false;

                // Stops the remaining queued segments so playback does not continue after the
                // error message.
                if (synthesizer != null) {
                    synthesizer.stop();
                }

                mVB.flBottombar.setVisibility(View.GONE);
                mVB.ivBack.setVisibility(View.VISIBLE);
                mVB.ivRead.setVisibility(View.VISIBLE);
                mVB.tvReadStatus.setVisibility(View.GONE);

                break;
            case MSG_INIT_SUCCESS: // 初始化成功
                initSuccess = true;
                initIng = false;

                // Starts reading the content captured by the click that triggered initialisation.
                speak();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏底栏
     */
    private void hiddenBottomBar() {
        mVB.flBottombar.setVisibility(View.GONE);
    }

    /**
     * 切换朗读的暂停/继续状态
     */
    private void toggleBottomAndHeaderBar() {
        // Cancels any pending 8-second hide so an earlier timer cannot hide the bar just shown for
        // a pause.
        handler.removeMessages(MSG_HIDDEN_BOTTOM);

        // When neither flag is set, for example before any reading, a tap on the question area
        // does nothing.
        if (isSpeaking) { // 若正在朗读，显示底栏并暂停
            if (mVB.flBottombar.getVisibility() == View.GONE) {
                mVB.flBottombar.setVisibility(View.VISIBLE);
            }

            mVB.tvReadStatus.setText(getString(R.string.tts_read_pause));
            isPauseing = true;
            isSpeaking = false;

            pause();
        } else if (isPauseing) { // 若已暂停，继续朗读
            resume();

            mVB.tvReadStatus.setText(getString(R.string.tts_reading));
            isPauseing = false;
            isSpeaking = true;

            // After resuming, the bar is hidden again 8 seconds later unless the user taps the
            // question area first.
            delayHiddenBottom();
        }

    }

    /**
     * 延迟隐藏底栏
     */
    private void delayHiddenBottom() {
        handler.sendEmptyMessageDelayed(MSG_HIDDEN_BOTTOM, 8000); // 8s 隐藏
    }

    /**
     * 动态权限申请，百度合成使用
     */
    private void baiduTtsRequestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only when all requested permissions
        // are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // State is checked again when the result arrives, because the flags
                            // may have changed while the permission dialog was open.
                            if (!initSuccess && !initIng) {
                                initialTts(); // 初始化合成引擎
                            }
                        } else {
                            ToastUtil.showToast(getResources().getString(R.string.teach_not_allow_this_permission));
                            LoadDialog.dismiss(mContext);
                        }
                    }
                });
    }

    /**
     * 设置百度合成参数
     */
    protected Map<String, String> getTtsParams() {
        // The SDK takes every parameter as a string, so numeric settings are passed as text.
        Map<String, String> params = new HashMap<>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        return params;
    }

    @Override
    protected void onDestroy() {
        // Releases the engine before the base class tears down the activity, so synthesis does not
        // outlive the screen.
        if (synthesizer != null) {
            synthesizer.release();
        }

        super.onDestroy();
    }
}
