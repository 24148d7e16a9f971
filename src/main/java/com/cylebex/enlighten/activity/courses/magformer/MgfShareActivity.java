/*
 * Shows a course share poster over the current screen and lets the user send it to a chat session
 * or timeline, or close it. start packs the course texts, QR code and layout hints into intent
 * extras, and initData reads them back under the same keys. afterBindView then sizes the poster
 * with computeScale and hands everything to MgfSharePosterAdapter, which draws it and later
 * renders the share bitmap. Closing goes through closePoster, from the close icon or a type 7
 * event, and either finishes at once or plays an exit animation that slides the preview toward a
 * point near the right edge first. The back key is ignored.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.common.view.IconFontTextView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.adapter.MgfSharePosterAdapter;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.ShareUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程分享
 */
public class MgfShareActivity extends BaseSharePosterActivity {

    /**
     * Sent as the "Title" value with every analytics event this screen records.
     */
    public String title;
    @BindView(R.id.bottom_share_view)
    View bottomShareView;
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
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;


    // 标题
    public String classDetailName;
    // 能力
    public String[] abilities;
    // 邀请内容
    public String inviteContent;
    // 课程名称
    public String className;
    // 底部邀请标语
    public String bottomInviteContent;
    // 小程序码 打卡与分享 分享内容与头 都需要
    public String punchQrCode;

    public String headContent;
    public String[] shareContents;

    public String centerImgUrl;
    /**
     * Defaults to 1 when the extra is missing; passed to the poster adapter.
     */
    public int classLevel;

