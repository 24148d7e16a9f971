/*
 * Runs a live video session screen. It reads stream settings from shared preferences on every
 * resume and gets an id and token through the presenter. When the start toggle is pressed, it
 * configures an RBLiveClient with those values and starts it with a GL renderer attached. Client
 * callbacks arrive through clientObserver and become toasts, playback stops, recording state
 * changes and an animated screenshot thumbnail, with view work posted through runOnUiThread.
 * Portrait and landscape layouts each have their own set of controls, and both sets take their
 * checked states from the shared flags playing, recording, audioSendEnabled, audioPlayEnabled and
 * clearFormat. The client is built lazily by prepareClient and freed in onStop, so each start
 * after a stop creates a fresh one.
 */
package com.minonix.rtoyapp.video.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import androidx.cardview.widget.CardView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.minonix.appcommon.util.MD5Util;
import com.minonix.rbvideosdk.RBLiveClient;
import com.minonix.rbvideosdk.videorender.VideoRendererGl;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.video.MultimediaHelper;
import com.minonix.rtoyapp.video.RBAudioManager;
import com.minonix.rtoyapp.video.bean.VideoIdToken;
import com.minonix.rtoyapp.video.presenter.VideoActivityPresenter;
import com.minonix.rtoyapp.video.presenter.VideoActivityPresenterImpl;
import com.minonix.rtoyapp.video.ui.view.VideoActivityView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as both the click listener for the bound controls and the presenter's view; the presenter
 * hands back the video id and token through getVideoIdAndToken.
 */
public class VideoActivity extends PlusBaseActivity implements View.OnClickListener, VideoActivityView {

    private static final String TAG = "VideoActivity";

    /**
     * Starts this screen with a plain intent and no extras, since its settings come from
     * preferences and the presenter.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VideoActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.sview)
    GLSurfaceView surfaceView;
    /**
     * Created once in setupViews around the bound surface view. It is attached to the client on
     * each start, detached on each stop, and released only in onDestroy.
     */
    private VideoRendererGl videoRenderer;

    /**
     * Built for the current master id. It supplies new record files, deletes the current one when
     * a recording fails, and saves captured frames.
     */
    private MultimediaHelper multimediaHelper;
    @BindView(R.id.babyView)
    FrameLayout babyView;

    /**
     * Null until the first successful prepareClient and set back to null by releaseClient in
     * onStop. Callbacks and clicks check for null because they can arrive around those points.
     */
    private RBLiveClient liveClient;

    /**
     * Created in onStart and closed and cleared in onStop, so it exists only while the screen is
     * started.
     */
    private RBAudioManager audioManager = null;

    private SharedPreferences preferences;

    @BindView(R.id.cardView)
    CardView cardView;

    @BindView(R.id.videoView)
    FrameLayout videoView;

    @BindView(R.id.controlView)
    RelativeLayout controlView;
    @BindView(R.id.controlView2)
    LinearLayout controlView2;
    @BindView(R.id.cbStart)
    CheckBox cbStart;
    @BindView(R.id.cbRecord)
    CheckBox cbRecord;
    @BindView(R.id.cbSoundSwitch)
    CheckBox cbSoundSwitch;
    @BindView(R.id.cbIntercom)
    CheckBox cbIntercom;
    @BindView(R.id.tvRecord)
    TextView tvRecord;
    @BindView(R.id.imgScreenshot)
    ImageView imgScreenshot;
    @BindView(R.id.tvScreenshot)
    TextView tvScreenshot;
    @BindView(R.id.imgVideoFormat)
    ImageView imgVideoFormat;
    @BindView(R.id.imgFullScreen)
    ImageView imgFullScreen;

    @BindView(R.id.fsControlView)
    RelativeLayout fsControlView;

    @BindView(R.id.fsBack)
    ImageView fsBack;
    @BindView(R.id.cbFsStart)
    CheckBox cbFsStart;
    @BindView(R.id.cbRecordFs)
    CheckBox cbRecordFs;
    @BindView(R.id.cbFsSoundSwitch)
    CheckBox cbFsSoundSwitch;
    @BindView(R.id.cbFsIntercom)
    CheckBox cbFsIntercom;
    @BindView(R.id.fsScreenshot)
    ImageView fsScreenshot;
    @BindView(R.id.fsPhoto)
    ImageView fsPhoto;
    @BindView(R.id.fsFullScreen)
    ImageView fsFullScreen;

