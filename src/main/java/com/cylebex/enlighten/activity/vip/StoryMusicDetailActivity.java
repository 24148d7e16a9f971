/*
 * Shows the detail page of one story track: its name in tvName and a web page loaded from the
 * track's contentUrl. start packs the chosen track and its playlist into intent extras, and
 * initDataAndView reads them back into musicInfo and musicInfoList. Those two fields feed the
 * hooks BaseMusicDetailActivity calls (name, cover, web URL, current-track check), and playMusic
 * hands them to AudioController. Most hooks treat a null musicInfo as "no track yet" and return a
 * neutral value.
 */
package com.cylebex.enlighten.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.StoreMusicInfoCommon;
import com.cylebex.enlighten.play.PlayTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class StoryMusicDetailActivity extends BaseMusicDetailActivity {

    @BindView(R.id.tv_name)
    TextView tvName;

    private StoreMusicInfoCommon musicInfo;
    private ArrayList<StoreMusicInfoCommon> musicInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    public static void start(Context context, StoreMusicInfoCommon musicInfo, List<StoreMusicInfoCommon> musicInfoList) {
        Intent intent = new Intent(context, StoryMusicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("story_music_info", musicInfo);
        // The list is copied into an ArrayList because putSerializable needs a Serializable value,
        // and the List interface is not one.
        bundle.putSerializable("story_music_info_list", new ArrayList<>(musicInfoList));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData();
    }

    @Override
    protected String getMusicName() {
        // Returns an empty string instead of null when no track has been read yet.
        return musicInfo == null ? "" : musicInfo.name;
    }

    @Override
    public boolean isCurrentPlayMusic() {
        if (musicInfo == null) {
            return false;
        }
        // Matches on both id and play type, so a track with the same id playing under another type
        // does not count as current.
        return AudioController.get().isCurrentMusic(musicInfo._id, PlayTypeEnum.STORY_MUSIC_INFO);
    }

    @Override
    protected void initDataAndView() {
        Bundle bundle = getIntent().getExtras();
        // The extras must carry the keys written by start; opening this activity without them
        // fails on the missing bundle or track.
        musicInfo = (StoreMusicInfoCommon) bundle.getSerializable("story_music_info");
        musicInfoList = (ArrayList<StoreMusicInfoCommon>) bundle.getSerializable("story_music_info_list");
        tvName.setText(musicInfo.name);
        // Reports the screen view with the track name as its detail.
        BuryDataManager.getInstance().screenUb(getPageName(), getPageKeyName(), musicInfo.name);
    }

    @Override
    protected void onPause() {
        long time = System.currentTimeMillis();
        // Reports the time spent since pageStartTime before handing control to the base onPause.
        BuryDataManager.getInstance().screenUb(time - pageStartTime, getPageName());
        super.onPause();
    }

    @Override
    protected void loadWebUrl() {
        if (musicInfo == null){
            return;
        }
        mWebView.loadUrl(musicInfo.contentUrl);
    }

    @Override
    protected String getMusicCover() {
        if (musicInfo == null){
            return null;
        }
        return musicInfo.cover;
    }

    @Override
    protected String getMusicDurationStr() {
        if (musicInfo == null) {
            return null;
        }
        return null;
    }

    @Override
    protected boolean checkInfoIsNull() {
        return musicInfo == null;
    }

    @Override
    protected void playMusic() {
        // The user action is flagged first, then the controller is prepared with the track and its
        // whole list before playback starts.
        AudioController.get().setUserAction();
        AudioController.get().onPrepare(musicInfo, musicInfoList);
        AudioController.get().onStart();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_story_music_detail;
    }

    @Override
    public String getPageKeyName() {
        // Fixed page identifiers used by the screen-reporting calls above.
        return ""+"StoryName";
    }

    @Override
    protected String getPageName() {
        return ""+"StoryDocument";
    }

}
