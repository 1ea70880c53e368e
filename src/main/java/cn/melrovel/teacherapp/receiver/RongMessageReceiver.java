/*
 * Handles Rong push notification callbacks: arrival returns false, leaving it unhandled here, and
 * a click opens the conversation list and reports the click as handled by returning true.
 */
package cn.melrovel.teacherapp.receiver;

import android.content.Context;
import android.content.Intent;

import cn.melrovel.teacherapp.ui.address.ConversationListActivity;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongMessageReceiver extends PushMessageReceiver {

	@Override
	public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
		return false;
	}

	@Override
	public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
		Intent intent = new Intent(context, ConversationListActivity.class);
		// This flag is needed because the context a receiver gets is not an activity, and starting
		// an activity from it needs a new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
}
