/*
 * Shows one story track's detail page. A static start packs the chosen track and its playlist into
 * intent extras, and initDataAndView unpacks them into musicInfo and musicInfoList. The overridden
 * hooks then feed the base detail screen the track's name, cover, web content and play action.
 * Most hooks return early or give a default when musicInfo is null, and onPause reports how long
 * the page stayed open.
 */
package com.cylebex.enlighten.activity.content.story;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.StoreMusicInfoCommon;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.IntentExtensionKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事音乐详情页
 */

public class StoryMusicDetailActivity extends BaseMusicDetailActivity {

    public StoreMusicInfoCommon musicInfo;

    public ArrayList<StoreMusicInfoCommon> musicInfoList;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * The extra keys used here must match the ones read back in initDataAndView. The list is
     * copied into an ArrayList so it can be stored as a Serializable, so musicInfoList must not be
     * null.
     */
    public static void start(Context context, StoreMusicInfoCommon musicInfo, List<StoreMusicInfoCommon> musicInfoList) {
        Intent intent = new Intent(context, StoryMusicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("story_music_info", musicInfo);
        bundle.putSerializable("story_music_info_list", new ArrayList<>(musicInfoList));
        intent.putExtras(bundle);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_story_music_detail;
    }

    @Override
    public String getMusicCover() {
        return musicInfo == null ? null : musicInfo.cover;
    }

    @Override
    public String getMusicDurationStr() {
        return null;
    }

    @Override
    public String getMusicName() {
        return musicInfo == null ? "" : musicInfo.name;
    }

    @Override
    public void initDataAndView() {
        Bundle bundle = getIntent().getExtras();
        musicInfo = (StoreMusicInfoCommon) bundle.getSerializable("story_music_info");
        musicInfoList = (ArrayList<StoreMusicInfoCommon>) bundle.getSerializable("story_music_info_list");
        // With no track in the extras, the name view and the screen event are both skipped,
        // leaving the page unbound.
        if (musicInfo == null) return;
        tvName.setText(musicInfo.name);
        BuryDataManager.getInstance().screenUb(getPageName(), getPageKeyName(), musicInfo.name);
    }

    @Override
    public boolean isCurrentPlayMusic() {
        if (musicInfo == null) return false;
        // Matches by track id together with the story play type, so a track with the same id under
        // another play type is not reported as playing.
        return AudioController.get().isCurrentMusic(musicInfo._id, PlayTypeEnum.STORY_MUSIC_INFO);
    }

    @Override
    public void loadWebUrl() {
        if (musicInfo == null) return;
        mWebView.loadUrl(musicInfo.contentUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData();
    }

    @Override
    public void onPause() {
        // Time on the page is measured from the base class's pageStartTime and logged before the
        // base onPause runs; for example, a start 90 seconds earlier logs 90000 ms.
        long endTime = System.currentTimeMillis();
        long duration = endTime - pageStartTime;
        BuryDataManager.getInstance().screenUb(duration, getPageName());
        super.onPause();
    }

    @Override
    public void playMusic() {
        // Marks the start as user-driven, hands the controller this track with the whole playlist,
        // then starts playback, in that order.
        AudioController.get().setUserAction();
        AudioController.get().onPrepare(musicInfo, musicInfoList);
        AudioController.get().onStart();
    }

    @Override
    public boolean checkInfoIsNull() {
        return musicInfo == null;
    }

    @Override
    public String getPageKeyName() {
        return "StoryName";
    }

    @Override
    public String getPageName() {
        return "StoryDocument";
    }
}
