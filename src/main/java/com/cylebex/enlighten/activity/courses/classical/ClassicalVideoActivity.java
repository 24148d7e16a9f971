/*
 * Plays one course video beside a web page of lesson material, and can cast the same video to a TV
 * through the Lelink player in Initor. onCreate reads the video and layout data from the Intent,
 * sets up the VideoView, the WebView and the Lelink listeners, then grows the player from the
 * caller's rectangle into its final place before playback starts. Lelink callbacks are turned into
 * numbered messages on MainApplication.mainHandler, which this activity points at its own handler;
 * that handler updates the cast panel and starts, restarts or counts down casting. Cast state is
 * shared through static MainApplication fields (tvUrl, deviceName, isPause, playComplete), so
 * refreshCastState can pick up a cast that is still running when the screen opens. The document
 * button shrinks the video into a thumbnail so the page shows, and transitionIdle blocks close and
 * back while that animation runs.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.common.view.ZhXiTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.interfaces.TVDeviceInterface;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.Initor;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.NetworkUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ResizeTranslateAnimation;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.MobileFlowNotifyDialog;
import com.cylebex.enlighten.view.PopSpeedTvDialog;
import com.cylebex.enlighten.view.TVDeviceDialog;
import com.cylebex.enlighten.view.TVLandscapeDeviceDialog;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer2.DefaultMediaController;
import tcking.github.com.giraffeplayer2.DefaultPlayerListener;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoView;

/**
 * Implements the two callback interfaces so the same instance can be passed to the TV device
 * dialogs and to JsApi.addJsApi as their listener.
 */
