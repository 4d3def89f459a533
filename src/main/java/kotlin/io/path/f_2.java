package kotlin.io.path;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of the player notification.
 */
public final class f_2 {
    public static NotificationChannel c() {
        return new NotificationChannel("channel-01", "Polis Radyosu", NotificationManager.IMPORTANCE_LOW);
    }

    public static void l(NotificationChannel channel) {
        channel.setDescription("Yayın kontrolü");
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setShowBadge(false);
    }
}
