/*
 * Shows a preview of a course start or graduation certificate and lets the user share it to WeChat
 * moments or a chat, edit the names on it, or close it. initData reads the type and flags from the
 * intent, fills the text fields from any passed share info and from saved preferences, and asks
 * GetCertificatePresenter for share info when none was passed. afterBindView sizes the preview,
 * builds CertificationViewUtils from the current field values to render the certificate bitmap,
 * and animates the preview and buttons in. Server data and edited names are later pushed into that
 * same CertificationViewUtils, and closing a first-time view opens WelcomeClassicalActivity.
 */
package com.cylebex.enlighten.activity.courses.classical;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.ClassicalThemeModel;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.util.CertificationViewUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ShareUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CertificationShareActivity extends BaseSharePosterActivity implements GetCertificateContract.View {

    /**
     * Injected and attached as this view in initData; its getCertificateData call answers through
     * getCertificateDataSuccess.
     */
    @Inject
    public GetCertificatePresenter presenter;

    /**
     * Renders the certificate bitmap; created in afterBindView, and both getCertificateDataSuccess
     * and onActivityResult call into it, so they need afterBindView to have run first.
     */
    public CertificationViewUtils viewUtils;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.rl_prev)
    RelativeLayout rlPrev;

    @BindView(R.id.iv_bg)
    View ivBg;

    @BindView(R.id.iv_back)
    IconFontTextView ivBack;

    @BindView(R.id.sdv_prev)
    ImageView sdvPreview;

    @BindView(R.id.ll_share_content_container)
    View shareBtnContainer;

    /**
     * Certificate texts handed to viewUtils; set from the share info by applyShareInfo and from
     * preferences or the edit screen for the names.
     */
    public String topTitle;
    public String familyName;
    public String childName;
    public String ownerName;
    public String date;
    public String shareTitle;
    public String shareSubtitle;
    public String shareTag;
    public String qrcode;

    /**
     * True when this screen is shown as a first-time step: it dims the background, swaps the back
     * icon for a cancel icon and makes finish open WelcomeClassicalActivity.
     */
    public boolean firstTime = false;

    public ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo;

    public int certificationType;

    public boolean unlocked;

    /**
     * Values of certificationType; anything other than TYPE_START is treated as the graduation
     * certificate by every branch here.
     */
    public static final int TYPE_START = 1;
    public static final int TYPE_END = 2;

    /**
     * Opens the screen with share info already known, so initData skips the server request; the
     * zero transition disables the open animation.
     */
    public static void start(Activity activity, int certificationType, boolean isFirstTime, ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo, boolean unlocked) {
        Intent intent = new Intent(activity, CertificationShareActivity.class);
        intent.putExtra("type", certificationType);
        intent.putExtra("first", isFirstTime);
        intent.putExtra("shareInfo", shareInfo);
        intent.putExtra("unlock", unlocked);
        IntentExtensionKt.startActivitySafely(intent, activity);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Passes no share info, so getSerializableExtra yields null in initData and the certificate
     * data is fetched through the presenter.
     */
    public static void start(Activity activity, int certificationType, boolean isFirstTime, boolean unlocked) {
        Intent intent = new Intent(activity, CertificationShareActivity.class);
        intent.putExtra("type", certificationType);
        intent.putExtra("first", isFirstTime);
        intent.putExtra("unlock", unlocked);
        IntentExtensionKt.startActivitySafely(intent, activity);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_certification_share;
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        // Dimmed backdrop and cancel icon mark the first-time overlay variant.
        if (firstTime) {
            ivBg.setBackgroundResource(R.drawable.bg_transparent_70);
            ivBack.setText(IconFonts.ICON_CANCEL());
        }
        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        ViewGroup.LayoutParams lp = sdvPreview.getLayoutParams();
        // Gives the preview a 9:16 shape on the screen width less 130dp; for a 1080px screen at
        // density 3 the width is 1080 − 390 = 690 and the height 690 / 9 × 16 ≈ 1226px.
        lp.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(130f)) / 9f * 16);
        sdvPreview.setLayoutParams(lp);

        viewUtils = new CertificationViewUtils(this, new CertificationViewUtils.OnLoadImageListener() {
            @Override
            public void onLoad(Bitmap bitmap) {
                sdvPreview.setImageBitmap(bitmap);
                shareBitmap = bitmap;
            }

            @Override
            public void loadQrcode() {
                // Records through the loadQrcode flag that the QR code step has been reached.
                loadQrcode = true;
            }
        }, topTitle, familyName, childName, date, ownerName, shareSubtitle, shareTag, qrcode, shareTitle, certificationType);
        AnimationSet imageAnimationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.anim_certification_share_image);
        // Start scale for the preview, the width less 154dp over the width less 130dp plus 1dp; at
        // 1080px and density 3 that is 618 / 693 ≈ 0.89, growing to full size about the centre.
        float scaleSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(154f)) / ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(130f) + ScreenUtils.dp2px(10f) * 0.1f));
        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleSize, 1, scaleSize, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Slides the preview up from 83dp × scale × 9/16 below its place, about 249 × 0.89 ×
        // 0.5625 ≈ 125px in the example above, over 600 ms.
        Animation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, ScreenUtils.dp2px(83f) * scaleSize * 9 / 16, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(600);
        imageAnimationSet.addAnimation(scaleAnimation);
        imageAnimationSet.addAnimation(translateAnimation);
        Animation buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_certification_button);
        imageAnimationSet.setInterpolator(new FastOutSlowInInterpolator());
        buttonAnimation.setInterpolator(new FastOutSlowInInterpolator());
        rlPrev.setAnimation(imageAnimationSet);
        shareBtnContainer.setAnimation(buttonAnimation);
        imageAnimationSet.start();
        buttonAnimation.start();
    }


    @Override
    public void initData() {
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        Intent intent = getIntent();
        // Missing extras default to a start certificate, not first time and locked.
        certificationType = intent.getIntExtra("type", TYPE_START);
        firstTime = intent.getBooleanExtra("first", false);
        unlocked = intent.getBooleanExtra("unlock", false);
        topTitle = "示例公司创办人：张三 李四";
        String familyName = Preferences.getCertificationFamilyName();
        String childName = Preferences.getCertificationChildName();
        // Both family name and owner name fall back to the WeChat nickname when no certificate
        // family name was saved, and the child name falls back to the baby name.
        this.familyName = !TextUtils.isEmpty(familyName) ? familyName : Preferences.getWxNickName();
        this.childName = TextUtils.isEmpty(childName) ? Preferences.getBabyName() : childName;
        this.ownerName = TextUtils.isEmpty(familyName) ? Preferences.getWxNickName() : familyName;
        // Share info from the intent overrides the fixed default top title via applyShareInfo;
        // only when it is absent is the server asked.
        shareInfo = (ClassicalThemeModel.ClassicalThemeInfo.ShareInfo) intent.getSerializableExtra("shareInfo");
        applyShareInfo();
        if (shareInfo == null) {
            presenter.getCertificateData();
        }
        // Start certificates report the course unlock state with the screen view; graduation ones
        // report the page name alone.
        if (certificationType == TYPE_START) {
            BuryDataManager.getInstance().screenUb(getPageName(), "CourseStatus", unlocked ? "Active" : "Inactive");
        } else {
            BuryDataManager.getInstance().screenUb(getPageName());
        }
    }

    @OnClick(R.id.iv_back)
    public void exit() {
        onBackPressed();
    }

    @OnClick(R.id.ll_circle)
    public void shareWithCircle() {
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    @OnClick(R.id.ll_session)
    public void shareWithSession() {
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @OnClick(R.id.rl_touch)
    public void touch(View touchView) {
        // Tapping outside closes the screen with no exit animation, going through the overridden
        // finish.
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.rl_prev)
    public void preview(View previewView) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message, int showType) {

    }

    @Override
    public void getCertificateDataSuccess(ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        applyShareInfo();
        viewUtils.setValue(familyName, childName, date, ownerName, shareTitle, shareSubtitle, shareTag, qrcode, topTitle);
    }

    @Override
    public String getPageName() {
        // Page name used for every analytics call here, chosen by certificate type.
        if (certificationType == TYPE_START) {
            return "BeginCertificatePreview";
        } else {
            return "GraduationCertificatePreview";
        }
    }

    @Override
    public boolean getIsShare() {
        return true;
    }

    /**
     * Copies the six share texts into the fields; with null share info the fields keep their
     * earlier values.
     */
    public final void applyShareInfo() {
        if (shareInfo != null) {
            qrcode = shareInfo.qrcode;
            date = shareInfo.date;
            shareTitle = shareInfo.shareTitle;
            shareSubtitle = shareInfo.shareSubtitle;
            shareTag = shareInfo.shareTag;
            topTitle = shareInfo.shareTopTitle;
        }
    }

    @OnClick(R.id.ztv_edit)
    public void editPage() {
        // Records the edit tap, with the unlock state for start certificates, then opens the name
        // editor with the current names.
        if (certificationType == TYPE_START) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickEdit", "CourseStatus", unlocked ? "Active" : "Inactive");
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickEdit");
        }
        EditShareNameActivity.start(this, familyName, childName, certificationType);
    }

    @Override
    public void buryDataOnShare(ShareUtils.SHARE_TYPE type) {
        if (certificationType == TYPE_START) {
            BuryDataManager.getInstance().eventUb(getPageName(), type == ShareUtils.SHARE_TYPE.WECHAT_TIMELINE ? "ClickMoments" : "ClickWechat", "CourseStatus", unlocked ? "Active" : "Inactive");
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), type == ShareUtils.SHARE_TYPE.WECHAT_TIMELINE ? "ClickMoments" : "ClickWechat");
        }
    }

    @Override
    public void finish() {
        // For the first-time flow, posts event 25 and opens WelcomeClassicalActivity with the same
        // share info before the screen closes.
        if (firstTime) {
            EventBus.getDefault().post(new MessageEvent(25));
            WelcomeClassicalActivity.start(this, shareInfo, unlocked);
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only request 837 with RESULT_OK; the owner name follows the new family name,
        // both names are saved, event 26 is posted and the certificate is redrawn.
        if (requestCode == 837 && resultCode == Activity.RESULT_OK) {
            familyName = data.getStringExtra("family_name");
            childName = data.getStringExtra("child_name");
            ownerName = familyName;
            Preferences.saveCertificationFamilyName(familyName);
            Preferences.saveCertificationChildName(childName);
            EventBus.getDefault().post(new MessageEvent(26));
            viewUtils.editName(familyName, childName);
        }
    }
}
