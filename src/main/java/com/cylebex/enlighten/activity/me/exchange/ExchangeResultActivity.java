/*
 * Shows the result screen after a redemption, built from an ExchangeResultInfo passed in the
 * launching bundle. onCreate binds views and calls initData, which reads the extras. It then calls
 * initView, which sets the sku, picks one of two bottom layouts by product code and builds the
 * hint text, sometimes setting a tab preference and posting EventBus events. Last, onCreate wires
 * the "check now" button to openProductPage. A tap on the back button or a system back goes to
 * clickBack, which finishes this screen and opens a page chosen from the bundle flags. The sku
 * field is shared state: initView sets it, and openProductPage and pageViewDataBury read it for
 * analytics.
 */
package com.cylebex.enlighten.activity.me.exchange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.HomeActivityNew;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.courses.core.parents.ParentsClassActivity;
import com.cylebex.enlighten.activity.courses.pb.PictureBookActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseActivationActivity;
import com.cylebex.enlighten.activity.courses.sticko.StickoCourseListActivityNew;
import com.cylebex.enlighten.activity.courses.tio.PaywallActivity;
import com.cylebex.enlighten.activity.courses.tio.mc.CylebexRhymeAnimationActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity;
import com.cylebex.enlighten.activity.courses.tio.mrc.ReadingClubActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ExchangeResultInfo;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class ExchangeResultActivity extends BaseActivity {
    @BindView(R.id.iv_back) IconFontTextView mBack;
    @BindView(R.id.sd_exchange_icon) SimpleDraweeView mClassIcon;
    @BindView(R.id.tv_exchange_main_title) TextView mExchangeMainTitle;
    @BindView(R.id.tv_exchange_title) TextView mExchangeTitle;
    @BindView(R.id.tv_exchange_content) TextView mExchangeContent;
    @BindView(R.id.tv_exchange_class) TextView mExchangeClass;

    @BindView(R.id.ll_bottom_old) LinearLayout llBottomOld;
    @BindView(R.id.ll_bottom_new) LinearLayout llBottomNew;
    @BindView(R.id.tv_check_right_now) TextView tvCheckRightNow;
    @BindView(R.id.tv_exchange_main_title_new) TextView mExchangeMainTitleNew;
    @BindView(R.id.tv_exchange_title_new) TextView mExchangeTitleNew;
    @BindView(R.id.tv_deadline_doc) TextView mExchangeDeadlineDoc;

    /**
     * initData fills these from the launching bundle; an absent boolean key reads as false and an
     * absent object key as null.
     */
    public ExchangeResultInfo exchangeInfo;
    public Unbinder unbinder;
    public boolean fromThemeList;
    public boolean toStickoDetail;
    public boolean fromStickoListPage;
    public String stickoSetId;

    /**
     * Hall name put into the hint text for products in contentHallProducts.
     */
    public final String hallName = "「内容馆」";
    /**
     * Product codes whose redemption points the user to the hall, sets the early-education tab tip
     * and posts events; isContentHallProduct checks against this list.
     */
    public final String[] contentHallProducts = {
            "childrenSong",
            "classicalMusicLevel1",
            "classicalMusicLevel2",
            "freeMusic",
            "freeStory",
            "freeGame",
            "so",
            "vipCard",
            "mgfOl",
            "pfc",
            "readingClub",
            "mgf",
            "mrc",
            "tio"
    };
    /**
     * A product in this list gets fixed hint text and a different tab preference instead of the
     * built hint.
     */
    public final String[] pcExperienceProducts = {
            "pcExperience"
    };

    /**
     * Analytics label set by updateSku from the product code; it stays "" for codes the switch
     * does not map.
     */
    public String sku = "";

    /**
     * @param context 上下文
     * @param bundle Bundle
     */
    public static void openExchangeResultActivity(Context context, Bundle bundle) {
        // A null context starts nothing; initData reads "exchange_success_data" and the navigation
        // flags from the extras copied here.
        if (context != null) {
            Intent intent = new Intent(context, ExchangeResultActivity.class);
            intent.putExtras(bundle);

            IntentExtensionKt.startActivitySafely(intent, context);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_result);
        // Views must be bound before initView and the click binding touch them; the unbinder is
        // kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);

        // initData must run first because initView and the click handler both read exchangeInfo.
        initData();

        initView();
        bindCheckRightNowClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set again on every resume, which replaces the previous one.
        mBack.setOnClickListener(this::onBackClicked);
    }

    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // exchangeInfo is null when the key is absent, and initView then leaves the screen
                // unfilled.
                exchangeInfo = (ExchangeResultInfo) bundle.getSerializable("exchange_success_data");
                fromThemeList = bundle.getBoolean("from_theme_list");
                toStickoDetail = bundle.getBoolean("to_sticko_detail");
                fromStickoListPage = bundle.getBoolean("from_sticko_list_page");
                stickoSetId = bundle.getString("sticko_set_id");
            }
        }
    }

    /**
     * 初始化view
     */
    @SuppressLint("SetTextI18n")
    public final void initView() {
        if (exchangeInfo != null) {
            if (exchangeInfo.product != null) {
                // The sku is set before the layout branch, so both layouts and the later click
                // analytics see it.
                updateSku(exchangeInfo.product);
                // These five codes use the new bottom layout with deadline text and skip the hint
                // text and events. Each one also has a branch in openProductPage.
                if (exchangeInfo.product.equals("mrcLesson") || exchangeInfo.product.equals("pcParent")
                        || exchangeInfo.product.equals("mc") || exchangeInfo.product.equals("mrc")
                        || exchangeInfo.product.equals("pb")) {
                    llBottomOld.setVisibility(View.GONE);
                    llBottomNew.setVisibility(View.VISIBLE);
                    // Integer maths with a 4:3 ratio. For example, on a 1080 px wide screen where
                    // 195 dp converts to 585 px, width is 495 and height is 495 * 100 / 75 = 660.
                    int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(195);
                    int height = width * 100 / 75;
                    FrescoUtils.setImageUrl(mClassIcon, exchangeInfo.cover, width, height);

                    mExchangeMainTitleNew.setText(exchangeInfo.exchangMainTitle);
                    mExchangeTitleNew.setText(exchangeInfo.exchangTitle);
                    mExchangeDeadlineDoc.setText(exchangeInfo.deadlineDoc);

                    // Returning here keeps the old layout, hint and events from being applied.
                    return;
                }
            }

            // Old layout path, also reached when product is null.
            llBottomOld.setVisibility(View.VISIBLE);
            llBottomNew.setVisibility(View.GONE);

            int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(195);
            int height = width * 100 / 75;
            FrescoUtils.setImageUrl(mClassIcon, exchangeInfo.cover, width, height);

            mExchangeMainTitle.setText(exchangeInfo.exchangMainTitle);
            mExchangeTitle.setText(exchangeInfo.exchangTitle);
            mExchangeContent.setText(exchangeInfo.exchangContent);

            // The hint is built in pieces. For example, "mgf" gives "现在,请到「内容馆」Tab下查看课程", and a
            // code in no list gives "现在,请到Tab下查看课程".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("现在,请到");

            // A null product is in no list, so no preference or events; "vipCard" is in the list,
            // so it sets the preference and posts the events before its own branch below.
            if (isContentHallProduct()) {
                stringBuilder.append(hallName);
                Preferences.setTabTipEarlyEducation(true);
                EventBus.getDefault().post(new MessageEvent(1100));
                EventBus.getDefault().post(new MessageEvent(14));
            }

            if (!TextUtils.isEmpty(exchangeInfo.product)) {
                //vip
                if ("vipCard".equals(exchangeInfo.product)) {
                    // For "vipCard" the text becomes "现在,请到「内容馆」Tab下查看详情", and the course wording
                    // is skipped.
                    stringBuilder.append("Tab下查看详情");
                    mExchangeClass.setText(stringBuilder.toString());
                    return;
                }

                //积分
                if ("exchangeScore".equals(exchangeInfo.product)) {
                    // The prefix is cleared so points redemptions show only the points-area text.
                    stringBuilder.setLength(0);
                    stringBuilder.append("您可以到「积分专区」进行查看");

                    mExchangeClass.setText(stringBuilder.toString());
                    return;
                }
            }

            stringBuilder.append("Tab下");

            stringBuilder.append("查看课程");

            // "pcExperience" is not in the hall list, so the built text is replaced by fixed text.
            // It sets the core-tab preference and posts events 1200 and 14 instead of 1100 and 14.
            if(isPcExperienceProduct()) {
                mExchangeClass.setText("请到 App 底部栏「核心课」内查看课程");
                Preferences.setTabPcCore(true);
                EventBus.getDefault().post(new MessageEvent(1200));
                EventBus.getDefault().post(new MessageEvent(14));
            } else {
                mExchangeClass.setText(stringBuilder.toString());
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clickBack();
    }

    /**
     * 返回点击
     */
    public void clickBack() {
        // The current screen finishes first, then the target opens. The first true flag wins, in
        // the order theme list, sticko detail, sticko list; if none is true, the target is the
        // home screen.
        finish();
        Intent intent;
        if (fromThemeList) {
            intent = new Intent(this, ClassicalThemeListActivity.class);
        } else if (toStickoDetail) {
            intent = new Intent(this, StickoCourseActivationActivity.class);
            intent.putExtra("type_set_id", stickoSetId);

            // The activated flag is true only when the redeemed product is "so"; a null
            // exchangeInfo gives false.
            if (exchangeInfo != null
                    && TextUtils.equals(exchangeInfo.product, "so")) {
                intent.putExtra("type_has_activated", true);
            } else {
                intent.putExtra("type_has_activated", false);
            }
        } else if (fromStickoListPage) {
            intent = new Intent(this, StickoCourseListActivityNew.class);
        } else {
            intent = new Intent(this, HomeActivityNew.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //启动的Activity如果存在 ，就会将Activity 上面的都清理掉 ，重新创建新的 Activity
        startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "RedeemSuccess";
    }

    public final boolean isContentHallProduct() {
        // List.contains uses equals, so a null product gives false here.
        return Arrays.asList(contentHallProducts).contains(exchangeInfo.product);
    }

    public final boolean isPcExperienceProduct() {
        return Arrays.asList(pcExperienceProducts).contains(exchangeInfo.product);
    }

    private void onBackClicked(View view) {
        clickBack();
    }

    public final void bindCheckRightNowClick() {
        tvCheckRightNow.setOnClickListener(this::openProductPage);
    }

    private void openProductPage(View view) {
        // Taps do nothing without a product code.
        if (exchangeInfo == null || TextUtils.isEmpty(exchangeInfo.product)) {
            return;
        }

        // Each product branch clears the open-screen ad flag and starts home before the product
        // page, so the product page opens on top. It then logs the sku and finishes. Only this
        // branch returns; the other branches test codes that cannot also match.
        if (exchangeInfo.product.equals("mrcLesson")) {
            MainApplication.isShowOpenScreenAd = false;
            HomeActivityNew.start(this);
            MrcBookDetailActivity.start(this, exchangeInfo.mrcLesson, "NRead", null);
            ArrayMap<String, Object> mapClickSee = new ArrayMap<>();
            mapClickSee.put("Sku", sku);
            mapClickSee.put("Type", "PCBook");

            BuryDataManager.getInstance().eventUb(getPageName(),
                    "ClickSee",
                    mapClickSee);

            finish();
            return;
        }

        if (exchangeInfo.product.equals("pcParent")) {
            MainApplication.isShowOpenScreenAd = false;
            HomeActivityNew.start(this);
            ParentsClassActivity.start(this);
            ArrayMap<String, Object> mapClickSee = new ArrayMap<>();
            mapClickSee.put("Sku", sku);
            mapClickSee.put("Type", "PCBook");

            BuryDataManager.getInstance().eventUb(getPageName(),
                    mapClickSee);

            finish();
        }

        if (exchangeInfo.product.equals("mc")) {
            MainApplication.isShowOpenScreenAd = false;
            HomeActivityNew.start(this);
            CylebexRhymeAnimationActivity.start(this);
            ArrayMap<String, Object> mapClickSee = new ArrayMap<>();
            mapClickSee.put("Sku", sku);
            mapClickSee.put("Type", "PCBook");

            BuryDataManager.getInstance().eventUb(getPageName(),
                    mapClickSee);

            finish();
        }

        if (exchangeInfo.product.equals("mrc")) {
            MainApplication.isShowOpenScreenAd = false;
            HomeActivityNew.start(this);
            ReadingClubActivity.startActivity(this);
            ArrayMap<String, Object> mapClickSee = new ArrayMap<>();
            mapClickSee.put("Sku", sku);
            mapClickSee.put("Type", "PCBook");

            BuryDataManager.getInstance().eventUb(getPageName(),
                    mapClickSee);

            finish();
        }

        if (exchangeInfo.product.equals("pb")) {
            MainApplication.isShowOpenScreenAd = false;
            HomeActivityNew.start(this);
            PictureBookActivity.start(
                    this,
                    exchangeInfo.pbProductId
            );

            ArrayMap<String, Object> mapClickSee = new ArrayMap<>();
            mapClickSee.put("Sku", sku);
            mapClickSee.put("Type", "PCBook");

            BuryDataManager.getInstance().eventUb(getPageName(),
                    mapClickSee);

            finish();
        }

        // The "tio" map carries only the Sku entry, with no Type.
        if (exchangeInfo.product.equals("tio")) {
            MainApplication.isShowOpenScreenAd = false;
            HomeActivityNew.start(this);
            PaywallActivity.start(this);
            ArrayMap<String, Object> mapClickSee = new ArrayMap<>();
            mapClickSee.put("Sku", sku);

            BuryDataManager.getInstance().eventUb(getPageName(),
                    mapClickSee);

            finish();
        }
    }

    /**
     * Returns the current sku. Codes with no case here, such as "mrc" or "vipCard", leave sku as
     * it was. A switch on a null string throws, so initView checks for null first.
     */
    public final String updateSku(String product) {
        switch (product) {
            case "childrenSong":
                sku = "Music";
                break;
            case "classicalMusicLevel1":
                sku = "Classical";
                break;
            case "classicalMusicLevel2":
                sku = "Classical";
                break;
            case "so":
                sku = "";
                break;
            case "mgfOl":
                sku = "OffMag-Name";
                break;
            case "mgf":
                sku = "Mag";
                break;
            case "mrcLesson":
                sku = "PCBook";
                break;
            case "pcParent":
                sku = "PCParentVideo";
                break;
            case "pb":
                sku = "pb";
                break;
            case "tio":
                sku = "tio";
                break;
        }
        return sku;
    }

    @Override
    public void pageViewDataBury() {
        // Sends the page name with the current sku, which is "" until updateSku maps the product.
        BuryDataManager.getInstance().screenUb(getPageName(),
                "Sku", sku);
    }
}
