/*
 * Collection hub with three entries. The cartoon and video entries open LocalVideoActivity with
 * "video_type" 2 or 1, the music entry opens LocalMusicActivity, and each click first logs an
 * event. The cartoon red dot is shown only when the launch extra equals 1. Tapping cartoon hides
 * the dot and asks the presenter for a cartoon timestamp, which the success callback stores in
 * Preferences. The presenter is injected and attached in onCreate and detached in onDestroy.
 */
package com.cylebex.enlighten.activity.courses.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.mvp.contract.LocalCompilationContract;
import com.cylebex.enlighten.mvp.presenter.LocalCompilationPresenter;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;

import javax.inject.Inject;

public class LocalCompilationActivity extends BaseActivity implements LocalCompilationContract.View {

    @BindView(R.id.ll_content)
    View llContent;

    @BindView(R.id.dot_cartoon)
    View mViewDotCartoon;

    @BindView(R.id.dot_video)
    View mViewDotVideo;

    @BindView(R.id.dot_music)
    View mViewDotMusic;

    @Inject
    LocalCompilationPresenter mPresenter;

    /**
     * Extra key shared by startLocalCompilationActivity, which writes it, and onCreate, which
     * reads it.
     */
    public static final String RED_DOT_CARTOON = "red_dot_cartoon";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_compilation);
        ButterKnife.bind(this);
        // Views are bound before the system bar setup because llContent is passed in.
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        MainApplication.getInstance().getBaseComponent().inject(this);
        mPresenter.attachView(this);
        // Only exactly 1 shows the dot. A missing extra defaults to 0, and any other value, such
        // as 2, hides it.
        mViewDotCartoon.setVisibility(1 == getIntent().getIntExtra(RED_DOT_CARTOON, 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips detaching if the presenter field was never filled.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @OnClick(R.id.cartoon)
    public void localCartoon() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAnimationCollection");
        // The video screen is started before the timestamp request. The dot is hidden at once,
        // whatever the request's outcome.
        startVideoActivity(2);
        mPresenter.getTimeStampCartoon();
        mViewDotCartoon.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_local_compilation_video)
    public void localVideo(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideoCollection");
        startVideoActivity(1);
    }

    @OnClick(R.id.ll_local_compilation_music)
    public void localMusic(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusicCollection");
        Intent intent = new Intent(this, LocalMusicActivity.class);
        startActivity(intent);
    }

    /**
     * isShowRedDot is stored as an int; pass 1 to show the cartoon dot.
     */
    public static void startLocalCompilationActivity(Context context, int isShowRedDot) {
        Intent intent = new Intent(context, LocalCompilationActivity.class);
        intent.putExtra(RED_DOT_CARTOON, isShowRedDot);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    /**
     * The callers here pass 1 for the video collection and 2 for the cartoon collection.
     */
    public void startVideoActivity(int type) {
        Intent intent = new Intent(this, LocalVideoActivity.class);
        intent.putExtra("video_type", type);
        startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "Collection";
    }

    @Override
    public void getTimeStampCartoonSuccess(long timeStamp) {
        // Only persists the value; the screen itself is not changed.
        Preferences.saveTimeStampCartoon(timeStamp);
    }
}
