/*
 * Shows a 9:16 preview poster for a classical-course theme and lets the user share it to a chat
 * session or to the timeline. start packs five values into the Intent, and initData reads them
 * back under the same keys. afterBindView then uses them to fill the tip texts, size the preview
 * and build a ThemeShareViewUtils, which reports the rendered bitmap back through a listener.
 * Share clicks go to the inherited share method, and buryDataOnShare and pageViewDataBury log
 * events under the page name together with the theme title.
 */
package com.cylebex.enlighten.activity.courses.classical;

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

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseSharePosterActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CmThemeInfo;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.ShareUtils;
import com.cylebex.enlighten.util.ThemeShareViewUtils;

public class ThemeShareActivity extends BaseSharePosterActivity {
    @BindView(R.id.sdv_prev)
    ImageView sdvPreview;
    @BindView(R.id.tv_invite_share_tip)
    TextView mInviteShare;
    @BindView(R.id.tv_invite_share_tip1)
    TextView mInviteShare1;
    public CmThemeInfo.ShareInfo shareInfo;
    public String icon;
    public String themeName;
    public String themeTitle;
    public String themeSubtitle;
    public ThemeShareViewUtils shareViewUtils;

    /**
     * The extra keys must match the ones initData reads back. Passing 0, 0 to
     * overridePendingTransition turns off the enter animation, and exit does the same on the way
     * out.
     */
    public static void start(Activity activity, CmThemeInfo.ShareInfo shareInfo, String icon, String themeName, String themeTitle, String themeSubtitle) {
        Intent intent = new Intent(activity, ThemeShareActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        intent.putExtra("icon", icon);
        intent.putExtra("themeName", themeName);
        intent.putExtra("themeTitle", themeTitle);
        intent.putExtra("themeSubtitle", themeSubtitle);
        IntentExtensionKt.startActivitySafely(intent, activity);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Reads the fields that initData fills, so initData must have run before this. When shareInfo
     * is null or a text is empty, that tip keeps whatever text the layout gives it.
     */
    @Override
    public void afterBindView(Bundle savedInstanceState) {
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.shareBottomContent)) {
            mInviteShare.setText(shareInfo.shareBottomContent);
        }

        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.shareBottomSubContent)) {
            mInviteShare1.setText(shareInfo.shareBottomSubContent);
        }

        ViewGroup.LayoutParams layoutParams = sdvPreview.getLayoutParams();
        // The height is 16/9 of the width left after removing 160 dp. For a 1080 px screen where
        // dp2px(160) gives 480, (1080 - 480) / 9 * 16 = 1066.67, which the cast cuts down to 1066.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(160)) / 9f * 16.0f);
        sdvPreview.setLayoutParams(layoutParams);

        shareViewUtils = new ThemeShareViewUtils(ThemeShareActivity.this, new ThemeShareViewUtils.OnLoadImageListener() {
            @Override
            public void onLoad(Bitmap bitmap) {
                sdvPreview.setImageBitmap(bitmap);
                // Besides showing the poster, this keeps it in the inherited shareBitmap field.
                shareBitmap = bitmap;
            }

            @Override
            public void loadQrcode() {
                // Only raises the inherited loadQrcode flag; the bitmap itself arrives through
                // onLoad.
                loadQrcode = true;
            }
        }, shareInfo, icon, themeName, themeTitle, themeSubtitle);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_theme_share;
    }

    @Override
    public String getPageName() {
        return "ClassicCourseInvitePreview";
    }

    @Override
    public boolean getIsShare() {
        return true;
    }


    @Override
    public void buryDataOnShare(ShareUtils.SHARE_TYPE type) {
        // Timeline shares log ClickMoments; every other type, including session, logs ClickWechat.
        BuryDataManager.getInstance().eventUb(getPageName(), type == ShareUtils.SHARE_TYPE.WECHAT_TIMELINE ? "ClickMoments" : "ClickWechat", "CourseName", themeTitle);
    }

    @Override
    public void pageViewDataBury() {
        BuryDataManager.getInstance().screenUb(getPageName(), "CourseName", themeTitle);
    }

    @OnClick(R.id.iv_back)
    public void exit() {
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.rl_touch)
    public void touch(View view) {

    }

    @OnClick(R.id.rl_prev)
    public void preview(View view) {

    }

    @OnClick(R.id.ll_session)
    public void shareToSession() {
        share(ShareUtils.SHARE_TYPE.WECHAT_SESSION);
    }

    @OnClick(R.id.ll_circle)
    public void shareToTimeline() {
        share(ShareUtils.SHARE_TYPE.WECHAT_TIMELINE);
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        shareInfo = (CmThemeInfo.ShareInfo) intent.getSerializableExtra("shareInfo");
        icon = intent.getStringExtra("icon");
        themeName = intent.getStringExtra("themeName");
        themeTitle = intent.getStringExtra("themeTitle");
        themeSubtitle = intent.getStringExtra("themeSubtitle");
    }
}
