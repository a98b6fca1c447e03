/*
 * Declares a player that reports prepare, completion, error and play events to registered
 * callbacks, which can be added, removed singly or cleared.
 */
package com.belravel.nba.mobile.video.ima;

/**
 * A video player that reports its playback to the callbacks added to it.
 */
public interface VideoPlayerInterface {

    interface PlayerCallback {
        void onPrepared();

        void onCompleted();

        void onError();

        void onPlay();
    }

    void addPlayerCallback(PlayerCallback callback);

    void removePlayerCallback(PlayerCallback callback);

    void removeAllPlayerCallbacks();
}
