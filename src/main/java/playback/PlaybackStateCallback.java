/*
 * Lets the player's owner report state changes without knowing who receives them.
 */
package playback;

/**
 * Receives the player's state changes, with ExoPlayer's state numbers.
 */
public interface PlaybackStateCallback {
    void onPlaybackStateChanged(int state);
}
