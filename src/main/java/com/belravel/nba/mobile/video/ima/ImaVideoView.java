/*
 * Plays IMA video ads in a VideoView that keeps the player's prepared, completion and error
 * listeners for itself and relays those events to every registered PlayerCallback. A small
 * playback state makes onPlay fire only when playback starts from STOPPED, not when it resumes
 * after a pause. Before the player sees a URI, setVideoURI runs a request on a background thread
 * to follow one redirect and carry over cookies, then posts the player call to the main thread.
 * When the player is prepared, the media controller's container is moved into this view's parent
 * and pinned to the bottom. Seek completion is passed to an optional single listener.
 */
package com.belravel.nba.mobile.video.ima;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.belravel.common.android.analytics.AdobeManager;
import com.belravel.nba.mobile.home.recycler.inlinevideoplayer.YCMediaController;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom VideoView used for IMA video ad playback.
 */

public class ImaVideoView extends VideoView implements VideoPlayerInterface, MediaPlayer.OnSeekCompleteListener {

	/**
	 * Notified in registration order on prepare, completion, error and first play. add does not
	 * check for duplicates, so a callback added twice is notified twice.
	 */
	private final List<PlayerCallback> mVideoPlayerCallbacks = new ArrayList<>(1);
	/**
	 * Set to STOPPED in init, on completion, on error and in stopPlayback, and to PLAYING in
	 * start. pause leaves it alone, so a resume after a pause does not report onPlay again.
	 */
	private PlaybackState mPlaybackState;
	/**
	 * Told of every pause and start, after the heartbeat tracking call in each.
	 */
	public interface PlayPauseListener {
		void onVideoPlay();
		void onVideoPause();
	}
	
	/**
	 * Replaced with a new controller each time the player is prepared.
	 */
	public YCMediaController mMediaController;
	protected PlayPauseListener mListener;
	
	private enum PlaybackState {
		STOPPED,
		PAUSED,
		PLAYING
	}
	
	public ImaVideoView(Context context) {
		super(context);
		init();
	}
	
	public ImaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
	
	public ImaVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
	
	/**
	 * Every constructor calls this. The listeners are registered through super because this
	 * class's own setters throw.
	 */
	private void init() {
		mPlaybackState = PlaybackState.STOPPED;
		videoView = this;

		super.setOnPreparedListener(
				new MediaPlayer.OnPreparedListener() {
					@Override
					public void onPrepared(MediaPlayer mediaPlayer) {

						// Lets canPause report true once media is prepared. setVideoURI sets it
						// back to false.
						isPrepared = true;
						mMediaController = new YCMediaController(getContext());

						// For a RelativeLayout parent, the container's height is fixed to the
						// video's current height. The controller's FrameLayout container is then
						// moved in and aligned to the bottom. This assumes the controller already
						// sits in a FrameLayout that has a parent, or the cast or removeView
						// fails.
						if (videoView.getParent() instanceof RelativeLayout) {
							RelativeLayout videoContainer = (RelativeLayout) videoView.getParent();
							ViewGroup.LayoutParams containerParams = videoContainer.getLayoutParams();
							containerParams.height = videoView.getHeight();
							videoContainer.setLayoutParams(containerParams);
							FrameLayout mediaControllerContainer = (FrameLayout) mMediaController.getParent();

							RelativeLayout.LayoutParams mediaControllerParams = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							mediaControllerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, videoView.getId());

							((ViewGroup) (mediaControllerContainer.getParent())).removeView(mediaControllerContainer);
							videoContainer.addView(mediaControllerContainer, mediaControllerParams);

						} else if (videoView.getParent() instanceof FrameLayout) {
							FrameLayout videoContainer = (FrameLayout) videoView.getParent();

							FrameLayout mediaControllerContainer = (FrameLayout) mMediaController.getParent();

							FrameLayout.LayoutParams mediaControllerParams = new FrameLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							mediaControllerParams.gravity = Gravity.BOTTOM;

							((ViewGroup) (mediaControllerContainer.getParent())).removeView(mediaControllerContainer);
							videoContainer.addView(mediaControllerContainer, mediaControllerParams);
						}

						// The controller is anchored and then hidden, so it starts invisible until
						// shown.
						mMediaController.setAnchorView(videoView);
						mMediaController.hide();

						videoView.setMediaController(mMediaController);

						// Seek completions from this MediaPlayer go to onSeekComplete below, which
						// forwards them to the optional listener.
						mediaPlayer.setOnSeekCompleteListener(ImaVideoView.this);

						// Callbacks run only after the controller is attached, so they see a fully
						// set-up view.
						for(PlayerCallback callback : mVideoPlayerCallbacks){
							callback.onPrepared();
						}
					}
				}
		);

