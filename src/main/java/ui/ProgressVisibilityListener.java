package ui;

import android.view.View;

import playback.PlaybackStateCallback;
import tr.gov.norvimex.polisradyosu.Activities.MainActivity;

public final class ProgressVisibilityListener implements PlaybackStateCallback {
    public final MainActivity activity;

    public ProgressVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    // State 2 shows the progress bar, state 3 hides it.
    @Override
    public void onPlaybackStateChanged(int state) {
        // Any other state leaves the progress bar's visibility unchanged.
        if (state == 2)
            activity.progressBar.setVisibility(View.VISIBLE);

        if (state == 3)
            activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
