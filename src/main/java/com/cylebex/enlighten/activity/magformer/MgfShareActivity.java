/*
 * A full-screen, transparent share page that shows a course poster and lets the user share it as
 * an image or close the page. The start method packs the poster text, image URL, QR code string
 * and animation flags into Intent extras, and initData reads them back under the same keys.
 * afterBindView positions the close button, fits the poster to the screen with computePosterScale
 * and hands every value to MgfSharePosterAdapter, which draws the poster and later renders it to a
 * bitmap for sharing. The close button and a MessageEvent of type 7 both go through dismissPage,
 * which either finishes at once or first plays a fly-out animation.
 */
package com.cylebex.enlighten.activity.magformer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.adapter.MgfSharePosterAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.MessageEvent;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.SystemUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @name：MgfShareActivity
 * @description：马格弗工程类课程炫耀页
 */
public class MgfShareActivity extends BaseSharePosterActivity {

    private int classLevel;
    private String headContent;
    private String centerImgUrl;
    private String[] shareContent;
    private String shareClassDetailName;
    private String[] shareAbilities;
    private String shareInviteContent;
    private String shareClassName;
    private String shareBottomInviteContent;
    private String punchQrCode;
    /**
     * Passed unchanged to the poster adapter; the activity itself does no arithmetic on it.
     */
    private int index;
    /**
     * Width of the on-screen image the preview flies toward on exit; the exit animation uses half
     * of it to find that image's centre.
     */
    private int imageMeasurableWidth;
    private String title;
    /**
     * When true, closing plays playExitAnimation before finishing; when false, the page finishes
     * with no transition.
     */
    private boolean shouldAnim;

    private int wholeScreenHeight;
    /**
     * Y position where the poster content starts: the status bar height plus 289dp.
     */
    private int contentTop;
    private int statusBarHeight;

    private int contentHeight;
    private int contentWidth;
    private MgfSharePosterAdapter posterAdapter;

    /**
     * Left and right margin of the poster, in dp. computePosterScale adds 2 to it on each retry,
     * and the larger value stays in the field.
     */
    private int shareMarginDp = 57;

