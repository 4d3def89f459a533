/*
 * Dialog button callback that finishes the held activity, whichever button id it receives.
 */
package ui;

import android.content.DialogInterface;

import tr.gov.norvimex.polisradyosu.Activities.MainActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.finish();
    }
}
