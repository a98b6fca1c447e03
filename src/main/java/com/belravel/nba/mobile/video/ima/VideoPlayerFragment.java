/*
 * Plays a MediaItem passed in its arguments, created through newInstance. The play method sets the
 * title, shows the spinner and starts the URL. ImaVideoView player callbacks then drive the UI:
 * prepared hides the spinner, error shows the play icon, and completion either shows the play icon
 * or starts a five-second up-next countdown. When the countdown finishes, the fragment plays the
 * item's nextItem, which in turn can chain to the next. The play icon restarts the view, and
 * cancel stops the countdown.
 */
package com.belravel.nba.mobile.video.ima;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.nfl.cowboys.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plays a media item. The spinner shows until the video is ready; when it ends, the item's next
 * item plays after a short count that the user can cancel. No ad SDK is in this build, so the
 * ad container stays empty.
 */
public class VideoPlayerFragment extends Fragment implements VideoPlayerInterface.PlayerCallback {

    private static final String ARG_MEDIA_ITEM = "video player media item";
    private static final long UP_NEXT_MS = 5000L;

    View upNextContainer;
    TextView timeRemaining;
    TextView playingNextLabel;
    ImageView playIcon;
    Button cancelButton;
    TextView secondaryText;
    ProgressSpinner spinner;
    View spinnerFrame;
    ViewGroup videoViewContainer;
    ImaVideoView videoView;
    ViewGroup adContainer;

    /**
     * The item currently playing. play updates it, so onCompleted always looks up the next item of
     * the item that just ended.
     */
    private MediaItem mediaItem;
    private Unbinder unbinder;
    /**
     * Created on each completion that has a next item, and cancelled by the cancel button and in
     * onDestroyView.
     */
    private CountDownTimer upNextTimer;

    public static VideoPlayerFragment newInstance(MediaItem item) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MEDIA_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_player_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The item is read from the arguments set by newInstance; a fragment created without them
        // makes requireArguments throw.
        mediaItem = (MediaItem) requireArguments().getSerializable(ARG_MEDIA_ITEM);
        // The ad container stays hidden because nothing here fills it.
        adContainer.setVisibility(View.GONE);
        upNextContainer.setVisibility(View.GONE);
        videoView.addPlayerCallback(this);
        // Restarts the current video view, which serves both after an error and after an item with
        // no next one.
        playIcon.setOnClickListener(v -> videoView.start());
        cancelButton.setOnClickListener(v -> {
            // The cancel handler stops the countdown before its onFinish can play the next item,
            // then offers the play icon instead.
            upNextTimer.cancel();
            upNextContainer.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
        });
        play(mediaItem);
        return view;
    }

    private void play(MediaItem item) {
        mediaItem = item;
        secondaryText.setText(item.title);
        playIcon.setVisibility(View.GONE);
        // The spinner stays visible until onPrepared or onError hides it.
        spinnerFrame.setVisibility(View.VISIBLE);
        spinner.startAnimation();
        videoView.setVideoURI(Uri.parse(item.url));
        videoView.start();
    }

    @Override
    public void onPrepared() {
        spinner.stopAnimation();
        spinnerFrame.setVisibility(View.GONE);
    }

    @Override
    public void onCompleted() {
        final MediaItem next = mediaItem.nextItem;
        // The last item of a chain just shows the play icon.
        if (next == null) {
            playIcon.setVisibility(View.VISIBLE);
            return;
        }
        playingNextLabel.setText(next.title);
        upNextContainer.setVisibility(View.VISIBLE);
        // Counts 5000 ms down in one-second ticks, then plays next.
        upNextTimer = new CountDownTimer(UP_NEXT_MS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up, so 4990 ms shows "5" and 3980 ms shows
                // "4". The display never reads "0" while time remains.
                timeRemaining.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // The up-next panel hides before the next item starts. play then updates
                // mediaItem, so the next completion follows next.nextItem.
                upNextContainer.setVisibility(View.GONE);
                play(next);
            }
        }.start();
    }

    @Override
    public void onError() {
        // An error clears the spinner and shows the play icon so the user can try again.
        spinner.stopAnimation();
        spinnerFrame.setVisibility(View.GONE);
        playIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlay() {
        playIcon.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer here stops a pending onFinish from calling play on views that are
        // about to be unbound.
        if (upNextTimer != null) {
            upNextTimer.cancel();
        }
        videoView.stopPlayback();
        // Unbinding comes last because the lines before it still use the bound video view.
        unbinder.unbind();
    }
}
