/*
 * Walks the address book screens against the backend server: the class contact list, name search,
 * a child's detail with parents, the call and chat actions on a parent row, and the Rong
 * conversation list opened from a push. Each screen is built with Robolectric, and where a click
 * starts the next screen, the recorded intent is taken from the shadow and built into that
 * activity by hand. The layout helper runs before rows are fetched by adapter position, and the
 * test that adds a parent to the shared store removes it again in finally.
 */
package cn.melrovel.teacherapp.ui.address;

import static cn.melrovel.teacherapp.AppFlow.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageAddStuActivity;
import cn.melrovel.teacherapp.receiver.RongMessageReceiver;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;

/** Address book: class contacts, search, a child's parents and a chat with one, the conversation list from a push. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookFlowTest {

    @Before
    public void signIn() {
        AppFlow.server();
        AppFlow.signIn();
        // Logs out of RongIM before each test, and the push test expects an empty conversation
        // list at first.
        RongIM.getInstance().logout();
        // A call or chat event of an earlier test would reach this test's detail screen.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void classContactsListTheTeachersClassesAndChildrenInTheGarden() {
        AddressBookListActivity list = Robolectric.buildActivity(AddressBookListActivity.class).setup().get();
        android.widget.ExpandableListView expandable = list.findViewById(R.id.expandable);
        // The adapter is awaited as the sign that the contacts have loaded.
        AppFlow.waitUntil(() -> expandable.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = expandable.getExpandableListAdapter();
        // The teacher's classes are 11 and 21; child 8 of class 11 still waits for approval.
        assertEquals(2, adapter.getGroupCount());
        assertEquals(3, adapter.getChildrenCount(0));
        assertEquals(2, adapter.getChildrenCount(1));

        expandable.expandGroup(0);
        // The child row is created straight from the adapter with no view to recycle, and its
        // click starts the detail screen.
        View child = adapter.getChildView(0, 0, false, null, expandable);
        assertEquals("张小明", ((TextView) child.findViewById(R.id.tv_expand_child)).getText().toString());
        child.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AddressBookDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The add-student button opens the students' add screen.
        list.findViewById(R.id.iv_next).performClick();
        assertEquals(StuManageAddStuActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchFindsChildrenByPartOfTheName() {
        AddressSearchActivity search = Robolectric.buildActivity(AddressSearchActivity.class).setup().get();
        android.widget.EditText et = search.findViewById(R.id.et_search);
        RecyclerView recycler = search.findViewById(R.id.recycler);
        et.setText("小");
        // The search runs on the keyboard's search action, not on text changes.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.waitUntil(() -> recycler.getAdapter() != null);
        // 张小明 and 黄小米 of class 11 (search leaves out only refused children).
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Lays the recycler out so that the view holder at position 0 exists.
        layout(recycler);
        View first = recycler.findViewHolderForAdapterPosition(0).itemView;
        // A search row shows the name with the class in parentheses.
        assertEquals("张小明 (小一班)", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.findViewById(R.id.relative).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(AddressBookDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aSearchWithNoMatchShowsAnEmptyListAndSaysSo() {
        AddressSearchActivity search = Robolectric.buildActivity(AddressSearchActivity.class).setup().get();
        android.widget.EditText et = search.findViewById(R.id.et_search);
        RecyclerView recycler = search.findViewById(R.id.recycler);
        et.setText("没有这个名字");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.waitUntil(() -> recycler.getAdapter() != null);
        // A search with no match still sets an adapter, with 0 items.
        assertEquals(0, recycler.getAdapter().getItemCount());
        // The screen says so in a dialog.
        assertEquals(search.getString(R.string.adress_book_search_result),
                ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    @Test
    public void aChildsParentsACallAndAChatWithOne() {
        AddressBookListActivity list = Robolectric.buildActivity(AddressBookListActivity.class).setup().get();
        // mStartActivity only records an intent for child 1, and the detail is built from it on
        // the next lines.
        AddressBookDetailActivity.mStartActivity(list, 1);
        Intent intent = shadowOf(list).getNextStartedActivity();
        AddressBookDetailActivity detail = Robolectric.buildActivity(AddressBookDetailActivity.class, intent).setup().get();
        RecyclerView parents = detail.findViewById(R.id.recycler_detail);
        AppFlow.waitUntil(() -> parents.getAdapter() != null);
        assertEquals("张小明", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, parents.getAdapter().getItemCount());

        layout(parents);
        View father = parents.findViewHolderForAdapterPosition(0).itemView;
        // A call dials the father's mobile once the phone permission is there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        father.findViewById(R.id.iv_telephone).performClick();
        AppFlow.settle();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with the father's mobile number as a tel: URI.
        assertEquals("tel:13700000001", dial.getDataString());

        assertEquals(View.VISIBLE, father.findViewById(R.id.iv_message).getVisibility());
        father.findViewById(R.id.iv_message).performClick();
        AppFlow.settle();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertNotNull(chat);
        // The chat starts through a rong: URI that carries targetId 101 and a title beginning with
        // the child's name.
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("101", chat.getData().getQueryParameter("targetId"));
        assertTrue(chat.getData().getQueryParameter("title").startsWith("张小明"));
        // The URI is resolved through the package manager to ConversationActivity; the class is
        // then set on the intent so Robolectric can build that activity with the same data.
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        chat.setClassName(RuntimeEnvironment.getApplication(), ConversationActivity.class.getName());
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals(chat.getData().getQueryParameter("title"),
                ((TextView) conversation.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aChatWithAParentOfACustomRelation() {
        JsonObject godmother = new JsonObject();
        godmother.addProperty("studentId", 2);
        godmother.addProperty("name", "刘芳");
        godmother.addProperty("relationType", 0);
        godmother.addProperty("relation", "干妈");
        godmother.addProperty("mobile", "13700000010");
        godmother.addProperty("userId", 110);
        // The godmother is inserted for student 2 with relationType 0 and the relation text 干妈,
        // and her new id is kept for the delete in finally.
        int id = AppFlow.server().store().insert("parents", godmother).get("id").getAsInt();
        try {
            AddressBookListActivity list = Robolectric.buildActivity(AddressBookListActivity.class).setup().get();
            AddressBookDetailActivity.mStartActivity(list, 2);
            Intent intent = shadowOf(list).getNextStartedActivity();
            AddressBookDetailActivity detail = Robolectric.buildActivity(AddressBookDetailActivity.class, intent).setup().get();
            RecyclerView parents = detail.findViewById(R.id.recycler_detail);
            AppFlow.waitUntil(() -> parents.getAdapter() != null);
            layout(parents);
            // 刘一一's father first, then her godmother.
            View row = parents.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("干妈", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_message).getVisibility());
            row.findViewById(R.id.iv_message).performClick();
            AppFlow.settle();
            Intent chat = shadowOf(detail).getNextStartedActivity();
            assertNotNull("no chat was started", chat);
            assertEquals("rong", chat.getData().getScheme());
            assertEquals("110", chat.getData().getQueryParameter("targetId"));
            // With relationType 0 the title uses the relation text itself: the child's name, 干妈,
            // then the class.
            assertEquals("刘一一 干妈/小一班", chat.getData().getQueryParameter("title"));
        } finally {
            AppFlow.server().store().delete("parents", id);
        }
    }

    @Test
    public void aPushNotificationOpensTheConversationList() {
        // Clicking the push notification with a null message starts the list from the application
        // context, so the intent must carry FLAG_ACTIVITY_NEW_TASK.
        new RongMessageReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ConversationListActivity empty = Robolectric.buildActivity(ConversationListActivity.class, intent).setup().get();
        AppFlow.settle();
        // With no conversations yet, the empty notice is visible.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_conversation_empty).getVisibility());

        // Starting a private chat with target 101 adds a conversation, and a freshly built list
        // then shows it.
        RongIM.getInstance().startPrivateChat(empty, "101", "张小明 爸爸/小一班");
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class, intent).setup().get();
        ListView lv = list.findViewById(R.id.lv_conversation);
        AppFlow.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        assertFalse(list.findViewById(R.id.tv_conversation_empty).getVisibility() == View.VISIBLE);
        // The adapter item is the conversation's title string.
        assertEquals("张小明 爸爸/小一班", lv.getAdapter().getItem(0));
        // Clicking the row opens the chat with the same target, 101.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals("101", chat.getData().getQueryParameter("targetId"));
    }
}
