/*
 * Stand-in for com.google.android.youtube.player.YouTubePlayerView of the YouTube Android Player
 * API, which no registry serves. Inflatable from XML; initialize reports success at once with a
 * player whose loadVideo "plays" the id for PLAY_MILLIS on the main looper, then reports the end
 * to the state-change listener, if one is set.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    static final long PLAY_MILLIS = 2000;

    /**
     * Only the inflation constructor exists; the library also offers one taking just a Context and
     * one with a style attribute.
     */
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // The developer key is ignored and failure is never reported, whereas the library checks
        // the key and can call onInitializationFailure instead.
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private static class Player implements YouTubePlayer {
        final Handler handler = new Handler(Looper.getMainLooper());
        PlayerStateChangeListener listener;
        boolean playing;

        final Runnable end = new Runnable() {
            @Override
            public void run() {
                playing = false;
                if (listener != null)
                    listener.onVideoEnded();
            }
        };

        @Override
        public void loadVideo(String videoId) {
            handler.removeCallbacks(end);
            playing = true;
            if (listener != null) {
                listener.onLoading();
                listener.onLoaded(videoId);
                listener.onVideoStarted();
            }
            handler.postDelayed(end, PLAY_MILLIS);
        }

        @Override
        public void pause() {
            handler.removeCallbacks(end);
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            this.listener = listener;
        }
    }
}
