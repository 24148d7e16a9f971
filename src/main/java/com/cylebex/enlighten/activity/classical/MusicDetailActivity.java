/*
 * Shows the detail screen for one classical music item. The title, subtitle, cover and background
 * colour arrive as intent extras from start(); the audio entry and up to three videos come back
 * from the presenter through getClassicalMusicDetailSuccess after initData sends the request.
 * Tapping the music row does one of two things: it reopens the player when this track is already
 * current and active, or, with float-window permission, it builds a one-item playlist for
 * AudioController and starts it. Each bound video cover opens ClassicalVideoActivity with the
 * cover's on-screen bounds and the video details as extras. Resume and pause report page views and
 * time on page through BuryDataManager.
 */
package com.cylebex.enlighten.activity.classical;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.view.ZhTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.ClassicalMusicDetailModel;
import com.cylebex.enlighten.model.CmMediaDetailInfo;
import com.cylebex.enlighten.mvp.contract.ClassicalMusicDetailContract;
import com.cylebex.enlighten.mvp.presenter.ClassicalMusicDetailPresenter;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 古典音乐详情页
 */
public class MusicDetailActivity extends BaseActivity implements ClassicalMusicDetailContract.View {

    /**
     * Set in onCreate through the base component; the injector assigns this field directly, so it
     * cannot be private.
     */
    @Inject
    ClassicalMusicDetailPresenter presenter;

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

    /**
     * Made visible by getClassicalMusicDetailSuccess only when the model carries audio; its click
     * runs playMusic.
     */
    @BindView(R.id.ll_music)
    LinearLayout llMusic;

    @BindView(R.id.ztv_label_1)
    ZhTextView ztvLabel1;
    @BindView(R.id.ztv_label_2)
    ZhTextView ztvLabel2;

    /**
     * Three video slots. Slot 1 is sized to nearly full width and slots 2 and 3 to half width;
     * bindVideoItem fills each slot's cover, play overlay and type text.
     */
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
     * Both are passed unchanged to the presenter's detail request.
     */
    private String tid;
    private String mid;

    /**
     * Read once from the intent in initData; title is also the LessonName value in every analytics
     * event sent from this screen.
     */
    private String title;
    private String subTitle;
    private String musicCover;
    /**
     * Only forwarded to the player inside the CmMediaDetailInfo built in playMusic.
     */
    private String backgroundColor;

    /**
     * Cleared and refilled on each successful load, so repeated responses never pile up entries.
     */
    private List<ClassicalMusicDetailModel.VideoInfo> videos = new ArrayList<>();
    /**
     * Null until the first successful load; playMusic reads its audio when it builds the playlist.
     */
    private ClassicalMusicDetailModel detailModel;

    /**
     * Order matters here. Views must be bound before initData writes to them, and the presenter
     * must be injected and attached before initData sends a request whose result is delivered back
     * to this view.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_detail);
        ButterKnife.bind(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        SystemUtils.initSystemBar(rlContent);
        SystemUtils.setStatusBarFullTransparent(this);
        initData();
    }

    /**
     * Reads the extras under the same keys start() writes. A missing extra comes back null, which
     * setText shows as empty text. The header is filled at once from these values; everything else
     * waits for the detail request.
     */
    private void initData() {
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        mid = intent.getStringExtra("mid");
        title = intent.getStringExtra("title");
        subTitle = intent.getStringExtra("subTitle");
        musicCover = intent.getStringExtra("musicCover");
        backgroundColor = intent.getStringExtra("backgroundColor");

        tvTitle.setText(title);
        tvMusicTitle.setText(title);
        tvMusicSubTitle.setText(subTitle);
        FrescoUtils.setImageUrlWithAliyun(sdvMusicCover, musicCover, ScreenUtils.dp2px(44), ScreenUtils.dp2px(44));

        // The result arrives later in getClassicalMusicDetailSuccess.
        addRequest(presenter.getClassicalMusicDetail(tid, mid));
    }

    @Override
    protected String getPageName() {
        return "ClassicLesson";
    }

    /**
     * Reopens the player only when this item's audio is already the current classical track in an
     * active state. Otherwise it replaces the playback queue with this item alone and starts it.
     */
    @OnClick(R.id.ll_music)
    public void playMusic() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusic", "LessonName", title);

