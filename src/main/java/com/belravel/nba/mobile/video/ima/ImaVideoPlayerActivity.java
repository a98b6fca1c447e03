/*
 * Plays the intent's MediaItem URL in an ImaVideoView and reports playback to the Application when
 * it implements ThirdPartyAnalyticsInterface. Each onResume creates and starts a ReportThread, and
 * each onPause stops it and drops it. Reports go out every ten seconds while resumed, and one more
 * goes out after each completed seek. The reports run on the main looper, so they read the video
 * view on the UI thread.
 */
package com.belravel.nba.mobile.video.ima;

import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nfl.cowboys.R;

/**
 * Plays the media item of its intent in an ImaVideoView and reports the playback position to
 * the application's analytics while it plays. No ad SDK is in this build, so no ads are played.
 */
public class ImaVideoPlayerActivity extends YinzActivity implements MediaPlayer.OnSeekCompleteListener {

    public static final String EXTRA_MEDIA_ITEM = "ima video player media item";

    /** Set by players that start the ad SDK themselves. */
    public static boolean IMA_INITIALIZED = false;

    protected MediaItem mediaItem;
    protected ImaVideoView videoView;
    protected ReportThread reportThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a MediaItem under EXTRA_MEDIA_ITEM; setup reads mediaItem.url
        // without a null check.
        mediaItem = (MediaItem) getIntent().getSerializableExtra(EXTRA_MEDIA_ITEM);
        setup();
    }

    /**
     * Shows the player and starts the item.
     */
    protected void setup() {
        setContentView(R.layout.ima_video_player_activity);
        videoView = findViewById(R.id.ima_video_view);
        // This activity receives seek-complete callbacks so it can send the extra "seek" report.
        videoView.setOnSeekCompleteListener(this);
        followRedirects(mediaItem.url);
    }

    /**
     * Plays the URL; the video view follows its redirect and keeps its cookies.
     */
    protected void followRedirects(String url) {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reportThread = new ReportThread();
        reportThread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // removeCallbacks cancels the pending report. Setting the field to null makes seeks while
        // paused send nothing.
        reportThread.stop();
        reportThread = null;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // A seek that completes while paused is not reported.
        if (reportThread != null) {
            reportThread.onSeekComplete();
        }
    }

    /**
     * Reports the position every ten seconds while the activity is resumed, and at once after a
     * seek, to the application when it takes media analytics.
     */
    protected class ReportThread implements Runnable {
        private static final long INTERVAL_MS = 10000L;
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * The first report comes one interval after resume, not at once.
         */
        void start() {
            handler.postDelayed(this, INTERVAL_MS);
        }

        void stop() {
            handler.removeCallbacks(this);
        }

        public void onSeekComplete() {
            report("seek");
        }

        @Override
        public void run() {
            report(videoView.isPlaying() ? "play" : "pause");
            handler.postDelayed(this, INTERVAL_MS);
        }

        private void report(String playState) {
            Application app = getApplication();
            // The position is converted from milliseconds to seconds: 12500 ms is reported as
            // 12.5. Nothing is sent when the Application lacks the analytics interface.
            if (app instanceof ThirdPartyAnalyticsInterface && videoView != null) {
                ((ThirdPartyAnalyticsInterface) app).trackMediaEvent(playState, mediaItem.url,
                        videoView.getCurrentPosition() / 1000.0);
            }
        }
    }
}
