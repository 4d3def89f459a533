/*
 * Broadcast receiver that checks connectivity on every broadcast it gets. When offline, it shows a
 * non-cancelable alert whose "Tamam" button dismisses it through DialogButtonListener(3).
 */
package ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.config.NetworkChecker;
import tr.gov.norvimex.polisradyosu.Activities.MainActivity;
import tr.gov.norvimex.polisradyosu.R;

public final class NetworkReceiver extends BroadcastReceiver {

    public final MainActivity activity;
    public NetworkReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check uses the activity's application context, not the context passed in. While
        // online, nothing happens.
        if (!NetworkChecker.isConnected(activity.getApplicationContext())) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle("Uyarı");
            alertDialog.setMessage("Lütfen internet bağlantınızı aktif hale getiriniz!");
            alertDialog.setCancelable(false);
            alertDialog.setIcon(R.mipmap.ic_launcher);
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Tamam",
                    new DialogButtonListener(3));

            // Each offline broadcast creates and shows another dialog, so repeated events can
            // stack alerts.
            alertDialog.show();
        }
    }
}