		super.setOnCompletionListener(
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mediaPlayer) {
						// Resets the player to idle and reattaches this view's surface before
						// marking it STOPPED. The next start then reports onPlay.
						mediaPlayer.reset();
						mediaPlayer.setDisplay(getHolder());
						mPlaybackState = PlaybackState.STOPPED;
						for(PlayerCallback callback : mVideoPlayerCallbacks){
							callback.onCompleted();
						}
					}
				}
		);

		super.setOnErrorListener(
				new MediaPlayer.OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer media, int what, int extra) {
						mPlaybackState = PlaybackState.STOPPED;
						for(PlayerCallback callback : mVideoPlayerCallbacks){
							callback.onError();
						}
						// Returning true marks the error as handled by this listener.
						return true;
					}
				}
		);
	}

	/**
	 * Holds one listener: a new call replaces the old one, and null turns forwarding off.
	 */
	public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
		this.onSeekCompleteListener = onSeekCompleteListener;
	}

	public MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

	@Override
	public void onSeekComplete(MediaPlayer mediaPlayer) {
		if(onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(mediaPlayer);
	};

	/**
	 * The three listener slots are used internally to fan out events. Register a PlayerCallback
	 * instead.
	 */
	@Override
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener){
		throw new UnsupportedOperationException();
	}

	@Override
	public void setOnErrorListener(MediaPlayer.OnErrorListener listener){
		throw new UnsupportedOperationException();
	}
	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener){
		throw new UnsupportedOperationException();
	}

	public void play(){
		start();
	}

	/**
	 * Reports pausable as soon as prepared, even if VideoView itself would say no.
	 */
	@Override
	public boolean canPause(){
		return super.canPause() || isPrepared;
	}

	private boolean isPrepared = false;
	/**
	 * Alias for this, set in init and used inside the anonymous listeners.
	 */
	ImaVideoView videoView;

	@Override
	public void setVideoURI(final Uri uri) {

		// Network I/O runs off the main thread. At most one redirect hop is followed, and the
		// player call is posted back to the main looper. On IOException nothing is handed to the
		// player and the callbacks get onError.
		new Thread(() -> {
			HttpURLConnection urlConnection = null;
			try {
				isPrepared = false;

				URL url = new URL(uri.toString());

				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setInstanceFollowRedirects(false);
				urlConnection.connect();
				if (urlConnection.getHeaderFields().containsKey("location")) {
					url = new URL(url, urlConnection.getHeaderField("location"));
				}
				// Forward cookies set by the first response to the player request
				if (urlConnection.getHeaderFields().containsKey("set-cookie")) {
					// Each Set-Cookie value is parsed, and only name=value pairs are kept. For
					// example, "a=1; Path=/" contributes "a=1", and two cookies join as "a=1; b=2".
					List<HttpCookie> cookieList = new ArrayList<>();
					for (String setCookie : urlConnection.getHeaderFields().get("set-cookie")) {
						cookieList.addAll(HttpCookie.parse(setCookie));
					}

					StringBuilder cookieBuilder = new StringBuilder();
					for (int i = 0; i < cookieList.size(); i++) {
						if (cookieBuilder.length() > 0) {
							cookieBuilder.append("; ");
						}
						cookieBuilder.append(cookieList.get(i).getName()).append("=").append(cookieList.get(i).getValue());
					}
					// Passed to VideoView's two-argument setVideoURI, which is not overridden
					// here, so no second request is made.
					Map<String, String> headerMap = new HashMap<>();
					headerMap.put("Cookie", cookieBuilder.toString());
					URL finalUrl = url;
					new Handler(Looper.getMainLooper()).post(() -> ImaVideoView.this.setVideoURI(Uri.parse(finalUrl.toString()), headerMap));
				} else {
					URL finalUrl = url;
					new Handler(Looper.getMainLooper()).post(() -> {
						// Calls VideoView's own method directly, because calling this override
						// would start another background request.
						ImaVideoView.super.setVideoURI(Uri.parse(finalUrl.toString()));
					});

				}
			} catch (IOException e) {
				e.printStackTrace();
				new Handler(Looper.getMainLooper()).post(() -> {
					for (PlayerCallback callback : mVideoPlayerCallbacks) {
						callback.onError();
					}
				});
			} finally {
				// Runs on both the success and IOException paths.
				if (urlConnection != null) urlConnection.disconnect();
			}
		}).start();
	}

	@Override
	public void pause() {
		// The playback state is unchanged, so the next start counts as a resume.
		super.pause();
		AdobeManager.trackHeartbeatVideoPause();
		if (mListener != null) {
			mListener.onVideoPause();
		}
	}

	@Override
	public void start() {
        super.start();
	    // The old state is captured before it is overwritten. From STOPPED (first start or after
	    // completion) callbacks get onPlay; from PLAYING they don't.
	    PlaybackState previous = mPlaybackState;
        mPlaybackState = PlaybackState.PLAYING;

        switch(previous) {
	        case STOPPED:
		        for(PlayerCallback callback : mVideoPlayerCallbacks) {
			        callback.onPlay();
		        }
		    default:
	    }
                
        AdobeManager.trackHeartbeatVideoPlay();
		if (mListener != null) {
			mListener.onVideoPlay();
		}
	}
	
	 @Override
	public void stopPlayback() {
		// Resetting to STOPPED makes the next start report onPlay.
		super.stopPlayback();
		mPlaybackState = PlaybackState.STOPPED;
	}

	@Override
	public void addPlayerCallback(PlayerCallback callback) {
		mVideoPlayerCallbacks.add(callback);
	}
	
	public void setPlayPauseListener(PlayPauseListener listener) {
		mListener = listener;
	}

	@Override
	public void removePlayerCallback(PlayerCallback callback) {
		// remove drops only the first equal entry. A callback added twice needs two removals.
		if(mVideoPlayerCallbacks != null) mVideoPlayerCallbacks.remove(callback);
	}

	@Override
	public void removeAllPlayerCallbacks(){
		if(mVideoPlayerCallbacks != null) mVideoPlayerCallbacks.clear();
	}
}
