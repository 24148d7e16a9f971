/*
 * Screen where the user chooses whether the baby is already born or still expected, then moves on
 * to CreateBabyActivity with that choice. The caller's source (sign-in flow or the Me section)
 * arrives in the "create_baby_page_from" extra and is kept in pageFrom. That value hides the back
 * button for sign-in, tags the analytics and is passed on unchanged. The activity registers with
 * the default EventBus in onCreate and unregisters in onDestroy, and in between it finishes itself
 * when a MessageEvent of type 8 arrives.
 */
package com.cylebex.enlighten.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.me.baby.CreateBabyActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加宝宝页面
 */
public class AddBabyActivity extends BaseActivity {

    /**
     * Values carried in the "create_baby_page_from" extra; every check below compares only against
     * SOURCE_FROM_SIGNIN, so any other number is handled like the Me path.
     */
    public static final int SOURCE_FROM_SIGNIN = 0;
    public static final int SOURCE_FROM_ME = 1;

    private int pageFrom;

    @BindView(R.id.backBtn)
    IconFontTextView backBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baby);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Falls back to SOURCE_FROM_SIGNIN when the extra is absent, so an intent not built by
        // start() gets the sign-in behaviour with no back button.
        pageFrom =getIntent().getIntExtra("create_baby_page_from", SOURCE_FROM_SIGNIN);
        // Must come after ButterKnife.bind, which fills backBtn; INVISIBLE rather than GONE keeps
        // the button's space, so the rest of the layout does not shift.
        backBtn.setVisibility(pageFrom == SOURCE_FROM_SIGNIN ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "Source", pageFrom ==
                SOURCE_FROM_SIGNIN ? "SignIn" : "Me");
    }

    @OnClick(R.id.babyBornImg)
    public void babyBorn(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBorn");
        openCreateBaby(false);
    }

    @OnClick(R.id.babyComingSoonImg)
    public void babyComingSoon(View v) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPregnancy");
        openCreateBaby(true);
    }

    /**
     * Passes the stage choice (true for pregnancy) and the same pageFrom this screen was started
     * with.
     */
    private void openCreateBaby(boolean comingSoon) {
        Intent intent = new Intent(this, CreateBabyActivity.class);
        intent.putExtra("baby_coming_soon", comingSoon);
        intent.putExtra("create_baby_page_from", pageFrom);
        startActivity(intent);
    }

    /**
     * Entry point for callers; from should be one of the SOURCE_FROM constants.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, AddBabyActivity.class);
        intent.putExtra("create_baby_page_from", from);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread; type 8 closes this screen
     * and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.type) {
            case 8:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public String getPageName() {
        return "ChooseBabyStage";
    }
}
