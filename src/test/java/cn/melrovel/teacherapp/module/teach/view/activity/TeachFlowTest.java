/*
 * Drives the teaching-resource screens end to end against the shared backend server, with a
 * teacher signed in before every test. Each test opens MainActivity or a screen reached from it
 * and walks from screen to screen with tap, clickRow and follow, waiting on shown text with
 * waitUntil. The private helpers at the bottom build on each other: subject reaches a subject's
 * detail from the home tab, files and questions go one screen further from that detail, question
 * opens one entry of the questions, and writeAnswer opens the answer screen of a fixed question.
 * Tests that change data check the change in the store's rows, and the one that edits a shared row
 * puts it back in a finally block.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import static cn.melrovel.teacherapp.AppFlow.clickRow;
import static cn.melrovel.teacherapp.AppFlow.follow;
import static cn.melrovel.teacherapp.AppFlow.forgetLastClick;
import static cn.melrovel.teacherapp.AppFlow.shows;
import static cn.melrovel.teacherapp.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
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
 * Teaching-resource jobs through the real screens against the backend replacement, each from the
 * home tab (its teaching entry or its special of subjects): subjects, a subject, its files in two
 * levels opened by kind (office text read with POI, PDF, video, picture), asking with suggestions,
 * questions and answers, liking an answer and hearing it read, answering (and the empty answer the
 * screen refuses).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "h2000dp")
public class TeachFlowTest {

    /**
     * The application, used to grant permissions and to read the string resources that the toast
     * assertions compare with.
     */
    private Application app;

    @Before
    public void setUp() {
        // The server and the sign-in come first, so every screen opened later loads its data for a
        // signed-in teacher.
        AppFlow.server();
        AppFlow.signIn();
        forgetLastClick();
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before any screen is built, so permission checks in the
        // screens find them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void recommendedSubjectsAndTheSubjectsOfASpecial() {
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_teaching));
        Activity recommended = follow(TeachRecommendSubjectListActivity.class);
        // The recommended list loads asynchronously, so both titles are awaited rather than
        // checked at once.
        AppFlow.waitUntil(() -> shows(recommended, "绘本《猜猜我有多爱你》") && shows(recommended, "户外游戏：老鹰捉小鸡"));
        // the home tab's special of subjects
        AppFlow.waitUntil(() -> shows(main, "区角活动专辑"));
        // The special's row sits on the home tab itself, so it is clicked on main and not on the
        // recommended screen.
        clickRow(main, "区角活动专辑");
        Activity special = follow(TeachSubjectListUnderASpecialActivity.class);
        AppFlow.waitUntil(() -> shows(special, "建构区的搭建游戏"));
    }

    @Test
    public void aSubjectsDetail() {
        Activity detail = subject("绘本《猜猜我有多爱你》");
        AppFlow.waitUntil(() -> shows(detail, "绘本《猜猜我有多爱你》") && shows(detail, "亲子共读与情感表达"));
    }

    @Test
    public void filesInTwoLevelsOpenByKind() {
        Activity files = files();
        // The one-level list holds both a folder (教案) and plain files, and waiting for one of each
        // makes sure the list has arrived before any click.
        AppFlow.waitUntil(() -> shows(files, "教案") && shows(files, "区角照片.png"));

        // Files open by kind: the .png row goes to the picture preview and the .mp4 row to the
        // player, which shows the file's name.
        clickRow(files, "区角照片.png");
        follow(TeachPreviewImageActivity.class);
        clickRow(files, "区角活动视频.mp4");
        Activity player = follow(TeachPlayerActivity.class);
        AppFlow.waitUntil(() -> shows(player, "区角活动视频.mp4"));

        // Clicking the folder row opens the two-level list instead of a file viewer.
        clickRow(files, "教案");
        Activity folder = follow(TeachFileListTwoLevelActivity.class);
        AppFlow.waitUntil(() -> shows(folder, "娃娃家区角教案.docx") && shows(folder, "观察记录表.pdf"));
        clickRow(folder, "观察记录表.pdf");
        follow(TeachPDFDisplayActivity.class);

        // the Word file is downloaded from the replacement and its text read with POI
        clickRow(folder, "娃娃家区角教案.docx");
        TeachOfficeFileDisplayActivity office = follow(TeachOfficeFileDisplayActivity.class);
        android.webkit.WebView web = office.findViewById(R.id.webview);
        // The office text reaches the WebView asynchronously, so the wait is for
        // loadDataWithBaseURL to have been called at all before its data is searched.
        AppFlow.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("活动目标：在娃娃家中学习照顾家人。"));
    }

    @Test
    public void askAboutAResourceWithSuggestions() {
        Store store = AppFlow.server().store();
        // Questions of source 504 are counted before asking, so the check after publishing is
        // relative: with 3 before, 4 are expected after.
        int before = store.where("questions", "sourceId", 504).size();
        Activity list = questions("绘本《猜猜我有多爱你》");
        AppFlow.settle();
        // The ask entry is an options menu item, so it is clicked through the shadow's menu and
        // not as a view.
        shadowOf(list).clickMenuItem(R.id.ask);
        Activity ask = follow(TeachPublishQuestionActivity.class);
        EditText title = ask.findViewById(R.id.et_title);
        // Typing a part of a title brings up suggestions, and 共读 must suggest a question this
        // subject already has.
        title.setText("共读");
        AppFlow.waitUntil(() -> shows(ask, "共读时怎样提问更好？"));
        // The suggestion only has to appear; the title is then replaced with the new question's
        // own text.
        title.setText("共读后怎样做延伸活动？");
        ((EditText) ask.findViewById(R.id.et_content)).setText("想把绘本和美工结合。");
        tap(ask.findViewById(R.id.tv_publish));
        AppFlow.waitUntil(() -> store.where("questions", "sourceId", 504).size() == before + 1);
        // the subject's question count follows
        assertEquals(before + 1, store.byId("subjects", 504).get("questionCount").getAsInt());
    }

    @Test
    public void questionsOfASubjectAndAnswersOfAQuestion() {
        Activity detail = question("绘本《猜猜我有多爱你》", "共读时怎样提问更好？");
        AppFlow.waitUntil(() -> shows(detail, "多问开放式的问题"));
    }

    @Test
    public void likeAnAnswerAndHearItRead() {
        Store store = AppFlow.server().store();
        Activity question = question("娃娃家区角创设", "娃娃家的材料多久更新一次？");
        AppFlow.waitUntil(() -> shows(question, "可以请孩子投票选下一个主题。"));
        clickRow(question, "可以请孩子投票选下一个主题。");
        Activity answer = follow(TeachAnswerDetailActivity.class);
        AppFlow.settle();
        // Liking writes a row to answerLikes, and the wait expects exactly 1 row for answer 7, so
        // the store must hold no earlier like of it.
        tap(answer.findViewById(R.id.ll_agree));
        AppFlow.waitUntil(() -> store.where("answerLikes", "answerId", 7).size() == 1);
        TextView count = answer.findViewById(R.id.tv_agree_number);
        AppFlow.waitUntil(() -> "1".equals(count.getText().toString()));

        // Reading shows the status line while the speech runs; reading has ended once the read
        // button is visible again and the status is gone.
        tap(answer.findViewById(R.id.iv_read));
        AppFlow.waitUntil(() -> answer.findViewById(R.id.tv_read_status).getVisibility() == View.VISIBLE);
        // the speech takes its time on the main looper's clock, utterance by utterance
        AppFlow.waitAsTimePasses(() -> answer.findViewById(R.id.iv_read).getVisibility() == View.VISIBLE
                && answer.findViewById(R.id.tv_read_status).getVisibility() == View.GONE);
    }

    @Test
    public void aHundredCharacterAnswerIsReadToItsEnd() {
        // Answer 7 is edited in place in the store, and the finally block restores its text so
        // later tests see the original.
        JsonObject row = AppFlow.server().store().byId("answers", 7);
        String given = row.get("content").getAsString();
        // Pads with '。' up to exactly 100 characters: a 30-character answer gets 70 more, and one
        // that already has 100 or more is left as it is.
        StringBuilder hundred = new StringBuilder(given);
        while (hundred.length() < 100) {
            hundred.append('。');
        }
        // exactly 100 characters are read as one batch piece, "batch1"
        row.addProperty("content", hundred.toString());
        try {
            Activity question = question("娃娃家区角创设", "娃娃家的材料多久更新一次？");
            // The row is found by the original text, which the padded content still begins with.
            AppFlow.waitUntil(() -> shows(question, given));
            clickRow(question, given);
            Activity answer = follow(TeachAnswerDetailActivity.class);
            AppFlow.settle();
            tap(answer.findViewById(R.id.iv_read));
            AppFlow.waitUntil(() -> answer.findViewById(R.id.tv_read_status).getVisibility() == View.VISIBLE);
            AppFlow.waitAsTimePasses(() -> answer.findViewById(R.id.iv_read).getVisibility() == View.VISIBLE
                    && answer.findViewById(R.id.tv_read_status).getVisibility() == View.GONE);
        } finally {
            row.addProperty("content", given);
        }
    }

    @Test
    public void answerAQuestion() {
        Store store = AppFlow.server().store();
        // Answers to question 415 are counted before writing, so the check is relative to answers
        // stored by earlier tests.
        int before = store.where("answers", "questionId", 415).size();
        Activity write = writeAnswer();
        ((EditText) write.findViewById(R.id.et_content)).setText("小班慢一些，大班可以正常语速。");
        tap(write.findViewById(R.id.tv_publish));
        AppFlow.waitUntil(() -> store.where("answers", "questionId", 415).size() == before + 1);
    }

    @Test
    public void anEmptyAnswerIsRefusedOnTheScreen() {
        Store store = AppFlow.server().store();
        // Every answer is counted, not just one question's, so an answer stored by the refused tap
        // would show in any table.
        int before = store.table("answers").size();
        Activity write = writeAnswer();
        tap(write.findViewById(R.id.tv_publish));
        // Settles so that any request sent by the tap would have finished before the toast and the
        // table are checked.
        AppFlow.settle();
        assertEquals(app.getString(R.string.qa_answer_content_null_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.table("answers").size());
    }

    /** Rule the file list rests on: a folder with nothing in it is not opened. */
    @Test
    public void anEmptyFolderIsNotOpened() {
        Activity files = files();
        AppFlow.waitUntil(() -> shows(files, "待整理"));
        // The empty folder row is clicked like a full one, but it shows the teach_empty_folder
        // toast instead of opening a list.
        clickRow(files, "待整理");
        assertEquals(app.getString(R.string.teach_empty_folder), ShadowToast.getTextOfLatestToast());
        // No started activity is queued after the click, so no screen was opened for the empty
        // folder.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The signed-in teacher's main screen, on the home tab. */
    private static MainActivity main() {
        // setup() runs the activity through create, start and resume, and settle lets the home
        // tab's loads finish before a caller taps.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppFlow.settle();
        return main;
    }

    /** A subject as the teacher reaches it: home tab, teaching entry, the recommended list. */
    private Activity subject(String title) {
        // Every call builds a new MainActivity, so each path to a subject starts from a fresh home
        // tab.
        tap(main().findViewById(R.id.ll_teaching));
        Activity recommended = follow(TeachRecommendSubjectListActivity.class);
        AppFlow.waitUntil(() -> shows(recommended, title));
        clickRow(recommended, title);
        return follow(TeachSubjectDetailActivity.class);
    }

    /** The files of the subject 娃娃家区角创设, from its detail. */
    private Activity files() {
        Activity detail = subject("娃娃家区角创设");
        // Settles first so the detail's own loading has finished before its resource entry is
        // tapped.
        AppFlow.settle();
        tap(detail.findViewById(R.id.fl_resource));
        return follow(TeachFileListOneLevelActivity.class);
    }

    /** A subject's questions, from its detail. */
    private Activity questions(String subject) {
        Activity detail = subject(subject);
        AppFlow.settle();
        tap(detail.findViewById(R.id.fl_question));
        return follow(TeachQuestionListActivity.class);
    }

    /** A question of a subject, from the subject's question list. */
    private Activity question(String subject, String title) {
        Activity list = questions(subject);
        // The title is awaited because the question list fills in after the screen opens.
        AppFlow.waitUntil(() -> shows(list, title));
        clickRow(list, title);
        return follow(TeachQuestionDetailActivity.class);
    }

    /** The answer screen of 绘本朗读的语速多快合适？, from the question's menu. */
    private Activity writeAnswer() {
        Activity question = question("绘本《猜猜我有多爱你》", "绘本朗读的语速多快合适？");
        AppFlow.settle();
        shadowOf(question).clickMenuItem(R.id.write_answer);
        return follow(TeachWriteAnswerActivity.class);
    }
}
