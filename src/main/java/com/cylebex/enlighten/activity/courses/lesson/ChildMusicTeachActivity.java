/*
 * Screen for one teaching lesson described by a TeachInfo. It shows the lesson's names, plays its
 * audio through AudioController and loads its url into the base class's web view. The static start
 * methods save the TeachInfo with DaoHelper and put it in the intent. initDataAndView reads it
 * back together with the pcMode flag, then fills the views. pageName, which getPageName returns,
 * is "PCLessonRadio" in PC mode and "LessonRatio" otherwise. That value tags the screenUb
 * analytics events logged on view and on pause.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseMusicDetailActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.TeachInfo;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayTypeEnum;
import com.cylebex.enlighten.util.DaoHelper;
import com.cylebex.enlighten.util.IntentExtensionKt;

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
     * Holds the lesson read from the "child_teach" extra. It stays null until initDataAndView
     * runs, which is why the getters below check for null.
     */
    public TeachInfo teachInfo;
    public boolean pcMode = false;
    public String pageName = "LessonRatio";

    /**
     * Adds no "params_boolean" extra, so initDataAndView falls back to false and the screen runs
     * in normal mode. The TeachInfo is inserted through DaoHelper before the activity starts.
     */
    public static void start(Context context, TeachInfo teachInfo) {
        Intent intent = new Intent(context, ChildMusicTeachActivity.class);
        DaoHelper.get().insert(teachInfo);
        intent.putExtra("child_teach", teachInfo);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * Same as the two-argument start, but also stores pcMode under "params_boolean".
     */
    public static void start(Context context, TeachInfo teachInfo, boolean pcMode) {
        Intent intent = new Intent(context, ChildMusicTeachActivity.class);
        DaoHelper.get().insert(teachInfo);
        intent.putExtra("child_teach", teachInfo);
        intent.putExtra("params_boolean", pcMode);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_child_music_teach;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageKeyName() {
        // In PC mode the key name is the fixed "Name". Otherwise the base class decides.
        if (pcMode) {
            return "Name";
        }
        return super.getPageKeyName();
    }

    @Override
    public void initDataAndView() {
        // The "child_teach" extra must be present: the lines below dereference teachInfo without a
        // null check.
        teachInfo = (TeachInfo) getIntent().getSerializableExtra("child_teach");
        pcMode = getIntent().getBooleanExtra("params_boolean", false);
        tvName.setText(teachInfo.name);
        tvZhName.setText(teachInfo.zhName);
        // Theme and tag are shown only in normal mode and only when non-empty. Otherwise the views
        // keep their layout visibility. PC mode also skips the view event here.
        if (!pcMode) {
            if (!TextUtils.isEmpty(teachInfo.themeName)) {
                tvThemeName.setVisibility(View.VISIBLE);
                tvThemeName.setText(teachInfo.themeName);
            }
            if (!TextUtils.isEmpty(teachInfo.tag)) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(teachInfo.tag);
            }
            // pageName is set before getPageName is called on the next line, so the event is
            // tagged "LessonRatio".
            pageName = "LessonRatio";
            BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", teachInfo.name);
        } else {
            pageName = "PCLessonRadio";
        }
    }

    @Override
    public void playMusic() {
        // A one-item queue makes the controller prepare only this lesson. The user-action flag is
        // set first, then the item is prepared, then playback starts.
        List<TeachInfo> list = new ArrayList<>();
        list.add(teachInfo);
        AudioController.get().setUserAction();
        AudioController.get().onPrepare(teachInfo, list);
        AudioController.get().onStart();
    }

    @Override
    public String getMusicName() {
        // Returns an empty string, unlike the cover and duration getters, which return null when
        // no lesson is loaded.
        if (teachInfo == null) return "";
        return teachInfo.name;
    }

    @Override
    public String getMusicCover() {
        if (teachInfo == null) return null;
        return teachInfo.musicCover;
    }

    @Override
    public String getMusicDurationStr() {
        if (teachInfo == null) return null;
        return teachInfo.durationStr;
    }

    @Override
    public boolean isCurrentPlayMusic() {
        if (teachInfo == null) return false;
        // Matches on name and the TEACH_INFO play type, so another lesson with the same name also
        // counts as current.
        return AudioController.get().isCurrentMusic(teachInfo.name, PlayTypeEnum.TEACH_INFO);
    }

    @Override
    public void pageViewDataBury() {
        // Unlike the getters, this has no null guard, so it needs initDataAndView to have run
        // first.
        BuryDataManager.getInstance().screenUb(getPageName(), "LessonName", teachInfo.name);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData belongs to the base class. It runs after super.onCreate, and again on each new
        // intent.
        loadData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData();
    }

    @Override
    public boolean checkInfoIsNull() {
        return teachInfo == null;
    }

    @Override
    public void loadWebUrl() {
        if (teachInfo == null) {
            return;
        }
        mWebView.loadUrl(teachInfo.url);
    }

    @Override
    public void onPause() {
        // The time on the page is now minus the base class's pageStartTime, in milliseconds. For
        // example, a start at 10000 and a pause at 25000 logs 15000 under the current pageName
        // before super.onPause runs.
        long nowTime = System.currentTimeMillis();
        BuryDataManager.getInstance().screenUb(nowTime - pageStartTime, getPageName());
        super.onPause();
    }
}
