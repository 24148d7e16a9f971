/*
 * Builds a share poster view from invitation data and, optionally, a book. The constructor
 * inflates the poster layout if no view is given, binds its child views with ButterKnife and
 * applies an aspect ratio, then fills in text, colours and images. The QR code image loads
 * asynchronously, and only its arrival sets posterEnabled, which gates generateSharePoster
 * capturing contentView into a cached bitmap. setInfo swaps in new invitation data and refills the
 * views, and onDestroy releases the bindings, after which late load callbacks find null views and
 * return early.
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

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.bean.mrc.MrcBookItem;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.MrcBookView;

public class SharePosterPcAdapter {
    @BindView(R.id.iv_book)
    MrcBookView ivBook;
    @BindView(R.id.tv_book_solgan)
    TextView tvBookSolgan;
    @BindView(R.id.sdv_qrcode)
    ImageView sdvQrcode;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_scan_for)
    TextView tvScanFor;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.rl_qrcode_hint_container)
    RelativeLayout rlQrcodeHintContainer;
    @BindView(R.id.rl_qrcode_container)
    RelativeLayout rlQrcodeContainer;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.layout_bottom)
    View layoutBottom;

    /**
     * Set to null by onDestroy, which makes a second onDestroy do nothing.
     */
    public Unbinder unbinder;

    public View contentView;

    /**
     * Filled by generateSharePoster on its first capture; after that, this same bitmap is what it
     * returns.
     */
    public Bitmap sharePoster;

    public String qrCodeUrl;
    public String themeColor;
    public String boldDesc;
    public String normalDesc;
    public String frameDesc;

    public ShareInvitationInfo invitationInfo;
    public MrcBookItem bookItem;
    public String extraText;

    public View rootView;
    /**
     * Stays false until the QR code bitmap has loaded; until then generateSharePoster captures
     * nothing.
     */
    public boolean posterEnabled;

    public String nickName;

    /**
     * Passes null invitation info, so updateContent returns at once and the layout keeps its
     * default content until setInfo is called.
     */
    public SharePosterPcAdapter(final Context context, final View view, final float posterRatio, final MrcBookItem bookItem, final String extraText) {
        this(context, view, posterRatio, bookItem, null, extraText);
    }

    public SharePosterPcAdapter(final Context context, final View view, final float posterRatio, final MrcBookItem bookItem, final ShareInvitationInfo shareInfo, final String extraText) {

        this.rootView = view;
        this.bookItem = bookItem;
        this.invitationInfo = shareInfo;
        this.extraText = extraText;

        // A null view means the default poster layout is inflated; a caller-supplied view must
        // contain every id the binding looks up.
        if(this.rootView == null) {
            this.rootView = View.inflate(context, R.layout.layout_share_poster_pc, null);
        }

        // contentView and rootView become the same view; binding has to happen before
        // updateContent, which reads the bound fields.
        this.unbinder = ButterKnife.bind(this, contentView = rootView);
        RatioUtils.setRatio(posterRatio, contentView);

        updateContent();
    }

    public final void updateContent(){
        // With no invitation info, nothing is filled in and no images are requested.
        if(invitationInfo == null) return;

        qrCodeUrl = invitationInfo.inviteQrCode;
        boldDesc = invitationInfo.boldDes;
        normalDesc = invitationInfo.normalDes;
        frameDesc = invitationInfo.frameDes;
        themeColor = invitationInfo.baseColor;

        String nickNameStr = Preferences.getWxNickName();
        // A space is appended after the stored nickname before it is shown in tvName.
        nickName = nickNameStr + " ";

        // With a book, the top image is hidden and the cover and description are shown. Without
        // one, the first entry of fileList goes into ivTop, so fileList must then hold at least
        // one element or get(0) throws.
        if (bookItem != null){
            ivTop.setVisibility(View.GONE);
            String coverUrl = KtxKt.removeCoverCrop(bookItem.cover);
            ivBook.setImageUrl(coverUrl);
            bindText(tvBookSolgan, bookItem.desc, false);
        } else {
            ivTop.setVisibility(View.VISIBLE);
            GlideImageLoader.loadBitmapForUrlDiskSource(invitationInfo.fileList.get(0), new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    // The load may finish after onDestroy has nulled the bound views, so the
                    // callback returns early in that case.
                    if (null == ivTop) return;
                    ivTop.setImageBitmap(resource);
                }

                @Override
                public void onException(Exception e) {

                }
            });
        }


        GlideImageLoader.loadBitmapForUrlDiskSource(qrCodeUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if(null == sdvQrcode) return;
                // The poster is enabled only on a successful QR load; if the load fails,
                // generateSharePoster keeps returning null.
                setPosterEnabled(SharePosterPcAdapter.this, true);
                sdvQrcode.setImageBitmap(resource);
            }

            @Override
            public void onException(Exception e) {

            }
        });

        // themeColor tints the bottom bar, the whole background and the slogan text.
        layoutBottom.setBackgroundColor(Util.parseColor(themeColor));
        rootView.setBackgroundColor(Util.parseColor(themeColor));

        tvSlogan.setTextColor(Util.parseColor(themeColor));
        bindText(tvName, this.nickName, false);
        bindText(tvAction, boldDesc, false);
        bindText(tvScanFor, normalDesc, false);
        bindText(tvSlogan, frameDesc, true);
        // Runs after bindText, which sets this text to dark, so the fixed red overrides it;
        // swapping the order would leave it dark.
        tvScanFor.setTextColor(Util.parseColor("#ff2222"));
    }

    /**
     * Null or empty text leaves the view untouched, including its colour. With autoBg, the text
     * takes the theme colour and tvSlogan's background gets a dark fill whatever textView is. That
     * background must be a GradientDrawable or the cast throws.
     */
    public final void bindText(TextView textView, String text, boolean autoBg) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            if (autoBg) {
                textView.setTextColor(Util.parseColor(themeColor));
                GradientDrawable gradientDrawable =  (GradientDrawable) tvSlogan.getBackground();
                // mutate gives this drawable its own state, so the colour change does not reach
                // other views that share the same drawable resource.
                gradientDrawable.mutate();
                gradientDrawable.setColor(Util.parseResourceColor(R.color.dark));
                tvSlogan.setBackground(gradientDrawable);
            } else {
                textView.setTextColor(Util.parseResourceColor(R.color.dark));
            }
        }
    }

    public Bitmap generateSharePoster() {

        // Captures only after the QR code has loaded, and only once; every later call returns the
        // first bitmap.
        if(posterEnabled && sharePoster == null) {
            sharePoster = BitmapUtil.createBitmapFromViewCache(contentView);
        }

        return sharePoster;
    }

    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setInfo(ShareInvitationInfo shareInvitationInfo) {
        this.invitationInfo = shareInvitationInfo;
        updateContent();
    }

    public View getView() {
        return rootView;
    }

    public static void setPosterEnabled(SharePosterPcAdapter adapter, boolean enabled) {
        // Called from the QR load callback, which runs inside an anonymous class.
        adapter.posterEnabled = enabled;
    }
}
