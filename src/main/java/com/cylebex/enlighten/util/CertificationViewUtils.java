/*
 * Builds a certificate share image off screen. It inflates a certificate layout, fills its views
 * from the constructor's strings, styles them by type and renders the whole view into a Bitmap
 * that it hands to OnLoadImageListener.onLoad. The constructor stores the values and calls
 * setupViews, which binds the views, starts the image loads, applies the style and calls setValue.
 * setValue ends with a synchronous render, so the listener gets a first bitmap before the
 * constructor returns. Each image load that finishes later sets its image and renders again, so
 * onLoad can be called several times.
 */
package com.cylebex.enlighten.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;

@SuppressWarnings("ALL")
public class CertificationViewUtils {

    public String extraText;

    public String tag;
    public String companyLogoUrl;
    public String familyName;
    public String certificationUrl;
    public String childName;
    public String name;
    public String skuName;
    public String qrcodeUrl;
    public String qrcodeText;
    public String preferential;
    public String date;
    /**
     * 1 selects the start style; every other value gives the end style.
     */
    public int type;

    public Context context;
    /**
     * Receives each rendered bitmap, and a notice when the QR code image has been set.
     */
    public OnLoadImageListener listener;

    /**
     * 根布局
     */
    public View rootView;
    /**
     * 背景
     */
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    /**
     * 标签
     */
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    /**
     * 公司logo
     */
    @BindView(R.id.iv_company)
    public ImageView ivCompany;
    /**
     * 证章
     */
    @BindView(R.id.iv_certification)
    public ImageView ivCertification;
    /**
     * 家长姓名
     */
    @BindView(R.id.tv_family_name)
    public TextView tvFamilyName;
    /**
     * 孩子姓名
     */
    @BindView(R.id.tv_child_name)
    public TextView tvChildName;
    /**
     * 分割线
     */
    @BindView(R.id.tv_name_divide)
    public TextView tvNameDivide;
    /**
     * 名字
     */
    @BindView(R.id.tv_qrcode_hint_name)
    public TextView tvName;
    /**
     * 二维码提示
     */
    @BindView(R.id.tv_qrcode_hint)
    public TextView tvQrcode;
    /**
     * 宣传语
     */
    @BindView(R.id.tv_qrcode_slogan)
    public TextView tvSkuName;
    /**
     * 优惠信息
     */
    @BindView(R.id.tv_preferential)
    public TextView tvPreferential;
    /**
     * 二维码
     */
    @BindView(R.id.iv_qrcode)
    public ImageView ivQrcode;
    /**
     * 日期
     */
    @BindView(R.id.tv_date)
    public TextView tvDate;
    /**
     * 边框
     */
    @BindView(R.id.rl_border)
    public RelativeLayout rlBorderLayout;
    /**
     * 边框
     */
    @BindView(R.id.v_border)
    public View vBorder;
    /**
     * 名字
     */
    @BindView(R.id.tv_name_tag)
    public TextView tvNameTag;
    /**
     * 日期
     */
    @BindView(R.id.tv_date_tag)
    public TextView tvDateTag;
    /**
     * 名字部分分割线
     */
    @BindView(R.id.v_name_line)
    public View vNameLine;
    /**
     * 日期部分分割线
     */
    @BindView(R.id.v_date_line)
    public View vDateLine;

    /**
     * @param context          上下文
     * @param listener         分享回调
     * @param tag              标签
     * @param familyName       家长姓名
     * @param childName        孩子姓名
     * @param date             日期
     * @param name             名字
     * @param skuName          宣传语
     * @param preferential     优惠信息
     * @param qrcodeUrl        二维码链接
     * @param qrcodeText       二维码提示文字
     * @param type             证章类型
     */
    public CertificationViewUtils(Context context, OnLoadImageListener listener, String tag, String familyName,
                                  String childName, String date,
                                  String name, String skuName, String preferential, String qrcodeUrl, String qrcodeText, int type) {
        // All fields must be set before setupViews runs, because it reads them to style and fill
        // the views.
        this.context = context;
        this.listener = listener;
        this.tag = tag;
        this.familyName = familyName;
        this.childName = childName;
        this.date = date;
        this.name = name;
        this.skuName = skuName;
        this.preferential = preferential;
        this.qrcodeUrl = qrcodeUrl;
        this.qrcodeText = qrcodeText;
        this.type = type;
        setupViews();
    }

    public final void createShareBitmap(View decor) {
        // Renders at a fixed 375 by about 666.7 dp (1000 / 1.5) on a white background, whatever
        // the size on screen.
        Bitmap viewBitmap = BitmapUtil.createBitmapFromView(ScreenUtils.dp2px(375), ScreenUtils.dp2px(1000 / 1.5f), decor, Color.parseColor("#ffffff"));
        // Without a listener the bitmap is built and then dropped.
        if (listener != null) {
            listener.onLoad(viewBitmap);
        }
    }

