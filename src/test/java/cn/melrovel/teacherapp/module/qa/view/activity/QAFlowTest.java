package cn.melrovel.teacherapp.module.qa.view.activity;

import static cn.melrovel.teacherapp.AppFlow.clickRow;
import static cn.melrovel.teacherapp.AppFlow.follow;
import static cn.melrovel.teacherapp.AppFlow.forgetLastClick;
import static cn.melrovel.teacherapp.AppFlow.shows;
import static cn.melrovel.teacherapp.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import server.Store;

/**
 * Q&A jobs through the real screens against the backend replacement: the home, the lists, a
 * question (collect and take back), an answer (like, take back, read aloud), answering, asking
 * (and the empty title the screen refuses), my questions and my collections; each from the home
 * tab's Q&A entry or the My tab, as the teacher goes.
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
        QAHomeActivity home = qaHome();
        AppFlow.waitUntil(() -> shows(home, "新手教师问答") && shows(home, "专家专栏"));
        // the latest Q&A question of the seed leads the list
        AppFlow.waitUntil(() -> shows(home, "户外游戏的安全提醒怎么说孩子才听？"));
    }

    @Test
    public void aModulesQuestionsAndTheLatestList() {
        QAHomeActivity home = qaHome();
        AppFlow.waitUntil(() -> shows(home, "新手教师问答") && shows(home, "专家专栏"));
        // a module without its own order opens the smart-sorted list, the other a plain list
        tap(home.findViewById(R.id.fl_recommend_left));
        Activity classify = follow(QAClassifyQuestionListActivity.class);
        AppFlow.waitUntil(() -> shows(classify, "小班幼儿午睡哭闹怎么办？") && shows(classify, "绘本阅读时孩子坐不住"));
        tap(home.findViewById(R.id.fl_recommend_right));
        Activity special = follow(QASpecialQuestionListActivity.class);
        AppFlow.waitUntil(() -> shows(special, "区角游戏材料多久更换一次？"));
        tap(home.findViewById(R.id.tv_look_more));
        Activity latest = follow(QAQuestionListActivity.class);
        AppFlow.waitUntil(() -> shows(latest, "区角游戏材料多久更换一次？"));
    }

    @Test
    public void collectAQuestionAndTakeItBack() {
        Store store = AppFlow.server().store();
        int before = collections(store, 402);
        Activity detail = question("区角游戏材料多久更换一次？");
        // The button has its word once the question's own answer, a request apart from its answers', has come.
        AppFlow.waitUntil(() -> AppFlow.text(detail, R.id.tv_collect_que).length() > 0);
        tap(detail.findViewById(R.id.tv_collect_que));
        AppFlow.waitUntil(() -> collections(store, 402) == before + 1);
        AppFlow.settle();
        tap(detail.findViewById(R.id.tv_collect_que));
        AppFlow.waitUntil(() -> collections(store, 402) == before);
    }

    @Test
    public void likeAnAnswerTakeItBackAndHearItRead() {
        Store store = AppFlow.server().store();
        Activity detail = question("区角游戏材料多久更换一次？");
        AppFlow.waitUntil(() -> shows(detail, "一般两到三周更换一部分，保留孩子们喜欢的材料。"));
        clickRow(detail, "一般两到三周更换一部分，保留孩子们喜欢的材料。");
        Activity answer = follow(QAAnswerDetailActivity.class);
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
        // the speech takes its time on the main looper's clock, utterance by utterance
        AppFlow.waitAsTimePasses(() -> answer.findViewById(R.id.iv_read).getVisibility() == View.VISIBLE
                && answer.findViewById(R.id.tv_read_status).getVisibility() == View.GONE);
    }

    @Test
    public void answerAQuestion() {
        Store store = AppFlow.server().store();
        int before = store.where("answers", "questionId", 405).size();
        Activity detail = question("户外游戏的安全提醒怎么说孩子才听？");
        AppFlow.waitUntil(() -> shows(detail, "户外游戏的安全提醒怎么说孩子才听？"));
        AppFlow.settle();
        shadowOf(detail).clickMenuItem(R.id.write_answer);
        Activity write = follow(QAWriteAnswerActivity.class);
        ((EditText) write.findViewById(R.id.et_content)).setText("用游戏的口吻说规则，再请孩子复述一遍。");
        tap(write.findViewById(R.id.tv_publish));
        AppFlow.waitUntil(() -> store.where("answers", "questionId", 405).size() == before + 1);
        AppFlow.waitUntil(write::isFinishing);
    }

    @Test
    public void askAQuestionWithSuggestions() {
        Store store = AppFlow.server().store();
        int before = store.table("questions").size();
        Activity ask = ask();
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
        Activity ask = ask();
        ((EditText) ask.findViewById(R.id.et_content)).setText("没有标题的问题");
        tap(ask.findViewById(R.id.tv_publish));
        AppFlow.settle();
        assertEquals(context.getString(R.string.qa_question_title_null_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.table("questions").size());
    }

    @Test
    public void myQuestionsAndMyCollectionsFromTheMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_tab_my));
        AppFlow.settle();
        tap(main.findViewById(R.id.tv_myask));
        Activity mine = follow(QAMyAskListActivity.class);
        AppFlow.waitUntil(() -> shows(mine, "区角游戏材料多久更换一次？"));
        // the teacher's questions on teaching resources are not Q&A questions
        assertFalse(shows(mine, "娃娃家角色扮演怎么观察记录？"));
        tap(main.findViewById(R.id.tv_mycollect));
        Activity collected = follow(QAMyCollectListActivity.class);
        AppFlow.waitUntil(() -> shows(collected, "如何引导幼儿在区角游戏后整理材料？"));
    }

    /** Rule asking rests on: a title under five characters is refused before any request. */
    @Test
    public void aShortTitleIsRefused() {
        Store store = AppFlow.server().store();
        int before = store.table("questions").size();
        Activity ask = ask();
        ((EditText) ask.findViewById(R.id.et_title)).setText("午睡");
        ((EditText) ask.findViewById(R.id.et_content)).setText("小班孩子午睡前很兴奋。");
        tap(ask.findViewById(R.id.tv_publish));
        AppFlow.settle();
        assertEquals(context.getString(R.string.qa_question_title_least_number_tip, 5), ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.table("questions").size());
    }

    // ---- helpers ----

    /** The Q&A home as the teacher reaches it: the home tab's Q&A entry. */
    private QAHomeActivity qaHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.settle();
        tap(main.findViewById(R.id.ll_question));
        return follow(QAHomeActivity.class);
    }

    /** A question opened from the Q&A home's list. */
    private Activity question(String title) {
        QAHomeActivity home = qaHome();
        AppFlow.waitUntil(() -> shows(home, title));
        clickRow(home, title);
        return follow(QAQuestionDetailActivity.class);
    }

    /** The ask screen, from the Q&A home's ask button. */
    private Activity ask() {
        QAHomeActivity home = qaHome();
        tap(home.findViewById(R.id.tv_ask));
        return follow(QAPublishQuestionActivity.class);
    }

    private static int collections(Store store, int questionId) {
        return store.where("questionCollections", "questionId", questionId).size();
    }
}
