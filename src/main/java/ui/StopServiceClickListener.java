/*
 * Dialog button callback that sends the user to the home screen, toggles playback, and then sends
 * NotificationService a "Stop" action.
 */
package ui;

import android.content.DialogInterface;
import android.content.Intent;

import tr.gov.norvimex.polisradyosu.Activities.MainActivity;
import tr.gov.norvimex.polisradyosu.Service.NotificationService;

public final class StopServiceClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public StopServiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);

        // The home intent only puts the app in the background; the activity itself is not
        // finished.
        activity.startActivity(i);
        activity.togglePlayback();
        // stop the service!
        Intent notificationServiceIntent = new Intent(activity,
                NotificationService.class);
        notificationServiceIntent.setAction("Stop");
        // The service receives the selected stream's url with the Stop action.
        notificationServiceIntent.putExtra("url", activity.streamUrls.selectedStreamUrl);
        // startService delivers the intent to the running service, or starts the service first if
        // needed, so the stop request arrives either way.
        activity.startService(notificationServiceIntent);
    }
}
