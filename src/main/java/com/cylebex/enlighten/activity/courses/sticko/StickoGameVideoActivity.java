/*
 * Plays a list of videos handed over in the starting Intent and adds a shop button to the player's
 * title bar that opens a dialog of related products. onCreate reads the start index, the first
 * video's products and the video list, turns each video into a PlayerModel, builds the button,
 * places it, and then starts playback. The player's next, previous and select callbacks keep
 * videoPos and relationProducts in step with the track now playing and re-place the button. The
 * full-screen callbacks re-place the button too. The pause and resume callbacks share the
 * resumeAfterPause flag so that only a video that was playing is restarted.
 */
package com.cylebex.enlighten.activity.courses.sticko;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.StickoCourseDetailInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.Notifier;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.view.StickoLandscapeRelateDialog;
import com.cylebex.enlighten.view.StickoRelateDialog;
import com.cylebex.videoplayer.DefaultPlayerControllerListener;
import com.cylebex.videoplayer.PlayerModel;
import com.cylebex.videoplayer.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StickoGameVideoActivity extends BaseActivity {

    private List<PlayerModel> playerModels;

    /**
     * Index shared by videos and playerModels, which hold the same videos in the same order. The
     * player callbacks move it so that videos.get(videoPos) is always read for the track on
     * screen.
     */
    private int videoPos;
    /**
     * Set only when onPause finds the video playing, so a video the user had paused stays paused
     * on return.
     */
    private boolean resumeAfterPause;

    /**
     * Products of the current video. When this is null or empty, the shop button is taken off both
     * controllers.
     */
    private List<StickoCourseDetailInfo.RelationProducts> relationProducts;
    private List<StickoCourseDetailInfo.Videos> videos;
    /**
     * Each dialog is created on the first click in its mode and reused after that, one for the
     * windowed player and one for full screen.
     */
    private StickoRelateDialog relateDialog;
    private ImageView relateButton;
    private StickoLandscapeRelateDialog landscapeRelateDialog;
    private String skuName = "Sticko";

    @BindView(R.id.video_view)
    VideoPlayerView videoView;

    @Override
    public String getPageName() {
        return "StickoGame";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticko_game_video);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(Color.BLACK);
        // Pauses any audio already playing through AudioController before the video starts.
        if (AudioController.get().isPlay()) {
            AudioController.get().onPause();
        }
        Notifier.get().cancelAll();
        Intent intent = getIntent();


        // Falls back to the first video when the extra is absent.
        videoPos = intent.getIntExtra("video_pos", 0);
        // Unchecked casts of Serializable extras. The products shown at first come from this
        // separate extra, not from the entry at videoPos.
        relationProducts = (List<StickoCourseDetailInfo.RelationProducts>) intent.getSerializableExtra("sticko_game_relate");


        videos = (List<StickoCourseDetailInfo.Videos>) intent.getSerializableExtra("stick_whole_video");

        // playerModels stays null when the list is missing or empty. Otherwise it gets one model
        // per video in the same order, so player index i and videos.get(i) are the same video.
        if (videos != null && videos.size() > 0) {
            playerModels = new ArrayList<>();
            for (StickoCourseDetailInfo.Videos video : videos) {
                playerModels.add(KtxKt.toPlayerModel(video.getVideo()));
            }
        }



        // Must run before updateShopButton, which reads relateButton.getParent() and passes the
        // button to the controllers.
        initShopButton();
        updateShopButton();

        setupVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checked before videoView.onPause, so the flag records whether the video was running when
        // the activity left the foreground.
        if (videoView.isPlaying()) {
            resumeAfterPause = true;
        }
        videoView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag after resuming means the next onPause decides again from the player's
        // state at that moment.
        if (resumeAfterPause) {
            videoView.onResume();
            resumeAfterPause = false;
        }
    }

    /**
     * Logs two events on every click, then shows the dialog that matches the player's current mode
     * with the current relationProducts.
     */
    private void onShopClick(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickShop");
        BuryDataManager.getInstance().eventUb(getPageName(), "ShowItem");
        // play mode 1 is the windowed (portrait) player
        if (videoView.getCurrentPlayMode() == 1) {
            if (relateDialog == null) {
                relateDialog = new StickoRelateDialog(this);
            }
            relateDialog.show(relationProducts);
        } else {
            if (landscapeRelateDialog == null) {
                landscapeRelateDialog = new StickoLandscapeRelateDialog(this);
            }
            landscapeRelateDialog.show(relationProducts);
        }
    }

    /**
     * Puts the single shop button at position 0 of the title bar for the current mode, or takes it
     * off both bars when there are no products. For example, on entering full screen the button is
     * removed from both controllers and then added to the full-screen one.
     */
    private void updateShopButton() {
        if (KtxKt.isNotEmpty(relationProducts)) {
            // Fires on every call that has products, including mode switches and track changes.
            BuryDataManager.getInstance().eventUb(getPageName(), "ShowShop");
            if (relateButton.getParent() != null) {
                videoView.getControllerWindow().removeCustomTitleButton(relateButton);
                videoView.getControllerFullScreen().removeCustomTitleButton(relateButton);
            }
            if (videoView.getCurrentPlayMode() == 1) {
                videoView.getControllerWindow().addCustomTitleButton(relateButton, 0);
            } else {
                videoView.getControllerFullScreen().addCustomTitleButton(relateButton, 0);
            }
        } else {
            videoView.getControllerWindow().removeCustomTitleButton(relateButton);
            videoView.getControllerFullScreen().removeCustomTitleButton(relateButton);
        }
    }

    private void initShopButton() {
        relateButton = new ImageView(this);
        relateButton.setImageResource(R.mipmap.ic_sticko_game_relate);
        relateButton.setOnClickListener(this::onShopClick);
    }

    /**
     * Tags the view with page, type and sku values, enables screencast and the replay-next button,
     * and attaches the listener before playback starts at videoPos.
     */
    private void setupVideoPlayer() {
        videoView.setTag(R.id.tag_page_name, getPageName());
        videoView.setTag(R.id.tag_video_type, "StickoGame");
        videoView.setTag(R.id.tag_sku_name, skuName);

        videoView.getControllerWindow().withScreencast();
        videoView.setEnableReplayNextButton(true);

        videoView.setOnPlayerControlListener(new DefaultPlayerControllerListener() {

            @Override
            public void onNext(int clicks, @NotNull PlayerModel nextModel) {
                // From position 2, next moves to 3 and loads videos.get(3)'s products. The clicks
                // argument is not used.
                videoPos++;
                StickoCourseDetailInfo.Videos vv = videos.get(videoPos);
                relationProducts = vv.getRelationProducts();
                updateShopButton();
            }

            @Override
            public void onPrevious(int clicks, @NotNull PlayerModel previousModel) {
                videoPos--;
                StickoCourseDetailInfo.Videos vv = videos.get(videoPos);
                relationProducts = vv.getRelationProducts();
                updateShopButton();
            }

            @Override
            public void onSelect(int index, @NotNull PlayerModel model, int clicks) {
                // Jumps straight to the chosen index instead of stepping from the old one.
                videoPos = index;
                StickoCourseDetailInfo.Videos vv = videos.get(videoPos);
                relationProducts = vv.getRelationProducts();
                updateShopButton();
            }

            @Override
            public void onStartFullScreen() {
                // The button is re-placed on each mode change because the windowed and full-screen
                // controllers each have their own title bar.
                updateShopButton();
            }

            @Override
            public void onStopFullScreen() {
                updateShopButton();
            }
        });

        videoView.playMultiModel(playerModels, videoPos, true);
    }
}
