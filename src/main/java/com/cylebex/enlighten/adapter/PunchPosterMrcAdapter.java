/*
 * Builds a share poster view for reading punch-ins, fills it from a ShareInvitationInfo and an
 * optional book item, and captures it as a bitmap. The constructor inflates the layout if no view
 * is given, binds the annotated fields through ButterKnife, scales the view and calls updateViews.
 * updateViews does nothing until share info is present; setInfo supplies that info later and runs
 * updateViews again. Images arrive through asynchronous callbacks that check their target view for
 * null, because onDestroy unbinds and nulls those fields. Only the QR callback sets
 * sharePosterEnabled, and generateSharePoster captures a bitmap only once that flag is true.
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

import androidx.constraintlayout.widget.ConstraintLayout;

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

public class PunchPosterMrcAdapter {

    public View rootView;
    public View contentView;
    public Unbinder unbinder;
    public boolean sharePosterEnabled;
    /**
     * Kept so that generateSharePoster can request the QR code again with the same callback that
     * sets sharePosterEnabled.
     */
    private GlideImageLoader.ImageLoadCallback qrCodeCallback;
    public MrcBookItem bookItem;
    public ShareInvitationInfo shareInfo;
    public String readDays;
    /**
     * Written only by generateSharePoster, and never cleared there once it is set.
     */
    public Bitmap sharePoster;
    public String inviteQrUrl;
    public String accentColor;
    public String boldDesc;
    public String normalDesc;
    public String frameDesc;
    public String nickName;


    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.iv_book)
    MrcBookView ivBook;
    @BindView(R.id.tv_book_title)
    TextView tvBookTitle;
    @BindView(R.id.tv_book_solgan)
    TextView tvBookSolgan;
    @BindView(R.id.tv_book_read_day)
    TextView tvBookReadDay;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTop;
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
     * Passes a null share info, so the views stay unfilled until setInfo is called.
     */
    public PunchPosterMrcAdapter(Context contetext, View view, float scalePx, MrcBookItem bookItem, String readDays) {
     this(contetext, view, scalePx, bookItem, null, readDays);
    }

    public PunchPosterMrcAdapter(Context contetext, View view, float scalePx, MrcBookItem bookItem, ShareInvitationInfo shareInfo, String readDays) {
        rootView = view;
        this.bookItem = bookItem;
        this.shareInfo = shareInfo;
        this.readDays = readDays;
        // With no view supplied, the layout is inflated without a parent, so rootView and
        // contentView point to the same detached tree.
        if (null == view) {
            rootView = View.inflate(contetext, R.layout.layout_punch_poster_mrc, null);
        }
        contentView = rootView;
        // Binding must come before updateViews, which writes to the annotated fields. The returned
        // Unbinder is what onDestroy later releases.
        unbinder = ButterKnife.bind(this, contentView);
        RatioUtils.setRatio(scalePx, contentView);
        updateViews();
    }

    public final void updateViews() {

        // Without share info none of the text, colours or images can be resolved, so the call
        // returns and the views keep their layout defaults.
        if (null == shareInfo) {
            return;
        }
        inviteQrUrl = shareInfo.inviteQrCode;
        // The accent colour is fixed here rather than read from shareInfo. It tints the bottom
        // block, the root background and the slogan text.
        accentColor = "#ffce00";
        boldDesc = shareInfo.boldDes;
        normalDesc = shareInfo.normalDes;
        frameDesc = shareInfo.frameDes;
        nickName = Preferences.getWxNickName() + " ";

        // A book item selects the book section (cover, title, slogan, avatar and read days) and
        // hides the single top image. Without a book item, the top image from shareInfo.fileList
        // is shown instead.
        if (null != bookItem) {
            ivTop.setVisibility(View.GONE);
            layoutTop.setVisibility(View.VISIBLE);
            String bookUrl = KtxKt.removeCoverCrop(bookItem.cover);
            ivBook.setImageUrl(bookUrl);
            setTextWithColor(tvBookTitle, bookItem.name, false);
            setTextWithColor(tvBookSolgan, bookItem.desc, false);

            String avatarUrl = Preferences.getWxAvatar();
            // The avatar is fetched at 20 by 20 and rounded. A failed load is ignored, and the
            // view keeps whatever image it already had.
            GlideImageLoader.loadBitmapForUrlDiskSourceRound(avatarUrl, 20, 20, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onException(Exception e) {
                }

                @Override
                public void onResourceReady(Bitmap resource) {
                    if (null != ivAvatar) {
                        ivAvatar.setImageBitmap(resource);
                    }
                }
            });

            // 处理days读书天数
            String originDaysStr = shareInfo.learnDaysDesc;
            String needReplaceStr = "{0}";
            // The count is padded with a space on each side to set it apart from the template
            // text. For example, a description of "Read{0}days" with readDays "12" becomes "Read
            // 12 days".
            String formatDaysStr = String.format(" %s ", readDays);
            String realStr = originDaysStr.replace(needReplaceStr, formatDaysStr);
            tvBookReadDay.setText(realStr);
        } else {
            ivTop.setVisibility(View.VISIBLE);
            layoutTop.setVisibility(View.GONE);
            // Only the first URL of fileList is used, so that list needs at least one entry
            // whenever bookItem is null.
            GlideImageLoader.loadBitmapForUrlDiskSource(shareInfo.fileList.get(0), new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap resource) {
                    if (null != ivTop) {
                        ivTop.setImageBitmap(resource);
                    }
                }

                @Override
                public void onException(Exception e) {

                }
            });
        }

        //头部标题
        GlideImageLoader.loadBitmapForUrlDiskSource(shareInfo.titleImg, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if (null != imgTitle) {
                    imgTitle.setImageBitmap(resource);
                }
            }

            @Override
            public void onException(Exception e) {

            }
        });

        // A successful QR load is the only thing that enables poster capture. A failure leaves
        // sharePosterEnabled false, so generateSharePoster can request the image again.
        qrCodeCallback = new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap resource) {
                if (null != sdvQrcode) {
                    sharePosterEnabled = true;
                    sdvQrcode.setImageBitmap(resource);
                }
            }

            @Override
            public void onException(Exception e) {

            }
        };
        GlideImageLoader.loadBitmapForUrlDiskSource(inviteQrUrl, qrCodeCallback);

        // All three targets receive the same fixed accent string, so the poster frame and the
        // slogan text always share one colour.
        layoutBottom.setBackgroundColor(Util.parseColor(accentColor));
        rootView.setBackgroundColor(Util.parseColor(accentColor));
        tvSlogan.setTextColor(Util.parseColor(accentColor));

        setTextWithColor(tvName, nickName, false);
        setTextWithColor(tvAction, boldDesc, false);
        setTextWithColor(tvScanFor, normalDesc, false);
        // Only the slogan takes the accent style, which also recolours the slogan's background.
        setTextWithColor(tvSlogan, frameDesc, true);
    }

    public final void setTextWithColor(TextView textView, String text, boolean isAccent) {

        // Null or empty text leaves the view's existing text and colour untouched rather than
        // clearing them.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            if (isAccent) {
                textView.setTextColor(Util.parseColor(accentColor));
                // The background of tvSlogan must be a GradientDrawable, or this cast fails.
                // Calling mutate gives this view its own drawable state, so changing its fill does
                // not affect other views that share the same drawable resource.
                GradientDrawable gradientDrawable = (GradientDrawable) tvSlogan.getBackground();
                gradientDrawable.mutate();
                gradientDrawable.setColor(Util.parseResourceColor(R.color.dark));
                tvSlogan.setBackground(gradientDrawable);
            } else {
                textView.setTextColor(Util.parseResourceColor(R.color.dark));
            }
        }
    }

    public Bitmap generateSharePoster() {
        // The first capture is cached, so later setInfo calls do not change the returned bitmap.
        // A QR code that has not loaded is requested again for the next try.
        if (!sharePosterEnabled && null != qrCodeCallback) {
            GlideImageLoader.loadBitmapForUrlDiskSource(inviteQrUrl, qrCodeCallback);
        }
        // Capture happens only after the QR callback has fired. Until then this method returns
        // null.
        if (sharePosterEnabled && null == sharePoster) {
            sharePoster = BitmapUtil.createBitmapFromViewCache(contentView);
        }
        return sharePoster;
    }

    public void onDestroy() {
        // The null check on unbinder makes repeated onDestroy calls harmless, since unbinding the
        // same bindings twice throws.
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public View getView() {
        return rootView;
    }

    /**
     * Replacing the info runs the whole fill again, which starts fresh image loads and replaces
     * the stored QR callback.
     */
    public void setInfo(ShareInvitationInfo shareInfo) {
        this.shareInfo = shareInfo;

        updateViews();
    }
}
