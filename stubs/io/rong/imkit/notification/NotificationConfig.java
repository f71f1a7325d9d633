// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the notification interceptor (no message ever
// arrives here, so no notification is raised and it is never asked).
package io.rong.imkit.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;

import io.rong.imlib.model.Message;

public class NotificationConfig {
    public interface Interceptor {
        boolean isNotificationIntercepted(Message message);

        boolean isHighPriorityMessage(Message message);

        PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent);

        NotificationChannel onRegisterChannel(NotificationChannel defaultChannel);
    }

    public void setInterceptor(Interceptor interceptor) {
    }
}
