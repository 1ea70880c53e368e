/*
 * Robolectric tests for a teacher's notices to parents: the list, sending from a template to a
 * chosen range, a notice's read and unread parents, the SMS reminder, deleting, and the send
 * form's checks. Each test starts signed in, and several create a notice themselves with
 * postNotice through AppFlow.post. detailFromTheList opens that notice from a freshly built list.
 * Assertions compare screen text with the store's notices and noticeReminders tables. firstRow
 * moves the main looper forward until the list has loaded. newestNotice and unread work out from
 * the store what the list's top row should show.
 */
package cn.melrovel.teacherapp.ui.notice;

import static cn.melrovel.teacherapp.AppFlow.click;
import static cn.melrovel.teacherapp.AppFlow.follow;
import static cn.melrovel.teacherapp.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.MainActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Notices to parents, from the assistant tab's notice tile, against the backend
 * replacement: the list, sending to a chosen range from a template, a notice's read and unread
 * parents, the SMS reminder, deleting; sending with no parents chosen; the 40-character title limit.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeFlowTest {

    /**
     * The Robolectric application, used to build intents, resolve strings and read recorded
     * activity starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each starts with AppFlow's server reached and a signed-in
     * session.
     */
    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
    }

    // ---- the jobs ----

    @Test
    public void theNoticeTileListsMySentNoticesWithTheirUnreadCount() {
        // The jumpModel extra with the assistant's title string opens MainActivity on the
        // assistant tab, which holds the notice tile.
        Intent intent = new Intent(app, MainActivity.class).putExtra("jumpModel", app.getString(R.string.title_assitent));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppFlow.settle();
        NoticeListActivity list = follow(click(main, R.id.iv_notice), NoticeListActivity.class);

        // The list's top row must be the teacher's newest notice, the one with the highest id.
        View row = firstRow(list);
        JsonObject newest = newestNotice();
        assertEquals(newest.get("noticeTitle").getAsString(), text(row, R.id.tv_notice_title));
        // For example, three receivers of whom one has a readTime give "2人未读".
        assertEquals(unread(newest) + "人未读", text(row, R.id.tv_count));
    }

    @Test
    public void sendAChosenClassATemplatedNotice() {
        // The list's new-notice button opens the form.
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        // The new-notice button starts the form; its recorded intent is used to build the form, so
        // the form gets the same extras.
        list.findViewById(R.id.iv_next).performClick();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeSendActivity.class.getName(), form.getComponent().getClassName());
        // The controller is kept so the form's lifecycle can be driven after the range screen
        // closes.
        ActivityController<NoticeSendActivity> send = Robolectric.buildActivity(NoticeSendActivity.class, form).setup();
        AppFlow.settle();

        // The parents' range: all of 小一班 (张小明, 刘一一, 陈乐乐 and whoever joined since).
        NoticeParentRangeActivity range = follow(click(send.get(), R.id.relative_notice), NoticeParentRangeActivity.class);
        ExpandableListView groups = range.findViewById(R.id.expandable_parent);
        // The size of the first class is read before choosing, as the number of receivers expected
        // later.
        int children = groups.getExpandableListAdapter().getChildrenCount(0);
        // The group view is built straight from the adapter, since the list is not laid out;
        // clicking its row ticks the whole class.
        View group = groups.getExpandableListAdapter().getGroupView(0, false, null, groups);
        assertEquals("小一班", text(group, R.id.tv_expand_group));
        group.findViewById(R.id.relative).performClick();
        click(range, R.id.btn_confirm);
        assertTrue(range.isFinishing());
        // Robolectric does not bring the form back by itself when the range screen finishes;
        // cycling its lifecycle lets it show the chosen count.
        send.pause().stop().restart().start().resume();
        assertEquals(app.getString(R.string.notice_count, children), text(send.get(), R.id.tv_count));

        // A template fills the title and content.
        NoticeTemplateActivity templates = follow(click(send.get(), R.id.iv_next), NoticeTemplateActivity.class);
        // Templates load asynchronously, so this waits for the list and at least one template.
        AppFlow.waitUntil(() -> templates.findViewById(R.id.list_template) != null
                && ((ListView) templates.findViewById(R.id.list_template)).getCount() > 0);
        ListView rows = templates.findViewById(R.id.list_template);
        // Builds the first template's row from the adapter and clicks it, which fills the form and
        // closes the template screen.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.relative).performClick();
        assertTrue(templates.isFinishing());
        assertEquals("家长会通知", text(send.get(), R.id.et_title));

        int before = AppFlow.server().store().table("notices").size();
        click(send.get(), R.id.btn_send);
        // The form finishing marks the end of a successful send.
        AppFlow.waitUntil(send.get()::isFinishing);
        assertEquals(before + 1, AppFlow.server().store().table("notices").size());
        JsonObject sent = newestNotice();
        assertEquals("家长会通知", sent.get("noticeTitle").getAsString());
        // One receiver per child. The first child's parentMobile joins both parents' numbers with
        // a comma.
        assertEquals(children, sent.getAsJsonArray("receivers").size());
        assertEquals("13700000001,13700000002", sent.getAsJsonArray("receivers").get(0).getAsJsonObject().get("parentMobile").getAsString());
    }

    @Test
    public void aNoticesUnreadParentsByClass() {
        // The notice goes to 张小明 and 刘一一 and nobody has read it yet.
        int id = postNotice("春游通知");
        NoticeDetailActivity detail = detailFromTheList("春游通知");
        assertEquals(id, detail.getIntent().getIntExtra("noticeId", 0));
        ViewPager pager = detail.findViewById(R.id.vp_notice);
        // Tab titles are read by position from the indicator's first child: the unread tab first,
        // then the read tab.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) detail.findViewById(R.id.indicator_notice)).getChildAt(0);
        // The counts are per child, two here, even though the children have three parents between
        // them.
        assertEquals("未读2", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("已读0", ((TextView) tabs.getChildAt(1)).getText().toString());

        // The first pager page lists the classes with unread parents.
        RecyclerView classes = pager.getChildAt(0).findViewById(R.id.recycler_notice);
        RecyclerView.ViewHolder holder = classes.findViewHolderForAdapterPosition(0);
        assertEquals("小一班", text(holder.itemView, R.id.class_name));
        // Tapping the class's unread part opens the names of the unread children's parents.
        holder.itemView.findViewById(R.id.relative_no_read).performClick();
        ReadAndNoListActivity who = follow(shadowOf(app).peekNextStartedActivity(), ReadAndNoListActivity.class);
        assertEquals("小一班", text(who, R.id.tv_class));
        ViewPager whoPager = who.findViewById(R.id.vp_notice);
        // The names list sits directly in the pager's first page; it is laid out so its rows exist
        // as child views.
        RecyclerView names = (RecyclerView) whoPager.getChildAt(0);
        names.measure(0, 0);
        names.layout(0, 0, 1000, 1000);
        assertEquals(2, names.getAdapter().getItemCount());
        assertEquals("张小明的家长", text(names.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void remindTheUnreadParentsBySms() {
        // A newly posted notice has not been reminded, so the reminder button starts visible.
        int id = postNotice("缴费提醒");
        NoticeDetailActivity detail = detailFromTheList("缴费提醒");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_send).getVisibility());
        click(detail, R.id.btn_send);
        // The reminder asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        // The button becoming invisible marks the reminder as sent.
        AppFlow.waitUntil(() -> detail.findViewById(R.id.btn_send).getVisibility() == View.INVISIBLE);

        JsonObject reminder = AppFlow.server().store().find("noticeReminders", "noticeId", id);
        assertNotNull(reminder);
        // The reminder lists all three parents' numbers in receiver order, as a JSON array.
        assertEquals("[\"13700000001\",\"13700000002\",\"13700000003\"]", reminder.get("mobiles").toString());

        // A notice is reminded once: opened again, it offers no reminder.
        NoticeDetailActivity again = detailFromTheList("缴费提醒");
        // A second detail screen reads the reminder state from the server and offers no reminder.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btn_send).getVisibility());
    }

    @Test
    public void deleteANotice() {
        int id = postNotice("删除测试");
        NoticeDetailActivity detail = detailFromTheList("删除测试");
        // Delete asks for confirmation; the dialog's confirm button has the id btn_clear_cache.
        click(detail, R.id.iv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear_cache).performClick();
        // The detail closes once the delete succeeds; the notice row is then gone and a toast
        // confirms it.
        AppFlow.waitUntil(detail::isFinishing);
        assertNull(AppFlow.server().store().byId("notices", id));
        assertEquals("通知删除成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- a mistake the screen checks, and the rules the jobs rest on ----

    @Test
    public void sendingWithoutChoosingParentsIsRefused() {
        // No range is chosen, so sending must be refused even with a title and content.
        NoticeSendActivity send = Robolectric.buildActivity(NoticeSendActivity.class).setup().get();
        AppFlow.settle();
        ((EditText) send.findViewById(R.id.et_title)).setText("明天放假通知");
        ((EditText) send.findViewById(R.id.et_content)).setText("明天放假一天");
        int before = AppFlow.server().store().table("notices").size();
        // The refusal is a dialog with the choose-parents tip, and no notice reaches the store.
        click(send, R.id.btn_send);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(send.getString(R.string.notice_parent_tip), ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals(before, AppFlow.server().store().table("notices").size());
        assertFalse(send.isFinishing());
    }

    @Test
    public void theTitleStopsAtFortyChineseCharacters() {
        NoticeSendActivity send = Robolectric.buildActivity(NoticeSendActivity.class).setup().get();
        EditText title = send.findViewById(R.id.et_title);
        // Forty copies of one character fill the title to its limit.
        StringBuilder forty = new StringBuilder();
        for (int i = 0; i < 40; i++) forty.append('通');
        title.setText(forty);
        // Places the cursor at the end before appending, as typing would.
        title.setSelection(40);
        // The one extra character is rejected, so the text stays at forty, and a toast names the
        // limit.
        title.getText().append("知");
        assertEquals(forty.toString(), title.getText().toString());
        assertEquals("通知标题不能多于40个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectAllTicksEveryChildOfEveryClass() {
        // Opens the form directly and lets it settle before choosing the range.
        ActivityController<NoticeSendActivity> send = Robolectric.buildActivity(NoticeSendActivity.class).setup();
        AppFlow.settle();
        NoticeParentRangeActivity range = follow(click(send.get(), R.id.relative_notice), NoticeParentRangeActivity.class);
        // Select all, then confirm; the form is cycled through its lifecycle as in the send test.
        click(range, R.id.relative_all);
        click(range, R.id.btn_confirm);
        send.pause().stop().restart().start().resume();
        // The range screen's views stay readable after it finishes, so its adapter still gives the
        // class sizes.
        ExpandableListView groups = range.findViewById(R.id.expandable_parent);
        int children = 0;
        // Adds up the children of every class; the form's count must equal that total.
        for (int g = 0; g < groups.getExpandableListAdapter().getGroupCount(); g++) {
            children += groups.getExpandableListAdapter().getChildrenCount(g);
        }
        // The store's teacher has two classes.
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        assertEquals(app.getString(R.string.notice_count, children), text(send.get(), R.id.tv_count));
    }

    // ---- helpers ----

    /** A notice to 张小明 (two parents) and 刘一一 (one), as another device of the teacher sends it. */
    private static int postNotice(String title) {
        // The receiver JSON names one class, 小一班, with two children and their parents' mobile
        // numbers; isAllHome is "parti".
        String receiver = "{\"isAllHome\":\"parti\",\"arrClass\":[{\"classno\":1,\"classname\":\"小一班\",\"arrStu\":["
                + "{\"stuno\":\"1\",\"stuname\":\"张小明\",\"arrParent\":[{\"mobile\":\"13700000001\"},{\"mobile\":\"13700000002\"}]},"
                + "{\"stuno\":\"2\",\"stuname\":\"刘一一\",\"arrParent\":[{\"mobile\":\"13700000003\"}]}]}]}";
        // Posts the form body to notice/builtNotice, passing each value through AppFlow.enc.
        JsonObject r = AppFlow.post("notice/builtNotice", "noticetitle=" + AppFlow.enc(title)
                + "&content=" + AppFlow.enc("请家长留意") + "&noticereceiver=" + AppFlow.enc(receiver));
        // The answer's result object carries the new notice's id.
        return r.getAsJsonObject("result").get("noticeId").getAsInt();
    }

    /**
     * Builds a new list each time, so it shows the server's current notices rather than an earlier
     * load.
     */
    private NoticeDetailActivity detailFromTheList(String title) {
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        View row = firstRow(list);
        // The top row must be the notice just posted, which also checks its place at the top.
        assertEquals(title, text(row, R.id.tv_notice_title));
        row.findViewById(R.id.relative_notice).performClick();
        NoticeDetailActivity detail = follow(shadowOf(app).peekNextStartedActivity(), NoticeDetailActivity.class);
        // The pager has no adapter until the detail has loaded.
        AppFlow.waitUntil(() -> ((ViewPager) detail.findViewById(R.id.vp_notice)).getAdapter() != null);
        ViewPager pager = detail.findViewById(R.id.vp_notice);
        // Lays the pager out so its pages' views exist for the caller.
        pager.measure(0, 0);
        pager.layout(0, 0, 1000, 1000);
        return detail;
    }

    private static View firstRow(NoticeListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recycler_notice_list);
        // The list loads once the pull-to-refresh header has finished (2 s after it starts).
        AppFlow.waitUntil(() -> {
            // Each check moves the main looper on by 500 ms, so the 2 s header delay passes within
            // a few checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Uses the first item's view holder after layout; a list too short to place it would give
        // a null here.
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Scans the teacher's notices for the highest id. The result is null when teacher "5001" has
     * none.
     */
    private static JsonObject newestNotice() {
        JsonObject newest = null;
        for (JsonObject n : AppFlow.server().store().where("notices", "tbTeacherId", "5001")) {
            if (newest == null || n.get("id").getAsInt() > newest.get("id").getAsInt()) newest = n;
        }
        return newest;
    }

    /**
     * A receiver counts as unread while it has no readTime field.
     */
    private static int unread(JsonObject notice) {
        int n = 0;
        for (JsonElement e : notice.getAsJsonArray("receivers")) {
            if (!e.getAsJsonObject().has("readTime")) n++;
        }
        return n;
    }
}
