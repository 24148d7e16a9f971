/*
 * Shows one music-teaching lesson on top of BaseMusicDetailActivity. It reads a TeachInfo from the
 * launching Intent, fills the name, tvZhName, theme and tag views, loads the lesson URL into the
 * base web view, and plays the lesson's audio. Most methods are hooks the base class calls. The
 * getters and loadWebUrl fall back to false, empty or null while teachInfo is null, and
 * checkInfoIsNull reports that state. Page views and time on page are reported under the page name
 * LessonRatio.
 */
package com.cylebex.enlighten.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.model.TeachInfo;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.DaoHelper;

import java.util.ArrayList;
import java.util.List;

public class ChildMusicTeachActivity extends BaseMusicDetailActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zh_name)
    TextView tvZhName;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_theme_name)
    TextView tvThemeName;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    /**
     * Null until initDataAndView reads the Intent extra.
     */
    private TeachInfo teachInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the same loadData path as onCreate when the activity is reused with a new Intent.
        loadData();
    }

    @Override
    public boolean isCurrentPlayMusic() {
        if (teachInfo == null) {
            return false;
        }
        // Matches on both the lesson name and the TEACH_INFO play type, so a track with the same
        // name under another type does not count.
        return AudioController.get().isCurrentMusic(teachInfo.name, PlayTypeEnum.TEACH_INFO);
    }

    @Override
    protected String getMusicName() {
        return teachInfo == null ? "" : teachInfo.name;
    }

    /**
     * The lesson is stored through DaoHelper before the activity is launched.
     */
    public static void start(Context context, TeachInfo info) {
        Intent intent = new Intent(context, ChildMusicTeachActivity.class);
        DaoHelper.get().insert(info);
        intent.putExtra("child_teach", info);
        context.startActivity(intent);
    }

    @Override
    protected void initDataAndView() {
        teachInfo = (TeachInfo) getIntent().getSerializableExtra("child_teach");
        tvName.setText(teachInfo.name);
        tvZhName.setText(teachInfo.zhName);

        // The theme and tag views are shown only when their text is non-empty; otherwise they keep
        // the layout's visibility.
        if (!TextUtils.isEmpty(teachInfo.themeName)) {
            tvThemeName.setVisibility(View.VISIBLE);
            tvThemeName.setText(teachInfo.themeName);
        }

        if (!TextUtils.isEmpty(teachInfo.tag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(teachInfo.tag);
        }

        //Ub埋点
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", teachInfo.name);
    }

    @Override
    protected void pageViewDataBury() {
        //Ub埋点
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", teachInfo.name);
    }

    @Override
    protected void onPause() {
        // The duration is measured from pageStartTime, which this class reads but never sets.
        long currentTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(currentTime - pageStartTime, getPageName());
        super.onPause();
    }

    @Override
    protected void loadWebUrl() {
        if (teachInfo == null) {
            return;
        }
        mWebView.loadUrl(teachInfo.url);
    }

    @Override
    protected String getMusicCover() {
        if (teachInfo == null) {
            return null;
        }
        return teachInfo.musicCover;
    }

    @Override
    protected String getMusicDurationStr() {
        if (teachInfo == null) {
            return null;
        }
        return teachInfo.durationStr;
    }

    @Override
    protected boolean checkInfoIsNull() {
        return teachInfo == null;
    }

    @Override
    protected void playMusic() {
        // Builds a one-item queue holding only this lesson. setUserAction is called first, then
        // the queue is prepared, then playback starts, in that order.
        List<TeachInfo> lInfos = new ArrayList<>();
        lInfos.add(teachInfo);
        AudioController.get().setUserAction();
        AudioController.get().onPrepare(teachInfo, lInfos);
        AudioController.get().onStart();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_child_music_teach;
    }

    @Override
    protected String getPageName() {
        return "LessonRatio";
    }

}