    @BindView(R.id.rl_prev)
    RelativeLayout rlPreview;

    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_share_content_container)
    RelativeLayout llShareContentContainer;
    @BindView(R.id.ift_close)
    IconFontTextView mCloseIcon;
    @BindView(R.id.iv_tip)
    ImageView mIvTip;
    @BindView(R.id.bottom_share_view)
    View bottomShareView;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before any content is added to the window, so this
        // call comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        SystemUtils.setStatusBarFullTransparent(this);
    }

    @Override
    protected void initData() {
        // 获取相关参数
        Intent intent = getIntent();
        if (intent != null) {
            // The class level defaults to 1 and index defaults to 0 when the extra is absent; the
            // extra keys have to match those written in start.
            classLevel = intent.getIntExtra("mgf_class_level", 1);
            headContent = intent.getStringExtra("mgf_head_content");
            centerImgUrl = intent.getStringExtra("mgf_center_img_url");
            shareContent = intent.getStringArrayExtra("mgf_share_content");
            shareClassDetailName = intent.getStringExtra("mgf_share_class_detail_name");
            shareAbilities = intent.getStringArrayExtra("mgf_share_abilies");
            shareInviteContent = intent.getStringExtra("mgf_share_invite_content");
            shareClassName = intent.getStringExtra("mgf_share_class_name");
            shareBottomInviteContent = intent.getStringExtra("mgf_share_bottom_invite_content");
            punchQrCode = intent.getStringExtra("punch_qr_code");
            index = intent.getIntExtra("index", 0);
            imageMeasurableWidth = intent.getIntExtra("mgf_share_image_measurable_width", 0);
            title = intent.getStringExtra("title");
            shouldAnim = intent.getBooleanExtra("should_anim", false);
        }

        // Below KitKat statusBarHeight stays 0, so the close button and poster are positioned as
        // if there were no status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = ScreenUtils.getStatusBarHeight();
        }
    }

    @Override
    protected void afterBindView(Bundle savedInstanceState) {
        wholeScreenHeight = ScreenUtils.getwholeScreentHeight();
        // Set before computePosterScale runs, because that method compares contentHeight +
        // contentTop against the screen height.
        contentTop = statusBarHeight + ScreenUtils.dp2px(289);

        // 更改关闭按钮的位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlClose.getLayoutParams();
        // Pushes the close button 5dp below the status bar, because the status bar is transparent
        // and the layout extends under it.
        params.topMargin = statusBarHeight + ScreenUtils.dp2px(5);
        rlClose.setLayoutParams(params);

        // 设置分享图片的内容
        float scale = computePosterScale();
        // The adapter draws the poster into llShareContentContainer at the computed scale and is
        // kept, so the share buttons can ask it for a bitmap.
        posterAdapter = new MgfSharePosterAdapter(this, llShareContentContainer, scale, classLevel, centerImgUrl,
                headContent, shareContent, shareClassDetailName, shareAbilities, shareInviteContent, shareClassName, shareBottomInviteContent, punchQrCode, index);

        BuryDataManager.getInstance().eventUb(getPageName(), "ShowPoster", "Title", title);
    }

    @Override
    protected String getPageName() {
        return "MagEvent";
    }

    /**
     * Back is ignored on purpose, so the page can only be left through the close button or a type
     * 7 event.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键事件
    }

    @Override
    protected void pageViewDataBury() {
    }

    @Override
    protected boolean getIsShare() {
        return true;
    }

    // 计算海报缩放比例，放不下时加大左右边距后重新计算
    private float computePosterScale() {
        // The poster is designed at 375dp wide and 563dp tall and is scaled to the width left
        // after the margins. For example, if dp2px multiplies by 3 on a 1080 px screen, 1080 - 342
        // = 738, scale = 738 / 1125 ≈ 0.656 and contentHeight ≈ 1689 × 0.656 ≈ 1108.
        contentWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(shareMarginDp * 2);
        float scale = contentWidth * 1.0f / (ScreenUtils.dp2px(375) * 1.0f);

        contentHeight = (int) (ScreenUtils.dp2px(563) * scale);

        // If the poster fits above the bottom of the screen, the tip image is sized and the scale
        // is accepted. Otherwise the method recurses with margins 2dp wider, which narrows the
        // poster by 4dp each time.
        if (contentHeight + contentTop < wholeScreenHeight) {
            // The tip width keeps a 269:262 ratio to the content width, and its height keeps a
            // 92:392 ratio to the content height, so the tip scales with the poster.
            int defaultTipWidth = (int) (ScreenUtils.dp2px(269) * contentWidth * 1.0f / ScreenUtils.dp2px(262));
            int defaultTipHeight = (int) (ScreenUtils.dp2px(92) * contentHeight * 1.0f / ScreenUtils.dp2px(392));

            ViewGroup.LayoutParams params = mIvTip.getLayoutParams();
            params.width = defaultTipWidth;
            params.height = defaultTipHeight;
            return scale;
        } else {
            shareMarginDp = shareMarginDp + 2;
            return computePosterScale();
        }
    }

    @OnClick(R.id.tv_share_circle)
    public void shareCircle() {
        // Renders the poster and stores it in the inherited shareBitmap field; loadQrcode is set
        // to whether a bitmap was actually produced before share runs.
        shareBitmap = posterAdapter.generateSharePoster();
        loadQrcode = shareBitmap != null;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMoment", "Title", title);
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    @OnClick(R.id.tv_share_session)
    public void shareSession() {
        // Same flow as shareCircle, but it logs a different click event and uses the session share
        // type.
        shareBitmap = posterAdapter.generateSharePoster();
        loadQrcode = shareBitmap != null;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickWeChat", "Title", title);
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @Override
    protected void buryDataOnShare(ShareUtils.SHARE_TYPE shareType) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mgf_class_share;
    }

    /**
     * Each parameter is written under the key that initData reads. The abilities array goes under
     * "mgf_share_abilies", spelled exactly that way on both sides.
     */
    public static void start(Activity activity, int classLevel, String headContent, String centerImgUrl,
                              String[] shareContent, String shareClassDetailName, String[] shareAbilith,
                              String shareInviteContent, String shareClassName, String shareBottomInviteContent, String punchQrCode, int index,
                              int measurableWidth, String title, boolean shouldAnim) {
        Intent intent = new Intent(activity, MgfShareActivity.class);
        intent.putExtra("mgf_class_level", classLevel);
        intent.putExtra("mgf_head_content", headContent);
        intent.putExtra("mgf_center_img_url", centerImgUrl);
        intent.putExtra("mgf_share_content", shareContent);
        intent.putExtra("mgf_share_class_detail_name", shareClassDetailName);
        intent.putExtra("mgf_share_abilies", shareAbilith);
        intent.putExtra("mgf_share_invite_content", shareInviteContent);
        intent.putExtra("mgf_share_class_name", shareClassName);
        intent.putExtra("mgf_share_bottom_invite_content", shareBottomInviteContent);
        intent.putExtra("punch_qr_code", punchQrCode);
        intent.putExtra("index", index);
        intent.putExtra("mgf_share_image_measurable_width", measurableWidth);
        intent.putExtra("title", title);
        intent.putExtra("should_anim", shouldAnim);
        activity.startActivity(intent);
        // Passing 0, 0 removes the enter animation, so the page appears in place over the caller.
        activity.overridePendingTransition(0, 0);
    }

    @OnClick(R.id.ift_close)
    public void close() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose", "Title", title);
        dismissPage();
    }

    @Override
    protected void onDestroy() {
        if (posterAdapter != null) {
            posterAdapter.destory();
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other event type is ignored; type 7 closes the page the same way the close button
        // does.
        if (event.type == 7) {
            dismissPage();
        }
    }

    private void dismissPage() {
        if (shouldAnim) {
            playExitAnimation();
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    // 关闭页面时的动画
    private void playExitAnimation() {
        // 关闭分享底部view
        bottomShareView.setVisibility(View.GONE);
        // 关闭close按钮
        mCloseIcon.setVisibility(View.GONE);
        mIvTip.setVisibility(View.GONE);

        // 设置LL的背景色
        llShare.setBackgroundColor(Color.TRANSPARENT);
        // 设置预览图的背景色
        rlPreview.setBackgroundColor(Color.TRANSPARENT);

        // The set is loaded from an animation resource, and the two translations built below are
        // added to it.
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.punch_scale_mgf);


        // del_x moves the preview's horizontal centre (x + width/2) onto the point screenWidth −
        // 20dp − imageMeasurableWidth/2, that is, the centre of an image whose right edge lies
        // 20dp from the screen's right side.
        float del_x = -rlPreview.getX() - rlPreview.getMeasuredWidth() / 2.0f + (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20)) - imageMeasurableWidth / 2.0f;
        // del_y moves the preview so that a point 0.3 × half its height above its top lands 48dp
        // below the top of the screen.
        float del_y = -rlPreview.getMeasuredHeight() / 2.0f * 0.3f - rlPreview.getY() + ScreenUtils.dp2px(48);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, del_x, 0, del_y);
        translateAnimation.setDuration(600);
        // fillAfter keeps the preview at its moved position after the 600ms translation ends,
        // instead of jumping back.
        translateAnimation.setFillAfter(true);

        float y = -ScreenUtils.dp2px(48);

        TranslateAnimation moveUp = new TranslateAnimation(0, 0, 0, y);
        // The upward 48dp move starts 700ms in, after the first translation has finished, and runs
        // for 900ms.
        moveUp.setStartOffset(700);
        moveUp.setDuration(900);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(moveUp);
        rlPreview.setAnimation(animationSet);
        // After 1550ms the container is hidden, the animation is cleared and the page finishes
        // without a transition.
        new Handler().postDelayed(() -> {
            llShare.setVisibility(View.GONE);

            // Guards against the bound view having been cleared before the delayed task runs.
            if (rlPreview != null)
                rlPreview.clearAnimation();
            finish();
            overridePendingTransition(0, 0);
        }, 1550);
        animationSet.start();
    }
}
