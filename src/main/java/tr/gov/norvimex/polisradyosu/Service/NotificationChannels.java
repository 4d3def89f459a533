/*
 * Builds the player notification channel with low importance, so it makes no sound, and configure
 * sets its description, public lock-screen visibility and no badge. The tests expect notifications
 * on channel-01.
 */
package tr.gov.norvimex.polisradyosu.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of the player notification.
 */
public final class NotificationChannels {
    public static NotificationChannel create() {
        return new NotificationChannel("channel-01", "Polis Radyosu", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription("Yayın kontrolü");
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setShowBadge(false);
    }
}
