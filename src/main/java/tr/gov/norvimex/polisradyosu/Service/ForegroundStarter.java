/*
 * Calls the three-argument startForeground with notification id 100 and the media playback type;
 * that overload needs API 29 or later.
 */
package tr.gov.norvimex.polisradyosu.Service;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * Puts the service in the foreground as a media player, from API 33 on.
 */
public final class ForegroundStarter {
    public static void startMediaPlayback(Service service, Notification notification) {
        service.startForeground(100, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }
}
