/*
 * Shows a share poster preview for a themed course and lets the user share it to a chat session or
 * a timeline. start packs the share info and four strings into intent extras, and initData reads
 * them back under the same keys. afterBindView fills the two tip texts, sizes the preview image
 * and hands everything to ThemeShareViewUtils. Its callback puts the poster bitmap in the preview
 * and in the inherited shareBitmap field, and sets the inherited loadQrcode flag.
 */
package com.cylebex.enlighten.activity.classical;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.model.CmThemeInfo;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ThemeShareViewUtils;

public class ThemeShareActivity extends BaseSharePosterActivity {
    @BindView(R.id.sdv_prev)
    ImageView sdvPreview;
    @BindView(R.id.tv_invite_share_tip)
    TextView mInviteShare;
    @BindView(R.id.tv_invite_share_tip1)
    TextView mInviteShare1;

    private ThemeShareViewUtils shareViewUtils;
    private CmThemeInfo.ShareInfo shareInfo;
    private String icon, themeName, themeTitle, themeSubtitle;

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        // Keys must match those written in start. A missing extra reads as null, which
        // afterBindView checks for shareInfo but passes on unchecked for the strings.
        shareInfo = (CmThemeInfo.ShareInfo) intent.getSerializableExtra("shareInfo");
        icon = intent.getStringExtra("icon");
        themeName = intent.getStringExtra("themeName");
        themeTitle = intent.getStringExtra("themeTitle");
        themeSubtitle = intent.getStringExtra("themeSubtitle");
    }

    @Override
    protected void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "CourseName", themeTitle);
    }

    @Override
    protected void afterBindView(final Bundle savedInstanceState) {

        // Each tip keeps its layout text unless shareInfo exists and the matching content is
        // non-empty.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.shareBottomContent)) {
            mInviteShare.setText(shareInfo.shareBottomContent);
        }
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.shareBottomSubContent)) {
            mInviteShare1.setText(shareInfo.shareBottomSubContent);
        }
        final ViewGroup.LayoutParams params = sdvPreview.getLayoutParams();
        // Makes a 9:16 portrait box whose width is the screen width minus 160dp. Example: a 1080px
        // screen at density 3 gives 1080 − 480 = 600, and 600 / 9 × 16 ≈ 1066.7, truncated to
        // 1066px.
        params.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(160)) / 9.0f * 16);
        sdvPreview.setLayoutParams(params);
        // The listener is invoked by ThemeShareViewUtils; onLoad both displays the poster and
        // keeps it in shareBitmap.
        shareViewUtils = new ThemeShareViewUtils(this, new ThemeShareViewUtils.OnLoadImageListener() {
            @Override
            public void onLoad(Bitmap bitmap) {
                sdvPreview.setImageBitmap(bitmap);
                shareBitmap = bitmap;
            }

            @Override
            public void loadQrcode() {
                loadQrcode = true;
            }
        }, shareInfo, icon, themeName, themeTitle, themeSubtitle);
    }

    @OnClick(R.id.rl_prev)
    public void preview(View view) {

    }

    @OnClick(R.id.rl_touch)
    public void touch(View view) {

    }

    @OnClick(R.id.wechat_share_session)
    public void shareToSession() {
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @OnClick(R.id.wechat_share_timeline)
    public void shareToTimeline() {
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }

    @OnClick(R.id.iv_top_action_back)
    public void exit() {
        // Finishes with no exit animation, matching the zero transition used when start opens this
        // screen.
        finish();
        overridePendingTransition(0, 0);
    }

    public static void start(Activity activity, CmThemeInfo.ShareInfo shareInfo, String icon, String themeName, String themeTitle, String themeSubtitle) {
        // Writes the extras under the exact keys initData reads; a changed key there must change
        // here too.
        Intent intent = new Intent(activity, ThemeShareActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        intent.putExtra("icon", icon);
        intent.putExtra("themeName", themeName);
        intent.putExtra("themeTitle", themeTitle);
        intent.putExtra("themeSubtitle", themeSubtitle);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected boolean getIsShare() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_theme_share;
    }

    @Override
    protected String getPageName() {
        return "ClassicCourseInvitePreview";
    }

    @Override
    protected void buryDataOnShare(ShareUtils.SHARE_TYPE shareType) {
        // Timeline shares log "ClickMoments" and every other share type logs "ClickWechat", each
        // tagged with the course title.
        BuryDataManager.getInstance().eventUb(getPageName(), shareType == ShareUtils.SHARE_TYPE.WECHAT_TIMELINE ? "ClickMoments" : "ClickWechat", "CourseName", themeTitle);
    }
}