    /**
     * Flipped by the record click as soon as the client call returns. It is cleared by
     * onRecordFinished, discardRecording and onStop.
     */
    private boolean recording = false;
    /**
     * Loaded from preferences in onResume, flipped by the control checkboxes and pushed to the
     * client. The remote busy event forces audioSendEnabled back to false.
     */
    private boolean audioSendEnabled;
    private boolean audioPlayEnabled;

    /**
     * Read from preferences in onResume and passed to the client only in prepareClient.
     */
    private boolean videoSendEnabled;
    private boolean videoPlayEnabled;

    private boolean hwEncodeEnabled;
    private boolean hwDecodeEnabled;


    /**
     * Portrait height of the video frame, computed once in attachPresenter and reused whenever
     * full screen is left.
     */
    private int videoViewHeight = 0;
    /**
     * True selects the higher of the two formats offered in the popup. It is set by
     * updateVideoFormat from a height and by the popup choice, and the imgVideoFormat icon always
     * mirrors it.
     */
    private boolean clearFormat = false;
    /**
     * Built on first use by getFormatPopup and kept for reuse; onBackPressed dismisses it first
     * when it is showing.
     */
    private PopupWindow formatPopup;

    /**
     * Requested remote video size. It comes from the resolution preference on resume and is
     * overwritten with 1280x720 or 640x480 when the user picks a format.
     */
    private int videoWidth;
    private int videoHeight;
    private int fps;
    private int bitrate;

    private Animation screenshotAnimation;

    private Toast bigToast;


    @BindView(R.id.btnBabyPhotoAlbum)
    Button btnBabyPhotoAlbum;

    /**
     * clientReady holds the last prepareClient result and is cleared by releaseClient. playing
     * changes only inside the runnables of startPlayback and stopPlayback.
     */
    private boolean clientReady;
    private boolean playing;
    private VideoActivityPresenter presenter;
    /**
     * Stays null until the presenter calls getVideoIdAndToken; prepareClient refuses to configure
     * a client without a valid one.
     */
    private VideoIdToken videoIdToken;
    private String serverAddress;
    private String clientId;
    private String account;
    private String password;


