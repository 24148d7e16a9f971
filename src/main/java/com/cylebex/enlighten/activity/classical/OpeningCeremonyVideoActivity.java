/*
 * Plays one video locally in the player view, shows an H5 page for it in a WebView, and can cast
 * the same video to a TV through Initor.leLinkPlayer. The casting callbacks do not touch views:
 * each posts a numbered Message to MainApplication.mainHandler, which onCreate sets to this
 * activity's handler, so all cast UI updates run in handleMessage on the main thread. Cast state
 * is shared through MainApplication statics (tvUrl, isPause, playComplete, isNewUrl, deviceName),
 * so a newly opened page can tell whether its own video is still on the TV and restore the
 * overlay. The teach button shrinks the video into a holder and shows the web page, and close or
 * the bar undoes it. animationDone blocks back navigation while those animations run. onDestroy
 * clears the shared handler, so callbacks that arrive later are dropped.
 */
package com.cylebex.enlighten.activity.classical;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.cylebex.enlighten.activity.base.BaseActivity;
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
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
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
 * 开课仪式
 */

public class OpeningCeremonyVideoActivity extends BaseActivity implements TVDeviceInterface, JsApi.OnJsAudioDetailListener {
    /**
     * Loaded with contentUrl in onCreate but kept hidden; teach() makes it visible, and
     * restoreLayout and ivClose hide it again.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Local player. Its player is muted with setVolume(0,0) whenever the cast overlay is shown and
     * unmuted when casting ends, so the phone and the TV never both play sound.
     */
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.error)
    View errorView;
    @BindView(R.id.loading)
    View loading;
    /**
     * Shown from onResume only when the active network is mobile and the preferences do not allow
     * mobile playback.
     */
    private MobileFlowNotifyDialog mobileFlowDialog;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.iv_tv)
    View ivTv;
    @BindView(R.id.ll_top_teach)
    LinearLayout llTopTeach;
    @BindView(R.id.ll_top_content)
    LinearLayout llTopContent;
    @BindView(R.id.ll_video_bar)
    LinearLayout llVideoBar;

    /**
     * videoUrl is also the URL sent to the TV and is compared with MainApplication.tvUrl to decide
     * whether the video being cast is this page's video.
     */
    private String videoUrl, coverUrl, title, subTitle;
    /**
     * Wall-clock seconds. onStart sets startTime, and onPause or onCompletion set endTime; the
     * difference is passed to reportPlayDuration.
     */
    private long startTime, endTime;
    private VolumeChangeReceiver volumeReceiver;
    private AudioManager audioManager;
    private int maxVolume;

    //进度显示
    @BindView(R.id.tv_video_name)
    ZhXiTextView tvVideoName;//需要弹力字体的播放器名称
    @BindView(R.id.tv_video_zh_name)
    ZhXiTextView tvVideoZhName;//需要弹力字体的副标题名称
    @BindView(R.id.app_video_fullscreen)
    View full;
    @BindView(R.id.iv_bar_play)
    IconFontTextView ivBarPlay;
    @BindView(R.id.rl_play_controller)
    RelativeLayout rlPlayController;
    /**
     * Last TV position in seconds taken from message 10. Case 8 resumes local playback from it,
     * and case 2 restarts a cast from it when a cast is already running.
     */
    private int positionSeconds;
    /**
     * TV duration in seconds from message 10; the seek bar turns its 0 to 100 percent into seconds
     * with it.
     */
    private int durationSeconds;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.rl_tv_cast)
    RelativeLayout rlTvCast;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_tv_currentTime)
    TextView tvCurrentTime;
    @BindView(R.id.iv_tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.iv_tv_play)
    IconFontTextView tvPlay;
    @BindView(R.id.iv_tv_seekBar)
    SeekBar seekBar;

    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.video_holder)
    View videoHolder;

    @BindView(R.id.ll_tv_content)
    View llTvContent;
    @BindView(R.id.iv_tv_back)
    View ivTvBack;
    /**
     * Sent as the VideoType value in the play-duration report; it depends on the from_creation
     * extra.
     */
    private String sourceTag;
    private boolean fromCreation = false;
    /**
     * Set by the error callbacks between onPageStarted and onPageFinished; onPageFinished reads it
     * to choose between the error view and the page.
     */
    private boolean pageError;
    /**
     * True after case 2 starts a cast, or when onCreate finds this video already on the TV. Cases
     * 7 and 10 are ignored while it is false.
     */
    private boolean casting = false;
    /**
     * Set in onPause when the local player was playing and cleared in onResume. While it is true,
     * the player's onPause callback leaves the TV playing, so a local pause during activity pause
     * does not pause the cast.
     */
    private boolean paused;
    /**
     * Device picked in the dialog. It is kept so that case 8 can connect to it after the previous
     * cast has stopped.
     */
    private LelinkServiceInfo targetInfo;
    /**
     * Set by onConnect and cleared on disconnect, completion or stop. startTvPlayback does nothing
     * while it is null, and the local player only forwards pause, resume and seek to the TV while
     * it is set.
     */
    private LelinkServiceInfo connectedInfo;
    /**
     * False while the teach or restoreLayout animation runs. ivClose, ivTopBack and onBackPressed
     * return early until an animation end sets it back to true.
     */
    private boolean animationDone = true;
    /**
     * videoY, holderX and holderY are window coordinates taken on the first teach() call. A videoY
     * of 0 means they have not been measured yet.
     */
    private float videoY;
    private float holderX;
    private float holderY;
    /**
     * Locked mode hides the top content and bottom controls. teach() forces it on and restore
     * paths force it off; lockOrNot toggles it otherwise.
     */
    private boolean locked = false;
    @BindView(R.id.ll_top_close)
    LinearLayout llTopClose;

    private String contentUrl;
    @BindView(R.id.rl_player)
    RelativeLayout rlPlayer;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_tv_fullscreen)
    IconFontTextView tvFullScreen;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.tv_exit_tv)
    TextView tvExitTv;
    @BindView(R.id.tv_selections)
    TextView tvSelections;
    @BindView(R.id.iv_lock)
    ImageView ivLock;

    /**
     * Created on first use and reused; the chosen speed is applied only to the local player.
     */
    private PopSpeedTvDialog speedDialog;
    /**
     * Online devices from the latest browse result. exchangeDevice either fills it from
     * MainApplication.cachedClingDevices when it is empty or copies it into that cache.
     */
    private List<LelinkServiceInfo> deviceList = new ArrayList<>();
    /**
     * 16:9 video height computed in onCreate. Leaving fullscreen copies it back into the cast
     * overlay's height.
     */
    private int videoHeight;

    /**
     * Handler created with the activity on the main thread and published as
     * MainApplication.mainHandler. The cast listeners below post 2 on connect, 3 on disconnect, 4
     * when the TV starts, 5 on TV pause, 7 on TV completion, 8 on TV stop and 10 for position
     * updates; case 11 shows msg.obj as a toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //有设备连接
                case 2: { //已经重新连接上了
                    // Mutes the phone before the TV starts, so the video is only heard on the TV.
                    tvStatus.setText("\u8fde\u63a5\u6210\u529f\uff0c\u51c6\u5907\u6295\u653e");
                    videoView.getPlayer().setVolume(0,0);
                    // Start position in seconds. When a cast is already running, the last TV
                    // position is used; otherwise local milliseconds are converted, e.g. 83500 ms
                    // becomes 83.
                    int position = videoView.getPlayer().getCurrentPosition();
                    if (casting) {
                        position = positionSeconds;
                    } else {
                        position = (int) (position / 1000f);
                    }
                    int duration = (int) (videoView.getPlayer().getDuration() / 1000f);
                    // Within 5 seconds of the end the cast starts from 0, e.g. duration 120 and
                    // position 117 leave 3. A duration of 0 (unknown) always uses the position.
                    if(duration > 0 && duration - position <= 5){
                        //接近结尾时从头开始投放
                        startTvPlayback(0);
                    }else {
                        startTvPlayback(position);
                    }
                    // Keeps the muted local player running so the local view and the TV stay in
                    // step. Setting casting enables cases 7 and 10.
                    if (videoView.getPlayer() != null) {
                        videoView.getPlayer().start();
                    }
                    casting = true;
                    break;
                }
                //无设备连接，连接失败
                case 3: { //连接断开/失败
                    // Connection lost or failed: hides the overlay and unmutes the local player.
                    // casting is left unchanged here.
                    rlTvCast.setVisibility(View.INVISIBLE);
                    videoView.getPlayer().setVolume(1,1);
                    ToastUtils.showErrorShortMessage("\u8bbe\u5907\u8fde\u63a5\u5df2\u65ad\u5f00");
                    break;
                }
                // TV started playing. The shared flags record not paused and not complete. The NON
                // icon text on tvPlay is also used as state: toggleTvPlay and barPlay read it to
                // choose between pause and resume.
                case 4:
                    rlTvCast.setVisibility(View.VISIBLE);
                    MainApplication.isPause = false;
                    tvStatus.setText("\u6295\u653e\u4e2d");
                    tvPlay.setText(IconFonts.ICON_PLAYER_PLAY_NON());
                    ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
                    MainApplication.playComplete = false;
                    videoView.getPlayer().setVolume(0,0);
                    break;
                case 5:
                    // TV paused: the pause icons are shown and MainApplication.isPause is set, so
                    // a reopened page shows the same icons.
                    tvPlay.setText(IconFonts.ICON_PLAYER_PAUSE_NON());
                    ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
                    MainApplication.isPause = true;
                    break;
                case 7://播放完毕
                    // The TV finished this cast. Clearing tvUrl and setting playComplete makes the
                    // restore check in onCreate fail, and seeking to the duration leaves the
                    // unmuted local player parked at the end.
                    if (casting) {
                        rlTvCast.setVisibility(View.INVISIBLE);
                        connectedInfo = null;
                        MainApplication.tvUrl = null;
                        MainApplication.playComplete = true;
                        videoView.getPlayer().setVolume(1,1);
                        videoView.getPlayer().start();
                        videoView.getPlayer().seekTo(videoView.getPlayer().getDuration());//直接停在结尾

                    }
                    break;
                case 8://电视取消投放
                    // isNewUrl is set by connectDevice when the user picks a device while a cast
                    // is running. The stop it triggers lands here, and the connect to targetInfo
                    // leads to onConnect, then message 2, then a new cast.
                    if (MainApplication.isNewUrl) {
                        MainApplication.isNewUrl = false;
                        rlTvCast.setVisibility(View.VISIBLE);
                        videoView.getPlayer().setVolume(0,0);
                        rlPlayController.setVisibility(View.INVISIBLE);

                        if (targetInfo != null) {
                            MainApplication.deviceName = targetInfo.getName();
                            tvDeviceName.setText(targetInfo.getName());
                            tvStatus.setText("\u6b63\u5728\u8fde\u63a5");
                            Initor.leLinkPlayer.connect(targetInfo);
                        }

                        //保留targetInfo
                    } else {
                        // A plain stop, from exitTv or the TV itself, hands playback back to the
                        // phone at the last TV position. positionSeconds is in seconds and seekTo
                        // takes milliseconds, so 95 becomes 95000.
                        rlTvCast.setVisibility(View.INVISIBLE);
                        connectedInfo = null;
                        MainApplication.tvUrl = null;
                        MainApplication.playComplete = true;
                        videoView.getPlayer().setVolume(1,1);
                        videoView.getPlayer().start();
                        videoView.getPlayer().seekTo(positionSeconds * 1000);

                    }
                    break;
                case 10:
                    // arg1 and arg2 are treated as seconds, since they are multiplied by 1000
                    // before formatting. The percent is position/duration*100, e.g. 30 of 120
                    // gives 25. A duration of 0 skips the update and so avoids dividing by zero.
                    if (casting) {
                        int duration = msg.arg1;
                        int position = msg.arg2;
                        positionSeconds = position;
                        if (duration > 0) {
                            durationSeconds = duration;
                            rlPlayController.setVisibility(View.VISIBLE);
                            tvEndTime.setText(formatTime(duration * 1000L));
                            tvCurrentTime.setText(formatTime(position * 1000L));
                            seekBar.setProgress((int) (position * 1.0f / duration * 100));
                        }
                    }
                    break;
                case 11:
                    // msg.obj must be a String for this cast.
                    ToastUtils.showErrorShortMessage((String) msg.obj);
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Order matters: views are bound before use, and the shared handler is published before the
     * cast listeners are registered, because those listeners post to MainApplication.mainHandler.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_ceremony_video);
        ButterKnife.bind(this);
        MainApplication.mainHandler = handler;

        // Pauses audio played through AudioController so it does not overlap the video.
        if(AudioController.get().isPlay()){
            AudioController.get().onPause();
        }

        Notifier.get().cancelAll();

        mobileFlowDialog = new MobileFlowNotifyDialog(this);
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        Intent intent = getIntent();
        // Any missing extra is null. from_creation defaults to false and so selects ClassicOthers.
        videoUrl = intent.getStringExtra("video_url");
        coverUrl = intent.getStringExtra("video_cover");
        title = intent.getStringExtra("video_title");
        subTitle = intent.getStringExtra("video_sub_title");
        contentUrl = intent.getStringExtra("video_content_url");
        fromCreation = intent.getBooleanExtra("from_creation", false);
        sourceTag = fromCreation ? "ClassicCreate" : "ClassicOthers";
        // The path is set before initPlayer configures the cover and the listener.
        videoView.setVideoPath(videoUrl);
        initPlayer();
        // Assumes the player's media controller is a DefaultMediaController; the lock code
        // elsewhere makes the same cast.
        DefaultMediaController mediaController = (DefaultMediaController) videoView.getMediaController();
        mediaController.showRefreshAndNextControl(true);
        tvName.setText(title);
        tvVideoName.setText(title);
        tvVideoZhName.setText(subTitle);
        tvSelections.setVisibility(View.GONE);
        ivTv.setVisibility(View.VISIBLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Each load resets pageError in onPageStarted, and onPageFinished then shows either the
        // page state or the error view.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Resetting here lets a reload after a failure clear the error state. The web view
                // stays hidden until teach() shows it.
                pageError = false;
                mWebView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                KtxKt.buryOnH5Error(TAG + "-->onReceivedError", webView.getUrl(), s1, i, s, "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(i, s));
                ExceptionUtils.dumpExceptionToSDCard(i, s);
                pageError = true;
            }

            // Newer error callback: every error is reported, but only a main-frame failure sets
            // pageError, so a broken sub-resource does not switch to the error view.
            @TargetApi(23)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                KtxKt.buryOnH5Error(TAG + "-->onReceivedError over M", webView.getUrl(), webResourceRequest.getUrl() != null && webResourceRequest.getUrl().getPath() != null ? webResourceRequest.getUrl().getPath() : "", webResourceError.getErrorCode(), webResourceError.getDescription().toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(webResourceError.getErrorCode(), webResourceError.getDescription().toString()));
                ExceptionUtils.dumpExceptionToSDCard(webResourceError.getErrorCode(), webResourceError.getDescription().toString());
                if (webResourceRequest.isForMainFrame()) {
                    pageError = true;
                }
            }

            // Reports the SSL error, then cancels the request, so the page does not load over the
            // bad certificate. pageError is not set here.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                KtxKt.buryOnH5Error(TAG + "-->onReceivedSslError", view.getUrl(), "", 0, error.toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(-11, error.toString()));
                ExceptionUtils.dumpExceptionToSDCard(-11, error.toString());
                // 证书无效时不继续加载
                handler.cancel();
            }

            // HTTP error statuses are only reported; they do not set pageError, so the page is
            // still treated as loaded.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                KtxKt.buryOnH5Error(TAG + "-->onReceivedHttpError LOLLIPOP", view.getUrl(), request.getUrl() + "", errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
                ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // On error the web view is hidden and the error view shown. Either way the loading
                // view is hidden.
                if (!pageError) {
                    errorView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                loading.setVisibility(View.GONE);
                super.onPageFinished(webView, s);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be enabled for the JsApi bridge added below to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        // Compatibility mode governs which insecure content a secure page may load; the existing
        // comment says active content such as scripts is blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 兼容模式：不加载不安全的脚本等主动内容
            mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Registers the JS bridge with this activity as its listener, which is how
        // hideGlobalLoading gets called from the page.
        JsApi.addJsApi(mWebView, this, this);
        mWebView.loadUrl(contentUrl);
        // Tapping the error view reloads the page, and onPageStarted resets the error state.
        errorView.setOnClickListener(v -> mWebView.reload());
        mWebView.setVisibility(View.GONE);
        applyStatusBarPadding();
        SystemUtils.setStatusBarFullTransparent(this);//状态栏透明处理


        // Starts device discovery; browseListener fills deviceList with the devices that are
        // online.
        if (Initor.lelinkServiceManager != null) {
            Initor.lelinkServiceManager.setOnBrowseListener(browseListener);
            Initor.lelinkServiceManager.browse(0);
        }
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.setConnectListener(connectListener);
            Initor.leLinkPlayer.setPlayerListener(playerListener);
        }

        //当前视频正在投屏时恢复投屏状态和按钮
        if (isTvConnected() && !MainApplication.playComplete && !TextUtils.isEmpty(MainApplication.tvUrl) && MainApplication.tvUrl.equals(videoUrl)) {
            casting = true;
            videoView.getPlayer().setVolume(0,0);
            rlTvCast.setVisibility(View.VISIBLE);
            if (MainApplication.isPause) {
                tvPlay.setText(IconFonts.ICON_PLAYER_PAUSE_NON());
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
            } else {
                tvPlay.setText(IconFonts.ICON_PLAYER_PLAY_NON());
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
            }
            tvStatus.setText("\u6295\u653e\u4e2d");
            tvDeviceName.setText(MainApplication.deviceName);
        } else {
            casting = false;
            rlTvCast.setVisibility(View.INVISIBLE);
        }

        // The seek bar runs from 0 to 100 percent of durationSeconds and seeks the TV only when
        // the finger is lifted, e.g. 40 of 200 seconds gives 80.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                int position = (int) (progress / 100f * durationSeconds);
                seekTv(position);
            }
        });
        // Registered here and unregistered in onDestroy.
        registerVolumeReceiver();
        updateLockState();

        //设置高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 9.0f / 16.0f);

        layoutParams.topMargin = (ScreenUtils.getScreenHeight() - layoutParams.height) / 2;
        videoHeight = layoutParams.height;
        videoView.setLayoutParams(layoutParams);

        // The cast overlay is given the same height so it exactly covers the video.
        ViewGroup.LayoutParams params = rlTvCast.getLayoutParams();
        params.height = layoutParams.height;
        rlTvCast.setLayoutParams(params);


    }

    /**
     * Sets up the cover image and the player listener, which keeps the layout, the lock, the TV
     * cast and the play-time report in step with the local player.
     */
    private void initPlayer() {
        if (videoView.getCoverView() != null)
            videoView.getCoverView().setScaleType(ImageView.ScaleType.CENTER_CROP);//填充framelayout,无黑边
        videoView.getCoverView().setImageURI(coverUrl);
        videoView.getVideoInfo().setCurrentVideoAsCover(true);
        videoView.getVideoInfo().setPortraitWhenFullScreen(true);
        videoView.getPlayer().aspectRatio(0);
        // Display model 0 is the normal view; any other model is handled as fullscreen.
        videoView.getPlayer().setPlayerListener(new DefaultPlayerListener() {
            @Override
            public void onDisplayModelChange(int oldModel, int newModel) {
                super.onDisplayModelChange(oldModel, newModel);
                // Back to the normal view: the lock is cleared and hidden, the overlay gets its
                // 16:9 height back, the panels are aligned to the top of the video, and the back
                // and speed controls are hidden.
                if (newModel == 0) {
                    tvName.setGravity(Gravity.CENTER);
                    ivLock.setVisibility(View.GONE);
                    locked = false;
                    ((DefaultMediaController) videoView.getMediaController()).setLock(locked);
                    updateLockState();
                    ViewGroup.LayoutParams params = rlTvCast.getLayoutParams();
                    params.height = videoHeight;
                    rlTvCast.setLayoutParams(params);
                    RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) llStatus.getLayoutParams();
                    videoParams.topMargin = ScreenUtils.dp2px(40);
                    llStatus.setLayoutParams(videoParams);
                    llContent.setPadding(0, 0, 0, 0);
                    llTvContent.setPadding(0, 0, 0, 0);

                    RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) rlPlayer.getLayoutParams();
                    playerParams.addRule(RelativeLayout.ALIGN_TOP, R.id.video_view);
                    rlPlayer.setLayoutParams(playerParams);

                    RelativeLayout.LayoutParams tvCastParams = (RelativeLayout.LayoutParams) rlTvCast.getLayoutParams();
                    tvCastParams.addRule(RelativeLayout.ALIGN_TOP, R.id.video_view);
                    rlTvCast.setLayoutParams(tvCastParams);
                    ivBack.setVisibility(View.INVISIBLE);
                    ivTvBack.setVisibility(View.INVISIBLE);
                    tvSpeed.setVisibility(View.GONE);
                } else {
                    // Fullscreen: the overlay fills the screen height, the status block moves down
                    // 140dp, content is padded by the status bar height, and the lock and back
                    // buttons appear.
                    tvName.setGravity(Gravity.START);
                    ViewGroup.LayoutParams params = rlTvCast.getLayoutParams();
                    params.height = ScreenUtils.getScreenHeight();
                    rlTvCast.setLayoutParams(params);
                    RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) llStatus.getLayoutParams();
                    videoParams.topMargin = ScreenUtils.dp2px(140);
                    llStatus.setLayoutParams(videoParams);

                    full.setVisibility(View.VISIBLE);
                    tvFullScreen.setVisibility(View.VISIBLE);
                    int statusBarHeight = ScreenUtils.getStatusBarHeight(); // 获取状态栏高度
                    llContent.setPadding(0, statusBarHeight, 0, 0);
                    llTvContent.setPadding(0, statusBarHeight, 0, 0);
                    ivLock.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) rlPlayer.getLayoutParams();
                    // A rule anchor of 0 removes the ALIGN_TOP rule that the normal view adds, so
                    // the panels are no longer tied to the video's top edge.
                    playerParams.addRule(RelativeLayout.ALIGN_TOP, 0);
                    rlPlayer.setLayoutParams(playerParams);

                    RelativeLayout.LayoutParams tvCastParams = (RelativeLayout.LayoutParams) rlTvCast.getLayoutParams();
                    tvCastParams.addRule(RelativeLayout.ALIGN_TOP, 0);
                    rlTvCast.setLayoutParams(tvCastParams);
                    ivBack.setVisibility(View.VISIBLE);
                    ivTvBack.setVisibility(View.VISIBLE);
                    rlPlayer.setVisibility(View.VISIBLE);
                    tvSpeed.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onError(GiraffePlayer giraffePlayer, int what, int extra) {
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(what, "extra = " + extra + "; url = " + videoUrl));
                ExceptionUtils.dumpExceptionToSDCard(what, "extra = " + extra);
                return super.onError(giraffePlayer, what, extra);
            }

            @Override
            public void onPause(GiraffePlayer giraffePlayer) {
                super.onPause(giraffePlayer);
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
                if (isTvConnected() && !paused && connectedInfo != null) {
                    pauseTv(); // pause play while tv connected
                }
                endTime = System.currentTimeMillis() / 1000;
                long playDuration = endTime - startTime; // 播放时长
                reportPlayDuration(playDuration);
            }

            @Override
            public void seekTo(int ms) {
                if (isTvConnected() && connectedInfo != null) {
                    seekTv((int) (ms / 1000f));
                }
            }

            @Override
            public void needShow(boolean show) {
                llContent.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onStart(GiraffePlayer giraffePlayer) {
                super.onStart(giraffePlayer);
                BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayVideo");
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PLAY());
                if (isTvConnected() && connectedInfo != null) {
                    resumeTv(); // resume play while tv connected
                }
                if (rlTvCast.getVisibility() == View.VISIBLE) {
                    videoView.getPlayer().setVolume(0,0);
                } else {
                    videoView.getPlayer().setVolume(1,1);
                }
                startTime = System.currentTimeMillis() / 1000;
                updateLockState();
            }

            @Override
            public void onCompletion(GiraffePlayer giraffePlayer) {
                super.onCompletion(giraffePlayer);
                ivBarPlay.setText(IconFonts.ICON_PLAYER_PAUSE());
                endTime = System.currentTimeMillis() / 1000;
                long playDuration = endTime - startTime; // 播放时长
                reportPlayDuration(playDuration);
            }

            @Override
            public void changeVolume(int volume) {
            }
        });

    }

    /**
     * Only durations from 1 second up to the video length in seconds are reported; others, such as
     * 0 after a double pause, are dropped. names and params are parallel lists: ContentName gets
     * title, VideoType gets sourceTag and Duration gets milliseconds, so 42 seconds is sent as
     * 42000.
     */
    private void reportPlayDuration(long playDuration) {
        if (playDuration > 0 && playDuration <= videoView.getPlayer().getDuration() / 1000) {
            List<String> names = new ArrayList<>();
            List<String> params = new ArrayList<>();
            names.add("ContentName");
            params.add(title);
            names.add("VideoType");
            names.add("Duration");
            params.add(sourceTag);
            params.add(String.valueOf(playDuration * 1000));
            BuryDataManager.getInstance().eventUb("PlayVideo", names, params);
        }
    }

    /**
     * Applies the locked flag to the UI. Locked hides the content panel and the bottom controls;
     * unlocked shows the panel and calls the controller's show with 10000.
     */
    private void updateLockState() {
        if (locked) {
            ivLock.setImageResource(R.mipmap.ic_lock);
            llContent.setVisibility(View.GONE);
            ((DefaultMediaController) videoView.getMediaController()).showBottomControl(false);
        } else {
            ivLock.setImageResource(R.mipmap.ic_unlock);
            llContent.setVisibility(View.VISIBLE);
            ((DefaultMediaController) videoView.getMediaController()).show(10000);
        }
    }

    /**
     * Toggles the lock and passes it to the media controller before the views are updated.
     */
    @OnClick(R.id.iv_lock)
    public void lockOrNot(View view) {
        locked = !locked;
        DefaultMediaController mediaController = (DefaultMediaController) videoView.getMediaController();
        mediaController.setLock(locked);
        updateLockState();
    }

    /**
     * Reacts only to volume-change broadcasts for the music stream.
     */
    class VolumeChangeReceiver extends BroadcastReceiver {
        private VolumeChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) && (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC)) {
                if (audioManager != null) {
                    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); //当前的媒体音量
                }
            }
        }
    }

    /**
     * Registered dynamically for the volume-change action.
     */
    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);

    }

    /**
     * Only result type 1 is handled. The list is rebuilt from online devices only, and the handler
     * is told afterwards.
     */
    private IBrowseListener browseListener = (what, list) -> {
        if (what == 1) {
            deviceList.clear();
            for (LelinkServiceInfo info : list) {
                if (info.isOnLine()) { //保留在线的
                    deviceList.add(info);
                }
            }

            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Connection callbacks; view work is done only in the handler.
     */
    private IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
            // connectedInfo is set before message 2 is posted, because startTvPlayback needs it.
            OpeningCeremonyVideoActivity.this.connectedInfo = lelinkServiceInfo;
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(2);
            }
        }

        //连接断开或失败回调
        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int what, int i1) {
            // Two disconnect codes are logged. Every disconnect then clears the state below.
            if (what == 212000) {
                Log.d("yanix", "\u8bbe\u5907\u8fde\u63a5\u65ad\u5f00");
            } else if (what == 212010) {
                Log.d("yanix", "\u8bbe\u5907\u8fde\u63a5\u5931\u8d25");
            }
            // Clearing tvUrl stops any page from restoring the cast overlay for this connection.
            OpeningCeremonyVideoActivity.this.connectedInfo = null;
            MainApplication.tvUrl = null;
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(3);
            }
        }
    };
    //播放回调
    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {

        @Override
        public void onStart() {
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendEmptyMessage(4);
            }
        }

        @Override
        public void onLoading() {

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
            // Posts the seek result with the value in arg1.
            Message seekMsg = Message.obtain();
            seekMsg.arg1 = i;
            seekMsg.what = 9;
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendMessage(seekMsg);
            }
        }

        @Override
        public void onError(int what, int i1) {
            // obj gets a message for five known codes and stays null for any other code.
            Message errMsg = Message.obtain();
            if (what == 210000) {
                errMsg.obj = "\u63a8\u9001\u521d\u59cb\u5316\u9519\u8bef";
            } else if (what == 210010) {
                errMsg.obj = "\u63a8\u9001\u64ad\u653e\u9519\u8bef";
            } else if (what == 211000) {
                errMsg.obj = "\u955c\u50cf\u521d\u59cb\u5316\u9519\u8bef";
            } else if (what == 211010) {
                errMsg.obj = "\u955c\u50cf\u51c6\u5907\u9519\u8bef";
            } else if (what == 211020) {
                errMsg.obj = "\u955c\u50cf\u7f16\u7801\u9519\u8bef";
            }
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendMessage(errMsg);
            }
        }

        //播放进度更新回调
        @Override
        public void onPositionUpdate(long duration, long position) {
            // The long values are cast to int and handled as seconds in case 10.
            Message msg10 = Message.obtain();
            msg10.arg1 = (int) duration;
            msg10.arg2 = (int) position;
            msg10.what = 10;
            if (MainApplication.mainHandler != null) {
                MainApplication.mainHandler.sendMessage(msg10);
            }
        }

        @Override
        public void onInfo(int i, int i1) {

        }

        //音量改变回调
        @Override
        public void onVolumeChanged(float volume) {

        }
    };

    /**
     * Volume keys also change the TV volume through leLinkPlayer, and the event still goes to
     * super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: //When volume up button pressed
                volumeUp();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN: //When volume down button pressed
                volumeDown();
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Formats milliseconds with the pattern mm:ss.
     */
    private String formatTime(long millis) {
        return SystemUtils.formatTime("mm:ss", millis);
    }

    /**
     * Shrinks the video and cast overlay into the holder and shows the web page. Controls are
     * locked and animationDone stays false for the 750 ms animation.
     */
    @OnClick(R.id.ll_top_teach)
    public void teach(View v) {
        llTopContent.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        rlPlayer.setVisibility(View.GONE);
        locked = true;
        ((DefaultMediaController) videoView.getMediaController()).setLock(locked);
        updateLockState();
        // Positions are measured only once, while videoY is still 0, so later calls reuse them
        // even while the video is scaled or translated.
        if (videoY == 0) {
            int[] location = new int[2];//一个包含2个位置的整型数组
            videoView.getLocationInWindow(location);

            int[] holderLocation = new int[2];//一个包含2个位置的整型数组
            videoHolder.getLocationInWindow(holderLocation);

            holderX = holderLocation[0];
            videoY = location[1];
            holderY = holderLocation[1];
        }

        rlTopTitle.animate().alpha(0).setDuration(750).start();//透明渐变
        AnimatorSet animatorSet = new AnimatorSet();
        // Scale that makes the video 100dp wide, e.g. 100dp at density 3 is 300px, and 300/1080 is
        // about 0.28.
        float scale = ScreenUtils.dp2px(100) * 1.0f / ScreenUtils.getScreenWidth();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(videoView, "scaleX", scale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(videoView, "scaleY", scale);
        // With the pivot at the top-left, scaling keeps that corner fixed and the translations
        // move it onto the holder: holderX sideways and holderY - videoY vertically.
        videoView.setPivotX(0);
        videoView.setPivotY(0);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(videoView, "translationX", holderX);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(videoView, "translationY", holderY - videoY);
        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The video bar appears only after the shrink has finished.
                llVideoBar.setVisibility(View.VISIBLE);
                animationDone = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The cast overlay is animated the same way so it stays over the shrunken video.
        ObjectAnimator scaleXtvAnimator = ObjectAnimator.ofFloat(rlTvCast, "scaleX", scale);
        ObjectAnimator scaleYtvAnimator = ObjectAnimator.ofFloat(rlTvCast, "scaleY", scale);
        rlTvCast.setPivotX(0);
        rlTvCast.setPivotY(0);
        ObjectAnimator objectAnimatortvX = ObjectAnimator.ofFloat(rlTvCast, "translationX", holderX);
        ObjectAnimator objectAnimatortvY = ObjectAnimator.ofFloat(rlTvCast, "translationY", holderY - videoY);

        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(scaleXtvAnimator).with(scaleYtvAnimator).with(objectAnimatorX).with(objectAnimatorY)
                .with(objectAnimatortvX).with(objectAnimatortvY);
        animationDone = false;
        animatorSet.start();
    }

    /**
     * Ignored during an animation. Restores the full layout in 10 ms with no end listener, so
     * animationDone stays true.
     */
    @OnClick(R.id.ivClose)
    public void ivClose(View v) {
        if (!animationDone) return;
        llTopContent.setVisibility(View.VISIBLE);
        rlPlayer.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        rlTopTitle.animate().alpha(1).setDuration(10).start();
        llVideoBar.setVisibility(View.GONE);
        locked = false;
        ((DefaultMediaController) videoView.getMediaController()).setLock(locked);
        updateLockState();

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(videoView, "scaleX", 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(videoView, "scaleY", 1f);
        videoView.setPivotX(0);
        videoView.setPivotY(0);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(videoView, "translationX", 0);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(videoView, "translationY", 0);
        animatorSet.setDuration(10);

        ObjectAnimator scaleXtvAnimator = ObjectAnimator.ofFloat(rlTvCast, "scaleX", 1f);
        ObjectAnimator scaleYtvAnimator = ObjectAnimator.ofFloat(rlTvCast, "scaleY", 1f);
        rlTvCast.setPivotX(0);
        rlTvCast.setPivotY(0);
        ObjectAnimator objectAnimatortvX = ObjectAnimator.ofFloat(rlTvCast, "translationX", 0);
        ObjectAnimator objectAnimatortvY = ObjectAnimator.ofFloat(rlTvCast, "translationY", 0);

        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(scaleXtvAnimator).with(scaleYtvAnimator).with(objectAnimatorX).with(objectAnimatorY)
                .with(objectAnimatortvX).with(objectAnimatortvY);
        animatorSet.start();
    }

    /**
     * Tapping the shrunken video bar restores the full layout with the slow animation.
     */
    @OnClick(R.id.ll_bar_content)
    public void clickBar(View v) {
        restoreLayout();
    }

    /**
     * Reverses teach() over 750 ms. The player panel is shown and the web view hidden only when
     * the animation ends, and that end also sets animationDone.
     */
    private void restoreLayout() {
        llTopContent.setVisibility(View.VISIBLE);
        rlTopTitle.animate().alpha(1).setDuration(750).start();
        llVideoBar.setVisibility(View.GONE);
        locked = false;
        ((DefaultMediaController) videoView.getMediaController()).setLock(locked);
        updateLockState();

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(videoView, "scaleX", 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(videoView, "scaleY", 1f);
        videoView.setPivotX(0);
        videoView.setPivotY(0);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(videoView, "translationX", 0);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(videoView, "translationY", 0);
        animatorSet.setDuration(750);
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rlPlayer.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                animationDone = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        ObjectAnimator scaleXtvAnimator = ObjectAnimator.ofFloat(rlTvCast, "scaleX", 1f);
        ObjectAnimator scaleYtvAnimator = ObjectAnimator.ofFloat(rlTvCast, "scaleY", 1f);
        rlTvCast.setPivotX(0);
        rlTvCast.setPivotY(0);
        ObjectAnimator objectAnimatortvX = ObjectAnimator.ofFloat(rlTvCast, "translationX", 0);
        ObjectAnimator objectAnimatortvY = ObjectAnimator.ofFloat(rlTvCast, "translationY", 0);

        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(scaleXtvAnimator).with(scaleYtvAnimator).with(objectAnimatorX).with(objectAnimatorY)
                .with(objectAnimatortvX).with(objectAnimatortvY);
        animationDone = false;
        animatorSet.start();
    }

    /**
     * Called back through the JS bridge. The views are changed on the UI thread, and the null
     * checks cover calls that arrive after onDestroy has set mWebView to null.
     */
    @Override
    public void hideGlobalLoading() {
        runOnUiThread(() -> {
            if (errorView != null && mWebView != null && loading != null) {
                errorView.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_tv_fullscreen)
    public void fullScreen(View view) {
        // Toggling fires onDisplayModelChange, which rebuilds the layout for the new mode.
        videoView.getPlayer().toggleFullScreen();
    }

    @OnClick(R.id.tv_speed)
    public void selectSpeed() {
        // The dialog is created once and reused.
        if (speedDialog == null) {
            speedDialog = new PopSpeedTvDialog(this, new PopSpeedTvDialog.OnSelectedSpeed() {
                @Override
                public void selectedSpeed(float speed) {
                    videoView.getPlayer().setSpeed(speed);
                    tvSpeed.setText(KtxKt.toTimesStr(speed));
                }
            });
        }
        speedDialog.show();
    }

    @OnClick(R.id.iv_tv)
    public void tv(View v) {
        showSelectDeviceDialog();
    }

    /**
     * Swaps the device list with the shared cache: an empty list is filled from
     * MainApplication.cachedClingDevices, and a non-empty one replaces the cache.
     */
    @OnClick(2131296474)
    public void exchangeDevice(View view) {
        if (deviceList.size() <= 0) {
            deviceList.addAll(MainApplication.cachedClingDevices);
        } else {
            MainApplication.cachedClingDevices.clear();
            MainApplication.cachedClingDevices.addAll(deviceList);
        }

        showSelectDeviceDialog();
    }

    /**
     * One dialog for each display model, each created on first use.
     */
    private TVDeviceDialog portraitDeviceDialog;
    private TVLandscapeDeviceDialog landscapeDeviceDialog;

    @Override
    public void onDeviceClick(LelinkServiceInfo info) {
        if (Initor.leLinkPlayer != null) {
            connectDevice(info);
        }
    }

    /**
     * Display model 0 uses the portrait dialog; any other model uses the landscape one. Both show
     * the current deviceList.
     */
    public void showSelectDeviceDialog() {
        // 0: 竖屏
        if (videoView.getPlayer().getDisplayModel() == 0) {
            if (portraitDeviceDialog == null) {
                portraitDeviceDialog = new TVDeviceDialog(this, this);
            }
            portraitDeviceDialog.show(deviceList);
        } else {
            if (landscapeDeviceDialog == null) {
                landscapeDeviceDialog = new TVLandscapeDeviceDialog(this, this);
            }
            landscapeDeviceDialog.show(deviceList);
        }
    }

    /**
     * True when any device is connected, whichever video it is playing.
     */
    private boolean isTvConnected() {
        if (Initor.leLinkPlayer != null) {
            List<LelinkServiceInfo> connectInfos = Initor.leLinkPlayer.getConnectLelinkServiceInfos();
            return connectInfos != null && connectInfos.size() > 0;
        }
        return false;
    }

    /**
     * A connection with an unfinished cast is stopped first, and case 8 then connects to
     * targetInfo because isNewUrl is set. Otherwise the overlay is shown with a connecting status,
     * and the connect leads to onConnect, then message 2, then startTvPlayback.
     */
    private void connectDevice(LelinkServiceInfo info) {
        targetInfo = info;
        if (isTvConnected() && !MainApplication.playComplete) { //需要重新投放
            MainApplication.isNewUrl = true;
            stopTv();
        } else {
            rlTvCast.setVisibility(View.VISIBLE);
            videoView.getPlayer().setVolume(0,0);
            rlPlayController.setVisibility(View.INVISIBLE);
            MainApplication.deviceName = targetInfo.getName();
            tvDeviceName.setText(targetInfo.getName());
            tvStatus.setText("\u6b63\u5728\u8fde\u63a5");
            Initor.leLinkPlayer.connect(targetInfo);
        }
    }

    @OnClick(R.id.tv_cast)
    public void tvCast(View v) {

    }

    /**
     * Hides the overlay and stops the TV. The stop callback's case 8 then resumes local playback
     * at positionSeconds.
     */
    @OnClick(R.id.tv_exit_tv)
    public void exitTv(View view) {
        rlTvCast.setVisibility(View.GONE);
        stopTv();
    }

    @OnClick(R.id.iv_tv_play)
    public void tvPlay(View v) {
        toggleTvPlay();
    }

    @OnClick(R.id.iv_bar_play)
    public void barPlay(View v) {
        // For this page's cast video, the tvPlay icon text decides between pausing and resuming
        // the TV; otherwise the local player is toggled.
        if (isTvConnected() && !MainApplication.playComplete && !TextUtils.isEmpty(MainApplication.tvUrl) && MainApplication.tvUrl.equals(videoUrl)) { //投放中的视频
            if (IconFonts.ICON_PLAYER_PLAY_NON().equals(tvPlay.getText().toString())) {
                Initor.leLinkPlayer.pause();
            } else {
                Initor.leLinkPlayer.resume();
            }
        } else {
            if (videoView.getPlayer() != null) {
                if (videoView.getPlayer().isPlaying()) {
                    videoView.getPlayer().pause();
                } else {
                    videoView.getPlayer().start();
                }
            }
        }
    }

    /**
     * The PLAY_NON icon means the TV is playing, so tapping pauses it; any other icon resumes it.
     */
    private void toggleTvPlay() {
        if (Initor.leLinkPlayer != null) {
            if (IconFonts.ICON_PLAYER_PLAY_NON().equals(tvPlay.getText().toString())) {
                Initor.leLinkPlayer.pause();
            } else {
                Initor.leLinkPlayer.resume();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared so that local pauses while the page is visible pause the TV again.
        paused = false;

        // Back leaves fullscreen first (display model 1); otherwise it closes the page without a
        // transition.
        ivBack.setOnClickListener(v -> {
            // 1: 全屏
            if (videoView.getPlayer().getDisplayModel() == 1) {
                videoView.getPlayer().toggleFullScreen();
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        });

        // Asks for confirmation before playing on mobile data, and only Yes starts the player.
        if (NetworkUtils.isActiveNetworkMobile(getApplicationContext()) && !Preferences.enableMobileNetworkPlay() && MobileFlowNotifyDialog.isMobileFlowTip()) {
            //如果移动网络 && 设置不允许移动网络下播放
            mobileFlowDialog.show(new MobileFlowNotifyDialog.VideoNotifyListener() {
                @Override
                public void onYes() {
                    super.onYes();
                    videoView.getPlayer().start();
                }

                @Override
                public void onNo() {
                    super.onNo();
                }

                @Override
                public void onClose() {
                }
            }, 0L);
        }
        // Reapplies the lock UI, which may have changed while the page was in the background.
        updateLockState();
    }

    @OnClick(R.id.iv_tv_back)
    public void tvBack(View v) {
        // Same behaviour as the main back button: leave fullscreen first, otherwise finish.
        if (videoView.getPlayer().getDisplayModel() == 1) {
            videoView.getPlayer().toggleFullScreen();
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @OnClick(R.id.ivTopBack)
    public void ivTopBack(View v) {
        // Ignored while a teach or restore animation runs.
        if (!animationDone) return;
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected String getPageName() {
        return "BeginCeremony";
    }

    @Override
    protected void onPause() {
        // Records that the local player was playing when the activity paused; the player's onPause
        // callback reads this.
        if (videoView.getPlayer() != null && videoView.getPlayer().isPlaying()) {
            paused = true;
        }
        super.onPause();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Releases the web view and the player, drops pending messages and clears the shared handler.
     * Cast callbacks check for null, so any that arrive later are ignored.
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
        }

        // unregisterReceiver throws if the receiver is not registered, so the call is wrapped to
        // keep destruction going.
        try {
            unregisterReceiver(volumeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ignored during an animation. Leaves fullscreen before closing the page.
        if (!animationDone) return;
        if (videoView.getPlayer().getDisplayModel() == 1) {
            videoView.getPlayer().toggleFullScreen();
        } else {
            super.onBackPressed();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Clears the content padding and pads the top bars by the status bar height plus a margin,
     * e.g. a 72px status bar plus 6dp at density 3 gives 90px of top padding.
     */
    private void applyStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int stateHeight = ScreenUtils.getStatusBarHeight(); // 获取状态栏高度
            llContent.setPadding(0, 0, 0, 0);
            llTvContent.setPadding(0, 0, 0, 0);
            ivBack.setVisibility(View.INVISIBLE);
            ivTvBack.setVisibility(View.INVISIBLE);
            llTopContent.setPadding(0, stateHeight + ScreenUtils.dp2px(6), 0, ScreenUtils.dp2px(6));
            llTopClose.setPadding(0, stateHeight + ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(10));
        }
    }

    /**
     * From API 21 the layout is drawn under a transparent status bar; on API 19 and 20 the
     * translucent status flag is used instead.
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {//5.0及以上
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {//4.4到5.0
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * start play tv while connected
     *
     * @param position play start position
     */
    private void startTvPlayback(int position) {
        // Needs both the cast player and a connected device. tvUrl is recorded so pages can tell
        // which video the TV is playing, and the start position is in seconds.
        if (Initor.leLinkPlayer != null && connectedInfo != null) {
            LelinkPlayerInfo info = new LelinkPlayerInfo();
            info.setType(102); //播放类型
            info.setUrl(videoUrl); // 播放的url
            MainApplication.tvUrl = videoUrl;
            info.setStartPosition(position);
            Initor.leLinkPlayer.setDataSource(info);
            Initor.leLinkPlayer.start();
        }
    }

    private void resumeTv() {
        // The player's onStart callback calls this to resume the TV along with the local player.
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.resume();
        }
    }

    private void pauseTv() {
        // Reached from the local player's pause callback.
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.pause();
        }
    }

    private void stopTv() {
        // Stopping makes the player listener post 8, which either reconnects to a new device or
        // returns playback to the phone.
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.stop();
        }
    }

    private void seekTv(int position) {
        // The position is in seconds, from the seek bar or from a forwarded local seek.
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.seekTo(position);
        }
    }

    private void volumeUp() {
        // Each volume-up key press raises the TV volume by one step.
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.addVolume();
        }
    }

    private void volumeDown() {
        // Each volume-down key press lowers the TV volume by one step.
        if (Initor.leLinkPlayer != null) {
            Initor.leLinkPlayer.subVolume();
        }
    }
}
