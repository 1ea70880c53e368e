// Stand-in for the RongCloud IM SDK (io.rong.*), which no registry serves: a push notification's content (the app reads none of it).
package io.rong.push.notification;

public class PushNotificationMessage {
}
