// Stand-in for the RongCloud IM SDK (io.rong.*), which no registry serves: the IM kit. There is no IM server here: connect() answers onSuccess with the user id the token
// stands for (the part before an optional '@', else the current user's id), or onTokenIncorrect for
// an empty token; the conversation screens are
// opened through the rong:// intents the app's manifest declares; the conversation list holds the
// private chats opened since sign-in, latest first.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final List<Conversation> conversations = new ArrayList<>();
    private UserInfo currentUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                String userId = token.contains("@") ? token.substring(0, token.indexOf('@'))
                        : (INSTANCE.currentUserInfo != null ? INSTANCE.currentUserInfo.getUserId() : token);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        return INSTANCE;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        this.currentUserInfo = userInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        // the app reads no user info back from the kit
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        if (context == null || TextUtils.isEmpty(targetUserId)) {
            throw new IllegalArgumentException("startPrivateChat needs a context and a target id");
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title).build();
        for (int i = conversations.size() - 1; i >= 0; i--) {
            if (targetUserId.equals(conversations.get(i).getTargetId())) {
                conversations.remove(i);
            }
        }
        conversations.add(0, new Conversation(targetUserId, title));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName()));
    }

    /** The conversations opened since sign-in, latest first, answered on the main thread. */
    public void getConversationList(final RongIMClient.ResultCallback<List<Conversation>> callback) {
        final List<Conversation> copy = new ArrayList<>(conversations);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(copy);
            }
        });
    }

    public void disconnect() {
        // no connection is held here
    }

    public void logout() {
        currentUserInfo = null;
        conversations.clear();
    }
}
