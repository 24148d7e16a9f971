/*
 * Shows a two-page welcome pager for the classical theme: page 0 opens the speech video, and page
 * 1 shows a certificate preview image drawn by CertificationViewUtils. Certificate data comes from
 * the launching intent's share info, from a later intent in onNewIntent, or, when the intent has
 * none, from the presenter's getCertificateDataSuccess callback. Each of these paths ends in
 * refreshCertificateViews, which copies the share info and the stored names into fields. Page 1
 * reads those fields once when it is built, and later changes reach it through setValue, or
 * through editName for name edits posted on the EventBus.
 */
package com.cylebex.enlighten.activity.classical;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.ClassicalThemeModel;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.util.CertificationViewUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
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

    @BindView(R.id.wel_pager)
    ViewPager welPager;
    @BindView(R.id.indicator)
    IndicatorLayout indicatorLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Created in onCreate; it builds pages only when the pager asks for them, so
     * certificationViewUtils stays null until page 1 is instantiated.
     */
    WelcomePagerAdapter pagerAdapter;

    /**
     * This field and the certificate fields below are filled by refreshCertificateViews and passed
     * to CertificationViewUtils when page 1 is built; they stay null while no share info has
     * arrived.
     */
    private String qrcode;
    private String date;
    private String personName;
    private String topTitle;
    private String familyName;
    private String childName;
    private String shareTitle;
    private String shareSubtitle;
    private String shareTag;
    /**
     * Set to 1 once share info has been applied and otherwise left at the default 0; it is passed
     * to the certificate view.
     */
    private int shareMode;
    /**
     * Read from the intent and reported as Active or Inactive in each tracking call on this page.
     */
    private boolean unlock;
    private ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo;
    private IWXAPI wxApi;

    /**
     * Assigned only when the pager builds page 1, so every update path null-checks it.
     */
    private CertificationViewUtils certificationViewUtils;
    @Inject
    GetCertificatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_classical);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives name edits for
        // the whole lifetime of the activity.
        EventBus.getDefault().register(this);
        // Injection must come before presenter.attachView below, or the presenter field would
        // still be null.
        MainApplication.getInstance().getBaseComponent().inject(this);
        Intent intent = getIntent();
        shareInfo = (ClassicalThemeModel.ClassicalThemeInfo.ShareInfo) intent.getSerializableExtra("shareInfo");
        unlock = intent.getBooleanExtra("unlock", false);
        presenter.attachView(this);
        BuryDataManager.getInstance().screenUb(getPageName(), "CourseStatus", unlock ? "Active" : "Inactive");
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);

        pagerAdapter = new WelcomePagerAdapter();

        // Runs before the adapter is attached, so the fields are filled before page 1 reads them;
        // certificationViewUtils is still null here, so only the fields change.
        refreshCertificateViews();

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Pages keep a 9:16 aspect ratio
        ViewGroup.LayoutParams layoutParams = welPager.getLayoutParams();
        // Width minus 154 dp, scaled by 16/9; for example, a 1080 px screen where dp2px(154)
        // returns 462 gives (1080 - 462) * 16 / 9 = 1098.67, truncated to 1098 px.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(154)) * 16f / 9f);
        welPager.setLayoutParams(layoutParams);
        welPager.setAdapter(pagerAdapter);
        welPager.setPageMargin(ScreenUtils.dp2px(40f));

        // Two dots, matching the adapter's fixed count of two pages; the listener below moves the
        // current dot with the selected page.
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
        // The data is fetched only when the intent carried no share info; the result returns
        // through getCertificateDataSuccess.
        if (shareInfo == null) {
            presenter.getCertificateData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the visible period whose length onPause reports.
        pageStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        long pageEndTime = System.currentTimeMillis();
        // The visit duration is reported only when READ_PHONE_STATE is granted; otherwise this
        // visit is not logged.
        int permissionReadPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (permissionReadPhoneState == PackageManager.PERMISSION_GRANTED) {
            BuryDataManager.getInstance().screenUb(pageEndTime - pageStartTime, getPageName());
        }
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // A missing extra gives null here; the previous share info is then kept, so the
        // certificate on screen keeps its previous values.
        ClassicalThemeModel.ClassicalThemeInfo.ShareInfo newShareInfo = (ClassicalThemeModel.ClassicalThemeInfo.ShareInfo) intent.getSerializableExtra("shareInfo");
        if (newShareInfo != null) {
            shareInfo = newShareInfo;
        }
        refreshCertificateViews();
    }

    /**
     * Does nothing while shareInfo is null. Names prefer the certificate names saved in
     * Preferences and fall back to the person and baby names when those are empty or null, and
     * familyName and personName follow the same rule, so they always match. If the certificate
     * view already exists, all values are pushed into it; otherwise they wait for page 1 to be
     * built.
     */
    private void refreshCertificateViews() {
        if (shareInfo != null) {
            shareMode = 1;
            topTitle = shareInfo.shareTopTitle;
            String certificationFamilyName = Preferences.getCertificationFamilyName();
            String certificationChildName = Preferences.getCertificationChildName();
            familyName = !TextUtils.isEmpty(certificationFamilyName) ? certificationFamilyName : Preferences.getPersonName();
            childName = !TextUtils.isEmpty(certificationChildName) ? certificationChildName : Preferences.getBabyName();
            personName = !TextUtils.isEmpty(certificationFamilyName) ? certificationFamilyName : Preferences.getPersonName();
            qrcode = shareInfo.qrcode;
            date = shareInfo.date;
            shareTitle = shareInfo.shareTitle;
            shareSubtitle = shareInfo.shareSubtitle;
            shareTag = shareInfo.shareTag;
            if (certificationViewUtils != null) {
                certificationViewUtils.setValue(familyName, childName, date, personName, shareTitle, shareSubtitle, shareTag, qrcode, topTitle);
            }
        }
    }

    @Override
    public void getCertificateDataSuccess(ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo) {
        // Replaces any share info taken from the intent.
        this.shareInfo = shareInfo;
        refreshCertificateViews();
    }

    /**
     * shareInfo may be null, in which case the activity fetches the data through the presenter.
     */
    public static void start(Context context, ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo, boolean unlock) {
        Intent starter = new Intent(context, WelcomeClassicalActivity.class);
        starter.putExtra("shareInfo", shareInfo);
        starter.putExtra("unlock", unlock);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Names on the certificate were edited
        if (event.type == 26) {
            // Uses the same name fallback as refreshCertificateViews, but only the names change,
            // and this runs even while shareInfo is null.
            String certificationFamilyName = Preferences.getCertificationFamilyName();
            String certificationChildName = Preferences.getCertificationChildName();
            familyName = !TextUtils.isEmpty(certificationFamilyName) ? certificationFamilyName : Preferences.getPersonName();
            childName = !TextUtils.isEmpty(certificationChildName) ? certificationChildName : Preferences.getBabyName();
            personName = !TextUtils.isEmpty(certificationFamilyName) ? certificationFamilyName : Preferences.getPersonName();
            if (certificationViewUtils != null) {
                certificationViewUtils.editName(familyName, childName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "ClassicWelcome";
    }

    public class WelcomePagerAdapter extends PagerAdapter {

        WelcomePagerAdapter() {
        }

        @Override
        public int getCount() {
            // A fixed two pages; instantiateItem treats every position other than 0 as the
            // certificate page.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns each page view itself as its key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            if (position == 0) {
                view = getLayoutInflater().inflate(R.layout.item_pager_wel_video, null, false);
                // Logs the click with course status and lesson name, then opens
                // MasterSpeechActivity.
                view.findViewById(R.id.fl_video).setOnClickListener(v -> {
                    List<String> paramsList = new ArrayList<>();
                    List<String> valuesList = new ArrayList<>();
                    paramsList.add("CourseStatus");
                    valuesList.add(unlock ? "Active" : "Inactive");
                    paramsList.add("LessonName");
                    valuesList.add("校长贺词");
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickPlayVideo", paramsList, valuesList);
                    startActivity(new Intent(WelcomeClassicalActivity.this, MasterSpeechActivity.class));
                });
            } else {
                view = getLayoutInflater().inflate(R.layout.item_pager_certification, null, false);
                ImageView prevView = view.findViewById(R.id.iv_prev);
                prevView.setOnClickListener(v -> {
                    BuryDataManager.getInstance().eventUb(getPageName(), "ClickCertificate", "CourseStatus", unlock ? "Active" : "Inactive");
                    // Passes shareInfo as it is at click time, which is still null if no data has
                    // arrived yet.
                    CertificationShareActivity.start(WelcomeClassicalActivity.this, 1, false, shareInfo, unlock);
                });
                ViewGroup.LayoutParams layoutParams = prevView.getLayoutParams();
                // Gives the preview the same 9:16 height as the pager set in onCreate.
                layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(154)) / 9f * 16f);
                prevView.setLayoutParams(layoutParams);
                // Built from the field values current when the page is created; if page 1 is built
                // again, the new instance replaces the old one as the target of later updates. The
                // rendered bitmap arrives in onLoad and becomes the preview image.
                certificationViewUtils = new CertificationViewUtils(WelcomeClassicalActivity.this, new CertificationViewUtils.OnLoadImageListener() {
                    @Override
                    public void onLoad(Bitmap bitmap) {
                        prevView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void loadQrcode() {

                    }
                }, topTitle, familyName, childName, date, personName, shareSubtitle, shareTag, qrcode, shareTitle, shareMode);
            }
            // Added at index 0 of the container and returned as the page key that isViewFromObject
            // compares against.
            container.addView(view, 0);
            return view;
        }
    }

}
