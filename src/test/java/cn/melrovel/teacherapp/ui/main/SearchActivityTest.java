/*
 * Drives SearchActivity under Robolectric against the backend replacement AppFlow provides. Before
 * each test it signs in, empties the search_history preferences and builds a visible activity,
 * keeping its search box. Tests type into the box, press the keyboard's search action and pick
 * sort or type entries from popups. They then poll until the suggestion, history or result lists
 * reach the expected state. Result rows are tapped with touch events and the started Intent is
 * checked. The last test adds questions to the replacement's store to reach a second page and
 * removes them afterwards.
 */
package cn.melrovel.teacherapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.AppFlow;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.SearchResultAdapter;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.qa.view.activity.QAQuestionDetailActivity;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectDetailActivity;

import com.common.module.recyclerview.XRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Global search: suggestions while typing, results in the chosen order, history, opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;
    private EditText box;

    @Before
    public void openSearch() {
        AppFlow.server();
        AppFlow.signIn();
        AppFlow.forgetLastClick();
        // commit writes synchronously before the activity is built. Without it, a term from an
        // earlier test could appear in the history list or in the stored array.
        RuntimeEnvironment.getApplication().getSharedPreferences("search_history", Context.MODE_PRIVATE)
                .edit().clear().commit();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        box = activity.findViewById(R.id.et_edit_content);
    }

    @Test
    public void searchWithSuggestionsHistoryAndSortedResults() {
        box.setText("区角");
        AppFlow.waitUntil(() -> count(R.id.rv_auto_search) == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_auto_search).getVisibility());

        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.waitUntil(() -> activity.findViewById(R.id.ll_search_result).getVisibility() == View.VISIBLE
                && firstTitle() != null);
        // Composite order: the question with more answers and followers first.
        assertEquals("如何引导幼儿在区角游戏后整理材料？", firstTitle());
        String history = RuntimeEnvironment.getApplication()
                .getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", "");
        // History is stored as a JSON array string under the key search_history; here it holds
        // only the one term searched.
        assertEquals("[\"区角\"]", history);

        // Oldest first, from the sort popup.
        activity.findViewById(R.id.ll_sort).performClick();
        // The sort popup is taken from the application shadow's latest popup window, and its entry
        // is clicked inside that content view.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_time_asc).performClick();
        AppFlow.waitUntil(() -> "区角游戏材料多久更换一次？".equals(firstTitle()));

        // An emptied box shows the history again.
        box.setText("");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_history).getVisibility());
        // The single history row is the term searched above, since setup emptied the stored
        // history.
        assertEquals(1, count(R.id.rv_history));
    }

    @Test
    public void aResultOpensItsQuestionOrSubject() {
        box.setText("午睡");
        AppFlow.settle(); // the suggestions' answer comes first, as for a person who types and then searches
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.waitUntil(() -> firstTitle() != null);
        RecyclerView results = activity.findViewById(R.id.rv_search_result);
        View row = firstRow(results);
        // The row is tapped by sending touch events to the list rather than by calling
        // performClick on the row.
        tap(results, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QAQuestionDetailActivity.class.getName(), next.getComponent().getClassName());

        // The subjects (课题) from the type popup: a subject shows and opens its detail.
        box.setText("娃娃家");
        AppFlow.settle();
        activity.findViewById(R.id.ll_search_type).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_search_type_teach).performClick();
        AppFlow.waitUntil(() -> "娃娃家区角创设".equals(firstTitle()));
        tap(results, firstRow(results));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeachSubjectDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyBoxSearchesNothing() {
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppFlow.settle();
        assertEquals(activity.getString(R.string.main_search_key_words_empty_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.ll_search_result).getVisibility() != View.VISIBLE);
        assertEquals("[]", RuntimeEnvironment.getApplication()
                .getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", "[]"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadingMoreAddsOnlyTheNextPage() {
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 25; i++) { // 25 questions: a full page of 20 and a second page of 5
            JsonObject q = new JsonObject();
            q.addProperty("userId", 2);
            q.addProperty("title", "户外晨练第" + i + "问");
            q.addProperty("description", "");
            q.addProperty("createTime", String.format("2019-11-%02d 08:00:00", i));
            // insert returns the stored object, which is kept so the finally block removes exactly
            // these rows.
            added.add(AppFlow.server().store().insert("questions", q));
        }
        // The finally block takes the added questions out of the store even when an assertion
        // fails.
        try {
            box.setText("户外晨练");
            AppFlow.settle();
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppFlow.waitUntil(() -> count(R.id.rv_search_result) == 20);
            // The list comes to rest at its last row, which asks for the next page.
            XRecyclerView results = activity.findViewById(R.id.rv_search_result);
            results.scrollToPosition(results.getAdapter().getItemCount() - 1);
            AppFlow.settle();
            // scrollToPosition jumps straight to the row without moving through scroll states. The
            // idle callback is therefore called by hand so the list runs its end-of-list check.
            results.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            AppFlow.waitUntil(() -> count(R.id.rv_search_result) > 20);
            SearchResultAdapter adapter = (SearchResultAdapter) results.getAdapter();
            Set<String> ids = new HashSet<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ids.add(((QAQuestionInfoBean) adapter.getItem(i)).getQuestionId());
            }
            // 25 rows with 25 distinct ids means the second request appended only the 5 rows after
            // the first 20. Adding the first page again would give 40 rows with only 20 ids.
            assertEquals(25, adapter.getItemCount());
            assertEquals(25, ids.size());
        } finally {
            AppFlow.server().store().table("questions").removeAll(added);
        }
    }

    /**
     * There is no null check on the view, so an id absent from the layout throws a
     * NullPointerException.
     */
    private int count(int id) {
        RecyclerView rv = activity.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Returns null until a row with a title is laid out, so waitUntil can poll it.
     */
    private String firstTitle() {
        RecyclerView results = activity.findViewById(R.id.rv_search_result);
        View row = firstRow(results);
        if (row == null) return null;
        TextView title = row.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    /**
     * Exact specs of 1080 by 1800 and a layout create the child rows. Children without tv_title
     * are skipped, and null is returned when no child has one.
     */
    private static View firstRow(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1800);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.findViewById(R.id.tv_title) != null) return child;
        }
        return null;
    }

    /** A person's tap, a while after the last one (two quick taps on one spot make a double tap). */
    private static void tap(RecyclerView rv, View row) {
        AppFlow.pastFastClickGuard();
        // The row's left and top are in the list's own coordinates, so the centre computed here is
        // where the list receives the events.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // A down and an up at one spot, 50 ms apart, make a single tap.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        rv.dispatchTouchEvent(down);
        rv.dispatchTouchEvent(up);
    }
}
