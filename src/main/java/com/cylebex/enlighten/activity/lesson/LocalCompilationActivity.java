/*
 * Shows a collections screen with three entries (music, video, cartoon), each logging a click
 * event under the page name before opening its screen. onCreate must run in this order: set the
 * layout, bind views, style the system bar, inject the presenter, then attach to it. The cartoon
 * red dot starts visible only when the launching intent carries RED_DOT_CARTOON equal to 1.
 * Opening the cartoon entry also asks the presenter for a cartoon timestamp; the presenter
 * delivers it to getTimeStampCartoonSuccess, which stores it in Preferences.
 */
package com.cylebex.enlighten.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.mvp.contract.LocalCompilationContract;
import com.cylebex.enlighten.mvp.presenter.LocalCompilationPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SystemUtils;

import javax.inject.Inject;

public class LocalCompilationActivity extends BaseActivity implements LocalCompilationContract.View{
    @Inject
    LocalCompilationPresenter presenter;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.dot_music)
    View mViewDotMusic;
    @BindView(R.id.dot_video)
    View mViewDotVideo;
    @BindView(R.id.dot_cartoon)
    View mViewDotCartoon;
    /**
     * Intent extra key; a value of 1 shows the cartoon dot, any other value or a missing extra
     * hides it.
     */
    public static final String RED_DOT_CARTOON = "red_dot_cartoon";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_compilation);
        // Binding has to follow setContentView because the views are found in the window's decor
        // view.
        ButterKnife.bind(this);
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        // Injection must come before attachView, or presenter would still be null.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        // For example, startLocalCompilationActivity(ctx, 1) gives VISIBLE, while 0 or no extra
        // gives GONE.
        mViewDotCartoon.setVisibility(getIntent().getIntExtra(RED_DOT_CARTOON, 0)
                == 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected String getPageName() {
        // Used as the first argument of every click event logged here.
        return "Collection";
    }

    @OnClick(R.id.ll_local_music)
    public void localMusic(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMusicCollection");
        Intent intent = new Intent(this, LocalMusicActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_local_video)
    public void localVideo(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickVideoCollection");
        // The video and cartoon entries share LocalVideoActivity, told apart by video_type: 1 for
        // video, 2 for cartoon.
        startVideoActivity(1);
    }

    @OnClick(R.id.ll_local_cartoon)
    public void localCartoon() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickAnimationCollection");
        startVideoActivity(2);
        presenter.getTimeStampCartoon();
        // The dot is hidden at once, whether or not the timestamp request succeeds.
        mViewDotCartoon.setVisibility(View.GONE);
    }


    public void startVideoActivity(int type) {
        Intent intent = new Intent(this, LocalVideoActivity.class);
        intent.putExtra("video_type", type);
        startActivity(intent);
    }

    public static void startLocalCompilationActivity(Context context, int redDot) {
        Intent intent = new Intent(context, LocalCompilationActivity.class);
        intent.putExtra(RED_DOT_CARTOON, redDot);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips detaching when no presenter was injected.
        if(presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void getTimeStampCartoonSuccess(long timeStamp) {
        // Presenter callback that persists the timestamp returned after the cartoon entry is
        // opened.
        Preferences.saveTimeStampCartoon(timeStamp);
    }
}
