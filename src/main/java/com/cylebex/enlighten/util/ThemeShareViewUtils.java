/*
 * Builds an off-screen share card for a theme and renders it into a bitmap for a listener. The
 * constructor copies text from ShareInfo and stored preferences, then bindAndLoad inflates the
 * layout, binds the views, fills them through setValue and renders once. Each successful image
 * load redraws its view and renders again. That covers the default avatar, real avatar, icon, QR
 * code and background. As a result, onLoad can fire several times, and later calls show a more
 * complete card. loadQrcode fires once the QR image is in place.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.CmThemeInfo;

public class ThemeShareViewUtils {
    /**
     * Filled by ButterKnife.bind in bindAndLoad. They are null until then.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.sdv_avatar)
    ImageView sdvAvatar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_theme_name)
    TextView tvThemeName;
    @BindView(R.id.tv_theme_title)
    TextView tvThemeTitle;
    @BindView(R.id.tv_theme_subtitle)
    TextView tvThemeSubtitle;
    @BindView(R.id.tv_artist)
    TextView tvArtist;
    @BindView(R.id.tv_qrcode_hint_name)
    public TextView tvName;
    @BindView(R.id.tv_qrcode_hint)
    public TextView tvQrcode;
    @BindView(R.id.tv_qrcode_slogan)
    public TextView tvSkuName;
    @BindView(R.id.tv_preferential)
    public TextView tvPreferential;
    @BindView(R.id.iv_qrcode)
    public ImageView ivQrcode;


    /**
     * Copied from ShareInfo in the constructor and left null when shareInfo is null. For null or
     * empty text, setValue keeps the layout's own text.
     */
    public String nickName;
    public String title;
    public String subtitle;
    public String tag;
    public String qrcodeUrl;
    public String bgCoverUrl;
    public String avatarUrl;
    public String topTitle;
    public String contentFirst;
    public String contentSecond;

    /**
     * extraText1 is used as the icon URL, and extraText2 to extraText4 fill the theme name, title
     * and subtitle. All four are stored only when shareInfo is non-null.
     */
    public String extraText1, extraText2, extraText3, extraText4;
    public String indexLabel;
    public String artistLine;

    public View rootView;
    public Context context;
    public ThemeShareViewUtils.OnLoadImageListener listener;

    /**
     * Set when the real avatar arrives. The default-icon callback checks it so a late default
     * image does not cover the real avatar.
     */
    public Bitmap avatarBitmap;

    public ThemeShareViewUtils(Context context, ThemeShareViewUtils.OnLoadImageListener listener,
                               CmThemeInfo.ShareInfo shareInfo, String extraText1, String extraText2, String extraText3, String extraText4) {
        this.context = context;
        this.listener = listener;
        nickName = Preferences.getWxNickName() + ' ';
        if (shareInfo != null) {
            title = shareInfo.shareTitle;
            subtitle = shareInfo.shareSubtitle;
            tag = shareInfo.shareTag;
            qrcodeUrl = shareInfo.qrcode;
            bgCoverUrl = shareInfo.shareBgCover;
            avatarUrl = Preferences.getPersonAvatar();
            topTitle = shareInfo.shareTopTitle;
            // Split with limit -1, so trailing empty parts are kept and index 1 always exists. For
            // example, "a#" gives "a" and "". Parts after a second '#' are dropped: "a#b#c" keeps
            // only "a" and "b".
            if (!TextUtils.isEmpty(shareInfo.shareContent) && shareInfo.shareContent.contains("#")) {
                String[] tmpArr = shareInfo.shareContent.split("#", -1);
                contentFirst = tmpArr[0];
                contentSecond = tmpArr[1];
            }

            this.extraText1 = extraText1;
            this.extraText2 = extraText2;
            this.extraText3 = extraText3;
            this.extraText4 = extraText4;

            // For example, index 12 gives "12 首", which setValue places between the two content
            // parts.
            indexLabel = String.format("%s 首", shareInfo.index);
            artistLine = "- - " + shareInfo.artist;
        }

        bindAndLoad();
    }

    public final void renderShareBitmap(View view) {
        // Renders the view at a fixed 375 x 666.6667dp size with a fixed background colour. Each
        // call produces a new bitmap, and nothing happens without a listener.
        Bitmap bitmap = BitmapUtil.createBitmapFromView(ScreenUtils.dp2px(375f), ScreenUtils.dp2px(666.6667f), view, Color.parseColor("#260801"));
        if (listener != null) {
            listener.onLoad(bitmap);
        }
    }

    public final void bindAndLoad() {
        // Inflated with no parent and never attached to a window, so it only appears through
        // renderShareBitmap.
        rootView = View.inflate(context, R.layout.layout_theme_share, null);
        ButterKnife.bind(this, rootView);
        tvName.setMaxEms(6);
        // Loads the app icon as a round placeholder avatar. It is shown and rendered only if the
        // real avatar has not arrived yet.
        GlideImageLoader.loadBitmapForUrlDiskSourceRound(R.mipmap.icon, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if (null == avatarBitmap) {
                    sdvAvatar.setImageBitmap(resource);
                    renderShareBitmap(rootView);
                }
            }

            @Override
            public void onException(Exception e) {

            }
        });
        setValue(nickName, title, subtitle, tag, qrcodeUrl, bgCoverUrl, avatarUrl, topTitle, contentFirst, contentSecond,
                extraText1, extraText2, extraText3, extraText4, indexLabel, artistLine);
        // Gives the listener a first bitmap with text only, before any image callback has run.
        renderShareBitmap(rootView);
    }

    /**
     * Null or empty text is skipped so the layout's default text stays in place.
     */
    public final void setTextIfNotEmpty(String title, TextView textView) {
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
    }

    public void setValue(String nickName, String title, String subtitle, String tag, String qrcodeUrl, String bgCoverUrl, String avatarUrl, String topTitle,
                         String contentFirst, String contentSecond, String extraText1, String extraText2,
                         String extraText3, String extraText4, String indexLabel, String artistLine) {

        setTextIfNotEmpty(nickName, tvName);
        setTextIfNotEmpty(title, tvQrcode);
        setTextIfNotEmpty(subtitle, tvSkuName);
        setTextIfNotEmpty(tag, tvPreferential);
        setTextIfNotEmpty(topTitle, tvTag);
        // Nulls become empty strings so the concatenation never contains "null".
        if (contentFirst == null) contentFirst = "";
        if (indexLabel == null) indexLabel = "";
        if (contentSecond == null) contentSecond = "";
        SpannableString spannableString  = new SpannableString(contentFirst + indexLabel + contentSecond);

        // The span covers exactly indexLabel. For example, contentFirst "本周" (2 chars) and
        // indexLabel "12 首" (4 chars) give start 2 and end 6. That range is coloured and sized at
        // 14dp. When everything is empty both values are 0.
        int start = TextUtils.isEmpty(contentFirst) ? 0 : contentFirst.length();
        int end = TextUtils.isEmpty(contentFirst + indexLabel) ? 0 : (contentFirst + indexLabel).length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#bf4904")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spannableString);

        setTextIfNotEmpty(extraText2, tvThemeName);
        setTextIfNotEmpty(extraText3, tvThemeTitle);
        setTextIfNotEmpty(extraText4, tvThemeSubtitle);
        setTextIfNotEmpty(artistLine, tvArtist);

        // Only the QR code load notifies loadQrcode.
        loadImage(true, qrcodeUrl, ivQrcode);
        loadImage(false, bgCoverUrl, ivBg);
        loadIcon(extraText1, ivIcon);
        loadAvatar(avatarUrl, sdvAvatar);
    }

    /**
     * avatarBitmap is set before rendering so the placeholder callback can see that the real
     * avatar has arrived.
     */
    public final void loadAvatar(String url, ImageView imageView) {

        GlideImageLoader.loadBitmapForUrlDiskSourceRound(url, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                avatarBitmap = resource;
                imageView.setImageBitmap(resource);
                renderShareBitmap(rootView);
            }

            @Override
            public void onException(Exception e) {

            }
        });
    }

    public final void loadIcon(String url, ImageView imageView) {
        GlideImageLoader.loadBitmapForUrlDiskSourceRadius(url, 120, 120, 4, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                imageView.setImageBitmap(resource);
                renderShareBitmap(rootView);
            }

            @Override
            public void onException(Exception e) {

            }
        });
    }

    /**
     * The failure callbacks are empty, so a failed image leaves its view unchanged and triggers no
     * render.
     */
    public final void loadImage(final boolean isQrcode, String url, ImageView imageView) {

        GlideImageLoader.loadBitmapForUrlDiskSource(url, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                imageView.setImageBitmap(resource);
                if (isQrcode) {
                    listener.loadQrcode();
                }
                renderShareBitmap(rootView);
            }

            @Override
            public void onException(Exception e) {

            }
        });
    }

    public interface OnLoadImageListener {
        /**
         * 二维码图片加载完成回调
         */
        public void loadQrcode();

        /**
         * Receives every rendered card, so one instance can call it several times.
         */
        public void onLoad(Bitmap bitmap);

    }
}