    public int index;
    // 图片的可测量宽度
    public int measurableWidth;
    // 是否播放动画
    public boolean shouldAnim;
    /**
     * Read in initData and used both for the close button's top margin and for
     * posterBottomThreshold.
     */
    public int statusBarHeight;
    // 水平padding dp
    public int horizontalMarginDp = 57;
    public int screenHeight;
    // 显示提示海报最小底部值
    public int posterBottomThreshold;
    /**
     * Created in afterBindView; the share handlers and onDestroy use it.
     */
    public MgfSharePosterAdapter posterAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mgf_class_share;
    }

    @Override
    public boolean getIsShare() {
        return true;
    }

    /**
     * Extra keys written here must match those read in initData, or the fields fall back to null,
     * 0 or false.
     */
    public static void start(Activity context, int classLevel, String headContent, String centerImgUrl, String[] shareContents,
                             final String classDetailName, final String[] abilities, final String inviteContent,
                             final String className, final String bottomInviteContent, final String punchQrCode,
                             final int index, int measurableWidth, String title, boolean shouldAnim) {
        Intent intent = new Intent(context, MgfShareActivity.class);
        intent.putExtra("mgf_class_level", classLevel);
        intent.putExtra("mgf_head_content", headContent);
        intent.putExtra("mgf_center_img_url", centerImgUrl);
        intent.putExtra("mgf_share_content", shareContents);
        intent.putExtra("mgf_share_class_detail_name", classDetailName);
        intent.putExtra("mgf_share_abilies", abilities);
        intent.putExtra("mgf_share_invite_content", inviteContent);
        intent.putExtra("mgf_share_class_name", className);
        intent.putExtra("mgf_share_bottom_invite_content", bottomInviteContent);
        intent.putExtra("punch_qr_code", punchQrCode);
        intent.putExtra("index", index);
        intent.putExtra("mgf_share_image_measurable_width", measurableWidth);
        intent.putExtra("title", title);
        intent.putExtra("should_anim", shouldAnim);
        context.startActivity(intent);
        // Zero transition resources, so the poster appears over the caller with no window
        // animation.
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this stays ahead of
        // super.onCreate.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        SystemUtils.setStatusBarFullTransparent(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            classLevel = intent.getIntExtra("mgf_class_level", 1);
            headContent = intent.getStringExtra("mgf_head_content");
            centerImgUrl = intent.getStringExtra("mgf_center_img_url");
            shareContents = intent.getStringArrayExtra("mgf_share_content");
            classDetailName = intent.getStringExtra("mgf_share_class_detail_name");
            abilities = intent.getStringArrayExtra("mgf_share_abilies");
            inviteContent = intent.getStringExtra("mgf_share_invite_content");
            className = intent.getStringExtra("mgf_share_class_name");
            bottomInviteContent = intent.getStringExtra("mgf_share_bottom_invite_content");
            punchQrCode = intent.getStringExtra("punch_qr_code");
            index = intent.getIntExtra("index", 0);
            // With 0, the exit animation aims the preview's centre exactly 20dp in from the right
            // screen edge.
            measurableWidth = intent.getIntExtra("mgf_share_image_measurable_width", 0);
            title = intent.getStringExtra("title");
            shouldAnim = intent.getBooleanExtra("should_anim", false);
        }

        // afterBindView relies on this value for the close button margin and the fit threshold.
        statusBarHeight = ScreenUtils.getStatusBarHeight();
    }

    @Override
    public void afterBindView(Bundle savedInstanceState) {
        screenHeight = ScreenUtils.getwholeScreentHeight();
        posterBottomThreshold = statusBarHeight + ScreenUtils.dp2px(289);

        // 关闭按钮
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlClose.getLayoutParams();
        // The status bar is made transparent, so the close button is pushed 5dp below it to stay
        // tappable.
        params.topMargin = statusBarHeight + ScreenUtils.dp2px(5);
        rlClose.setLayoutParams(params);

        // Must run after screenHeight and posterBottomThreshold are set above, since it compares
        // against both.
        float scale = computeScale();

        posterAdapter = new MgfSharePosterAdapter(this, llShareContentContainer, scale, classLevel, centerImgUrl, headContent
                , shareContents, classDetailName, abilities, inviteContent, className, bottomInviteContent, punchQrCode, index);

        BuryDataManager.getInstance().eventUb(getPageName(), "ShowPoster", "Title", title);
    }

    @Override
    public String getPageName() {
        return "MagEvent";
    }

    @Override
    public void pageViewDataBury() {

    }

    @Override
    public void buryDataOnShare(ShareUtils.SHARE_TYPE type) {
    }

    /*
     * 点击关闭
     */
    @OnClick(R.id.ift_close)
    public void close() {
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickClose", "Title", title);
        closePoster();
    }

    public final void closePoster() {
        // Both the close icon and the type 7 event end up here, so the animated and plain exits
        // behave the same for either source.
        if (shouldAnim) {
            playExitAnimation();
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // The adapter is released before the base class tears down the activity.
        if (posterAdapter != null) {
            posterAdapter.destory();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Events of any other type are ignored.
        if (messageEvent.type == 7) {
            closePoster();
        }
    }

    @OnClick(R.id.ll_session)
    public void shareSession() {
        // The poster bitmap is rebuilt on every tap; loadQrcode records whether one was produced,
        // and both fields are set before share is called.
        shareBitmap = posterAdapter.generateSharePoster();
        loadQrcode = shareBitmap != null;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickWeChat", "Title", title);
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @OnClick(R.id.ll_circle)
    public void shareCircle() {
        // Same steps as shareSession, only with the timeline share type and a different event
        // name.
        shareBitmap = posterAdapter.generateSharePoster();
        loadQrcode = shareBitmap != null;
        BuryDataManager.getInstance().eventUb(getPageName(), "ClickMoment", "Title", title);
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * 计算海报缩放比例
     */
    public int contentWidth; //分享内容布局的宽度
    public int contentHeight; //分享内容布局的高度

    /**
     * Fits the poster by shrinking it: width is screen width minus twice horizontalMarginDp,
     * scaled against a 375dp design width, and height follows from a 563dp design height. Example
     * in dp, screen 360x780, status bar 24: width 360-114=246, scale 246/375≈0.656, height ≈369;
     * 369+24+289=682 < 780, so 0.656 is returned at once. On a shorter screen each retry widens
     * the margin by 2dp, which cuts width by 4dp and height by about 6dp, until the poster fits.
     */
    public final float computeScale() {
        contentWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(horizontalMarginDp * 2); //分享内容布局的宽度
        float scale = contentWidth * 1.0f / ScreenUtils.dp2px(375);
        contentHeight = (int) (ScreenUtils.dp2px(563) * scale); //分享内容布局的高度

        if (contentHeight + posterBottomThreshold < screenHeight) {
            // -------重新计算提示宽度 --------------
            int width = (int) ((ScreenUtils.dp2px(269) * contentWidth * 1.0f) / ScreenUtils.dp2px(262));
            int height = (int) ((ScreenUtils.dp2px(92) * contentHeight * 1.0f) / ScreenUtils.dp2px(392));
            ViewGroup.LayoutParams layoutParams = mIvTip.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            return scale;
        } else {
            horizontalMarginDp += 2;
            return computeScale();
        }
    }

    // 退出动画
    public final void playExitAnimation() {
        // The share bar, close icon and tip are hidden and the backgrounds cleared so only the
        // moving preview remains visible.
        bottomShareView.setVisibility(View.GONE);
        // 样式滑动动画完成前不显示关闭按钮
        mCloseIcon.setVisibility(View.GONE);
        mIvTip.setVisibility(View.GONE);

        llShare.setBackgroundColor(0x00000000);
        rlPreview.setBackgroundColor(0x00000000);

        //设置动画
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.punch_scale_mgf);

        // 计算位移
        float translateX = (-rlPreview.getX() - (rlPreview.getMeasuredWidth() / 2f) + (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20)) - measurableWidth / 2f);
        // With translateX above, these move the preview's centre horizontally to screenWidth -
        // 20dp - measurableWidth/2, and vertically so its top ends at 48dp minus 15% of its
        // height.
        float translateY = -rlPreview.getMeasuredHeight() / 2f * 0.3f - rlPreview.getY() + ScreenUtils.dp2px(48);

        Animation translateAnimation1 = new TranslateAnimation(0, translateX, 0, translateY);
        translateAnimation1.setDuration(600);
        // 保存动画执行完的位置
        translateAnimation1.setFillAfter(true);
        Animation translateAnimation2 = new TranslateAnimation(0, 0, 0, -ScreenUtils.dp2px(48));
        // 停顿0.1秒后开始执行该动画
        translateAnimation2.setStartOffset(700);
        // Starts after the first move ends at 600ms and lifts the preview a further 48dp over
        // 900ms, ending at 1600ms.
        translateAnimation2.setDuration(900);
        animationSet.addAnimation(translateAnimation1);
        animationSet.addAnimation(translateAnimation2);
        rlPreview.setAnimation(animationSet);
        // exitActivity runs 1550ms after the start, 50ms before the second move would end at
        // 1600ms.
        new Handler(Looper.getMainLooper()).postDelayed(this::exitActivity, 2250 - 700);
        animationSet.start();
    }

    /**
     * Hides the whole share layout and stops the preview animation before finishing, so nothing is
     * seen jumping back as the window closes.
     */
    private void exitActivity() {
        llShare.setVisibility(View.GONE);
        if (rlPreview != null) {
            rlPreview.clearAnimation();
        }
        finish();
        overridePendingTransition(0, 0);
    }

}
