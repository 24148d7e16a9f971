/*
 * Shows a two-page welcome pager for the classical course: page 0 opens a video, and page 1 shows
 * a certificate preview that opens a share screen. Certificate data comes from the launching
 * Intent or, when absent, from GetCertificatePresenter, which answers through
 * getCertificateDataSuccess. initData copies that data, plus names from Preferences, into fields.
 * Those fields reach CertificationViewUtils either when page 1 is built or, if it already exists,
 * through setValue. An EventBus subscription re-reads the names on events of type 26, and
 * analytics calls log under the page name with the course lock status.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.util.CertificationViewUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.view.IndicatorLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeClassicalActivity extends BaseActivity implements GetCertificateContract.View {

    @BindView(R.id.wel_pager) ViewPager welPager;
    @BindView(R.id.indicator) IndicatorLayout indicatorLayout;
    @BindView(R.id.ll_content) LinearLayout llContent;
    public IWXAPI wxApi;

    public WelcomePagerAdapter pagerAdapter;

    /**
     * Read from the Intent's unlock extra, defaulting to false. It is used only in analytics
     * values and passed on to the certificate screen.
     */
    public boolean unlocked;
    public ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo;
    public String topTitle;
    public String userName;
    public String babyName;
    public String parentName;
    public String date;
    public String qrcode;
    /**
     * Set to 1 only by initData when share info exists; it stays 0 otherwise and is passed to
     * CertificationViewUtils.
     */
    public int certType;
    public String shareTitle;
    public String shareTag;
    public String shareSubtitle;

    /**
     * Stays null until the pager builds page 1; initData and onMessageEvent push values into it
     * only once it exists.
     */
    public CertificationViewUtils certificationViewUtils;

    @Inject public GetCertificatePresenter presenter;


    /**
     * shareInfo may be null, in which case onCreate requests the data from the presenter.
     */
    public static void start(Context context, ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo, boolean unlocked) {
        Intent intent = new Intent(context, WelcomeClassicalActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        intent.putExtra("unlock", unlocked);
        IntentExtensionKt.startActivitySafely(intent, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_classical);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Injection must come before attachView below, since presenter is null until this runs.
        MainApplication.getInstance().getBaseComponent().inject(this);

        Intent intent = getIntent();
        shareInfo = (ClassicalThemeModel.ClassicalThemeInfo.ShareInfo) intent.getSerializableExtra("shareInfo");
        unlocked = intent.getBooleanExtra("unlock", false);

        presenter.attachView(this);

        BuryDataManager.getInstance().screenUb(getPageName(), "CourseStatus", unlocked ? "Active" : "Inactive");

        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        pagerAdapter = new WelcomePagerAdapter();
        // Runs before the adapter is set, so page 1 has not been built and certificationViewUtils
        // is still null. The values reach the view only when instantiateItem passes them to the
        // constructor.
        initData();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        ViewGroup.LayoutParams layoutParams = welPager.getLayoutParams();
        // For a 1080 px screen where dp2px(154) gives 462, (1080 - 462) * 16 / 9 = 1098.67, which
        // the cast cuts down to 1098, giving a 9:16 page height.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(154)) * 16f / 9f);
        welPager.setLayoutParams(layoutParams);
        welPager.setAdapter(pagerAdapter);
        welPager.setPageMargin(ScreenUtils.dp2px(40));

        // The first argument, 2, equals the adapter's page count, and onPageSelected keeps the
        // highlighted dot in step with the pager.
        indicatorLayout.create(2, R.drawable.dot_white_10, R.drawable.dot_stroke_grey_10, 3);

        welPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicatorLayout.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs only when no data came in the Intent; the answer arrives in
        // getCertificateDataSuccess.
        if (shareInfo == null) {
            //请求数据
            presenter.getCertificateData();
        }
    }

    /**
     * Does nothing when shareInfo is null, so earlier values stay. The user name prefers the
     * certification family name and falls back to the profile name. The baby name prefers the
     * certification child name and falls back to the stored baby name.
     */
    public final void initData() {
        if (shareInfo != null) {
            certType = 1;

            topTitle = shareInfo.shareTopTitle;

            String cUName = Preferences.getCertificationFamilyName();
            String cHisName = Preferences.getCertificationChildName();
            userName = !TextUtils.isEmpty(cUName) ? cUName : Preferences.getPersonName();
            babyName = TextUtils.isEmpty(cHisName) ? Preferences.getBabyName() : cHisName;
            // Resolves the same way as userName, so the two always hold the same value here.
            parentName = TextUtils.isEmpty(cUName) ? Preferences.getPersonName() : cUName;
            qrcode = shareInfo.qrcode;
            date = shareInfo.date;
            shareTitle = shareInfo.shareTitle;
            shareSubtitle = shareInfo.shareSubtitle;
            shareTag =shareInfo.shareTag;

            if (certificationViewUtils != null) {
                certificationViewUtils.setValue(userName, babyName, date, parentName, shareTitle, shareSubtitle, shareTag, qrcode, topTitle);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only type 26 is handled. It re-reads the names with the same fallbacks as initData and
        // updates just the user and baby names in the view.
        if (event.type == 26) {
            String cUName = Preferences.getCertificationFamilyName();
            String cHisName = Preferences.getCertificationChildName();

            userName = !TextUtils.isEmpty(cUName) ? cUName : Preferences.getPersonName();
            babyName = TextUtils.isEmpty(cHisName) ? Preferences.getBabyName() : cHisName;
            parentName = TextUtils.isEmpty(cUName) ? Preferences.getPersonName() : cUName;
            if (certificationViewUtils != null) {
                certificationViewUtils.editName(userName, babyName);
            }
        }
    }

    @Override
    public String getPageName() {
        return "ClassicWelcome";
    }

    /**
     * Replaces shareInfo even when the new Intent carries none; initData then returns early, and
     * the old values stay in the fields.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;

        shareInfo = (ClassicalThemeModel.ClassicalThemeInfo.ShareInfo) intent.getSerializableExtra("shareInfo");
        initData();
    }

    @Override
    public void onPause() {
        long now = System.currentTimeMillis();
        // Logs the time since onResume set pageStartTime; a resume at 10000 ms and a pause at
        // 25000 ms report 15000.
        BuryDataManager.getInstance().screenUb(now - pageStartTime, getPageName());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    public void getCertificateDataSuccess(ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        initData();

    }

    /**
     * As an inner class it reaches the activity's fields and inflater. Position 0 builds the video
     * card, and any other position builds the certificate card.
     */
    public class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // This works because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;

            if (position == 0) {
                view = getLayoutInflater().inflate(R.layout.item_pager_wel_video, null, false);
                view.findViewById(R.id.fl_video).setOnClickListener(v -> playVideo(v));
            } else {
                view = getLayoutInflater().inflate(R.layout.item_pager_certification, null, false);
                ImageView ivPrev = view.findViewById(R.id.iv_prev);
                ivPrev.setOnClickListener(v -> openCertificate(v));

                ViewGroup.LayoutParams layoutParams = ivPrev.getLayoutParams();
                layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(154)) / 9f * 16.0f);
                ivPrev.setLayoutParams(layoutParams);

                // A new instance is built each time page 1 is instantiated, replacing the previous
                // one. It takes the current field values, so anything initData set before this
                // point shows up. Its argument order differs from setValue's.
                certificationViewUtils = new CertificationViewUtils(WelcomeClassicalActivity.this, new CertificationViewUtils.OnLoadImageListener() {
                    @Override
                    public void onLoad(Bitmap bitmap) {
                        ivPrev.setImageBitmap(bitmap);
                    }

                    @Override
                    public void loadQrcode() {

                    }
                }, topTitle, userName, babyName, date, parentName, shareSubtitle, shareTag, qrcode, shareTitle, certType);
            }

            container.addView(view, 0);
            return view;
        }

        private void playVideo(View v) {
            // Keys and values are paired by index, so they must be added in the same order.
            List<String> eventKeys = new ArrayList<>();
            List<String> eventValues = new ArrayList<>();
            eventKeys.add("CourseStatus");
            eventValues.add(unlocked ? "Active" : "Inactive");
            eventKeys.add("LessonName");
            eventValues.add("校长贺词");
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayVideo", eventKeys, eventValues);

            startActivity(new Intent(WelcomeClassicalActivity.this, MasterSpeechActivity.class));
        }

        private void openCertificate(View v) {
            BuryDataManager.getInstance().eventUb(getPageName(),"ClickCertificate", "CourseStatus", unlocked ? "Active" : "Inactive");
            // Passes the current shareInfo, which is still null if no data came in the Intent and
            // the presenter has not answered yet.
            CertificationShareActivity.start(WelcomeClassicalActivity.this, 1, false, shareInfo, unlocked);
        }
    }
}
