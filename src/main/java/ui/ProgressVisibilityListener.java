/*
 * Playback state callback that ties the main screen's progress bar to the player's buffering
 * state. Other states leave the bar as it is.
 */
package ui;

import android.view.View;

import com.google.android.exoplayer2.Player;

import playback.PlaybackStateCallback;
import tr.gov.norvimex.polisradyosu.Activities.MainActivity;

public final class ProgressVisibilityListener implements PlaybackStateCallback {
    public final MainActivity activity;

    public ProgressVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    // Buffering shows the progress bar, ready hides it.
    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_BUFFERING)
            activity.progressBar.setVisibility(View.VISIBLE);

        // INVISIBLE keeps the bar's layout space, unlike GONE.
        if (state == Player.STATE_READY)
            activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
