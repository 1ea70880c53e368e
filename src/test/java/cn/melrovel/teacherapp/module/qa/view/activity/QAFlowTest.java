package cn.melrovel.teacherapp.module.qa.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.common.module.utils.CheckFastClickUtil;

import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;

import server.Store;

/**
 * Q&A jobs through the real screens against the backend replacement: the home, the lists, a
 * question (collect and take back), an answer (like, take back, read aloud), answering, asking
 * (and the empty title the screen refuses), my questions and my collections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "h2000dp")
public class QAFlowTest {

    private Context context;

    @Before
    public void setUp() {
        AppFlow.server();
        AppFlow.signIn();
        forgetLastClick();
        context = RuntimeEnvironment.getApplication();
        // the reader asks for these before the speech engine starts; the teacher allows them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void homeShowsTheModulesAndTheLatestQuestions() {
        Activity home = open(QAHomeActivity.class, c -> QAHomeActivity.start(c, "问答"));
        AppFlow.waitUntil(() -> shows(home, "新手教师问答") && shows(home, "专家专栏"));
        // the latest Q&A question of the seed leads the list
        AppFlow.waitUntil(() -> shows(home, "户外游戏的安全提醒怎么说孩子才听？"));
    }

    @Test
    public void aModulesQuestionsAndTheLatestList() {
        Activity classify = open(QAClassifyQuestionListActivity.class, c -> QAClassifyQuestionListActivity.start(c, "701", "新手教师问答"));
        AppFlow.waitUntil(() -> shows(classify, "小班幼儿午睡哭闹怎么办？") && shows(classify, "绘本阅读时孩子坐不住"));
        Activity special = open(QASpecialQuestionListActivity.class, c -> QASpecialQuestionListActivity.start(c, "702", "专家专栏"));
        AppFlow.waitUntil(() -> shows(special, "区角游戏材料多久更换一次？"));
        Activity latest = open(QAQuestionListActivity.class, c -> QAQuestionListActivity.start(c));
        AppFlow.waitUntil(() -> shows(latest, "区角游戏材料多久更换一次？"));
    }

    @Test
    public void collectAQuestionAndTakeItBack() {
        Store store = AppFlow.server().store();
        int before = collections(store, 402);
        Activity detail = open(QAQuestionDetailActivity.class, c -> QAQuestionDetailActivity.start(c, "402"));
        AppFlow.waitUntil(() -> shows(detail, "一般两到三周更换一部分，保留孩子们喜欢的材料。"));
        tap(detail.findViewById(R.id.tv_collect_que));
        AppFlow.waitUntil(() -> collections(store, 402) == before + 1);
        AppFlow.settle();
        tap(detail.findViewById(R.id.tv_collect_que));
        AppFlow.waitUntil(() -> collections(store, 402) == before);
    }

    @Test
    public void likeAnAnswerTakeItBackAndHearItRead() {
        Store store = AppFlow.server().store();
        Activity answer = open(QAAnswerDetailActivity.class, c -> QAAnswerDetailActivity.start(c, "4", "402"));
        TextView count = answer.findViewById(R.id.tv_agree_number);
        AppFlow.waitUntil(() -> "0".equals(count.getText().toString()));
        tap(answer.findViewById(R.id.ll_agree));
        AppFlow.waitUntil(() -> "1".equals(count.getText().toString()));
        assertEquals(1, store.where("answerLikes", "answerId", 4).size());
        tap(answer.findViewById(R.id.ll_agree));
        AppFlow.waitUntil(() -> "0".equals(count.getText().toString()));
        assertEquals(0, store.where("answerLikes", "answerId", 4).size());

        // reading aloud: the read button gives way to the reading state, then comes back at the end
        tap(answer.findViewById(R.id.iv_read));
        AppFlow.waitUntil(() -> answer.findViewById(R.id.tv_read_status).getVisibility() == View.VISIBLE);
        // the speech takes its time on the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppFlow.waitUntil(() -> answer.findViewById(R.id.iv_read).getVisibility() == View.VISIBLE
                && answer.findViewById(R.id.tv_read_status).getVisibility() == View.GONE);
    }

    @Test
    public void answerAQuestion() {
        Store store = AppFlow.server().store();
        int before = store.where("answers", "questionId", 405).size();
        Activity write = open(QAWriteAnswerActivity.class, c -> QAWriteAnswerActivity.start(c, "405", "户外游戏的安全提醒怎么说孩子才听？"));
        ((EditText) write.findViewById(R.id.et_content)).setText("用游戏的口吻说规则，再请孩子复述一遍。");
        tap(write.findViewById(R.id.tv_publish));
        AppFlow.waitUntil(() -> store.where("answers", "questionId", 405).size() == before + 1);
        AppFlow.waitUntil(write::isFinishing);
    }

    @Test
    public void askAQuestionWithSuggestions() {
        Store store = AppFlow.server().store();
        int before = store.table("questions").size();
        Activity ask = open(QAPublishQuestionActivity.class, c -> QAPublishQuestionActivity.start(c));
        EditText title = ask.findViewById(R.id.et_title);
        title.setText("区角");
        // titles holding the text are offered
        AppFlow.waitUntil(() -> shows(ask, "区角游戏材料多久更换一次？"));
        title.setText("午睡前要不要讲故事？");
        ((EditText) ask.findViewById(R.id.et_content)).setText("小班孩子午睡前很兴奋。");
        tap(ask.findViewById(R.id.tv_publish));
        AppFlow.waitUntil(() -> store.table("questions").size() == before + 1);
        JsonObject added = store.table("questions").get(before);
        assertEquals("午睡前要不要讲故事？", added.get("title").getAsString());
    }

    @Test
    public void anEmptyTitleIsRefusedOnTheScreen() {
        Store store = AppFlow.server().store();
        int before = store.table("questions").size();
        Activity ask = open(QAPublishQuestionActivity.class, c -> QAPublishQuestionActivity.start(c));
        ((EditText) ask.findViewById(R.id.et_content)).setText("没有标题的问题");
        tap(ask.findViewById(R.id.tv_publish));
        AppFlow.settle();
        assertEquals(context.getString(R.string.qa_question_title_null_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.table("questions").size());
    }

    @Test
    public void myQuestionsAndMyCollections() {
        Activity mine = open(QAMyAskListActivity.class, c -> QAMyAskListActivity.start(c));
        AppFlow.waitUntil(() -> shows(mine, "区角游戏材料多久更换一次？"));
        Activity collected = open(QAMyCollectListActivity.class, c -> QAMyCollectListActivity.start(c));
        AppFlow.waitUntil(() -> shows(collected, "如何引导幼儿在区角游戏后整理材料？"));
    }

    /** Rule asking rests on: a title under five characters is refused before any request. */
    @Test
    public void aShortTitleIsRefused() {
        Store store = AppFlow.server().store();
        int before = store.table("questions").size();
        Activity ask = open(QAPublishQuestionActivity.class, c -> QAPublishQuestionActivity.start(c));
        ((EditText) ask.findViewById(R.id.et_title)).setText("午睡");
        ((EditText) ask.findViewById(R.id.et_content)).setText("小班孩子午睡前很兴奋。");
        tap(ask.findViewById(R.id.tv_publish));
        AppFlow.settle();
        assertEquals(context.getString(R.string.qa_question_title_least_number_tip, 5), ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.table("questions").size());
    }

    // ---- helpers ----

    /** A tap as a person makes it: after CheckFastClickUtil's 500 ms, on the Robolectric clock. */
    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        v.performClick();
    }

    /** The guard's last click is static and outlives a test, while the clock starts again. */
    static void forgetLastClick() {
        try {
            Field last = CheckFastClickUtil.class.getDeclaredField("sLastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen the way a screen of the app does (from an Activity) and builds it. */
    private <T extends Activity> T open(Class<T> cls, Consumer<Context> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static int collections(Store store, int questionId) {
        return store.where("questionCollections", "questionId", questionId).size();
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
