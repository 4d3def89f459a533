/*
 * Keeps one lazily created ExoPlayer for the whole process and forwards its playback state changes
 * to whichever PlaybackStateCallback was set last. getInstance ignores both of its arguments, so
 * every caller reaches the same object. play builds the player on its first call and registers
 * this object as its listener only then. Every call swaps in the new stream, prepares it and
 * starts it.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import app.config.ListState;
import playback.PlaybackStateCallback;

/**
 * The one player of the app, shared by the main screen and the notification service.
 */
public final class PlayerManager implements Player.Listener {
    private static PlayerManager instance;

    // Built on the first play
    public ExoPlayer exoPlayer;
    // Gets the player's state changes
    public PlaybackStateCallback callback;

    private PlayerManager() {
    }

    // The context is not touched here: the service calls this before it has one.
    public static synchronized PlayerManager getInstance(ListState listState, Context context) {
        if (instance == null)
            instance = new PlayerManager();
        return instance;
    }

    public void play(Context context, String url) {
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(context).build();
            exoPlayer.addListener(this);
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(url));
        exoPlayer.prepare();
        exoPlayer.play();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (callback != null)
            callback.onPlaybackStateChanged(state);
    }
}
