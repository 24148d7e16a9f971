/*
 * Shows the choice between an already born baby and an expected one, records the tap for analytics
 * and opens the next step of baby creation. The source page, passed by start as an intent extra,
 * decides both whether the back button shows and which screen comes next. While alive it listens
 * on the default EventBus and closes itself on one event type.
 */
package com.cylebex.enlighten.activity.me.baby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.IntentExtensionKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectBabyStateActivity extends BaseActivity {

    /**
     * Values carried in the "create_baby_page_from" extra; any value other than SOURCE_FROM_SIGNIN
     * is treated as coming from the me page, including in pageViewDataBury.
     */
    public static final int SOURCE_FROM_SIGNIN = 0;
    public static final int SOURCE_FROM_ME = 1;

    public int sourcePage;

    @BindView(R.id.iv_back)
    IconFontTextView backBtn;

    public static void start(Context context, int sourcePage) {
        Intent intent = new Intent(context, SelectBabyStateActivity.class);
        intent.putExtra("create_baby_page_from", sourcePage);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @OnClick(R.id.babyBornImg)
    public void babyBorn(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickBorn");
        goToNextPage(false);
    }

    @OnClick(R.id.babyComingSoonImg)
    public void babyComingSoon(View view) {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickPregnancy");
        goToNextPage(true);
    }

    public final void goToNextPage(boolean isBabyComingSoon) {
        // From sign-in the flow goes to the birthday screen; otherwise CreateBabyActivity opens
        // directly with the source and coming-soon flag. For example, after start(ctx,
        // SOURCE_FROM_ME), tapping the born image opens CreateBabyActivity with baby_coming_soon
        // false and create_baby_page_from 1.
        if (sourcePage == SOURCE_FROM_SIGNIN) {
            SelectBabyBirthdayActivity.start(this, isBabyComingSoon);
        } else {
            Intent intent = new Intent(this, CreateBabyActivity.class);
            intent.putExtra("baby_coming_soon", isBabyComingSoon);
            intent.putExtra("create_baby_page_from", sourcePage);
            IntentExtensionKt.startActivitySafely(intent, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baby);
        EventBus.getDefault().register(this);
        // Binding needs the layout set above, and backBtn is read two lines later, so these calls
        // must stay in this order.
        ButterKnife.bind(this);
        // A missing extra defaults to sign-in, which hides the back button and sends either choice
        // to the birthday screen.
        sourcePage = getIntent().getIntExtra("create_baby_page_from", SOURCE_FROM_SIGNIN);
        backBtn.setVisibility(sourcePage == SOURCE_FROM_SIGNIN ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 8) {
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "ChooseBabyStage";
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(
            getPageName(),
            "Source",
            sourcePage == SOURCE_FROM_SIGNIN ? "SignIn" : "Me"
        );
    }
}
