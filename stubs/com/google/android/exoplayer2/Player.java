// Stand-in for ExoPlayer's Player (com.google.android.exoplayer2), which the registries here do not
// serve: only the members that the app calls; the states keep ExoPlayer's numbers.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    /**
     * ExoPlayer also defines STATE_ENDED, 4, absent here.
     */
    int STATE_READY = 3;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }
    }

    void addListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void stop();
}
