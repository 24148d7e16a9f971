/*
 * Builds an invitation poster from a ReadingSharePosterNewView scaled down inside a white layout,
 * with the user's nickname, description texts, a slogan badge and a QR code. The constructor
 * inflates and binds the layout and then calls populateViews. populateViews copies text from the
 * ShareInvitationInfo, rescales the reading view and requests the QR image, and setInfo repeats
 * this for new data. generateSharePoster first captures the reading view without its bottom QR
 * area as a preview, then shows that area and captures the full poster, then hides it again 100 ms
 * later. onDestroy releases the bindings once.
 */
package com.cylebex.enlighten.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.ReadingSharePosterNewView;

public class SharePosterMrcPcAdapter {
    @BindView(R.id.reading_share_poster_view) ReadingSharePosterNewView readingSharePosterView;
    @BindView(R.id.iv_temp_share_poster_view) ImageView ivTempSharePosterView;
    @BindView(R.id.iv_top) ImageView ivTop;
    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_action) TextView tvAction;
    @BindView(R.id.tv_slogan) TextView tvSlogan;
    @BindView(R.id.tv_scan_for) TextView tvScanFor;
    @BindView(R.id.rl_qrcode_hint_container) RelativeLayout rlQrcodeHintContainer;
    @BindView(R.id.sdv_qrcode) ImageView sdvQrcode;
    @BindView(R.id.rl_qrcode_container) RelativeLayout rlQrcodeContainer;
    @BindView(R.id.layout_bottom) View layoutBottom;
    private boolean qrcodeLoaded;

    private String inviteQrCodeUrl;
    private String backgroundColor;
    private String boldDesText;
    private String normalDesText;
    private String frameDesText;
    private String nicknameText;
    /**
     * Both bitmaps are cached by generateSharePoster and never reset, not even by setInfo.
     */
    private Bitmap poster;
    private Bitmap previewBitmap;

    private ShareInvitationInfo info;
    private View rootView;
    private Unbinder unbinder;
    private View containerView;
    private float ratio;
    /**
     * The constructor's ratio. populateViews recomputes ratio from it, so repeated setInfo calls
     * never compound the scale.
     */
    private float baseRatio;

    public SharePosterMrcPcAdapter(Context context, float ratio, ShareInvitationInfo info) {
        this.info = info;
        rootView = View.inflate(context, R.layout.layout_share_poster_mrc_pc, null);
        unbinder = ButterKnife.bind(this, rootView);
        RatioUtils.setRatio(ratio, rootView);
        containerView = rootView;
        this.ratio = ratio;
        // ratio is overwritten in populateViews when info is non-null; with null info it stays
        // equal to baseRatio.
        this.baseRatio = ratio;
        populateViews();
    }

    private void populateViews() {
        // Null info leaves the layout as inflated, with no QR request.
        if (info == null) return;
        inviteQrCodeUrl = info.inviteQrCode;
        // This fixed white is used for both backgrounds and for the slogan text.
        backgroundColor = "#ffffff";
        boldDesText = info.boldDes;
        normalDesText = info.normalDes;
        frameDesText = info.frameDes;
        // The trailing space separates the nickname from the text laid out after it.
        nicknameText = Preferences.getWxNickName() + " ";
        // Hidden so that the preview capture in generateSharePoster leaves out the bottom QR area.
        readingSharePosterView.hideBottomQrCodeLayout();
        readingSharePosterView.initData(info.mrcDurationShare);
        // The pixel ratio of 225 dp to 375 dp, for example 0.6 when both convert at the same
        // density. With a baseRatio of 1.0, the capture ratio becomes 0.6 on every call, not 0.36
        // after a second setInfo.
        float posterScale = ScreenUtils.dp2px(225.0F) / ScreenUtils.dp2pxToFloat(375.0F);
        ratio = baseRatio * posterScale;
        RatioUtils.setRatio(posterScale, readingSharePosterView);
        GlideImageLoader.loadBitmapForUrlDiskSource(inviteQrCodeUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if (sdvQrcode == null) {
                    return;
                }
                qrcodeLoaded = true;
                sdvQrcode.setImageBitmap(resource);
            }

            @Override
            public void onException(Exception e) {
            }
        });

        layoutBottom.setBackgroundColor(Util.parseColor(backgroundColor));
        rootView.setBackgroundColor(Util.parseColor(backgroundColor));
        tvSlogan.setTextColor(Util.parseColor(backgroundColor));
        applyText(tvName, nicknameText, false);
        applyText(tvAction, boldDesText, false);
        applyText(tvScanFor, normalDesText, false);
        applyText(tvSlogan, frameDesText, true);
        // Runs after applyText so that red replaces the dark color applyText just gave tvScanFor.
        tvScanFor.setTextColor(Util.parseColor("#ff2222"));
    }

    /**
     * Empty or null text leaves the view's text and color unchanged. In the badge case the text
     * takes the white background color, and the badge drawable is always tvSlogan's, whatever view
     * is passed. That background must be a GradientDrawable or the cast throws. mutate keeps the
     * orange fill off other drawables loaded from the same resource.
     */
    private void applyText(TextView view, String text, boolean isBack) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            if (isBack) {
                view.setTextColor(Util.parseColor(backgroundColor));
                GradientDrawable background = (GradientDrawable) tvSlogan.getBackground();
                background.mutate();
                background.setColor(Util.parseResourceColor(R.color.cylebex_orange));
                tvSlogan.setBackground(background);
            } else {
                view.setTextColor(Util.parseResourceColor(R.color.dark));
            }
        }
    }


    /**
     * The preview is captured first, while the bottom QR area is still hidden. The area is then
     * shown for the full poster capture at ratio, over a 375 by 812 dp area.
     */
    public Bitmap generateSharePoster() {
        if (previewBitmap == null) {
            previewBitmap = BitmapUtil.createBigBitmapFromViewCache(readingSharePosterView);
            ivTempSharePosterView.setImageBitmap(previewBitmap);
        }
        if (poster == null) {
            readingSharePosterView.showBottomQrCodeLayout();
            poster = BitmapUtil.createBigBitmapFromViewCache(readingSharePosterView, ratio, ScreenUtils.dp2px(375.0F), ScreenUtils.dp2px(812.0F));
        }
        // Scheduled on every call, even when both bitmaps are cached, so the reading view returns
        // to its hidden-QR state.
        readingSharePosterView.postDelayed(this::hideBottomQrForPoster, 100);
        return poster;
    }

    /**
     * unbinder is nulled so that a second call does nothing.
     */
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Reruns populateViews, which also requests the QR image again. Cached bitmaps already
     * returned by generateSharePoster do not change.
     */
    public void setInfo(ShareInvitationInfo info) {
        this.info = info;
        populateViews();
    }

    private void hideBottomQrForPoster() {
        // The field may already have been cleared by onDestroy when this delayed call runs.
        if (readingSharePosterView == null) {
            return;
        }
        readingSharePosterView.hideBottomQrCodeLayout();
    }

    public View getView() {
        return rootView;
    }
}
