/*
 * Shows a certificate poster preview for a start (type 1) or end course, lets the user edit the
 * family and child names on it, and shares it with one of two share types. Either start overload
 * passes type, first and unlock, and optionally a ShareInfo; initData reads them, fills names from
 * preferences, and asks GetCertificatePresenter for data when no ShareInfo came in. afterBindView
 * builds a CertificationViewUtils that renders the poster into the preview, and it plays the entry
 * animations. Fetched data and edited names later reach that same CertificationViewUtils.
 */
package com.cylebex.enlighten.activity.classical;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.ClassicalThemeModel;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.mvp.contract.GetCertificateContract;
import com.cylebex.enlighten.mvp.presenter.GetCertificatePresenter;
import com.cylebex.enlighten.util.CertificationViewUtils;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.SystemUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CertificationShareActivity extends BaseSharePosterActivity implements GetCertificateContract.View {

    /**
     * Values for type; the class compares type with the literal 1, which equals TYPE_START, and
     * treats any other value as the end certificate.
     */
    public static final int TYPE_START = 1;
    public static final int TYPE_END = 2;

    private String topTitle;
    private String familyName;
    /**
     * Family name drawn on the poster; after an edit it takes the edited value directly, with no
     * nickname fallback.
     */
    private String displayFamilyName;
    private String childName;
    private String qrcode;
    @BindView(R.id.iv_bg) View ivBg;
    @BindView(R.id.ll_content) LinearLayout llContent;
    @BindView(R.id.rl_prev) RelativeLayout rlPrev;
    @BindView(R.id.ll_share_content_container) View shareBtnContainer;
    @BindView(R.id.sdv_prev) ImageView sdvPreview;
    @BindView(R.id.iv_back) IconFontTextView ivBack;
    @Inject GetCertificatePresenter presenter;

    private String date;
    private int type;
    /**
     * When true, the background is darkened, the back icon becomes a cancel icon, and finish()
     * opens WelcomeClassicalActivity.
     */
    private boolean first = false;
    //解锁情况
    private boolean unlock;
    private ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo;
    private String shareTitle;
    private String shareSubtitle;
    private String shareTag;

    /**
     * Leaves out shareInfo, so initData reads null and fetches the certificate data through the
     * presenter.
     */
    public static void start(Activity activity, int type, boolean first,boolean unlock) {
        Intent intent = new Intent(activity, CertificationShareActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("first", first);
        intent.putExtra("unlock", unlock);
        activity.startActivity(intent);
        // Passing zero for both resources means no window transition plays; the only motion is the
        // animations started in afterBindView.
        activity.overridePendingTransition(0, 0);
    }

    public static void start(Activity activity, int type, boolean first, ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo,boolean unlock) {
        Intent intent = new Intent(activity, CertificationShareActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("first", first);
        // ShareInfo travels as a Serializable extra and is cast back in initData with
        // getSerializableExtra.
        intent.putExtra("shareInfo", shareInfo);
        intent.putExtra("unlock", unlock);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private CertificationViewUtils certificationViewUtils;

    @Override
    protected void buryDataOnShare(ShareUtils.SHARE_TYPE shareType) {
        // Start certificates add a CourseStatus of Active or Inactive taken from unlock;
        // WECHAT_TIMELINE logs ClickMoments and every other share type logs ClickWechat.
        if (type == 1){
            BuryDataManager.getInstance().eventUb(getPageName(),shareType == ShareUtils.SHARE_TYPE.WECHAT_TIMELINE? "ClickMoments":"ClickWechat","CourseStatus",unlock?"Active":"Inactive");
        }
        else{
            BuryDataManager.getInstance().eventUb(getPageName(),shareType == ShareUtils.SHARE_TYPE.WECHAT_TIMELINE? "ClickMoments":"ClickWechat");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_certification_share;
    }

    @Override
    protected void initData() {
        // Injection must come first, because presenter is null until the component fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", TYPE_START);
        first = intent.getBooleanExtra("first", false);
        unlock = intent.getBooleanExtra("unlock",false);
        // Default top title, set before loadShareInfo so that a ShareInfo's shareTopTitle can
        // replace it.
        topTitle = "秘密音乐创办人：王明 李华";
        String familyName = Preferences.getCertificationFamilyName();
        String childName = Preferences.getCertificationChildName();
        // TextUtils.isEmpty treats null and empty alike, so an unsaved or blank certification name
        // falls back to getWxNickName, and a blank child name falls back to getBabyName.
        this.familyName = TextUtils.isEmpty(familyName) ? Preferences.getWxNickName() : familyName;
        this.childName = TextUtils.isEmpty(childName) ? Preferences.getBabyName() : childName;
        displayFamilyName = TextUtils.isEmpty(familyName) ? Preferences.getWxNickName() : familyName;
        shareInfo = (ClassicalThemeModel.ClassicalThemeInfo.ShareInfo)intent.getSerializableExtra("shareInfo");
        loadShareInfo();
        // Without ShareInfo, qrcode, date and the share texts stay null until
        // getCertificateDataSuccess fills them.
        if (shareInfo == null) {
            presenter.getCertificateData();
        }

        if (type == 1) {
            BuryDataManager.getInstance().screenUb(getPageName(),"CourseStatus",unlock?"Active":"Inactive");
        } else {
            BuryDataManager.getInstance().screenUb(getPageName());
        }
    }

    @Override
    protected String getPageName() {
        // Before initData reads the extras, type is 0, which maps to GraduationCertificatePreview.
        if (type == 1) {
            return "BeginCertificatePreview";
        } else {
            return "GraduationCertificatePreview";
        }
    }

    private void loadShareInfo() {

        // A null shareInfo leaves every field unchanged, so this is harmless before any data
        // exists.
        if (shareInfo != null) {
            qrcode = shareInfo.qrcode;
            date = shareInfo.date;
            shareTitle = shareInfo.shareTitle;
            shareSubtitle = shareInfo.shareSubtitle;
            shareTag = shareInfo.shareTag;
            topTitle = shareInfo.shareTopTitle;
        }
    }

    @Override
    protected void afterBindView(Bundle savedInstanceState) {
        if (first) {
            ivBg.setBackgroundResource(R.drawable.bg_transparent_70);
            ivBack.setText(IconFonts.ICON_CANCEL());
        }

        SystemUtils.initSystemBar(llContent);
        SystemUtils.setStatusBarFullTransparent(this);
        ViewGroup.LayoutParams layoutParams = sdvPreview.getLayoutParams();
        // Height is width × 16 / 9, where width is screen width minus dp2px(130); with a 1080
        // screen and dp2px(130) = 390 the height is 690 / 9 × 16 ≈ 1226.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(130)) / 9f * 16);
        sdvPreview.setLayoutParams(layoutParams);
        // The names and share fields are passed as they stand now; values that arrive later reach
        // the poster only through setValue or editName.
        certificationViewUtils = new CertificationViewUtils(this, new CertificationViewUtils.OnLoadImageListener() {
            @Override
            public void onLoad(Bitmap bitmap) {
                // Each rendered bitmap is shown in the preview and stored in the inherited
                // shareBitmap.
                sdvPreview.setImageBitmap(bitmap);
                shareBitmap = bitmap;
            }

            @Override
            public void loadQrcode() {
                loadQrcode = true;
            }
        }, topTitle, familyName, childName, date, displayFamilyName, shareSubtitle, shareTag, qrcode, shareTitle, type);
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.anim_certification_share_image);

        // Example: with a 1080 screen and dp2px returning 462, 390 and 30 for 154, 130 and 10,
        // scale = 618 / (690 + 3) ≈ 0.89. The 0.1f term makes the denominator a float, so this is
        // not integer division.
        float scale = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(154)) / (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(130) + ((ScreenUtils.dp2px(10) * 0.1f)));
        // Grows the preview from scale up to full size around its own centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(scale, 1, scale, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Starts the preview shifted down by dp2px(83) × scale × 9 / 16 (about 125 with the
        // numbers above) and slides it to its laid-out position over 600 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, ScreenUtils.dp2px(83) * scale * 9 / 16,
                Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(600);

        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        Animation buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_certification_button);
        FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
        animationSet.setInterpolator(interpolator);
        buttonAnimation.setInterpolator(interpolator);
        rlPrev.setAnimation(animationSet);
        shareBtnContainer.setAnimation(buttonAnimation);
        animationSet.start();
        buttonAnimation.start();
    }

    @OnClick(R.id.tv_edit)
    public void editPage() {
        if (type == 1)
        {
            BuryDataManager.getInstance().eventUb(getPageName(),"ClickEdit","CourseStatus",unlock?"Active":"Inactive");
        }
        else {
            BuryDataManager.getInstance().eventUb(getPageName(),"ClickEdit");
        }
        // Passes the current names and type so the editor starts from what the poster shows.
        EditShareNameActivity.start(this, familyName, childName, type);
    }

    @OnClick(R.id.tv_share_circle)
    public void shareWithCircle() {
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    @OnClick(R.id.tv_share_session)
    public void shareWithSession() {
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 837 with RESULT_OK is handled, so a cancelled edit leaves the names
        // untouched. Both names are saved to Preferences for later visits, event 26 is posted, and
        // editName updates the poster.
        if (requestCode == 837 && resultCode == RESULT_OK) {
            familyName = data.getStringExtra("family_name");
            childName = data.getStringExtra("child_name");
            // No nickname fallback here, so an empty edited family name is shown as empty.
            displayFamilyName = familyName;
            Preferences.saveCertificationFamilyName(familyName);
            Preferences.saveCertificationChildName(childName);
            EventBus.getDefault().post(new MessageEvent(26));
            certificationViewUtils.editName(familyName, childName);
        }
    }

    @OnClick(R.id.iv_back)
    public void exit() {
        onBackPressed();
    }

    @OnClick(R.id.tt_preview)
    public void preview(View view) {
    }


    @Override
    public void finish() {
        // Whatever calls finish(), including the root tap, in the first-step case it posts event
        // 25 and opens WelcomeClassicalActivity with the same shareInfo and unlock before the page
        // closes.
        if (first) {

            EventBus.getDefault().post(new MessageEvent(25));
            WelcomeClassicalActivity.start(this, shareInfo, unlock);
        }
        super.finish();
    }

    @OnClick(R.id.rl_root)
    public void touch(View view) {
        // Tapping the root area closes the page with no exit transition.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected boolean getIsShare() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

    @Override
    public void getCertificateDataSuccess(ClassicalThemeModel.ClassicalThemeInfo.ShareInfo shareInfo) {
        // Replaces any ShareInfo from the intent, copies its fields, and hands the current names
        // and share fields to the CertificationViewUtils built in afterBindView.
        this.shareInfo = shareInfo;
        loadShareInfo();
        certificationViewUtils.setValue(familyName, childName, date, displayFamilyName, shareTitle, shareSubtitle, shareTag, qrcode, topTitle);
    }
}