    public final void setupViews() {

        // The layout is inflated without a parent, and ButterKnife.bind fills the @BindView
        // fields; every view access below depends on this order.
        rootView = View.inflate(context, R.layout.layout_certificate_share, null);
        ButterKnife.bind(this, rootView);
        // Image loads are asynchronous. On success each one sets its image and renders a new
        // bitmap; on failure nothing happens and the earlier bitmap stands.
        GlideImageLoader.loadBitmapForUrlDiskSource(companyLogoUrl, new GlideImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady(Bitmap bitmap) {
                ivCompany.setImageBitmap(bitmap);
                createShareBitmap(rootView);
            }

            @Override
            public void onException(Exception exception) {

            }
        });
        // The certification image is fetched only for a non-empty URL.
        if (!TextUtils.isEmpty(certificationUrl)) {
            GlideImageLoader.loadBitmapForUrlDiskSource(certificationUrl, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    ivCertification.setImageBitmap(bitmap);
                    createShareBitmap(rootView);
                }

                @Override
                public void onException(Exception exception) {

                }
            });
        }
        ivBg.setImageResource(type == 1 ? R.mipmap.bg_certification_start : R.mipmap.bg_certification_end);
        // This local badge is set at once; if the remote certification image arrives later, it
        // replaces this one.
        ivCertification.setImageResource(type == 1 ? R.mipmap.certification_start_logo : R.mipmap.certification_end_logo);
        // The start style uses a stroked border and black text; the end style uses a solid red
        // fill with white text and a white inner stroke.
        rlBorderLayout.setBackgroundResource(type == 1 ? R.drawable.bg_stroke_classical_red_4 : R.color.classical_red);
        vBorder.setBackgroundResource(type == 1 ? R.drawable.bg_stroke_classical_red_0_5 : R.drawable.bg_stroke_white_0_5);

        int textColor = type == 1 ? context.getResources().getColor(R.color.classical_black) : Color.parseColor("#ffffff");

        tvNameDivide.setTextColor(textColor);
        tvNameTag.setTextColor(textColor);
        tvFamilyName.setTextColor(textColor);
        tvChildName.setTextColor(textColor);
        tvDate.setTextColor(textColor);
        tvDateTag.setTextColor(textColor);
        // Divider lines are semi-transparent, dark for the start style and white for the end
        // style.
        int lineColor = type == 1 ? Color.parseColor("#66260801") : Color.parseColor("#66FFFFFF");
        vNameLine.setBackgroundColor(lineColor);
        vDateLine.setBackgroundColor(lineColor);

        setValue(familyName, childName, date, name, qrcodeText, skuName, preferential, qrcodeUrl, tag);
    }

    /**
     * Empty values keep the current text, and familyName also replaces the tvName text. A new
     * bitmap is rendered on every call, even when nothing changed.
     */
    public void editName(String familyName, String childName) {

        if (!TextUtils.isEmpty(familyName)) {
            tvFamilyName.setText(familyName);
        }
        if (!TextUtils.isEmpty(childName)) {
            tvChildName.setText(childName);
        }
        if (!TextUtils.isEmpty(familyName)) {
            tvName.setText(familyName);
        }
        createShareBitmap(rootView);
    }

    /**
     * @param familyName   家长姓名
     * @param childName    孩子姓名
     * @param date         日期
     * @param name         名字
     * @param qrcodeText   二维码提示文字
     * @param skuName      宣传语
     * @param preferential 优惠信息
     * @param qrcodeUrl    二维码链接
     * @param tag          标签
     */
    public void setValue(String familyName, String childName, String date,
                         String name, String qrcodeText, String skuName,
                         String preferential, String qrcodeUrl, String tag) {

        // Each text view is set only for a non-empty value, so an empty or null argument keeps the
        // text already shown.
        if (!TextUtils.isEmpty(familyName)) {
            tvFamilyName.setText(familyName);
        }
        if (!TextUtils.isEmpty(childName)) {
            tvChildName.setText(childName);
        }
        if (!TextUtils.isEmpty(date)) {
            tvDate.setText(date);
        }
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        if (!TextUtils.isEmpty(qrcodeText)) {
            // A leading space is added before the QR hint text.
            tvQrcode.setText(" " + qrcodeText);
        }
        if (!TextUtils.isEmpty(skuName)) {
            tvSkuName.setText(skuName);
        }
        if (!TextUtils.isEmpty(preferential)) {
            tvPreferential.setText(preferential);
        }

        // An empty tag hides the tag view with GONE, so it takes no space in the render.
        if (!TextUtils.isEmpty(tag)) {
            tvTag.setText(tag);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(qrcodeUrl)) {
            GlideImageLoader.loadBitmapForUrlDiskSource(qrcodeUrl, new GlideImageLoader.ImageLoadCallback() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    // When the QR image arrives it is set, the listener is told through
                    // loadQrcode, and then a new bitmap is rendered.
                    ivQrcode.setImageBitmap(bitmap);
                    listener.loadQrcode();
                    createShareBitmap(rootView);
                }

                @Override
                public void onException(Exception exception) {

                }
            });
        }
        // This render runs at once, before any of the image loads above can finish.
        createShareBitmap(rootView);
    }

    /**
     * Callbacks from this view; onLoad may fire several times per instance, each time with a newly
     * rendered bitmap.
     */
    public interface OnLoadImageListener {

        void onLoad(Bitmap bitmap);

        void loadQrcode();
    }

}
