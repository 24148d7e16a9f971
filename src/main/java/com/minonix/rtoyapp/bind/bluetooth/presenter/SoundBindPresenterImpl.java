/*
 * Turns network credentials into a sound-wave audio file, plays it on the device speaker, and
 * reports the result to the attached view. sendSoundWave builds a delimited payload string.
 * generateAndPlay then either plays a file path already stored for that payload or asks
 * BindManager to produce one, storing the returned path before playing. Playback is reset,
 * prepared and started on one background thread. Completion and failure results are posted back
 * through a Handler to OnPlaySoundFinished. The mIsPlaying flag blocks overlapping requests and is
 * cleared on each finish or failure path.
 */
package com.minonix.rtoyapp.bind.bluetooth.presenter;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.GenerateAudioRspData;
import com.minonix.rtoyapp.bind.bluetooth.ui.view.SoundBindView;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.bind.BindManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundBindPresenterImpl extends BasePresenter<SoundBindView> implements MediaPlayer.OnCompletionListener, SoundBindPresenter {

	/**
	 * Set when a request starts and cleared on every failure path and in onCompletion; while it is
	 * true, sendSoundWave ignores new calls.
	 */
	private boolean mIsPlaying = false;
	private BindManager bindManager;
	/**
	 * Maps a payload string to the audio file path returned for it, so a repeated request with
	 * identical credentials skips generation.
	 */
	private Map<String, String> audioFileCache;

	/**
	 * The no-argument constructor binds this Handler to the looper of the thread that first loads
	 * the class; all instances share it.
	 */
	private static Handler mainHandler = new Handler();
	/**
	 * A single worker thread keeps the reset, prepare and start calls of one playback from
	 * interleaving with another's.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private volatile MediaPlayer mediaPlayer;

	public SoundBindPresenterImpl(Context context) {
		bindManager = new BindManager(context);
		audioFileCache = new HashMap<String, String>();
	}

	@Override
	public void sendSoundWave(String cp, String ssid, String id, String password) {
		if (mIsPlaying) {
			return;
		}
		mIsPlaying = true;
		// Argument order puts id first, password second and ssid third, then two empty fields; for
		// example id "a", password "b#c" and ssid "net" give "v1#a#b\#c#net##".
		String soundwave = generateSoundwaveStr(id, password, ssid, "", "");
		generateAndPlay(cp, soundwave);
	}

	private void generateAndPlay(String cp, final String soundwave) {
		Log.d("SoundBindPresenterImpl", "playWithServer() start");

		CommonResultListener listener = new CommonResultListener() {
			@Override
			public void onResultSuccess(Object object) {
				GenerateAudioRspData audioRspData = (GenerateAudioRspData) object;
				handleAudioResult(audioRspData);
			}

			// A null response counts as failure: the busy flag is cleared and false is reported.
			// Otherwise the path is cached under the payload before playing.
			public void handleAudioResult(GenerateAudioRspData audioRspData) {
				if (audioRspData == null) {
					mIsPlaying = false;
					if (getActivityView() != null) {
						getActivityView().OnPlaySoundFinished(false);
					}
					return;
				}
				audioFileCache.put(soundwave, audioRspData.getFile());
				playFile(audioRspData.getFile());
				Log.d("SoundBindPresenterImpl", "playWithServer onResultSuccess " + audioRspData.getFile());
			}

			@Override
			public void onResultFailed(int code) {
				Log.d("SoundBindPresenterImpl", "playWithServer onResultFailed " + code);
				mIsPlaying = false;
				if (getActivityView() != null) {
					getActivityView().OnPlaySoundFinished(false);
				}
			}
		};

		// An absent or empty cached path triggers generation, and the listener plays the returned
		// file; a non-empty cached path is played directly.
		if (TextUtils.isEmpty(audioFileCache.get(soundwave))) {
			bindManager.generateAudio(soundwave, cp, listener);
		} else {
			playFile(audioFileCache.get(soundwave));
		}
	}

	private void playFile(final String path) {
		// An empty path ends the attempt at once, so mIsPlaying is cleared here rather than in
		// onCompletion.
		if (TextUtils.isEmpty(path)) {
			mIsPlaying = false;
			if (getActivityView() != null) {
				getActivityView().OnPlaySoundFinished(false);
			}
			return;
		}
		// Double-checked creation on the volatile field builds one player even if calls arrive
		// from several threads. release() locks the same monitor and nulls the field, so the next
		// call builds a fresh player.
		if (mediaPlayer == null) {
			synchronized (this) {
				if (mediaPlayer == null) {
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mediaPlayer.setOnCompletionListener(this);
				}
			}
		}
		// reset runs before setDataSource because MediaPlayer accepts a data source only in the
		// idle state. prepare() blocks until ready, which is why this work runs on the executor.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					Log.d("SoundBindPresenterImpl", "mediaPlayer before reset");
					mediaPlayer.reset();
					mediaPlayer.setDataSource(path);
					mediaPlayer.prepare();
					mediaPlayer.start();
					Log.d("SoundBindPresenterImpl", "mediaPlayer after start");
				} catch (Exception e) {
					e.printStackTrace();
					mIsPlaying = false;
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (getActivityView() != null) {
								getActivityView().OnPlaySoundFinished(false);
							}
						}
					});
				}
			}
		});
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mIsPlaying = false;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (getActivityView() != null) {
					getActivityView().OnPlaySoundFinished(true);
				}
			}
		});
	}

	/**
	 * Stops and frees the player under the same lock as the creation block in playFile.
	 */
	public synchronized void release() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Builds "v1#" followed by five fields joined by '#', each escaped. A null field is left
	 * empty, but its separator is still written, so the field count is always five.
	 */
	public static String generateSoundwaveStr(String first, String second, String third, String fourth, String fifth) {
		StringBuilder sb = new StringBuilder();
		sb.append("v1#");
		if (first != null) {
			sb.append(escapeSoundwaveField(first));
		}
		sb.append('#');
		if (second != null) {
			sb.append(escapeSoundwaveField(second));
		}
		sb.append('#');
		if (third != null) {
			sb.append(escapeSoundwaveField(third));
		}
		sb.append('#');
		if (fourth != null) {
			sb.append(escapeSoundwaveField(fourth));
		}
		sb.append('#');
		if (fifth != null) {
			sb.append(escapeSoundwaveField(fifth));
		}
		return sb.toString();
	}

	/**
	 * Backslashes are doubled first and '#' is prefixed afterwards; in the other order the
	 * backslash added before '#' would be doubled too. For example "a\#" becomes "a\\\#".
	 */
	private static String escapeSoundwaveField(String content) {
		return content.replace("\\", "\\\\").replace("#", "\\#");
	}
}
