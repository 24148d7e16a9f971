/*
 * Shows the detail of one content video. It reads the album and video ids from the launch intent,
 * asks the injected presenter for the detail, and on success builds an adapter that drives the
 * player view. The adapter is chosen by the namespace in the response. The lifecycle has an order:
 * views are bound before initPage pads llContent, injection runs before presenter.attachView, and
 * other audio is stopped before the detail request. onPause and onResume keep a flag so that only
 * a video that was playing resumes. Praise taps arrive through onPraise and the presenter's
 * results go back to the adapter.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.adapter.ContentAdapter;
import com.cylebex.enlighten.adapter.ContentOtherAdapter;
import com.cylebex.enlighten.adapter.ContentToyAdapter;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.bean.ContentVideoDetailInfo;
import com.cylebex.enlighten.mvp.contract.ContentVideoDetailContract;
import com.cylebex.enlighten.mvp.presenter.ContentVideoDetailPresenter;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.videoplayer.VideoPlayerView;

import javax.inject.Inject;

public class ContentVideoDetailActivity extends BaseActivity implements ContentAdapter.OnPraiseClickListener,ContentVideoDetailContract.View {

    @BindView(R.id.videoView)
    VideoPlayerView videoView;

    @BindView(R.id.ll_content)
    FrameLayout llContent;

    @Inject
    ContentVideoDetailPresenter presenter;

    /**
     * May be null or empty when the screen is opened without an album; the album view upload is
     * then skipped.
     */
    private String albumId;
    public String videoId;
    /**
     * Stays null until the detail arrives, and also for any namespace other than toy, game or
     * radio, so every use is null-checked.
     */
    private ContentAdapter adapter;
    /**
     * Set in onPause only when the adapter was playing, then consumed and cleared by the next
     * onResume.
     */
    private boolean resumePlaying = false;
    private Unbinder unbinder;

    /**
     * The extra keys here must match the ones initPage reads back.
     */
    public static void start(Context context, String albumId, String videoId) {
        Intent intent = new Intent(context, ContentVideoDetailActivity.class);
        intent.putExtra("album_id", albumId);
        intent.putExtra("video_id", videoId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_video_detail);
        unbinder = ButterKnife.bind(this);
        initPage();
    }

    @Override
    public void pageViewDataBury() {

    }

    @Override
    public String getPageName() {
        return null;
    }

    private void initPage() {
        // With a translucent window and a fully transparent status bar, the content is drawn from
        // the top of the screen, so applyStatusBarPadding pushes llContent down by the status bar
        // height.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        SystemUtils.setStatusBarFullTransparent(this);
        applyStatusBarPadding();
        // The presenter field is filled by this injection, so it must come before attachView and
        // every presenter call.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        Intent intentExtras = getIntent();
        albumId = intentExtras.getStringExtra("album_id");
        videoId = intentExtras.getStringExtra("video_id");
        // Pauses AudioController playback and cancels all Notifier notifications, so that audio
        // and the video do not play at the same time.
        stopOtherPlayback();
        addRequest(presenter.getCommonContentVideoDetail(videoId));
    }

    private void stopOtherPlayback() {
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }
        Notifier.get().cancelAll();
    }

    private void applyStatusBarPadding() {
        int statusHeight = ScreenUtils.getStatusBarHeight();
        llContent.setPadding(0, statusHeight,0,0);
    }


    @Override
    public void onGivePraiseSuccess() {
        if (adapter != null) adapter.onPraiseSuccess();
    }

    @Override
    public void onCancelPraiseSuccess() {
        if (adapter != null) adapter.onCancelPraiseSuccess();
    }

    @Override
    public void getCommonContentVideoDetailSuccess(ContentVideoDetailInfo contentAlbumVideoDetail) {
        if (presenter != null) {
            // The view count is reported with the namespace taken from the response, before the
            // adapter is built.
            presenter.doUploadViewCount(videoId, contentAlbumVideoDetail.getNamespace());
            if (!TextUtils.isEmpty(albumId))
                addRequest(presenter.uploadAlbumView(albumId, videoId));
        }
        // For example, a response with namespace "toy" gets a ContentToyAdapter, and "game" or
        // "radio" gets a ContentOtherAdapter, which also receives this activity as its praise
        // listener. Any other namespace leaves adapter unchanged.
        if (TextUtils.equals("toy", contentAlbumVideoDetail.getNamespace())) {
            adapter = new ContentToyAdapter(this, videoView, contentAlbumVideoDetail);
        } else if (TextUtils.equals("game", contentAlbumVideoDetail.getNamespace())
                || TextUtils.equals("radio", contentAlbumVideoDetail.getNamespace())) {
            adapter = new ContentOtherAdapter(this, videoView, contentAlbumVideoDetail, this);
        }
    }

    @Override
    public void buryPageDuration(long duration) {
        if (adapter != null) adapter.buryPageDuration(duration);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumePlaying) {
            if (adapter != null) adapter.resume();
            resumePlaying = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause is always called, but resumePlaying is set only if the adapter was playing, so a
        // video the user had paused stays paused on return.
        if (adapter != null) {
            if (adapter.isPlaying()) {
                resumePlaying = true;
            }
            adapter.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released before unbind nulls the bound views it was given.
        if (adapter != null) adapter.destroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPraise(boolean praise) {
        // The praise value is the current state: true sends "cancel" and false sends "add".
        addRequest(presenter.doCommonContentPraise(videoId, praise ? "cancel" : "add"));
    }
}