    /**
     * Receives the client callbacks. Anything that touches views goes through runOnUiThread or
     * showToast, which runs at once when already on the UI thread and posts otherwise.
     */
    private RBLiveClient.ClientObserver clientObserver = new RBLiveClient.ClientObserver() {
        @Override
        public void OnClientStarted(final int code) {
            Log.d(TAG, "ClientStarted " + code);

        }

        @Override
        public void OnEvent(int type, final int msg, final int ext) {
            Log.d(TAG, "OnEvent type " + type + " code1 " + msg + " code2 " + ext);

            // For type 1, msg 0 and 5 only log; msg 1, 3 and any unlisted value show a toast and
            // stop playback, and msg 6 stops playback without a toast.
            if (type == 1) {
                if (msg == 0) {
                    Log.d(TAG, getString(R.string.video_login_success));
                } else if (msg == 1) {
                    Log.d(TAG, getString(R.string.video_login_error));
                    showToast(R.string.video_login_error);
                    stopPlayback();
                } else if (msg == 5) {
                    Log.d(TAG, getString(R.string.video_device_connect_success));
                } else if (msg == 6) {
                    Log.d(TAG, getString(R.string.video_disconnect));
                    stopPlayback();
                } else if (msg == 3) {
                    Log.d(TAG, getString(R.string.video_device_offline));
                    showToast(R.string.video_device_offline);
                    stopPlayback();
                } else {
                    Log.d(TAG, getString(R.string.video_connect_failed));
                    showToast(R.string.video_connect_failed);
                    stopPlayback();
                }
            } else if (type == 2) {
                // Only msg 2 of type 2 is acted on; every other type 2 value and every other type
                // is only logged above.
                if (msg == 2) {
                    Log.d(TAG, getString(R.string.video_client_remote_busy));

                    // remote side is busy, turn the intercom off
                    audioSendEnabled = false;

                    // The client is told to stop sending before the UI update is posted, so
                    // sending stops regardless of when the runnable runs.
                    if (liveClient != null) {
                        liveClient.setEnableAudioSend(audioSendEnabled);
                    }

                    // Both intercom checkboxes are reset because either one may be the visible
                    // one, depending on full screen state.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cbIntercom != null) {
                                cbIntercom.setChecked(audioSendEnabled);
                            }

                            if (cbFsIntercom != null) {
                                cbFsIntercom.setChecked(audioSendEnabled);
                            }

                            showToast(R.string.video_client_remote_busy);
                        }
                    });
                }
            }
        }

        @Override
        public void OnVideoCanalOpen(int visize) {
            Log.d(TAG, "OnVideoCanalOpen " + visize);
            Log.d(TAG, getString(R.string.video_connect_success));
        }

        @Override
        public void OnVideoCanalClose(int visize) {
            Log.d(TAG, "OnVideoCanalClose " + visize);
        }

        @Override
        public void OnVideoSizeUpdate(int id, final int width, final int height) {
            Log.d(TAG, "OnVideoSizeUpdate " + width + " " + height);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A height of 0 or at least 720 marks the stream as clear. For example, 480
                    // sets clearFormat to false and the icon becomes icon_video_clear_no.
                    updateVideoFormat(height);

                    if (imgVideoFormat != null) {
                        imgVideoFormat.setImageResource(clearFormat
                                ? R.drawable.icon_video_clear
                                : R.drawable.icon_video_clear_no);
                    }
                }
            });
        }

        @Override
        public void OnFrameCaptured(final Bitmap bitmap) {
            Log.d(TAG, "OnFrameCaptured " + (bitmap != null));

            // The frame is saved first and then shown as an animated thumbnail; animationListener
            // hides it again when the animation ends.
            if (multimediaHelper != null) {
                multimediaHelper.saveBitmap(bitmap);
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (imgScreenshot != null) {
                        imgScreenshot.setImageBitmap(bitmap);
                        imgScreenshot.setVisibility(View.VISIBLE);
                        imgScreenshot.setAnimation(screenshotAnimation);
                        imgScreenshot.getAnimation().start();
                    }
                }
            });
        }

        @Override
        public void OnRecorderEvent(int msg, int ext) {
            Log.d(TAG, "OnRecorderEvent msg " + msg + " ext " + ext);

            // msg 2 starts the elapsed time display and msg 3 ends recording and keeps the file.
            // msg 1 ends it and deletes the file, with a toast only for ext 2 or 4. Any other msg
            // also deletes the file, with a generic toast.
            if (msg == 2) {
                Log.d(TAG, getString(R.string.video_record_start));
                showToast(R.string.video_record_start);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is reset before the label becomes visible, so the label
                        // never shows the previous recording's time.
                        resetRecordTimer();

                        if (tvRecord != null) {
                            tvRecord.setVisibility(View.VISIBLE);
                        }

                        startRecordTimer();
                    }
                });
            } else if (msg == 3) {
                onRecordFinished();
                Log.d(TAG, getString(R.string.video_record_complete));
                showToast(R.string.video_record_complete);
            } else if (msg == 1) {
                discardRecording();

                if (ext == 2) {
                    Log.d(TAG, getString(R.string.video_recording_timeout));
                    showToast(R.string.video_recording_timeout);
                } else if (ext == 4) {
                    Log.d(TAG, getString(R.string.video_create_file_error));
                    showToast(R.string.video_create_file_error);
                }
            } else {
                Log.d(TAG, getString(R.string.video_recording_abnormal));
                showToast(R.string.video_recording_abnormal);
                discardRecording();
            }
        }


        @Override
        public void OnClientStoped() {
            Log.d(TAG, "ClientStoped");
        }

    };

    /**
     * Posts a short toast to the UI thread so callers on any thread, such as the observer
     * callbacks, can use it.
     */
    private void showToast(final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VideoActivity.this, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void attachPresenter() {

        // The video frame is the screen width less dp20, at a 16:9 ratio (0.5625 is 9/16). For
        // example, 1080 px wide with dp20 at 60 px gives (1080 - 60) * 0.5625 = 573.75, which the
        // cast truncates to 573.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        videoViewHeight = (int) ((metrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.dp20)) * 0.5625);
        videoView.getLayoutParams().height = videoViewHeight;

        // Passing false applies the XML defaults only when they have not been applied before, so
        // values the user has set are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Native setup runs here, before prepareClient can ever create an RBLiveClient.
        RBLiveClient.nativeInit(this);
        RBLiveClient.nativeSetLogLevel(1);

        multimediaHelper = new MultimediaHelper(this, AccountUtil.getCurrentMasterId());

        setupViews();

        // The id and token arrive later through getVideoIdAndToken. Until then, any press of the
        // start toggle only shows the invalid token toast and reverts the toggle.
        presenter = new VideoActivityPresenterImpl(this);
        presenter.attachView(this);
        presenter.getVideoIdToken();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_video_roboo;
    }

    @Override
    protected void detachPresenter() {
        // The reference is dropped so the presenter is not used after its view is detached.
        presenter.detachView();
        presenter = null;
    }

    /**
     * Uses the bound surfaceView, so it must run after view binding. Both flags start false, so
     * the first start toggle goes through startPlayback.
     */
    private void setupViews() {
        setActionBarTitle(getString(R.string.telenursing));

        videoRenderer = new VideoRendererGl(surfaceView);


        screenshotAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_video_screenshot);
        // After each capture animation, the listener hides the thumbnail and shows the saved
        // toast.
        screenshotAnimation.setAnimationListener(animationListener);

        clientReady = false;
        playing = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Keep the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A new audio manager with an empty callback is built on every start; onStop closes it.
        audioManager = RBAudioManager.create(this, new Runnable() {
            @Override
            public void run() {
            }
        });
        audioManager.init();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // On activity stop, stop recording and playing and close the possible client
        if (recording && liveClient != null) {
            liveClient.stopRecord();
        }
        // recording is cleared even when no client exists, and the timer is cancelled, so no
        // elapsed time keeps counting while stopped.
        recording = false;
        stopRecordTimer();

        // onStop runs on the UI thread, so the runOnUiThread inside stopPlayback executes
        // immediately. It detaches the renderer and stops the client before releaseClient below
        // frees it.
        stopPlaybackIfPlaying();

        // release audio manager
        if (audioManager != null) {
            audioManager.close();
            audioManager = null;
        }

        // After this, the next start toggle makes prepareClient build a new client.
        releaseClient();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The renderer outlives stop and start cycles and is released only here.
        if (videoRenderer != null) {
            videoRenderer.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Get video resolution from settings.
        String resolution
                = this.preferences.getString(getString(R.string.pref_resolution_key),
                getString(R.string.pref_resolution_default));
        // Splits on runs of spaces and the letter x, so a value such as 640 x 480 gives 640 and
        // 480. Any other number of parts leaves videoWidth and videoHeight unchanged, and
        // unparsable numbers fall back to 320 by 240.
        String[] dimensions = resolution.split("[ x]+");
        if (dimensions.length == 2) {
            try {
                videoWidth = Integer.parseInt(dimensions[0]);
                videoHeight = Integer.parseInt(dimensions[1]);
            } catch (NumberFormatException e) {
                videoWidth = 320;
                videoHeight = 240;
                Log.e(TAG, "Wrong video resolution setting: " + resolution);
            }
        }

        // Get camera fps from settings.
        String fpsStr = this.preferences.getString(getString(R.string.pref_fps_key),
                getString(R.string.pref_fps_default));
        // Only the first of exactly two space-separated parts is read, so a value such as 15 fps
        // gives 15. Any other number of parts keeps the previous fps, and a bad number gives 15.
        String[] fpsValues = fpsStr.split(" ");
        if (fpsValues.length == 2) {
            try {
                fps = Integer.parseInt(fpsValues[0]);
            } catch (NumberFormatException e) {
                fps = 15;
                Log.e(TAG, "Wrong camera fps setting: " + fpsStr);
            }
        }

        // Get video bitrate type from settings.
        bitrate = Integer.parseInt(this.preferences.getString(getString(R.string.pref_bitrate_key),
                getString(R.string.pref_bitrate_default)));

        // get audio/video enable/disable options from settings
        audioSendEnabled = this.preferences.getBoolean(getString(R.string.pref_vosend_key),
                Boolean.valueOf(getString(R.string.pref_vosend_default)));
        // The boolean defaults are stored as strings and converted with Boolean.valueOf, so any
        // default text other than true, ignoring case, means false.
        videoSendEnabled = this.preferences.getBoolean(getString(R.string.pref_visend_key),
                Boolean.valueOf(getString(R.string.pref_visend_default)));

        audioPlayEnabled = this.preferences.getBoolean(getString(R.string.pref_voplay_key),
                Boolean.valueOf(getString(R.string.pref_voplay_default)));
        videoPlayEnabled = this.preferences.getBoolean(getString(R.string.pref_viplay_key),
                Boolean.valueOf(getString(R.string.pref_viplay_default)));

        // get hw codec options from settings
        hwEncodeEnabled = this.preferences.getBoolean(getString(R.string.pref_hwenc_key),
                Boolean.valueOf(getString(R.string.pref_hwenc_default)));
        hwDecodeEnabled = this.preferences.getBoolean(getString(R.string.pref_hwdec_key),
                Boolean.valueOf(getString(R.string.pref_hwdec_default)));

        // The server address is handed to the client in prepareClient; the client id used there
        // comes from the video token.
        serverAddress = this.preferences.getString(getString(R.string.pref_server_addr_key),
                getString(R.string.pref_server_addr_default));
        clientId = this.preferences.getString(getString(R.string.pref_clientid_key),
                getString(R.string.pref_clientid_default));
        account = this.preferences.getString(getString(R.string.pref_account_key),
                getString(R.string.pref_account_default));
        password = this.preferences.getString(getString(R.string.pref_password_key),
                getString(R.string.pref_password_default));

        // Runs after all flags are reloaded, so both control sets show the preference values
        // together with the current playing and recording state.
        syncControlStates();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Ends a failed recording. The flag is cleared at once; resetting both record checkboxes,
     * hiding the timer label and deleting the current record file happen on the UI thread.
     */
    private void discardRecording() {
        recording = false;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cbRecord != null) {
                    cbRecord.setChecked(false);
                }

                if (cbRecordFs != null) {
                    cbRecordFs.setChecked(false);
                }

                if (tvRecord != null) {
                    tvRecord.setVisibility(View.GONE);
                }

                if (multimediaHelper != null) {
                    multimediaHelper.deleteCurrentRecordFile();
                }
            }
        });
    }

    /**
     * Does the same as discardRecording but keeps the recorded file.
     */
    private void onRecordFinished() {
        recording = false;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cbRecord != null) {
                    cbRecord.setChecked(false);
                }

                if (cbRecordFs != null) {
                    cbRecordFs.setChecked(false);
                }

                if (tvRecord != null) {
                    tvRecord.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Elapsed seconds of the current recording, reset when the client reports that recording has
     * started.
     */
    private int recordSeconds = 0;
    private Timer recordTimer;

    /**
     * Cancels any previous timer first so only one ticks. The task fires at once and then every
     * 1000 ms, and each tick posts to the UI thread, where recordSeconds is incremented and shown
     * as mm:ss; for example, 75 becomes 01:15. The first tick after recording turns false cancels
     * the timer.
     */
    private void startRecordTimer() {
        stopRecordTimer();
        recordTimer = new Timer();
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (recording && tvRecord != null) {
                            recordSeconds++;
                            int minutes = recordSeconds / 60;
                            int seconds = recordSeconds % 60;
                            tvRecord.setText(String.format("%02d:%02d", minutes, seconds));
                        } else {
                            stopRecordTimer();
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Does nothing when no timer is running, so callers may call it without checking first.
     */
    private void stopRecordTimer() {
        if (recordTimer == null) {
            return;
        }

        recordTimer.cancel();
        recordTimer = null;
    }

    private void resetRecordTimer() {
        recordSeconds = 0;

        if (tvRecord != null) {
            tvRecord.setText("00:00");
        }
    }

    /**
     * Handles the start toggles, the full screen enter and exit buttons and the photo album
     * buttons; the remaining controls go to onClickControlView.
     */
    @Override
    @OnClick({R.id.btnBabyPhotoAlbum, R.id.fsPhoto, R.id.cbStart, R.id.cbFsStart, R.id.imgFullScreen, R.id.fsFullScreen, R.id.fsBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbFsStart:
            case R.id.cbStart:
                // The client is prepared on every press, including a press that stops, so its
                // settings are reapplied each time.
                clientReady = prepareClient();
                if (!clientReady) {
                    // A CheckBox has already toggled itself before the click arrives here, so a
                    // failed prepare flips it back to its previous state.
                    if (view instanceof CheckBox) {
                        CheckBox cb = (CheckBox) view;
                        cb.setChecked(!cb.isChecked());
                    }
                    return;
                }

                // playing changes only when the posted runnable runs, so this reads the state left
                // by the last completed start or stop.
                if (playing) {
                    stopPlayback();
                } else {
                    startPlayback();
                }
                break;
            case R.id.imgFullScreen:
                setFullScreen(true);
                break;
            case R.id.fsFullScreen:
            case R.id.fsBack:
                setFullScreen(false);
                break;
            case R.id.fsPhoto:
            case R.id.btnBabyPhotoAlbum:
                PhotoAlbumActivity.launch(this);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.cbRecord, R.id.cbRecordFs, R.id.cbSoundSwitch, R.id.cbFsSoundSwitch, R.id.cbIntercom, R.id.cbFsIntercom, R.id.tvScreenshot, R.id.fsScreenshot, R.id.imgVideoFormat})
    public void onClickControlView(View view) {
        switch (view.getId()) {
            case R.id.tvScreenshot:
            case R.id.fsScreenshot:
                // The captured frame comes back asynchronously through OnFrameCaptured.
                if (playing && liveClient != null) {
                    liveClient.captureFrame();
                }
                break;
            case R.id.cbRecord:
            case R.id.cbRecordFs:
                // Recording requires active playback; otherwise the checkbox's own toggle is
                // undone.
                if (!playing && view instanceof CheckBox) {
                    CheckBox cb = (CheckBox) view;
                    cb.setChecked(!cb.isChecked());
                    return;
                }

                try {
                    // The flag flips as soon as the client call returns, and OnRecorderEvent later
                    // confirms the start or clears the flag. Any exception leaves recording
                    // unchanged and resets the pressed checkbox to match it.
                    if (recording) {
                        liveClient.stopRecord();
                    } else {
                        File file = multimediaHelper.getNewRecordFile();
                        liveClient.startRecord(file.getCanonicalPath());
                    }
                    recording = !recording;
                } catch (Exception e) {
                    e.printStackTrace();
                    ((CheckBox) view).setChecked(recording);
                }
                break;
            case R.id.cbIntercom:
            case R.id.cbFsIntercom:
                // Only the pressed checkbox has toggled itself; its twin in the other layout is
                // brought in line by syncControlStates when the screen switches.
                audioSendEnabled = !audioSendEnabled;

                if (liveClient != null) {
                    liveClient.setEnableAudioSend(audioSendEnabled);
                }
                break;
            case R.id.cbSoundSwitch:
            case R.id.cbFsSoundSwitch:
                audioPlayEnabled = !audioPlayEnabled;

                if (liveClient != null) {
                    liveClient.setEnableAudioPlay(audioPlayEnabled);
                }
                break;
            case R.id.imgVideoFormat:
                // The format can be changed only while playing.
                if (!playing) {
                    return;
                }

                // The popup opens with the current choice preselected. The listener fires only on
                // a user change, because getFormatPopup checks the button before attaching the
                // listener.
                getFormatPopup(clearFormat, new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        if (formatPopup != null) {
                            formatPopup.dismiss();
                        }

                        clearFormat = (checkedId == R.id.rbVideoFormatClear);

                        imgVideoFormat.setImageResource(
                                clearFormat ? R.drawable.icon_video_clear : R.drawable.icon_video_clear_no);

                        if (liveClient == null) {
                            return;
                        }

                        // Clear asks the remote side for 1280x720 and smooth asks for 640x480. The
                        // icon updates even without a client, but the size is sent only to an
                        // existing client.
                        if (clearFormat) {
                            videoWidth = 1280;
                            videoHeight = 720;
                        } else {
                            videoWidth = 640;
                            videoHeight = 480;
                        }

                        liveClient.setRemoteVideoSize(videoWidth, videoHeight);
                    }
                }).showAtLocation(videoView, Gravity.RIGHT, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the shared flags onto both the portrait and full screen controls. setChecked does not
     * fire click listeners, so this does not re-trigger the toggle handlers.
     */
    private void syncControlStates() {
        if (cbStart != null) {
            cbStart.setChecked(playing);
        }

        if (cbFsStart != null) {
            cbFsStart.setChecked(playing);
        }

        if (cbRecord != null) {
            cbRecord.setChecked(recording);
        }

        if (cbRecordFs != null) {
            cbRecordFs.setChecked(recording);
        }

        if (cbSoundSwitch != null) {
            cbSoundSwitch.setChecked(audioPlayEnabled);
        }

        if (cbFsSoundSwitch != null) {
            cbFsSoundSwitch.setChecked(audioPlayEnabled);
        }

        if (cbIntercom != null) {
            cbIntercom.setChecked(audioSendEnabled);
        }

        if (cbFsIntercom != null) {
            cbFsIntercom.setChecked(audioSendEnabled);
        }

        if (imgVideoFormat != null) {
            imgVideoFormat.setImageResource(
                    clearFormat ? R.drawable.icon_video_clear : R.drawable.icon_video_clear_no);
        }
    }

    /**
     * Returns false with a toast when the token is missing or fails isValide. Otherwise it reuses
     * or creates the client and reapplies every setting, deriving clearFormat from videoHeight
     * before the size is sent. It does not start the client; startPlayback does.
     */
    private synchronized boolean prepareClient() {
        if (videoIdToken == null || !videoIdToken.isValide()) {
            Log.d(TAG, "videoIdToken is invalid " + (videoIdToken == null ? null : videoIdToken));
            showToast(R.string.video_id_token_invalid);
            return false;
        }

        if (liveClient == null) {
            liveClient = new RBLiveClient();
        }

        liveClient.setWorkMode(2);
        liveClient.setServerAddress(serverAddress);
        liveClient.setClientId(videoIdToken.getVideoId());
        // The user auth is rebuilt on every call, so it follows the current time window used by
        // buildUserAuth.
        liveClient.setUserAuth(AccountUtil.getUserId(), buildUserAuth());

        updateVideoFormat(videoHeight);
        liveClient.setRemoteVideoSize(videoWidth, videoHeight);

        liveClient.setVideoBitrate(bitrate);

        liveClient.setEnableAudioSend(audioSendEnabled);
        liveClient.setEnableAudioPlay(audioPlayEnabled);
        liveClient.setEnableVideoSend(videoSendEnabled);
        liveClient.setEnableVideoPlay(videoPlayEnabled);

        liveClient.setEnableHwEncode(hwEncodeEnabled);
        liveClient.setEnableHwDecode(hwDecodeEnabled);

        liveClient.setObserver(clientObserver);

        return true;
    }


    /**
     * Concatenates the app id, master id, user id and the first six digits of the current
     * millisecond time, then returns the MD5 of that string. With a 13-digit time value, those six
     * digits change once every 10,000,000 ms (about 2.8 hours), so the result stays the same
     * within that window.
     */
    private String buildUserAuth() {
        String unixTime6 = String.valueOf(System.currentTimeMillis()).substring(0, 6);
        String fromToken = AccountUtil.getCurrentMaster().getAppId() + AccountUtil.getCurrentMasterId() + AccountUtil.getUserId() + unixTime6;
        String md5Token = MD5Util.md5(fromToken);

        Log.d(TAG, "unixtime6 " + unixTime6);

        return md5Token;
    }

    /**
     * Any height of at least 720 counts as clear, and so does 0; 480, for example, gives smooth.
     */
    private void updateVideoFormat(int height) {
        clearFormat = (height >= 720 || height == 0);
    }

    /**
     * Starts the client, attaches the renderer with id -1 and routes audio to the speaker phone,
     * then sets playing and checks both start toggles. It returns without changes if no client has
     * been prepared.
     */
    private void startPlayback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveClient == null) {
                    return;
                }

                liveClient.start();

                if (videoRenderer != null) {
                    liveClient.setVideoRenderer(-1, videoRenderer);
                }

                if (audioManager != null) {
                    audioManager.setAudioDevice(RBAudioManager.AudioDevice.SPEAKER_PHONE);
                }

                playing = true;

                if (cbStart != null) {
                    cbStart.setChecked(playing);
                }

                if (cbFsStart != null) {
                    cbFsStart.setChecked(playing);
                }
            }
        });
    }

    /**
     * Detaches the renderer before stopping the client, then clears playing and unchecks both
     * toggles. The flag and toggles are reset even when no client exists.
     */
    private void stopPlayback() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (liveClient != null) {
                    liveClient.setVideoRenderer(-1, null);

                    liveClient.stop();
                }

                playing = false;

                if (cbStart != null) {
                    cbStart.setChecked(playing);
                }

                if (cbFsStart != null) {
                    cbFsStart.setChecked(playing);
                }
            }
        });
    }

    /**
     * Frees the client and drops the reference, so the next prepareClient builds a new one.
     */
    private synchronized void releaseClient() {
        if (liveClient != null) {
            liveClient.free();
            liveClient = null;
        }

        clientReady = false;
    }

    /**
     * Returns at once when the current orientation already matches the request. Entering full
     * screen hides the action bar, forces landscape, shows the overlay controls and removes the
     * card's rounding and margins. Leaving reverses this and restores the portrait height from
     * videoViewHeight. Both paths end with syncControlStates so the newly visible controls match
     * the shared flags.
     */
    private synchronized void setFullScreen(boolean fs) {

        if (
                (fs && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ||
                        (!fs && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                ) {
            return;
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        if (!fs) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            fsControlView.setVisibility(View.GONE);
            cardView.setRadius(getResources().getDimension(R.dimen.dp15));
            ((ViewGroup.MarginLayoutParams) cardView.getLayoutParams()).setMargins(
                    getResources().getDimensionPixelSize(R.dimen.dp10),
                    0,
                    getResources().getDimensionPixelSize(R.dimen.dp10),
                    0
            );

            videoView.getLayoutParams().width = outMetrics.widthPixels;
            videoView.getLayoutParams().height = videoViewHeight;

            surfaceView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            surfaceView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

            ((ViewGroup.MarginLayoutParams) tvRecord.getLayoutParams()).setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp10), 0, 0);

            getSupportActionBar().show();

            syncControlStates();

        } else {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            getSupportActionBar().hide();

            fsControlView.setVisibility(View.VISIBLE);

            cardView.setRadius(0);
            ((ViewGroup.MarginLayoutParams) cardView.getLayoutParams()).setMargins(
                    0,
                    0,
                    0,
                    0
            );

            // The guard above means the screen is still portrait when these metrics were read, so
            // heightPixels is the long side and becomes the width of the landscape video frame.
            videoView.getLayoutParams().width = outMetrics.heightPixels;
            videoView.getLayoutParams().height = outMetrics.widthPixels;

            surfaceView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            surfaceView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

            ((ViewGroup.MarginLayoutParams) tvRecord.getLayoutParams()).setMargins(0, getResources().getDimensionPixelSize(R.dimen.dp80), 0, 0);

            syncControlStates();
        }
    }

    /**
     * When a capture animation ends, the thumbnail is hidden. 200 ms later its bitmap is cleared
     * only if it is still hidden, since a newer capture may have shown it again; the saved toast
     * appears either way.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            if (imgScreenshot != null) {
                imgScreenshot.setVisibility(View.GONE);
                imgScreenshot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (imgScreenshot.getVisibility() == View.GONE) {
                            imgScreenshot.setImageBitmap(null);
                        }

                        showBigToast(R.string.video_saved_in_baby_gallery); // show toast when animation finished
                    }
                }, 200);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private void stopPlaybackIfPlaying() {
        if (playing) {
            stopPlayback();
        }
    }

    /**
     * Builds the popup once: dp150 wide and as tall as the shorter screen side, closed by outside
     * touches through the non-null background and by taps on its root view. On every call the
     * listener is removed before the current choice is checked and attached again afterwards, so
     * the programmatic check does not fire it.
     */
    private synchronized PopupWindow getFormatPopup(boolean isClear, RadioGroup.OnCheckedChangeListener listener) {
        if (formatPopup == null) {

            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Takes the shorter of the two dimensions; for example, 1080 by 1920 gives 1080 in
            // either orientation.
            int height = metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels : metrics.widthPixels;

            View rootView = LayoutInflater.from(this).inflate(R.layout.video_pop_formate_select, null);
            PopupWindow popupWindow = new PopupWindow(
                    rootView,
                    getResources().getDimensionPixelSize(R.dimen.dp150),
                    height
            );
            popupWindow.setAnimationStyle(R.style.video_format_popup_animation);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (formatPopup != null) {
                        formatPopup.dismiss();
                    }
                }
            });

            formatPopup = popupWindow;
        }

        View rootView = formatPopup.getContentView();
        RadioButton rbClear = rootView.findViewById(R.id.rbVideoFormatClear);
        RadioButton rbSmooth = rootView.findViewById(R.id.rbVideoFormatSmooth);
        RadioGroup rgVideoFormat = rootView.findViewById(R.id.rgVideoFormat);

        rgVideoFormat.setOnCheckedChangeListener(null);

        if (isClear) {
            rbClear.setChecked(true);
        } else {
            rbSmooth.setChecked(true);
        }

        rgVideoFormat.setOnCheckedChangeListener(listener);

        return formatPopup;
    }

    /**
     * Back first closes an open format popup, then leaves full screen when in landscape, and only
     * otherwise finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (formatPopup != null && formatPopup.isShowing()) {
            formatPopup.dismiss();
        } else {

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setFullScreen(false);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Builds one custom toast from toast_big_round on first use and reuses it, replacing only its
     * text on each show.
     */
    private void showBigToast(final int resId) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bigToast == null) {
                    View animView = LayoutInflater.from(VideoActivity.this).inflate(R.layout.toast_big_round, null);
                    bigToast = new Toast(VideoActivity.this);
                    bigToast.setDuration(Toast.LENGTH_SHORT);
                    bigToast.setView(animView);
                    bigToast.setGravity(Gravity.CENTER, 0, 0);
                }

                ((TextView) bigToast.getView().findViewById(R.id.tvContent)).setText(resId);
                bigToast.show();
            }
        });
    }

    /**
     * Presenter callback that stores the id and token for prepareClient. A null value is stored
     * too and makes the next start fail with the invalid token toast.
     */
    @Override
    public void getVideoIdAndToken(VideoIdToken videoIdAndToken) {
        this.videoIdToken = videoIdAndToken;
        Log.d(TAG, "videoIdToken " + (videoIdAndToken == null ? null : videoIdAndToken.toString()));
    }
}
