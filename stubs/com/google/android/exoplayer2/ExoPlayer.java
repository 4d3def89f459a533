// Stand-in for ExoPlayer, a media renderer that the registries here do not serve and that is not
// rebuilt: it plays no sound and ignores the media item. It reports STATE_BUFFERING on prepare() and
// STATE_READY on the main looper's next turn, and STATE_IDLE on stop().
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayer implements Player {
    private final List<Listener> listeners = new ArrayList<>();
    private int state = STATE_IDLE;

    public static final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
    }

    @Override
    public void prepare() {
        setState(STATE_BUFFERING);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == STATE_BUFFERING)
                setState(STATE_READY);
        });
    }

    @Override
    public void play() {
    }

    @Override
    public void stop() {
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        state = newState;
        for (Listener listener : listeners)
            listener.onPlaybackStateChanged(newState);
    }
}
