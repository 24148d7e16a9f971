/*
 * Builds a shareable poster view from either one invitation item or one cover from an invitation's
 * file list, then renders it to a bitmap on request. Both constructors copy texts, colours and
 * image URLs into fields, then initView inflates and binds the layout, styles the texts, and
 * starts asynchronous loads of the cover and QR code. The load callbacks record their outcome in
 * posterBitmap and coverLoadFailed. generatePoster reads both before capturing the view, and
 * destroy releases the bound views.
 */
package com.cylebex.enlighten.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylebex.enlighten.R;
import com.cylebex.enlighten.bean.ShareInvitationInfo;
import com.cylebex.enlighten.util.BitmapUtil;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.RatioUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;

public class CommonPosterAdapter {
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
    @BindView(R.id.sdv_cover)
    ImageView sdvCover;
    @BindView(R.id.rl_qrcode_hint_container)
    RelativeLayout rlQrcodeHintContainer;
    @BindView(R.id.rl_qrcode_container)
    RelativeLayout rlQrcodeContainer;

    public String baseColor, nickName, boldDes, normalDes, frameDes;
    /**
     * Derived from the type string. "meGiveVip" and "mrc" each choose their own text colours, and
     * any other value, including null, uses the defaults in styleText.
     */
    public boolean isMeGiveVip = false, isMrc = false;
    public String coverUrl, qrCodeUrl;
    public ShareInvitationInfo.Item item;
    public View rootView, posterView;
    /**
     * Holds the loaded QR code bitmap, not the rendered poster. It stays null until the QR load
     * succeeds, and generatePoster treats that as not ready.
     */
    public Bitmap posterBitmap;
    private boolean coverLoadFailed = false;
    public String specialColor = "#693a00";
    public Unbinder unbinder;
    public LayoutInflater inflater;
    public float ratio;
    public ViewGroup parent;

    public CommonPosterAdapter(LayoutInflater inflater, ViewGroup parent, ShareInvitationInfo.Item item, float ratio, String type) {
        this.item = item;
        this.inflater = inflater;
        this.parent = parent;
        this.ratio = ratio;
        this.isMeGiveVip = TextUtils.equals("meGiveVip", type);
        this.isMrc = TextUtils.equals("mrc", type);
        this.coverUrl = item.file;
        this.qrCodeUrl = item.inviteQrCode;
        // For the "mrc" type, the fixed colour replaces the colour supplied by the item. This
        // applies to both the background and the inner slogan text.
        this.baseColor = isMrc ? "#ffce00" : item.baseColor;
        this.boldDes = item.boldDes;
        this.normalDes = item.normalDes;
        this.frameDes = item.frameDes;
        initView();
    }

    public CommonPosterAdapter(LayoutInflater inflater, ViewGroup parent, int position, float ratio, ShareInvitationInfo info, String type) {
        this.inflater = inflater;
        this.ratio = ratio;
        this.parent = parent;
        this.isMeGiveVip = TextUtils.equals("meGiveVip", type);
        this.isMrc = TextUtils.equals("mrc", type);
        // The cover comes from fileList at position, which must be a valid index. This constructor
        // leaves item null, so getItem returns null for such posters.
        this.coverUrl = info.fileList.get(position);
        this.qrCodeUrl = info.inviteQrCode;
        this.baseColor = isMrc ? "#ffce00" : info.baseColor;
        this.boldDes = info.boldDes;
        this.normalDes = info.normalDes;
        this.frameDes = info.frameDes;
        initView();
    }

    public ShareInvitationInfo.Item getItem() {
        return item;
    }

    public View getView() {
        return rootView;
    }

    public final void initView() {
        rootView = inflater.inflate(R.layout.layout_share_invitation_view, parent, false);
        posterView = rootView;
        // Binding must come before the loads and styleText, since the callbacks and the styling
        // write to the bound views.
        unbinder = ButterKnife.bind(this, posterView);
        // A space is appended after the stored nickname before it is shown.
        nickName = Preferences.getWxNickName() + " ";
        RatioUtils.setRatio(ratio, rootView);
        loadCover();
        loadQrCode();

        rootView.setBackgroundColor(Util.parseColor(baseColor));
        styleText(tvName, nickName, false);
        styleText(tvAction, boldDes, false);
        styleText(tvScanFor, normalDes, false);
        styleText(tvSlogan, frameDes, true);
    }

    /**
     * A poster without a cover url has no cover to wait for; only a failed load of a given url
     * holds the poster back until a retry succeeds.
     */
    private void loadCover() {
        GlideImageLoader.loadBitmapForUrlDiskSource(coverUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                // A later successful retry clears the failure so generatePoster can proceed.
                coverLoadFailed = false;
                if (sdvCover != null) {
                    // The view is null-checked because destroy may have unbound the fields before
                    // the asynchronous load finished.
                    sdvCover.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onException(Exception e) {
                coverLoadFailed = !TextUtils.isEmpty(coverUrl);
            }
        });
    }

    private void loadQrCode() {
        GlideImageLoader.loadBitmapForUrlDiskSource(qrCodeUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                posterBitmap = bitmap;
                if (sdvQrcode != null) {
                    sdvQrcode.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onException(Exception e) {

            }
        });
    }

    /**
     * Null or empty text leaves the view as inflated. Otherwise the text colour is specialColor
     * for "meGiveVip", a dark grey for "mrc" and white for other types. Inner text instead takes
     * specialColor or baseColor, and its background is tinted with the opposite light or dark
     * colour.
     */
    public final void styleText(TextView textView, String desc, boolean isInner) {
        if (!TextUtils.isEmpty(desc)) {
            textView.setText(desc);
            textView.setTextColor(Util.parseColor(isMeGiveVip ? specialColor : isMrc ? "#333333" : "#ffffff"));
            if (isInner) {
                textView.setTextColor(Util.parseColor(isMeGiveVip ? specialColor : baseColor));
                Util.changeBackDrawableColor(textView, isMrc ? "#333333" : "#ffffff");
            }
        }
    }

    /**
     * Unbinding sets the bound views to null. A second destroy would unbind again, which the
     * binding rejects with an exception.
     */
    public void destroy() {
        posterView = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Returns null after a toast when the QR code has not loaded or the cover failed to load, so
     * callers must handle null. A failed cover or QR code is requested again.
     */
    public Bitmap generatePoster() {
        if (posterBitmap == null || coverLoadFailed) {
            if (coverLoadFailed) {
                loadCover();
            }
            if (posterBitmap == null) {
                loadQrCode();
            }
            ToastUtils.showCustomShortMessage("网络不好呢，请重试~");
            return null;
        }
        // Captures the whole poster view, including the cover, QR code and styled texts, as one
        // bitmap.
        return BitmapUtil.createBitmapFromViewCache(posterView);
    }
}
