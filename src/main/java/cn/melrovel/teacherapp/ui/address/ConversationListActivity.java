/*
 * Lists the conversations that the RongIM client returns and opens a private chat when one is
 * tapped. onCreate wires the back button and the list's click handler. onResume fetches the
 * conversation list each time the screen comes back, and the callback rebuilds both the backing
 * list and the displayed titles together. Because of that, each tapped position maps to the
 * conversation shown in that row.
 */
package cn.melrovel.teacherapp.ui.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表（点击推送通知进入，也可由 rong://…/conversationlist 打开）：列出聊天服务已有的会话，
 * 点一项进入与该家长的单聊。
 */
public class ConversationListActivity extends AppCompatActivity {

    private ListView mListView;
    private TextView mTvEmpty;
    /**
     * Backing list for the ListView; its positions match the adapter's rows because
     * showConversations rebuilds both together.
     */
    private final List<Conversation> mConversations = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        mListView = findViewById(R.id.lv_conversation);
        mTvEmpty = findViewById(R.id.tv_conversation_empty);
        findViewById(R.id.tv_conversation_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a private chat with the conversation's target id, using its title, which
                // may be null.
                Conversation conversation = mConversations.get(position);
                RongIM.getInstance().startPrivateChat(ConversationListActivity.this,
                        conversation.getTargetId(), conversation.getConversationTitle());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched on every resume, so coming back from a chat shows the current
        // conversations.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                showConversations(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed fetch is shown as an empty list, which brings up the empty-state text.
                showConversations(null);
            }
        });
    }

    private void showConversations(List<Conversation> conversations) {
        // The callback can arrive after the activity is finishing; the views are not updated then.
        if (isFinishing()) {
            return;
        }
        mConversations.clear();
        if (conversations != null) {
            mConversations.addAll(conversations);
        }
        List<String> titles = new ArrayList<>();
        for (Conversation conversation : mConversations) {
            // A conversation without a title is listed by its target id.
            titles.add(conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // Only one of the list and the empty-state text is visible at a time.
        boolean empty = mConversations.isEmpty();
        mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mTvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