        // Play states 1 and 4 mean the current music is not actually playing
        if (isCurrentMusicPlaying() && (AudioController.get().getPlayState() != 1 && AudioController.get().getPlayState() != 4)) {
            ClassicalMusicPlayActivity.start(this);
        } else {
            // Without float-window permission nothing is prepared or started; the permission
            // dialog is shown instead. With permission, createView runs before the track is
            // prepared.
            if (AppUtils.getInstance().checkFloatWindowPermission()) {
                ((MainApplication) getApplication()).createView();
                // The single track combines the intent extras with the loaded audio, so this path
                // relies on detailModel having been set.
                CmMediaDetailInfo cmMediaDetailInfo = new CmMediaDetailInfo();
                cmMediaDetailInfo.title = title;
                cmMediaDetailInfo.subtitle = subTitle;
                cmMediaDetailInfo.backgroundColor = backgroundColor;
                cmMediaDetailInfo.musicCover = musicCover;
                cmMediaDetailInfo.audio = detailModel.audio;
                List<CmMediaDetailInfo> cmMediaDetailInfoList = new ArrayList<>();
                cmMediaDetailInfoList.add(cmMediaDetailInfo);
                // onPrepare receives the track and a list holding only that track, then onStart
                // begins playback before the player screen opens.
                AudioController.get().onPrepare(cmMediaDetailInfo, cmMediaDetailInfoList);
                AudioController.get().onStart();
                ClassicalMusicPlayActivity.start(this);
            } else {
                showFloatWindowPermissionDialog();
            }
        }
    }

    /**
     * Returns false until a model with an audio id has loaded. After that it asks AudioController
     * whether that id is the current CLASSICAL_MUSIC track; the caller checks the play state
     * separately.
     */
    private boolean isCurrentMusicPlaying() {
        if (detailModel != null && detailModel.audio != null && detailModel.audio._id != null) {
            return AudioController.get().isCurrentMusic(detailModel.audio._id, PlayTypeEnum.CLASSICAL_MUSIC);
        } else {
            return false;
        }
    }

    /**
     * Reports a screen view and stamps pageStartTime, which onPause subtracts to get time on page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", title);
        pageStartTime = System.currentTimeMillis();
    }

    /**
     * Duration is reported only while READ_PHONE_STATE is granted. For example, a resume at 10000
     * ms and a pause at 25000 ms report 15000 ms.
     */
    @Override
    protected void onPause() {
        long pageEndTime = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(MusicDetailActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            BuryDataManager.getInstance().screenUb(pageEndTime - pageStartTime, getPageName());
        }
        super.onPause();
    }

    /**
     * detailModel is stored even when null. With no model or no video list, the method returns
     * before touching any video slot, so those slots keep whatever visibility they already had.
     */
    @Override
    public void getClassicalMusicDetailSuccess(ClassicalMusicDetailModel model) {
        detailModel = model;
        if (detailModel != null && detailModel.audio != null) {
            llMusic.setVisibility(View.VISIBLE);
        }

        if (model == null || model.videos == null) {
            return;
        }

        videos.clear();
        videos.addAll(model.videos);

        // One array is reused for every slot; bindVideoItem copies its values into layout params
        // immediately, so overwriting it for the next slot does not affect earlier ones.
        int[] size = new int[2];
        if (videos.size() > 0) {
            ztvLabel1.setVisibility(View.VISIBLE);
            llContent1Container.setVisibility(View.VISIBLE);
            // First slot width is screen width minus 60 dp, with height at a 1.77 ratio. For
            // example, a 1080 px screen with 60 dp = 180 px gives 900 x 508 (900 / 1.77 = 508.47,
            // truncated).
            size[0] = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(60);
            size[1] = (int) (size[0] / 1.77f);
            bindVideoItem(sdvVideoCover1, rlVideoPlay1, tvType1, size, videos.get(0));

            if (videos.size() > 1) {
                ztvLabel2.setVisibility(View.VISIBLE);
                llContent2Container.setVisibility(View.VISIBLE);
                // Second and third slots use half of (screen width minus 75 dp) at a 1.764 ratio.
                // For example, (1080 - 225) / 2 = 427 by integer division, and 427 / 1.764 =
                // 242.06 truncates to 242.
                size[0] = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(75)) / 2;
                size[1] = (int) (size[0] / 1.764f);
                bindVideoItem(sdvVideoCover2, rlVideoPlay2, tvType2, size, videos.get(1));

                if (videos.size() > 2) {
                    llContent3Container.setVisibility(View.VISIBLE);
                    size[0] = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(75)) / 2;
                    size[1] = (int) (size[0] / 1.764f);
                    bindVideoItem(sdvVideoCover3, rlVideoPlay3, tvType3, size, videos.get(2));
                } else {
                    // INVISIBLE rather than GONE keeps the empty slot's space in the layout.
                    llContent3Container.setVisibility(View.INVISIBLE);
                }
            } else {
                ztvLabel2.setVisibility(View.INVISIBLE);
                llContent2Container.setVisibility(View.INVISIBLE);
                llContent3Container.setVisibility(View.INVISIBLE);
            }
        } else {
            // No videos: both labels and all three slots are hidden but still take up space.
            ztvLabel1.setVisibility(View.INVISIBLE);
            ztvLabel2.setVisibility(View.INVISIBLE);
            llContent1Container.setVisibility(View.INVISIBLE);
            llContent2Container.setVisibility(View.INVISIBLE);
            llContent3Container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sizes the cover and play overlay from size, loads the cover at that pixel size, and sets the
     * overlay's click to log the event and open the video screen. The same LayoutParams object is
     * set on both views, so they get identical dimensions.
     */
    private void bindVideoItem(final SimpleDraweeView sdvCover, final RelativeLayout rlPlay, TextView tvType, int[] size, final ClassicalMusicDetailModel.VideoInfo info) {
        tvType.setText(info.title);

        final ViewGroup.LayoutParams layoutParams = sdvCover.getLayoutParams();
        layoutParams.width = size[0];
        layoutParams.height = size[1];
        sdvCover.setLayoutParams(layoutParams);
        rlPlay.setLayoutParams(layoutParams);

        FrescoUtils.setImageUrlWithAliyun(sdvCover, info.cover, layoutParams.width, layoutParams.height);
        // title is read from the field when the click happens, not when the slot is bound.
        rlPlay.setOnClickListener(v -> {
            // key and value are parallel lists: the entry at each index in one pairs with the same
            // index in the other.
            List<String> key = new ArrayList<>(2);
            List<String> value = new ArrayList<>(2);
            key.add("LessonName");
            value.add(title);
            key.add("VideoType");
            value.add(getVideoTypeLabel(info.type));
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideo", key, value);

            // The orig_* extras carry the cover's position from Util.getXY and its measured size
            // at click time. overridePendingTransition(0, 0) turns off the default activity
            // animation.
            Intent intent = new Intent(getApplicationContext(), ClassicalVideoActivity.class);
            intent.putExtra("orig_x", Util.getXY(sdvCover)[0]);
            intent.putExtra("orig_y", Util.getXY(sdvCover)[1]);
            intent.putExtra("orig_width", sdvCover.getWidth());
            intent.putExtra("orig_height", sdvCover.getHeight());
            intent.putExtra("bury_video_type", getBuryVideoType(info.type));
            intent.putExtra("video_url", info.url);
            intent.putExtra("video_cover", info.cover);
            intent.putExtra("video_title", title);
            intent.putExtra("video_type", info.type);
            intent.putExtra("video_sub_title", info.title);
            intent.putExtra("video_content_url", info.contentUrl);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
    }

    /**
     * Maps the server's video type to the VideoType analytics label; any type not listed gives an
     * empty string.
     */
    private String getVideoTypeLabel(String type) {
        String s = "";
        switch (type) {
            case "appreciationVideo":
                s = "Appreciate";
                break;
            case "explorationVideo":
                s = "Explore";
                break;
            case "gameVideo":
                s = "Game";
                break;
            case "Create":
                s = "Create";
                break;
        }
        return s;
    }

    /**
     * Same mapping with a Classic prefix, sent as the bury_video_type extra. "Create" maps to
     * itself in both methods, and unlisted types give an empty string.
     */
    private String getBuryVideoType(String type) {
        String s = "";
        switch (type) {
            case "appreciationVideo":
                s = "ClassicAppreciate";
                break;
            case "explorationVideo":
                s = "ClassicExplore";
                break;
            case "gameVideo":
                s = "ClassicGame";
                break;
            case "Create":
                s = "Create";
                break;
        }
        return s;
    }

    /**
     * Launcher for this screen; the extra keys written here must match those read in initData.
     */
    public static void start(Context context, String tid, String mid, String title, String subTitle, String musicCover, String backgroundColor) {
        Intent starter = new Intent(context, MusicDetailActivity.class);
        starter.putExtra("tid", tid);
        starter.putExtra("mid", mid);
        starter.putExtra("title", title);
        starter.putExtra("subTitle", subTitle);
        starter.putExtra("musicCover", musicCover);
        starter.putExtra("backgroundColor", backgroundColor);

        context.startActivity(starter);
    }
}
