/*
 * Runs the classical music lesson detail screen. onCreate reads the launch extras written by
 * start, shows the title and cover at once, and asks the presenter for the lesson detail.
 * getClassicalMusicDetailSuccess stores the model in detailModel, reveals the music row when audio
 * exists and fills up to three video slots. Tapping the music row reads detailModel either to open
 * the player for the track already loaded or to queue and start it first. Tapping a video logs an
 * event and opens ClassicalVideoActivity with the cover's position and size. onResume and onPause
 * report page views and time spent.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ClassicalMusicDetailModel;
import com.cylebex.enlighten.bean.CmMediaDetailInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.mvp.contract.ClassicalMusicDetailContract;
import com.cylebex.enlighten.mvp.presenter.ClassicalMusicDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 古典音乐课程详情
 */

public class MusicDetailActivity extends BaseActivity implements ClassicalMusicDetailContract.View {

    @Inject
    public ClassicalMusicDetailPresenter classicalMusicDetailPresenter;

    @BindView(R.id.rl_content)
    View rlContent;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_music_cover)
    SimpleDraweeView sdvMusicCover;
    @BindView(R.id.tv_music_title)
    TextView tvMusicTitle;
    @BindView(R.id.tv_music_subtitle)
    TextView tvMusicSubTitle;
    @BindView(R.id.ll_music)
    LinearLayout llMusic;
    @BindView(R.id.ztv_label_1)
    ZhTextView ztvLabel1;
    @BindView(R.id.ztv_label_2)
    ZhTextView ztvLabel2;
    @BindView(R.id.ll_content_1_container)
    LinearLayout llContent1Container;
    @BindView(R.id.sdv_video_cover_1)
    SimpleDraweeView sdvVideoCover1;
    @BindView(R.id.rl_video_play_1)
    RelativeLayout rlVideoPlay1;
    @BindView(R.id.tv_type_1)
    ZhTextView tvType1;
    @BindView(R.id.ll_content_2_container)
    LinearLayout llContent2Container;
    @BindView(R.id.sdv_video_cover_2)
    SimpleDraweeView sdvVideoCover2;
    @BindView(R.id.rl_video_play_2)
    RelativeLayout rlVideoPlay2;
    @BindView(R.id.tv_type_2)
    ZhTextView tvType2;
    @BindView(R.id.ll_content_3_container)
    LinearLayout llContent3Container;
    @BindView(R.id.sdv_video_cover_3)
    SimpleDraweeView sdvVideoCover3;
    @BindView(R.id.rl_video_play_3)
    RelativeLayout rlVideoPlay3;
    @BindView(R.id.tv_type_3)
    ZhTextView tvType3;

    /**
     * These six fields come from the intent extras in onCreate; a missing extra leaves the field
     * null.
     */
    public String topicId;
    public String musicId;
    public String musicTitle;
    public String musicSubTitle;
    public String musicCoverUrl;
    public String backgroundColor;

    /**
     * Stays null until the detail callback runs, and playMusic and isCurrentPlayMusic both read
     * it.
     */
    public ClassicalMusicDetailModel detailModel;

    /**
     * Holds a copy of the server's video list, and only its first three entries get a slot on
     * screen.
     */
    public List<ClassicalMusicDetailModel.VideoInfo> videos = new ArrayList<>();

    /**
     * The extra keys written here ("tid", "mid", "title", "subTitle", "musicCover",
     * "backgroundColor") must match the ones onCreate reads back, or those fields arrive null.
     */
    public static void start(Context context, String topicId, String musicId, String title, String subTitle, String musicCoverUrl, String backgroundColor) {
        Intent intent = new Intent(context, MusicDetailActivity.class);
        intent.putExtra("tid", topicId);
        intent.putExtra("mid", musicId);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("musicCover", musicCoverUrl);
        intent.putExtra("backgroundColor", backgroundColor);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_detail);

        // Views must be bound before the text and image calls below touch them.
        ButterKnife.bind(this);

        // Injection must come before attachView, since the presenter field is null until injection
        // sets it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        classicalMusicDetailPresenter.attachView(this);

        SystemUtils.initSystemBar(rlContent);
        SystemUtils.setStatusBarFullTransparent(this);

        Intent intent = getIntent();

        topicId = intent.getStringExtra("tid");
        musicId = intent.getStringExtra("mid");
        musicTitle = intent.getStringExtra("title");
        musicSubTitle = intent.getStringExtra("subTitle");
        musicCoverUrl = intent.getStringExtra("musicCover");
        backgroundColor = intent.getStringExtra("backgroundColor");

        tvTitle.setText(musicTitle);
        tvMusicTitle.setText(musicTitle);
        tvMusicSubTitle.setText(musicSubTitle);

        // The cover image is requested at 44dp square, converted to pixels for both width and
        // height.
        FrescoUtils.setImageUrlWithAliyun(sdvMusicCover, musicCoverUrl, ScreenUtils.dp2px(44.0F), ScreenUtils.dp2px(44.0F));
        // The request is handed to the base class through addRequest; the result comes back
        // through the contract's getClassicalMusicDetailSuccess.
        addRequest(classicalMusicDetailPresenter.getClassicalMusicDetail(topicId, musicId));
    }

    @Override
    public void onPause() {
        // pageStartTime is set in onResume, so this measures how long the page was visible in this
        // session.
        long time = System.currentTimeMillis() - pageStartTime;
        BuryDataManager.getInstance().screenUb(time, getPageName());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the view event first, then restarts the timer that onPause reads.
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", musicTitle);
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void getClassicalMusicDetailSuccess(ClassicalMusicDetailModel model) {
        // The model is stored even when it is null, which leaves isCurrentPlayMusic returning
        // false.
        this.detailModel = model;

        // The music row is only ever made visible here, so its hidden state has to come from the
        // layout.
        if (model != null && model.audio != null) {
            llMusic.setVisibility(View.VISIBLE);
        }

        // A null model or null video list leaves every video slot as the layout set it.
        if (model != null && model.videos != null) {
            // Clearing first means a repeated callback replaces the list instead of growing it.
            videos.clear();
            videos.addAll(model.videos);

            int[] wh;

            // The nested checks handle list sizes 0, 1, 2 and 3 or more. Unused slots become
            // INVISIBLE, not GONE, so they still hold their space. The third slot has no label of
            // its own and sits under label 2.
            if (videos.size() > 0) {
                ztvLabel1.setVisibility(View.VISIBLE);
                llContent1Container.setVisibility(View.VISIBLE);
                // The first slot spans the screen less 60dp, with height equal to width / 1.77.
                // For example, on a 1080px screen where dp2px(60) is 180: width 900, height
                // (int)(900 / 1.77) = 508.
                wh = new int[]{ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(60.0F), 0};
                wh[1] = (int) (wh[0] / 1.77F);
                bindVideoItem(sdvVideoCover1, rlVideoPlay1, tvType1, wh, videos.get(0));

                if (videos.size() > 1) {
                    ztvLabel2.setVisibility(View.VISIBLE);
                    llContent2Container.setVisibility(View.VISIBLE);
                    // Slots two and three each take half of the screen less 75dp, with height
                    // width / 1.764. For example, with 1080px and dp2px(75) = 225: width 855 / 2 =
                    // 427, height (int)(427 / 1.764) = 242.
                    wh = new int[]{(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(75.0F)) / 2, 0};
                    wh[1] = (int) (wh[0] / 1.764F);
                    bindVideoItem(sdvVideoCover2, rlVideoPlay2, tvType2, wh, videos.get(1));

                    if (videos.size() > 2) {
                        llContent3Container.setVisibility(View.VISIBLE);
                        wh = new int[]{(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(75.0F)) / 2, 0};
                        wh[1] = (int) (wh[0] / 1.764F);
                        bindVideoItem(sdvVideoCover3, rlVideoPlay3, tvType3, wh, videos.get(2));
                    } else {
                        llContent3Container.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ztvLabel2.setVisibility(View.INVISIBLE);
                    llContent2Container.setVisibility(View.INVISIBLE);
                    llContent3Container.setVisibility(View.INVISIBLE);
                }
            } else {
                ztvLabel1.setVisibility(View.INVISIBLE);
                ztvLabel2.setVisibility(View.INVISIBLE);
                llContent1Container.setVisibility(View.INVISIBLE);
                llContent2Container.setVisibility(View.INVISIBLE);
                llContent3Container.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Tapping the music row either opens the player directly or starts this track first. The start
     * path needs the float-window permission and otherwise shows the permission dialog.
     */
    @OnClick(R.id.ll_music)
    public void playMusic() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusic", "LessonName", musicTitle);

        // Play states 1 and 4 mean nothing is currently playing
        if (isCurrentPlayMusic() && AudioController.get().getPlayState() != 1 && AudioController.get().getPlayState() != 4) {
            ClassicalMusicPlayActivity.start(MusicDetailActivity.this);
        } else {
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                ((MainApplication) getApplication()).createView();

                // The player info is built from the launch extras plus the audio taken from the
                // loaded detail.
                CmMediaDetailInfo detailInfo = new CmMediaDetailInfo();
                detailInfo.title = musicTitle;
                detailInfo.subtitle = musicSubTitle;
                detailInfo.backgroundColor = backgroundColor;
                detailInfo.musicCover = musicCoverUrl;
                detailInfo.audio = detailModel.audio;

                List<CmMediaDetailInfo> detailInfos = new ArrayList<>();
                detailInfos.add(detailInfo);

                // The queue holds only this one track, then playback is started before the player
                // screen opens.
                AudioController.get().onPrepare(detailInfo, detailInfos);
                AudioController.get().onStart();

                ClassicalMusicPlayActivity.start(MusicDetailActivity.this);
            } else {
                showFloatWindowPermissionDialog();
            }
        }
    }

    @Override
    public String getPageName() {
        return "ClassicLesson";
    }

    /**
     * Returns true only when the loaded audio has an id and AudioController reports it as the
     * current classical-music track. Otherwise, including before the detail arrives, it returns
     * false.
     */
    public final boolean isCurrentPlayMusic() {
        if (detailModel != null && detailModel.audio != null && detailModel.audio._id != null) {
            return AudioController.get().isCurrentMusic(detailModel.audio._id, PlayTypeEnum.CLASSICAL_MUSIC);
        }

        return false;
    }

    /**
     * The cover's own LayoutParams object is resized and then set on the play overlay too, so the
     * two views share one params instance and always have the same size. The image is requested at
     * those pixel dimensions. The click handler captures this slot's video model and cover.
     */
    public final void bindVideoItem(SimpleDraweeView sdvVideoCover, RelativeLayout rlVideoPlay, TextView tvType, int[] wh, ClassicalMusicDetailModel.VideoInfo model) {
        tvType.setText(model.title);
        ViewGroup.LayoutParams layoutParams = sdvVideoCover.getLayoutParams();
        layoutParams.width = wh[0];
        layoutParams.height = wh[1];

        sdvVideoCover.setLayoutParams(layoutParams);
        rlVideoPlay.setLayoutParams(layoutParams);

        FrescoUtils.setImageUrlWithAliyun(sdvVideoCover, model.cover, layoutParams.width, layoutParams.height);

        rlVideoPlay.setOnClickListener(view -> openVideo(model, sdvVideoCover, view));
    }

    /**
     * First logs a click event with the lesson name and the short video type. It then starts
     * ClassicalVideoActivity with the cover's coordinates from Util.getXY, its current size, the
     * analytics type and the video's url, cover, titles, type and content url.
     */
    private void openVideo(ClassicalMusicDetailModel.VideoInfo model, SimpleDraweeView sdvVideoCover, View view) {
        List<String> keyList = new ArrayList<>(2);
        List<String> valueList;

        valueList = new ArrayList<>(2);
        keyList.add("LessonName");
        valueList.add(musicTitle);
        keyList.add("VideoType");
        valueList.add(getVideoTypeName(model.type));
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", keyList, valueList);

        Intent intent = new Intent(getApplicationContext(), ClassicalVideoActivity.class);
        intent.putExtra("orig_x", Util.getXY(sdvVideoCover)[0]);
        intent.putExtra("orig_y", Util.getXY(sdvVideoCover)[1]);
        intent.putExtra("orig_width", sdvVideoCover.getWidth());
        intent.putExtra("orig_height", sdvVideoCover.getHeight());
        intent.putExtra("bury_video_type", getBuryVideoType(model.type));

        intent.putExtra("video_url", model.url);
        intent.putExtra("video_cover", model.cover);
        intent.putExtra("video_title", musicTitle);
        intent.putExtra("video_type", model.type);
        intent.putExtra("video_sub_title", model.title);
        intent.putExtra("video_content_url", model.contentUrl);

        startActivity(intent);
        // Passing 0 for both animations turns off the default activity transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Maps a video type to its analytics name, and any unlisted type gives "". A null type throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public final String getBuryVideoType(String type) {
        String buryVideoType = "";
        switch (type) {
            case "gameVideo":
                buryVideoType = "ClassicGame";
                break;
            case "explorationVideo":
                buryVideoType = "ClassicExplore";
                break;
            case "appreciationVideo":
                buryVideoType = "ClassicAppreciate";
                break;
            case "Create":
                buryVideoType = "Create";
                break;
        }
        return buryVideoType;
    }

    /**
     * Uses the same type keys as getBuryVideoType but returns the shorter names used as the
     * "VideoType" event value.
     */
    public final String getVideoTypeName(String type) {
        String buryVideoType = "";
        switch (type) {
            case "gameVideo":
                buryVideoType = "Game";
                break;
            case "explorationVideo":
                buryVideoType = "Explore";
                break;
            case "appreciationVideo":
                buryVideoType = "Appreciate";
                break;
            case "Create":
                buryVideoType = "Create";
                break;
        }
        return buryVideoType;
    }
}
