/*
 * Opens the fixed link with an ACTION_VIEW intent when the device is online, and otherwise shows
 * the connection alert.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.config.NetworkChecker;
import tr.gov.norvimex.polisradyosu.Activities.MainActivity;

public final class LinkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String link;

    public LinkClickListener(MainActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // This is how you open url in android
        try {
            if (NetworkChecker.isConnected(activity.getApplicationContext())) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(link)));
            } else {
                activity.showAlert("Uyarı", "Lütfen internet bağlantınızı aktif hale getiriniz!");
            }
        } catch (Exception e) {
            // Any failure, including no app able to view the link, is printed, and the click has
            // no effect.
            e.printStackTrace();
        }
    }
}