public class ClassicalVideoActivity extends Activity implements TVDeviceInterface, JsApi.OnJsAudioDetailListener {
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.loading)
    View loading;
    /**
     * 是否在投放中
     */
    private boolean casting = false;
    /**
     * Set by the WebView error callbacks and cleared by onPageStarted for each new load;
     * onPageFinished reads it to choose between hiding and showing the error view.
     */
    private boolean loadFailed;

    private MobileFlowNotifyDialog mobileFlowDialog;

    @BindView(R.id.iv_tv)
    View ivTv;

    @BindView(R.id.iv_lock)
    ImageView ivLock;

    /**
     * Lock state of the player controls; each place that changes it also passes it to
     * DefaultMediaController.setLock and then calls updateLockState so the icon and bars match.
     */
    private boolean locked = false;

    /**
     * Source of both local playback and casting; isCastingCurrentVideo compares it with
     * MainApplication.tvUrl to tell whether the TV is showing this video.
     */
    private String videoUrl;
    private String coverUrl;
    private String videoTitle;
    private String videoSubTitle;
    private String contentUrl;
    /**
     * Raw Intent value, rewritten by normalizeVideoType and sent with most analytics events as
     * VideoType.
     */
    private String videoType;
    /**
     * Sent as VideoType only in the PlayVideo duration event built by reportPlayTime.
     */
    private String buryVideoType;

    @BindView(R.id.rl_play_controller)
    RelativeLayout rlPlayController;

    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    /**
     * 播放、暂停
     */
    @BindView(R.id.iv_tv_play)
    IconFontTextView tvPlay;

    @BindView(R.id.tv_exit_tv)
    TextView tvExitTv;

    @BindView(R.id.tv_selections)
    TextView tvSelections;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.app_video_fullscreen)
    View full;
    /**
     * 进度
     */
    @BindView(R.id.iv_tv_seekBar)
    SeekBar seekBar;
    @BindView(R.id.iv_tv_currentTime)
    TextView tvCurrentTime;
    @BindView(R.id.iv_tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.iv_tv_fullscreen)
    IconFontTextView tvFullScreen;
    /**
     * 全屏返回
     */
    @BindView(R.id.iv_tv_back)
    View ivTvBack;

    @BindView(R.id.tv_video_name)
    ZhXiTextView tvVideoName;
    @BindView(R.id.tv_video_zh_name)
    ZhXiTextView tvVideoZhName;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.ll_top_content)
    LinearLayout llTopContent;
    @BindView(R.id.ll_top_close)
    LinearLayout llTopClose;

    @BindView(R.id.video_holder)
    View videoHolder;

    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.ll_tv_content)
    View llTvContent;
    @BindView(R.id.rl_tv_cast)
    RelativeLayout rlTvCast;
    @BindView(R.id.rl_teach)
    RelativeLayout rlTeach;
    @BindView(R.id.ll_top_teach)
    LinearLayout llTopTeach;
    @BindView(R.id.iv_bar_play)
    IconFontTextView ivBarPlay;

    /**
     * 投放的设备
     */
    private LelinkServiceInfo connectedDevice;
    /**
     * 选择的设备
     */
    private LelinkServiceInfo selectedDevice;
    private TVDeviceDialog portraitDeviceDialog;
    private TVLandscapeDeviceDialog landscapeDeviceDialog;
    /**
     * Filled from arg1 of handler message 10, the first value of onPositionUpdate; the cast seek
     * bar scales its 0 to 100 progress against it.
     */
    private int totalSeconds;
    /**
     * Filled from arg2 of message 10; when message 2 arrives while casting is already true, the TV
     * resumes from this position.
     */
    private int castPosition;
    private PopSpeedTvDialog speedDialog;

    /**
     * Portrait player height, 9/16 of the screen width; the cast panel goes back to it when
     * fullscreen ends.
     */
    private int playerHeight;
    @BindView(R.id.ll_video_bar)
    LinearLayout llVideoBar;

    @BindView(R.id.btn_refresh_video)
    Button btnRefreshVideo;
    @BindView(R.id.btn_play_next_video)
    Button btnPlayNextVideo;
    /**
     * Its click listener is installed in onResume; it leaves fullscreen first and finishes the
     * activity only from portrait.
     */
    @BindView(2131297076)
    View ivBack;

    /**
     * Set by onPause when the local player was playing and cleared in onResume; while set, a local
     * player pause does not pause the TV.
     */
    private boolean localPaused;
    private AudioManager audioManager;
    private int maxVolume;

    /**
     * 过渡动画是否已结束
     */
    private boolean transitionIdle = true;
    /**
     * Online devices from the last browse result with code 1; shown by the device dialogs and
     * swapped with MainApplication.cachedClingDevices by exchangeDevice.
     */
    private List<LelinkServiceInfo> devices = new ArrayList<>();

    /**
     * Key and value pairs for the screen event sent from onResume; filled once in onCreate and
     * kept in matching order.
     */
    List<String> eventKeys = new ArrayList<>(2);
    List<String> eventValues = new ArrayList<>(2);
    /**
     * Size and position of the caller's view, read from the orig_* extras with 0 as default; the
     * entry animation starts the video from this rectangle.
     */
    private int origWidth;
    private int origHeight;
    /**
     * Window positions of videoHolder and of the video's top, measured the first time the document
     * opens (while videoTopY is still 0) and reused as the thumbnail target.
     */
    private float holderX;
    private float holderY;
    private float videoTopY;

    private int origX;
    private int origY;
    /**
     * Final on-screen position and size of the video, recorded on the first global layout before
     * the view is shrunk to the origin rectangle; the entry animation ends here.
     */
    private float videoX;
    private float videoY;
    private int videoWidth;
    private int videoHeight;
    private ResizeTranslateAnimation resizeAnimation;

    /**
     * Reacts only to the system volume change broadcast, and reads the music stream volume when
     * that stream changed; registered in registerVolumeReceiver and unregistered in onDestroy.
     */
    class VolumeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果不是改变音量的广播则返回
            if (!"android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()))
                return;
            // Defaults to -1 when the extra is absent, which never equals STREAM_MUSIC, so such
            // broadcasts fall through.
            int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);// 当前声音类型

            if (streamType == AudioManager.STREAM_MUSIC) {
                if (audioManager != null) {
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
            }
        }


    }

    private VolumeReceiver volumeReceiver;
    /**
     * Epoch seconds at the last local start; onPause and onCompletion subtract it from playEndTime
     * to get the watched span for reportPlayTime.
     */
    private long playStartTime;
    private long playEndTime;
    private int selectedIndex = 0;

    /**
     * When true, a finished cast shows the next-episode button and starts the five second
     * countdown driven by message 12.
     */
    private boolean autoPlayNext = false;
    /**
     * Seconds left before the countdown posts message 14; startCast and refreshVideo reset it to
     * 5.
     */
    private int nextCountdown = 5;
    /**
     * Created by the no-argument Handler constructor during field initialization, so it runs on
     * the activity's main thread. onCreate publishes it as MainApplication.mainHandler, and the
     * Lelink listeners post numbered messages to that static handler, which is how cast events
     * reach the views here. Codes without a case, such as 1, 8, 9 and 14, reach default and do
     * nothing in this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Device connected: mute the local player, pick a start position for the TV, start
                // the cast, and keep the local player running silently so its timeline continues.
                case 2: // 连接成功
                    tvStatus.setText("连接成功，准备投放");
                    videoView.getPlayer().setVolume(0f, 0f);

                    int currentTime = videoView.getPlayer().getCurrentPosition();
                    // When casting is already true, the last position the TV reported is reused;
                    // otherwise the local position in milliseconds becomes whole seconds, e.g.
                    // 83400 ms gives 83.
                    int secondsCurrent = casting ? castPosition : (int) (currentTime / 1000f);

                    int secondsTotal = (int) (videoView.getPlayer().getDuration() / 1000f);
                    // Near the end the cast restarts from 0 instead: with a 300 s video at 297 s,
                    // 300 - 297 = 3 is within 5, so startCast(0). A duration of 0 or less skips
                    // this test.
                    if (secondsTotal > 0 && secondsTotal - secondsCurrent <= 5) {
                        startCast(0);
                    } else {
                        startCast(secondsCurrent);
                    }

                    if (videoView.getPlayer() != null) {
                        videoView.getPlayer().start();
                    }
                    casting = true;
                    break;
                // Device disconnected: hide the cast panel, restore local sound and stop any
                // pending next-episode countdown.
                case 3: // 连接断开
                    rlTvCast.setVisibility(View.INVISIBLE);
                    videoView.getPlayer().setVolume(1f, 1f);
                    ToastUtils.showErrorShortMessage("设备连接已断开");
                    MainApplication.mainHandler.removeMessages(12);
                    break;
                // TV started playing: show the panel, mark the shared state as playing and not
                // complete, and set the play icon that barPlay and toggleCastPlayback read as the
                // playing state.
                case 4: // 开始投放
                    rlTvCast.setVisibility(View.VISIBLE);
                    MainApplication.isPause = false;
                    tvStatus.setText("投放中");
                    tvPlay.setText(IconFonts.ICON_PLAYER_PLAY_NON());
                    MainApplication.playComplete = false;
                    videoView.getPlayer().setVolume(0f, 0f);
                    break;
                // TV paused: the pause icon set here makes the next toggle resume instead of
                // pause.
                case 5: // 投放暂停
                    MainApplication.isPause = true;
                    tvPlay.setText(IconFonts.ICON_PLAYER_PAUSE_NON());
                    break;
                // TV finished: acted on only while casting. The panel stays up with a replay
                // button, plus the next-episode button when autoPlayNext is set.
                case 7: // 投放播放完成
                    if (casting) {
                        MainApplication.playComplete = true;
                        tvPlay.setText(IconFonts.ICON_PLAYER_PAUSE_NON());
                        rlTvCast.setVisibility(View.VISIBLE);

                        if (autoPlayNext) {
                            btnPlayNextVideo.setText("下一集(5s)");
                            btnPlayNextVideo.setVisibility(View.VISIBLE);
                            // First tick after one second; the button already reads 5 s, so that
                            // tick lowers it to 4.
                            MainApplication.mainHandler.sendEmptyMessageDelayed(12, 1000);
                        } else {
                            btnPlayNextVideo.setVisibility(View.GONE);
                        }

                        btnRefreshVideo.setVisibility(View.VISIBLE);
                    }
                    break;
                // Countdown tick, once per second. From 5 the ticks show 4, 3, 2 and 1, and the
                // tick after 1 posts message 14, about five seconds in all. If neither player
                // listener is present at that point, nothing is rescheduled and the counter stays
                // at 1.
                case 12: // 下一集倒计时
                    if (nextCountdown <= 1) {
                        if (videoView.getPlayer() != null
                                && (videoView.getPlayer().getPlayerListener() != null || videoView.getPlayerListener() != null)
                                ) {
                            MainApplication.mainHandler.removeMessages(12);
                            MainApplication.mainHandler.sendEmptyMessage(14);

                            // Reset so a later countdown starts again from five.
                            nextCountdown = 5;
                        }
                    } else {
                        nextCountdown--;
                        btnPlayNextVideo.setText(String.format("下一集(%ds)", nextCountdown));
                        MainApplication.mainHandler.sendEmptyMessageDelayed(12, 1000);
                    }
                    break;
                // Cast progress from onPositionUpdate, cached for the seek bar and for resuming
                // after a reconnect.
                case 10: // 投放进度
                    totalSeconds = msg.arg1;
                    castPosition = msg.arg2;
                    break;
                case 11: // 投放错误
                    ToastUtils.showErrorShortMessage((String) msg.obj);
                    break;
                // Replay from the start, posted by the replay button and by toggleCastPlayback
                // once playback is complete.
                case 13: // 重新投放
                    startCast(0);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Browse results from the Lelink service manager. Only result code 1 replaces the device list,
     * keeping devices that report online; the list is cleared first so stale devices drop out even
     * when none is online.
     */
    private IBrowseListener browseListener = (i, lelinkServiceInfos) -> {
        if (i == 1) {
            devices.clear();
            for (LelinkServiceInfo info : lelinkServiceInfos) {
                if (info.isOnLine()) {
                    devices.add(info);
                }
            }

            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Connection results from the Lelink player. Success stores the device and posts message 2,
     * which starts the cast; a disconnect clears the device and the shared tvUrl, then posts
     * message 3.
     */
    private IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
            connectedDevice = lelinkServiceInfo;
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(2);
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
            if (i == 212000) {
                Log.d("LelinkCast", "设备连接断开");
            } else if (i == 212010) {
                Log.d("LelinkCast", "设备连接失败");
            }
            // With tvUrl cleared, isCastingCurrentVideo returns false until a new cast sets it
            // again.
            connectedDevice = null;
            MainApplication.tvUrl = null;
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(3);
            }
        }
    };

    /**
     * Forwards TV playback events to MainApplication.mainHandler as messages 4 (start), 5 (pause),
     * 7 (complete), 8 (stop), 9 (seek done), 10 (position) and 11 (error); each post is skipped
     * once onDestroy has set that handler to null.
     */
    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        @Override
        public void onLoading() {

        }

        @Override
        public void onStart() {
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(4);
            }
        }

        @Override
        public void onPause() {
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(5);
            }
        }

        @Override
        public void onCompletion() {
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(7);
            }
        }

        @Override
        public void onStop() {
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(8);
            }
        }

        @Override
        public void onSeekComplete(int i) {
            Message msg = Message.obtain();
            msg.arg1 = i;
            msg.what = 9;
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendMessage(msg);
            }
        }

        // Known error codes put a message text in obj for the toast in case 11; other codes leave
        // obj unset.
        @Override
        public void onError(int i, int i1) {
            Message msg = Message.obtain();
            msg.what = 11;
            if (i == 210000) {
                msg.obj = "推送初始化错误";
            } else if (i == 210010) {
                msg.obj = "推送播放错误";
            } else if (i == 211000) {
                msg.obj = "镜像初始化错误";
            } else if (i == 211010) {
                msg.obj = "镜像准备错误";
            } else if (i == 211020) {
                msg.obj = "镜像编码错误";
            }
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendMessage(msg);
            }
        }

        @Override
        public void onInfo(int i, int i1) {

        }

        // Both values travel as arg1 and arg2 after a narrowing cast to int; case 10 stores arg1
        // as totalSeconds and arg2 as castPosition.
        @Override
        public void onPositionUpdate(long l, long l1) {
            Message msg = Message.obtain();
            msg.arg1 = (int) l;
            msg.arg2 = (int) l1;
            msg.what = 10;
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendMessage(msg);
            }
        }

        @Override
        public void onVolumeChanged(float v) {

        }
    };

    /**
     * Order matters: views are bound before anything touches them, the handler is published before
     * the Lelink listeners are attached, and the video path is set before setupPlayerListener
     * configures the player. The video starts invisible and is revealed by the entry animation.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classical_video);
        ButterKnife.bind(this);
        // Makes this activity's handler the target of the Lelink listeners and of the static
        // message posts in this class.
        MainApplication.mainHandler = handler;
        // Stops background audio so it does not play over the video, and clears posted
        // notifications.
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }
        Notifier.get().cancelAll();

        mobileFlowDialog = new MobileFlowNotifyDialog(this);
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        coverUrl = intent.getStringExtra("video_cover");
        videoTitle = intent.getStringExtra("video_title");
        videoSubTitle = intent.getStringExtra("video_sub_title");
        contentUrl = intent.getStringExtra("video_content_url");
        videoType = intent.getStringExtra("video_type");
        buryVideoType = intent.getStringExtra("bury_video_type");

        // Maps the Intent type to its analytics name, e.g. explorationVideo becomes Explore.
        normalizeVideoType(videoType);

        eventKeys.add("LessonName");
        eventValues.add(videoTitle);
        eventKeys.add("VideoType");
        eventValues.add(videoType);

        videoView.setVideoPath(videoUrl);
        DefaultMediaController mediaController = (DefaultMediaController) videoView.getMediaController();
        mediaController.showRefreshAndNextControl(true);
        setupPlayerListener();

        tvName.setText(videoTitle);
        tvVideoName.setText(videoTitle);
        tvVideoZhName.setText(videoSubTitle);
        tvSelections.setVisibility(View.GONE);
        ivTv.setVisibility(View.VISIBLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Tracks each page load: onPageStarted shows the spinner and hides the page, the error
        // callbacks set loadFailed, and onPageFinished shows the error view on failure. The page
        // itself is made visible only by the document button in teach.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadFailed = false;
                mWebView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // Each error goes to three places: the H5 error event, the crash reporter and a
                // dump file; this callback marks the load failed whatever the request was.
                KtxKt.buryOnH5Error("ClassicalVideoActivity-->onReceivedError", view.getUrl(), failingUrl, errorCode, description, "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorCode, description));
                ExceptionUtils.dumpExceptionToSDCard(errorCode, description);
                loadFailed = true;
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                KtxKt.buryOnH5Error("ClassicalVideoActivity-->onReceivedError over M", view.getUrl(), (null != request.getUrl() && null != request.getUrl().getPath()) ? request.getUrl().getPath() : "", error.getErrorCode(), error.getDescription().toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(error.getErrorCode(), error.getDescription().toString()));
                ExceptionUtils.dumpExceptionToSDCard(error.getErrorCode(), error.getDescription().toString());
                // Only the page itself failing shows the error view, not one of its resources.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            // Certificate errors are reported with the fixed code -11 through the same three
            // channels as the other errors.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                KtxKt.buryOnH5Error("ClassicalVideoActivity-->onReceivedSslError", view.getUrl(), "", 0, error.toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(-11, error.toString()));
                ExceptionUtils.dumpExceptionToSDCard(-11, error.toString());
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            // HTTP status errors are reported only; they do not set loadFailed, so onPageFinished
            // still treats the page as loaded.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                KtxKt.buryOnH5Error("ClassicalVideoActivity-->onReceivedHttpError LOLLIPOP", view.getUrl(), request.getUrl() + "", errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
                ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // loadFailed decides the final state; either way the spinner goes away and the WebView
            // is not made visible here.
            @Override
            public void onPageFinished(WebView webView, String s) {
                if (!loadFailed) {
                    errorView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);

                }
                loading.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
        });

        // The page talks to the app through JsApi, whose bridge works only with JavaScript
        // enabled; DOM storage and databases are enabled for the page's own storage.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 兼容模式：不加载不安全的脚本等主动内容
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Registers this activity with the bridge, then starts loading; the WebView stays hidden
        // until teach shows it.
        JsApi.addJsApi(mWebView, this, this);
        mWebView.loadUrl(contentUrl);
        // Tapping the error view reloads, which passes through onPageStarted again and resets
        // loadFailed.
        errorView.setOnClickListener(v -> mWebView.reload());
        mWebView.setVisibility(View.GONE);

        applyStatusBarPadding();
        SystemUtils.setStatusBarFullTransparent(this);
        // Browsing starts here and its results arrive in browseListener; the listeners are
        // attached only when the shared Lelink objects exist.
        if (Initor.lelinkServiceManager != null) {
            Initor.lelinkServiceManager.setOnBrowseListener(browseListener);
            Initor.lelinkServiceManager.browse(0);
        }
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.setConnectListener(connectListener);
            Initor.leLinkPlayer.setPlayerListener(playerListener);
        }

        // Progress 0 to 100 stands for a percentage of the TV video; only releasing the thumb
        // seeks.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Percent to seconds: progress 40 of a 600 s video gives 0.40 × 600 = 240, sent to the
            // TV through seekCast.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                int second = (int) (progress / 100f * totalSeconds);
                seekCast(second);
            }
        });

        // Registered here and unregistered in onDestroy.
        registerVolumeReceiver();
        updateLockState();

        // Starts hidden with a transparent title so the entry animation can reveal both.
        videoView.setVisibility(View.INVISIBLE);
        Util.setAlpha(rlTopTitle, 0f);
        origX = getIntent().getIntExtra("orig_x", 0);
        origY = getIntent().getIntExtra("orig_y", 0);
        origWidth = getIntent().getIntExtra("orig_width", 0);
        origHeight = getIntent().getIntExtra("orig_height", 0);

        // Video View高度及位置
        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // 16:9 player at full screen width, centred vertically: on a 1080 × 2340 screen, height =
        // 1080 × 9 / 16 = 607 (607.5 truncated) and topMargin = (2340 - 607) / 2 = 866.
        playerParams.height = (int) (ScreenUtils.getScreenWidth() * 9f / 16f);
        playerParams.topMargin = (ScreenUtils.getScreenHeight() - playerParams.height) / 2;

        playerHeight = playerParams.height;
        videoView.setLayoutParams(playerParams);

        // 投屏布局高度与播放器一致
        ViewGroup.LayoutParams videoParams = rlTvCast.getLayoutParams();
        // The cast panel gets the same height so it covers the player exactly.
        videoParams.height = playerParams.height;
        rlTvCast.setLayoutParams(videoParams);

        // When the cast panel is already visible the entry animation is skipped and playback is
        // set up at once; otherwise two layout passes drive the animation.
        if (rlTvCast.getVisibility() != View.VISIBLE) {
            // Runs twice: the first pass measures the final layout and shrinks the view to the
            // caller's rectangle, the second builds the growth animation and removes the listener,
            // so later layouts do not restart it.
            videoView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean initialized = false;

                @Override
                public void onGlobalLayout() {
                    // An observer that is no longer alive must not be used, so both passes are
                    // skipped on it.
                    if (videoView.getViewTreeObserver().isAlive()) {

                        if (!initialized) {
                            videoX = Util.getXY(videoView)[0];
                            videoY = Util.getXY(videoView)[1];
                            videoWidth = videoView.getWidth();
                            videoHeight = videoView.getHeight();

                            // Shrinks to the origin rectangle and requests another layout, which
                            // triggers the second pass.
                            videoView.getLayoutParams().height = origHeight;
                            videoView.getLayoutParams().width = origWidth;
                            Util.setX(videoView, origX);
                            Util.setY(videoView, origY);

                            videoView.requestLayout();
                            initialized = true;
                        } else {
                            // 300 ms growth from the caller's rectangle to the recorded final one
                            // with a slight overshoot; the title fades in alongside.
                            resizeAnimation = new ResizeTranslateAnimation(videoView, videoWidth, videoHeight,
                                    origX, origY, videoX, videoY);
                            resizeAnimation.setInterpolator(new OvershootInterpolator(1.5f));
                            resizeAnimation.setDuration(300);
                            resizeAnimation.setAnimationListener(new SimpleAnimatorListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    videoView.setVisibility(View.VISIBLE);
                                    rlTopTitle.animate().alpha(1)
                                            .setInterpolator(new OvershootInterpolator(1.5f)).setDuration(300);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    super.onAnimationEnd(animation);
                                    rlPlayer.setVisibility(View.VISIBLE);
                                    rlTeach.setVisibility(View.VISIBLE);
                                    llTopTeach.setVisibility(View.VISIBLE);
                                    // On mobile data, when mobile playback is off in preferences
                                    // and the tip is due, the dialog decides and playback starts
                                    // only on Yes; otherwise it starts at once. In both paths a
                                    // running cast of this same video keeps the local player from
                                    // starting.
                                    if (NetworkUtils.isActiveNetworkMobile(getApplicationContext()) && !Preferences.enableMobileNetworkPlay() && MobileFlowNotifyDialog.isMobileFlowTip()) {
                                        mobileFlowDialog.show(new MobileFlowNotifyDialog.VideoNotifyListener() {
                                            @Override
                                            public void onClose() {
                                            }

                                            @Override
                                            public void onYes() {
                                                super.onYes();
                                                if (!isCastingCurrentVideo()) {
                                                    videoView.getPlayer().start();
                                                }
                                            }

                                            @Override
                                            public void onNo() {
                                                super.onNo();
                                            }
                                        }, 0);
                                    } else {
                                        if (!isCastingCurrentVideo()) {
                                            videoView.getPlayer().start();
                                        }
                                    }
                                }
                            });
                            // setAnimation attaches the animation to the view, and it runs when
                            // the view is next drawn.
                            videoView.setAnimation(resizeAnimation);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                //noinspection deprecation
                                videoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                }

            });
        } else {
            // No entry animation: show the controls and start, or ask first, with the same
            // mobile-data rule.
            rlPlayer.setVisibility(View.VISIBLE);
            rlTeach.setVisibility(View.VISIBLE);
            llTopTeach.setVisibility(View.VISIBLE);
            if (NetworkUtils.isActiveNetworkMobile(getApplicationContext()) && !Preferences.enableMobileNetworkPlay() && MobileFlowNotifyDialog.isMobileFlowTip()) {
                mobileFlowDialog.show(new MobileFlowNotifyDialog.VideoNotifyListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onYes() {
                        super.onYes();
                        if (!isCastingCurrentVideo()) {
                            videoView.getPlayer().start();
                        }
                    }

                    @Override
                    public void onNo() {
                        super.onNo();
                    }
                }, 0);
            } else {
                if (!isCastingCurrentVideo()) {
                    videoView.getPlayer().start();
                }
            }
        }

        // Re-syncs with a cast that may still be running from an earlier visit.
        refreshCastState();
    }

    /**
     * 回来时是否在投放视频
     */
    private void refreshCastState() {
        // When the TV is playing this video, rebind the connected device by name, mute locally and
        // show the panel with icons and device name taken from the shared MainApplication state;
        // otherwise restore local sound and hide the panel.
        if (isCastingCurrentVideo()) {
            refreshConnectedDevice();
            casting = true;
            videoView.getPlayer().setVolume(0f, 0f);
            rlTvCast.setVisibility(View.VISIBLE);
            if (MainApplication.isPause) {
                tvPlay.setText(IconFonts.ICON_PLAYER_PAUSE_NON());
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
            } else {
                tvPlay.setText(IconFonts.ICON_PLAYER_PLAY_NON());
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
            }
            tvStatus.setText("投放中");
            tvDeviceName.setText(MainApplication.deviceName);
        } else {
            casting = false;
            videoView.getPlayer().setVolume(1.0f, 1.0f);
            rlTvCast.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the listed Intent values are rewritten; any other value, and Create, leaves videoType
     * as it was.
     */
    private void normalizeVideoType(String type) {
        switch (type) {
            case "gameVideo":
                videoType = "Game";
                break;
            case "explorationVideo":
                videoType = "Explore";
                break;
            case "appreciationVideo":
                videoType = "Appreciate";
                break;
            case "Create":
                videoType = "Create";
                break;
        }
    }

    /**
     * True only when a device is connected, the shared cast has not completed and the shared tvUrl
     * equals this video's URL; a cast of another video counts as not casting here.
     */
    private boolean isCastingCurrentVideo() {
        return isDeviceConnected() && !MainApplication.playComplete && !TextUtils.isEmpty(MainApplication.tvUrl) && MainApplication.tvUrl.equals(videoUrl);
    }

    /**
     * A device picked in one of the device dialogs; ignored when the Lelink player is unavailable.
     */
    @Override
    public void onDeviceClick(LelinkServiceInfo device) {
        if (Initor.leLinkPlayer != null) {
            connectDevice(device);
        }
    }

    /**
     * Sets the cover and aspect ratio, then installs one listener that handles fullscreen layout,
     * analytics, play time and mirroring local actions onto the TV.
     */
    private void setupPlayerListener() {
        if (videoView.getCoverView() != null) {
            videoView.getCoverView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        videoView.getCoverView().setImageURI(coverUrl);
        videoView.getVideoInfo().setCurrentVideoAsCover(true);
        videoView.getVideoInfo().setPortraitWhenFullScreen(true);
        videoView.getPlayer().aspectRatio(0);
        videoView.getPlayer().setPlayerListener(new DefaultPlayerListener() {
            @Override
            public void onDisplayModelChange(int oldModel, int newModel) {
                super.onDisplayModelChange(oldModel, newModel);
                // Model 0 is the portrait small-window mode. Returning to it unlocks the controls,
                // restores portrait sizes and pins the player overlay and cast panel to the top of
                // the video; any other model gets the fullscreen layout.
                if (newModel == 0) {
                    tvName.setGravity(Gravity.CENTER);
                    ivLock.setVisibility(View.GONE);
                    locked = false;
                    ((DefaultMediaController) videoView.getMediaController()).setLock(locked);
                    updateLockState();
                    ViewGroup.LayoutParams videoParams = rlTvCast.getLayoutParams();
                    videoParams.height = playerHeight;
                    rlTvCast.setLayoutParams(videoParams);
                    RelativeLayout.LayoutParams videoParams2 = (RelativeLayout.LayoutParams) llStatus.getLayoutParams();
                    videoParams2.topMargin = ScreenUtils.dp2px(40);
                    llStatus.setLayoutParams(videoParams2);
                    llContent.setPadding(0, 0, 0, 0);
                    llTvContent.setPadding(0, 0, 0, 0);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlPlayer.getLayoutParams();
                    // ALIGN_TOP anchors the overlay to video_view in portrait; the fullscreen
                    // branch passes 0, which removes that anchor.
                    params.addRule(RelativeLayout.ALIGN_TOP, R.id.video_view);
                    rlPlayer.setLayoutParams(params);
                    RelativeLayout.LayoutParams castParams = (RelativeLayout.LayoutParams) rlTvCast.getLayoutParams();
                    castParams.addRule(RelativeLayout.ALIGN_TOP, R.id.video_view);
                    rlTvCast.setLayoutParams(castParams);
                    ivBack.setVisibility(View.INVISIBLE);
                    ivTvBack.setVisibility(View.INVISIBLE);
                    tvSpeed.setVisibility(View.GONE);
                } else {
                    // Entering fullscreen is logged, the cast panel grows to the screen height,
                    // and both content bars get the status bar height as top padding.
                    List<String> keys = new ArrayList<>(2);
                    List<String> values = new ArrayList<>(2);
                    keys.add("LessonName");
                    values.add(videoTitle);
                    keys.add("VideoType");
                    values.add(videoType);
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickFullScreen", keys, values);
                    tvName.setGravity(Gravity.START);
                    ViewGroup.LayoutParams videoParams = rlTvCast.getLayoutParams();
                    videoParams.height = ScreenUtils.getScreenHeight();
                    rlTvCast.setLayoutParams(videoParams);
                    RelativeLayout.LayoutParams videoParams2 = (RelativeLayout.LayoutParams) llStatus.getLayoutParams();
                    videoParams2.topMargin = ScreenUtils.dp2px(140);
                    llStatus.setLayoutParams(videoParams2);
                    full.setVisibility(View.VISIBLE);
                    tvFullScreen.setVisibility(View.VISIBLE);
                    int statusBarHeight = ScreenUtils.getStatusBarHeight();
                    llContent.setPadding(0, statusBarHeight, 0, 0);
                    llTvContent.setPadding(0, statusBarHeight, 0, 0);
                    ivLock.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlPlayer.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_TOP, 0);
                    rlPlayer.setLayoutParams(params);
                    RelativeLayout.LayoutParams castParams = (RelativeLayout.LayoutParams) rlTvCast.getLayoutParams();
                    castParams.addRule(RelativeLayout.ALIGN_TOP, 0);
                    rlTvCast.setLayoutParams(castParams);
                    ivBack.setVisibility(View.VISIBLE);
                    ivTvBack.setVisibility(View.VISIBLE);

                    rlPlayer.setVisibility(View.VISIBLE);
                    tvSpeed.setVisibility(View.VISIBLE);
                }
            }

            // Player errors are reported with the URL, then handled by the default listener.
            @Override
            public boolean onError(GiraffePlayer player, int what, int extra) {
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(what, "extra = " + extra + "; url = " + videoUrl));
                ExceptionUtils.dumpExceptionToSDCard(what, "extra = " + extra);
                return super.onError(player, what, extra);
            }


            // Local start: logs, switches the bar icon, resumes the TV when a device is connected,
            // mutes locally if the cast panel is showing, and stamps playStartTime for the play
            // time report.
            @Override
            public void onStart(GiraffePlayer player) {
                super.onStart(player);
                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("LessonName");
                values.add(videoTitle);
                keys.add("VideoType");
                values.add(videoType);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayVideo", keys, values);
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
                if (isDeviceConnected() && null != connectedDevice) {
                    resumeCast();
                }
                // The panel's visibility, not the connection alone, decides whether local sound is
                // on.
                if (rlTvCast.getVisibility() == View.VISIBLE) {
                    videoView.getPlayer().setVolume(0f, 0f);
                } else {
                    videoView.getPlayer().setVolume(1.0f, 1.0f);
                }
                playStartTime = System.currentTimeMillis() / 1000;

                updateLockState();
            }

            // Local pause: logs, pauses the TV unless localPaused is set, and reports the seconds
            // played since the last start.
            @Override
            public void onPause(GiraffePlayer player) {
                super.onPause(player);

                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("LessonName");
                values.add(videoTitle);
                keys.add("VideoType");
                values.add(videoType);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPauseVideo", keys, values);
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
                if (isDeviceConnected() && !localPaused && null != connectedDevice) {
                    pauseCast();
                }
                playEndTime = System.currentTimeMillis() / 1000;
                long duration = playEndTime - playStartTime;

                reportPlayTime(duration);
            }

            @Override
            public void playNext() {
                super.playNext();
            }

            @Override
            public void changeVolume(int volumePercent) {

            }

            // Local seeks are mirrored to the TV in seconds, e.g. 90500 ms gives 90; without a
            // connected device nothing happens here, and super is not called.
            @Override
            public void seekTo(int msc) {
                if (isDeviceConnected() && null != connectedDevice) {
                    seekCast((int) (msc / 1000f));
                }
            }

            // Shows or hides the content bar together with the player's controls.
            @Override
            public void needShow(boolean isShow) {
                llContent.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }

            // A finished video also reports its play time, measured from the last start.
            @Override
            public void onCompletion(GiraffePlayer player) {
                super.onCompletion(player);
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());

                playEndTime = System.currentTimeMillis() / 1000;
                long duration = playEndTime - playStartTime;

                reportPlayTime(duration);
            }
        });
    }

    /**
     * Sends the PlayVideo event only for a span above 0 s and no longer than the video, which
     * drops negative spans and old start stamps. Example: started at 1000 s and paused at 1060 s
     * on a 300 s video gives 60, sent as Duration "60000".
     */
    private void reportPlayTime(long duration) {
        if (duration > 0 && duration <= videoView.getPlayer().getDuration() / 1000) {
            List<String> keys = new ArrayList<>();
            List<String> values = new ArrayList<>();
            keys.add("ContentName");
            values.add(videoTitle);
            keys.add("VideoType");
            // Keys and values are added in matching order: ContentName, VideoType and Duration
            // pair with the title, buryVideoType and the span in milliseconds.
            keys.add("Duration");
            values.add(buryVideoType);
            values.add(String.valueOf(duration * 1000));
            BuryDataManager.getInstance().eventUb("PlayVideo", keys, values);
        }
    }

    /**
     * Locked hides the content bar and the bottom controls; unlocked shows both, with the
     * controller shown for 10000 ms.
     */
    private void updateLockState() {
        if (locked) {
            ivLock.setImageResource(R.mipmap.ic_lock);
            llContent.setVisibility(View.GONE);
            ((DefaultMediaController)videoView.getMediaController()).showBottomControl(false);
        } else {
            ivLock.setImageResource(R.mipmap.ic_unlock);
            llContent.setVisibility(View.VISIBLE);
            ((DefaultMediaController)videoView.getMediaController()).show(10000);
        }
    }


    /**
     * Toggles the lock and passes it to the controller before refreshing the icon.
     */
    @OnClick(R.id.iv_lock)
    public void lockOrNot(View view) {
        locked = !locked;
        ((DefaultMediaController) videoView.getMediaController()).setLock(locked);
        updateLockState();
    }


    /**
     * 注册音量改变广播
     */
    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
    }

    /**
     * Connected means the Lelink player reports at least one connected device; a missing player or
     * an empty or null list counts as not connected.
     */
    private boolean isDeviceConnected() {
        if (Initor.leLinkPlayer != null) {
            List<LelinkServiceInfo> connectedDevices = Initor.leLinkPlayer.getConnectLelinkServiceInfos();
            if (connectedDevices != null && connectedDevices.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the connected device whose name matches the shared deviceName; with several matches
     * the last wins, and with none connectedDevice keeps its old value.
     */
    private void refreshConnectedDevice() {
        List<LelinkServiceInfo> connectedDevices = Initor.leLinkPlayer.getConnectLelinkServiceInfos();
        boolean isConnected = connectedDevices != null && connectedDevices.size() > 0;
        if (!TextUtils.isEmpty(MainApplication.deviceName) && isConnected) {
            for (LelinkServiceInfo device : connectedDevices) {
                if (TextUtils.equals(MainApplication.deviceName, device.getName())) {
                    connectedDevice = device;
                }
            }
        }
    }

    /**
     * Volume keys also step the TV volume through the Lelink player; the key still goes to super
     * so the normal handling runs too.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        switch (keycode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                volumeUp();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                volumeDown();
                break;
        }
        return super.onKeyDown(keycode, event);
    }

    /**
     * Opens the lesson document: hides the top bar and player overlay, shows the WebView, locks
     * the controls and shrinks the video and cast panel together into the videoHolder slot.
     * transitionIdle stays false until the 750 ms animation ends and the small video bar appears.
     */
    @OnClick({R.id.ll_top_teach})
    public void teach(View v) {
        List<String> keys = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        keys.add("LessonName");
        values.add(videoTitle);
        keys.add("VideoType");
        values.add(videoType);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickDocument", keys, values);
        {
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowDocument", keys, values);
            llTopContent.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            rlPlayer.setVisibility(View.GONE);
            // Locking hides the content bar and bottom controls while the document is open.
            locked = true;
            ((DefaultMediaController) videoView.getMediaController()).setLock(locked);
            updateLockState();
            // Measured only on the first opening, while the video has no translation, so later
            // openings reuse positions of the untransformed view.
            if (videoTopY == 0f) {
                int[] videoLoc = new int[2];
                videoView.getLocationInWindow(videoLoc);
                int[] holderLoc = new int[2];
                videoHolder.getLocationInWindow(holderLoc);
                holderX = holderLoc[0];
                videoTopY = videoLoc[1];
                holderY = holderLoc[1];
            }
            rlTopTitle.animate().alpha(0).setDuration(750).start();
            AnimatorSet animatorSet = new AnimatorSet();
            // Scale that makes the full-width video 100 dp wide: with 100 dp = 300 px on a 1080 px
            // screen, sc = 300 / 1080 ≈ 0.278.
            float sc = 1f * ScreenUtils.dp2px(100) / ScreenUtils.getScreenWidth();

            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(videoView, "scaleX", sc);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(videoView, "scaleY", sc);
            // Pivot at the top-left corner keeps that corner fixed while scaling, so the
            // translations alone place it on the holder.
            videoView.setPivotX(0);
            videoView.setPivotY(0);

            ObjectAnimator objectAnimatorTX = ObjectAnimator.ofFloat(videoView, "translationX", holderX);
            // Y is the offset from the video's top to the holder's top; X uses the holder's window
            // X as is. The cast panel gets the same values so both move together.
            ObjectAnimator objectAnimatorTY = ObjectAnimator.ofFloat(videoView, "translationY", holderY - videoTopY);

            animatorSet.setDuration(750);
            animatorSet.setInterpolator(new FastOutSlowInInterpolator());
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    llVideoBar.setVisibility(View.VISIBLE);
                    transitionIdle = true;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            ObjectAnimator objectAnimatorX2 = ObjectAnimator.ofFloat(rlTvCast, "scaleX", sc);
            ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(rlTvCast, "scaleY", sc);
            rlTvCast.setPivotX(0);
            rlTvCast.setPivotY(0);

            ObjectAnimator objectAnimatorTX2 = ObjectAnimator.ofFloat(rlTvCast, "translationX", holderX);
            ObjectAnimator objectAnimatorTY2 = ObjectAnimator.ofFloat(rlTvCast, "translationY", holderY - videoTopY);

            animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorX2).with(objectAnimatorY2).with(objectAnimatorTX).with(objectAnimatorTY).with(objectAnimatorTX2).with(objectAnimatorTY2);

            // Cleared here and set again in onAnimationEnd; ivClose, ivTopBack and onBackPressed
            // return early while it is false.
            transitionIdle = false;
            animatorSet.start();
        }
    }

    /**
     * Closes the document almost at once: the reverse transforms run in 10 ms with no end listener
     * and the page is hidden straight away. Ignored while a transition is running.
     */
    @OnClick(R.id.iv_close)
    public void ivClose(View v) {
        if (!transitionIdle) return;
        {
            List<String> keys = new ArrayList<>(2);
            List<String> values = new ArrayList<>(2);
            keys.add("LessonName");
            values.add(videoTitle);
            keys.add("VideoType");
            values.add(videoType);
            BuryDataManager.getInstance().eventUb(getPageName(), "CloseDocument", keys, values);

            llTopContent.setVisibility(View.VISIBLE);
            rlPlayer.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            // The title comes back over 10 ms, matching the short reverse animation.
            rlTopTitle.animate().alpha(1).setDuration(10).start();
            llVideoBar.setVisibility(View.GONE);
            locked = false;
            ((DefaultMediaController) videoView.getMediaController()).setLock(locked);
            updateLockState();
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(videoView, "scaleX", 1f);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(videoView, "scaleY", 1f);
            videoView.setPivotX(0);
            videoView.setPivotY(0);
            ObjectAnimator objectAnimatorTX = ObjectAnimator.ofFloat(videoView, "translationX", 0f);
            ObjectAnimator objectAnimatorTY = ObjectAnimator.ofFloat(videoView, "translationY", 0f);
            animatorSet.setDuration(10);

            ObjectAnimator objectAnimatorX2 = ObjectAnimator.ofFloat(rlTvCast, "scaleX", 1f);
            ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(rlTvCast, "scaleY", 1f);
            rlTvCast.setPivotX(0);
            rlTvCast.setPivotY(0);
            ObjectAnimator objectAnimatorTX2 = ObjectAnimator.ofFloat(rlTvCast, "translationX", 0f);
            ObjectAnimator objectAnimatorTY2 = ObjectAnimator.ofFloat(rlTvCast, "translationY", 0f);

            animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorX2).with(objectAnimatorY2).with(objectAnimatorTX).with(objectAnimatorTY).with(objectAnimatorTX2).with(objectAnimatorTY2);
            animatorSet.start();
        }
    }


    /**
     * Tapping the small video bar logs the click and restores the full video with an animation.
     */
    @OnClick(R.id.ll_video_bar)
    public void clickBar(View v) {
        List<String> keys = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        keys.add("LessonName");
        values.add(videoTitle);
        keys.add("VideoType");
        values.add(videoType);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", keys, values);
        restoreVideoLayout();
    }

    /**
     * Reverse of teach over 750 ms; the WebView is hidden and transitionIdle restored only when
     * the animation ends, so the page stays visible while the video grows back.
     */
    private void restoreVideoLayout() {
        llTopContent.setVisibility(View.VISIBLE);
        rlTopTitle.animate().alpha(1).setDuration(750).start();
        llVideoBar.setVisibility(View.GONE);
        locked = false;
        ((DefaultMediaController) videoView.getMediaController()).setLock(locked);
        updateLockState();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(videoView, "scaleX", 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(videoView, "scaleY", 1f);
        videoView.setPivotX(0);
        videoView.setPivotY(0);

        ObjectAnimator objectAnimatorTX = ObjectAnimator.ofFloat(videoView, "translationX", 0f);
        ObjectAnimator objectAnimatorTY = ObjectAnimator.ofFloat(videoView, "translationY", 0f);

        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rlPlayer.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                transitionIdle = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator objectAnimatorX2 = ObjectAnimator.ofFloat(rlTvCast, "scaleX", 1f);
        ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(rlTvCast, "scaleY", 1f);
        rlTvCast.setPivotX(0);
        rlTvCast.setPivotY(0);

        ObjectAnimator objectAnimatorTX2 = ObjectAnimator.ofFloat(rlTvCast, "translationX", 0f);
        ObjectAnimator objectAnimatorTY2 = ObjectAnimator.ofFloat(rlTvCast, "translationY", 0f);

        animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorX2).with(objectAnimatorY2).with(objectAnimatorTX).with(objectAnimatorTY).with(objectAnimatorTX2).with(objectAnimatorTY2);

        transitionIdle = false;
        animatorSet.start();
    }

    /**
     * The view changes are posted to the UI thread, and the null checks cover a call that lands
     * after onDestroy set mWebView to null.
     */
    @Override
    public void hideGlobalLoading() {

        runOnUiThread(() -> {
            if (errorView == null || mWebView == null || loading == null) {
                return;
            }

            errorView.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
        });

    }

    @OnClick({R.id.iv_tv_fullscreen})
    public void fullScreen(View v) {
        videoView.getPlayer().toggleFullScreen();
    }

    /**
     * The speed dialog is created once and reused; the chosen speed goes to the player and its
     * label to tvSpeed.
     */
    @OnClick({R.id.tv_speed})
    public void selectSpeed() {
        //显示速度菜单
        if (speedDialog == null) {
            speedDialog = new PopSpeedTvDialog(this, speed -> {
                videoView.getPlayer().setSpeed(speed);
                tvSpeed.setText(KtxKt.toTimesStr(speed));
            });
        }
        speedDialog.show();
    }

    /**
     * Logs the cast button click and opens the device picker for the current display mode.
     */
    @OnClick(R.id.iv_tv)
    public void tv(View v) {
        List<String> keys = new ArrayList<>(2);
        List<String> values = new ArrayList<>(2);
        keys.add("LessonName");
        values.add(videoTitle);
        keys.add("VideoType");
        values.add(videoType);
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickProject", keys, values);
        showSelectDeviceDialog();
    }

    @OnClick(R.id.tv_video_content_TV)
    public void tvCast(View v) {
    }

    /**
     * Swaps the device list with the shared cache: an empty list is filled from the cache, a
     * non-empty one overwrites it, then the picker opens.
     */
    @OnClick(R.id.iv_exchange)
    public void exchangeDevice(View v) {
        if (devices.size() <= 0) {
            devices.addAll(MainApplication.cachedClingDevices);
        } else {
            MainApplication.cachedClingDevices.clear();
            MainApplication.cachedClingDevices.addAll(devices);
        }
        showSelectDeviceDialog();
    }

    /**
     * Display model 0 uses the portrait dialog and any other the landscape one; each dialog is
     * created once and reused with the current device list.
     */
    public void showSelectDeviceDialog() {
        // 0: 竖屏小窗模式
        if (videoView.getPlayer().getDisplayModel() == 0) {
            if (portraitDeviceDialog == null) {
                portraitDeviceDialog = new TVDeviceDialog(this, this);
            }
            portraitDeviceDialog.show(devices);
        } else {
            if (landscapeDeviceDialog == null) {
                landscapeDeviceDialog = new TVLandscapeDeviceDialog(this, this);
            }
            landscapeDeviceDialog.show(devices);
        }
    }

    /**
     * Remembers the choice. When a device is already connected and its cast is not complete, only
     * the running cast is stopped and isNewUrl is set; otherwise the panel shows the connecting
     * state, the local player is muted and connect is called, with the result arriving in
     * connectListener.
     */
    private void connectDevice(LelinkServiceInfo device) {
        selectedDevice = device;
        if (isDeviceConnected() && !MainApplication.playComplete) {
            MainApplication.isNewUrl = true;
            stopCast();
        } else {
            rlTvCast.setVisibility(View.VISIBLE);
            videoView.getPlayer().setVolume(0f, 0f);
            rlPlayController.setVisibility(View.INVISIBLE);
            MainApplication.deviceName = selectedDevice.getName();
            tvDeviceName.setText(selectedDevice.getName());
            tvStatus.setText("正在连接");
            Initor.leLinkPlayer.connect(selectedDevice);
        }
    }

    /**
     * Hides the cast panel and asks the TV to stop playback.
     */
    @OnClick(R.id.tv_exit_tv)
    public void exitTv(View v) {
        rlTvCast.setVisibility(View.GONE);
        stopCast();
    }

    @OnClick(R.id.iv_tv_play)
    public void tvPlay(View v) {
        toggleCastPlayback();
    }

    /**
     * The document bar's play button. With the TV playing this video it acts on the TV, using
     * tvPlay's icon as the state: the play icon set by message 4 means playing, so it pauses.
     * Otherwise it toggles the local player by isPlaying. Each branch logs DocumentClickPause or
     * DocumentClickPlay.
     */
    @OnClick(R.id.iv_bar_play)
    public void barPlay(View v) {
        // Same test as isCastingCurrentVideo.
        if (isDeviceConnected() && !MainApplication.playComplete && !TextUtils.isEmpty(MainApplication.tvUrl) && MainApplication.tvUrl.equals(videoUrl)) {
            if (IconFonts.ICON_PLAYER_PLAY_NON().equals(tvPlay.getText().toString())) {
                Initor.leLinkPlayer.pause();
                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("LessonName");
                values.add(videoTitle);
                keys.add("VideoType");
                values.add(videoType);
                BuryDataManager.getInstance().eventUb(getPageName(), "DocumentClickPause", keys, values);
            } else {
                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("LessonName");
                values.add(videoTitle);
                keys.add("VideoType");
                values.add(videoType);
                BuryDataManager.getInstance().eventUb(getPageName(), "DocumentClickPlay", keys, values);
                Initor.leLinkPlayer.resume();
            }

        } else if (videoView.getPlayer() != null) {
            if (videoView.getPlayer().isPlaying()) {
                videoView.getPlayer().pause();
                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("LessonName");
                values.add(videoTitle);
                keys.add("VideoType");
                values.add(videoType);
                BuryDataManager.getInstance().eventUb(getPageName(), "DocumentClickPause", keys, values);
            } else {
                List<String> keys = new ArrayList<>(2);
                List<String> values = new ArrayList<>(2);
                keys.add("LessonName");
                values.add(videoTitle);
                keys.add("VideoType");
                values.add(videoType);
                BuryDataManager.getInstance().eventUb(getPageName(), "DocumentClickPlay", keys, values);
                videoView.getPlayer().start();
            }
        }
    }

    /**
     * The cast panel's play button: a completed cast restarts through message 13; otherwise the
     * icon decides between pause and resume as in barPlay.
     */
    private void toggleCastPlayback() {
        if (Initor.leLinkPlayer != null) {
            if (MainApplication.playComplete) {
                MainApplication.mainHandler.sendEmptyMessage(13);
            } else if (IconFonts.ICON_PLAYER_PLAY_NON().equals(tvPlay.getText().toString())) {
                Initor.leLinkPlayer.pause();
            } else {
                Initor.leLinkPlayer.resume();
            }
        }
    }

    /**
     * Replay: cancels a running countdown and resets it before restarting the cast from 0.
     */
    @OnClick(R.id.btn_refresh_video)
    public void refreshVideo() {
        MainApplication.mainHandler.removeMessages(12);
        nextCountdown = 5;
        MainApplication.mainHandler.sendEmptyMessage(13);
    }

    /**
     * Skips the countdown and posts message 14 at once, the same message the countdown sends when
     * it runs out.
     */
    @OnClick(R.id.btn_play_next_video)
    public void playNextVideo() {
        MainApplication.mainHandler.sendEmptyMessage(14);
    }

    /**
     * Clears localPaused so local pauses reach the TV again, installs the back button listener,
     * and starts the timer for the screen event.
     */
    @Override
    protected void onResume() {
        super.onResume();
        localPaused = false;
        ivBack.setOnClickListener(v -> {
            // 1: 全屏模式
            if (videoView.getPlayer().getDisplayModel() == 1) {
                videoView.getPlayer().toggleFullScreen();
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        updateLockState();
        pageStartTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(getPageName(), eventKeys, eventValues);
    }

    /**
     * Marks localPaused before super.onPause when the local player was playing, and sends the time
     * on screen only when READ_PHONE_STATE is granted.
     */
    @Override
    protected void onPause() {
        if (videoView.getPlayer() != null && videoView.getPlayer().isPlaying()) {
            localPaused = true;
        }
        long pageEndTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(ClassicalVideoActivity.this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            BuryDataManager.getInstance().screenUb(pageEndTime - pageStartTime, getPageName());
        }
        super.onPause();
    }

    /**
     * Set in onResume; onPause subtracts it to get milliseconds on screen.
     */
    protected long pageStartTime = 0;

    /**
     * Same rule as the back button: leave fullscreen (model 1) first, otherwise finish with no
     * exit animation.
     */
    @OnClick(R.id.iv_tv_back)
    public void tvBack(View v) {
        if (videoView.getPlayer().getDisplayModel() == 1) {
            videoView.getPlayer().toggleFullScreen();
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Ignored during a document transition; finishes with no exit animation.
     */
    @OnClick(R.id.iv_top_back)
    public void ivTopBack(View v) {
        if (!transitionIdle) return;
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Releases the WebView and the player, then drops pending messages and clears the shared
     * handler so late Lelink callbacks are skipped by their null checks. Listeners are detached
     * from the shared Lelink objects so they stop pointing at this activity; unregistering is
     * wrapped because it throws for a receiver that is not registered.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        if (videoView.getPlayer() != null) {
            videoView.getPlayer().release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
            MainApplication.mainHandler = null;
        }
        if (Initor.lelinkServiceManager != null) {
            Initor.lelinkServiceManager.stopBrowse();
            Initor.lelinkServiceManager.setOnBrowseListener(null);
        }
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.setConnectListener(null);
            Initor.leLinkPlayer.setPlayerListener(null);
        }
        try {
            unregisterReceiver(volumeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Blocked during a document transition; in fullscreen it only leaves fullscreen, otherwise the
     * activity closes with no exit animation.
     */
    @Override
    public void onBackPressed() {
        if (!transitionIdle) return;
        if (videoView.getPlayer().getDisplayModel() == 1) {
            videoView.getPlayer().toggleFullScreen();
        } else {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * From API 19, pads the top bar and the close bar by the status bar height plus 6 dp or 10 dp
     * so their content clears the transparent status bar, and hides both back buttons for the
     * portrait start.
     */
    private void applyStatusBarPadding() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            llContent.setPadding(0, 0, 0, 0);
            llTvContent.setPadding(0, 0, 0, 0);
            ivBack.setVisibility(View.INVISIBLE);
            ivTvBack.setVisibility(View.INVISIBLE);
            llTopContent.setPadding(0, ScreenUtils.dp2px(6) + statusBarHeight, 0, ScreenUtils.dp2px(6));
            llTopClose.setPadding(0, statusBarHeight + ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(10));
        }
    }

    /**
     * On API 21 and above lays the window out behind a transparent status bar; on API 19 and 20
     * sets the translucent status flag instead.
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void resumeCast() {
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.resume();
        }
    }

    /**
     * Casts this video from startPosition seconds on the connected device; does nothing without a
     * Lelink player or a connected device. The replay and next buttons are hidden for the new run.
     */
    private void startCast(int startPosition) {
        if (Initor.leLinkPlayer != null) {
            if (connectedDevice != null) {
                nextCountdown = 5;
                LelinkPlayerInfo info = new LelinkPlayerInfo();
                info.setType(102);
                info.setUrl(videoUrl);
                // Recorded before the start call so the shared state names this video even before
                // message 4 arrives.
                MainApplication.tvUrl = videoUrl;
                info.setStartPosition(startPosition);
                Initor.leLinkPlayer.setDataSource(info);
                btnRefreshVideo.setVisibility(View.GONE);
                btnPlayNextVideo.setVisibility(View.GONE);
                Initor.leLinkPlayer.start();
            }
        }
    }

    private void pauseCast() {
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.pause();
        }
    }

    private void stopCast() {
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.stop();
        }
    }

    /**
     * Takes seconds; the seek bar and the seekTo callback convert before calling.
     */
    private void seekCast(int seconds) {
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.seekTo(seconds);
        }
    }

    private void volumeUp() {
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.addVolume();
        }
    }

    private void volumeDown() {
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.subVolume();
        }
    }

    /**
     * Page name sent with the screen and click events of this activity.
     */
    private String getPageName() {
        return "ClassicVideo";
    }

    /**
     * Empty adapter for view Animation callbacks, so the entry animation listener overrides only
     * what it needs.
     */
    static class SimpleAnimatorListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    }
}
